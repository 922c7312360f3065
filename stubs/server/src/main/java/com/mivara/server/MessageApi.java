/*
 * Part of the stand-in for the app's server (stubs/server/README.md): messages (/message/*): the summary and menu,
 * notifications (likes, replies, new followers, system, push) with read and clean, and private messages (list,
 * dialogue, polling, send, image, delete).
 */
package com.mivara.server;

import com.mivara.server.MivaraServer.Handler;
import com.mivara.server.MivaraServer.Req;
import com.mivara.server.Store.Notice;
import com.mivara.server.Store.Pm;
import com.mivara.server.Store.User;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.mivara.server.MivaraServer.fail;
import static com.mivara.server.MivaraServer.jump;
import static com.mivara.server.MivaraServer.m;
import static com.mivara.server.MivaraServer.paged;
import static com.mivara.server.MivaraServer.store;

final class MessageApi {
    static final int DIALOGUE_SIZE = 20;

    private MessageApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("/message/summary/total", q -> {
            User me = q.me();
            return m("status", "1", "total", unreadTotal(me), "nav", new ArrayList<>());
        });
        r.put("/message/summary/menu", q -> {
            User me = q.me();
            return m("aboutme", m("newlike", unread(me, "like"), "newnotice", unread(me, "system"), "newreply", unread(me, "reply"), "newsuber", unread(me, "suber")),
                    // InformationListActivity finds each tab's count by its entry's jump code: 67 push, 66 about me, 58 chat
                    "list", AccountApi.list(m("name", "关于我", "ismenu", "1", "jumpto", m("code", 66, "attr", "", "url", ""),
                                    "num", unread(me, "like") + unread(me, "system") + unread(me, "reply") + unread(me, "suber")),
                            m("name", "私信", "ismenu", "1", "jumpto", m("code", 58, "attr", "", "url", ""), "num", unreadPms(me)),
                            m("name", "推送消息", "ismenu", "1", "jumpto", m("code", 67, "attr", "", "url", ""), "num", unread(me, "push"))));
        });
        r.put("/message/notify/likemsg", q -> notices(q, "like"));
        r.put("/message/notify/replypostmsg", q -> notices(q, "reply"));
        r.put("/message/notify/newsubermsg", q -> notices(q, "suber"));
        r.put("/message/notify/systemlist", q -> notices(q, "system"));
        r.put("/message/notify/setread", q -> markRead(q.me(), q.s("type"), q.s("id")));
        r.put("/message/notify/setpushmsgread", q -> markRead(q.me(), "push", q.s("id")));
        r.put("/message/notify/cleanall", q -> clean(q.me(), "system"));
        r.put("/message/notify/cleanallnewsubermsg", q -> clean(q.me(), "suber"));
        r.put("/message/notify/cleanallpostlike", q -> clean(q.me(), "like"));
        r.put("/message/notify/cleanallreplypost", q -> clean(q.me(), "reply"));
        r.put("/message/pushmsg/cleanall", q -> clean(q.me(), "push"));
        r.put("/message/pushmsg/list", q -> {
            User me = q.me();
            List<Object> list = new ArrayList<>();
            for (Notice n : mine(me, "push")) {
                list.add(m("id", n.id, "jumpto", jump("thread", n.tid.isEmpty() ? "" : "postDetail&tid=" + n.tid), "title", n.title, "time", String.valueOf(n.time),
                        "content", n.text, "isread", n.read ? "0" : "1", "isnew", n.read ? "0" : "1")); // PushAdapter: isread "0" is read
            }
            return paged(list, q);
        });

