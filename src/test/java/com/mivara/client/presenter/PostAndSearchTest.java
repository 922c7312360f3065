package com.mivara.client.presenter;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.model.DraftBean;
import com.mivara.client.model.FastModel;
import com.mivara.client.model.HomeChildTopBean;
import com.mivara.client.model.PostReplyModel;
import com.mivara.client.ui.activity.FastPostActivity;
import com.mivara.client.ui.activity.FastReplyActivity;
import com.mivara.client.ui.activity.PostDetailCommentActivity;
import com.mivara.client.ui.activity.PostingTest;
import com.mivara.client.ui.activity.SearchActivity;
import com.mivara.server.MivaraServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The post screen's own presenter posts a thread to the server; the reply screen replies to it and the comment screen
 * reads the thread back with the reply; the search screen's presenter then finds it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
public class PostAndSearchTest {

    /** The real post screen, keeping what each path answered. */
    public static class Screen extends FastPostActivity {
        final Map<String, Object> got = new HashMap<>();
        @Override public void onReceive(Object data, String api) { got.put(api, data); }
    }

    /** The real search screen, keeping what each path answered. */
    public static class Search extends SearchActivity {
        final Map<String, Object> got = new HashMap<>();
        @Override public void onReceive(Object data, String api) { got.put(api, data); super.onReceive(data, api); }
    }

    /** The real reply screen, keeping what the reply path answered. */
    public static class Reply extends FastReplyActivity {
        final Map<String, Object> got = new HashMap<>();
        @Override public void onReplySuccess(Object model, String api, boolean isLast) { got.put(api, model); super.onReplySuccess(model, api, isLast); }
    }

    /** Runs the main looper's tasks (bounded, as ShopOrderFlowTest.await) until done holds. */
    static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            for (int j = 0; j < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); j++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /** The texts a view shows, its children's included. */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    @Test
    public void aPostedThreadIsReadBackWithAReplyAndFoundBySearch() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        Application app = RuntimeEnvironment.getApplication();
        ShopOrderFlowTest.login("13800000002", "amu12345");
        Screen screen = Robolectric.buildActivity(Screen.class, FastPostActivity.newPostIntent(RuntimeEnvironment.getApplication(), new DraftBean(), true)
                .setClass(RuntimeEnvironment.getApplication(), Screen.class)).setup().get();
        FastModel post = new FastModel();
        post.setFid("2");
        post.setFast_title("河边夜市开张");
        post.setFast_content("周五晚上河边有夜市");
        screen.presenter.submitPost(post, false, false);
        String tid = ((HomeChildTopBean) ShopOrderFlowTest.await(screen.got, "/forum/post/thread")).tid;
        assertNotNull(tid);

        // the post detail's reply button (BasePostDeatailFragment): the fast reply screen sends the typed text to the thread
        Reply reply = Robolectric.buildActivity(Reply.class, FastReplyActivity.newIntent(app, true, tid, "2", "0", "")
                .setClass(app, Reply.class)).setup().get();
        ((EditText) reply.findViewById(R.id.edit_text)).setText("我也去逛");
        reply.findViewById(R.id.send).performClick();
        PostReplyModel sent = (PostReplyModel) ShopOrderFlowTest.await(reply.got, "/forum/post/reply");

        // a link to the new reply opens the comment screen at it (BasePostDeatailFragment.openUrl); its fragment loads the thread
        PostDetailCommentActivity comments = Robolectric.buildActivity(PostDetailCommentActivity.class,
                PostDetailCommentActivity.newIntent(app, sent.echo.pid, tid, "", "", false, false, null)).setup().get();
        View list = comments.findViewById(R.id.recycler_view);
        until(() -> texts(list).contains("我也去逛"));
        assertTrue(texts(list), texts(list).contains("我也去逛"));

        Search search = Robolectric.buildActivity(Search.class).setup().get();
        search.presenter.loadSuggestions("夜市");
        List<?> found = (List<?>) ShopOrderFlowTest.await(search.got, "/search/suggest/fuzzy");
        assertTrue(String.valueOf(found), found.contains("河边夜市开张"));
    }

    /** Post 101's comment screen, signed in as 阿木: 跳转楼层, the typed floor, 跳转; the floor dialog is returned. */
    private static Dialog jumpToFloor(String floor) throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        Application app = RuntimeEnvironment.getApplication();
        ShopOrderFlowTest.login("13800000002", "amu12345");
        PostDetailCommentActivity comments = Robolectric.buildActivity(PostDetailCommentActivity.class,
                PostDetailCommentActivity.newIntent(app, "", "101", "", "", false, false, null)).setup().get();
        View screen = comments.getWindow().getDecorView();
        until(() -> texts(screen).contains("跳转楼层"));
        PostingTest.tap(screen, "跳转楼层");
        Dialog jump = ShadowDialog.getLatestDialog();
        ((EditText) jump.findViewById(R.id.et_num)).setText(floor);
        PostingTest.tap(jump.getWindow().getDecorView(), "跳转");
        return jump;
    }

    @Test
    public void theCommentScreensFloorJumpTakesTheTypedFloor() throws Exception {
        jumpToFloor("99");
        assertEquals("楼层不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFloorNumberTooLongForAnIntJustClosesTheFloorJump() throws Exception {
        Dialog jump = jumpToFloor("12345678901"); // eleven digits: more than an int holds
        assertEquals(false, jump.isShowing());
    }
}
