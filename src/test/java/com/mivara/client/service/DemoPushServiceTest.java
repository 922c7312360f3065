package com.mivara.client.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.mivara.client.ui.activity.MainActivity;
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

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DemoPushServiceTest {

    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    @Test
    public void theMainScreenHandsGetuiThePushServiceWhichComesUp() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).create(); // onCreate binds the push alias, Getui first initialized

        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !DemoPushService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("Getui was not started on the app's push service", started);
        // Android starts only a declared service
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, DemoPushService.class), 0));
        assertNotNull(Robolectric.buildService(DemoPushService.class, started).create().startCommand(0, 1).get());
    }
}
