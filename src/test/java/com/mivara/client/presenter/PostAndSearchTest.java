package com.mivara.client.presenter;

import com.mivara.client.model.DraftBean;
import com.mivara.client.model.FastModel;
import com.mivara.client.ui.activity.FastPostActivity;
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

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The post screen's own presenter posts a thread to the server; the search screen's presenter then finds it. */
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

    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    @Test
    public void aPostedThreadIsFoundBySearch() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        RuntimeEnvironment.getApplication();
        ShopOrderFlowTest.login("13800000002", "amu12345");
        Screen screen = Robolectric.buildActivity(Screen.class, FastPostActivity.newPostIntent(RuntimeEnvironment.getApplication(), new DraftBean(), true)
                .setClass(RuntimeEnvironment.getApplication(), Screen.class)).setup().get();
        FastModel post = new FastModel();
        post.setFid("2");
        post.setFast_title("河边夜市开张");
        post.setFast_content("周五晚上河边有夜市");
        screen.presenter.submitPost(post, false, false);
        assertNotNull(ShopOrderFlowTest.await(screen.got, "/forum/post/thread"));

        Search search = Robolectric.buildActivity(Search.class).setup().get();
        search.presenter.loadSuggestions("夜市");
        List<?> found = (List<?>) ShopOrderFlowTest.await(search.got, "/search/suggest/fuzzy");
        assertTrue(String.valueOf(found), found.contains("河边夜市开张"));
    }
}
