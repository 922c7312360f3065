/*
 * Part of the stand-in for the app's server (stubs/server/README.md): accounts (/user/*: register with an SMS code,
 * login by password or SMS, tokens, profile, mobile, blacklist, cancel), follows and favourites (/subscribe/*),
 * settings (/discuz/setting/*), the captcha, and the app's start-up, guide, invite, welfare and video-token paths.
 */
package com.mivara.server;

import com.mivara.server.MivaraServer.ApiError;
import com.mivara.server.MivaraServer.Handler;
import com.mivara.server.MivaraServer.Req;
import com.mivara.server.Store.User;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.mivara.server.MivaraServer.fail;
import static com.mivara.server.MivaraServer.jump;
import static com.mivara.server.MivaraServer.m;
import static com.mivara.server.MivaraServer.paged;
import static com.mivara.server.MivaraServer.store;

final class AccountApi {
    /** Wrong passwords from one device before the login asks for a captcha (code 310). */
    static final int CAPTCHA_AFTER = 3;

    private AccountApi() {
    }

    static void register(Map<String, Handler> r) {
        // SMS codes: each purpose keeps its own code per mobile
        r.put("/user/register/sendsms", q -> sendSms(q, "register", mobile(q)));
        r.put("/user/login/sendsms", q -> sendSms(q, "login", mobile(q)));
        r.put("/user/resetpw/sendsms", q -> sendSms(q, "resetpw", mobile(q)));
        r.put("/user/safe/bindsendsms", q -> sendSms(q, "bind", mobile(q)));
        r.put("/user/safe/resetsendsms", q -> sendSms(q, "reset", q.me().mobile));
        r.put("/user/cancel/sendsms", q -> sendSms(q, "cancel", q.me().mobile));
        r.put("/user/unbind/sendsms", q -> sendSms(q, "unbind", q.me().mobile));
        r.put("/user/register/verifysms", AccountApi::verifyRegister);
        r.put("/user/register/profile", AccountApi::registerProfile);
        r.put("/user/account/login", AccountApi::passwordLogin);
        r.put("/user/login/login", AccountApi::smsLogin);
        r.put("/user/account/logout", q -> {
            store.tokens.remove(q.header("TOKEN"));
            q.msg = "已退出";
            return null;
        });
        r.put("/user/resetpw/verifysms", q -> {
            User u = store.userByMobile(mobile(q));
            if (u == null) throw fail("该手机号未注册");
            return m("code", ticket(q, "resetpw", u.mobile), "username", u.username, "state", "1");
        });
        r.put("/user/resetpw/change", q -> {
            String mobile = mobile(q);
            if (!useTicket(q.s("code"), "resetpw:" + mobile) && !checkSms("resetpw", mobile, q.s("code"))) throw fail("验证码错误");
            store.userByMobile(mobile).password = Store.plain(q.s("password"));
            q.msg = "密码已重置";
            return null;
        });
        r.put("/user/safe/resetpassword", q -> {
            User u = q.me();
            if (!u.password.isEmpty() && !u.password.equals(Store.plain(q.any("oldpw", "password")))) throw fail("原密码错误");
            u.password = Store.plain(q.any("newpw", "newpassword"));
            q.msg = "密码已修改";
            return null;
        });
        r.put("/user/safe/bindverifycode", q -> {
            User u = q.me();
            String mobile = mobile(q);
            if (!checkSms("bind", mobile, q.s("code"))) throw fail("验证码错误");
            User other = store.userByMobile(mobile);
            if (other != null && other != u) throw fail("该手机号已绑定其他账号");
            u.mobile = mobile;
            q.msg = "绑定成功";
            return null;
        });
        r.put("/user/safe/resetverifycode", q -> {
            User u = q.me();
            return m("code", ticket(q, "reset", u.mobile), "mobile", u.mobile, "newuser", 0);
        });
        r.put("/user/safe/captcha", q -> m("image", newCaptcha(q)));
        r.put("/user/safe/verifycaptcha", q -> {
            String want = store.captchas.remove(q.device());
            if (want == null || !want.equalsIgnoreCase(q.s("code").trim())) {
                throw new ApiError(310, "图形验证码错误");
            }
            store.failedLogins.remove(q.device());
            q.msg = "验证通过";
            return m("image", "");
        });
        r.put("/user/info/getmobile", q -> {
            User u = q.me();
            return m("username", u.username, "mobile", u.mobile, "haspaypwd", u.paypwd.isEmpty() ? 0 : 1, "alarm", new ArrayList<>(),
                    "weixin", m("name", "weixin".equals(u.bindtype) ? u.username : "", "state", "weixin".equals(u.bindtype) ? "1" : "0"),
                    "weibo", m("name", "weibo".equals(u.bindtype) ? u.username : "", "state", "weibo".equals(u.bindtype) ? "1" : "0"));
        });
        r.put("/user/info/updatename", q -> {
            User u = q.me();
            String name = Store.plain(q.any("rename", "username")).trim();
            if (name.isEmpty()) throw fail("昵称不能为空");
            User other = store.userByName(name);
            if (other != null && other != u) throw fail("昵称已被使用");
            u.username = name;
            q.msg = "修改成功";
            return null;
        });
        r.put("/user/info/updatemybio", q -> {
            q.me().bio = q.s("bio");
            q.msg = "修改成功";
            return null;
        });
        r.put("/user/face/upload", q -> {
            User u = q.me();
            if (q.files.isEmpty()) throw fail("没有收到头像");
            u.avatar = ForumApi.saveUpload(q, q.files.get(0)).get("url").toString();
            q.msg = "头像已更新";
            return m("avatar", u.avatar, "url", u.avatar, "path", u.avatar);
        });
        r.put("/user/newinfo/my", q -> userInfo(q.me(), q.me(), q));
        r.put("/user/newinfo/ta", q -> userInfo(store.mustUser(q.s("uid")), q.meOrNull(), q));
        r.put("/user/newinfo/getviewhistory", q -> {
            List<Object> list = new ArrayList<>();
            for (String tid : q.me().history) {
                Store.Thread t = store.thread(tid);
                User a = store.user(t.authorid);
                list.add(m("tid", t.tid, "username", a == null ? "" : a.username, "subject", t.subject, "avatar", a == null ? "" : a.avatar,
                        "replies", String.valueOf(store.repliesOf(t.tid).size()), "views", String.valueOf(t.views), "images", t.images,
                        "is_video", t.video.isEmpty() ? "0" : "1", "deyihao", ForumApi.dyh(t.authorid)));
            }
            return paged(list, q);
        });
        r.put("/user/newinfo/delviewhistory", q -> {
            List<String> tids = q.list("tid");
            if (tids.isEmpty()) q.me().history.clear();
            else q.me().history.removeAll(tids);
            return null;
        });
        r.put("/user/blacklist/add", q -> {
            String id = q.any("buid", "uid", "id");
            store.mustUser(id);
            q.me().blacklist.add(id);
            q.me().follows.remove(id);
            q.msg = "已加入黑名单";
            return null;
        });
        r.put("/user/blacklist/cancel", q -> {
            q.me().blacklist.remove(q.any("buid", "uid", "id"));
            q.msg = "已移出黑名单";
            return null;
        });
        // the SMS check of cancel / unbind; the next call (…/user, …/userunbind) carries only the type, so the check is kept per user
        r.put("/user/cancel/verifysms", q -> verifiedFor(q, "cancel"));
        r.put("/user/unbind/verifysms", q -> verifiedFor(q, "unbind"));
        r.put("/user/cancel/user", q -> {
            User u = q.me();
            if (!useTicket("cancel:" + u.uid, "cancel:" + u.mobile) && !checkSms("cancel", u.mobile, q.s("code"))) throw fail("请先验证手机号");
            u.cancelled = true;
            store.tokens.values().removeIf(u.uid::equals);
            q.msg = "账号已注销";
            return null;
        });
        r.put("/user/unbind/userunbind", q -> {
            User u = q.me();
            if (!useTicket("unbind:" + u.uid, "unbind:" + u.mobile) && !checkSms("unbind", u.mobile, q.s("code"))) throw fail("请先验证手机号");
            if (u.bindtype.isEmpty() || (!q.s("type").isEmpty() && !q.s("type").equals(u.bindtype))) throw fail("没有绑定该账号");
            u.bindtype = u.openid = u.unionid = "";
            q.msg = "已解除绑定";
            return null;
        });
        r.put("/user/unbind/userbind", q -> {
            User u = q.me();
            return m("nickname", u.bindtype.isEmpty() ? "" : u.username);
        });
        // sign-in through WeChat, Weibo or QQ: the openid is looked up among the accounts it was bound to
        for (String kind : new String[]{"weixin", "weibo", "qq"}) {
            r.put("/user/" + kind + "/login", q -> thirdLogin(q, kind));
            r.put("/user/" + kind + "/verifysms", q -> thirdVerify(q, kind));
        }

        // follows
        r.put("/subscribe/user/add", q -> {
            User me = q.me();
            User ta = store.mustUser(q.any("fuid", "uid"));
            if (ta == me) throw fail("不能关注自己");
            if (ta.blacklist.contains(me.uid)) throw fail("对方已将你拉黑");
            if (me.follows.add(ta.uid)) store.notify(ta.uid, "suber", me.uid, "", "", me.username + " 关注了你");
            q.msg = "关注成功";
            return m("status", ta.follows.contains(me.uid) ? "1" : "0"); // "1": they follow back (SearchUserFragment, PersonalActivity)
        });
        r.put("/subscribe/user/cancel", q -> {
            q.me().follows.remove(q.any("fuid", "uid"));
            q.msg = "已取消关注";
            return null;
        });
        r.put("/subscribe/user/mylist", q -> follows(q, q.me(), true));
        r.put("/subscribe/user/myreader", q -> follows(q, q.me(), false));
        r.put("/subscribe/user/talist", q -> follows(q, store.mustUser(q.s("uid")), true));
        r.put("/subscribe/user/tareader", q -> follows(q, store.mustUser(q.s("uid")), false));
        r.put("/subscribe/user/setread", q -> MessageApi.markRead(q.me(), "suber", q.s("id")));
        r.put("/subscribe/user/cleandot", q -> MessageApi.markRead(q.me(), "suber", ""));
        r.put("/subscribe/user/cleanall", q -> MessageApi.clean(q.me(), "suber"));
        r.put("/subscribe/user/thread", q -> {
            User me = q.me();
            List<Object> list = new ArrayList<>();
            for (int i = store.threads.size() - 1; i >= 0; i--) {
                Store.Thread t = store.threads.get(i);
                if (!me.follows.contains(t.authorid)) continue;
                User a = store.user(t.authorid);
                list.add(m("tid", t.tid, "id", t.tid, "uid", t.authorid, "subject", t.subject, "author", a == null ? "" : a.username,
                        "dateline", Store.date(t.dateline), "time", String.valueOf(t.dateline), "images", t.video.isEmpty() ? t.images : java.util.Collections.singletonList(ForumApi.cover(t)), "video", t.video.isEmpty() ? "0" : "1",
                        "avatar", a == null ? "" : a.avatar, "intro", ForumApi.intro(t), "isnew", t.dateline > me.regdate ? "1" : "0",
                        "isfun", t.isfun ? "1" : "0", "isretweet", "0"));
            }
            Map<String, Object> out = paged(list, q);
            out.putAll(MessageApi.unreadCounts(me));
            return out;
        });
        r.put("/subscribe/favorite/addthread", q -> {
            store.thread(q.s("tid"));
            q.me().favThreads.add(q.s("tid"));
            q.msg = "收藏成功";
            return null;
        });
        r.put("/subscribe/favorite/cancelthread", q -> {
            q.me().favThreads.removeAll(q.list("tid"));
            q.msg = "已取消收藏";
            return null;
        });
        r.put("/subscribe/favorite/mylist", q -> {
            List<Object> list = new ArrayList<>();
            for (String tid : q.me().favThreads) {
                Store.Thread t = store.thread(tid);
                User a = store.user(t.authorid);
                list.add(m("tid", t.tid, "uid", t.authorid, "username", a == null ? "" : a.username, "avatar", a == null ? "" : a.avatar,
                        "subject", t.subject, "dateline", Store.date(t.dateline), "time", Store.date(t.dateline), "newtime", Store.date(t.dateline),
                        "img", t.images.isEmpty() ? "" : t.images.get(0), "isvideo", t.video.isEmpty() ? "0" : "1",
                        "replies", String.valueOf(store.repliesOf(tid).size()), "views", String.valueOf(t.views)));
            }
            return paged(list, q, "havebag", "0");
        });
        r.put("/subscribe/favorite/deyihao", q -> paged(new ArrayList<>(), q));

        // settings: answered as raw bodies the app parses itself
        r.put("/discuz/setting/summary", q -> m("setting", m("privacy", privacy(q.me()))));
        r.put("/discuz/setting/privacy", q -> {
            User u = q.me();
            u.privacy = q.i("enable", 1) == 1;
            return privacy(u);
        });

        // the app's start-up and its own pages
        r.put("/app/startup/android", AccountApi::startup);
        r.put("/app/startup/hwtoken", q -> pushToken(q));
        r.put("/app/startup/oppotoken", q -> pushToken(q));
        r.put("/app/guide/nav", q -> guideNav(q, false));
        r.put("/app/guide/usernav", q -> guideNav(q, true));
        r.put("/app/guide/more", q -> ForumApi.boardList(q, q.any("typeid", "type_id", "fid"), false));
        r.put("/app/guide/addfavor", q -> {
            // typeids: the whole set of boards the user picked
            User u = q.me();
            u.guideFavor.clear();
            for (String id : q.list("typeids")) if (store.board(id) != null) u.guideFavor.add(id);
            return null;
        });
        r.put("/app/bianmin/api", AccountApi::localServices);
        // the local services' pages (LocalServiceFragment opens them in the in-app browser) and the check-in page (Mine's 签到)
        r.put("/app/bianmin/service", q -> {
            for (Store.Service s : store.services) if (s.id.equals(q.s("id"))) return page(s.name, "<p>" + ForumApi.esc(s.intro) + "</p>");
            throw fail("没有这个服务");
        });
        r.put("/bdt/front/showcar", q -> { // 道桥限号: the day a plate's last number may not cross the bridges, and today's numbers
            String num = q.s("num"), day = store.plateDays.getOrDefault(num, ""), today = WEEKDAYS[LocalDate.now().getDayOfWeek().getValue() - 1];
            List<String> nums = new ArrayList<>();
            for (Map.Entry<String, String> e : store.plateDays.entrySet()) if (e.getValue().equals(today)) nums.add(e.getKey());
            return page("道桥限号", "<p>尾号 " + ForumApi.esc(num) + (day.isEmpty() ? " 不限行" : " 每" + day + "限行") + "</p><p>今天" + today
                    + (nums.isEmpty() ? "不限行" : "限行尾号: " + String.join(", ", nums)) + "</p>");
        });
        r.put("/app/checkday/index", q -> { // opening the page checks the signed-in user in for today
            User u = q.meOrNull();
            if (u == null) return page("每日签到", "<p>请先登录后签到</p>");
            boolean first = u.checkdays.add(LocalDate.now().toString());
            if (first) u.coin += CHECKIN_COIN;
            return page("每日签到", "<p>" + ForumApi.esc(u.username) + (first ? " 签到成功, 获得 " + CHECKIN_COIN + " 金币" : " 今日已签到") + "</p><p>已连续签到 "
                    + checkStreak(u) + " 天, 共有金币 " + u.coin + "</p>");
        });
        r.put("/activity/eventv2/index", q -> { // the events page (首页 精选活动's more): the weals offered, each a link to its page
            StringBuilder links = new StringBuilder();
            for (Store.Weal w : offered(q.meOrNull())) links.append("<p><a href=\"deyiapp://app?page=wealsDetail&id=").append(w.id).append("\">").append(ForumApi.esc(w.name)).append("</a></p>");
            return page("精选活动", links.toString());
        });
        // the APK of the newest version the start-up config offers (README: the mivara.server.update settings)
        r.put("/app/download/android", q -> {
            String apk = System.getProperty("mivara.server.update.apk", "");
            if (apk.isEmpty() || !Files.isRegularFile(Paths.get(apk))) throw new ApiError(404, "没有安装包");
            return new MivaraServer.Raw("application/vnd.android.package-archive", Files.readAllBytes(Paths.get(apk)));
        });
        r.put("/app/invite/index", q -> {
            User u = q.me();
            if (u.invitecode.isEmpty()) u.invitecode = "M" + u.uid;
            String url = q.base + "/share?code=" + u.invitecode;
            return m("invitecode", u.invitecode, "shareurl", url, "sharetitle", u.username + " 邀请你加入", "sharedescription",
                    "注册时填写邀请码 " + u.invitecode, "shareimg", ForumApi.sharePic(u.avatar), "banner", "", "intro", "每邀请一位好友注册得 " + INVITE_COIN + " 金币",
                    "jumpto", jump("invite", url));
        });
        r.put("/app/invite/my", q -> {
            User me = q.me();
            List<Object> list = new ArrayList<>();
            for (String uid : me.invited) { // dateline in epoch seconds: MyInviteAdapter formats it
                User f = store.user(uid);
                if (f != null) list.add(m("username", f.username, "dateline", String.valueOf(f.regdate), "coin", String.valueOf(INVITE_COIN), "avatar", f.avatar));
            }
            return paged(list, q, "total", String.valueOf(list.size()), "totalcoin", String.valueOf(list.size() * INVITE_COIN));
        });
        r.put("/app/weals/list", q -> {
            List<Object> list = new ArrayList<>();
            for (Store.Weal w : store.weals) list.add(weal(q, w, null));
            return paged(list, q);
        });
        r.put("/app/weals/myweals", q -> {
            User me = q.me();
            List<Object> list = new ArrayList<>();
            for (Store.Weal w : store.weals) if (w.drawn.containsKey(me.uid)) list.add(weal(q, w, me));
            return paged(list, q);
        });
        r.put("/app/weals/detail", q -> {
            Store.Weal w = weal(q.s("id"));
            // times in epoch seconds (WelfareDetailActivity parses them); right: "2" drawn, "1" may draw, "0" not; a condition's right "1" met (by any signed-in user: the draw asks no more)
            User me = q.meOrNull();
            String right = me != null && w.drawn.containsKey(me.uid) ? "2" : w.num > 0 ? "1" : "0";
            return m("id", w.id, "name", w.name, "cover", ForumApi.sharePic(w.cover), "start_time", String.valueOf(w.start_time), "end_time", String.valueOf(w.end_time),
                    "num", String.valueOf(w.num), "share_url", q.base + "/share?weal=" + w.id, "right", right,
                    "content", list(m("type", "text", "text", w.content)), "cond", list(m("text", w.cond, "right", me != null ? "1" : "0")));
        });
        r.put("/app/weals/draw", q -> {
            User me = q.me();
            Store.Weal w = weal(q.s("id"));
            if (w.drawn.containsKey(me.uid)) throw fail("你已领取过了");
            if (w.num <= 0) throw fail("已领完");
            if (Store.now() > w.end_time) throw fail("活动已结束");
            w.num--;
            w.drawn.put(me.uid, Store.digits(8));
            q.msg = "领取成功";
            return null;
        });
        r.put("/app/weals/register", q -> {
            User me = q.meOrNull();
            List<Object> list = new ArrayList<>();
            for (Store.Weal w : store.weals) if (me == null || !w.drawn.containsKey(me.uid)) list.add(m("name", w.name));
            return m("list", list, "name", list.isEmpty() ? "" : "新人福利");
        });
        r.put("/app/rule.html", q -> page("服务条款", ""));
        r.put("/app/rule1.html", q -> page("规则说明", ""));
        r.put("/app/rule/index", q -> page("隐私政策", ""));
        r.put("/app/video/gettoken", q -> {
            String key = "video/" + q.me().uid + "/" + Store.now() + ".mp4";
            return m("uploadtoken", StorageApi.token(key), "savekey", key);
        });
        r.put("/app/voting/actvote", q -> {
            q.me();
            q.msg = "投票成功";
            return null;
        });
    }

