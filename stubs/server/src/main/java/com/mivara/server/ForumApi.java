/*
 * Part of the stand-in for the app's server (stubs/server/README.md): the forum and feeds (/app/indexv2/*,
 * /app/index/*, /app/dyh/*, /forum/*, /fun/*), uploads (/discuz/attachment/*, served back under /files), reports
 * and search (/search/*).
 */
package com.mivara.server;

import com.mivara.server.MivaraServer.Handler;
import com.mivara.server.MivaraServer.Raw;
import com.mivara.server.MivaraServer.Req;
import com.mivara.server.MivaraServer.Upload;
import com.mivara.server.Store.Reply;
import com.mivara.server.Store.Thread;
import com.mivara.server.Store.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.mivara.server.MivaraServer.fail;
import static com.mivara.server.MivaraServer.jump;
import static com.mivara.server.MivaraServer.m;
import static com.mivara.server.MivaraServer.page;
import static com.mivara.server.MivaraServer.paged;
import static com.mivara.server.MivaraServer.store;

final class ForumApi {
    private ForumApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("/app/indexv2/gettopnav", q -> {
            // the home tabs after the two the app puts first itself (HomeFragment: featured, hot): the boards the user picked, or all
            return AccountApi.guideNav(q, q.meOrNull() != null && !q.meOrNull().guideFavor.isEmpty());
        });
        r.put("/app/indexv2/featured", q -> {
            // HomeChildSelectFragment reads the feed as recommend: {list, nextpage} beside the banner and icons
            List<Thread> rec = select(t -> t.recommended);
            Map<String, Object> list = threadList(q, rec, null);
            Map<String, Object> out = m("recommend", m("list", list.get("list"), "nextpage", list.get("nextpage")), "nextpage", list.get("nextpage"));
            List<Object> banner = new ArrayList<>();
            for (Thread t : rec) if (!t.images.isEmpty()) banner.add(topBean(t, q));
            out.put("banner", banner);
            out.put("icons", boardIcons());
            List<Object> activity = new ArrayList<>(); // 精选活动: the weals offered, each to its page
            for (Store.Weal w : AccountApi.offered(q.meOrNull())) activity.add(m("name", w.name, "pic", sharePic(w.cover), "jumpto", jump("weal", "wealsDetail&id=" + w.id)));
            out.put("activity", activity);
            out.put("ext", m("tags", tagBeans(), "topics", topicBeans()));
            return out;
        });
        r.put("/app/indexv2/more", q -> threadList(q, select(t -> true), null));
        r.put("/app/indexv2/hotrank", q -> {
            Map<String, Object> out = threadList(q, hot(select(t -> true)), null);
            int rank = (q.page() - 1) * MivaraServer.PAGE_SIZE;
            for (Object o : (List<?>) out.get("list")) ((Map<String, Object>) o).put("rank", String.valueOf(++rank));
            return out;
        });
        r.put("/app/indexv2/gettypenav", q -> boardList(q, q.s("type_id"), false));
        r.put("/forum/thread/newlist", q -> boardList(q, q.any("type_id", "fid"), false));
        r.put("/forum/app652/new", q -> boardList(q, q.any("type_id", "fid"), false));
        r.put("/forum/app652/hot", q -> boardList(q, q.any("type_id", "fid"), true));
        r.put("/forum/community/new", q -> boardList(q, q.any("fid", "type_id"), false));
        r.put("/forum/community/hot", q -> boardList(q, q.any("fid", "type_id"), true));
        r.put("/forum/video/listrec", q -> threadList(q, select(t -> !t.video.isEmpty()), null));
        r.put("/forum/video/list", q -> {
            User me = q.meOrNull();
            List<Object> list = new ArrayList<>();
            // the video asked for (a thread's tid, as a link or a feed row names it, or its video's URL) plays first
            List<Thread> videos = select(t -> !t.video.isEmpty());
            videos.sort(Comparator.comparing((Thread t) -> !t.tid.equals(q.s("video")) && !t.video.equals(q.s("video"))));
            for (Thread t : videos) {
                User a = store.user(t.authorid);
                List<Object> posts = new ArrayList<>();
                for (Reply x : store.repliesOf(t.tid)) posts.add(m("author", name(x.authorid), "message", x.message));
                list.add(m("tid", t.tid, "id", t.tid, "authorid", t.authorid, "author", a == null ? "" : a.username, "avatar", a == null ? "" : a.avatar,
                        "subject", t.subject, "video", t.video, "videocover", m("attachment", t.cover, "width", 0, "height", 0), "post", posts,
                        "isfav", me != null && me.favThreads.contains(t.tid) ? "1" : "0", "ispraised", me != null && t.praise.contains(me.uid) ? "1" : "0",
                        "issubscribe", me != null && me.follows.contains(t.authorid) ? "1" : "0"));
            }
            return paged(list, q);
        });
        r.put("/app/index/home", q -> {
            List<Object> nav = new ArrayList<>();
            for (Store.Board b : store.boards) nav.add(m("pic", b.pic, "name", b.name, "jumpto", jump("forum", "bkList&fid=" + b.fid)));
            List<Object> banner = new ArrayList<>();
            for (Thread t : select(t -> t.recommended && !t.images.isEmpty())) banner.add(m("pic", t.images.get(0), "jumpto", jump("thread", "postDetail&tid=" + t.tid)));
            return m("dotnum", q.meOrNull() == null ? 0 : MessageApi.unreadTotal(q.meOrNull()), "nav", nav, "banner", banner, "audio", new ArrayList<>(),
                    "activity", m("more", jump("", ""), "list", new ArrayList<>()), "recommend", paged(recommendBeans(select(t -> t.recommended)), q));
        });
        r.put("/app/index/more", q -> paged(recommendBeans(select(t -> true)), q));
        r.put("/app/dyh/summary", q -> {
            User me = q.me();
            long likes = 0, replies = 0, views = 0;
            for (Thread t : select(t -> t.authorid.equals(me.uid))) {
                likes += t.praise.size();
                replies += store.repliesOf(t.tid).size();
                views += t.views;
            }
            return m("total_likes", String.valueOf(likes), "total_replies", String.valueOf(replies), "total_views", String.valueOf(views));
        });
        r.put("/app/dyh/info", q -> { // the page Mine's 乐享号 counts (阅读, 回复, 获赞, 粉丝) open: the summary's figures and how many users follow it
            Map<?, ?> s = (Map<?, ?>) r.get("/app/dyh/summary").handle(q);
            return AccountApi.page(q.me().username, "<p>阅读 " + s.get("total_views") + "</p><p>回复 " + s.get("total_replies") + "</p><p>获赞 " + s.get("total_likes")
                    + "</p><p>粉丝 " + store.users.stream().filter(x -> !x.cancelled && x.follows.contains(q.me().uid)).count() + "</p>");
        });
        r.put("/app/dyh/detail", q -> { // the page a 乐享号 post's 查看 (稿件管理, tv_look) opens: that post's figures
            Thread t = store.thread(q.s("tid"));
            return AccountApi.page(t.subject, "<p>阅读 " + t.views + "</p><p>回复 " + store.repliesOf(t.tid).size() + "</p><p>获赞 " + t.praise.size() + "</p>");
        });
        r.put("/app/dyh/threadlist", q -> { // a 乐享号's posts: uid's (its page, seen by anyone), else mine
            User whose = q.s("uid").isEmpty() ? q.me() : store.mustUser(q.s("uid"));
            List<Object> list = new ArrayList<>();
            for (Thread t : select(t -> t.authorid.equals(whose.uid))) {
                list.add(m("dateline", String.valueOf(t.dateline), "tid", t.tid, "cover", sharePic(cover(t)), "title", t.subject, "views", String.valueOf(t.views),
                        "replies", String.valueOf(store.repliesOf(t.tid).size())));
            }
            return paged(list, q);
        });
        r.put("/app/comment/countlist", q -> {
            StringBuilder b = new StringBuilder();
            for (String tid : q.list("tid")) b.append(b.length() > 0 ? "," : "").append(store.repliesOf(tid).size());
            return b.toString();
        });

