package com.mivara.client.presenter;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.mivara.client.R;
import com.mivara.client.model.ChatWithModel;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.PagedListData;
import com.mivara.client.ui.activity.ChatWithActivity;
import com.mivara.client.ui.activity.MyFansActivity;
import com.mivara.client.ui.activity.ReminderSubscritionActivity;
import com.mivara.client.ui.adapter.ReminderSubscritionAdapter;
import com.mivara.client.i.account.AccountFlowTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.mivara.client.i.account.AccountFlowTest.await;
import static com.mivara.client.i.account.AccountFlowTest.logIn;
import static com.mivara.client.i.account.AccountFlowTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A private message and a follow through the app's own presenters, signed in as 阿木, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageFlowTest {

    @Before
    public void startServer() throws Exception {
        new AccountFlowTest().startServer();
    }

    /** The chat screen a test opened: its poll (every 5 s) ends when the screen is destroyed. */
    private ActivityController<ChatWithActivity> chatScreen;

    @After
    public void stopServer() {
        if (chatScreen != null) chatScreen.destroy();
        new AccountFlowTest().stopServer();
    }

    @Test
    public void sendsAndReadsAPrivateMessage() throws Exception {
        logIn("阿木", "amu12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWithActivity.class).putExtra("ChatWithModelId", "3");
        chatScreen = Robolectric.buildActivity(ChatWithActivity.class, intent).create();
        ChatWithContract.ChatPresenter presenter = new ChatWithContract().new ChatPresenter(view(ChatWithContract.ChatView.class), chatScreen.get());
        ChatWithModel chat = new ChatWithModel();
        chat.toid = "3";
        chat.content = "明天见";
        presenter.sendMessage(chat, false, 0);
        assertEquals(1, ((ChatWithModel) await("/message/pm/send")).isLoadFinish);
        presenter.getDialogue("3", "", "");
        List<ChatWithModel> dialogue = (List<ChatWithModel>) await("/message/pm/dialogue");
        assertEquals("明天见", dialogue.get(dialogue.size() - 1).content);
    }

    @Test
    public void followsAUser() throws Exception {
        logIn("阿木", "amu12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class).putExtra("fans", "1");
        MyFansActivity screen = Robolectric.buildActivity(MyFansActivity.class, intent).create().get();
        MessageActions.MessagePresenter presenter = new MessageActions().new MessagePresenter(view(MessageActions.MessageView.class), screen);
        presenter.requestActivity("3", "/subscribe/user/add", screen);
        await("/subscribe/user/add");
        presenter.loadSubscribeList("/subscribe/user/mylist", 0, "");
        PagedListData<MeSubcribe> follows = (PagedListData<MeSubcribe>) await("/subscribe/user/mylist");
        assertTrue(follows.list.stream().anyMatch(f -> "3".equals(f.mUid)));
    }

    /** A name typed in the @ list before the whole list has come: the whole list, answering last, doesn't replace what the search found. */
    @Test
    public void aSearchTypedWhileTheListLoadsKeepsItsOwnRows() throws Exception {
        logIn("阿木", "amu12345"); // 青禾 follows 阿木: the whole list is her
        ShadowChoreographer.setPaused(true); // frames come only as the clock runs, so the list's spinner can't keep the looper busy for ever
        TestScheduler whole = new TestScheduler(), search = new TestScheduler(); // each request's thread, held
        ReminderSubscritionActivity screen;
        try {
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> whole);
            screen = Robolectric.buildActivity(ReminderSubscritionActivity.class,
                    ReminderSubscritionActivity.createCheckedIntent(RuntimeEnvironment.getApplication(), new ArrayList<>())).setup().get();
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> search);
            ((EditText) screen.findViewById(R.id.search_et)).setText("小"); // none of his readers
        } finally {
            RxJavaPlugins.reset();
        }
        search.triggerActions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the search's answer: no one
        whole.triggerActions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // then the whole list's, if it still comes
        assertEquals(0, ((ReminderSubscritionAdapter) ((RecyclerView) screen.findViewById(R.id.recycleView)).getAdapter()).getData().size());
    }
}