        r.put("/message/pm/list", MessageApi::conversations);
        r.put("/message/pm/dialogue", q -> dialogue(q, false));
        r.put("/message/pm/dialoguepollingList", q -> dialogue(q, true));
        r.put("/message/pm/getmessage", q -> {
            User me = q.me();
            for (Pm p : store.pms) {
                if (p.id.equals(q.any("pmid", "id")) && (p.from.equals(me.uid) || p.to.equals(me.uid)) && !p.deletedBy.contains(me.uid)) {
                    Map<String, Object> out = pm(p, me);
                    out.put("msg", pm(p, me));
                    return out;
                }
            }
            throw fail("消息不存在");
        });
        r.put("/message/pm/send", q -> {
            User me = q.me();
            User ta = store.mustUser(q.any("touid", "fuid", "uid"));
            if (ta == me) throw fail("不能给自己发私信");
            if (ta.blacklist.contains(me.uid)) throw fail("对方已将你拉黑");
            if (me.blacklist.contains(ta.uid)) throw fail("你已将对方拉黑");
            Pm p = new Pm();
            p.id = store.nextId();
            p.from = me.uid;
            p.to = ta.uid;
            p.content = q.s("message");
            p.imgpath = q.s("imgpath");
            p.width = q.i("imgwidth", 0);
            p.height = q.i("imgheight", 0);
            if (p.content.trim().isEmpty() && p.imgpath.isEmpty()) throw fail("消息不能为空");
            p.time = Store.now();
            store.pms.add(p);
            q.msg = "发送成功";
            return null;
        });
        r.put("/message/pm/postimage", q -> {
            q.me();
            if (q.files.isEmpty()) throw fail("没有收到图片");
            MivaraServer.Upload f = q.files.get(0);
            Map<String, Object> up = ForumApi.saveUpload(q, f);
            int w = 0, h = 0;
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(f.data));
                if (img != null) {
                    w = img.getWidth();
                    h = img.getHeight();
                }
            } catch (Exception ignored) {
            }
            return m("id", up.get("aid"), "imgpath", up.get("url"), "imgwidths", w, "imgheigths", h);
        });
        r.put("/message/pm/delete", q -> {
            User me = q.me();
            String fuid = q.any("fuid", "touid", "uid");
            List<String> ids = q.list("pmid");
            for (Pm p : store.pms) {
                boolean ofDialogue = !fuid.isEmpty() && (p.from.equals(me.uid) && p.to.equals(fuid) || p.to.equals(me.uid) && p.from.equals(fuid));
                if (ofDialogue || ids.contains(p.id) && (p.from.equals(me.uid) || p.to.equals(me.uid))) p.deletedBy.add(me.uid);
            }
            q.msg = "已删除";
            return null;
        });
        r.put("/message/pm/cleanall", q -> {
            User me = q.me();
            for (Pm p : store.pms) if (p.from.equals(me.uid) || p.to.equals(me.uid)) p.deletedBy.add(me.uid);
            return null;
        });
    }

    // ---- notifications ----

    static List<Notice> mine(User me, String kind) {
        List<Notice> out = new ArrayList<>();
        for (int i = store.notices.size() - 1; i >= 0; i--) {
            Notice n = store.notices.get(i);
            if (n.uid.equals(me.uid) && n.kind.equals(kind) && !n.cleaned) out.add(n);
        }
        return out;
    }

    static int unread(User me, String kind) {
        int n = 0;
        for (Notice x : mine(me, kind)) if (!x.read) n++;
        return n;
    }

    static int unreadPms(User me) {
        int n = 0;
        for (Pm p : store.pms) if (p.to.equals(me.uid) && !p.read && !p.deletedBy.contains(me.uid)) n++;
        return n;
    }

    static int unreadTotal(User me) {
        return unreadPms(me) + unread(me, "like") + unread(me, "reply") + unread(me, "suber") + unread(me, "system") + unread(me, "push");
    }

    /** The unread counts SubscribePostPagedListData reads. */
    static Map<String, Object> unreadCounts(User me) {
        return m("coupon", "0", "pm", String.valueOf(unreadPms(me)), "shop", "0", "reply", String.valueOf(unread(me, "reply")),
                "system", String.valueOf(unread(me, "system")), "subscribe", String.valueOf(unread(me, "suber")), "daren", "0");
    }

    /** Marks one notification (id) or, without an id, all of a kind (or all kinds) read. */
    static Object markRead(User me, String kind, String id) {
        for (Notice n : store.notices) {
            if (!n.uid.equals(me.uid)) continue;
            if (!id.isEmpty() ? n.id.equals(id) : kind.isEmpty() || n.kind.equals(kind)) n.read = true;
        }
        return null;
    }

    static Object clean(User me, String kind) {
        for (Notice n : store.notices) if (n.uid.equals(me.uid) && n.kind.equals(kind)) n.cleaned = n.read = true;
        return null;
    }

    static Object notices(Req q, String kind) {
        User me = q.me();
        List<Object> list = new ArrayList<>();
        for (Notice n : mine(me, kind)) {
            User from = store.user(n.fromuid);
            Store.Thread t = null;
            for (Store.Thread x : store.threads) if (x.tid.equals(n.tid)) t = x;
            Map<String, Object> jumpto = jump("thread", t == null ? "" : "postDetail&tid=" + n.tid);
            list.add(m("id", n.id, "dateline", String.valueOf(n.time), "uid", n.fromuid, "username", from == null ? "" : from.username,
                    "avatar", from == null ? "" : from.avatar, "isat", "0", "reply", n.text, "isreply", kind.equals("reply") || !n.pid.isEmpty() ? "1" : "0",
                    "quote", t == null ? "" : t.subject, "subject", t == null ? n.title : t.subject, "tid", n.tid, "pid", n.pid,
                    "image", t == null || t.images.isEmpty() ? "" : t.images.get(0), "isfun", t != null && t.isfun ? "1" : "0",
                    "isnew", n.read ? "0" : "1", "jumpto", jumpto, "note", m("jumpto", jumpto, "msg", n.text, "tid", n.tid, "pid", n.pid, "uid", n.fromuid)));
        }
        Map<String, Object> out = paged(list, q);
        out.put("nextpage", String.valueOf(out.get("nextpage")));
        out.put("counts", m("newlike", String.valueOf(unread(me, "like")), "newsuber", String.valueOf(unread(me, "suber")), "newreply", String.valueOf(unread(me, "reply"))));
        return out;
    }

    // ---- private messages ----

    static boolean between(Pm p, String a, String b) {
        return p.from.equals(a) && p.to.equals(b) || p.from.equals(b) && p.to.equals(a);
    }

    static Map<String, Object> pm(Pm p, User me) {
        User from = store.user(p.from);
        // ChatWithAdapter: type 0 text, 2 a picture whose content is its address
        return m("id", p.id, "fromid", p.from, "toid", p.to, "avatar", from == null ? "" : from.avatar, "type", p.imgpath.isEmpty() ? 0 : 2,
                "content", p.imgpath.isEmpty() ? p.content : p.imgpath,
                "time", Store.date(p.time), "ts", String.valueOf(p.time), "imgpath", p.imgpath, "imgwidths", p.width, "imgheigths", p.height,
                "isblack", me.blacklist.contains(p.from.equals(me.uid) ? p.to : p.from) ? "1" : "0");
    }

    static Object conversations(Req q) {
        User me = q.me();
        Map<String, Pm> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (Pm p : store.pms) {
            if (p.deletedBy.contains(me.uid) || !(p.from.equals(me.uid) || p.to.equals(me.uid))) continue;
            String other = p.from.equals(me.uid) ? p.to : p.from;
            last.remove(other);
            last.put(other, p);
            if (p.to.equals(me.uid) && !p.read) unread.merge(other, 1, Integer::sum);
        }
        List<Object> list = new ArrayList<>();
        List<String> others = new ArrayList<>(last.keySet());
        for (int i = others.size() - 1; i >= 0; i--) {
            String other = others.get(i);
            Pm p = last.get(other);
            User ta = store.user(other);
            int n = unread.getOrDefault(other, 0);
            // ToChatAdapter: type 0 text, 2 image
            list.add(m("pmid", p.id, "fuid", other, "funame", ta == null ? "" : ta.username, "favatar", ta == null ? "" : ta.avatar,
                    "type", p.imgpath.isEmpty() ? "0" : "2", "content", p.imgpath.isEmpty() ? p.content : "[图片]", "time", Store.date(p.time), "ts", String.valueOf(p.time),
                    "isnew", n > 0 ? "1" : "0", "newnum", n, "is_worker", ta != null && ta.isWorker ? "1" : "0"));
        }
        return paged(list, q);
    }

    /** A dialogue with fuid: the latest messages, those before previd, or (polling: a nextid) those from fuid after nextid; read on delivery. */
    static Object dialogue(Req q, boolean polling) {
        User me = q.me();
        User ta = store.mustUser(q.any("fuid", "touid", "uid"));
        long previd = q.i("previd", 0), nextid = q.i("nextid", 0);
        polling = polling || !q.s("nextid").isEmpty(); // the chat's poll asks /message/pm/dialogue with the newest id it holds
        List<Pm> all = new ArrayList<>();
        for (Pm p : store.pms) if (between(p, me.uid, ta.uid) && !p.deletedBy.contains(me.uid)) all.add(p);
        List<Pm> sel = new ArrayList<>();
        for (Pm p : all) {
            long id = Long.parseLong(p.id);
            if (polling ? id > nextid && p.from.equals(ta.uid) : previd <= 0 || id < previd) sel.add(p); // the poll brings fuid's; the chat shows its own as it sends them
        }
        boolean more = false;
        if (!polling && sel.size() > DIALOGUE_SIZE) {
            sel = sel.subList(sel.size() - DIALOGUE_SIZE, sel.size());
            more = true;
        }
        List<Object> list = new ArrayList<>();
        for (Pm p : sel) {
            if (p.to.equals(me.uid)) p.read = true;
            list.add(pm(p, me));
        }
        String newest = all.isEmpty() ? String.valueOf(nextid) : all.get(all.size() - 1).id;
        String oldest = sel.isEmpty() ? "0" : sel.get(0).id;
        return m("list", list, "previd", oldest, "nextid", polling && sel.isEmpty() ? String.valueOf(nextid) : newest,
                "nextpage", more ? 1 : 0, "isfav", me.follows.contains(ta.uid) ? "1" : "0",
                "tainfo", m("is_worker", ta.isWorker ? "1" : "0", "previd", oldest, "nextid", newest, "nextpage", more ? 1 : 0));
    }
}