    static final int INVITE_COIN = 10;
    static final int CHECKIN_COIN = 5;
    static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** A plain web page. */
    static MivaraServer.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + ForumApi.esc(title) + "</title></head><body><h1>"
                + ForumApi.esc(title) + "</h1>" + body + "</body></html>";
        return new MivaraServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The days in a row the user checked in, up to today (or up to yesterday while today is still to do). */
    static int checkStreak(User u) {
        LocalDate d = LocalDate.now();
        if (!u.checkdays.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        for (; u.checkdays.contains(d.toString()); d = d.minusDays(1)) n++;
        return n;
    }

    // ---- SMS codes and tickets ----

    static String mobile(Req q) {
        String mobile = Store.plain(q.s("mobile")).trim();
        if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return mobile;
    }

    /** Makes a random code, keeps it for purpose:mobile and writes it to the log (the SMS gateway of this stand-in). */
    static Object sendSms(Req q, String purpose, String mobile) {
        if (mobile == null || mobile.isEmpty()) throw fail("请先绑定手机号");
        // third=1: the code binds a WeChat/Weibo/QQ sign-in to the mobile, which may already have an account
        if (purpose.equals("register") && !"1".equals(q.s("third")) && store.userByMobile(mobile) != null) throw fail("该手机号已注册");
        String code = Store.digits(6);
        store.smsCodes.put(purpose + ":" + mobile, code);
        MivaraServer.log("SMS code for " + mobile + " (" + purpose + "): " + code);
        q.msg = "验证码已发送";
        return null;
    }

    static boolean checkSms(String purpose, String mobile, String code) {
        String want = store.smsCodes.get(purpose + ":" + mobile);
        if (want == null || !want.equals(code.trim())) return false;
        store.smsCodes.remove(purpose + ":" + mobile);
        return true;
    }

    /** Checks the SMS code and hands out a one-time ticket for the next step. */
    static String ticket(Req q, String purpose, String mobile) {
        if (!checkSms(purpose, mobile, q.s("code"))) throw fail("验证码错误");
        String t = Store.token();
        store.tickets.put(t, purpose + ":" + mobile);
        return t;
    }

    static Object verifiedFor(Req q, String purpose) {
        User u = q.me();
        if (!checkSms(purpose, u.mobile, q.s("code"))) throw fail("验证码错误");
        store.tickets.put(purpose + ":" + u.uid, purpose + ":" + u.mobile);
        return null;
    }

    static boolean useTicket(String ticket, String what) {
        if (!what.equals(store.tickets.get(ticket))) return false;
        store.tickets.remove(ticket);
        return true;
    }

    // ---- register and login ----

    static Object verifyRegister(Req q) {
        String mobile = mobile(q);
        if (store.userByMobile(mobile) != null) throw fail("该手机号已注册");
        return m("code", ticket(q, "register", mobile), "mobile", mobile, "newuser", 1, "nextcode", "");
    }

    static Object registerProfile(Req q) {
        String mobile = mobile(q);
        String code = q.s("code");
        if (!useTicket(code, "register:" + mobile) && !checkSms("register", mobile, code)) throw fail("验证码错误或已过期");
        if (store.userByMobile(mobile) != null) throw fail("该手机号已注册");
        String name = Store.plain(q.s("username")).trim();
        if (name.isEmpty()) throw fail("请填写昵称");
        if (store.userByName(name) != null) throw fail("昵称已被使用");
        User u = new User();
        u.uid = store.nextId();
        u.username = name;
        u.mobile = mobile;
        u.password = Store.plain(q.s("password"));
        u.regdate = Store.now();
        u.avatar = ForumApi.fileUrl("avatar.png");
        String type = q.s("type");
        if (!q.s("openid").isEmpty() && !type.equals("smscode")) {
            u.bindtype = type;
            u.openid = Store.plain(q.s("openid"));
            u.unionid = Store.plain(q.s("unionid"));
        }
        for (User inviter : store.users) {
            if (!q.s("invitecode").isEmpty() && q.s("invitecode").equalsIgnoreCase(inviter.invitecode.isEmpty() ? "M" + inviter.uid : inviter.invitecode)) {
                inviter.invited.add(u.uid);
                inviter.coin += INVITE_COIN;
                u.invitedBy = inviter.uid;
            }
        }
        store.users.add(u);
        MivaraServer.log("registered uid " + u.uid + " " + u.username + " " + mobile);
        q.msg = "注册成功";
        return account(u, q);
    }

    static Object passwordLogin(Req q) {
        String dev = q.device();
        if (store.failedLogins.getOrDefault(dev, 0) >= CAPTCHA_AFTER) throw new ApiError(310, "请输入图形验证码");
        User u = store.userByName(Store.plain(q.s("username")).trim());
        if (u == null || u.password.isEmpty() || !u.password.equals(Store.plain(q.s("password")))) {
            store.failedLogins.merge(dev, 1, Integer::sum);
            throw fail("用户名或密码错误");
        }
        store.failedLogins.remove(dev);
        q.msg = "登录成功";
        return account(u, q);
    }

    /** Login by SMS code; an unknown mobile answers uid "0" with nextcode, the ticket that registers it. */
    static Object smsLogin(Req q) {
        String mobile = mobile(q);
        if (!checkSms("login", mobile, q.s("code"))) throw fail("验证码错误");
        User u = store.userByMobile(mobile);
        if (u == null) {
            String t = Store.token();
            store.tickets.put(t, "register:" + mobile);
            return m("uid", "0", "mobile", mobile, "nextcode", t, "code", t);
        }
        q.msg = "登录成功";
        return account(u, q);
    }

    static Object thirdLogin(Req q, String kind) {
        String openid = Store.plain(q.s("openid"));
        String unionid = Store.plain(q.s("unionid"));
        for (User u : store.users) {
            if (!u.cancelled && kind.equals(u.bindtype) && (openid.equals(u.openid) || (!unionid.isEmpty() && unionid.equals(u.unionid)))) return account(u, q);
        }
        // 416: not bound yet; manager.ThirdPartyLogin then opens the mobile-binding step (…/verifysms)
        throw new ApiError(416, "请先绑定手机号");
    }

    /** Binds the WeChat/Weibo/QQ sign-in to the mobile after its SMS code; a new mobile gets a ticket to register. */
    static Object thirdVerify(Req q, String kind) {
        String mobile = mobile(q);
        String ticket = ticket(q, "register", mobile);
        User u = store.userByMobile(mobile);
        if (u != null) {
            store.tickets.remove(ticket);
            u.bindtype = kind;
            u.openid = Store.plain(q.s("openid"));
            u.unionid = Store.plain(q.s("unionid"));
        }
        return m("code", u == null ? ticket : "", "mobile", mobile, "newuser", u == null ? 1 : 0, "nextcode", u == null ? ticket : "");
    }

    static Map<String, Object> account(User u, Req q) {
        String token = Store.token();
        store.tokens.put(token, u.uid);
        return m("uid", u.uid, "username", u.username, "avatar", u.avatar, "token", token, "mobile", u.mobile, "rename", 1,
                "groupname", u.groupname, "code", "", "nextcode", "", "skipmobile", u.mobile.isEmpty() ? "0" : "1",
                "haspaypwd", u.paypwd.isEmpty() ? 0 : 1, "user_type", u.isWorker ? "1" : "0");
    }

    // ---- captcha ----

    static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** A new 4-digit captcha for the device, written to the log; answered as the Base64 PNG that ImageUtils.stringtoBitmap decodes. */
    static String newCaptcha(Req q) throws Exception {
        String code = Store.digits(4);
        store.captchas.put(q.device(), code);
        MivaraServer.log("captcha code for device " + q.device() + ": " + code);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1E3A8A));
        // digits drawn from a 3x5 dot pattern, so no font is needed
        for (int d = 0; d < code.length(); d++) {
            String dots = DIGITS[code.charAt(d) - '0'];
            for (int k = 0; k < 15; k++) if (dots.charAt(k) == '1') g.fillRect(12 + d * 22 + (k % 3) * 5, 8 + (k / 3) * 5, 5, 5);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---- user views ----

    static Object userInfo(User u, User viewer, Req q) {
        long threads = store.threads.stream().filter(t -> t.authorid.equals(u.uid)).count();
        long replies = store.replies.stream().filter(x -> x.authorid.equals(u.uid)).count();
        long readers = store.users.stream().filter(x -> !x.cancelled && x.follows.contains(u.uid)).count();
        long retweets = store.threads.stream().filter(t -> t.retweets.contains(u.uid)).count();
        long orders = store.orders.stream().filter(o -> o.uid.equals(u.uid) && o.delete_time == 0).count();
        Map<String, Object> user = m("uid", u.uid, "username", u.username, "groupname", u.groupname, "avatar", u.avatar, "deyihao", u.deyihao ? "1" : "0",
                "credits", String.valueOf(threads * 2 + replies + u.coin), "reply", (int) replies, "thread", (int) threads, "retweet", (int) retweets,
                "signstatus", u.checkdays.contains(LocalDate.now().toString()) ? 1 : 0, "owncoin", String.valueOf(u.coin), "actcoin", "0", "totalcoin", String.valueOf(u.coin),
                "subscribe", u.follows.size(), "isblack", viewer != null && viewer.blacklist.contains(u.uid) ? "1" : "0",
                "issubscribed", viewer != null && viewer.follows.contains(u.uid) ? (u.follows.contains(viewer.uid) ? "2" : "1") : "0", // "2": they follow back (PersonalActivity's 互相关注)
                "balance", viewer == u ? u.balance : "", "unsafe", u.mobile.isEmpty() ? "1" : "0", "medals", u.medals,
                "yitao", yitao(u.uid), "yitao_sid", store.shops.stream().filter(s -> s.uid.equals(u.uid)).map(s -> s.shop_id).findFirst().orElse(""), "bio", u.bio, "tags", new ArrayList<>(), "tempeditor", m("allow", "0", "url", ""),
                "duration", String.valueOf((Store.now() - u.regdate) / 86400 + 1), "regdate", Store.date(u.regdate), "reader", (int) readers,
                "dyh_num", u.deyihao ? (int) threads : 0, "signnum", String.valueOf(checkStreak(u))); // a 乐享号's posts are its 投稿 (/app/dyh/threadlist)
        List<Object> items = new ArrayList<>();
        if (viewer == u) {
            int unread = MessageApi.unreadTotal(u);
            items.add(m("id", "wallet", "name", "我的钱包 " + u.balance, "logo", "", "isnew", "0", "dateline", "", "jumpto", jump("wallet", "")));
            items.add(m("id", "order", "name", "我的订单 " + orders, "logo", "", "isnew", "0", "dateline", "", "jumpto", jump("order", "myOrderList")));
            items.add(m("id", "message", "name", "消息 " + unread, "logo", "", "isnew", unread > 0 ? "1" : "0", "dateline", "", "jumpto", jump("message", "")));
            items.add(m("id", "favorite", "name", "我的收藏 " + u.favThreads.size(), "logo", "", "isnew", "0", "dateline", "", "jumpto", jump("favorite", "")));
        }
        return m("links", m("havenew", items.stream().anyMatch(i -> "1".equals(((Map<?, ?>) i).get("isnew"))) ? "1" : "0", "items", items), "user", user);
    }

    /** One user as model.MeSubcribe reads it. */
    static Map<String, Object> meSub(User u, User viewer) {
        return m("uid", u.uid, "username", u.username, "avatar", u.avatar, "status", viewer != null && viewer.follows.contains(u.uid) ? "1" : "0",
                "grouptitle", u.groupname, "is_deyihao", u.deyihao ? "1" : "0", "is_yitao", yitao(u.uid));
    }

    /** "1" where the user owns a shop in the store (the 意淘 mark). */
    static String yitao(String uid) {
        return store.shops.stream().anyMatch(s -> s.uid.equals(uid)) ? "1" : "0";
    }

    static Object follows(Req q, User whose, boolean following) {
        User viewer = q.meOrNull();
        String query = q.s("query").toLowerCase();
        List<Object> list = new ArrayList<>();
        for (User x : store.users) {
            if (x.cancelled || (following ? !whose.follows.contains(x.uid) : !x.follows.contains(whose.uid))) continue;
            if (!query.isEmpty() && !x.username.toLowerCase().contains(query)) continue;
            Map<String, Object> row = meSub(x, viewer);
            if (following && whose == viewer) row.put("status", x.follows.contains(viewer.uid) ? "1" : "0"); // my follows: "1" where they follow back (相互关注)
            list.add(row);
        }
        return paged(list, q);
    }

    static Map<String, Object> privacy(User u) {
        return m("enable", u.privacy ? "1" : "0", "desc", u.privacy ? "他人可查看我的主页动态" : "他人不可查看我的主页动态");
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) l.add(o);
        return l;
    }

