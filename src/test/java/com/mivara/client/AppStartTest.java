package com.mivara.client;

import android.app.Activity;

import com.mivara.server.MivaraServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    @Test
    public void launcherLeadsToMainAndTheHomeFeedFromTheServer() throws Exception {
        Activity top = new StartApp().boot("");
        assertEquals("com.mivara.client.ui.activity.MainActivity", top.getClass().getName());
        // the newest thread the server's seed recommends, the first of tab 0's featured channel
        assertTrue(StartApp.texts(top.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("周末亲子去处推荐")));
    }
}
