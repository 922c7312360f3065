package com.mivara.client;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README "Start"): the stand-in server (stubs/server) on this machine, then the app booted in Robolectric
 * as Android boots it, from the manifest: the Application, then the MAIN/LAUNCHER activity; the activities and
 * services the app starts are started in turn, the clock runs and the main looper is idled while the app's
 * background threads load. A link (-Dlink=deyiapp:... or http...) is saved as the splash's link and the splash is
 * tapped, so the app's own routing opens it. Prints each screen reached with its texts; target/start.png shows the last.
 * It also plays the display and the WebView's engine, which Robolectric lacks: a frame is drawn as the clock runs (so
 * view animations run), and the page a WebView is told to load is fetched, its text printed and drawn in its place.
 * Not a *Test: the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = StartApp.SizedWebView.class)
public class StartApp {
    private static final long TIMEOUT_MS = 60_000;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toasts;
    private Bitmap frame;
    /** Per WebView: the page it was told to load and that page's text. */
    private static final Map<WebView, String[]> pages = new WeakHashMap<>();

    /** A WebView sized as the engine sizes it, by its layout params (Robolectric's measures to nothing), laid out again when they change. */
    @Implements(WebView.class)
    public static class SizedWebView extends ShadowWebView {
        @RealObject WebView web;

        @Implementation
        protected void onMeasure(int width, int height) {
            ReflectionHelpers.callInstanceMethod(View.class, web, "setMeasuredDimension",
                    ReflectionHelpers.ClassParameter.from(int.class, View.getDefaultSize(0, width)), ReflectionHelpers.ClassParameter.from(int.class, View.getDefaultSize(0, height)));
        }

        @Implementation
        @Override
        protected void setLayoutParams(ViewGroup.LayoutParams params) {
            super.setLayoutParams(params);
            web.requestLayout();
        }
    }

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
            drawFrame(top().getWindow().getDecorView());
            loadPages(top().getWindow().getDecorView());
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
        for (Dialog dialog : ShadowDialog.getShownDialogs()) { // each still open over the screen
            if (dialog.isShowing() && (dialog.getOwnerActivity() == activity || activityOf(dialog.getContext()) == activity)) {
                System.out.println("== dialog " + dialog.getClass().getName());
                for (String text : texts(dialog.getWindow().getDecorView())) {
                    System.out.println("   " + text);
                }
            }
        }
    }

    /** The activity a context (a dialog's themed wrapper) stands on. */
    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The texts of the visible TextViews on screen, in the order of the view tree. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown() || !pageArea(view).getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (pages.containsKey(view)) {
            for (String line : pages.get(view)[1].split("\n")) {
                if (!line.trim().isEmpty()) out.add(line.trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A frame as the display draws it: view animations (a fade-in) start on their first frame and run with the clock. */
    void drawFrame(View decor) {
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
            frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        }
        frameTime(decor);
        decor.draw(new Canvas(frame));
    }

    /** The frame's time, which the display stamps on each frame it draws (animations run by it). */
    static void frameTime(View decor) {
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        if (attachInfo != null) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        }
    }

    /** The area a view shows in: for a WebView with a page, its parent (Robolectric's WebView measures to nothing). */
    static View pageArea(View view) {
        return pages.containsKey(view) && view.getParent() instanceof View ? (View) view.getParent() : view;
    }

    /**
     * The WebView engine's part: fetches the page a WebView was told to load (the app's *.example hosts at the
     * -Dmivara.server setting, as api2.SignInterceptor sends the app's requests) with the headers given, keeps its
     * text, and tells the page's load to the WebView's clients, as the engine does.
     */
    public static void loadPages(View view) throws Exception {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            ShadowWebView shadow = shadowOf(web);
            String url = shadow.getLastLoadedUrl();
            String[] page = pages.get(web);
            Uri u = Uri.parse(url == null ? "" : url);
            // only this machine: the app's hosts at the setting; other hosts stay unloaded, as with no network
            if (u.getHost() != null && u.getHost().endsWith(".example") && (page == null || !url.equals(page[0]))) {
                String at = System.getProperty("mivara.server") + u.getEncodedPath() + (u.getEncodedQuery() == null ? "" : "?" + u.getEncodedQuery());
                HttpURLConnection c = (HttpURLConnection) new URL(at).openConnection();
                if (shadow.getLastAdditionalHttpHeaders() != null) {
                    shadow.getLastAdditionalHttpHeaders().forEach(c::setRequestProperty);
                }
                String html;
                try (InputStream in = c.getInputStream()) {
                    html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                pages.put(web, new String[]{url, html.replaceAll("(?is)<head.*?</head>|<script.*?</script>|<style.*?</style>", "")
                        .replaceAll("(?i)<br\\s*/?>|</(p|div|h\\d|li)>", "\n").replaceAll("<[^>]*>", "")
                        .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&").trim()});
                shadow.performSuccessfulPageLoadClientCallbacks();
                // its script's report on load to the app's bridge (as the server's post page does): the height its text is drawn at, in dp
                Object deyi = shadow.getJavascriptInterface("deyi");
                if (deyi != null && html.contains("deyi.onloadheight(")) {
                    float dp = web.getResources().getDisplayMetrics().density;
                    deyi.getClass().getMethod("onloadheight", String.class).invoke(deyi, String.valueOf((int) Math.ceil(textLayout(pageArea(web), pages.get(web)[1]).getHeight() / dp + 16)));
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                loadPages(((ViewGroup) view).getChildAt(i));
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
        Canvas canvas = new Canvas(bitmap);
        frameTime(decor);
        decor.draw(canvas);
        // the WebViews' pages, as text in their place (Robolectric's WebView draws nothing)
        for (Map.Entry<WebView, String[]> page : pages.entrySet()) {
            View web = pageArea(page.getKey());
            Rect shown = new Rect();
            if (web.getRootView() != decor || !page.getKey().isShown() || !web.getGlobalVisibleRect(shown)) {
                continue;
            }
            int[] at = new int[2];
            web.getLocationInWindow(at);
            float dp = web.getResources().getDisplayMetrics().density;
            canvas.save();
            canvas.clipRect(shown);
            canvas.translate(at[0] + 16 * dp, at[1] + 8 * dp);
            textLayout(web, page.getValue()[1]).draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A page's text as it is drawn in its WebView's place: 16dp type, 16dp in from each side. */
    static StaticLayout textLayout(View web, String text) {
        float dp = web.getResources().getDisplayMetrics().density;
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF333333);
        paint.setTextSize(16 * dp);
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, (int) (web.getWidth() - 32 * dp)).build();
    }

    /** The build's target/ folder (test resources are copied to target/test-classes). */
    static File targetDir() throws Exception {
        return new File(StartApp.class.getResource("/robolectric.properties").toURI()).getParentFile().getParentFile();
    }
}