    static Object pushToken(Req q) {
        User u = q.meOrNull();
        if (u != null) u.pushToken = q.s("token");
        return null;
    }

    static Object startup(Req q) {
        User u = q.meOrNull();
        String current = q.s("versioncode");
        String version = System.getProperty("mivara.server.update", store.version); // the newest version offered
        boolean newer = !current.isEmpty() && compareVersions(version, q.header("VERSION").isEmpty() ? current : q.header("VERSION")) > 0;
        List<Object> popup = new ArrayList<>();
        for (Store.Weal w : offered(u)) popup.add(m("jumpto", jump("weal", "wealsDetail&id=" + w.id), "pic", ForumApi.sharePic(w.cover), "time", w.start_time, "isFirstAdd", 0, "area", w.area));
        User service = null;
        for (User w : store.users) if (w.isWorker && !w.cancelled && service == null) service = w;
        return m("update", m("description", "新版本 " + version, "url", newer ? q.base + "/app/download/android" : "", "date", "", "force", "0",
                        "version", version, "canup", newer ? "1" : "0", "tip", newer ? "发现新版本" : ""),
                "startpage", m("pic1", "", "pic2", "", "jumpto", jump("", ""), "enable", "0", "stime", 0, "etime", 0),
                "expire", String.valueOf(store.popupExpire), "popup", popup,
                "skipmobile", u != null && u.mobile.isEmpty() ? "0" : "1", "awakenotice", "0", "user_type", u != null && u.isWorker ? "1" : "0",
                "share_icon_url", "", "yt_service_name", service == null ? "" : service.username, "yt_service_uid", service == null ? "" : service.uid);
    }

