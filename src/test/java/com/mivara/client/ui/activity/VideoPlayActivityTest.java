/*
 * Checks that a video picked from the post screen's capture picker is the one the player screen
 * plays. The post screen opens the picker, and the picker's result is handed back to the post
 * screen. Tapping the play icon then starts the player, and the test reads the path off the
 * player's VideoView.
 */
package com.mivara.client.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.VideoView;

import com.mivara.client.R;
import com.mivara.client.model.DraftBean;
import com.mivara.server.MivaraServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on Robolectric with a paused main looper, on a 360x640dp xhdpi screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoPlayActivityTest {

    @After
    public void stopServer() {
        // The server is started inside the test, and it is stopped here after each test, whether
        // the test passed or failed.
        MivaraServer.stop();
    }

    @Test
    public void theVideoPickedOnThePostScreenPlaysWhenItsPlayIconIsTapped() throws Exception {
        // The value returned by start(0) becomes the port in the mivara.server property, so the
        // screens call this local server.
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the post screen through create, start and resume, so its views exist
        // before openCapture is called.
        FastPostActivity post = Robolectric.buildActivity(FastPostActivity.class,
                FastPostActivity.newPostIntent(app, new DraftBean(), true)).setup().get();

        // the picker the post screen opens hands back the chosen video
        post.openCapture();
        // This captures the intent and request code that openCapture started. The picker is built
        // from that intent.
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        JoinFunActivity picker = Robolectric.buildActivity(JoinFunActivity.class, pick.intent).create().get();
        String video = new File(app.getCacheDir(), "clip.mp4").getPath();
        picker.onVideoSelected(video, new File(app.getCacheDir(), "clip.jpg").getPath());
        // Robolectric does not route results between activities, so the picker's recorded result
        // is delivered to the post screen here. Passing pick.intent matches it to the original
        // request; without this step the post screen would never learn the chosen video.
        shadowOf(post).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        post.findViewById(R.id.iv_pic_play).performClick();
        Intent play = shadowOf(post).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // The player's VideoView must hold the exact path given to the picker.
        assertEquals(video, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoPath());
    }
}
