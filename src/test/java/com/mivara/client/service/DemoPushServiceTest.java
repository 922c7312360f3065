/*
 * Feeds one chat payload through both push channels' entry points and checks the one notification
 * each posts, then checks that the main screen starts the app's push service, that the service is
 * declared and that it accepts a start command. Notifications are read back from Robolectric's
 * shadow notification manager by their text extra. After each test the active account is logged
 * out and the server stopped, so neither the sign-in nor the port carries into later tests.
 */
package com.mivara.client.service;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.api.push.PushReceiver;
import com.huawei.hmsagent.HuaweiPushRevicer;
import com.igexin.sdk.message.GTTransmitMessage;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.ui.activity.MainActivity;
import com.mivara.client.ui.activity.MessageCentreTest;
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

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paused looper mode means posted work runs only when a test pumps the main looper; the qualifiers
 * fix the screen size and density.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DemoPushServiceTest {

    @After
    public void stopServer() {
        AccountManager.getInstance().logoutCurrent(); // the next test class starts signed out
        MivaraServer.stop();
    }

    /** A chat to 阿木 (uid 2) from 青禾 whose text has the word code in it, as a push channel passes it through. */
    private static final String CHAT = "{\"pm\":{\"uid\":\"3\",\"uname\":\"青禾\",\"pmid\":\"9\",\"touid\":\"2\",\"message\":\"门禁code是1234\"}}";

    /** The texts of the notifications shown. */
    private static List<String> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The text comes from the android.text extra, the key Notification.EXTRA_TEXT names;
        // String.valueOf turns a missing text into the word null, so such a notification fails the
        // equality check instead of throwing.
        return shadowOf(manager).getAllNotifications().stream().map(n -> String.valueOf(n.extras.getCharSequence("android.text"))).collect(Collectors.toList());
    }

    @Test
    public void aHuaweiChatWhoseTextSaysCodeShowsAsAChat() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        MessageCentreTest.logIn("阿木", "amu12345");
        // The payload goes in as UTF-8 bytes under the message extra; the expected text is built
        // from the payload's uname, not its message, which shows the push was handled as a chat
        // despite the word code in it.
        new HuaweiPushRevicer().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(PushReceiver.ACTION_MESSAGE).putExtra(PushReceiver.EXTRA_MESSAGE, CHAT.getBytes("UTF-8")));
        assertEquals(Collections.singletonList("青禾发来一条新的短消息"), notifications());
    }

    @Test
    public void aGetuiChatWhoseTextSaysCodeShowsAsAChat() throws Exception {
        // This test starts no server and signs no one in before the payload arrives; the service
        // is built and created by Robolectric and the message handler is called directly.
        Robolectric.buildService(DemoIntentService.class).create().get()
                .onReceiveMessageData(RuntimeEnvironment.getApplication(), new GTTransmitMessage("1", "1", "", CHAT.getBytes("UTF-8")));
        assertEquals(Collections.singletonList("青禾发来一条新的短消息"), notifications());
    }

    @Test
    public void theMainScreenHandsGetuiThePushServiceWhichComesUp() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).create(); // onCreate binds the push alias, Getui first initialized

        // Started services are queued in order; the loop reads past any other service the main
        // screen started and ends with null when the queue runs out, which the assertion then
        // reports.
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !DemoPushService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("Getui was not started on the app's push service", started);
        // Android starts only a declared service
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, DemoPushService.class), 0));
        // Creating the service from the very intent that was started and delivering one start
        // command, with no flags and start id 1, shows the service comes up.
        assertNotNull(Robolectric.buildService(DemoPushService.class, started).create().startCommand(0, 1).get());
    }
}
