package com.mivara.client;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.client.utils.PrefUtils;
import com.mivara.server.MivaraServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README "Start"): the stand-in server (stubs/server) on this machine, then the app booted in Robolectric
 * as Android boots it, from the manifest: the Application, then the MAIN/LAUNCHER activity; the activities and
 * services the app starts are started in turn, the clock runs and the main looper is idled while the app's
 * background threads load. A link (-Dlink=deyiapp:... or http...) is saved as the splash's link and the splash is
 * tapped, so the app's own routing opens it. Prints each screen reached with its texts; target/start.png shows the last.
 * Not a *Test: the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final long TIMEOUT_MS = 60_000;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toasts;

    @Test
    public void start() throws Exception {
        Activity last = boot(System.getProperty("link", ""));
        File png = new File(targetDir(), "start.png");
        savePng(last, png);
        System.out.println("PNG of " + last.getClass().getName() + ": " + png);
    }

    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    /** Starts the server and the app, follows it to a quiet screen; with a link, taps the splash first. Returns the top activity. */
    Activity boot(String link) throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        // frames come only as settle() runs the clock, so an endless animation (a loading spinner) can't keep
        // the looper's idle() drawing frames forever
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application " + app.getClass().getName());
        if (!link.isEmpty()) {
            PrefUtils.saveStartPageJumpUrl(app, link);
        }
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        if (!link.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle();
            View tap = splashImage(top().getWindow().getDecorView());
            if (tap == null) {
                throw new AssertionError("the splash shows no image to tap");
            }
            tap.performClick();
        }
        settle();
        print(top());
        return top();
    }

    Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the clock and the main looper, starting what the app starts, until the screen holds still (bounded). */
    void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        String before = "";
        int still = 0;
        while (still < 30 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                System.out.println("== service " + service.getComponent().getClassName());
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service)
                        .create().startCommand(0, 1);
            }
            // the record hands the newest start first; Android starts them in the order the app asked
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(0, next);
            }
            for (Intent next : started) {
                launch(next);
            }
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                if (stack.get(i).get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    ActivityController<? extends Activity> done = stack.remove(i);
                    if (wasTop) {
                        done.pause();
                        stack.get(stack.size() - 1).restart().resume();
                        done.stop();
                    }
                    done.destroy();
                }
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(50);
            String now = top().getClass().getName() + texts(top().getWindow().getDecorView());
            still = now.equals(before) && !backgroundBusy() ? still + 1 : 0;
            before = now;
        }
    }

    /** Starts an activity as Android does: the one below pauses, the new one comes up, the one below stops. */
    void launch(Intent intent) throws Exception {
        ComponentName c = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (c == null) {
            System.out.println("== (no activity of the app takes " + intent + ")");
            return;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            print(below.get());
            below.pause();
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(c.getClassName()).asSubclass(Activity.class), intent);
        stack.add(controller);
        controller.setup();
        if (below != null) {
            below.stop();
        }
    }

    void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            System.out.println("== dialog " + dialog.getClass().getName());
            for (String text : texts(dialog.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
        }
    }

    /** The texts of the visible TextViews on screen, in the order of the view tree. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The splash's tappable image (its buttons are texts). */
    private static View splashImage(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners() && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = splashImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether one of the threads RxJava or OkHttp run the app's requests on is at work. */
    private static boolean backgroundBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if ((name.startsWith("Rx") || name.startsWith("OkHttp")) && t.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    static void savePng(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The build's target/ folder (test resources are copied to target/test-classes). */
    static File targetDir() throws Exception {
        return new File(StartApp.class.getResource("/robolectric.properties").toURI()).getParentFile().getParentFile();
    }
}