        r.put("/forum/thread/view", ForumApi::view);
        r.put("/forum/post/thread", ForumApi::post);
        r.put("/forum/post/reply", ForumApi::reply);
        r.put("/forum/thread/praise", q -> {
            User me = q.me();
            Thread t = store.thread(q.s("tid"));
            if (t.praise.add(me.uid) && !t.authorid.equals(me.uid)) store.notify(t.authorid, "like", me.uid, t.tid, "", me.username + " 赞了你的帖子");
            q.msg = "点赞成功";
            return null;
        });
        r.put("/forum/thread/cpraise", q -> {
            Thread t = store.thread(q.s("tid"));
            t.praise.remove(q.me().uid);
            q.msg = "已取消点赞";
            return null;
        });
        r.put("/forum/thread/replylike", q -> {
            User me = q.me();
            Reply x = store.reply(q.s("pid"));
            if (x.likes.add(me.uid) && !x.authorid.equals(me.uid)) store.notify(x.authorid, "like", me.uid, x.tid, x.pid, me.username + " 赞了你的回复");
            return null;
        });
        r.put("/forum/thread/replyunlike", q -> {
            Reply x = store.reply(q.s("pid"));
            x.likes.remove(q.me().uid);
            return null;
        });
        r.put("/forum/thread/close", q -> {
            User me = q.me();
            Thread t = store.thread(q.s("tid"));
            if (!t.authorid.equals(me.uid) && !me.isWorker) throw fail("只有作者可以关闭帖子");
            t.closed = true;
            q.msg = "帖子已关闭";
            return null;
        });
        r.put("/forum/post/addstick", q -> stick(q, true));
        r.put("/forum/post/delstick", q -> stick(q, false));
        r.put("/forum/thread/share", q -> {
            Thread t = store.thread(q.s("tid"));
            t.shares++;
            return null;
        });
        r.put("/forum/thread/warn", q -> {
            User me = q.me();
            Thread t = store.thread(q.s("tid"));
            if (!me.isWorker) throw fail("没有权限");
            t.warned = true;
            store.notify(t.authorid, "system", me.uid, t.tid, "", "你的帖子被警告: " + q.s("reason", t.subject));
            q.msg = "已警告";
            return null;
        });
        r.put("/forum/thread/pushtorec", q -> {
            User me = q.me();
            Thread t = store.thread(q.s("tid"));
            if (!me.isWorker) throw fail("没有权限");
            t.recommended = true;
            store.notify(t.authorid, "system", me.uid, t.tid, "", "你的帖子被推荐到首页");
            q.msg = "已推荐";
            return null;
        });
        r.put("/forum/thread/delretweet", q -> {
            store.thread(q.any("tid", "id")).retweets.remove(q.me().uid);
            return null;
        });
        r.put("/forum/user/newthread", q -> userPosts(q, select(t -> t.authorid.equals(q.any("fuid", "uid")) && inMonth(q, t.dateline)), null));
        r.put("/forum/user/getretweetlistv2", q -> userPosts(q, select(t -> t.retweets.contains(q.any("fuid", "uid")) && inMonth(q, t.dateline)), null));
        r.put("/forum/user/replybyuid", q -> {
            List<Reply> mine = new ArrayList<>();
            for (int i = store.replies.size() - 1; i >= 0; i--) if (store.replies.get(i).authorid.equals(q.any("fuid", "uid")) && inMonth(q, store.replies.get(i).dateline)) mine.add(store.replies.get(i));
            return userPosts(q, null, mine);
        });
        r.put("/forum/tag/taglist", q -> tagThreads(q, q.any("tagname", "tag", "name"), ""));
        r.put("/forum/tag/topiclist", q -> tagThreads(q, "", q.any("id", "topicid")));
        r.put("/forum/tag/search", q -> {
            String kw = q.any("keyword", "keywords", "name", "tag", "query").toLowerCase();
            List<Object> tags = new ArrayList<>(), topics = new ArrayList<>();
            for (Store.Tag t : store.tags) if (t.name.toLowerCase().contains(kw)) tags.add(tagBean(t, false));
            for (Store.Tag t : store.topics) if (t.name.toLowerCase().contains(kw)) topics.add(tagBean(t, false));
            boolean exact = store.tagByName(kw) != null;
            // create: the name of a tag to make from the typed text, empty when it exists (CreateTagTopicActivity)
            return m("tag", names(tags), "topic", topics, "list", m("create", exact ? "" : kw, "tag", tags, "topic", topics));
        });
        r.put("/forum/tag/view", q -> {
            if (q.s("tid").isEmpty()) { // the post screens ask with the board (fid) alone: the tags and topics to offer
                List<Object> topics = new ArrayList<>();
                for (Store.Tag t : store.topics) topics.add(tagBean(t, false));
                List<String> tags = new ArrayList<>();
                for (Store.Tag t : store.tags) tags.add(t.name);
                return m("tag", tags, "topic", topics, "list", m("create", "", "tag", new ArrayList<>(), "topic", topics));
            }
            Thread t = store.thread(q.s("tid"));
            List<Object> tags = new ArrayList<>();
            for (String n : t.tags) tags.add(tagBean(store.tagByName(n), true));
            Store.Tag topic = store.topic(t.topicid);
            List<Object> topics = new ArrayList<>();
            if (topic != null) topics.add(tagBean(topic, true));
            return m("tag", t.tags, "topic", topics, "list", m("create", "0", "tag", tags, "topic", topics));
        });
        r.put("/forum/post/updatetags", q -> {
            User me = q.me();
            Thread t = store.thread(q.s("tid"));
            if (!t.authorid.equals(me.uid) && !me.isWorker) throw fail("只有作者可以修改标签");
            t.tags = tagsOf(q, me);
            if (!q.s("topicid").isEmpty()) t.topicid = q.s("topicid");
            q.msg = "标签已更新";
            return null;
        });
        r.put("/fun/thread/recommend", q -> fun(q, select(t -> t.isfun && t.recommended)));
        r.put("/fun/thread/new", q -> fun(q, select(t -> t.isfun)));
        r.put("/fun/thread/top", q -> fun(q, hot(select(t -> t.isfun))));
        r.put("/fun/recommend/index", q -> {
            User me = q.meOrNull();
            List<Object> users = new ArrayList<>(), topics = new ArrayList<>();
            for (User u : store.users) {
                if (u.cancelled || u == me) continue;
                users.add(m("uid", u.uid, "username", u.username, "avatar", u.avatar, "intro", u.bio, "des", u.groupname, "deyihao", dyh(u.uid),
                        "issubscribed", me != null && me.follows.contains(u.uid) ? "1" : "0", "jumpto", jump("user", "userCenter&uid=" + u.uid)));
            }
            for (Store.Tag t : store.topics) topics.add(m("title", t.name, "intro", t.intro, "img", t.pic, "jumpto", jump("topic", "topic&topicid=" + t.id)));
            return m("user", users, "topic", topics, "dyh", new ArrayList<>());
        });

