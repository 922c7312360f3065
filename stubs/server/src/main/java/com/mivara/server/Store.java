/*
 * Part of the stand-in for the app's server (stubs/server/README.md): the state it keeps in memory while it runs,
 * seeded from seed.json (boards, users, threads, shops, goods, welfare...), so what one call writes the next reads.
 */
package com.mivara.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

    public static final class User {
        public String uid, username, mobile, password = "", paypwd = "", avatar = "", groupname = "新手上路", bio = "";
        public String balance = "0.00", openid = "", unionid = "", bindtype = "";
        public long regdate, coin;
        public boolean cancelled, privacy = true, isWorker, deyihao;
        public Set<String> follows = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>(), favThreads = new LinkedHashSet<>();
        public Set<String> collectGoods = new LinkedHashSet<>(), guideFavor = new LinkedHashSet<>(), invited = new LinkedHashSet<>();
        public List<String> history = new ArrayList<>();
        public List<Map<String, String>> medals = new ArrayList<>();
        public String invitecode = "", invitedBy = "", pushToken = "";
        /** The days (yyyy-MM-dd) the user checked in on the check-in page. */
        public Set<String> checkdays = new LinkedHashSet<>();
    }

    public static final class Board {
        /** type as the home tabs read it: 1 two-column grid, 3 video list, 4 web page, any other a linear feed. */
        public String fid, name, intro = "", pic = "", type = "2";
        /** the fun board (凑热闹): its threads are the fun feed's */
        public boolean fun;
    }

    public static final class Thread {
        public String tid, fid, authorid, subject, message = "", address = "", topicid = "", cover = "", video = "", shopid = "";
        public long dateline, views;
        public boolean closed, recommended, isfun, warned;
        public List<String> tags = new ArrayList<>(), images = new ArrayList<>(), goods = new ArrayList<>();
        public Set<String> praise = new LinkedHashSet<>(), sticks = new LinkedHashSet<>(), retweets = new LinkedHashSet<>();
        public int shares;
    }

    public static final class Reply {
        public String pid, tid, authorid, message = "", rpid = "", address = "";
        public long dateline;
        public Set<String> likes = new LinkedHashSet<>();
        public List<String> images = new ArrayList<>();
    }

    public static final class Pm {
        public String id, from, to, content = "", imgpath = "";
        public int width, height;
        public long time;
        public boolean read;
        public Set<String> deletedBy = new LinkedHashSet<>();
    }

    /** A notification: kind is like, reply, suber, system or push. */
    public static final class Notice {
        public String id, uid, kind, fromuid = "", tid = "", pid = "", text = "", title = "";
        public long time;
        public boolean read, cleaned;
    }

    public static final class Shop {
        public String shop_id, uid, name, logo = "", level = "1", intro = "", address = "", phone = "", classify = "";
    }

    public static final class Goods {
        public String id, shop_id, name, price, original_price, carriage = "0.00", cover = "", info = "", cid = "";
        public int stock, sales;
        public List<String> pics = new ArrayList<>();
    }

    public static final class Address {
        public String id, uid, name, mobile, addr, zip = "";
    }

    public static final class Order {
        public String id, order_sn, uid, goods_id, addr_id = "", tips = "", pay_way = "", transaction_id = "", express_company = "", express = "";
        public String price, carriage, total, status = "0", refund_cause = "", refuse_cause = "", refund_status = "";
        public int buy_num;
        public long order_time, pay_time, send_time, closed_time, refund_time, delete_time, returns_time;
        /** The shop asks the goods back before it refunds (need_returns_button while the refund waits). */
        public boolean returns;
        public List<String> refundPics = new ArrayList<>();
    }

    public static final class WalletLog {
        public String uid, reason, changing, inc_or_dec, balance;
        public long time;
    }

    public static final class News {
        public String id, shop_id, text = "", type = "1";
        public long dateline;
        public List<String> pics = new ArrayList<>(), goods = new ArrayList<>();
        public Set<String> likes = new LinkedHashSet<>();
        public List<Comment> comments = new ArrayList<>();
    }

    /** A comment on a shop's news, or a review (dianping) of goods. */
    public static final class Comment {
        public String id, uid, message = "", score = "5", atuid = "", goods_id = "", shop_id = "", order_id = "";
        public long dateline;
        public List<String> pics = new ArrayList<>();
    }

    public static final class Weal {
        /** area: the tab whose popup offers it, as MainActivity.showPopups names them (yitao: 本地服务, fun: 一起); "" none. */
        public String id, name, cover = "", content = "", cond = "", area = "";
        /** Used in the shop by scanning the QR of hx_url (MyWelfareUseActivity), not by a coupon code to copy. */
        public boolean hx;
        /** As a voucher (我要兑换): its price in coins and in cash, and what it is worth. */
        public String coin = "0", rmb = "0", market_price = "0";
        /** Its goods' pictures (the voucher detail's 显示商品图片): upload ids or URLs. */
        public List<String> imgs = new ArrayList<>();
        public int num;
        public long start_time, end_time;
        public Map<String, String> drawn = new HashMap<>();
    }

    public static final class Voucher {
        public String id, name, img = "", color = "#f05a28", description = "", rmb = "0", price_l1 = "0", take_adr = "", type = "1";
    }

    public static final class Tag {
        public String id, name, intro = "", pic = "", creator = "", tid = ""; // tid: a topic's detail post (TopicLableActivity's topic_tid)
        public long created;
    }

    public static final class Service {
        public String id, name, img = "", url = "", module = "life", intro = "";
    }

    // ---- the seeded state ----
    public List<User> users = new ArrayList<>();
    public List<Board> boards = new ArrayList<>();
    public List<Thread> threads = new ArrayList<>();
    public List<Reply> replies = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<Comment> reviews = new ArrayList<>();
    public List<Weal> weals = new ArrayList<>();
    public List<Voucher> vouchers = new ArrayList<>();
    public List<Tag> tags = new ArrayList<>();
    public List<Tag> topics = new ArrayList<>();
    public List<Service> services = new ArrayList<>();
    /** 道桥限号: a plate's last number (the page's buttons 1-10) -> the weekday it may not cross the bridges. */
    public Map<String, String> plateDays = new LinkedHashMap<>();
    public List<Address> addresses = new ArrayList<>();
    public List<String> hotwords = new ArrayList<>();
    public List<String> expresses = new ArrayList<>();
    public String version = "1.0.0";
    /** Seconds before a closed popup shows again (the start-up config's expire). */
    public long popupExpire;

    // ---- what the run adds ----
    public List<Order> orders = new ArrayList<>();
    public List<Pm> pms = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<WalletLog> walletLogs = new ArrayList<>();
    public Map<String, String> tokens = new HashMap<>();
    /** purpose:mobile -> code last sent by SMS. */
    public Map<String, String> smsCodes = new HashMap<>();
    /** ticket handed out after an SMS check -> purpose:mobile. */
    public Map<String, String> tickets = new HashMap<>();
    public Map<String, String> captchas = new HashMap<>();
    public Map<String, Integer> failedLogins = new HashMap<>();
    public Map<String, MivaraServer.Upload> uploads = new HashMap<>();
    private long seq = 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static Store seeded() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            Store s = MivaraServer.GSON.fromJson(in, Store.class);
            long now = now();
            for (User u : s.users) if (u.regdate == 0) u.regdate = now - 86400L * 30;
            // seed threads and replies carry their age in seconds before start-up as a negative dateline
            for (Thread t : s.threads) if (t.dateline <= 0) t.dateline = now + t.dateline;
            for (Reply r : s.replies) if (r.dateline <= 0) r.dateline = now + r.dateline;
            for (News n : s.news) if (n.dateline <= 0) n.dateline = now + n.dateline;
            for (Comment c : s.reviews) if (c.dateline <= 0) c.dateline = now + c.dateline;
            // seeded files (a thread's video and cover): their bytes are this module's resources files/ID
            for (Map.Entry<String, MivaraServer.Upload> f : s.uploads.entrySet()) {
                try (InputStream file = Store.class.getResourceAsStream("/files/" + f.getKey())) {
                    f.getValue().data = MivaraServer.readAll(file);
                }
            }
            for (Notice n : s.notices) if (n.time <= 0) n.time = now + n.time;
            for (Order o : s.orders) { // seed orders' times too (0: not yet)
                if (o.order_time <= 0) o.order_time = now + o.order_time;
                if (o.pay_time < 0) o.pay_time = now + o.pay_time;
                if (o.send_time < 0) o.send_time = now + o.send_time;
                if (o.refund_time < 0) o.refund_time = now + o.refund_time;
            }
            for (Weal w : s.weals) {
                if (w.start_time <= 0) w.start_time = now + w.start_time;
                if (w.end_time <= 0) w.end_time = now + 86400L * 30;
            }
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
    }

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    public static String date(long secs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(secs * 1000L));
    }

    /** A random code of n digits. */
    public static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    public static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    public static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", x));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app sends names, mobiles and passwords through its CryptoUtils2.encode: a value that reads as Base64 or hex
     * of printable UTF-8 text is taken as that text; any other value stays as sent.
     */
    public static String plain(String v) {
        if (v == null || v.isEmpty()) return "";
        String t = v.trim();
        try {
            if (t.matches("[A-Za-z0-9+/_-]+={0,2}") && t.length() % 4 == 0) {
                String d = printable(Base64.getMimeDecoder().decode(t.replace('-', '+').replace('_', '/')));
                if (d != null) return d;
            }
            if (t.matches("([0-9a-fA-F]{2})+")) {
                byte[] b = new byte[t.length() / 2];
                for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(t.substring(2 * i, 2 * i + 2), 16);
                String d = printable(b);
                if (d != null) return d;
            }
        } catch (IllegalArgumentException ignored) {
        }
        return t;
    }

    private static String printable(byte[] b) {
        if (b.length == 0) return null;
        java.nio.charset.CharsetDecoder dec = StandardCharsets.UTF_8.newDecoder();
        try {
            String s = dec.decode(java.nio.ByteBuffer.wrap(b)).toString();
            for (char c : s.toCharArray()) if (Character.isISOControl(c)) return null;
            return s;
        } catch (java.nio.charset.CharacterCodingException e) {
            return null;
        }
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- look-ups ----

    public User userByToken(String token) {
        String uid = token == null || token.isEmpty() ? null : tokens.get(token);
        return uid == null ? null : user(uid);
    }

    public User user(String uid) {
        for (User u : users) if (u.uid.equals(uid) && !u.cancelled) return u;
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) if (!u.cancelled && mobile.equals(u.mobile)) return u;
        return null;
    }

    public User userByName(String name) {
        for (User u : users) if (!u.cancelled && (name.equals(u.username) || name.equals(u.mobile))) return u;
        return null;
    }

    public User mustUser(String uid) {
        User u = user(uid);
        if (u == null) throw MivaraServer.fail("用户不存在");
        return u;
    }

    public Thread thread(String tid) {
        for (Thread t : threads) if (t.tid.equals(tid)) return t;
        throw MivaraServer.fail("帖子不存在");
    }

    public Reply reply(String pid) {
        for (Reply r : replies) if (r.pid.equals(pid)) return r;
        throw MivaraServer.fail("回复不存在");
    }

    public List<Reply> repliesOf(String tid) {
        List<Reply> out = new ArrayList<>();
        for (Reply r : replies) if (r.tid.equals(tid)) out.add(r);
        return out;
    }

    public Board board(String fid) {
        for (Board b : boards) if (b.fid.equals(fid)) return b;
        return null;
    }

    public Goods goods(String id) {
        for (Goods g : goods) if (g.id.equals(id)) return g;
        throw MivaraServer.fail("商品不存在");
    }

    public Shop shop(String id) {
        for (Shop s : shops) if (s.shop_id.equals(id)) return s;
        throw MivaraServer.fail("店铺不存在");
    }

    public Order order(String id, User owner) {
        for (Order o : orders) if ((o.id.equals(id) || o.order_sn.equals(id)) && o.uid.equals(owner.uid) && o.delete_time == 0) return o;
        throw MivaraServer.fail("订单不存在");
    }

    public News news(String id) {
        for (News n : news) if (n.id.equals(id)) return n;
        throw MivaraServer.fail("动态不存在");
    }

    public Tag tagByName(String name) {
        for (Tag t : tags) if (t.name.equals(name)) return t;
        return null;
    }

    public Tag topic(String id) {
        for (Tag t : topics) if (t.id.equals(id)) return t;
        return null;
    }

    public Notice notify(String uid, String kind, String fromuid, String tid, String pid, String text) {
        Notice n = new Notice();
        n.id = nextId();
        n.uid = uid;
        n.kind = kind;
        n.fromuid = fromuid;
        n.tid = tid;
        n.pid = pid;
        n.text = text;
        n.time = now();
        notices.add(n);
        return n;
    }

    /** Adds amount (negative to spend) to the user's wallet and writes the wallet's log line. */
    public void wallet(User u, BigDecimal amount, String reason) {
        BigDecimal nb = new BigDecimal(u.balance).add(amount);
        if (nb.signum() < 0) throw MivaraServer.fail("余额不足");
        u.balance = money(nb);
        WalletLog l = new WalletLog();
        l.uid = u.uid;
        l.reason = reason;
        l.changing = money(amount.abs());
        l.inc_or_dec = amount.signum() >= 0 ? "1" : "2";
        l.balance = u.balance;
        l.time = now();
        walletLogs.add(0, l);
    }
}
