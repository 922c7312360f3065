/*
 * Runs the fun feed, the recommend tab and the home recommend list against a local MivaraServer
 * started on the port it returns, each test pointing the client at it through the "mivara.server"
 * system property. Each test hosts a fragment in a bare FragmentActivity, and with the looper
 * paused it polls with PostAndSearchTest.until until the rows it expects have arrived. The picture
 * test first uploads two JPEGs and posts a fun thread naming their ids through ApiManager. It then
 * reads the server's log file to check that each image was fetched, using served. The server is
 * stopped after every test.
 */
package com.mivara.client.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.R;
import com.mivara.client.api.ProgressListener;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.ui.activity.PostingTest;
import com.mivara.client.ui.fragment.FunFragment;
import com.mivara.client.ui.fragment.FunTjFragment;
import com.mivara.client.ui.fragment.HomeRecommendFragment;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.server.MivaraServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The fun feed's fragment (PostFragment's first page) lists the server's fun threads through FunContract's presenter. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
public class FunFeedTest {

    /**
     * Stopping after each test lets the next test start its own server and read a log holding only
     * its own requests.
     */
    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    @Test
    public void theFunFeedListsTheServersFunThreads() throws Exception {
        // The property is set before the application is first touched, so the client sees this
        // server's address when it starts.
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        // With the application loaded lazily, this call creates it now, after the server address
        // has been set.
        RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FunFragment feed = FunFragment.newInstance("/fun/thread/recommend");
        // commitNow attaches the fragment at once, so getView on the next line already returns its
        // layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        View list = feed.getView();
        // the seed's one recommended fun thread (103, by uid 3): its row shows the author and the text
        PostAndSearchTest.until(() -> PostAndSearchTest.texts(list).contains("湿地公园新开了儿童乐园"));
        assertTrue(PostAndSearchTest.texts(list), PostAndSearchTest.texts(list).contains("湿地公园新开了儿童乐园, 门票免费。"));
        // findViewById returns the first match in the list, so this reads the comment label of the
        // first row.
        assertEquals("回复", ((TextView) list.findViewById(R.id.comment)).getText().toString()); // the comment tap (the quick reply) reads its word
        FunTjFragment tj = FunTjFragment.newInstance(); // the tab's 推荐 page: its 用户推荐 marks 青禾, a 乐享号
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tj).commitNow();
        // The page is marked visible, as a pager does when its tab is selected.
        tj.setUserVisibleHint(true);
        PostAndSearchTest.until(() -> PostAndSearchTest.texts(tj.getView()).contains("青禾"));
        // is_dyh sits beside the name in the same row, so the name view's parent is searched; one
        // row shows the mark and the other does not.
        assertTrue(((View) PostingTest.find(tj.getView(), "青禾").getParent()).findViewById(R.id.is_dyh).isShown());
        assertFalse(((View) PostingTest.find(tj.getView(), "小编").getParent()).findViewById(R.id.is_dyh).isShown());
    }

    @Test
    public void picturesUploadedWithAFunPostShowAsThumbnailsInTheFeed() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        RuntimeEnvironment.getApplication();
        ShopOrderFlowTest.login("13800000002", "amu12345");
        // two pictures uploaded as the post screen uploads them, then the 凑热闹 post that names them
        StringBuilder aids = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fun" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A 64 by 48 bitmap compressed at quality 90 gives a real JPEG file for the upload
                // to send.
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The progress listener overrides nothing; only the response body's data.aid array is
            // read, and its first id is kept.
            JSONObject up = new JSONObject(ApiManager.getInstance().uploadImage(photo.getPath(), new ProgressListener() { }).blockingFirst().body().string());
            // Ids are joined with commas and no comma before the first, so two uploads give
            // "idA,idB", the form the aids field takes.
            aids.append(i == 0 ? "" : ",").append(up.getJSONObject("data").getJSONArray("aid").getString(0));
        }
        NullSafeMap post = new NullSafeMap();
        post.put("fid", "2");
        post.put("subject", "河边的晚霞");
        post.put("message", "今天的晚霞");
        post.put("isfun", "1");
        post.put("aids", aids.toString());
        ApiManager.getInstance().postThread(post).blockingFirst();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FunFragment feed = FunFragment.newInstance("/fun/thread/new");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        View list = feed.getView();
        // The first row may not be bound yet, so the null check comes before the cast, and the
        // wait ends only when both pictures are laid out.
        PostAndSearchTest.until(() -> list.findViewById(R.id.ll_pic_1) != null && ((ViewGroup) list.findViewById(R.id.ll_pic_1)).getChildCount() == 2);
        ViewGroup pictures = list.findViewById(R.id.ll_pic_1);
        assertEquals(2, pictures.getChildCount());
        // each thumbnail is fetched from the server (its URL with the app's resize query is served) and shown
        String[] ids = aids.toString().split(",");
        // Both conditions are polled together, because a thumbnail can be laid out before its
        // bitmap has been fetched and decoded.
        PostAndSearchTest.until(() -> served(ids) && thumbnail(pictures, 0) instanceof BitmapDrawable && thumbnail(pictures, 1) instanceof BitmapDrawable);
        // On failure the message is the whole server log, showing which requests came.
        assertTrue(new String(Files.readAllBytes(MivaraServer.logFile()), "UTF-8"), served(ids));
        assertTrue(thumbnail(pictures, 0) instanceof BitmapDrawable && thumbnail(pictures, 1) instanceof BitmapDrawable);
    }

    /** The home tab's recommend list, pulled to refresh: the server's first page of recommended posts, and the same page again (not twice) at the next pull. */
    @Test
    public void theHomeRecommendListShowsItsFirstPageAndReplacesItOnRefresh() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        RuntimeEnvironment.getApplication();
        // The page size is read straight from the API first, so the list can be checked against
        // what the server actually returns.
        int firstPage = ApiManager.getInstance().getHomeData(new NullSafeMap()).blockingFirst().getData().recommend.list.size();
        assertTrue(firstPage > 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeRecommendFragment home = new HomeRecommendFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        SwipeRefreshLayout pull = home.getView().findViewById(R.id.swipe_refresh);
        BaseQuickAdapter<?, ?> recommend = (BaseQuickAdapter<?, ?>) ((RecyclerView) home.getView().findViewById(R.id.recycleView)).getAdapter();
        // A second refresh that appended rather than replaced would double the count, so the same
        // size is asserted after each pass.
        for (int refresh = 0; refresh < 2; refresh++) {
            // setRefreshing does not call the refresh listener, so onRefresh is called by hand
            // right after it.
            pull.setRefreshing(true); // a pull: the spinner shows and the fragment is told
            home.onRefresh();
            // The wait ends when the fragment hides the spinner, which marks its load as done.
            PostAndSearchTest.until(() -> !pull.isRefreshing());
            assertEquals(firstPage, recommend.getData().size());
        }
    }

    /** Whether the server's log shows each of the files served. */
    static boolean served(String[] ids) {
        try {
            String log = new String(Files.readAllBytes(MivaraServer.logFile()), "UTF-8");
            // Any id without a matching successful GET line in the log makes the whole check
            // false.
            for (String id : ids) if (!log.contains("GET /files/" + id + " uid= -> 200")) return false;
            return true;
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked so that served can be called from the polling
            // lambdas.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the drawable of the ImageView found under id i inside the container's i-th child.
     */
    static Object thumbnail(ViewGroup pictures, int i) {
        return ((ImageView) pictures.getChildAt(i).findViewById(i)).getDrawable();
    }
}
