package com.mivara.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.i.account.AccountFlowTest;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.ChatWithModel;
import com.mivara.client.presenter.ChatWithContract;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.NullSafeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static com.mivara.client.i.account.AccountFlowTest.await;
import static com.mivara.client.i.account.AccountFlowTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre (InformationListActivity and its tabs) as a signed-in user opens it from the badge, against the
 * stand-in server: what another user did shows up under its tab, and clearing or deleting there reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageCentreTest {

    @Before
    public void startServer() throws Exception {
        new AccountFlowTest().startServer();
    }

    @After
    public void stopServer() {
        new AccountFlowTest().stopServer();
    }

    /** Signs in as the login screen does: the server's account becomes the only, active one. */
    static void logIn(String name, String password) {
        NullSafeMap form = new NullSafeMap();
        form.put("username", name);
        form.put("password", password);
        Account account = ApiManager.getInstance().loginByPhone(form).blockingFirst().getData();
        account.isActive = true;
        AccountManager.getInstance().replaceAllAccounts(account);
    }

    /** Runs the main looper's tasks (bounded: a spinner keeps posting) until done holds. */
    static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            for (int j = 0; j < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); j++) shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** The texts a view shows, its children's included. */
    static String texts(View view) {
        if (view instanceof TextView) return view.isShown() ? ((TextView) view).getText() + "|" : "";
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** The list row (a RecyclerView's child) that shows text. */
    static View row(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            View item = view;
            while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
            if (item.getParent() instanceof RecyclerView) return item;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The message centre as the tabs' badge and the Mine page open it (AppUtils.startInformationOrLogin). */
    static InformationListActivity openCentre() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.startInformationOrLogin(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        InformationListActivity centre = Robolectric.buildActivity(InformationListActivity.class, started).setup().get();
        until(() -> texts(centre.getWindow().getDecorView()).contains("聊天"));
        return centre;
    }

    /** The title bar's 清除, confirmed in its dialog, until the tab no longer shows that text. */
    static void clearCurrentTab(InformationListActivity centre, String shown) throws Exception {
        centre.findViewById(R.id.btn_close).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        MyCollectedAndHistoryTest.withText(confirm.getWindow().getDecorView(), "确定").performClick();
        until(() -> !texts(centre.getWindow().getDecorView()).contains(shown));
    }

    @Test
    public void aReplyFromAnotherUserShowsUnderAboutMeAndIsCleared() throws Exception {
        logIn("青禾", "qinghe123");
        FastReplyActivity reply = Robolectric.buildActivity(FastReplyActivity.class,
                FastReplyActivity.newIntent(RuntimeEnvironment.getApplication(), true, "101", "2", "0", "")).setup().get();
        ((EditText) reply.findViewById(R.id.edit_text)).setText("米粉确实好吃");
        reply.findViewById(R.id.send).performClick();
        until(reply::isFinishing);

        logIn("阿木", "amu12345");
        InformationListActivity centre = openCentre();
        View screen = centre.getWindow().getDecorView();
        until(() -> texts(screen).contains("米粉确实好吃"));
        assertTrue(texts(screen), texts(screen).contains("青禾|") && texts(screen).contains("回复了我:"));

        clearCurrentTab(centre, "米粉确实好吃");
        assertEquals(0, ApiManager.getInstance().getReplyList(1).blockingFirst().getData().list.size());
        assertTrue(texts(screen), texts(screen).contains("咦,这里还什么都没有~"));
    }

    @Test
    public void aNewFollowerOpensAboutMeAtItsTab() throws Exception {
        logIn("小编", "admin123");
        ApiManager.getInstance().getObjectByKey("2").blockingFirst();

        logIn("阿木", "amu12345");
        View screen = openCentre().getWindow().getDecorView();
        until(() -> row(screen, "小编") != null);
        assertNotNull(texts(screen), row(screen, "小编"));
    }

    @Test
    public void aLikeOnMyReplyOpensAboutMeAtTheLikesTab() throws Exception {
        logIn("青禾", "qinghe123");
        NullSafeMap reply = new NullSafeMap();
        reply.put("pid", "202");
        ApiManager.getInstance().deleteResource("/forum/thread/replylike", reply).blockingFirst();

        logIn("阿木", "amu12345");
        View screen = openCentre().getWindow().getDecorView();
        until(() -> row(screen, "青禾") != null);
        assertTrue(texts(row(screen, "青禾")), texts(row(screen, "青禾")).matches("赞了我的回复\\|青禾\\|.*\\|周末亲子去处推荐\\|"));
    }

    @Test
    public void aSystemNoticeOpensAboutMeAtTheNoticeTab() throws Exception {
        logIn("小编", "admin123");
        NullSafeMap thread = new NullSafeMap();
        thread.put("tid", "101");
        ApiManager.getInstance().deleteResource("/forum/thread/pushtorec", thread).blockingFirst();

        logIn("阿木", "amu12345");
        View screen = openCentre().getWindow().getDecorView();
        until(() -> texts(screen).contains("你的帖子被推荐到首页"));
        assertNotNull(texts(screen), row(screen, "你的帖子被推荐到首页"));
    }

    @Test
    public void aPushMessageIsListedReadAndCleared() throws Exception {
        logIn("青禾", "qinghe123");
        InformationListActivity centre = openCentre();
        View screen = centre.getWindow().getDecorView();
        until(() -> texts(screen).contains("停水提醒"));
        assertTrue(texts(screen), texts(screen).contains("周三上午东区停水, 请提前储水"));

        row(screen, "停水提醒").performClick();
        until(() -> row(screen, "停水提醒").findViewById(R.id.tv_title).isSelected());
        assertEquals(0, ApiManager.getInstance().getMessageMenu().blockingFirst().getData().getList().stream().mapToInt(e -> e.getNum()).sum());

        clearCurrentTab(centre, "停水提醒");
        assertEquals(0, ApiManager.getInstance().getPushMessage(1).blockingFirst().getData().list.size());
    }

    @Test
    public void aChatIsListedAndDeleted() throws Exception {
        logIn("青禾", "qinghe123");
        ChatWithModel message = new ChatWithModel();
        message.toid = "2";
        message.content = "书屋周六有活动";
        new ChatWithContract().new ChatPresenter(view(ChatWithContract.ChatView.class), Robolectric.buildActivity(ChatWithActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatWithActivity.class).putExtra("ChatWithModelId", "2")).create().get())
                .sendMessage(message, false, 0);
        await("/message/pm/send");

        logIn("阿木", "amu12345");
        View screen = openCentre().getWindow().getDecorView();
        until(() -> texts(screen).contains("书屋周六有活动"));
        assertTrue(texts(screen), texts(screen).contains("青禾|"));

        row(screen, "书屋周六有活动").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(() -> !texts(screen).contains("书屋周六有活动"));
        assertEquals(0, ApiManager.getInstance().getSiteSms(1).blockingFirst().getData().list.size());
    }
}
