/*
 * Drives the account screens and their presenters against a MivaraServer started on a free local
 * port, whose address goes into the mivara.server property before each test. Presenters get a
 * proxy view that files every answer in the static map got, keyed by request path. await then runs
 * the main looper until that key, or its "failed " twin, turns up. got is cleared before each
 * test, and the server is stopped after it. AccountSafetyTest reuses these lifecycle methods and
 * logIn, and this class takes its tap, next, shown, sms and until helpers from there.
 */
package com.mivara.client.i.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.api2.ProgressHandler;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.i.mvp.MineContract;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.activity.LoginsActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.fragment.LoginsFillFragment;
import com.mivara.client.ui.fragment.LoginsFragment;
import com.mivara.client.ui.fragment.MineFragment;
import com.mivara.server.MivaraServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.mivara.client.i.account.AccountSafetyTest.next;
import static com.mivara.client.i.account.AccountSafetyTest.shown;
import static com.mivara.client.i.account.AccountSafetyTest.sms;
import static com.mivara.client.i.account.AccountSafetyTest.tap;
import static com.mivara.client.i.account.AccountSafetyTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs through the app's own screens and presenters, against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountFlowTest {
    /**
     * Shared by every proxy from view() and read by await, keyed by request path.
     * ConcurrentHashMap refuses null values, which is why the proxy stores a null onReceive
     * payload as "".
     */
    static final Map<String, Object> got = new ConcurrentHashMap<>();

    /**
     * Clearing first means an answer left over from an earlier test can never satisfy this test's
     * await.
     */
    @Before
    public void startServer() throws Exception {
        got.clear();
        // start(0) returns the port the server listens on. The app's requests and
        // StartApp.loadPages build their URLs from this property, so it must be set before any
        // screen is built.
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
    }

    @After
    public void stopServer() {
        ProgressHandler.dialog = null; // the requests' shared progress dialog, on this test's screen
        AccountManager.getInstance().logoutCurrent(); // the next test class starts signed out
        MivaraServer.stop();
    }

    /** A view of the given contract that keeps what each path hands it: onReceive's data, onSendResult's model. */
    public static <V> V view(Class<V> type) {
        // The handler returns null for every method, so it only suits contracts whose methods
        // return void or objects; a primitive return type would fail on unboxing.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            // onReceive is called as (data, path): the path in the second argument becomes the
            // key.
            if (m.getName().equals("onReceive")) got.put((String) a[1], a[0] == null ? "" : a[0]);
            // onSendResult carries its path in the third argument and the model in the fourth.
            if (m.getName().equals("onSendResult")) got.put((String) a[2], a[3]);
            // A failure is stored under "failed " plus the path, for example "failed
            // /user/account/login", with the first argument as text; await turns it into an
            // AssertionError.
            if (m.getName().equals("onApiError") || m.getName().equals("onApiFailure")) got.put("failed " + a[1], String.valueOf(a[0]));
            return null;
        }));
    }

    /** Idles the main looper until the path's answer reached the view (bounded). */
    public static Object await(String path) throws InterruptedException {
        // Polls for at most 20 s of wall-clock time, sleeping 20 ms between rounds so the
        // requests' own threads can finish.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // task by task, bounded: a progress dialog's spinner asks for frames for ever, so idle() never ends
            for (int i = 0; i < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
            // The failure key is checked first, so a failed request ends the wait at once instead
            // of after the full 20 s.
            if (got.containsKey("failed " + path)) throw new AssertionError(path + ": " + got.get("failed " + path));
            // remove, not get, so a second await on the same path needs a fresh answer.
            if (got.containsKey(path)) return got.remove(path);
        }
        throw new AssertionError("no answer to " + path);
    }

    /** The login screen's presenter, on the screen's own fragment (viewType 4: log in). */
    static LoginPresenters.LoginPresenter loginPresenter(int viewType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginsActivity.class).putExtra("viewType", viewType);
        LoginsActivity screen = Robolectric.buildActivity(LoginsActivity.class, intent).setup().get();
        // Up to 200 pending tasks are run so the screen's fragment transaction has committed
        // before the lookup below.
        for (int i = 0; i < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        // The screen tags its fragment with the fragment class's canonical name, and the presenter
        // is bound to that live fragment.
        BaseRxFragment fragment = (BaseRxFragment) screen.getSupportFragmentManager().findFragmentByTag(LoginsFragment.class.getCanonicalName());
        return new LoginPresenters().new LoginPresenter(view(LoginPresenters.LoginView.class), fragment);
    }

    public static void logIn(String name, String password) throws Exception {
        loginPresenter(4).loginWithPassword(name, password);
        // Returns only once the login path has answered; a failed login throws here.
        await("/user/account/login");
    }

    @Test
    public void registersWithTheSmsCodeFromTheServersLog() throws Exception {
        // Frames now come only as until advances the clock.
        ShadowChoreographer.setPaused(true);
        RegisterLoginActivity chooser = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        assertTrue(((ImageView) chooser.findViewById(R.id.iv_close)).getDrawable() != null); // the chooser's close shows
        tap(chooser, "注册");
        LoginsActivity screen = next(chooser, LoginsActivity.class);
        View form = shown(screen, LoginsFragment.class);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");
        tap(form, "获取验证码");
        // sms re-reads the server's log on each poll until the code for this mobile and purpose
        // has been written.
        until(() -> sms("13900000009", "register") != null);
        ((EditText) form.findViewById(R.id.et_invitation_code)).setText(sms("13900000009", "register"));
        tap(form, "下一步");
        View name = shown(screen, LoginsFillFragment.class);
        assertEquals("请输入用户名|请输入邀请码（选填）", ((EditText) name.findViewById(R.id.et_username)).getHint() + "|" + ((EditText) name.findViewById(R.id.et_invitation_code)).getHint());
        ((EditText) name.findViewById(R.id.et_username)).setText("新来的");
        ImageView tick = name.findViewById(R.id.choose); // the terms' tick box, a picture that shows when it is ticked
        // The current frame of the tick's drawable; after the tap it must be a different one.
        Object unticked = tick.getDrawable().getCurrent();
        tap(tick);
        assertTrue(tick.getDrawable().getCurrent() != unticked);
        tap(name, "完成");
        until(screen::isFinishing);
        // Registration finishes the screen with isRegist=true in its result.
        assertEquals(true, shadowOf(screen).getResultIntent().getBooleanExtra("isRegist", false));
        assertEquals("新来的", AccountManager.getInstance().getActiveAccount().username);
    }

    @Test
    public void logsInWithTheSmsCode() throws Exception {
        ShadowChoreographer.setPaused(true);
        RegisterLoginActivity chooser = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        tap(chooser, "账号登录");
        LoginsActivity screen = next(chooser, LoginsActivity.class);
        View form = shown(screen, LoginsFragment.class);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000003");
        tap(form, "获取验证码");
        until(() -> sms("13800000003", "login") != null);
        ((EditText) form.findViewById(R.id.et_invitation_code)).setText(sms("13800000003", "login"));
        tap(form, "登录");
        until(screen::isFinishing);
        // The SMS login finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("3", AccountManager.getInstance().getActiveAccount().uid);
    }

    @Test
    public void logsInAndReadsMyPage() throws Exception {
        logIn("阿木", "amu12345");
        new MineContract().new MinePresenter(view(MineContract.MineView.class), new MineFragment()).loadNewUserInfo();
        // await hands back the model that onSendResult carried for this path.
        assertEquals("阿木", ((NewUserInfo) await("/user/newinfo/my")).user.username);
    }
}
