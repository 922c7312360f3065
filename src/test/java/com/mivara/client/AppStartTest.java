package com.mivara.client;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.BaseSubscriber;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.dialog.AdvertisementDialog;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.manager.DatabaseManager;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.activity.AppStartActivity;
import com.mivara.client.ui.activity.EditMyBkActivity;
import com.mivara.client.ui.activity.MainActivity;
import com.mivara.client.ui.activity.MessageCentreTest;
import com.mivara.client.ui.activity.MyOrdersTest;
import com.mivara.client.ui.activity.PostingTest;
import com.mivara.client.ui.activity.VideoPlayListActivityTest;
import com.mivara.server.MivaraServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Before
    public void freshInstall() {
        RuntimeEnvironment.getApplication();
        DatabaseManager.getInstance().clearTables(); // one for the whole run: no popup stored by an earlier test
    }

    @After
    public void stopServer() {
        AccountManager.getInstance().logoutCurrent(); // the next test starts signed out
        MivaraServer.stop();
    }

    /** A database a newer build left (version 4, past the code's 3): the start's open deletes it and opens a fresh one, no crash. */
    @Test
    public void aNewerBuildsDatabaseIsReplacedAtStart() {
        DatabaseManager db = DatabaseManager.getInstance();
        db.getWritableDatabase().setVersion(4);
        db.close();
        db.onClick(); // as the application's start opens it
        assertEquals(3, db.getReadableDatabase().getVersion());
    }

    @Test
    public void launcherLeadsToMainAndTheHomeFeedFromTheServer() throws Exception {
        StartApp start = new StartApp();
        Activity top = start.boot("");
        assertEquals("com.mivara.client.ui.activity.MainActivity", top.getClass().getName());
        // the newest thread the server's seed recommends, the first of tab 0's featured channel
        assertTrue(StartApp.texts(top.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("周末亲子去处推荐")));
        assertTrue(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.img_close)).getDrawable() != null); // signed out: the new-user gifts' close shows
        assertTrue(((ImageView) top.findViewById(R.id.msg_icon)).getDrawable() != null); // the message button's picture
        ImageView publish = top.findViewById(R.id.iv_add); // the bar's publish, over its covered centre: shown, and a finger reaches it (signed out: the login)
        assertTrue(publish.getDrawable() != null);
        MyOrdersTest.press(publish, Duration.ZERO);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.mivara.client.ui.activity.RegisterLoginActivity", shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        // 精选活动 between the icons and the first post: the weals offered side by side, each with its picture and name
        List<String> feed = StartApp.texts(top.findViewById(R.id.view_pager));
        assertTrue(feed.subList(feed.indexOf("凑热闹"), feed.indexOf("周末亲子去处推荐")).containsAll(Arrays.asList("更多活动", "新人米粉券", "书屋九折券")));
        ViewGroup strip = ((View) top.findViewById(R.id.choic_more).getParent()).findViewById(R.id.recyclerView);
        assertTrue(strip.getChildAt(1).getLeft() >= strip.getChildAt(0).getRight() && strip.getChildAt(1).getTop() == strip.getChildAt(0).getTop());
        assertTrue(showsPicture(strip.getChildAt(0).findViewById(R.id.img)) && showsPicture(strip.getChildAt(1).findViewById(R.id.img)));
        MyOrdersTest.press(PostingTest.find(strip, "书屋九折券"), Duration.ZERO);
        start.settle();
        assertEquals("com.mivara.client.ui.activity.WelfareDetailActivity", start.top().getClass().getName());
        assertTrue(StartApp.texts(start.top().getWindow().getDecorView()).contains("书屋九折券"));
        start.top().onBackPressed();
        start.settle();
        MyOrdersTest.press(top.findViewById(R.id.choic_more), Duration.ZERO); // 更多活动: the events page, each weal a link to its page
        start.settle();
        WebView events = VideoPlayListActivityTest.find(start.top().getWindow().getDecorView(), WebView.class);
        assertTrue(StartApp.texts(events).containsAll(Arrays.asList("新人米粉券", "书屋九折券")));
        Matcher link = Pattern.compile("href=\"([^\"]+)\">新人米粉券<").matcher(new String(new URL(shadowOf(events).getLastLoadedUrl()
                .replaceFirst("https://[^/]+", System.getProperty("mivara.server"))).openStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(link.find());
        shadowOf(events).getWebViewClient().shouldOverrideUrlLoading(events, link.group(1)); // a tap on it
        start.settle();
        assertEquals("com.mivara.client.ui.activity.WelfareDetailActivity", start.top().getClass().getName());
        assertTrue(StartApp.texts(start.top().getWindow().getDecorView()).contains("新人米粉券"));
    }

    @Test
    public void splash跳过OpensMain() {
        Activity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        View skip = PostingTest.find(splash.getWindow().getDecorView(), "跳过");
        int[] at = new int[2];
        skip.getLocationInWindow(at);
        assertTrue(skip.getHeight() > 0 && at[1] >= 0 && at[0] >= 0 && at[0] + skip.getWidth() <= 720); // on the screen, where a finger reaches it
        MyOrdersTest.press(skip, Duration.ZERO); // a second in, before the splash's own 2 s
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The splash's link an app link with no query part (deyiapp://app): its tap opens the home, no crash. */
    @Test
    public void aSplashLinkWithNoQueryOpensMain() throws Exception {
        assertEquals(MainActivity.class.getName(), new StartApp().boot("deyiapp://app").getClass().getName());
    }

    @Test
    public void tab一起ShowsItsPopupWhichClosesItself() throws Exception {
        Activity main = new StartApp().boot("");
        PostingTest.tap(main.getWindow().getDecorView(), "一起");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof AdvertisementDialog && popup.isShowing()); // the seed's weal offered on tab 一起
        assertTrue(showsPicture(popup.findViewById(R.id.image)));
        assertTrue(((ImageView) popup.findViewById(R.id.iv_close)).getDrawable() != null); // its close shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(popup.isShowing());
    }

    @Test
    public void tab本地服务sPopupPictureOpensItsWelfare() throws Exception {
        StartApp start = new StartApp();
        Activity main = start.boot("");
        PostingTest.tap(main.getWindow().getDecorView(), "本地服务");
        Dialog popup = ShadowDialog.getLatestDialog(); // the seed's 书屋九折券, offered on 本地服务
        assertTrue(showsPicture(popup.findViewById(R.id.image)));
        MyOrdersTest.press(popup.findViewById(R.id.image), Duration.ZERO); // a finger on the picture
        start.settle();
        assertEquals("com.mivara.client.ui.activity.WelfareDetailActivity", start.top().getClass().getName());
        assertTrue(StartApp.texts(start.top().getWindow().getDecorView()).contains("书屋九折券"));
    }

    /** Whether the picture comes, as the server serves it (the clock run in small steps: a popup closes itself after 3 s). */
    private static boolean showsPicture(ImageView image) throws InterruptedException {
        for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return image.getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void editImgReordersTheHomeChannelsAndEachListsItsOwnPosts() throws Exception {
        StartApp start = new StartApp();
        Activity main = start.boot("");
        editChannels(start, main, "亲子教育", "本地生活");
        assertEquals(Arrays.asList("精选", "最热", "亲子教育", "本地生活", "二手市场"), StartApp.texts(main.findViewById(R.id.tab_layout)).subList(0, 5));
        assertTrue(openChannel(start, main, "本地生活").containsAll(Arrays.asList("4篇内容", "本周停水通知", "早市逛一圈")));
        assertTrue(openChannel(start, main, "二手市场").containsAll(Arrays.asList("1篇内容", "出一辆九成新儿童自行车")));
        // again from the loaded board channel, which stays the one shown
        editChannels(start, main, "二手市场", "亲子教育");
        assertEquals(Arrays.asList("精选", "最热", "二手市场", "亲子教育", "本地生活"), StartApp.texts(main.findViewById(R.id.tab_layout)).subList(0, 5));
        assertTrue(StartApp.texts(main.findViewById(R.id.view_pager)).contains("出一辆九成新儿童自行车"));
        assertTrue(openChannel(start, main, "亲子教育").containsAll(Arrays.asList("1篇内容", "周末亲子去处推荐")));
        assertTrue(openChannel(start, main, "本地生活").containsAll(Arrays.asList("4篇内容", "本周停水通知", "早市逛一圈")));
    }

    /** Taps the home's channel tab; the texts its page then shows. */
    private static List<String> openChannel(StartApp start, Activity main, String channel) throws Exception {
        PostingTest.tap(main.findViewById(R.id.tab_layout), channel);
        start.settle();
        return StartApp.texts(main.findViewById(R.id.view_pager));
    }

    /** 首页's edit_img; in the editor a long press on the channel, dragged past the left edge of the one to go before (in its row); 完成. */
    private static void editChannels(StartApp start, Activity main, String channel, String before) throws Exception {
        main.findViewById(R.id.edit_img).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main.getApplication()).getNextStartedActivity(); // started below on a parcelled copy of the home's list, as Android does
        EditMyBkActivity editor = Robolectric.buildActivity(EditMyBkActivity.class, PostingTest.sent(sent.intent)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // laid out
        View root = editor.getWindow().getDecorView();
        assertTrue(((ImageView) editor.findViewById(R.id.close)).getDrawable() != null); // the editor's close shows
        assertFalse(StartApp.texts(root).contains("重新加载") || StartApp.texts(root).contains("还没有数据哦~~")); // loaded: no error or empty word over it
        int[] a = new int[2], b = new int[2];
        PostingTest.find(root, channel).getLocationInWindow(a);
        PostingTest.find(root, before).getLocationInWindow(b);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a[0] + 5, a[1] + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 1; i <= 11; i++) { // the helper weighs each move at the place of the one before
            float x = a[0] + 5 + (b[0] - 20 - a[0]) * Math.min(i, 10) / 10f;
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, a[1] + 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, b[0] - 15, a[1] + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.finish).performClick();
        shadowOf(main).receiveResult(sent.intent, shadowOf(editor).getResultCode(), PostingTest.sent(shadowOf(editor).getResultIntent()));
        start.settle();
    }

    @Test
    public void aLocalService道桥限号AndTheCheckInOpenTheServersPages() throws Exception {
        StartApp start = new StartApp();
        View home = start.boot("").getWindow().getDecorView();
        PostingTest.tap(home, "本地服务");
        start.settle(); // the tab's services (its popup closes itself)
        PostingTest.tap(home, "天气");
        start.settle();
        assertTrue(StartApp.texts(start.top().getWindow().getDecorView()).contains("今天晴, 18~26℃, 东南风 2 级")); // the seed's service
        start.top().onBackPressed();
        start.settle();
        PostingTest.tap((View) PostingTest.find(home, "道桥限号").getParent(), "3");
        start.settle();
        assertTrue(StartApp.texts(start.top().getWindow().getDecorView()).contains("尾号 3 每周三限行"));
        start.top().onBackPressed();
        MessageCentreTest.logIn("阿木", "amu12345");
        PostingTest.tap(home, "我的");
        start.settle();
        PostingTest.tap(home, "去签到");
        start.settle();
        assertTrue(StartApp.texts(start.top().getWindow().getDecorView()).contains("阿木 签到成功, 获得 5 金币"));
        start.top().onBackPressed();
        start.settle();
        assertTrue(StartApp.texts(home).contains("已连签1天")); // Mine reloads the user: checked in today
    }

    /** A request the server does not answer (it is down), through a subscriber that keeps BaseSubscriber's onError: the failure reaches onErrorResult. */
    @Test
    public void aRequestThatFailsReachesItsSubscribersOnErrorResult() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        MivaraServer.stop();
        List<String> failures = new ArrayList<>();
        ApiManager.getInstance().getNewUserInfo().subscribe(new BaseSubscriber<HttpResult<NewUserInfo>>(RuntimeEnvironment.getApplication(), "/user/newinfo/my") {
            @Override
            public void onSuccess(HttpResult<NewUserInfo> result) {
                failures.add("success");
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                failures.add("failure " + errorCode);
            }

            @Override
            public void onErrorResult(ApiException e) {
                failures.add("error");
            }
        });
        assertEquals(Arrays.asList("error"), failures);
    }
}
