package com.mivara.client.presenter;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/** The search screen's own presenter asks the server for suggestions and finds a thread by a word of its title. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchFlowTest {

    /** The real search screen, keeping what each path answered. */
    public static class Screen extends SearchActivity {
        final Map<String, Object> got = new HashMap<>();
        @Override public void onReceive(Object data, String api) { got.put(api, data); super.onReceive(data, api); }
    }

    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    @Test
    public void suggestionsFindASeededThread() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        RuntimeEnvironment.getApplication();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.presenter.loadSuggestions("亲子");
        List<?> found = (List<?>) ShopOrderFlowTest.await(screen.got, "/search/suggest/fuzzy");
        assertTrue(String.valueOf(found), found.contains("周末亲子去处推荐"));
    }
}
