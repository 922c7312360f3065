package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.StartApp;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.ui.fragment.PostDeatailFragment;
import com.mivara.client.welfare.WelfareFlowTest;
import com.mivara.server.MivaraServer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = StartApp.SizedWebView.class)
public class WebBrowserActivityTest {

    @Before
    public void startServer() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
    }

    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    @Test
    public void aLinkOpensTheInAppBrowserOnThatUrl() {
        String url = "http://127.0.0.1/rules.html";
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), url);
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.web_content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /** A page's video put to full screen: the player's view shows in the browser's place. */
    @Test
    public void aPagesVideoPutToFullScreenShows() {
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/rules.html");
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.web_content)).getChildAt(0);
        View player = new View(activity);
        shadowOf(web).getWebChromeClient().onShowCustomView(player, () -> { });
        assertTrue(player.isShown());
    }

    @Test
    public void aPostLinkOpensThePostDetailOnThatThread() {
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=postDetail&tid=103");
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class, intent).create().start().get();
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.web_content);
        assertEquals("PostDeatailFragment", detail.getClass().getSimpleName());
        assertEquals("103", detail.getArguments().getString("PARAM_TID"));
    }

    @Test
    public void aPushForAPostOpensThePostDetail() {
        // as DemoIntentService builds it for a push whose jumpto is a post link
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class);
        push.putExtra("from", true);
        push.putExtra("pushdata", "{\"jumpto\":{\"url\":\"deyiapp://app?page=postDetail&tid=103\"}}".getBytes());
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, push).setup().get();
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("tid"));
        assertTrue(loading.isFinishing());
    }

    @Test
    public void theWarningLabelShowsOnTheAuthorRowOfAWarnedPostOnly() throws Exception {
        RuntimeEnvironment.getApplication();
        // the moderator warns 104 on ReportActivity (警告, as the post detail opens it: /forum/thread/warn); 101 is not warned (iswarn "0")
        MessageCentreTest.logIn("小编", "admin123");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, ReportActivity.newIntent(detail, "104", "", "1")).setup().get();
        ((EditText) report.findViewById(R.id.et_content)).setText("标题不清");
        report.findViewById(R.id.tv_edit_submit).performClick();
        MessageCentreTest.until(report::isFinishing);
        assertEquals("已警告", ShadowToast.getTextOfLatestToast());
        View warned = post("104"), plain = post("101");
        assertEquals(View.VISIBLE, warned.findViewById(R.id.tv_post_warn).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.tv_post_warn).getVisibility());
    }

    /** 举报 (the post detail's report): the four reasons show, a tap on one ticks it, 提交 sends the report. */
    @Test
    public void aReportOnAPostSendsThePickedReason() throws Exception {
        RuntimeEnvironment.getApplication();
        MessageCentreTest.logIn("阿木", "amu12345");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, ReportActivity.newIntent(detail, "101", "", "0")).setup().get();
        MyOrdersTest.press(PostingTest.find(report.getWindow().getDecorView(), "不友善内容"), Duration.ZERO);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(report.getDrawable(R.drawable.report_select).getConstantState(), ((ImageView) report.findViewById(R.id.iv_no_friendly)).getDrawable().getConstantState());
        report.findViewById(R.id.tv_edit_submit).performClick();
        MessageCentreTest.until(() -> "举报已提交".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 推荐到APP (a moderator's 推荐 on a post): the title and 推荐语 show their hints, the first picture slot its add mark; 提交 recommends the post. */
    @Test
    public void aModeratorRecommendsAPost() throws Exception {
        RuntimeEnvironment.getApplication();
        MessageCentreTest.logIn("小编", "admin123");
        PostRecommendActivity screen = Robolectric.buildActivity(PostRecommendActivity.class, PostRecommendActivity.newIntent(RuntimeEnvironment.getApplication(), "101", "2")).setup().get();
        EditText title = screen.findViewById(R.id.edit_title), tips = screen.findViewById(R.id.edit_content);
        assertEquals("标题推荐语", title.getHint() + "" + tips.getHint());
        assertTrue(((ImageView) screen.findViewById(R.id.img1)).getDrawable() != null && screen.findViewById(R.id.rl1).getHeight() > 0);
        title.setText("老街米粉");
        tips.setText("新开的米粉店, 值得一去");
        PostingTest.tap(screen.getWindow().getDecorView(), "提交");
        MessageCentreTest.until(screen::isFinishing);
        assertEquals("已推荐", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAuthorUnfollowedOnThePostStaysUnfollowedAfterALike() throws Exception {
        Intent link = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=postDetail&tid=103");
        MessageCentreTest.logIn("阿木", "amu12345"); // 阿木 follows 青禾, the author of 103
        ShadowChoreographer.setPaused(true); // frames only as the clock runs: else a view animation asks for frame after frame at a clock that stands still
        WebBrowserActivity screen = Robolectric.buildActivity(WebBrowserActivity.class, link).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        MyOrdersTest.until(() -> screen.findViewById(R.id.img_deyihao_header) != null && ((ImageView) screen.findViewById(R.id.img_deyihao_header)).getDrawable() instanceof BitmapDrawable); // the 乐享号 header: the server's share.png
        MyOrdersTest.until(() -> "已关注".equals(attention(list)));
        list.findViewById(R.id.tv_post_detail_deyihao_attention).performClick(); // the 乐享号 card's 已关注
        MyOrdersTest.until(() -> "关注".equals(attention(list)));
        screen.findViewById(R.id.iv_like).performClick();
        MyOrdersTest.until(() -> screen.findViewById(R.id.iv_like).isSelected()); // the like's answer rebuilds the detail
        MyOrdersTest.until(() -> attention(list) != null);
        assertEquals("关注", attention(list));
    }

    /** The 乐享号 card's follow button's text as the list shows it: null while the list has changes to lay out or animate. */
    private static String attention(RecyclerView list) {
        if (list.hasPendingAdapterUpdates() || list.isLayoutRequested() || list.getItemAnimator().isRunning()) return null;
        TextView button = list.findViewById(R.id.tv_post_detail_deyihao_attention);
        return button == null ? null : button.getText().toString();
    }

    @Test
    public void aPostWithNoPictureSharedToAWeChatFriendCarriesItsLinkAndAPicture() throws Exception {
        Intent link = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=postDetail&tid=103");
        MessageCentreTest.logIn("青禾", "qinghe123");
        ApiManager.getInstance().updateBio("周末带娃探店, 分享亲子好去处").blockingFirst(); // her introduction, as EditIntroductionActivity saves it
        MessageCentreTest.logIn("阿木", "amu12345");
        ShadowChoreographer.setPaused(true);
        WelfareFlowTest.installWeChat();
        WebBrowserActivity screen = Robolectric.buildActivity(WebBrowserActivity.class, link).setup().get();
        MyOrdersTest.until(() -> PostingTest.find(screen.getWindow().getDecorView(), "已关注") != null); // the post is loaded
        MyOrdersTest.until(() -> screen.findViewById(R.id.img_deyihao_header) != null && ((ImageView) screen.findViewById(R.id.img_deyihao_header)).getDrawable() instanceof BitmapDrawable); // the 乐享号 header: the server's share.png
        assertTrue(ShopAndNewsTest.shown(screen.findViewById(R.id.recycler_view)).contains("|周末带娃探店, 分享亲子好去处|")); // her card: her introduction
        MyOrdersTest.until(() -> ((ImageView) screen.findViewById(R.id.ad_deyihao)).getDrawable() instanceof BitmapDrawable); // her card's banner: the server's picture
        screen.findViewById(R.id.ad_deyihao).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity(); // the banner opens her own page
        assertEquals(PersonalActivity.class.getName() + " 3", page.getComponent().getClassName() + " " + page.getStringExtra("uid"));
        screen.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick(); // 微信: to a friend
        SendMessageToWX.Req req = WelfareFlowTest.sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.title, req.message.title.startsWith("青禾新发表了周末亲子去处推荐")); // a 乐享号's post goes out under her name
        assertEquals(System.getProperty("mivara.server") + "/forum/thread/view?tid=103&format=app65html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(120, BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length).getWidth()); // the server's share.png
    }

    @Test
    public void aModeratorsTopicChangeOpensTheTagScreenAndItsDoneChangesThePostsTags() throws Exception {
        Intent link = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=postDetail&tid=101");
        MessageCentreTest.logIn("小编", "admin123"); // 101 is 阿木's: topic 寻味老街, tag 美食
        ShadowChoreographer.setPaused(true);
        WebBrowserActivity screen = Robolectric.buildActivity(WebBrowserActivity.class, link).setup().get();
        View list = screen.findViewById(R.id.recycler_view);
        MyOrdersTest.until(() -> ShopAndNewsTest.shown(list).contains("寻味老街|美食|")); // the post's topic and tag
        WebView body = (WebView) ((ViewGroup) list.findViewById(R.id.frame)).getChildAt(0);
        String page = new String(new URL(shadowOf(body).getLastLoadedUrl().replaceFirst("https://[^/]+", System.getProperty("mivara.server"))).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("deyi.onloadheight(")); // the body's page reports its height once loaded
        ((PostDeatailFragment.MyJavaInterface) shadowOf(body).getJavascriptInterface("deyi")).onloadheight("300"); // as its script does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = (View) body.getParent().getParent();
        assertEquals(600, row.getHeight()); // the body's row: 300dp at xhdpi
        assertEquals(row.getBottom(), ((ViewGroup) list).getChildAt(((ViewGroup) list).indexOfChild(row) + 1).getTop()); // the topic row right below it
        Rect topic = PostingTest.at(PostingTest.find(list, "寻味老街")), tag = PostingTest.at(PostingTest.find(list, "美食"));
        assertTrue(topic + " " + tag, topic.top == tag.top && tag.left >= topic.right); // the chips side by side in one row
        screen.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_topic).performClick(); // 修改话题
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        CreateTagTopicActivity tags = Robolectric.buildActivity(CreateTagTopicActivity.class, edit).setup().get();
        View tagScreen = tags.getWindow().getDecorView();
        MyOrdersTest.until(() -> PostingTest.find(tagScreen, "闲置") != null); // the tags offered
        assertTrue(PostingTest.find(tagScreen, "寻味老街") != null && PostingTest.find(tagScreen, "美食") != null);
        assertTrue(MessageCentreTest.texts(tagScreen).contains("|我的标签|寻味老街|美食|可能感兴趣的标签|美食|闲置|话题|寻味老街|1人正在讨论|遛娃指南|1人正在讨论|")); // each heading above its rows, each topic above its count, all laid out
        PostingTest.tap(tagScreen, "闲置");
        tags.findViewById(R.id.btn_close).performClick(); // 完成
        MyOrdersTest.until(tags::isFinishing);
        shadowOf(screen).receiveResult(edit, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        MyOrdersTest.until(() -> ShopAndNewsTest.shown(list).contains("寻味老街|美食||闲置|"));
        NullSafeMap q = new NullSafeMap();
        q.put("tid", "101");
        assertEquals("[美食, 闲置]", ApiManager.getInstance().getPostDetail(q).blockingFirst().getData().thread.tags.toString());
    }

    /** A post opened with the network down shows the error; once it is back, a pull on the page (its refresh) loads the post. */
    @Test
    public void aPostThatFailedToLoadLoadsOnAPullToRefresh() throws Exception {
        String server = System.getProperty("mivara.server");
        System.setProperty("mivara.server", "http://127.0.0.1:9"); // nothing listens there: the load fails
        ShadowChoreographer.setPaused(true);
        WebBrowserActivity screen = Robolectric.buildActivity(WebBrowserActivity.class,
                WebBrowserActivity.createTidIntent(RuntimeEnvironment.getApplication(), "101")).setup().get();
        MyOrdersTest.until(() -> MessageCentreTest.texts(screen.getWindow().getDecorView()).contains("重新加载"));
        System.setProperty("mivara.server", server);
        ((PostDeatailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.web_content)).onRefresh(); // the pull's refresh
        MyOrdersTest.until(() -> ShopAndNewsTest.shown(screen.findViewById(R.id.recycler_view)).contains("寻味老街|美食|")); // the post, with its topic and tag
    }

    /** The post detail of a thread (a post link's screen) once its author row is bound. */
    static View post(String tid) throws Exception {
        WebBrowserActivity screen = Robolectric.buildActivity(WebBrowserActivity.class,
                WebBrowserActivity.createTidIntent(RuntimeEnvironment.getApplication(), tid)).create().start().postCreate(null).resume().get();
        View shown = screen.getWindow().getDecorView();
        MessageCentreTest.until(() -> ShopAndNewsTest.listHeight(screen, shown) > 0 && shown.findViewById(R.id.tv_post_warn) != null);
        screen.finish();
        return shown;
    }
}
