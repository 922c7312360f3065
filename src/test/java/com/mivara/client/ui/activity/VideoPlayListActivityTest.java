/*
 * Drives the video play-list screen against a local server started before each test and stopped
 * after it. One test starts the screen from a feed row's click, and the other from a page=video
 * deep link. Both tests step the paused main looper a bounded number of tasks at a time, then
 * sleep, until a VideoView shows up in the recycler, giving up after 20 seconds. find is a
 * depth-first search of the view tree used to reach that VideoView.
 */
package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.HomeChildListBean;
import com.mivara.client.ui.adapter.HomeChildVideoListAdapter;
import com.mivara.client.utils.IntentUtils;
import com.mivara.server.MivaraServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoPlayListActivityTest {

    /**
     * Base URL of this test's server, used to build the expected URL of the seeded video file.
     */
    private String server;

    @Before
    public void startServer() throws Exception {
        server = "http://127.0.0.1:" + MivaraServer.start(0);
        System.setProperty("mivara.server", server);
    }

    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    @Test
    public void aVideoTappedInTheFeedPlaysInThePlayList() throws Exception {
        // A plain Activity hosts the adapter so the row's click has a context whose started
        // activities the shadow records.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        HomeChildListBean item = new HomeChildListBean();
        item.video = server + "/files/market.mp4"; // the seeded video thread 152, second in the server's list
        HomeChildVideoListAdapter adapter = new HomeChildVideoListAdapter(feed, Collections.singletonList(item));
        FrameLayout parent = new FrameLayout(feed);
        // View type 0 is inflated into a throwaway FrameLayout parent, then bound to the single
        // item at position 0.
        BaseViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        Intent next = shadowOf(feed).getNextStartedActivity();

        VideoPlayListActivity player = Robolectric.buildActivity(VideoPlayListActivity.class, next).setup().get();
        VideoView video = null;
        String log = "";
        // Each round runs at most 200 main-looper tasks, then sleeps 20ms so the network threads
        // can answer. The loop ends once a VideoView is found and the server log shows the list
        // request, or after 20 seconds.
        for (long end = System.currentTimeMillis() + 20_000; (video == null || !log.contains("/forum/video/list"))
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            // task by task, bounded: the player's spinner asks for frames for ever
            for (int i = 0; i < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
            video = find(player.findViewById(R.id.recycleView), VideoView.class);
            // The log file grows as requests arrive, so it is re-read in full each round.
            log = new String(Files.readAllBytes(MivaraServer.logFile()), "UTF-8");
        }
        // The tapped video must be the one the player loads, not some other video from the fetched
        // list.
        assertEquals(item.video, shadowOf(video).getVideoURIString());
        assertTrue(log.contains("/forum/video/list"));
    }

    @Test
    public void aVideoLinkPlaysTheSeededVideoItNames() throws Exception {
        // a video row's link (HomeChildAdapter's video rows and the link page=video name the thread)
        VideoPlayListActivity player = Robolectric.buildActivity(VideoPlayListActivity.class,
                IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=video&id=152")).setup().get();
        String url = server + "/files/market.mp4";
        VideoView[] video = new VideoView[1];
        // This polls until the found VideoView carries the seeded video's URL, since the list may
        // bind before the thread's video is set.
        for (long end = System.currentTimeMillis() + 20_000; (video[0] == null || !url.equals(shadowOf(video[0]).getVideoURIString()))
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (int i = 0; i < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
            video[0] = find(player.findViewById(R.id.recycleView), VideoView.class);
        }
        // the thread's own video plays first, and the server serves it as a video file
        assertEquals(url, shadowOf(video[0]).getVideoURIString());
        // Each of the four action icons must have a drawable and be within the screen.
        for (int control : new int[]{R.id.iv_like, R.id.iv_reply, R.id.iv_share, R.id.iv_collect}) { // the controller's actions show their pictures, over the video
            assertTrue(((ImageView) player.findViewById(control)).getDrawable() != null && PostingTest.onScreen(player.findViewById(control)));
        }
        assertFalse(MessageCentreTest.texts(player.getWindow().getDecorView()).contains("重新加载")); // no error: no reload button
        byte[] head = new byte[8];
        // A single read has to return all eight bytes for the check below to mean anything.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(8, in.read(head));
        }
        // In an MP4 file, bytes 4-7 of the first box hold its type, "ftyp". This shows the URL
        // serves a real MP4 file, not an error page.
        assertEquals("ftyp", new String(head, 4, 4, "US-ASCII"));
        player.finish();
    }

    /**
     * Pre-order, depth-first search that returns the first view of the given type, checking the
     * view itself before its children. It returns null when nothing matches. A leaf that is not a
     * ViewGroup ends the loop at once, so only ViewGroups are recursed into. For example, with a
     * FrameLayout holding a TextView and then a VideoView, the TextView's search returns null and
     * the VideoView is returned next.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
