/*
 * Checks the forced and the offered update paths end to end: an APK is served by a local server, a
 * start-up update check opens the update screen or dialog, its button starts the download service,
 * and installed pumps the main looper until an install intent appears and compares the saved file
 * with the served bytes. Each test binds a Robolectric-built DownloadService for the app's
 * bindService and then delivers the captured start intent to it by hand, because Robolectric only
 * records started services. Update settings reach the server through system properties, cleared in
 * finally blocks.
 */
package com.mivara.client.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.model.CheckModel;
import com.mivara.client.ui.activity.ForceUpdataActivity;
import com.mivara.client.ui.activity.MainActivity;
import com.mivara.client.utils.DeyiUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.server.MivaraServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paused looper mode: nothing posted to the main thread runs until a test pumps the looper.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DownloadServiceTest {

    /**
     * Base URL of this test's server, set in startServer and used for the upload and the download
     * URLs.
     */
    private String server;

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps each authority's roots in a static cache; a device has one data folder, each test here its own
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Port 0 lets the server pick a free port; the property is set before any activity or
        // service is built.
        server = "http://127.0.0.1:" + MivaraServer.start(0);
        System.setProperty("mivara.server", server);
    }

    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    @Test
    public void aForcedUpdateDownloadsFromTheServerAndOpensTheInstaller() throws Exception {
        byte[] apk = "PK update 9.9".getBytes("UTF-8");
        // upload returns the URL the server serves the file at, and that URL becomes the update's
        // download address.
        forcedUpdate(upload(apk));
        installed(RuntimeEnvironment.getApplication(), apk);
    }

    @Test
    public void aMissingUpdatePackageIsAnswered404AndNothingIsInstalled() throws Exception {
        System.setProperty("mivara.server.update.apk", "/nonexistent/update.apk"); // a wrong package path
        try {
            // The download points at the server's update path, which with the package path above
            // is answered 404.
            ServiceController<DownloadService> service = forcedUpdate(server + "/app/download/android");
            // Pumps the looper in 20 ms steps for at most 20 seconds, until the service stops
            // itself.
            for (long end = System.currentTimeMillis() + 20_000; !shadowOf(service.get()).isStoppedBySelf() && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The server's log line shows the request reached the server and was refused, not only
            // that nothing was saved.
            assertTrue(new String(Files.readAllBytes(MivaraServer.logFile()), "UTF-8").contains("GET /app/download/android uid= -> 404"));
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
            assertFalse(FileUtils.getApkFile(RuntimeEnvironment.getApplication(), "update.apk").exists()); // the answer is not saved as the package
        } finally {
            // Cleared in finally, so the path does not carry into later tests in the same JVM even
            // when an assertion fails.
            System.clearProperty("mivara.server.update.apk");
        }
    }

    /** A forced update of the package at url, as the start-up check hands it on; its screen's download button tapped. */
    private static ServiceController<DownloadService> forcedUpdate(String url) {
        Application app = RuntimeEnvironment.getApplication();
        CheckModel.Update update = new CheckModel.Update();
        update.url = url;
        update.version = "9.9";
        // force set to 1 takes the forced path; the title checked below ends with V and this
        // version, so 9.9 gives 示例应用V9.9.
        update.force = "1";
        // Any started activity can serve as the caller: handleUpdate starts the update screen from
        // it, and the next line picks that up as main's next started activity.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        DeyiUtils.handleUpdate(update, main, "1", false); // as the start-up check hands on a forced update
        // The update screen is built from the exact intent handleUpdate started, so it carries the
        // update's extras.
        ForceUpdataActivity screen = Robolectric.buildActivity(ForceUpdataActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // the service the system would bind: its binder goes back to the caller's connection
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        // Registering the binder before the click means the screen's bindService connects to this
        // service instance, the same one that later receives the start command.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.get().onBind(new Intent()));
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0)).getChildAt(0).performClick(); // the download button

        // The click must have started the download service: the queue of started services is read
        // past earlier entries until its intent.
        Intent started = shadowOf(app).getNextStartedService();
        while (!started.getComponent().getClassName().equals(DownloadService.class.getName())) started = shadowOf(app).getNextStartedService();
        assertEquals(update.url, started.getStringExtra("download_url"));
        assertEquals("示例应用V9.9", started.getStringExtra("title"));
        // Robolectric only records the start, so the captured intent is delivered here to the
        // bound instance, start id 1 and no flags.
        service.withIntent(started).startCommand(0, 1);
        // The controller is returned so the 404 test can watch whether the service stopped itself.
        return service;
    }

    @Test
    public void withTheServersUpdateSettingTheStartOffersItDownloadsItAndHandsItToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = "PK update 9.9".getBytes("UTF-8");
        // The package is a temporary file whose path the server gets through the property below;
        // with the update setting 9.9 the start-up check offers version 9.9, as the dialog message
        // asserts.
        File file = File.createTempFile("update", ".apk");
        Files.write(file.toPath(), apk);
        System.setProperty("mivara.server.update", "9.9");
        System.setProperty("mivara.server.update.apk", file.getPath());
        try {
            Robolectric.buildActivity(MainActivity.class).setup(); // its start-up config
            AlertDialog offer = null; // the new-user gift may show over it
            // Each round advances the clock 100 ms and scans the shown dialogs, keeping the last
            // AlertDialog, so a dialog of another type shown over the offer does not end the wait.
            for (long end = System.currentTimeMillis() + 20_000; offer == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) offer = (AlertDialog) d;
            }
            assertEquals("新版本 9.9", shadowOf(offer).getMessage().toString());
            ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
            // The same binding as in forcedUpdate: the dialog's bindService reaches this instance.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.get().onBind(new Intent()));
            offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 确定
            Intent started = null; // the dialog hands the click on, after what the app's requests posted before it
            // One main-thread task per round, up to 200, then the whole started-service queue is
            // drained, so the download intent is found wherever it sits; the last matching intent
            // is kept.
            for (int i = 0; i < 200 && started == null; i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService())
                    if (next.getComponent().getClassName().equals(DownloadService.class.getName())) started = next;
            }
            assertEquals("示例应用V9.9", started.getStringExtra("title"));
            service.withIntent(started).startCommand(0, 1);
            installed(app, apk);
        } finally {
            // Both properties are cleared in finally so a failed assertion does not leave the
            // update offered to later tests.
            System.clearProperty("mivara.server.update");
            System.clearProperty("mivara.server.update.apk");
        }
    }

    /** Runs the main looper until the download hands the APK to the installer: the file holds the bytes served. */
    private static void installed(Application app, byte[] apk) throws Exception {
        Intent install = null;
        // Waits up to 20 seconds for a started activity typed as an APK; every other started
        // activity read here is dropped from the queue.
        for (long end = System.currentTimeMillis() + 20_000; install == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            // task by task, bounded: the progress dialog's spinner asks for frames for ever
            for (int i = 0; i < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                if ("application/vnd.android.package-archive".equals(next.getType())) install = next;
            }
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent's data ends with update.apk, the name FileUtils.getApkFile gives the
        // saved file, whose bytes must equal what the server sent.
        assertTrue(install.getData().toString().endsWith("update.apk"));
        assertArrayEquals(apk, Files.readAllBytes(FileUtils.getApkFile(app, "update.apk").toPath()));
    }

    /** An update package put on the server as a signed-in user uploads a file; it is served back at /files. */
    private String upload(byte[] apk) throws Exception {
        // A separate OkHttp client talks to the server directly, outside the app's API layer.
        OkHttpClient http = new OkHttpClient();
        // The login body is JSON sent as octet-stream; the token is read from data.token of its
        // reply.
        String login = http.newCall(new Request.Builder().url(server + "/user/account/login").post(RequestBody.create(
                MediaType.parse("application/octet-stream"), "{\"username\":\"13800000002\",\"password\":\"amu12345\"}")).build()).execute().body().string();
        RequestBody file = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "update.apk", RequestBody.create(MediaType.parse("application/vnd.android.package-archive"), apk)).build();
        String token = new JSONObject(login).getJSONObject("data").getString("token");
        // The token goes in the TOKEN header, and the upload reply's data.url is returned as the
        // address the update is downloaded from.
        String up = http.newCall(new Request.Builder().url(server + "/discuz/attachment/upload").header("TOKEN", token).post(file).build()).execute().body().string();
        return new JSONObject(up).getJSONObject("data").getString("url");
    }
}
