package com.mivara.client.presenter;

import android.content.Intent;

import com.mivara.client.model.ChatWithModel;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.PagedListData;
import com.mivara.client.ui.activity.ChatWithActivity;
import com.mivara.client.ui.activity.MyFansActivity;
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

import java.util.List;

import static com.mivara.client.i.account.AccountFlowTest.await;
import static com.mivara.client.i.account.AccountFlowTest.logIn;
import static com.mivara.client.i.account.AccountFlowTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
