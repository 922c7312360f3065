/*
 * Part of the stand-in for the app's server (stubs/server/README.md): the shop (/yitao/*: shops, their news, goods,
 * reviews, orders with prices computed from the goods, refunds, express, addresses), the old /goods/* paths, the
 * wallet (/wallet/*: balance, log, pay password) and the scan-code paths (coin, gift, sign-in, daren).
 * Alipay and WeChat Pay are billing services: an order sent to them stays unpaid; only the wallet pays here.
 */
package com.mivara.server;

import com.mivara.server.MivaraServer.Handler;
import com.mivara.server.MivaraServer.Req;
import com.mivara.server.Store.Comment;
import com.mivara.server.Store.Goods;
import com.mivara.server.Store.News;
import com.mivara.server.Store.Order;
import com.mivara.server.Store.Shop;
import com.mivara.server.Store.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.mivara.server.MivaraServer.fail;
import static com.mivara.server.MivaraServer.jump;
import static com.mivara.server.MivaraServer.m;
import static com.mivara.server.MivaraServer.page;
import static com.mivara.server.MivaraServer.paged;
import static com.mivara.server.MivaraServer.store;

final class ShopApi {
    /** Order status as the app's OrderAdapter reads it: 0 unpaid, 1 paid, 2 refunded, 3 closed, 4 refund asked, 5 goods sent back, 6 refund refused. */
    static final String[] STATUS = {"待付款", "已付款", "已退款", "交易关闭", "退款中", "退款中", "退款拒绝"};
    /** The order list's tabs (MyOrderListActivity): 0 all, 1 unpaid, 2 paid and not sent, 3 sent, 4 after-sale. */
    static boolean inTab(Order o, String tab) {
        switch (tab) {
            case "1": return "0".equals(o.status);
            case "2": return "1".equals(o.status) && o.send_time == 0;
            case "3": return "1".equals(o.status) && o.send_time > 0;
            case "4": return "2456".contains(o.status);
            default: return true;
        }
    }
    /** Minutes an unpaid order waits before it closes. */
    static final int PAY_MINUTES = 30;

    private ShopApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("/yitao/news/home", q -> {
            List<Object> cats = new ArrayList<>();
            for (String c : classifies()) cats.add(m("id", c, "type", "shop", "name", c));
            return m("id", q.s("cid"), "type", "shop", "name", "商家", "list", cats);
        });
        r.put("/yitao/shop/query", q -> {
            String cid = q.s("cid"), kw = q.any("keywords", "keyword", "query").toLowerCase();
            List<Object> list = new ArrayList<>();
            for (Shop s : store.shops) {
                if ((cid.isEmpty() || "0".equals(cid) || cid.equals(s.classify)) && (kw.isEmpty() || s.name.toLowerCase().contains(kw))) list.add(shopBean(s));
            }
            return paged(list, q);
        });
        // a shop is followed through its owner (StoresActivity sends the owner's uid to /subscribe/user/add)
        r.put("/yitao/shop/index", q -> {
            Shop s = store.shop(q.s("shop_id"));
            User me = q.meOrNull();
            List<Comment> rv = reviewsOf(s.shop_id, "");
            Comment last = rv.isEmpty() ? null : rv.get(0);
            List<Object> hot = new ArrayList<>();
            for (Goods g : hotGoods(s.shop_id)) hot.add(goodsBean(g));
            return m("uid", s.uid, "share_url", "/share?shop_id=" + s.shop_id,
                    "shop_info", m("id", s.shop_id, "name", s.name, "cover", s.logo.isEmpty() ? ForumApi.fileUrl("market.png") : s.logo, "intro", s.intro, "logo", ForumApi.sharePic(s.logo), "level", s.level, "distance", "0",
                            "subscribe", String.valueOf(store.users.stream().filter(u -> u.follows.contains(s.uid)).count()),
                            "sub_status", me != null && me.follows.contains(s.uid) ? "1" : "0",
                            "phone", s.phone, "address", s.address, "wechat", ""),
                    "news", newsList(q, newsOf(s.shop_id), me), "hot_goods", hot,
                    "latest_dt", last == null ? null : m("id", last.id, "uid", last.uid, "username", ForumApi.name(last.uid), "avatar", ForumApi.avatar(last.uid),
                            "score", last.score, "message", last.message, "dateline", String.valueOf(last.dateline), "total", String.valueOf(rv.size()), "pics", last.pics));
        });
        r.put("/yitao/shop/morenews", q -> newsList(q, newsOf(q.s("shop_id")), q.meOrNull()));
        r.put("/yitao/news/more", q -> {
            String kw = q.any("keywords", "keyword", "query").toLowerCase();
            List<News> ns = new ArrayList<>();
            for (News n : newsOf("")) if (kw.isEmpty() || n.text.toLowerCase().contains(kw) || store.shop(n.shop_id).name.toLowerCase().contains(kw)) ns.add(n);
            return newsList(q, ns, q.meOrNull());
        });
        r.put("/search/yitao/query", q -> {
            String kw = q.any("keywords", "keyword", "query").toLowerCase();
            if (kw.isEmpty()) throw fail("请输入关键词");
            List<News> ns = new ArrayList<>();
            for (News n : newsOf("")) if (n.text.toLowerCase().contains(kw) || store.shop(n.shop_id).name.toLowerCase().contains(kw)) ns.add(n);
            return newsList(q, ns, q.meOrNull());
        });
        r.put("/yitao/news/detail", q -> {
            News n = store.news(q.s("news_id"));
            Map<String, Object> out = newsItem(n, q.meOrNull());
            out.put("comment", comments(q, n.comments));
            return out;
        });
        r.put("/yitao/news/like", q -> {
            User me = q.me();
            News n = store.news(q.s("news_id"));
            boolean liked = n.likes.add(me.uid);
            if (!liked) n.likes.remove(me.uid);
            return m("state", liked ? "1" : "0");
        });
        r.put("/yitao/news/likelist", q -> {
            User me = q.meOrNull();
            List<Object> list = new ArrayList<>();
            for (String uid : store.news(q.s("news_id")).likes) if (store.user(uid) != null) list.add(AccountApi.meSub(store.user(uid), me));
            return paged(list, q);
        });
        r.put("/yitao/news/morecomment", q -> comments(q, store.news(q.s("news_id")).comments));
        r.put("/yitao/news/post", q -> {
            User me = q.me();
            News n = store.news(q.s("news_id"));
            if (q.s("message").trim().isEmpty()) throw fail("评论不能为空");
            Comment c = new Comment();
            c.id = store.nextId();
            c.uid = me.uid;
            c.message = q.s("message").trim();
            c.atuid = q.s("atuid");
            c.dateline = Store.now();
            n.comments.add(0, c);
            q.msg = "评论成功";
            return null;
        });

