package com.mivara.client.i.account;

import android.content.Intent;
import android.os.Looper;

import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.i.mvp.MineContract;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.model.VerifySmsData;
import com.mivara.client.ui.activity.LoginsActivity;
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

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs through the app's own presenters, against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountFlowTest {
    static final Map<String, Object> got = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        got.clear();
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
    }

    @After
    public void stopServer() {
        AccountManager.getInstance().logoutCurrent(); // the next test class starts signed out
        MivaraServer.stop();
    }

    /** A view of the given contract that keeps what each path hands it: onReceive's data, onSendResult's model. */
    public static <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            if (m.getName().equals("onReceive")) got.put((String) a[1], a[0] == null ? "" : a[0]);
            if (m.getName().equals("onSendResult")) got.put((String) a[2], a[3]);
            if (m.getName().equals("share") || m.getName().equals("logEvent")) got.put("failed " + a[1], String.valueOf(a[0]));
            return null;
        }));
    }

    /** Idles the main looper until the path's answer reached the view (bounded). */
    public static Object await(String path) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // task by task, bounded: a progress dialog's spinner asks for frames for ever, so idle() never ends
            for (int i = 0; i < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
            if (got.containsKey("failed " + path)) throw new AssertionError(path + ": " + got.get("failed " + path));
            if (got.containsKey(path)) return got.remove(path);
        }
        throw new AssertionError("no answer to " + path);
    }

    /** The login screen's presenter, on the screen's own fragment (viewType 4: log in). */
    static LoginPresenters.LoginPresenter loginPresenter(int viewType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginsActivity.class).putExtra("viewType", viewType);
        LoginsActivity screen = Robolectric.buildActivity(LoginsActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        BaseRxFragment fragment = (BaseRxFragment) screen.getSupportFragmentManager().findFragmentByTag(LoginsFragment.class.getCanonicalName());
        return new LoginPresenters().new LoginPresenter(view(LoginPresenters.LoginView.class), fragment);
    }

    public static void logIn(String name, String password) throws Exception {
        loginPresenter(4).loginWithPassword(name, password);
        await("/user/account/login");
    }

    @Test
    public void registersWithTheSmsCodeFromTheServersLog() throws Exception {
        LoginPresenters.LoginPresenter presenter = loginPresenter(1);
        presenter.sendSmsCode("/user/register/sendsms", "13900000009", 0);
        await("/user/register/sendsms");
        Matcher sms = Pattern.compile("SMS code for 13900000009 \\(register\\): (\\d+)")
                .matcher(new String(Files.readAllBytes(MivaraServer.logFile()), "UTF-8"));
        sms.find();
        presenter.verifySmsCode(null, "13900000009", sms.group(1), "/user/register/verifysms");
        QuickUserData user = new QuickUserData();
        user.quickType = "smscode";
        user.mobile = "13900000009";
        user.code = ((VerifySmsData) await("/user/register/verifysms")).code;
        presenter.registerQuickUser(user, "新来的", "");
        await("/user/register/profile");
        assertEquals("新来的", AccountManager.getInstance().getActiveAccount().username);
    }

    @Test
    public void logsInAndReadsMyPage() throws Exception {
        logIn("阿木", "amu12345");
        new MineContract().new MinePresenter(view(MineContract.MineView.class), new MineFragment()).loadNewUserInfo();
        assertEquals("阿木", ((NewUserInfo) await("/user/newinfo/my")).user.username);
    }
}
