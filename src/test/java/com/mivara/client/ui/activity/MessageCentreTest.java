/*
 * Robolectric tests drive the message centre and the chat screen through their real views while a
 * local server answers the app's API calls. Each test signs in with logIn. It then lets another
 * account act first, through ApiManager calls or raw HTTP, before signing in as the reader and
 * opening the screen. With the main looper paused, until pumps it while polling a condition; texts
 * and row read what the view tree shows, and requests counts the server's log lines to see how
 * many calls reached it. Assertions check both the screen and, through follow-up API reads, what
 * the server holds afterwards.
 */
package com.mivara.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.R;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.i.account.AccountFlowTest;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.ChatWithModel;
import com.mivara.client.model.Folder;
import com.mivara.client.popup.AnchoredListPopup;
import com.mivara.client.presenter.ChatWithContract;
import com.mivara.client.ui.adapter.ChatWithAdapter;
import com.mivara.client.ui.fragment.AboutMeFragment;
import com.mivara.client.ui.fragment.ChildFavorFragment;
import com.mivara.client.ui.widget.face.FaceDrawableWrapper;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.server.MivaraServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static com.mivara.client.i.account.AccountFlowTest.await;
import static com.mivara.client.i.account.AccountFlowTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /**
     * Server startup is delegated to a fresh AccountFlowTest instance; every test here signs in
     * and calls the API, so it needs that server up first.
     */
    @Before
    public void startServer() throws Exception {
        new AccountFlowTest().startServer();
    }

    /** The chat screen a test opened: its poll (every 5 s) ends when the screen is destroyed. */
    private ActivityController<ChatWithActivity> chat;

    @After
    public void stopServer() {
        // The chat controller is destroyed before the server stops. The field is null for tests
        // that never open a chat or that already destroyed their own, so nothing is destroyed
        // twice.
        if (chat != null) chat.destroy();
        new AccountFlowTest().stopServer();
    }

    /** Signs in as the login screen does: the server's account becomes the only, active one. */
    public static void logIn(String name, String password) {
        // The form carries the same two keys the login screen sends, and blockingFirst waits for
        // the answer so the account is in hand before the method returns.
        NullSafeMap form = new NullSafeMap();
        form.put("username", name);
        form.put("password", password);
        Account account = ApiManager.getInstance().loginByPhone(form).blockingFirst().getData();
        // The flag is set before the account reaches AccountManager, so the single stored account
        // is already active; calling logIn again as someone else swaps it out entirely.
        account.isActive = true;
        AccountManager.getInstance().replaceAllAccounts(account);
    }

    /** Runs the main looper's tasks (bounded: a spinner keeps posting) until done holds. */
    static void until(BooleanSupplier done) throws Exception {
        // Up to 200 rounds of 50 ms give about 10 s. On timeout the method returns silently, so
        // the assertion after it is what fails. Each round runs at most 100 queued main-looper
        // tasks: in PAUSED mode nothing posted runs unless pumped here, and a view that keeps
        // reposting would never let the looper go idle.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // The sleep lets answers handled on other threads arrive before the looper is pumped
            // again.
            Thread.sleep(50);
            for (int j = 0; j < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); j++) shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Where the view is from the window's top. */
    static int y(Activity screen, int id) {
        // getLocationInWindow fills x then y, so index 1 is the top edge. Callers only compare
        // these values to check vertical order.
        int[] at = new int[2];
        screen.findViewById(id).getLocationInWindow(at);
        return at[1];
    }

    /** The texts a view shows, its children's included. */
    static String texts(View view) {
        // Only shown TextViews count, each adding its text and a '|'. A row with a name and an
        // action reads like "name| action|", which assertions match with startsWith or a regex.
        // Hidden text views and non-group views such as ImageView add nothing.
        if (view instanceof TextView) return view.isShown() ? ((TextView) view).getText() + "|" : "";
        StringBuilder out = new StringBuilder();
        // The instanceof test in the loop condition ends the loop at once for a non-group view.
        // Children are visited depth-first in child order, so the text order follows the layout.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** The list row (a RecyclerView's child) that shows text. */
    static View row(View view, String text) {
        // A match is a shown TextView whose text contains, not equals, the search text.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            View item = view;
            while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
            // If the climb runs out of View parents without meeting a RecyclerView, the text lies
            // outside any list and the search goes on in other branches.
            if (item.getParent() instanceof RecyclerView) return item;
        }
        // Depth-first; when two rows contain the text, the one earlier in child order is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        // Null when no shown list row holds the text; tests that poll row(...) != null rely on it.
        return null;
    }

    /** How many requests for the path the server has answered so far. */
    static long requests(String path) {
        try {
            // A space on each side of the path makes it match only as a whole token in a log line.
            // The log is re-read on every call, so polling it inside until sees requests as the
            // server writes them.
            return Files.readAllLines(MivaraServer.logFile()).stream().filter(l -> l.contains(" " + path + " ")).count();
        } catch (IOException e) {
            // Rewrapped as unchecked so the method can be called inside BooleanSupplier lambdas,
            // which cannot throw checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /** The message centre as the tabs' badge and the Mine page open it (AppUtils.startInformationOrLogin). */
    static InformationListActivity openCentre() throws Exception {
        // A plain activity stands in as the launching screen. The intent that
        // startInformationOrLogin starts from it is read back from its shadow and used to build
        // the centre, so the centre gets the same extras the app passes.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.startInformationOrLogin(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        InformationListActivity centre = Robolectric.buildActivity(InformationListActivity.class, started).setup().get();
        // The chats tab label being shown is taken as the sign that the centre's tabs are laid
        // out.
        until(() -> texts(centre.getWindow().getDecorView()).contains("聊天"));
        return centre;
    }

    /** The title bar's 清除, confirmed in its dialog, until the tab no longer shows that text. */
    static void clearCurrentTab(InformationListActivity centre, String shown) throws Exception {
        // The latest dialog is read right after the click, so it is the confirmation that
        // btn_close opened.
        centre.findViewById(R.id.btn_close).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        MyCollectedAndHistoryTest.withText(confirm.getWindow().getDecorView(), "确定").performClick();
        // This waits for the text to leave the screen, not for the server's answer; callers then
        // ask the server directly.
        until(() -> !texts(centre.getWindow().getDecorView()).contains(shown));
    }

    /** 正在发生 lists the posts of the users I follow; a post without pictures shows no empty cover box, a video its cover and play mark. */
    @Test
    public void isHappeningListsTheFollowedUsersPosts() throws Exception {
        logIn("阿木", "amu12345"); // 阿木 follows 青禾
        View screen = openCentre().getWindow().getDecorView();
        until(() -> texts(screen).contains("周末亲子去处推荐"));
        // The text-only post's row keeps its cover view hidden.
        assertFalse(row(screen, "周末亲子去处推荐").findViewById(R.id.iv_content_avatar).isShown());
        assertTrue(texts(row(screen, "周末亲子去处推荐")).startsWith("青禾| 凑了个热闹|")); // who did what, above the post
        View video = row(screen, "早市逛一圈"); // 青禾's video thread: its cover with the play mark
        // The cover loads asynchronously, so the wait is for a BitmapDrawable to land in the image
        // view.
        until(() -> ((ImageView) video.findViewById(R.id.iv_content_avatar)).getDrawable() instanceof BitmapDrawable);
        assertTrue(video.findViewById(R.id.iv_content_avatar).isShown() && video.findViewById(R.id.iv_isvideo).isShown());
    }

    /** Two unread posts of 正在发生 opened one after the other, before the first one's setread answers: both show as read. */
    @Test
    public void twoPostsOpenedQuicklyBothShowAsRead() throws Exception {
        logIn("阿木", "amu12345");
        View screen = openCentre().getWindow().getDecorView();
        until(() -> texts(screen).contains("周末亲子去处推荐") && texts(screen).contains("早市逛一圈"));
        // Both clicks happen without pumping the looper between them, so the first setread answer
        // cannot have been handled when the second click runs.
        row(screen, "周末亲子去处推荐").performClick();
        row(screen, "早市逛一圈").performClick();
        // The wait needs both setread requests logged and the main looper idle, so both answers
        // have been handled before the rows are checked.
        until(() -> requests("/subscribe/user/setread") == 2 && shadowOf(Looper.getMainLooper()).isIdle());
        // A selected tv_content is how a read row shows here.
        assertTrue(row(screen, "周末亲子去处推荐").findViewById(R.id.tv_content).isSelected());
        assertTrue(row(screen, "早市逛一圈").findViewById(R.id.tv_content).isSelected());
    }

    @Test
    public void aReplyFromAnotherUserShowsUnderAboutMeAndIsCleared() throws Exception {
        // The reply is posted as the other account through FastReplyActivity, and the test goes on
        // once that screen finishes.
        logIn("青禾", "qinghe123");
        FastReplyActivity reply = Robolectric.buildActivity(FastReplyActivity.class,
                FastReplyActivity.newIntent(RuntimeEnvironment.getApplication(), true, "101", "2", "0", "")).setup().get();
        ((EditText) reply.findViewById(R.id.edit_text)).setText("米粉确实好吃");
        reply.findViewById(R.id.send).performClick();
        until(reply::isFinishing);

        // The reader then signs in, and the reply must appear under its tab with the sender's name
        // and the replied-to wording.
        logIn("阿木", "amu12345");
        InformationListActivity centre = openCentre();
        View screen = centre.getWindow().getDecorView();
        until(() -> texts(screen).contains("米粉确实好吃"));
        assertTrue(texts(screen), texts(screen).contains("青禾|") && texts(screen).contains("回复了我:"));

        clearCurrentTab(centre, "米粉确实好吃");
        // The first page of replies, fetched straight from the server, is empty, so the clear
        // reached the server; the tab then shows its empty-state text.
        assertEquals(0, ApiManager.getInstance().getReplyList(1).blockingFirst().getData().list.size());
        assertTrue(texts(screen), texts(screen).contains("咦,这里还什么都没有~"));
    }

    @Test
    public void aNewFollowerOpensAboutMeAtItsTab() throws Exception {
        logIn("小编", "admin123");
        // Another account follows user id "2" through the API. The centre the reader opens
        // afterwards must show a list row naming the follower.
        ApiManager.getInstance().subscribeUser("2").blockingFirst();

        logIn("阿木", "amu12345");
        View screen = openCentre().getWindow().getDecorView();
        until(() -> row(screen, "小编") != null);
        // texts(screen) is the failure message, so a failing run prints everything shown.
        assertNotNull(texts(screen), row(screen, "小编"));
    }

    @Test
    public void aLikeOnMyReplyOpensAboutMeAtTheLikesTab() throws Exception {
        logIn("青禾", "qinghe123");
        NullSafeMap reply = new NullSafeMap();
        reply.put("pid", "202");
        // The like on reply pid 202 is sent with deleteResource on the like path before the reader
        // signs in.
        ApiManager.getInstance().deleteResource("/forum/thread/replylike", reply).blockingFirst();

        logIn("阿木", "amu12345");
        View screen = openCentre().getWindow().getDecorView();
        until(() -> row(screen, "青禾") != null);
        // The row must read the liker's name, "赞了我的回复", anything between, and the post title, each
        // ended by '|' as texts builds it.
        assertTrue(texts(row(screen, "青禾")), texts(row(screen, "青禾")).matches("青禾\\|赞了我的回复\\|.*\\|周末亲子去处推荐\\|"));
    }

    /** The centre closed while its likes tab is still reloading: the answer, with a like more, doesn't reach the closed tab. */
    @Test
    public void aTabStillLoadingWhenTheCentreClosesTakesNoAnswer() throws Exception {
        NullSafeMap reply = new NullSafeMap();
        reply.put("pid", "202");
        logIn("青禾", "qinghe123");
        // A first like is made and shown, then the likes tab's RecyclerView is kept. A third
        // account adds a second like, so a reload now would bring two rows.
        ApiManager.getInstance().deleteResource("/forum/thread/replylike", reply).blockingFirst();
        logIn("阿木", "amu12345");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.startInformationOrLogin(from);
        ActivityController<InformationListActivity> centre = Robolectric.buildActivity(InformationListActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        View screen = centre.get().getWindow().getDecorView();
        until(() -> row(screen, "青禾") != null); // the likes tab
        RecyclerView likes = (RecyclerView) row(screen, "青禾").getParent();
        logIn("小编", "admin123");
        ApiManager.getInstance().deleteResource("/forum/thread/replylike", reply).blockingFirst();
        logIn("阿木", "amu12345");

        // The TestScheduler replaces the io scheduler only while onRefresh subscribes. Resetting
        // right after leaves the reload's work parked on this scheduler until triggerActions runs
        // it.
        TestScheduler io = new TestScheduler(); // the reload's thread, held till the centre has closed
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            // The likes tab is the ChildFavorFragment inside AboutMeFragment's child fragments;
            // get() fails the test if either is absent.
            Fragment aboutMe = centre.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AboutMeFragment).findFirst().get();
            aboutMe.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ChildFavorFragment).map(f -> (ChildFavorFragment) f).findFirst().get().onRefresh();
        } finally {
            RxJavaPlugins.reset();
        }
        // The centre is fully closed before the held work runs; after that the reload is released
        // and the main looper idled 500 ms so any delivery it posts gets to run.
        centre.pause().stop().destroy();
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The adapter still holds the single like from before the close, so the two-like answer
        // did not reach the closed tab.
        assertEquals(1, ((BaseQuickAdapter) likes.getAdapter()).getData().size());
    }

    @Test
    public void aSystemNoticeOpensAboutMeAtTheNoticeTab() throws Exception {
        logIn("小编", "admin123");
        NullSafeMap thread = new NullSafeMap();
        thread.put("tid", "101");
        // A push-to-recommend on thread 101 is made as another account; the reader's centre must
        // then list the notice as a row.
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
        assertTrue(texts(screen), texts(row(screen, "停水提醒")).startsWith("停水提醒|周三上午东区停水, 请提前储水|")); // the title above its text
        assertFalse(centre.findViewById(R.id.ad_close).isShown()); // notifications are on: no notice (nor its close) above the tabs

        row(screen, "停水提醒").performClick();
        // Clicking the row marks it read, shown by a selected tv_title. After that the unread
        // numbers over all getMessageMenu entries add up to zero.
        until(() -> row(screen, "停水提醒").findViewById(R.id.tv_title).isSelected());
        assertEquals(0, ApiManager.getInstance().getMessageMenu().blockingFirst().getData().getList().stream().mapToInt(e -> e.getNum()).sum());

        clearCurrentTab(centre, "停水提醒");
        // The server's first page of push messages is empty after the clear.
        assertEquals(0, ApiManager.getInstance().getPushMessage(1).blockingFirst().getData().list.size());
    }

    @Test
    public void aChatIsListedOnceAndDeleted() throws Exception {
        logIn("青禾", "qinghe123");
        ChatWithModel message = new ChatWithModel();
        message.toid = "2";
        message.content = "书屋周六有活动";
        // The chat screen is only created, not started; it serves as the presenter's context,
        // while AccountFlowTest.view supplies a stub ChatView.
        chat = Robolectric.buildActivity(ChatWithActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatWithActivity.class).putExtra("ChatWithModelId", "2")).create();
        new ChatWithContract().new ChatPresenter(view(ChatWithContract.ChatView.class), chat.get()).sendMessage(message, false, 0);
        // await waits for the send request before the screen is torn down.
        await("/message/pm/send");
        chat.destroy();
        // The field is cleared after destroy so stopServer does not destroy the screen again.
        chat = null;

        logIn("阿木", "amu12345");
        View screen = openCentre().getWindow().getDecorView();
        until(() -> texts(screen).contains("书屋周六有活动"));
        assertTrue(texts(screen), texts(screen).contains("青禾|"));
        assertEquals(1, requests("/message/pm/list")); // the tab shown at once loads once
        // The first and last index being equal means the message text appears exactly once on
        // screen.
        assertEquals(texts(screen), texts(screen).indexOf("书屋周六有活动"), texts(screen).lastIndexOf("书屋周六有活动"));

        row(screen, "书屋周六有活动").performLongClick();
        // A long press opens a confirmation dialog; its ok button deletes the chat. The server's
        // first page of site messages must then be empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(() -> !texts(screen).contains("书屋周六有活动"));
        assertEquals(0, ApiManager.getInstance().getSiteSms(1).blockingFirst().getData().list.size());
    }

    @Test
    public void aChatShowsTwoTextsAndAPictureOnceEachAndTheAnswerThePollBrings() throws Exception {
        logIn("青禾", "qinghe123");
        // The other account's token is kept for the raw HTTP send later, which acts as her outside
        // the app.
        String qinghe = AccountManager.getInstance().getToken();
        logIn("阿木", "amu12345");
        chat = Robolectric.buildActivity(ChatWithActivity.class, ChatWithActivity.newIntent(RuntimeEnvironment.getApplication(), "3", "青禾")).setup();
        ChatWithActivity screen = chat.get();
        // rows is the adapter's own data list, so the waits below see it grow as messages arrive.
        List<ChatWithModel> rows = ((ChatWithAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter()).getData();
        until(() -> requests("/message/pm/dialogue") == 1);
        assertTrue(y(screen, R.id.title) < y(screen, R.id.recyclerView) && y(screen, R.id.recyclerView) < y(screen, R.id.et_content) && y(screen, R.id.recyclerView) < y(screen, R.id.tv_send)); // the title bar above the list, the input bar below it
        for (String text : new String[]{"周六去书屋吗", "我带孩子一起"}) {
            ((EditText) screen.findViewById(R.id.et_content)).setText(text);
            screen.findViewById(R.id.tv_send).performClick();
            // Each send must finish, with the last row's isLoadFinish at 1, before the next text
            // is typed, so the two sends never overlap.
            until(() -> rows.get(rows.size() - 1).isLoadFinish == 1);
        }
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shuwu.jpg");
        // A 64 by 48 JPEG is written to the cache directory; the server's copy must report the
        // same size.
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.findViewById(R.id.send_pic).performClick(); // the picker hands back what was picked (JoinFunActivity.onPicturesSelected)
        Intent picked = new Intent().putExtra("picture_data", new ArrayList<>(Collections.singletonList(new Folder.PictureImage(picture.getPath(), picture.getName()))));
        // send_pic starts an activity for result. The test answers that request with RESULT_OK and
        // a "picture_data" list of one PictureImage, as the picker would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        until(() -> rows.size() == 3 && rows.get(2).isLoadFinish == 1);

        // 青禾 answers from her phone; only the chat's poll brings it
        HttpURLConnection send = (HttpURLConnection) new URL(System.getProperty("mivara.server") + "/message/pm/send").openConnection();
        // setDoOutput makes the connection send a POST with the JSON body. Reading the response
        // code sends the request and needs a 200 before the poll is awaited.
        send.setDoOutput(true);
        send.setRequestProperty("TOKEN", qinghe);
        send.getOutputStream().write("{\"touid\":\"2\",\"message\":\"好呀, 十点见\"}".getBytes("UTF-8"));
        assertEquals(200, send.getResponseCode());
        // Only the chat's periodic poll can add this fourth row, since the app made no request for
        // it.
        until(() -> rows.size() > 3);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View picRow = list.findViewHolderForAdapterPosition(2).itemView, answer = list.findViewHolderForAdapterPosition(3).itemView;
        // Comparing avatar left edges shows the incoming message laid out left of the sent
        // picture.
        assertTrue(answer.findViewById(R.id.iv_avatar).getLeft() < picRow.findViewById(R.id.iv_avatar).getLeft()); // hers on the left, mine on the right
        MyOrdersTest.press(picRow.findViewById(R.id.img), Duration.ZERO); // a finger on the picture: its bubble opens it
        // Idling runs the press's click handling, which must start FunBigPicActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FunBigPicActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The picture row's content is the local file path, and its type is 2 where the texts'
        // type is 0.
        assertEquals(Arrays.asList("周六去书屋吗", "我带孩子一起", picture.getPath(), "好呀, 十点见"), rows.stream().map(r -> r.content).collect(Collectors.toList()));
        assertEquals(Arrays.asList(0, 0, 2, 0), rows.stream().map(r -> r.type).collect(Collectors.toList())); // texts, the picture
        NullSafeMap dialogue = new NullSafeMap();
        dialogue.put("fuid", "3");
        // The third entry of the server's dialogue with uid "3" is the picture, reported with the
        // 64 by 48 size written above.
        ChatWithModel sent = ApiManager.getInstance().getChatList(dialogue).blockingFirst().getData().list.get(2);
        assertEquals(2, sent.type);
        assertEquals(64, sent.imgwidths); // the picture as sent
        assertEquals(48, sent.imgheigths);
    }

    /** A chat text with a face among braces typed as text: the face shows as its picture, the rest as typed. */
    @Test
    public void aChatTextShowsItsFaceAndItsBracesAsTyped() throws Exception {
        logIn("阿木", "amu12345");
        chat = Robolectric.buildActivity(ChatWithActivity.class, ChatWithActivity.newIntent(RuntimeEnvironment.getApplication(), "3", "青禾")).setup();
        ChatWithActivity screen = chat.get();
        List<ChatWithModel> rows = ((ChatWithAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter()).getData();
        until(() -> requests("/message/pm/dialogue") == 1);
        // The text mixes a brace inside a smiley, one face code and a word in braces, to see that
        // only the face code becomes a picture.
        String text = "好呀 :-} 周六见{:smile:} 带上{书单}";
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        screen.findViewById(R.id.tv_send).performClick();
        until(() -> rows.get(rows.size() - 1).isLoadFinish == 1);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TextView shown = list.findViewHolderForAdapterPosition(rows.size() - 1).itemView.findViewById(R.id.tv_content);
        // The plain string equals the typed text, so the face span overlays the original
        // characters rather than replacing them.
        assertEquals(text, shown.getText().toString());
        FaceDrawableWrapper[] faces = ((Spanned) shown.getText()).getSpans(0, text.length(), FaceDrawableWrapper.class);
        assertEquals(1, faces.length); // {:smile:} alone: {书单} is no face
        // The single span starts where "{:smile:}" starts; for this text, indexOf gives 11.
        assertEquals(text.indexOf("{:smile:}"), ((Spanned) shown.getText()).getSpanStart(faces[0]));
    }

    /** The chat's long-press menu (AnchoredListPopup) with an item whose listener closes the screen: the menu closes with it, and the next chat's menu shows. */
    @Test
    public void aMenuItemThatClosesTheChatClosesTheMenuToo() throws Exception {
        logIn("阿木", "amu12345");
        chat = Robolectric.buildActivity(ChatWithActivity.class, ChatWithActivity.newIntent(RuntimeEnvironment.getApplication(), "3", "青禾")).setup();
        ChatWithActivity screen = chat.get();
        // The menu is anchored to the title, with one item and a touch point, and a listener that
        // finishes the chat when the item is clicked.
        AnchoredListPopup.getInstance(screen).builder.setAnchor(screen.findViewById(R.id.title), 0).setItems(new String[]{"复制"}).setTouchPoint(100, 300)
                .setListener(new AnchoredListPopup.PopupEventListener() {
                    @Override
                    public void onItemClick(View view, int position, int index) {
                        screen.finish();
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).show();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        PostingTest.find(menu.getContentView(), "复制").performClick();
        // Right after the click, with the screen finishing, the menu is no longer showing.
        assertFalse(menu.isShowing());

        ActivityController<ChatWithActivity> next = Robolectric.buildActivity(ChatWithActivity.class, ChatWithActivity.newIntent(RuntimeEnvironment.getApplication(), "3", "青禾")).setup();
        // getInstance for the second chat must hand back a popup that shows and is not the closed
        // one.
        AnchoredListPopup.getInstance(next.get()).builder.setAnchor(next.get().findViewById(R.id.title), 0).setItems(new String[]{"复制"}).setTouchPoint(100, 300).show();
        PopupWindow nextMenu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The result is kept before the dismiss and destroy and asserted last, so the second
        // screen is cleaned up even when the check fails.
        boolean shown = nextMenu != menu && nextMenu.isShowing();
        nextMenu.dismiss();
        next.destroy();
        assertTrue(shown);
    }

    /** Pulled down, a chat asks for the messages before the oldest it shows: here there are none, and none shows twice. */
    @Test
    public void aChatPulledDownShowsNoMessageTwice() throws Exception {
        logIn("青禾", "qinghe123");
        String qinghe = AccountManager.getInstance().getToken();
        List<String> texts = Arrays.asList("周六去书屋吗", "十点开门", "带上书单");
        for (String text : texts) {
            // Three messages are sent by raw HTTP as the other account before the reader opens the
            // chat, so the first load brings all three.
            HttpURLConnection send = (HttpURLConnection) new URL(System.getProperty("mivara.server") + "/message/pm/send").openConnection();
            send.setDoOutput(true);
            send.setRequestProperty("TOKEN", qinghe);
            send.getOutputStream().write(("{\"touid\":\"2\",\"message\":\"" + text + "\"}").getBytes("UTF-8"));
            assertEquals(200, send.getResponseCode());
        }
        logIn("阿木", "amu12345");
        chat = Robolectric.buildActivity(ChatWithActivity.class, ChatWithActivity.newIntent(RuntimeEnvironment.getApplication(), "3", "青禾")).setup();
        ChatWithActivity screen = chat.get();
        ChatWithAdapter rows = (ChatWithAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        until(() -> rows.getData().size() == 3);
        View pull = screen.findViewById(R.id.swipe_refresh);
        // Pulling is enabled before the pull, so a later disabled state comes from the refresh.
        assertTrue(pull.isEnabled());
        // onRefresh is called directly, as the pull gesture would call it.
        screen.onRefresh(); // the list pulled down
        // The wait ends on whichever comes first, pulling disabled or more rows. The assertion
        // then demands the same three texts in order, with none repeated.
        until(() -> !pull.isEnabled() || rows.getData().size() > 3); // nothing earlier: pulling ends
        assertEquals(texts, rows.getData().stream().map(r -> r.content).collect(Collectors.toList()));
    }
}