        r.put("/yitao/goods/classify", q -> {
            List<Object> out = new ArrayList<>();
            Set<String> cids = new LinkedHashSet<>();
            for (Goods g : store.goods) if (g.shop_id.equals(q.s("shop_id"))) cids.add(g.cid);
            for (String c : cids) out.add(m("id", c, "type", "goods", "name", c));
            return out;
        });
        r.put("/yitao/goods/list", q -> {
            List<Goods> gs = new ArrayList<>();
            for (Goods g : store.goods) {
                if ((q.s("shop_id").isEmpty() || g.shop_id.equals(q.s("shop_id"))) && (q.s("cid", "0").equals("0") || g.cid.equals(q.s("cid")))) gs.add(g);
            }
            // as AllGoodsActivity sends them: cid "0" all classes; type "1" newest, "2" best-selling; sort "0"/"1" price up/down
            if ("1".equals(q.s("type"))) java.util.Collections.reverse(gs);
            if ("2".equals(q.s("type"))) gs.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed());
            if ("0".equals(q.s("sort"))) gs.sort(Comparator.comparing(g -> new BigDecimal(g.price)));
            if ("1".equals(q.s("sort"))) gs.sort(Comparator.comparing((Goods g) -> new BigDecimal(g.price)).reversed());
            List<Object> list = new ArrayList<>();
            for (Goods g : page(gs, q)) list.add(goodsBean(g));
            return m("list", list, "nextpage", String.valueOf(MivaraServer.nextpage(gs, q)));
        });
        r.put("/yitao/goods/detail", q -> goodsDetail(q, store.goods(q.any("goods_id", "id"))));
        r.put("/goods/index/detail", q -> goodsDetail(q, store.goods(q.any("goods_id", "id"))));
        r.put("/yitao/goods/collect", q -> {
            User me = q.me();
            Goods g = store.goods(q.any("goods_id", "id"));
            boolean on = me.collectGoods.add(g.id);
            if (!on) me.collectGoods.remove(g.id);
            q.msg = on ? "收藏成功" : "已取消收藏";
            return m("state", on ? "1" : "0");
        });
        r.put("/yitao/goods/collectlist", q -> {
            List<Object> list = new ArrayList<>();
            for (String id : q.me().collectGoods) {
                Goods g = store.goods(id);
                list.add(m("goods_id", g.id, "name", g.name, "cover", g.cover, "price", g.price));
            }
            return paged(list, q);
        });
        r.put("/yitao/goods/linkgoodlist", q -> {
            List<Object> nav = new ArrayList<>();
            for (String c : goodsClassifies()) nav.add(m("cname", c, "cid", c));
            String cid = q.s("cid").isEmpty() && !nav.isEmpty() ? goodsClassifies().get(0) : q.s("cid");
            List<Object> list = new ArrayList<>();
            for (Goods g : store.goods) if (g.cid.equals(cid) && g.name.contains(q.s("s"))) list.add(goodsBean(g));
            return paged(list, q, "cid", cid, "navbanner", nav);
        });
        r.put("/yitao/dianping/list", q -> comments(q, reviewsOf(q.s("shop_id"), q.s("goods_id"))));
        r.put("/yitao/dianping/post", q -> {
            User me = q.me();
            Order o = store.order(q.any("order_id", "id"), me);
            if (!"1".equals(o.status)) throw fail("付款后才能评价");
            for (Comment c : store.reviews) if (c.order_id.equals(o.id)) throw fail("已评价过了");
            Comment c = new Comment();
            c.id = store.nextId();
            c.uid = me.uid;
            c.order_id = o.id;
            c.goods_id = o.goods_id;
            c.shop_id = store.goods(o.goods_id).shop_id;
            c.score = q.s("score", "5");
            c.message = q.s("message");
            for (String aid : q.list("aids")) c.pics.add(ForumApi.urlOf(aid));
            for (String p : q.list("pics")) c.pics.add(ForumApi.urlOf(p));
            c.dateline = Store.now();
            store.reviews.add(0, c);
            q.msg = "评价成功";
            return null;
        });
        r.put("/yitao/dianping/upload", q -> { // WriteReviewActivity sends a review's pictures after the review, with its order
            Order o = store.order(q.s("order_id"), q.me());
            Object out = ForumApi.upload(q);
            for (Comment c : store.reviews) if (c.order_id.equals(o.id)) c.pics.add(String.valueOf(((Map<?, ?>) out).get("url")));
            return out;
        });
        r.put("/goods/index/discuss", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Thread t : ForumApi.select(t -> t.goods.contains(q.any("goods_id", "id")))) {
                out.add(m("tid", t.tid, "gid", q.any("goods_id", "id"), "dateline", Store.date(t.dateline), "author", ForumApi.name(t.authorid),
                        "avatar", ForumApi.avatar(t.authorid), "title", t.subject, "img", t.images));
            }
            return page(out, q);
        });
        r.put("/goods/index/shopIndex", q -> {
            List<Object> cates = new ArrayList<>(), list = new ArrayList<>();
            for (String c : goodsClassifies()) cates.add(m("id", c, "name", c, "nameimg", "", "intro", ""));
            List<Goods> gs = new ArrayList<>(store.goods);
            java.util.Collections.reverse(gs);
            for (Goods g : page(gs, q)) list.add(m("id", g.id, "name", g.name, "img", g.cover, "rmb", g.price, "coin", "0", "left", g.stock, "cash_back", "0", "use", String.valueOf(g.sales)));
            return m("nextpage", MivaraServer.nextpage(gs, q), "cates", cates, "new_list", list, "adv", new ArrayList<>(), "iconurl", new ArrayList<>());
        });

        // orders
        r.put("/yitao/order/preview", q -> {
            User me = q.me();
            Goods g = store.goods(q.any("goods_id", "id"));
            int n = Math.max(1, q.i("buy_num", 1));
            Map<String, Object> out = m("goods_id", g.id, "goods_name", g.name, "goods_cover", g.cover, "shop_id", g.shop_id, "shop_name", store.shop(g.shop_id).name,
                    "current_price", g.price, "price", g.price, "buy_num", String.valueOf(n), "carriage", g.carriage, "total_price", total(g, n),
                    "delivery_way", g.carriage, // SubmitDetailActivity shows it as the delivery's price (快递￥)
                    "can_buy", g.stock >= n ? "1" : "0", "tips", g.stock >= n ? "" : "库存不足");
            Store.Address a = address(me, "");
            out.put("have_add", a == null ? "0" : "1");
            if (a != null) {
                out.put("address", addressBean(a));
                out.putAll(m("addr_id", a.id, "addr_name", a.name, "addr_mobile", a.mobile, "addr_address", a.addr));
            }
            return out;
        });
        r.put("/yitao/order/createorder", ShopApi::createOrder);
        r.put("/goods/order/buy", ShopApi::createOrder);
        r.put("/goods/order/info", q -> {
            User me = q.me();
            Goods g = store.goods(q.any("goods_id", "id"));
            Store.Address a = address(me, "");
            return m("id", g.id, "name", g.name, "img", g.cover, "username", a == null ? me.username : a.name, "mobile", a == null ? me.mobile : a.mobile,
                    "take_adr", a == null ? "" : a.addr, "rmb", g.price, "left", String.valueOf(g.stock), "seller", store.shop(g.shop_id).name,
                    "market_price", g.original_price, "price_l1", g.price, "use", String.valueOf(g.sales), "authentic", "1", "moreimgs", "",
                    // ids are OrderInfoActivity's pay types (1 Alipay, 2 WeChat, 3 wallet), which it parses as numbers
                    "payways", AccountApi.list(m("id", "1", "title", "支付宝", "descript", "", "status", "1"), m("id", "2", "title", "微信支付", "descript", "", "status", "1"),
                            m("id", "3", "title", "钱包支付", "descript", "余额 " + me.balance, "status", "1")));
        });
        r.put("/yitao/order/prepay", q -> {
            User me = q.me();
            Order o = unpaid(store.order(q.any("order_id", "id"), me));
            o.pay_way = q.s("pay_way");
            Map<String, Object> out = order(o);
            // pay_way 1 Alipay, 2 WeChat Pay: the Base64 payload PaymentContract hands their SDKs, whose stand-ins answer
            // unpaid, so the order stays unpaid; 3 (wallet) pays through /yitao/order/wallet
            String payload = "1".equals(o.pay_way) ? "out_trade_no=" + o.order_sn + "&total_amount=" + o.total + "&subject=" + store.goods(o.goods_id).name
                    : "2".equals(o.pay_way) ? MivaraServer.GSON.toJson(m("appid", "", "package", "Sign=WXPay", "noncestr", Store.token(), "timestamp", Store.now(),
                    "prepayid", "wx" + o.order_sn, "sign", Store.md5(o.order_sn + o.total))) : "";
            out.put("prepay", java.util.Base64.getEncoder().encodeToString(payload.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return out;
        });
        r.put("/yitao/order/wallet", q -> {
            User me = q.me();
            Order o = unpaid(store.order(q.any("order_id", "id"), me));
            // the codes PaymentActivity.onWalletPayResult reads: 420 no pay password yet, 411 wrong password
            if (me.paypwd.isEmpty()) throw new MivaraServer.ApiError(420, "请先设置支付密码");
            String sent = q.s("passwd");
            if (!sent.equalsIgnoreCase(Store.md5(me.paypwd)) && !Store.plain(sent).equals(me.paypwd)) throw new MivaraServer.ApiError(411, "支付密码错误");
            store.wallet(me, new BigDecimal(o.total).negate(), "订单支付 " + o.order_sn);
            o.status = "1";
            o.pay_way = "wallet";
            o.pay_time = Store.now();
            o.transaction_id = "W" + o.order_sn;
            MivaraServer.log("order " + o.order_sn + " paid by wallet, balance of " + me.uid + " now " + me.balance);
            q.msg = "支付成功";
            return null;
        });
        r.put("/yitao/order/list", q -> {
            User me = q.me();
            String st = q.s("status");
            List<Object> list = new ArrayList<>();
            for (int i = store.orders.size() - 1; i >= 0; i--) {
                Order o = expire(store.orders.get(i));
                if (o.uid.equals(me.uid) && o.delete_time == 0 && inTab(o, st)) list.add(order(o));
            }
            Map<String, Object> out = paged(list, q);
            out.put("nextpage", String.valueOf(out.get("nextpage")));
            return out;
        });
        r.put("/yitao/order/detail", q -> order(expire(store.order(q.any("id", "order_id"), q.me()))));
        r.put("/yitao/order/refunddetail", q -> order(store.order(q.any("id", "order_id"), q.me())));
        r.put("/yitao/order/close", q -> {
            Order o = unpaid(store.order(q.any("id", "order_id"), q.me()));
            close(o);
            q.msg = "订单已关闭";
            return null;
        });
        r.put("/yitao/order/delete", q -> {
            Order o = store.order(q.any("id", "order_id"), q.me());
            if (!"3".equals(o.status) && !"2".equals(o.status)) throw fail("该订单不能删除");
            o.delete_time = Store.now();
            return null;
        });
        r.put("/yitao/order/applyrefund", q -> {
            Order o = store.order(q.any("id", "order_id"), q.me());
            if (!"1".equals(o.status)) throw fail("该订单不能退款");
            o.refund_status = o.status;
            o.status = "4";
            o.refund_cause = q.any("tips", "cause", "reason");
            o.refund_time = Store.now();
            q.msg = "退款申请已提交";
            return null;
        });
        r.put("/yitao/order/cancelrefund", q -> {
            Order o = store.order(q.any("id", "order_id"), q.me());
            if (!"4".equals(o.status) && !"5".equals(o.status)) throw fail("没有进行中的退款");
            o.status = o.refund_status;
            o.refund_time = 0;
            return null;
        });
        r.put("/yitao/order/express", q -> {
            Order o = store.order(q.any("id", "order_id"), q.me());
            if (!"4".equals(o.status)) throw fail("没有进行中的退款");
            o.status = "5";
            o.express_company = q.any("cid", "express_company");
            o.express = q.s("express");
            o.returns_time = Store.now();
            q.msg = "物流信息已提交";
            return null;
        });
        r.put("/yitao/order/expressinfo", q -> {
            List<Object> list = new ArrayList<>();
            for (String c : store.expresses) list.add(m("id", c, "type", "express", "name", c));
            return m("id", "express", "type", "express", "name", "快递公司", "list", list);
        });
        r.put("/yitao/order/upload", q -> {
            Order o = store.order(q.s("order_id"), q.me());
            Object out = ForumApi.upload(q);
            o.refundPics.add(String.valueOf(((Map<?, ?>) out).get("url")));
            return out;
        });
        r.put("/yitao/order/hotgoods", q -> {
            Order o = store.order(q.any("order_id", "id"), q.me());
            String shop = store.goods(o.goods_id).shop_id;
            List<Object> hot = new ArrayList<>();
            for (Goods g : hotGoods(shop)) if (!g.id.equals(o.goods_id)) hot.add(goodsBean(g));
            return m("id", shop, "hotgoods", hot); // id: the shop, whose goods 查看全部 opens
        });
        r.put("/yitao/order/address", q -> {
            User me = q.me();
            if (q.s("name").isEmpty() && q.s("addr").isEmpty()) {
                Store.Address a = address(me, q.s("id"));
                return a == null ? null : addressBean(a);
            }
            if (q.s("name").trim().isEmpty() || !q.s("mobile").matches("1\\d{10}") || q.s("addr").trim().isEmpty()) throw fail("请填写完整的收货信息");
            Store.Address a = address(me, q.s("id"));
            if (a == null) {
                a = new Store.Address();
                a.id = store.nextId();
                a.uid = me.uid;
                store.addresses.add(a);
            }
            a.name = q.s("name").trim();
            a.mobile = q.s("mobile");
            a.addr = q.s("addr").trim();
            a.zip = q.s("zip");
            q.msg = "地址已保存";
            return addressBean(a);
        });
        r.put("/yitao/order/getaddr", q -> {
            Store.Address a = address(store.mustUser(q.s("uid").isEmpty() ? q.me().uid : q.s("uid")), "");
            return a == null ? null : addressBean(a);
        });

        // vouchers: the welfare a user has drawn
        r.put("/goods/voucher/list", q -> {
            User me = q.me();
            List<Object> list = new ArrayList<>();
            for (Store.Weal w : store.weals) {
                if (!w.drawn.containsKey(me.uid)) continue;
                boolean over = Store.now() > w.end_time;
                // filter: ExchangeFragment starts with "all"
                if (!q.s("filter").isEmpty() && !"all".equals(q.s("filter")) && !q.s("filter").equals(over ? "2" : "1")) continue;
                list.add(m("id", w.id, "name", w.name, "img", w.cover, "pay_way", "coin", "is_give", "0", "buy_coin", w.coin, "buy_rmb", w.rmb,
                        "statusstr", over ? "已过期" : "未使用", "type", over ? "2" : "1", "color", over ? "#999999" : "#f05a28"));
            }
            return m("voucher", paged(list, q), "filter", m("list", AccountApi.list(m("name", "全部", "arg", "all"), m("name", "未使用", "arg", "1"), m("name", "已过期", "arg", "2"))));
        });
        r.put("/goods/voucher/detail", q -> {
            User me = q.me();
            Store.Weal w = AccountApi.weal(q.s("id"));
            String code = w.drawn.get(me.uid);
            if (code == null) throw fail("你没有这张券");
            List<Object> imgs = new ArrayList<>();
            for (String i : w.imgs) imgs.add(m("url", ForumApi.urlOf(i)));
            return m("name", w.name, "img", w.cover, "color", "#f05a28", "description", w.content, "coupon_code", code, "coupon_code_title", "券码: ",
                    "username", me.username, "usernametitle", "领取人", "mobile", me.mobile, "mobile_title", "手机号", "valid_time", Store.date(w.end_time),
                    "valid_time_title", "有效期至", "statestr", Store.now() > w.end_time ? "已过期" : "未使用", "is_give", "0", "rmb", w.rmb, "price_l1", w.coin,
                    "market_price_title", "市场价: ￥", "market_price", w.market_price, "goods_type", "weal", "take_adr", "", "is_scancode", "1", "moreimgs", imgs);
        });

        // wallet
        r.put("/wallet/user/index", q -> {
            User me = q.me();
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
            for (Store.WalletLog l : store.walletLogs) {
                if (!l.uid.equals(me.uid)) continue;
                if ("1".equals(l.inc_or_dec)) in = in.add(new BigDecimal(l.changing));
                else out = out.add(new BigDecimal(l.changing));
            }
            // status as PaymentActivity reads it: 0 usable, 1 no pay password yet; the balance carries its currency sign first
            return m("status", me.paypwd.isEmpty() ? "1" : "0", "balance", "￥" + me.balance, "totalIncome", Store.money(in), "totalSpending", Store.money(out),
                    "description", "余额可用于商城订单支付");
        });
        r.put("/wallet/user/newdetail", q -> {
            User me = q.me();
            String st = q.any("type", "status");
            List<Object> list = new ArrayList<>();
            for (Store.WalletLog l : store.walletLogs) {
                if (!l.uid.equals(me.uid) || !(st.isEmpty() || "0".equals(st) || st.equals(l.inc_or_dec))) continue;
                String d = Store.date(l.time);
                // a log row as DeyiValletAdapter reads it: itemType 0 (1 is its balance header), creat_time in epoch
                // seconds, inc_or_dec "0" for money in
                list.add(m("year", d.substring(0, 4), "month", d.substring(5, 7), "itemType", 0, "info", m("reason", l.reason, "description", l.reason,
                        "changing", l.changing, "creat_time", String.valueOf(l.time), "time", d, "status", "1",
                        "inc_or_dec", "1".equals(l.inc_or_dec) ? "0" : "1", "balance", l.balance)));
            }
            return paged(list, q, "status", AccountApi.list(m("name", "全部", "arg", "0"), m("name", "收入", "arg", "1"), m("name", "支出", "arg", "2")));
        });
        // with the code typed in, the same path checks it (the pay-password screen's next step)
        r.put("/wallet/user/sendmsg", q -> q.s("code").isEmpty() ? AccountApi.sendSms(q, "wallet", q.me().mobile) : AccountApi.verifiedFor(q, "wallet"));
        r.put("/wallet/user/setpaypwd", q -> payPassword(q, false));
        r.put("/wallet/user/modifypaypwd", q -> payPassword(q, true));

        // the page a share link opens: goods, a shop, welfare or an invite, read from the state
        r.put("/share", q -> {
            String title, body;
            if (!q.s("goods_id").isEmpty()) {
                Goods g = store.goods(q.s("goods_id"));
                title = g.name;
                body = "¥" + g.price + " · " + store.shop(g.shop_id).name + "<br>" + ForumApi.esc(g.info);
            } else if (!q.s("shop_id").isEmpty()) {
                Shop s = store.shop(q.s("shop_id"));
                title = s.name;
                body = ForumApi.esc(s.intro) + "<br>" + ForumApi.esc(s.address) + " " + ForumApi.esc(s.phone);
            } else if (!q.s("weal").isEmpty()) {
                Store.Weal w = AccountApi.weal(q.s("weal"));
                title = w.name;
                body = ForumApi.esc(w.content) + "<br>" + ForumApi.esc(w.cond) + (q.s("code").isEmpty() ? "" : "<br>券码 " + ForumApi.esc(q.s("code")));
            } else {
                title = "邀请码 " + q.s("code");
                body = "注册时填写邀请码 " + ForumApi.esc(q.s("code"));
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + ForumApi.esc(title) + "</title></head><body><h1>"
                    + ForumApi.esc(title) + "</h1><p>" + body + "</p></body></html>";
            return new MivaraServer.Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        // scan-code paths
        r.put("/coin/callback/coinback", q -> { // CaptureActivity sends the scanner's own uid
            User me = store.mustUser(q.s("uid"));
            me.coin += 1;
            store.notify(me.uid, "system", "", "", "", "扫码获得 1 金币");
            q.msg = "获得 1 金币";
            return null;
        });
        r.put("/gift/user/grant", q -> {
            User me = q.me();
            User to = store.mustUser(q.any("touid", "uid"));
            if (me.coin < 1) throw fail("金币不足");
            me.coin -= 1;
            to.coin += 1;
            store.notify(to.uid, "system", me.uid, "", "", me.username + " 送你一份礼物");
            q.msg = "赠送成功";
            return null;
        });
        r.put("/activity/sign/join", q -> {
            User me = q.me();
            store.notify(me.uid, "system", "", "", "", "活动 " + q.s("eid") + " 签到成功 " + q.s("address"));
            q.msg = "签到成功";
            return null;
        });
        r.put("/daren/home/subscribe", q -> {
            User me = q.me();
            User ta = store.mustUser(q.any("prouid", "uid"));
            if ("0".equals(q.s("status"))) me.follows.remove(ta.uid);
            else me.follows.add(ta.uid);
            return me.follows.contains(ta.uid) ? "1" : "0";
        });
    }

    // ---- views ----

    static List<String> classifies() {
        List<String> out = new ArrayList<>();
        for (Shop s : store.shops) if (!out.contains(s.classify)) out.add(s.classify);
        return out;
    }

    static List<String> goodsClassifies() {
        List<String> out = new ArrayList<>();
        for (Goods g : store.goods) if (!out.contains(g.cid)) out.add(g.cid);
        return out;
    }

    static Map<String, Object> shopBean(Shop s) {
        return m("shop_id", s.shop_id, "logo", s.logo, "name", s.name, "level", s.level, "classify", s.classify);
    }

    static Map<String, Object> goodsBean(Goods g) {
        return m("id", g.id, "shop_id", g.shop_id, "name", g.name, "cover", g.cover, "original_price", g.original_price, "current_price", g.price,
                "sales", String.valueOf(g.sales), "weight", "0");
    }

    static List<Goods> hotGoods(String shopId) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : store.goods) if (g.shop_id.equals(shopId)) out.add(g);
        out.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed());
        return out.size() > 6 ? out.subList(0, 6) : out;
    }

    static List<News> newsOf(String shopId) {
        List<News> out = new ArrayList<>();
        for (int i = store.news.size() - 1; i >= 0; i--) if (shopId.isEmpty() || store.news.get(i).shop_id.equals(shopId)) out.add(store.news.get(i));
        return out;
    }

    static Map<String, Object> newsItem(News n, User me) {
        Shop s = store.shop(n.shop_id);
        List<Object> goods = new ArrayList<>();
        for (String id : n.goods) {
            Goods g = store.goods(id);
            goods.add(m("goods_id", g.id, "price", g.price, "cover", g.cover));
        }
        List<String> likers = new ArrayList<>();
        for (String uid : n.likes) likers.add(ForumApi.avatar(uid));
        return m("news_info", m("id", n.id, "shop_id", n.shop_id, "dateline", String.valueOf(n.dateline), "text", n.text, "type", n.type, "pics", n.pics, "good_info", goods),
                "shop", m("name", s.name, "logo", s.logo, "level", s.level, "distance", ""),
                "like", m("already_like", me != null && n.likes.contains(me.uid) ? "1" : "0", "number", String.valueOf(n.likes.size()),
                        "total", String.valueOf(n.likes.size()), "list", likers), "cname", s.classify, "itemType", 1,
                "comment", comments(new Req("", new HashMap<>(), ""), n.comments) /* the first page */, "groupname", me == null ? "" : me.groupname);
    }

    static Map<String, Object> newsList(Req q, List<News> ns, User me) {
        List<Object> list = new ArrayList<>();
        for (News n : page(ns, q)) list.add(newsItem(n, me));
        return m("list", list, "nextpage", String.valueOf(MivaraServer.nextpage(ns, q)));
    }

    static List<Comment> reviewsOf(String shopId, String goodsId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : store.reviews) {
            if ((!goodsId.isEmpty() && c.goods_id.equals(goodsId)) || (goodsId.isEmpty() && c.shop_id.equals(shopId))) out.add(c);
        }
        return out;
    }

    /** Comments or reviews as model.ItalianAmoyModel.Comment: list, nextpage, total. */
    static Map<String, Object> comments(Req q, List<Comment> cs) {
        List<Object> list = new ArrayList<>();
        for (Comment c : page(cs, q)) {
            User u = store.user(c.uid);
            list.add(m("uid", c.uid, "username", u == null ? "" : u.username, "avatar", u == null ? "" : u.avatar, "grouptitle", u == null ? "" : u.groupname,
                    "message", c.message, "score", c.score, "dateline", String.valueOf(c.dateline), "pics", c.pics, "atuid", c.atuid,
                    "atuser", c.atuid.isEmpty() ? "" : ForumApi.name(c.atuid)));
        }
        return m("list", list, "nextpage", String.valueOf(MivaraServer.nextpage(cs, q)), "total", String.valueOf(cs.size()));
    }

    static Object goodsDetail(Req q, Goods g) {
        User me = q.meOrNull();
        Shop s = store.shop(g.shop_id);
        long shopGoods = store.goods.stream().filter(x -> x.shop_id.equals(s.shop_id)).count();
        Map<String, Object> out = m("id", g.id, "name", g.name, "img", g.cover, "rmb", g.price, "price_l1", g.price, "seller", s.name, "left", g.stock,
                "collect", me != null && me.collectGoods.contains(g.id) ? "1" : "0", "share_url", "/share?goods_id=" + g.id,
                "descript", g.info, "newDiscuss", (int) store.threads.stream().filter(t -> t.goods.contains(g.id)).count(),
                "goods", m("id", g.id, "name", g.name, "price", g.price, "sales", String.valueOf(g.sales), "info", g.info, "shop_name", s.name,
                        "shop_logo", s.logo, "shop_level", s.level, "shop_id", s.shop_id, "shop_uid", s.uid, "shop_total", String.valueOf(shopGoods),
                        "carriage", g.carriage, "status", g.stock > 0 ? "1" : "2", "carousel_pics", g.pics.isEmpty() ? AccountApi.list(ForumApi.sharePic(g.cover)) : g.pics,
                        "info_pics", g.pics, "hexiao", "0"));
        // the newest review, with the count of all (GoodsDetailActivity reads one model.ItalianAmoyModel.Comment)
        List<Comment> rv = reviewsOf("", g.id);
        Comment c = rv.isEmpty() ? null : rv.get(0);
        out.put("dianping", c == null ? null : m("uid", c.uid, "username", ForumApi.name(c.uid), "avatar", ForumApi.avatar(c.uid), "message", c.message,
                "score", c.score, "dateline", String.valueOf(c.dateline), "pics", c.pics, "total", String.valueOf(rv.size())));
        return out;
    }

    // ---- orders ----

    static String total(Goods g, int n) {
        return Store.money(new BigDecimal(g.price).multiply(BigDecimal.valueOf(n)).add(new BigDecimal(g.carriage)));
    }

    static Store.Address address(User u, String id) {
        Store.Address found = null;
        for (Store.Address a : store.addresses) if (a.uid.equals(u.uid) && (id.isEmpty() || a.id.equals(id))) found = a;
        return found;
    }

    static Map<String, Object> addressBean(Store.Address a) {
        return m("id", a.id, "name", a.name, "mobile", a.mobile, "addr", a.addr, "zip", a.zip);
    }

    /** Creates an order at the goods' price times the number plus carriage; the stock is held until it closes. */
    static Object createOrder(Req q) {
        User me = q.me();
        Goods g = store.goods(q.any("goods_id", "id"));
        int n = q.i("buy_num", 1);
        if (n < 1) throw fail("购买数量不正确");
        if (g.stock < n) throw fail("库存不足");
        Store.Address a = address(me, q.s("address_id"));
        if (a == null) throw fail("请先填写收货地址");
        Order o = new Order();
        o.id = store.nextId();
        o.order_sn = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + o.id;
        o.uid = me.uid;
        o.goods_id = g.id;
        o.buy_num = n;
        o.price = g.price;
        o.carriage = g.carriage;
        o.total = total(g, n);
        o.addr_id = a.id;
        o.tips = q.s("tips");
        o.order_time = Store.now();
        g.stock -= n;
        g.sales += n;
        store.orders.add(o);
        q.msg = "下单成功";
        return order(o);
    }

    static Order unpaid(Order o) {
        expire(o);
        if (!"0".equals(o.status)) throw fail("订单" + STATUS[Integer.parseInt(o.status)]);
        return o;
    }

    static Order expire(Order o) {
        if ("0".equals(o.status) && Store.now() - o.order_time > PAY_MINUTES * 60L) close(o);
        return o;
    }

    static void close(Order o) {
        o.status = "3";
        o.closed_time = Store.now();
        Goods g = store.goods(o.goods_id);
        g.stock += o.buy_num;
        g.sales -= o.buy_num;
    }

    /** An order as model.OrderModel reads it; times in seconds, 0 when not yet (OrderDetailActivity, RefundDetailsActivity format them). */
    static Map<String, Object> order(Order o) {
        Goods g = store.goods(o.goods_id);
        Shop s = store.shop(g.shop_id);
        Store.Address a = null;
        for (Store.Address x : store.addresses) if (x.id.equals(o.addr_id)) a = x;
        int st = Integer.parseInt(o.status);
        long left = "0".equals(o.status) ? Math.max(0, PAY_MINUTES * 60L - (Store.now() - o.order_time)) : 0;
        boolean reviewed = store.reviews.stream().anyMatch(c -> c.order_id.equals(o.id));
        return m("id", o.id, "order_id", o.id, "order_sn", o.order_sn, "uid", o.uid, "order_time", String.valueOf(o.order_time),
                "goods_id", g.id, "goods_name", g.name, "goods_cover", g.cover, "shop_id", s.shop_id, "shop_uid", s.uid, "shop_name", s.name,
                "buy_num", String.valueOf(o.buy_num), "price", o.price, "current_price", o.price, "carriage", o.carriage, "total_price", o.total, "cash", o.total,
                "order_status", o.status, "button_name", STATUS[st], "msg", STATUS[st], "time_limit", String.valueOf(left), "count_down", (int) left,
                "pay_time", String.valueOf(o.pay_time), "transaction_id", o.transaction_id, "prepay", "",
                "send_status", o.send_time > 0 ? "1" : "0", "send_time", String.valueOf(o.send_time), "settle_time", "",
                "express_company", o.express_company, "express", o.express, "tips", o.tips, "need_dp", st == 1 && !reviewed ? "1" : "0",
                "addr_id", o.addr_id, "addr_name", a == null ? "" : a.name, "addr_mobile", a == null ? "" : a.mobile, "addr_address", a == null ? "" : a.addr,
                "address", a == null ? null : addressBean(a), "delivery_way", "1", "have_add", a == null ? "0" : "1", "can_buy", "1",
                "refund_id", st == 2 || st >= 4 ? o.id : "", "refund_cash", st == 2 || st >= 4 ? o.total : "", "refund_cause", o.refund_cause, "refuse_cause", o.refuse_cause,
                "refund_time", st == 2 ? String.valueOf(o.refund_time) : "0", "apply_refund_time", String.valueOf(o.refund_time), "returns_time", String.valueOf(o.returns_time),
                "need_returns_button", "4".equals(o.status) && o.returns ? 1 : 0,
                "refund_type", st == 2 || st >= 4 ? "1" : "", "closed_time", String.valueOf(o.closed_time), "hexiao_status", "0", "is_hexiao", "0");
    }

    /** Sets (with the SMS code when one is sent) or changes (with the old one or the SMS code) the wallet's pay password. */
    static Object payPassword(Req q, boolean modify) {
        User me = q.me();
        String pw = Store.plain(q.s("passwd"));
        if (!pw.equals(Store.plain(q.s("repasswd")))) throw fail("两次输入的密码不一致");
        if (!pw.matches("\\d{6}")) throw fail("支付密码须为6位数字");
        if (modify || !me.paypwd.isEmpty()) {
            boolean ok = !q.s("originalpasswd").isEmpty() ? Store.plain(q.s("originalpasswd")).equals(me.paypwd)
                    : AccountApi.useTicket("wallet:" + me.uid, "wallet:" + me.mobile) || AccountApi.checkSms("wallet", me.mobile, q.s("code"));
            if (!ok) throw fail(q.s("originalpasswd").isEmpty() ? "验证码错误" : "原支付密码错误");
        } else if (!q.s("code").isEmpty() && !AccountApi.checkSms("wallet", me.mobile, q.s("code"))) {
            throw fail("验证码错误");
        }
        me.paypwd = pw;
        q.msg = "支付密码已设置";
        return null;
    }
}