        r.put("/discuz/attachment/upload", ForumApi::upload);
        r.put("/discuz/attachment/postimage", ForumApi::upload);
        r.put("/forum/thread/recupload", ForumApi::upload);
        r.put("/files", q -> {
            Upload f = store.uploads.get(q.path.replaceFirst("^/files/?", ""));
            if (f == null) throw new MivaraServer.ApiError(404, "文件不存在");
            return new Raw(f.type, f.data);
        });
        r.put("/discuz/report/abuse", q -> {
            User me = q.me();
            for (User w : store.users) {
                if (w.isWorker) store.notify(w.uid, "system", me.uid, q.s("tid"), q.s("pid"), "举报: " + q.any("reason", "message", "content"));
            }
            q.msg = "举报已提交";
            return null;
        });

        r.put("/search/suggest/index", q -> {
            List<Object> hot = new ArrayList<>();
            for (Thread t : hot(select(t -> true)).subList(0, Math.min(5, store.threads.size())))
                hot.add(m("name", t.subject, "pic", cover(t), "desc", intro(t), "jumpto", jump("thread", "postDetail&tid=" + t.tid)));
            return m("list", store.hotwords, "input", store.hotwords.isEmpty() ? new ArrayList<>() : store.hotwords.subList(0, 1), "hot", hot, "topics", topicBeans());
        });
        r.put("/search/suggest/fuzzy", q -> {
            String kw = q.any("keywords", "keyword", "query").toLowerCase();
            List<String> out = new ArrayList<>();
            for (Thread t : store.threads) if (!kw.isEmpty() && t.subject.toLowerCase().contains(kw) && out.size() < 10) out.add(t.subject);
            for (User u : store.users) if (!kw.isEmpty() && !u.cancelled && u.username.toLowerCase().contains(kw) && out.size() < 10) out.add(u.username);
            return m("list", out, "input", out);
        });
        r.put("/search/thread/query", ForumApi::searchThreads);
        r.put("/search/user/query", q -> {
            String kw = q.any("keywords", "query", "keyword").toLowerCase();
            if (kw.isEmpty()) throw fail("请输入关键词");
            User me = q.meOrNull();
            List<Object> list = new ArrayList<>();
            for (User u : store.users) {
                if (u.cancelled || !u.username.toLowerCase().contains(kw)) continue;
                list.add(m("uid", u.uid, "username", u.username, "avatar", u.avatar, "subscribed", me == null || !me.follows.contains(u.uid) ? "0" : u.follows.contains(me.uid) ? "2" : "1",
                        "is_deyihao", u.deyihao ? "1" : "0", "is_dyh", u.deyihao ? "1" : "0", "is_yitao", AccountApi.yitao(u.uid), "message", u.bio, "itemType", 2));
            }
            return paged(list, q, "total", String.valueOf(list.size()), "suggests", new ArrayList<>());
        });
    }

    // ---- threads as the feeds show them ----

    static List<Thread> select(Predicate<Thread> p) {
        List<Thread> out = new ArrayList<>();
        for (int i = store.threads.size() - 1; i >= 0; i--) if (p.test(store.threads.get(i))) out.add(store.threads.get(i));
        return out;
    }

    static List<Thread> threadsOf(String fid) {
        return select(t -> fid.isEmpty() || "0".equals(fid) || t.fid.equals(fid));
    }

    /** A board's threads, newest or hottest first, with the board's name. */
    static Map<String, Object> boardList(Req q, String fid, boolean hot) {
        Store.Board b = store.board(fid);
        List<Thread> ts = threadsOf(fid);
        return threadList(q, hot ? hot(ts) : ts, b == null ? "" : b.name);
    }

    static List<Thread> hot(List<Thread> ts) {
        ts.sort(Comparator.comparingLong((Thread t) -> t.views + 10L * (store.repliesOf(t.tid).size() + t.praise.size())).reversed());
        return ts;
    }

    static String name(String uid) {
        User u = store.user(uid);
        return u == null ? "" : u.username;
    }

    static String dyh(String uid) {
        User u = store.user(uid);
        return u != null && u.deyihao ? "1" : "0";
    }

    static String intro(Thread t) {
        String s = text(t.message);
        return s.length() > 60 ? s.substring(0, 60) : s;
    }

    /** A post's message as plain text (the fun feed's rows and a subject read it so; the body page renders the markup). */
    static String text(String message) {
        // the post's markup (PublishPresenter): <br>text</br>, [attach]aid[/attach], [media=..]id[/media], [good]id[/good], [hide]text[/hide]
        return message.replaceAll("\\[(attach|media[^\\]]*|good)].*?\\[/(attach|media|good)]", " ").replaceAll("<br\\s*/?>|</br>", " ")
                .replaceAll("<[^>]*>|\\[/?hide]", "").replaceAll("\\s+", " ").trim();
    }

    static String cover(Thread t) {
        return !t.cover.isEmpty() ? t.cover : t.images.isEmpty() ? "" : t.images.get(0);
    }

    /** One thread as model.HomeChildListBean reads it. */
    static Map<String, Object> listBean(Thread t, User me) {
        User a = store.user(t.authorid);
        Store.Board b = store.board(t.fid);
        Store.Tag topic = store.topic(t.topicid);
        return m("type", "0", "tid", t.tid, "fid", t.fid, "name", b == null ? "" : b.name, "authorid", t.authorid,
                "title", t.subject, "intro", intro(t), "avatar", a == null ? "" : a.avatar, "username", a == null ? "" : a.username,
                "moreimgs", t.images, "is_video", t.video.isEmpty() ? "0" : "1", "video_url", t.video, "video", t.video, "videocover", t.cover, "img", cover(t),
                "time", Store.date(t.dateline), "views", String.valueOf(t.views), "replies", String.valueOf(store.repliesOf(t.tid).size()),
                "likecount", t.praise.size(), "isliked", me != null && t.praise.contains(me.uid) ? "1" : "0", "tags", t.tags,
                "topicid", t.topicid, "topics", topic == null ? null : m("name", topic.name, "topicid", topic.id, "intro", topic.intro, "pic", topic.pic),
                "jumpto", jump("thread", "postDetail&tid=" + t.tid), "jumptype", t.video.isEmpty() ? 2 : 77, "jumpattr", t.tid, "deyihao", dyh(t.authorid), "ad", "0"); // 77: a video row
    }

    /** A page of threads as model.HomeChildBean: list, nextpage, the board's name and total. */
    static Map<String, Object> threadList(Req q, List<Thread> ts, String fname) {
        User me = q.meOrNull();
        List<Object> list = new ArrayList<>();
        for (Thread t : page(ts, q)) list.add(listBean(t, me));
        Map<String, Object> out = m("fname", fname == null ? "" : fname, "total", String.valueOf(ts.size()), "style", "1",
                "nexttime", ts.isEmpty() ? "" : String.valueOf(ts.get(ts.size() - 1).dateline), "nextpage", MivaraServer.nextpage(ts, q), "list", list);
        return out;
    }

    static Map<String, Object> topBean(Thread t, Req q) {
        return m("title", t.subject, "pic", cover(t), "is_ad", "0", "jumpto", jump("thread", "postDetail&tid=" + t.tid), "needcheck", "0", "tid", t.tid);
    }

    static List<Object> boardIcons() {
        List<Object> out = new ArrayList<>();
        for (Store.Board b : store.boards) out.add(m("name", b.name, "pic", b.pic, "is_ad", "0", "jumpto", jump("forum", "bkList&fid=" + b.fid)));
        return out;
    }

    static List<Object> recommendBeans(List<Thread> ts) {
        List<Object> out = new ArrayList<>();
        for (Thread t : ts) {
            User a = store.user(t.authorid);
            Store.Board b = store.board(t.fid);
            out.add(m("tid", t.tid, "fid", t.fid, "authorid", t.authorid, "uid", t.authorid, "username", a == null ? "" : a.username,
                    "uavatar", a == null ? "" : a.avatar, "title", t.subject, "intro", intro(t), "img", cover(t), "moreimgs", t.images,
                    "time", Store.date(t.dateline), "pubtime", Store.date(t.dateline), "fname", b == null ? "" : b.name,
                    "replies", String.valueOf(store.repliesOf(t.tid).size()), "jumpto", jump("thread", "postDetail&tid=" + t.tid), "ad", "0"));
        }
        return out;
    }

    static Map<String, Object> tagBean(Store.Tag t, boolean forThread) {
        if (t == null) return m("id", "", "name", "", "join_num", "0");
        long n = store.threads.stream().filter(x -> x.tags.contains(t.name) || x.topicid.equals(t.id)).count();
        return m("id", t.id, "name", t.name, "join_num", String.valueOf(n), "isCreat", false);
    }

    static List<Object> tagBeans() {
        List<Object> out = new ArrayList<>();
        for (Store.Tag t : store.tags) out.add(m("name", t.name, "num", tagBean(t, false).get("join_num"), "intro", t.intro, "pic", t.pic, "topicid", t.id));
        return out;
    }

    static List<Object> topicBeans() {
        List<Object> out = new ArrayList<>();
        for (Store.Tag t : store.topics) out.add(m("id", t.id, "name", t.name, "topicid", t.id, "intro", t.intro, "pic", t.pic,
                "num", tagBean(t, false).get("join_num"), "post_num", tagBean(t, false).get("join_num"), "join_num", tagBean(t, false).get("join_num"), "is_hot", "1"));
        return out;
    }

    static List<String> names(List<Object> beans) {
        List<String> out = new ArrayList<>();
        for (Object o : beans) out.add(String.valueOf(((Map<?, ?>) o).get("name")));
        return out;
    }

    /** The thread's tags from the request; a tag not known yet is created. */
    static List<String> tagsOf(Req q, User me) {
        List<String> out = new ArrayList<>();
        for (String n : q.list("tags")) {
            if (n.isEmpty() || out.contains(n)) continue;
            if (store.tagByName(n) == null) {
                Store.Tag t = new Store.Tag();
                t.id = store.nextId();
                t.name = n;
                t.creator = me.uid;
                t.created = Store.now();
                store.tags.add(t);
            }
            out.add(n);
        }
        return out;
    }

    // ---- post, reply and read ----

    static Object post(Req q) {
        User me = q.me();
        String subject = q.s("subject").trim();
        String message = q.s("message").trim();
        if (subject.isEmpty() && message.isEmpty()) throw fail("标题和内容不能都为空");
        String fid = q.s("fid");
        if (!fid.isEmpty() && !"0".equals(fid) && store.board(fid) == null) throw fail("版块不存在");
        Thread t = new Thread();
        t.tid = store.nextId();
        t.fid = fid.isEmpty() ? store.boards.get(0).fid : fid;
        t.authorid = me.uid;
        String text = text(message);
        t.subject = subject.isEmpty() ? (text.length() > 20 ? text.substring(0, 20) : text) : subject;
        t.message = message;
        t.dateline = Store.now();
        t.address = "1".equals(q.s("posdisplay")) ? q.s("address") : "";
        t.topicid = q.s("topicid");
        t.shopid = q.s("shopid"); // the shop linked (关联意淘), "0" for none
        t.tags = tagsOf(q, me);
        t.cover = urlOf(q.s("cover_pic"));
        for (String aid : q.list("aids")) if (store.uploads.containsKey(aid)) t.images.add(urlOf(aid));
        t.isfun = "1".equals(q.s("isfun")) || store.board(t.fid).fun;
        java.util.regex.Matcher mk = java.util.regex.Pattern.compile("\\[(attach|good|media[^\\]]*)](.*?)\\[/").matcher(message);
        while (mk.find()) {
            if (mk.group(1).equals("attach") && store.uploads.containsKey(mk.group(2)) && !t.images.contains(fileUrl(mk.group(2)))) t.images.add(fileUrl(mk.group(2)));
            if (mk.group(1).equals("good")) t.goods.add(mk.group(2));
            if (mk.group(1).startsWith("media")) t.video = urlOf(mk.group(2));
        }
        if (!t.video.isEmpty() && cover(t).isEmpty()) t.cover = fileUrl("share.png"); // a video's rows show its cover
        store.threads.add(t);
        for (String uid : q.list("atuid")) store.notify(uid, "system", me.uid, t.tid, "", me.username + " @了你: " + t.subject);
        q.msg = "发布成功";
        return m("title", t.subject, "pic", cover(t), "jumpto", jump("thread", "postDetail&tid=" + t.tid), "needcheck", "0", "tid", t.tid, "is_ad", "0");
    }

    static String urlOf(String aidOrUrl) {
        return store.uploads.containsKey(aidOrUrl) ? fileUrl(aidOrUrl) : aidOrUrl;
    }

    static String base = "";

    static String fileUrl(String aid) {
        return base + "/files/" + aid;
    }

    /** A picture the app shares (ShareHelper downloads it first and shares nothing without it): for none, the seed upload share.png. */
    static String sharePic(String url) {
        return url.isEmpty() ? fileUrl("share.png") : url;
    }

    static Object reply(Req q) {
        User me = q.me();
        Thread t = store.thread(q.s("tid"));
        if (t.closed) throw fail("帖子已关闭, 不能回复");
        if (store.mustUser(t.authorid).blacklist.contains(me.uid)) throw fail("对方已将你拉黑");
        String message = q.s("message").trim();
        List<String> images = new ArrayList<>();
        for (String aid : q.list("aids")) if (store.uploads.containsKey(aid)) images.add(fileUrl(aid));
        if (message.isEmpty() && images.isEmpty()) throw fail("回复内容不能为空");
        Reply x = new Reply();
        x.pid = store.nextId();
        x.tid = t.tid;
        x.authorid = me.uid;
        x.message = message;
        x.rpid = q.s("rpid");
        x.images = images;
        x.dateline = Store.now();
        x.address = "1".equals(q.s("posdisplay")) ? q.s("address") : "";
        store.replies.add(x);
        if (!t.authorid.equals(me.uid)) store.notify(t.authorid, "reply", me.uid, t.tid, x.pid, message);
        if (!x.rpid.isEmpty()) {
            for (Reply p : store.replies) if (p.pid.equals(x.rpid) && !p.authorid.equals(me.uid) && !p.authorid.equals(t.authorid)) store.notify(p.authorid, "reply", me.uid, t.tid, x.pid, message);
        }
        q.msg = "回复成功";
        return m("tid", t.tid, "pid", x.pid, "credits", "1", "rewardcredits", "0", "newgroup", "",
                "echo", m("message", messageBean(x), "isauthor", t.authorid.equals(me.uid) ? "1" : "0", "usergroup", me.groupname, "liked", "0",
                        "likenum", "0", "authorid", me.uid, "username", me.username, "avatar", me.avatar, "dateline", String.valueOf(x.dateline), "pid", x.pid));
    }

    /** A reply's body as model.MessageBean: the quoted reply (empty when none), then its text (type 1) and images (type 2). */
    static Map<String, Object> messageBean(Reply x) {
        List<Object> list = new ArrayList<>();
        list.add(m("type", "1", "text", x.message, "pid", x.pid, "tid", x.tid));
        for (String img : x.images) list.add(m("type", "2", "img", img, "url", img, "width", "0", "height", "0", "pid", x.pid, "tid", x.tid));
        Map<String, Object> out = m("list", list, "quote", m(), "reply", m());
        for (Reply p : store.replies) {
            if (p.pid.equals(x.rpid)) {
                out.put("quote", m("pid", p.pid, "tid", p.tid, "text", p.message, "type", "text", "quote", p.message, "quoteuser", name(p.authorid), "quotetime", String.valueOf(p.dateline)));
                out.put("reply", m("username", name(p.authorid), "tid", p.tid, "pid", p.pid, "text", p.message, "type", "text"));
            }
        }
        return out;
    }

    /** A thread with a page of its replies (model.PostDetailModel); with format=app65html its body as a web page. Datelines go in unix seconds: the post detail formats them. */
    static Object view(Req q) {
        Thread t = store.thread(q.s("tid"));
        if (q.s("format").contains("html")) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(t.subject) + "</title></head><body><h1>" + esc(t.subject)
                    + "</h1><div>" + html(t.message) + "</div>";
            if (!t.message.contains("[attach]")) for (String img : t.images) html += "<p><img src=\"" + esc(img) + "\" style=\"max-width:100%\"></p>";
            // the shop linked (关联意淘), as the app's link to it (DeyiWebView hands deyiapp://open links to IntentUtils)
            for (Store.Shop s : store.shops) if (s.shop_id.equals(t.shopid)) html += "<p><a href=\"deyiapp://open?page=merchantsShop&id=" + s.shop_id + "\">" + esc(s.name) + "</a></p>";
            // once loaded, the page tells the app its height (the body with its margins) in CSS px (PostDeatailFragment's onloadheight sizes the body row by it)
            html += "<script>window.onload = function () { if (window.deyi) deyi.onloadheight(String(document.documentElement.offsetHeight)); };</script>";
            return new Raw("text/html; charset=utf-8", (html + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
        User me = q.meOrNull();
        t.views++;
        if (me != null) {
            me.history.remove(t.tid);
            me.history.add(0, t.tid);
        }
        User a = store.user(t.authorid);
        Store.Tag topic = store.topic(t.topicid);
        List<Reply> all = store.repliesOf(t.tid);
        if ("1".equals(q.s("ordertype")) || "desc".equals(q.s("order"))) java.util.Collections.reverse(all);
        List<Object> replies = new ArrayList<>(), sticks = new ArrayList<>();
        for (Reply x : all) {
            int floor = store.repliesOf(t.tid).indexOf(x) + 2;
            Map<String, Object> rb = m("pid", x.pid, "authorid", x.authorid, "authorname", name(x.authorid), "avatar", avatar(x.authorid),
                    "groupname", group(x.authorid), "dateline", String.valueOf(x.dateline), "time", String.valueOf(x.dateline), "message", messageBean(x),
                    "isfirst", "0", "floor", String.valueOf(floor), "position", String.valueOf(floor), "liked", me != null && x.likes.contains(me.uid) ? "1" : "0",
                    "likenum", String.valueOf(x.likes.size()), "stick", t.sticks.contains(x.pid) ? "1" : "0", "isauthor", x.authorid.equals(t.authorid) ? "1" : "0", "iswarn", "0");
            replies.add(rb);
            if (t.sticks.contains(x.pid)) sticks.add(m("pid", x.pid, "tid", t.tid, "authorid", x.authorid, "author", name(x.authorid), "avatar", avatar(x.authorid),
                    "dateline", String.valueOf(x.dateline), "grouptitle", group(x.authorid), "message", x.message, "isauthor", rb.get("isauthor"),
                    "likenum", rb.get("likenum"), "liked", rb.get("liked"), "position", rb.get("position")));
        }
        List<Object> rec = new ArrayList<>();
        for (Thread o : select(o -> o.fid.equals(t.fid) && o != t)) {
            if (rec.size() < 3) rec.add(m("tid", o.tid, "title", o.subject, "replies", String.valueOf(store.repliesOf(o.tid).size()), "views", String.valueOf(o.views), "cover", cover(o)));
        }
        Map<String, Object> thread = m("tid", t.tid, "pid", t.tid, "fid", t.fid, "title", t.subject, "author", a == null ? "" : a.username, "authorid", t.authorid,
                "currentAuthorid", t.authorid, "avatar", a == null ? "" : a.avatar, "dateline", String.valueOf(t.dateline), "views", String.valueOf(t.views),
                "replies", String.valueOf(all.size()), "isfavorited", me != null && me.favThreads.contains(t.tid) ? "1" : "0", "isfun", t.isfun ? "1" : "0",
                "ismoderator", me != null && me.isWorker ? "1" : "0", "iswarn", t.warned ? "1" : "0", "ispraised", me != null && t.praise.contains(me.uid) ? "1" : "0",
                "praisecnt", String.valueOf(t.praise.size()), "praiselist", praiseNames(t), "shareimage", sharePic(cover(t)), "shareurl", q.base + "/forum/thread/view?tid=" + t.tid + "&format=app65html",
                "deyihao", dyh(t.authorid), "dyhcover", a != null && a.deyihao ? sharePic(cover(t)) : null,
                "dyhentrance", a != null && a.deyihao ? m("img", sharePic(cover(t)), "jumpto", jump("user", "userCenter&uid=" + a.uid)) : null, // the card's banner: opens the 乐享号's own page
                "dyhinfo", a != null && a.deyihao ? m("bio", a.bio, "tags", new ArrayList<>()) : null, "topicid", t.topicid, "topicname", topic == null ? "" : topic.name, "pics", t.images, "tags", t.tags,
                "firstFloor", m("location", t.address, "usergroup", a == null ? "" : a.groupname, "issubscribed", me != null && me.follows.contains(t.authorid) ? "1" : "0"));
        return m("thread", thread, "curpage", q.page(), "totalfloor", all.size() + 1, "nextpage", MivaraServer.nextpage(replies, q),
                "replylist", page(replies, q), "replysticklist", sticks, "recommend", rec);
    }

    /** The post's markup as HTML: attached images shown, goods named with their price. */
    static String html(String message) {
        StringBuffer out = new StringBuffer();
        java.util.regex.Matcher mk = java.util.regex.Pattern.compile("\\[(attach|good|media[^\\]]*)](.*?)\\[/(attach|good|media)]").matcher(message);
        while (mk.find()) {
            String rep = "";
            if (mk.group(1).equals("attach")) rep = "<img src=\"" + urlOf(mk.group(2)) + "\" style=\"max-width:100%\">";
            for (Store.Goods g : store.goods) if (mk.group(1).equals("good") && g.id.equals(mk.group(2))) rep = "<p>" + esc(g.name) + " ¥" + g.price + "</p>";
            if (mk.group(1).startsWith("media")) rep = "<video src=\"" + urlOf(mk.group(2)) + "\" controls style=\"max-width:100%\"></video>";
            mk.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(rep));
        }
        mk.appendTail(out);
        return out.toString().replace("</br>", "").replaceAll("\\[/?hide]", "").replace("\n", "<br>");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String avatar(String uid) {
        User u = store.user(uid);
        return u == null ? "" : u.avatar;
    }

    static String group(String uid) {
        User u = store.user(uid);
        return u == null ? "" : u.groupname;
    }

    static List<String> praiseNames(Thread t) {
        List<String> out = new ArrayList<>();
        for (String uid : t.praise) out.add(name(uid));
        return out;
    }

    static Object stick(Req q, boolean on) {
        User me = q.me();
        Thread t = store.thread(q.s("tid"));
        if (!t.authorid.equals(me.uid) && !me.isWorker) throw fail("只有作者可以置顶回复");
        Reply x = store.reply(q.s("pid"));
        if (!x.tid.equals(t.tid)) throw fail("回复不属于该帖");
        if (on) t.sticks.add(x.pid);
        else t.sticks.remove(x.pid);
        return null;
    }

    /** Whether a dateline falls in the year and month ("mouth") the request filters on, if it does. */
    static boolean inMonth(Req q, long dateline) {
        String d = Store.date(dateline);
        // the app sends "0" for no year or month
        return (q.i("year", 0) == 0 || d.startsWith(q.s("year"))) && (q.i("mouth", 0) == 0 || Integer.parseInt(d.substring(5, 7)) == q.i("mouth", 0));
    }

    /** A user's threads or replies as model.PostChooseTimeBean: each entry's year and month, its post under "list" (dateline in seconds, as the adapters format it). */
    static Object userPosts(Req q, List<Thread> ts, List<Reply> rs) {
        List<Object> list = new ArrayList<>();
        if (ts != null) {
            for (Thread t : ts) {
                list.add(dated(m("tid", t.tid, "id", t.tid, "uid", t.authorid, "username", name(t.authorid), "avatar", avatar(t.authorid), "subject", t.subject,
                        "message", intro(t), "intro", intro(t), "dateline", String.valueOf(t.dateline), "newtime", Store.date(t.dateline),
                        "replies", String.valueOf(store.repliesOf(t.tid).size()), "views", String.valueOf(t.views), "isfun", t.isfun ? "1" : "0",
                        "img", cover(t), "images", t.images, "isvideo", t.video.isEmpty() ? "0" : "1", "video_url", t.video,
                        "mMonth", Store.date(t.dateline).substring(5, 7), "year", Store.date(t.dateline).substring(0, 4))));
            }
        } else {
            for (Reply x : rs) {
                Thread t = store.thread(x.tid);
                list.add(dated(m("tid", x.tid, "pid", x.pid, "id", x.pid, "uid", x.authorid, "username", name(x.authorid), "avatar", avatar(x.authorid),
                        "subject", t.subject, "message", x.message, "dateline", String.valueOf(x.dateline), "newtime", Store.date(x.dateline),
                        "replies", String.valueOf(store.repliesOf(t.tid).size()), "views", String.valueOf(t.views), "img", cover(t), "images", x.images,
                        "isvideo", t.video.isEmpty() ? "0" : "1", "video_url", t.video, "mMonth", Store.date(x.dateline).substring(5, 7), "year", Store.date(x.dateline).substring(0, 4))));
            }
        }
        return paged(list, q);
    }

    static Map<String, Object> dated(Map<String, Object> post) {
        return m("year", post.get("year"), "mMonth", post.get("mMonth"), "list", post);
    }

    /** The threads of a tag or a topic (model.HotTopicModel). */
    static Object tagThreads(Req q, String tag, String topicid) {
        Store.Tag topic = store.topic(topicid);
        List<Thread> ts = select(t -> !tag.isEmpty() ? t.tags.contains(tag) : !topicid.isEmpty() && t.topicid.equals(topicid));
        List<Object> list = new ArrayList<>();
        for (Thread t : ts) {
            list.add(m("tid", t.tid, "uid", t.authorid, "authorid", t.authorid, "author", name(t.authorid), "username", name(t.authorid),
                    "avatar", avatar(t.authorid), "subject", t.subject, "shortmsg", intro(t), "img", t.images, "images", t.images,
                    "views", String.valueOf(t.views), "replies", String.valueOf(store.repliesOf(t.tid).size()), "dateline", Store.date(t.dateline),
                    "time", Store.date(t.dateline), "is_video", t.video.isEmpty() ? "0" : "1", "video_url", t.video, "isfun", t.isfun ? "1" : "0",
                    "jump", jump("thread", "postDetail&tid=" + t.tid)));
        }
        Store.Tag tg = store.tagByName(tag);
        return paged(list, q, "status", "1", "tagname", tag, "topicname", topic == null ? "" : topic.name, "topic_tid", topic == null ? "" : topic.tid,
                "topic_intro", topic != null ? topic.intro : tg != null ? tg.intro : "", "topic_pic", topic != null ? topic.pic : tg != null ? tg.pic : "",
                "topic_fid", "", "topic_typeid", "", "total", String.valueOf(ts.size()), "joinnum", String.valueOf(ts.stream().map(t -> t.authorid).distinct().count()));
    }

    static Object fun(Req q, List<Thread> ts) {
        User me = q.meOrNull();
        List<Object> list = new ArrayList<>();
        for (Thread t : page(ts, q)) {
            List<Object> rl = new ArrayList<>(), pu = new ArrayList<>();
            for (Reply x : store.repliesOf(t.tid)) if (rl.size() < 3) rl.add(m("uid", x.authorid, "username", name(x.authorid), "message", x.message, "avatar", avatar(x.authorid)));
            for (String uid : t.praise) pu.add(m("uid", uid, "username", name(uid), "avatar", avatar(uid)));
            // type 0: a thread row (FunAdapter draws types 1 and 2 as tag and topic cards); dateline in unix seconds
            list.add(m("type", 0, "tid", t.tid, "uid", t.authorid, "username", name(t.authorid), "avatar", avatar(t.authorid), "subject", t.subject,
                    "intro", intro(t), "message", text(t.message), "image", cover(t), "images", t.images, "replies", store.repliesOf(t.tid).size(), "grouptitle", group(t.authorid),
                    "praisecount", t.praise.size(), "views", String.valueOf(t.views), "dateline", String.valueOf(t.dateline), "time", String.valueOf(t.dateline),
                    "video", t.video.isEmpty() ? "0" : "1", "videourl", t.video, "ispraised", me != null && t.praise.contains(me.uid) ? "1" : "0",
                    "issubscribed", me != null && me.follows.contains(t.authorid) ? "1" : "0", "topicid", t.topicid, "replylist", rl, "praiseusers", pu));
        }
        return m("list", list, "nextpage", MivaraServer.nextpage(ts, q), "nexttime", "", "banner", new ArrayList<>());
    }

    static Object upload(Req q) {
        q.me();
        if (q.files.isEmpty()) throw fail("没有收到文件");
        List<String> aids = new ArrayList<>();
        Map<String, Object> last = null;
        for (Upload f : q.files) {
            last = saveUpload(q, f);
            aids.add(last.get("aid").toString());
        }
        q.msg = "上传成功";
        return m("aid", aids, "url", last.get("url"), "id", aids.get(0), "success", "ok");
    }

    /** Keeps an uploaded file; it is served back at /files/aid (a path: the app's image URLs add a query of their own). */
    static Map<String, Object> saveUpload(Req q, Upload f) {
        base = q.base;
        String aid = store.nextId();
        store.uploads.put(aid, f);
        return m("aid", aid, "url", fileUrl(aid));
    }

    // ---- search ----

    static Object searchThreads(Req q) {
        String kw = q.any("keywords", "query", "keyword").toLowerCase();
        if (kw.isEmpty()) throw fail("请输入关键词");
        String fid = q.s("fid");
        int range = q.i("range", 0);
        long since = range > 0 ? Store.now() - range * 86400L : 0;
        Predicate<Thread> hit = t -> (t.subject.toLowerCase().contains(kw) || t.message.toLowerCase().contains(kw) || t.tags.contains(kw)) && t.dateline >= since;
        List<Thread> ts = select(t -> hit.test(t) && (fid.isEmpty() || "0".equals(fid) || t.fid.equals(fid)));
        if ("views".equals(q.s("orderby")) || "hot".equals(q.s("orderby"))) hot(ts);
        List<Object> list = new ArrayList<>();
        for (Thread t : ts) {
            Store.Board b = store.board(t.fid);
            list.add(m("tid", t.tid, "title", t.subject, "message", intro(t), "fid", t.fid, "fname", b == null ? "" : b.name, "uid", t.authorid,
                    "username", name(t.authorid), "avatar", avatar(t.authorid), "dateline", String.valueOf(t.dateline), "replies", String.valueOf(store.repliesOf(t.tid).size()),
                    "views", String.valueOf(t.views), "is_dyh", dyh(t.authorid), "is_deyihao", dyh(t.authorid), "is_yitao", AccountApi.yitao(t.authorid), "itemType", 0)); // ThreadPostAdapter.TYPE_POST
        }
        List<Object> boards = new ArrayList<>();
        for (Store.Board b : store.boards) {
            long n = store.threads.stream().filter(t -> t.fid.equals(b.fid) && hit.test(t)).count();
            if (n > 0) boards.add(m("fid", b.fid, "name", b.name, "counts", String.valueOf(n)));
        }
        List<Object> shops = new ArrayList<>(); // the first page's shop cards (SearchThreadPostFragment), as the shop's page gives them
        for (Store.Shop s : store.shops) if (q.page() == 1 && s.name.toLowerCase().contains(kw)) shops.add(m("shop_id", s.shop_id, "name", s.name, "logo", sharePic(s.logo), "level", s.level));
        return paged(list, q, "total", String.valueOf(ts.size()), "suggests", new ArrayList<>(), "shop_list", shops, "boardfilter", boards,
                "sortfilter", AccountApi.list(m("orderby", "dateline", "name", "最新发布"), m("orderby", "views", "name", "最多浏览")),
                "rangefilter", AccountApi.list(m("name", "全部时间", "offset", "0"), m("name", "一周内", "offset", "7"), m("name", "一月内", "offset", "30")));
    }
}