    /** The weals a tab offers that the user (signed out: anyone) can still draw: the start-up popups, the home's 精选活动 and the events page. */
    static List<Store.Weal> offered(User u) {
        List<Store.Weal> out = new ArrayList<>();
        for (Store.Weal w : store.weals) if (!w.area.isEmpty() && (u == null || !w.drawn.containsKey(u.uid)) && w.num > 0) out.add(w);
        return out;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, r = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    static Map<String, Object> guideNav(Req q, boolean mine) {
        User u = mine ? q.me() : q.meOrNull();
        List<Object> nav = new ArrayList<>();
        for (Store.Board b : store.boards) {
            boolean chosen = u != null && u.guideFavor.contains(b.fid);
            if (mine && !chosen) continue;
            nav.add(m("id", b.fid, "name", b.name, "type", b.type, "isChooseLead", chosen, "type_id", b.fid, "fid", b.fid));
        }
        return m("status", "1", "nav", nav, "total", nav.size());
    }

    static Object localServices(Req q) {
        List<Object> life = new ArrayList<>();
        for (Store.Service s : store.services) life.add(m("name", s.name, "img", s.img, "jumpto", jump("service", s.url), "module", s.module));
        return m("name", "便民服务", "list", life, "life", m("name", "生活服务", "list", life), "moduleList", list(m("module", "life", "name", "生活服务", "list", life)));
    }

    static Store.Weal weal(String id) {
        for (Store.Weal w : store.weals) if (w.id.equals(id)) return w;
        throw fail("福利不存在");
    }

    static Map<String, Object> weal(Req q, Store.Weal w, User me) {
        String code = me == null ? "" : w.drawn.get(me.uid);
        // times in epoch seconds, as the app's adapters parse them; hx_time (when used) "0": not used.
        // A welfare used by scanning carries its code in hx_url (the page the shop's scan opens) and no code to copy.
        String start = String.valueOf(w.start_time), end = String.valueOf(w.end_time);
        String hxUrl = w.hx && !code.isEmpty() ? q.base + "/share?weal=" + w.id + "&code=" + code : "";
        return m("id", w.id, "weal_id", w.id, "name", w.name, "cover", w.cover, "code", w.hx ? "" : code, "get_stime", start,
                "hx_stime", start, "hx_etime", end, "hx_time", "0", "hx_url", hxUrl);
    }
}
