package com.mivara.client.i.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.mivara.client.R;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.ProgressHandler;
import com.mivara.client.ui.activity.AccountSafeActivity;
import com.mivara.client.ui.activity.ChangeAccountActivity;
import com.mivara.client.ui.activity.ChangeAccountPasswordActivity;
import com.mivara.client.ui.activity.ChangePayPassWordActivity;
import com.mivara.client.ui.activity.LoginsActivity;
import com.mivara.client.ui.activity.PostingTest;
import com.mivara.client.ui.activity.SettingActivity;
import com.mivara.client.ui.fragment.LoginsPasswordFragment;
import com.mivara.client.ui.fragment.LoginsResetPasswordFragment;
import com.mivara.client.ui.fragment.LoginsSmsFragment;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.NullSafeMap;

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
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.mivara.client.i.account.AccountFlowTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Account safety, a forgotten password, switching account and logging out, on the screens the settings open, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountSafetyTest {

    @Before
    public void startServer() throws Exception {
        new AccountFlowTest().startServer();
    }

    /** Signs in through the login screen, then lets frames come only as the clock runs (see MyOrdersTest). */
    static void signIn(String name, String password) throws Exception {
        logIn(name, password);
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        ProgressHandler.dialog = null;
        new AccountFlowTest().stopServer();
    }

    /** Runs the clock and the main looper until the condition holds (as MyOrdersTest). */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Whether the server lets the name in with the password. */
    static boolean signsIn(String name, String password) throws Exception {
        NullSafeMap map = new NullSafeMap();
        map.put("username", CryptoUtils2.encode(name.getBytes("UTF-8")));
        map.put("password", CryptoUtils2.encode(password.getBytes("UTF-8")));
        return ApiManager.getInstance().loginByPhone(map).blockingFirst().getCode() == 200;
    }

    /** The screen the activity started last, started from its Intent. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view once its binding has set its listener (at the next frame). */
    static void tap(Activity a, int id) throws InterruptedException {
        tap(a.findViewById(id));
    }

    static void tap(View v) throws InterruptedException {
        until(v::hasOnClickListeners);
        v.performClick();
    }

    /** The last SMS code the server sent the mobile for the purpose (from its log). */
    static String sms(String mobile, String purpose) {
        Matcher m;
        try {
            m = Pattern.compile("SMS code for " + mobile + " \\(" + purpose + "\\): (\\d+)")
                    .matcher(new String(Files.readAllBytes(MivaraServer.logFile()), "UTF-8"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** The fragment's view on the screen, once the screen shows it. */
    static View shown(LoginsActivity screen, Class<?> fragment) throws InterruptedException {
        until(() -> {
            android.support.v4.app.Fragment f = screen.getSupportFragmentManager().findFragmentByTag(fragment.getCanonicalName());
            return f != null && f.getView() != null && f.getView().isShown();
        });
        return screen.getSupportFragmentManager().findFragmentByTag(fragment.getCanonicalName()).getView();
    }

    static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    @Test
    public void changesTheLoginPassword() throws Exception {
        signIn("阿木", "amu12345");
        SettingActivity setting = settings();
        tap(setting, R.id.tv_safe);
        AccountSafeActivity safe = next(setting, AccountSafeActivity.class);
        tap(safe, R.id.tv_modify_pws);
        ChangeAccountPasswordActivity change = next(safe, ChangeAccountPasswordActivity.class);
        ((EditText) change.findViewById(R.id.password1)).setText("amu12345");
        ((EditText) change.findViewById(R.id.password2)).setText("newpw678");
        ((EditText) change.findViewById(R.id.password3)).setText("newpw678");
        change.findViewById(R.id.submit).performClick();
        until(change::isFinishing);
        assertEquals(true, signsIn("阿木", "newpw678"));
        assertEquals(false, signsIn("阿木", "amu12345"));
    }

    @Test
    public void setsAnotherPayPasswordWithTheSmsCode() throws Exception {
        signIn("阿木", "amu12345");
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountSafeActivity.class)).setup().get();
        until(() -> safe.findViewById(R.id.tv_set_password).getVisibility() == View.VISIBLE); // 阿木 has a pay password: mode 1
        tap(safe, R.id.tv_set_password);
        ChangePayPassWordActivity pay = next(safe, ChangePayPassWordActivity.class);
        View code = pay.getSupportFragmentManager().findFragmentByTag("fragment1").getView();
        until(() -> code.findViewById(R.id.btn_get_code).hasOnClickListeners());
        code.findViewById(R.id.btn_get_code).performClick();
        until(() -> sms("13800000002", "wallet") != null);
        ((EditText) code.findViewById(R.id.et_verification)).setText(sms("13800000002", "wallet"));
        code.findViewById(R.id.btn_ok).performClick();
        View password = pay.getSupportFragmentManager().findFragmentByTag("fragment3").getView();
        until(password::isShown);
        ((EditText) password.findViewById(R.id.et_paw2)).setText("112233");
        ((EditText) password.findViewById(R.id.et_paw3)).setText("112233");
        password.findViewById(R.id.btn_ok).performClick();
        until(pay::isFinishing);
        assertEquals(true, shadowOf(pay).getResultIntent().getBooleanExtra("text", false));
        NullSafeMap check = new NullSafeMap(); // the modify path takes the new one as the original
        for (String k : new String[]{"originalpasswd", "passwd", "repasswd"}) check.put(k, CryptoUtils2.encode("112233".getBytes("UTF-8")));
        assertEquals(200, ApiManager.getInstance().deleteResource("/wallet/user/modifypaypwd", check).blockingFirst().getCode());
    }

    @Test
    public void resetsAForgottenPasswordWithTheSmsCode() throws Exception {
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginsActivity.class).putExtra("viewType", 7); // as ChangeAccountActivity opens it
        LoginsActivity screen = Robolectric.buildActivity(LoginsActivity.class, intent).setup().get();
        tap(shown(screen, LoginsSmsFragment.class).findViewById(R.id.tv_forget_password));
        View find = shown(screen, LoginsPasswordFragment.class);
        ((EditText) find.findViewById(R.id.et_phone)).setText("13800000003");
        tap(find.findViewById(R.id.sbtn_get_yz_code));
        until(() -> sms("13800000003", "resetpw") != null);
        ((EditText) find.findViewById(R.id.et_invitation_code)).setText(sms("13800000003", "resetpw")); // the field the screen reads the code from
        tap(find.findViewById(R.id.sbtn_login));
        View reset = shown(screen, LoginsResetPasswordFragment.class);
        ((EditText) reset.findViewById(R.id.et_reset_password)).setText("qinghe999");
        tap(reset.findViewById(R.id.sbtn_submit));
        until(screen::isFinishing);
        assertEquals(true, signsIn("青禾", "qinghe999"));
        assertEquals(false, signsIn("青禾", "qinghe123"));
    }

    @Test
    public void theAccountSwitchersAddAccountOpensTheSmsLogin() throws Exception {
        signIn("阿木", "amu12345");
        ChangeAccountActivity accounts = Robolectric.buildActivity(ChangeAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeAccountActivity.class)).setup().get(); // Setting's 切换账号
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PostingTest.tap(accounts.getWindow().getDecorView(), "添加账号");
        Intent login = shadowOf(accounts).getNextStartedActivityForResult().intent;
        assertEquals(LoginsActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(7, login.getIntExtra("viewType", 0));
    }
}
