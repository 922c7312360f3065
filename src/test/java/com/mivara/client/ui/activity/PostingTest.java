package com.mivara.client.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.mivara.client.R;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.ProgressHandler;
import com.mivara.client.dialog.CreatePostDialog;
import com.mivara.client.i.account.AccountFlowTest;
import com.mivara.client.manager.NavCache;
import com.mivara.client.model.DraftBean;
import com.mivara.client.model.EditData;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.model.PostDetailModel;
import com.mivara.client.ui.adapter.CreateFastPostAdapter;
import com.mivara.client.ui.fragment.FunFragment;
import com.mivara.client.ui.fragment.VideoFragment;
import com.mivara.client.ui.widget.RichTextEditor;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.NullSafeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.mivara.client.i.account.AccountFlowTest.logIn;
import static com.mivara.client.ui.activity.MessageCentreTest.texts;
import static com.mivara.client.ui.activity.MyOrdersTest.press;
import static com.mivara.client.ui.activity.MyOrdersTest.shows;
import static com.mivara.client.ui.activity.MyOrdersTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posting as 阿木 on the post screens the app opens: quick post, full post with a board picked, the draft box, a tag, @ a user,
 * pictures, a 凑热闹 post, videos of one's own (凑热闹 and the full editor); replying to a thread. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PostingTest {

    @Before
    public void startServer() throws Exception {
        new AccountFlowTest().startServer();
        logIn("阿木", "amu12345");
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // the home screen caches the boards of its tabs (HomeFragment, /app/indexv2/gettopnav); the post screens read them
        NavCache.getInstance().clearNavs();
        for (HomeTopBean.NavBean nav : ApiManager.getInstance().getHomeTopCache().blockingFirst().getData().nav) NavCache.getInstance().saveNav(nav);
    }

    @After
    public void stopServer() {
        ProgressHandler.dialog = null;
        new AccountFlowTest().stopServer();
    }

    /** The post screen as the publish dialog opens it (CreatePostDialog: 发帖子 on the given home tab), with a title and text typed. */
    static FastPostActivity fastPost(String tab, String title, String text) {
        FastPostActivity screen = Robolectric.buildActivity(FastPostActivity.class,
                FastPostActivity.newPostIntent(RuntimeEnvironment.getApplication(), new DraftBean(tab, null, "3", "0"), true)).setup().get();
        ((EditText) screen.findViewById(R.id.title)).setText(title);
        ((EditText) screen.findViewById(R.id.content)).setText(text);
        return screen;
    }

    /** The publish dialog (MainActivity's publishButton: CreatePostDialog on the home tab shown) with the row of the given id tapped. */
    static Activity publish(String tab, int row) {
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CreatePostDialog dialog = new CreatePostDialog(home, tab);
        dialog.show();
        dialog.findViewById(row).performClick();
        return home;
    }

    /** The activity the screen started, started in turn. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, sent(intent)).setup().get();
    }

    /** The intent as another activity gets it: through a parcel, so its extras are copies (Robolectric hands on the same objects). */
    public static Intent sent(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(p);
    }

    /** Taps the view showing the text (or the row holding it). */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().contains(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Laid out, the view lies whole on the screen, not empty. */
    static boolean onScreen(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Rect r = new Rect();
        return v.isShown() && v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    /** Where the view lies in its window. */
    static Rect at(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
    }

    /** The view drawn on top at the middle of under (at each level, the last shown child holding the point) is over or lies in it. */
    static boolean covers(View over, View under) {
        int x = at(under).centerX(), y = at(under).centerY();
        View top = null;
        for (View hit = under.getRootView(); hit != null; ) {
            top = hit;
            hit = null;
            for (int i = top instanceof ViewGroup ? ((ViewGroup) top).getChildCount() - 1 : -1; i >= 0 && hit == null; i--) {
                View child = ((ViewGroup) top).getChildAt(i);
                if (child.isShown() && at(child).contains(x, y)) hit = child;
            }
        }
        while (top != over && top.getParent() instanceof View) top = (View) top.getParent();
        return top == over;
    }

    /** The post's body on its page: the page the server renders for the page's web view, fetched as the engine does. */
    static String body(WebBrowserActivity thread) throws Exception {
        WebView[] body = new WebView[1];
        until(() -> (body[0] = VideoPlayListActivityTest.find(thread.getWindow().getDecorView(), WebView.class)) != null && shadowOf(body[0]).getLastLoadedUrl() != null);
        Uri page = Uri.parse(shadowOf(body[0]).getLastLoadedUrl());
        try (InputStream in = new URL(System.getProperty("mivara.server") + page.getEncodedPath() + "?" + page.getEncodedQuery()).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** The thread the publish opened (WebBrowserActivity with its tid), as the server now holds it. */
    static PostDetailModel.ThreadBean posted(Activity screen) throws InterruptedException {
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        NullSafeMap q = new NullSafeMap();
        q.put("tid", shadowOf(screen).getNextStartedActivity().getStringExtra("tid"));
        return ApiManager.getInstance().getPostDetail(q).blockingFirst().getData().thread;
    }

    @Test
    public void theTitleBarsPublishPostsTheThreadInTheHomeTabsBoard() throws Exception {
        FastPostActivity screen = fastPost("本地生活", "河边夜市开张", "周五晚上河边有夜市");
        screen.findViewById(R.id.btn_close).performClick(); // 发送
        PostDetailModel.ThreadBean t = posted(screen);
        assertEquals("河边夜市开张 2", t.title + " " + t.fid);
    }

    @Test
    public void theFullPostAsksForABoardThenPostsInIt() throws Exception {
        FastPostActivity fast = fastPost(null, "旧书转让", "一箱小学课本");
        fast.findViewById(R.id.tv_full_post).performClick(); // 全文
        CompletePostActivity full = next(fast, CompletePostActivity.class);
        for (int tool : new int[]{R.id.face_add_topic, R.id.iv_photo, R.id.iv_video}) { // the editor's tools show their pictures
            assertTrue(((ImageView) full.findViewById(tool)).getDrawable() != null);
        }
        full.findViewById(R.id.btn_close).performClick(); // no board yet: the board picker opens
        Intent pick = shadowOf(full).peekNextStartedActivity();
        EditMyBkActivity boards = next(full, EditMyBkActivity.class);
        until(() -> shows(boards, "二手市场"));
        tap(boards.getWindow().getDecorView(), "二手市场");
        shadowOf(full).receiveResult(pick, Activity.RESULT_OK, sent(shadowOf(boards).getResultIntent()));
        full.findViewById(R.id.btn_close).performClick();
        PostDetailModel.ThreadBean t = posted(full);
        assertEquals("旧书转让 3", t.title + " " + t.fid);
    }

    @Test
    public void leavingThePostScreenKeepsADraftThatTheDraftBoxReopens() throws Exception {
        FastPostActivity screen = fastPost("本地生活", "周末去爬山", "");
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick(); // 要保存到草稿箱吗？
        until(screen::isFinishing);
        FastPostActivity again = fastPost("本地生活", "", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick(); // 您的草稿箱有数据
        DraftActivity drafts = next(again, DraftActivity.class);
        until(() -> shows(drafts, "周末去爬山"));
        press(find(drafts.getWindow().getDecorView(), "周末去爬山"), Duration.ZERO);
        FastPostActivity restored = next(drafts, FastPostActivity.class);
        assertEquals("周末去爬山", ((EditText) restored.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aTagAddedOnTheTagScreenGoesWithThePost() throws Exception {
        FastPostActivity screen = fastPost("本地生活", "河边夜市开张", "周五晚上河边有夜市");
        tap(screen.getWindow().getDecorView(), screen.getString(R.string.topic_and_tag));
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        CreateTagTopicActivity tags = next(screen, CreateTagTopicActivity.class);
        assertFalse(texts(tags.getWindow().getDecorView()).contains("重新加载")); // no error: no reload button
        EditText search = tags.findViewById(R.id.search);
        search.setText("夜市");
        until(() -> find(tags.getWindow().getDecorView(), "夜市") != null);
        View results = (View) MessageCentreTest.row(tags.getWindow().getDecorView(), "夜市").getParent(), clear = tags.findViewById(R.id.delete);
        assertTrue(onScreen(search) && at(search).bottom <= at(results).top); // the search field first, its results under it
        assertTrue(((ImageView) clear).getDrawable() != null && at(clear).left >= at(search).right && at(search).contains(at(search).centerX(), at(clear).centerY())); // its clear beside it
        assertTrue(covers(results, tags.findViewById(R.id.recycleView))); // the results alone, over the tags
        tap(tags.getWindow().getDecorView(), "夜市"); // the search's row: make the tag 夜市
        search.setText("老街"); // two rows: make the tag 老街, and the topic 寻味老街
        until(() -> find(results, "寻味老街") != null);
        View made = ((ViewGroup) results).getChildAt(0), topic = ((ViewGroup) results).getChildAt(1), word = made.findViewById(R.id.create_tag);
        assertTrue(onScreen(topic) && at(topic).top >= at(made).bottom); // one under another
        assertTrue(((TextView) word).getText().toString().equals(tags.getString(R.string.label_create_tag)) && at(word).right <= at(made.findViewById(R.id.tag)).left); // 创建标签 before 老街
        assertTrue(((ImageView) topic.findViewById(R.id.iv)).getDrawable() != null); // the topic's picture
        until(() -> tags.findViewById(R.id.delete).hasOnClickListeners()); // bound at the next frame
        tags.findViewById(R.id.delete).performClick(); // the clear icon empties the search
        assertEquals("", search.getText().toString());
        tap(tags.findViewById(R.id.recycleView), "遛娃指南"); // and a topic
        tags.findViewById(R.id.btn_close).performClick(); // 完成
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, sent(shadowOf(tags).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the editor's row laid out
        ViewGroup chips = (ViewGroup) MessageCentreTest.row(screen.getWindow().getDecorView(), "夜市").getParent();
        assertEquals("夜市|# 遛娃指南|", MessageCentreTest.texts(chips));
        Rect first = at(chips.getChildAt(0)), second = at(chips.getChildAt(1));
        assertTrue(first + " " + second, onScreen(chips.getChildAt(0)) && onScreen(chips.getChildAt(1)) && second.left >= first.right && second.top == first.top); // side by side on the screen
        screen.findViewById(R.id.btn_close).performClick();
        assertEquals("[夜市]", posted(screen).tags.toString());
    }

    @Test
    public void thePublishDialogsRowsShowTheirWordsAndOpenTheirPostScreens() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CreatePostDialog publish = new CreatePostDialog(home, "本地生活"); // MainActivity's publish on the home tab
        publish.show();
        View sheet = publish.getWindow().getDecorView();
        until(() -> MessageCentreTest.texts(sheet).equals("发帖子|凑热闹|找房子|免费送|找工作|招人|")); // the rows come in one by one
        tap(sheet, "找房子");
        Intent post = shadowOf(home).getNextStartedActivity();
        assertEquals(FastPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("914", ((DraftBean) post.getSerializableExtra("darf_data")).fid);
    }

    @Test
    public void postsFromTheFeaturedTabAndAPublishRowShowOnTheirBoards() throws Exception {
        FastPostActivity featured = next(publish("精选", R.id.create_ftz), FastPostActivity.class);
        FastPostActivity home = next(publish("0", R.id.create_find_home), FastPostActivity.class); // 找房子
        String[][] posts = {{"河边夜市开张", "25"}, {"学校旁两室出租", "914"}};
        FastPostActivity[] screens = {featured, home};
        for (int i = 0; i < 2; i++) {
            ((EditText) screens[i].findViewById(R.id.title)).setText(posts[i][0]);
            ((EditText) screens[i].findViewById(R.id.content)).setText("详情见内容");
            screens[i].findViewById(R.id.btn_close).performClick(); // 发送
            posted(screens[i]);
            BkListActivity board = Robolectric.buildActivity(BkListActivity.class,
                    IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=bkList&fid=" + posts[i][1])).setup().get();
            until(() -> shows(board, posts[0][0]) || shows(board, posts[1][0]));
            assertTrue(shows(board, posts[i][0]));
        }
    }

    @Test
    public void twoPicturesPickedOnThePostScreenLieSideBySideAndTheFirstsMarkTakesItOffBeforeSending() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaJobsTest.Gallery.class, MediaStore.AUTHORITY);
        MediaJobsTest.photo(app, "sunset.jpg", 1000);
        MediaJobsTest.photo(app, "river.jpg", 2000);
        FastPostActivity screen = fastPost("本地生活", "河边夜市开张", "周五晚上河边有夜市");
        assertTrue(onScreen(screen.findViewById(R.id.pic_add)) && screen.findViewById(R.id.pic_add).getBackground() != null); // its picture shows
        screen.findViewById(R.id.pic_add).performClick();
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        JoinFunActivity picker = next(screen, JoinFunActivity.class);
        assertNull(shadowOf(screen).getNextStartedActivity()); // one picker
        until(() -> !picker.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView grid = picker.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        until(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).findViewById(R.id.num).performClick();
        grid.getChildAt(1).findViewById(R.id.num).performClick();
        tap(picker.getWindow().getDecorView(), "继续 (2)");
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, sent(shadowOf(picker).getResultIntent()));
        RecyclerView pictures = screen.findViewById(R.id.pic_layout);
        assertTrue(onScreen(pictures) && pictures.getChildCount() == 2 && pictures.getHeight() == pictures.getChildAt(0).getHeight()); // both laid out, the list as high as a row: none cut on a shorter screen
        View first = pictures.getChildAt(0), second = pictures.getChildAt(1);
        assertTrue(at(first) + " " + at(second), at(second).left >= at(first).right && at(second).top == at(first).top); // side by side
        for (View row : new View[]{first, second}) { // each whole on screen, its remove mark over its top right corner, nothing over the mark
            View pic = row.findViewById(R.id.pic), mark = row.findViewById(R.id.pic_del);
            assertTrue(at(pic) + " " + at(mark) + " " + at(pictures), onScreen(pic) && onScreen(mark) && at(pictures).contains(at(mark)) && covers(mark, mark)
                    && at(pic).contains(at(mark)) && at(mark).top == at(pic).top && at(mark).right == at(pic).right && mark.getWidth() < pic.getWidth());
        }
        String kept = ((CreateFastPostAdapter) pictures.getAdapter()).getData().get(1);
        press(first.findViewById(R.id.pic_del), Duration.ZERO); // a finger on the first one's mark
        until(() -> pictures.getChildCount() == 1);
        screen.findViewById(R.id.btn_close).performClick(); // 发送
        PostDetailModel.ThreadBean t = posted(screen);
        assertEquals(1, t.pics.size()); // the other one alone, as picked
        try (InputStream served = new URL(t.pics.get(0)).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(kept).toPath()), served.readAllBytes());
        }
        String page = body(Robolectric.buildActivity(WebBrowserActivity.class, IntentUtils.createIntent(app, "deyiapp://app?page=postDetail&tid=" + t.tid)).setup().get());
        assertTrue(page, page.contains("<img src=\"" + t.pics.get(0) + "\"") && page.split("<img").length == 2); // its page shows it, alone
    }

    @Test
    public void aReplyShowsInTheCommentListAndOnTheThread() throws Exception {
        WebBrowserActivity thread = Robolectric.buildActivity(WebBrowserActivity.class,
                IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=postDetail&tid=101")).setup().get();
        until(() -> shows(thread, "1回复"));
        View post = thread.findViewById(R.id.recycler_view);
        until(() -> ShopAndNewsTest.shown(post).contains("|青禾等1人觉得很赞：)|")); // the 赞 row names the likers; 阿木's like puts him first, his unlike takes him out
        thread.findViewById(R.id.iv_like).performClick();
        until(() -> ShopAndNewsTest.shown(post).contains("|阿木、青禾等2人觉得很赞：)|"));
        thread.findViewById(R.id.iv_like).performClick();
        until(() -> ShopAndNewsTest.shown(post).contains("|青禾等1人觉得很赞：)|"));
        ShopAndNewsTest.row(post, 0); // back to the top
        thread.findViewById(R.id.reyly_text).performClick(); // 回复: the comment list, which opens the quick reply over it
        Intent toComments = shadowOf(thread).peekNextStartedActivity();
        PostDetailCommentActivity comments = next(thread, PostDetailCommentActivity.class);
        until(() -> shadowOf(comments).peekNextStartedActivity() != null);
        assertFalse(comments.findViewById(R.id.tv_look_comment).isShown()); // the new-reply tip comes with a reply only
        Intent toReply = shadowOf(comments).peekNextStartedActivity();
        FastReplyActivity reply = next(comments, FastReplyActivity.class);
        ((EditText) reply.findViewById(R.id.edit_text)).setText("我也去吃过");
        until(() -> reply.findViewById(R.id.send).hasOnClickListeners()); // bound at the next frame
        View speech = reply.findViewById(R.id.audio_speech_container);
        assertEquals(View.GONE, speech.getVisibility()); // the voice panel opens on its button only
        reply.findViewById(R.id.img_audio).performClick();
        assertEquals(View.VISIBLE, speech.getVisibility());
        reply.findViewById(R.id.send).performClick();
        until(reply::isFinishing);
        shadowOf(comments).receiveResult(toReply, Activity.RESULT_OK, sent(shadowOf(reply).getResultIntent()));
        until(() -> texts(comments.getWindow().getDecorView()).contains("我也去吃过"));
        View mine = MessageCentreTest.row(comments.getWindow().getDecorView(), "我也去吃过"); // its row: the author first, the like in reach
        assertTrue(texts(mine), texts(mine).startsWith("阿木|") && onScreen(mine.findViewById(R.id.ll_zan)));
        MessageCentreTest.row(comments.getWindow().getDecorView(), "辣椒油是自己炸的").performClick(); // 青禾's reply: the quick reply to it
        Intent toAnswer = shadowOf(comments).peekNextStartedActivity();
        FastReplyActivity answer = next(comments, FastReplyActivity.class);
        ((EditText) answer.findViewById(R.id.edit_text)).setText("她家的辣椒油确实香");
        until(() -> answer.findViewById(R.id.send).hasOnClickListeners());
        answer.findViewById(R.id.send).performClick();
        until(answer::isFinishing);
        shadowOf(comments).receiveResult(toAnswer, Activity.RESULT_OK, sent(shadowOf(answer).getResultIntent()));
        until(() -> texts(comments.getWindow().getDecorView()).contains("青禾: 同意")); // the answer, with the reply it quotes
        comments.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(thread).receiveResult(toComments, Activity.RESULT_OK, sent(shadowOf(comments).getResultIntent()));
        until(() -> shows(thread, "3回复"));
        assertTrue(onScreen(thread.findViewById(R.id.iv_jump_landroid))); // 全部 shows, where a finger reaches it
        thread.findViewById(R.id.iv_jump_landroid).performClick(); // 全部: the thread's reply list
        PostDetailCommentActivity all = next(thread, PostDetailCommentActivity.class);
        until(() -> texts(all.getWindow().getDecorView()).contains("我也去吃过"));
    }

    @Test
    public void aFunPostWithTwoPicturesIsSentAndShowsInTheFunFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaJobsTest.Gallery.class, MediaStore.AUTHORITY);
        MediaJobsTest.photo(app, "sunset.jpg", 1000);
        MediaJobsTest.photo(app, "river.jpg", 2000);
        JoinFunActivity picker = next(publish("0", R.id.create_crn), JoinFunActivity.class); // 凑热闹
        until(() -> !picker.getSupportFragmentManager().getFragments().isEmpty());
        View photos = picker.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView grid = photos.findViewById(R.id.recyclerView);
        until(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).findViewById(R.id.num).performClick();
        grid.getChildAt(1).findViewById(R.id.num).performClick();
        tap(photos, "继续 (2)"); // the count of the picked, on the picker's confirm
        FastPostActivity post = next(picker, FastPostActivity.class);
        EditText text = post.findViewById(R.id.content);
        until(() -> post.findViewById(R.id.title).getVisibility() == View.GONE); // 凑热闹 has no title (bound at the next frame)
        assertTrue(text.isShown());
        text.setText("傍晚的河边");
        post.findViewById(R.id.btn_close).performClick(); // 发布
        PostDetailModel.ThreadBean t = posted(post);
        assertEquals("998 1 2 傍晚的河边", t.fid + " " + t.isfun + " " + t.pics.size() + " " + t.title); // the title: its text, no markup
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FunFragment.newInstance("/fun/thread/new")).commitNow();
        until(() -> texts(host.getWindow().getDecorView()).contains("傍晚的河边"));
        assertTrue(texts(host.getWindow().getDecorView()), texts(host.getWindow().getDecorView()).contains("|傍晚的河边|"));
    }

    /** A video of one's own on the phone: an MP4 of that size in the camera folder (its bytes the H.264 track the extractor reads), in the media
     * store as an 8-second clip with its thumbnail. */
    static File video(String name, long seed, int size) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the phone's back camera: the picker's 拍视频 tab opens beside 视频
        Robolectric.setupContentProvider(MediaJobsTest.Gallery.class, MediaStore.AUTHORITY);
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        new Random(seed).nextBytes(bytes);
        System.arraycopy("\0\0\0\u0018ftypmp42".getBytes("ISO-8859-1"), 0, bytes, 0, 12);
        Files.write(file.toPath(), bytes);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), MediaFormat.createVideoFormat("video/avc", 640, 360), bytes);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, file.getPath());
        row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        row.put(MediaStore.Video.Media.DURATION, 8000);
        row.put(MediaStore.Video.Media.SIZE, bytes.length);
        long id = ContentUris.parseId(app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row));
        ContentValues thumb = new ContentValues();
        MediaJobsTest.photo(app, name + ".jpg", seed); // its thumbnail, a picture beside it
        thumb.put(MediaStore.Video.Thumbnails.DATA, file.getPath() + ".jpg");
        thumb.put(MediaStore.Video.Thumbnails.VIDEO_ID, id);
        app.getContentResolver().insert(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumb);
        return file;
    }

    /** On the picker's 视频 tab: the phone's one video tapped, its preview's 继续 tapped; the picker gets it back. */
    static void pickVideo(JoinFunActivity picker) throws Exception {
        until(() -> picker.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoFragment && f.getView() != null));
        RecyclerView grid = picker.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoFragment).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
        until(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        Intent asked = shadowOf(picker).peekNextStartedActivity();
        VideoPlayActivity preview = next(picker, VideoPlayActivity.class);
        ImageView play = preview.findViewById(R.id.play); // the preview waits on its play button, a picture
        assertTrue(play.isShown() && play.getDrawable() != null);
        play.performClick();
        assertFalse(play.isShown());
        tap(preview.getWindow().getDecorView(), "继续");
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, sent(shadowOf(preview).getResultIntent()));
    }

    /** The video feed opened on the thread (a video row's link) plays, first, the thread's video as the server serves it: the file picked. */
    static void playsInTheVideoFeed(String tid, File picked) throws Exception {
        playsInTheVideoFeed(Robolectric.buildActivity(VideoPlayListActivity.class,
                IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=video&id=" + tid)).setup().get(), picked);
    }

    static void playsInTheVideoFeed(VideoPlayListActivity feed, File picked) throws Exception {
        VideoView[] player = new VideoView[1];
        until(() -> (player[0] = VideoPlayListActivityTest.find(feed.findViewById(R.id.recycleView), VideoView.class)) != null
                && String.valueOf(shadowOf(player[0]).getVideoURIString()).startsWith("http")); // the feed's answer in place of the link's tid
        String url = shadowOf(player[0]).getVideoURIString();
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void aVideoOfOnesOwnPostedThroughFunPlaysFromItsRowInTheFunFeed() throws Exception {
        File clip = video("river.mp4", 1, 7 << 20); // over 7 MB: the codec gives compression nothing, the original is sent
        JoinFunActivity picker = next(publish("0", R.id.create_crn), JoinFunActivity.class); // 凑热闹
        ((ViewPager) picker.findViewById(R.id.vieapager)).setCurrentItem(2); // 视频
        pickVideo(picker);
        FastPostActivity post = next(picker, FastPostActivity.class);
        ((EditText) post.findViewById(R.id.content)).setText("河边的傍晚");
        post.findViewById(R.id.btn_close).performClick(); // 发布
        posted(post);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get(); // 一起's newest: the post's row first
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FunFragment.newInstance("/fun/thread/new")).commitNow();
        until(() -> host.findViewById(R.id.rl_pic_video) != null && host.findViewById(R.id.rl_pic_video).isShown()); // its video cell
        shadowOf(host.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)); // on Wi-Fi: played at once
        host.findViewById(R.id.rl_pic_video).performClick();
        playsInTheVideoFeed(next(host, VideoPlayListActivity.class), clip);
    }

    @Test
    public void aVideoOfOnesOwnInsertedInTheFullEditorPlaysInTheVideoFeed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File clip = video("market.mp4", 2, 7 << 20); // over 7 MB: compression gives up, the original goes by the SDK's resumable upload
        FastPostActivity fast = fastPost("本地生活", "周末集市", "集市上的小吃摊");
        fast.findViewById(R.id.tv_full_post).performClick(); // 全文
        CompletePostActivity full = next(fast, CompletePostActivity.class);
        until(() -> full.findViewById(R.id.iv_video).hasOnClickListeners()); // bound at the next frame
        full.findViewById(R.id.iv_video).performClick(); // 插入视频
        until(() -> shadowOf(full).peekNextStartedActivity() != null); // once the permissions are granted
        Intent asked = shadowOf(full).peekNextStartedActivity();
        JoinFunActivity picker = next(full, JoinFunActivity.class);
        pickVideo(picker);
        shadowOf(full).receiveResult(asked, Activity.RESULT_OK, sent(shadowOf(picker).getResultIntent()));
        full.findViewById(R.id.btn_close).performClick(); // 发送
        playsInTheVideoFeed(posted(full).tid, clip);
    }

    @Test
    public void aDeleteAtTheStartOfAParagraphInTheFullEditorJoinsItToTheOneAbove() throws Exception {
        FastPostActivity fast = fastPost("本地生活", "周末集市", "集市上的小吃摊");
        fast.findViewById(R.id.tv_full_post).performClick(); // 全文
        CompletePostActivity full = next(fast, CompletePostActivity.class);
        until(() -> full.findViewById(R.id.iv_para).hasOnClickListeners()); // bound at the next frame
        full.findViewById(R.id.iv_para).performClick(); // 插入段落
        RichTextEditor editor = full.findViewById(R.id.edit_text);
        EditText second = editor.currentEditText;
        second.setText("下午三点开张");
        second.setSelection(0);
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // delete, the cursor before its first word
        List<EditData> paragraphs = editor.buildEditData(true);
        assertEquals(1, paragraphs.size());
        assertEquals("集市上的小吃摊下午三点开张", paragraphs.get(0).inputStr);
    }

    @Test
    public void aPictureTallerThanTheScreenInsertedInTheFullEditorGoesWithThePost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaJobsTest.Gallery.class, MediaStore.AUTHORITY);
        MediaJobsTest.photo(app, "receipt.jpg", 1000);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/receipt.jpg"))) {
            Bitmap.createBitmap(48, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out); // a long screenshot
        }
        FastPostActivity fast = fastPost("本地生活", "超市小票", "周末的账单");
        fast.findViewById(R.id.tv_full_post).performClick(); // 全文
        CompletePostActivity full = next(fast, CompletePostActivity.class);
        until(() -> full.findViewById(R.id.iv_photo).hasOnClickListeners()); // bound at the next frame
        full.findViewById(R.id.iv_photo).performClick(); // 插入图片
        until(() -> shadowOf(full).peekNextStartedActivity() != null); // once the permissions are granted
        Intent asked = shadowOf(full).peekNextStartedActivity();
        JoinFunActivity picker = next(full, JoinFunActivity.class);
        until(() -> !picker.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView grid = picker.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        until(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.num).performClick();
        tap(picker.getWindow().getDecorView(), "继续 (1)");
        shadowOf(full).receiveResult(asked, Activity.RESULT_OK, sent(shadowOf(picker).getResultIntent()));
        full.findViewById(R.id.btn_close).performClick(); // 发送
        assertEquals(1, posted(full).pics.size());
    }

    @Test
    public void aPictureMovedDownInTheFullEditorStillCountsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaJobsTest.Gallery.class, MediaStore.AUTHORITY);
        MediaJobsTest.photo(app, "sunset.jpg", 1000);
        MediaJobsTest.photo(app, "river.jpg", 2000);
        FastPostActivity fast = fastPost("本地生活", "河边夜市开张", "周五晚上河边有夜市");
        fast.findViewById(R.id.tv_full_post).performClick(); // 全文
        CompletePostActivity full = next(fast, CompletePostActivity.class);
        until(() -> full.findViewById(R.id.iv_photo).hasOnClickListeners()); // bound at the next frame
        full.findViewById(R.id.iv_photo).performClick(); // 插入图片
        until(() -> shadowOf(full).peekNextStartedActivity() != null); // once the permissions are granted
        Intent asked = shadowOf(full).peekNextStartedActivity();
        JoinFunActivity picker = next(full, JoinFunActivity.class);
        until(() -> !picker.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView grid = picker.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        until(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).findViewById(R.id.num).performClick();
        grid.getChildAt(1).findViewById(R.id.num).performClick();
        tap(picker.getWindow().getDecorView(), "继续 (2)");
        shadowOf(full).receiveResult(asked, Activity.RESULT_OK, sent(shadowOf(picker).getResultIntent()));
        full.findViewById(R.id.edit_text).findViewById(R.id.write_down_img).performClick(); // the first picture a place down
        full.findViewById(R.id.iv_photo).performClick(); // 插入图片 again
        until(() -> shadowOf(full).peekNextStartedActivity() != null);
        assertEquals(13, shadowOf(full).getNextStartedActivity().getIntExtra(JoinFunActivity.MAX_PIC_NUM_KEY, 0)); // 15 less the two in the post
    }

    @Test
    public void deletingTheParagraphUnderTheQuotedReplyInTheFullReplyLeavesAnEmptyOne() {
        CompleteReplyActivity full = Robolectric.buildActivity(CompleteReplyActivity.class,
                CompleteReplyActivity.newIntent(RuntimeEnvironment.getApplication(), "青禾", "101", "201", "0", "", "2")).setup().get(); // 全部 on the quick reply to 青禾
        RichTextEditor editor = full.findViewById(R.id.rich_text_editor);
        editor.findViewById(R.id.write_close).performClick(); // the paragraph's delete mark
        assertEquals("回复:青禾", ((TextView) editor.findViewById(R.id.tv_name)).getText().toString()); // the quote kept
        assertTrue(editor.currentEditText.isAttachedToWindow() && editor.buildEditData(false).size() == 1); // and an empty paragraph to write in
    }

    @Test
    public void clearingAReplyDraftWithPicturesLetsFifteenPicturesInAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaJobsTest.Gallery.class, MediaStore.AUTHORITY);
        MediaJobsTest.photo(app, "sunset.jpg", 1000);
        MediaJobsTest.photo(app, "river.jpg", 2000);
        Intent toReply = CompleteReplyActivity.newIntent(app, "青禾", "101", "201", "0", "", "2"); // 全部 on the quick reply to 青禾
        CompleteReplyActivity full = Robolectric.buildActivity(CompleteReplyActivity.class, toReply).setup().get();
        until(() -> full.findViewById(R.id.iv_photo).hasOnClickListeners()); // bound at the next frame
        full.findViewById(R.id.iv_photo).performClick(); // 照片
        until(() -> shadowOf(full).peekNextStartedActivity() != null); // once the permissions are granted
        Intent asked = shadowOf(full).peekNextStartedActivity();
        JoinFunActivity picker = next(full, JoinFunActivity.class);
        until(() -> !picker.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView grid = picker.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        until(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).findViewById(R.id.num).performClick();
        grid.getChildAt(1).findViewById(R.id.num).performClick();
        tap(picker.getWindow().getDecorView(), "继续 (2)");
        shadowOf(full).receiveResult(asked, Activity.RESULT_OK, sent(shadowOf(picker).getResultIntent()));
        full.findViewById(R.id.btn_save).performClick(); // the title bar's save: the reply with its two pictures to the draft box
        CompleteReplyActivity again = Robolectric.buildActivity(CompleteReplyActivity.class, toReply).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick(); // 清除草稿
        until(() -> again.findViewById(R.id.iv_photo).hasOnClickListeners());
        again.findViewById(R.id.iv_photo).performClick(); // 照片 on the emptied reply
        until(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(15, shadowOf(again).getNextStartedActivity().getIntExtra(JoinFunActivity.MAX_PIC_NUM_KEY, 0)); // no picture left in it
    }

    @Test
    public void savingAReplyDraftBeyondFiftyKeepsFiftyAndReturns() throws Exception {
        for (int tid = 1000; tid < 1050; tid++) { // fifty reply drafts of other posts in the draft box
            FileUtils.writeDraft("{\"tid\":\"" + tid + "\",\"mEditData\":[]}", "reply", tid + "");
        }
        Intent toReply = CompleteReplyActivity.newIntent(RuntimeEnvironment.getApplication(), "青禾", "101", "201", "0", "", "2");
        CompleteReplyActivity full = Robolectric.buildActivity(CompleteReplyActivity.class, toReply).setup().get();
        full.findViewById(R.id.btn_save).performClick(); // the title bar's save: the 51st draft
        assertEquals(50, FileUtils.loadDrafts("reply").size()); // trimmed back to fifty, and the save returned
    }

    @Test
    public void aUserPickedWithAtComesBackToThePostScreenAndIsNotified() throws Exception {
        FastPostActivity screen = fastPost("本地生活", "河边夜市开张", "周五晚上河边有夜市");
        assertTrue(onScreen(screen.findViewById(R.id.rl_aite)) && texts(screen.findViewById(R.id.rl_aite)).startsWith("@|"));
        screen.findViewById(R.id.rl_aite).performClick(); // @
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        ReminderSubscritionActivity users = next(screen, ReminderSubscritionActivity.class);
        until(() -> shows(users, "青禾"));
        tap(users.getWindow().getDecorView(), "青禾");
        tap(users.getWindow().getDecorView(), users.getString(R.string.finish)); // the title bar's 完成
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, sent(shadowOf(users).getResultIntent()));
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ll_aite)).getChildCount()); // 青禾's face beside @
        assertTrue(onScreen(screen.findViewById(R.id.ll_aite)));
        ImageView face = (ImageView) ((ViewGroup) screen.findViewById(R.id.ll_aite)).getChildAt(0);
        until(() -> face.getDrawable() instanceof BitmapDrawable); // her face: the server's placeholder, she uploaded none
        screen.findViewById(R.id.btn_close).performClick(); // 发送
        posted(screen);
        MessageCentreTest.logIn("青禾", "qinghe123"); // her message centre: 通知 lists the mention
        NullSafeMap push = new NullSafeMap();
        push.put("id", "701"); // her seeded push read, the centre opens at 关于我's unread 通知
        ApiManager.getInstance().deleteResource("/message/notify/setpushmsgread", push).blockingFirst();
        View centre = MessageCentreTest.openCentre().getWindow().getDecorView();
        until(() -> texts(centre).contains("阿木 @了你: 河边夜市开张"));
        assertTrue(texts(centre), texts(centre).contains("阿木 @了你: 河边夜市开张"));
    }

    @Test
    public void aShopLinkedOnThePostScreenShowsOnThePostAndATapOpensIt() throws Exception {
        FastPostActivity screen = fastPost("本地生活", "新开的书屋", "绘本很多");
        TextView shop = screen.findViewById(R.id.tv_yt);
        assertTrue(onScreen(screen.findViewById(R.id.rl_yitao)) && "关联意淘".contentEquals(shop.getText()));
        screen.findViewById(R.id.rl_yitao).performClick(); // 关联意淘
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        RelevanceYtaoActivity shops = next(screen, RelevanceYtaoActivity.class);
        assertFalse(shops.findViewById(R.id.search_recyclerView).isShown()); // the search's list only once a word is typed
        EditText search = shops.findViewById(R.id.search);
        View tabs = shops.findViewById(R.id.tab_layout);
        search.setText("无此店");
        until(() -> shows(shops, "还没有数据哦~~"));
        View clear = shops.findViewById(R.id.delete);
        assertTrue(at(clear).left >= at(search).right && at(search).contains(at(search).centerX(), at(clear).centerY())); // its clear beside it
        assertTrue(at(search).bottom <= at(tabs).top && at(tabs).bottom <= at(find(shops.getWindow().getDecorView(), "还没有数据哦~~")).top); // the search box first, the tabs, then the empty search's view
        search.setText("青禾");
        View results = shops.findViewById(R.id.search_recyclerView);
        until(() -> find(results, "青禾书屋") != null);
        assertTrue(onScreen(results) && covers(results, shops.findViewById(R.id.view_pager))); // the results alone, over the tab page (which lists 青禾书屋 too)
        press(find(results, "青禾书屋"), Duration.ZERO); // the search's row
        shops.findViewById(R.id.btn_close).performClick(); // 完成
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, sent(shadowOf(shops).getResultIntent()));
        assertTrue(onScreen(shop) && "青禾书屋".contentEquals(shop.getText())); // in the row
        screen.findViewById(R.id.btn_close).performClick(); // 发送
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        WebBrowserActivity thread = next(screen, WebBrowserActivity.class); // the post
        String html = body(thread);
        WebView body = VideoPlayListActivityTest.find(thread.getWindow().getDecorView(), WebView.class);
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\">青禾书屋</a>").matcher(html);
        assertTrue(html, link.find());
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, link.group(1)); // a tap on the link
        StoresActivity shown = next(thread, StoresActivity.class);
        until(() -> ShopAndNewsTest.shown(shown.findViewById(R.id.recyclerView)).contains("青禾书屋|"));
    }

    @Test
    public void leavingThePostScreenBeforeTouchingAFieldClosesIt() {
        new Instrumentation().setInTouchMode(true); // a finger on the screen, as on a phone
        try {
            FastPostActivity screen = Robolectric.buildActivity(FastPostActivity.class,
                    FastPostActivity.newPostIntent(RuntimeEnvironment.getApplication(), new DraftBean("本地生活", null, "3", "0"), true)).setup().get();
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
        } finally {
            new Instrumentation().setInTouchMode(false);
        }
    }
}
