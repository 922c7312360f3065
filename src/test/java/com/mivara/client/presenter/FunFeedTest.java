package com.mivara.client.presenter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.mivara.client.ui.fragment.FunFragment;
import com.mivara.server.MivaraServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;

/** The fun feed's fragment (PostFragment's first page) lists the server's fun threads through FunContract's presenter. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
public class FunFeedTest {

    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    @Test
    public void theFunFeedListsTheServersFunThreads() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FunFragment feed = FunFragment.newInstance("/fun/thread/recommend");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        View list = feed.getView();
        // the seed's one recommended fun thread (103, by uid 3): its row shows the author and the text
        PostAndSearchTest.until(() -> PostAndSearchTest.texts(list).contains("湿地公园新开了儿童乐园"));
        assertTrue(PostAndSearchTest.texts(list), PostAndSearchTest.texts(list).contains("湿地公园新开了儿童乐园, 门票免费。"));
    }
}
