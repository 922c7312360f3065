package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.model.PostDetailModel;
import com.mivara.client.model.ReplyModel;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.mivara.client.ui.activity.MyOrdersTest.press;
import static com.mivara.client.ui.activity.MyOrdersTest.shows;
import static com.mivara.client.ui.activity.MyOrdersTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a code, signed in as 阿木 (the scan screen as the Mine tab opens it), and the links that open a board, a tag and a topic. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScanAndLinksTest {

    @Before
    public void startServer() throws Exception {
        new MyOrdersTest().startServer();
    }

    @After
    public void stopServer() {
        new MyOrdersTest().stopServer();
    }

    /** The scan screen with its camera running, after the decoder read the text from a frame. */
    static CaptureActivity scan(String text) {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT); // a phone on silent: no beep
        CaptureActivity screen = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // laid out
        SurfaceView preview = screen.findViewById(R.id.capture_preview);
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(preview.getHolder()); // the display's part: the camera opens
        screen.handleDecodeResult(text);
        return screen;
    }

    /** The scan screen's 手电筒 and 从相册选择 lie at its bottom, on the screen; the album's opens the gallery to read a code from a picture. */
    @Test
    public void theScanScreensAlbumOpensTheGallery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT); // no beep
        CaptureActivity screen = Robolectric.buildActivity(CaptureActivity.class, new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)).setup().get();
        assertTrue(PostingTest.find(screen.getWindow().getDecorView(), "手电筒").isShown());
        press(PostingTest.find(screen.getWindow().getDecorView(), "从相册选择"), Duration.ZERO);
        until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        assertEquals(Intent.ACTION_PICK, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aCoinCodeGrantsACoin() throws Exception {
        String before = ApiManager.getInstance().getNewUserInfo().blockingFirst().getData().user.owncoin;
        scan("http://m2.forum.example/coin/callback/coinback?uid=1");
        until(() -> "获得 1 金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(ApiManager.getInstance().getNewUserInfo().blockingFirst().getData().user.owncoin));
    }

    @Test
    public void anEventCodeSignsIn() throws Exception {
        scan("http://m2.forum.example/activity/sign?activityid=7");
        until(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        ReplyModel system = ApiManager.getInstance().getReplyByPage(1).blockingFirst().getData();
        assertTrue(system.list.get(0).reply.startsWith("活动 7 签到成功"));
    }

    @Test
    public void aDarenCodeFollowsThem() throws Exception {
        scan("{\"type\":\"scansubscribe\",\"prouid\":\"3\",\"status\":\"1\"}");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        NullSafeMap page = new NullSafeMap();
        page.put("page", "1");
        assertEquals("青禾", ApiManager.getInstance().getMeSubscribes("/subscribe/user/mylist", page).blockingFirst().getData().list.get(0).userName);
    }

    @Test
    public void aGoodsCodeOpensTheGoods() {
        CaptureActivity screen = scan("http://m2.forum.example/weixin/yitao/goodsdetail?id=601&from=qr");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("601", next.getStringExtra("goodsId"));
    }

    @Test
    public void aPostCodeOrALinkOpensTheBrowser() {
        Intent post = shadowOf(scan("http://www.forum.example/thread-101-1-1.html")).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("101", post.getStringExtra("tid"));
        Intent link = shadowOf(scan("http://127.0.0.1/rules.html")).getNextStartedActivity();
        assertEquals("http://127.0.0.1/rules.html", link.getStringExtra("url"));
    }

    @Test
    public void aBoardLinkListsTheBoardsThreads() throws Exception {
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=bkList&fid=3");
        BkListActivity screen = Robolectric.buildActivity(BkListActivity.class, intent).setup().get();
        until(() -> shows(screen, "二手市场") && shows(screen, "出一辆九成新儿童自行车"));
    }

    @Test
    public void aBoardRowsLikeIsCounted() throws Exception {
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=bkList&fid=3");
        BkListActivity screen = Robolectric.buildActivity(BkListActivity.class, intent).setup().get();
        until(() -> shows(screen, "出一辆九成新儿童自行车"));
        TextView like = screen.findViewById(R.id.like);
        assertEquals("0", like.getText().toString());
        like.performClick();
        until(() -> "1".equals(((TextView) screen.findViewById(R.id.like)).getText().toString()));
        NullSafeMap q = new NullSafeMap();
        q.put("tid", "102");
        PostDetailModel.ThreadBean t = ApiManager.getInstance().getPostDetail(q).blockingFirst().getData().thread;
        assertEquals("1 1", t.praisecnt + " " + t.ispraised); // 阿木's like, at the server
    }

    @Test
    public void aTagLinkListsTheTagsThreads() throws Exception {
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=tag&tagname=美食");
        TopicLableActivity screen = Robolectric.buildActivity(TopicLableActivity.class, intent).setup().get();
        until(() -> shows(screen, "美食") && shows(screen, "老街新开的米粉店味道不错"));
        ImageView back = screen.findViewById(R.id.btn_return);
        assertTrue(back.getDrawable() != null && PostingTest.onScreen(back)); // the tag page's back button shows
        assertEquals("美食", ((TextView) screen.findViewById(R.id.tv_bq_name)).getText().toString()); // the tag's name in its header
        assertFalse(shows(screen, "查看详情")); // no topic header: its link has no post here
    }

    @Test
    public void aTopicLinkListsTheTopicsThreads() throws Exception {
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=topic&topicid=302");
        TopicLableActivity screen = Robolectric.buildActivity(TopicLableActivity.class, intent).setup().get();
        until(() -> shows(screen, "# 遛娃指南") && shows(screen, "周末亲子去处推荐"));
        assertTrue(screen.findViewById(R.id.btn_return).getTop() < screen.findViewById(R.id.viewPager).getTop()); // the title bar's back icon above the list
        assertTrue(PostingTest.onScreen(screen.findViewById(R.id.post))); // 发帖 (post on the topic) where a finger reaches it
        assertEquals("# 遛娃指南", ((TextView) screen.findViewById(R.id.tv_topic_title)).getText().toString()); // the title in its own view
        assertTrue(shows(screen, "查看详情")); // the link to the topic's post reads as one
        screen.findViewById(R.id.tv_topic_more).performClick(); // the topic's detail post
        assertEquals("103", shadowOf(screen).getNextStartedActivity().getStringExtra("tid"));
    }

    @Test
    public void aTopicPagesRowOpensItsPost() throws Exception {
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=topic&topicid=302");
        TopicLableActivity screen = Robolectric.buildActivity(TopicLableActivity.class, intent).setup().get();
        until(() -> shows(screen, "周末亲子去处推荐"));
        press(PostingTest.find(screen.getWindow().getDecorView(), "周末亲子去处推荐"), Duration.ZERO); // a finger on the row's title
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the tap's click runs
        Intent post = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("103", post.getStringExtra("tid"));
    }
}
