/*
 * Covers the account-safety screens: changing the login and pay passwords, renaming, setting a pay
 * password by SMS, resetting a forgotten password, logging out, switching and deleting stored
 * accounts, rebinding the mobile and deleting the account. Each test signs in through the real
 * login screen, then builds each next screen from the Intent the previous one recorded, and taps
 * views found by their visible text. SMS codes come from the server's log file. Outcomes are
 * checked on screen, and for passwords by logging in directly through ApiManager. until advances
 * the paused clock in 100 ms steps, bounded at 20 s, and every other waiting helper is built on
 * it; server start and stop, and the shared answer map, are borrowed from AccountFlowTest.
 */
package com.mivara.client.i.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.ui.activity.ChangeAccountActivity;
import com.mivara.client.ui.activity.MainActivity;
import com.mivara.client.ui.activity.MessageCentreTest;
import com.mivara.client.ui.activity.MyOrdersTest;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.activity.UnBindAccountActivity;
import com.mivara.client.ui.fragment.LoginsFragment;
import com.mivara.client.ui.fragment.MineFragment;
import com.mivara.client.ui.fragment.PhoneUnBindFragment;
import com.mivara.client.ui.activity.AccountSafeActivity;
import com.mivara.client.ui.activity.ChangeAccountPasswordActivity;
import com.mivara.client.ui.activity.ChangeUserNameActivity;
import com.mivara.client.ui.activity.ChangePayPassWordActivity;
import com.mivara.client.ui.activity.LoginsActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.mivara.client.StartApp.texts;
import static com.mivara.client.i.account.AccountFlowTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account safety, a forgotten password, switching account and logging out, on the screens the settings open, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountSafetyTest {

    @Before
    public void startServer() throws Exception {
        // A throwaway AccountFlowTest instance runs its @Before; because got is static, that also
        // clears the answers.
        new AccountFlowTest().startServer();
    }

    /** Signs in through the login screen, then lets frames come only as the clock runs (see MyOrdersTest). */
    static void signIn(String name, String password) throws Exception {
        logIn(name, password);
        // Paused only after the login, so the rest of the test gets frames only as until runs the
        // clock; an endless spinner then can't keep the looper busy.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        new AccountFlowTest().stopServer();
    }

    /** Runs the clock and the main looper until the condition holds (as MyOrdersTest). */
    static void until(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before any idling, so one that already holds returns at once.
        // Each round advances the clock 100 ms and sleeps 20 ms of real time for background work.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // idleFor also runs the tasks that come due during those 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Whether the server lets the name in with the password. */
    static boolean signsIn(String name, String password) throws Exception {
        NullSafeMap map = new NullSafeMap();
        // Name and password are both encoded with CryptoUtils2 before sending. The name may also
        // be a mobile number, as the rebind test uses it.
        map.put("username", CryptoUtils2.encode(name.getBytes("UTF-8")));
        map.put("password", CryptoUtils2.encode(password.getBytes("UTF-8")));
        // blockingFirst waits for the server's reply; any code other than 200 counts as refused.
        return ApiManager.getInstance().loginByPhone(map).blockingFirst().getCode() == 200;
    }

    /** The screen the activity started last, started from its Intent. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        // getNextStartedActivity takes the Intent off the record, so a second next on the same
        // activity reads the start after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new screen is built beside `from`; `from` is not paused or stopped.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view once its binding has set its listener (at the next frame). */
    static void tap(View v) throws InterruptedException {
        // Waiting for the listener matters because the binding sets it only at a later frame.
        until(v::hasOnClickListeners);
        v.performClick();
    }

    /** Taps what shows the word (the view, or the row holding it) as a user can: once it is shown, enabled and listened to. */
    static void tap(View root, String word) throws InterruptedException {
        // The view is looked up again after the wait, so the click goes to the view as it is once
        // the wait ends.
        until(() -> tappable(root, word) != null);
        tappable(root, word).performClick();
    }

    public static void tap(Activity a, String word) throws InterruptedException {
        tap(a.getWindow().getDecorView(), word);
    }

    static View tappable(View v, String word) {
        // Exact text only, on shown TextViews that are not EditTexts, so typed input that equals
        // the word never matches.
        if (v instanceof TextView && !(v instanceof EditText) && v.isShown() && ((TextView) v).getText().toString().equals(word)) {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            // A disabled owner yields null, so until keeps waiting; 提交 stays disabled until its
            // fields are filled.
            return v.hasOnClickListeners() && v.isEnabled() ? v : null;
        }
        // Depth-first in child order, and the first match wins; a match with no usable owner lets
        // the search go on to the next sibling.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tappable(((ViewGroup) v).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }

    /** The last SMS code the server sent the mobile for the purpose (from its log). */
    static String sms(String mobile, String purpose) {
        Matcher m;
        try {
            // Matches log lines of the form "SMS code for <mobile> (<purpose>): <digits>". The
            // whole log is read afresh on every call.
            m = Pattern.compile("SMS code for " + mobile + " \\(" + purpose + "\\): (\\d+)")
                    .matcher(new String(Files.readAllBytes(MivaraServer.logFile()), "UTF-8"));
        } catch (java.io.IOException e) {
            // Rethrown unchecked because callers use sms inside until's BooleanSupplier, which
            // cannot throw checked exceptions.
            throw new AssertionError(e);
        }
        String code = null;
        while (m.find()) code = m.group(1);
        // null until the server has logged a code, which is the state until polls on.
        return code;
    }

    /** The fragment's view on the screen, once the screen shows it. */
    static View shown(LoginsActivity screen, Class<?> fragment) throws InterruptedException {
        until(() -> {
            // The screen tags each fragment with its class's canonical name.
            android.support.v4.app.Fragment f = screen.getSupportFragmentManager().findFragmentByTag(fragment.getCanonicalName());
            return f != null && f.getView() != null && f.getView().isShown();
        });
        return screen.getSupportFragmentManager().findFragmentByTag(fragment.getCanonicalName()).getView();
    }

    /** The settings screen once its start-up summary is shown (隐私开关…), as a user taps it: a 退出登录 before it lets the summary come after the logout, whose 410 opens the login chooser. */
    static SettingActivity settings() throws InterruptedException {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        // The privacy row's text is set from the start-up data, so its prefix shows the screen has
        // loaded.
        until(() -> ((TextView) setting.findViewById(R.id.tc_privacy)).getText().toString().startsWith("隐私开关"));
        return setting;
    }

    /** Setting → 账户与安全, the hub the account-safety rows start from. */
    static AccountSafeActivity accountSafety() throws Exception {
        SettingActivity setting = settings();
        tap(setting, "账户与安全");
        // The hub's Intent is taken from the settings screen's record.
        return next(setting, AccountSafeActivity.class);
    }

    @Test
    public void changesTheLoginPassword() throws Exception {
        signIn("阿木", "amu12345");
        AccountSafeActivity safe = accountSafety();
        tap(safe, "修改登录密码");
        ChangeAccountPasswordActivity change = next(safe, ChangeAccountPasswordActivity.class);
        EditText old = change.findViewById(R.id.password1); // each field says what it takes, in dots; 提交 waits for them
        assertTrue("请输入原密码".contentEquals(old.getHint()) && old.getTransformationMethod() instanceof PasswordTransformationMethod && !change.findViewById(R.id.submit).isEnabled());
        ((EditText) change.findViewById(R.id.password1)).setText("amu12345");
        ((EditText) change.findViewById(R.id.password2)).setText("newpw678");
        ((EditText) change.findViewById(R.id.password3)).setText("newpw678");
        tap(change, "提交");
        // The screen finishes once the server has accepted the change.
        until(change::isFinishing);
        assertTrue(change.findViewById(R.id.toolbar).getTop() < change.findViewById(R.id.password1).getTop()); // the title bar above the form
        assertEquals(true, signsIn("阿木", "newpw678"));
        // The old password must now be refused, proving the change reached the server.
        assertEquals(false, signsIn("阿木", "amu12345"));
    }

    @Test
    public void showsTheUsersRowsAndTheNewName() throws Exception {
        signIn("阿木", "amu12345");
        AccountSafeActivity safe = accountSafety();
        // The mobile row fills in from the server, so the wait is needed before its rows are read.
        until(() -> texts(safe.findViewById(R.id.rl_binding_mobile)).contains("13800000002"));
        assertEquals(true, texts(safe.findViewById(R.id.user_name)).contains("阿木"));
        List<String> shown = texts(safe.getWindow().getDecorView()); // 阿木 has a pay password: mode 1
        // In order: 修改支付密码 shown, 找回支付密码 shown, 设置支付密码 hidden.
        assertEquals(Arrays.asList(true, true, false), Arrays.asList(shown.contains("修改支付密码"), shown.contains("找回支付密码"), shown.contains("设置支付密码")));
        tap(safe, "修改支付密码");
        EditText oldPayPassword = next(safe, ChangePayPassWordActivity.class).findViewById(R.id.et_paw1);
        assertEquals("请输入原支付密码", oldPayPassword.getHint().toString());
        assertTrue(oldPayPassword.getTransformationMethod() instanceof PasswordTransformationMethod); // dots
        View payForm = (View) oldPayPassword.getParent(); // the three fields, then 确定
        until(payForm::isLaidOut);
        // A bottom above 0 means the field has been laid out with a height, so this order check
        // can't pass on an empty layout.
        assertTrue(payForm.findViewById(R.id.et_paw3).getBottom() > 0 && payForm.findViewById(R.id.et_paw3).getBottom() <= payForm.findViewById(R.id.btn_ok).getTop());
        // Taps the 用户名 label; tappable climbs to its row, which opens the rename screen.
        tap(safe, "用户名");
        ChangeUserNameActivity rename = next(safe, ChangeUserNameActivity.class);
        assertEquals("请输入用户名", ((EditText) rename.findViewById(R.id.edit_text)).getHint().toString());
        ((EditText) rename.findViewById(R.id.edit_text)).setText("阿木木");
        tap(rename, "完成");
        until(rename::isFinishing);
        assertTrue(rename.findViewById(R.id.toolbar).getTop() < rename.findViewById(R.id.edit_text).getTop()); // the title bar above the field
        // No result is handed back to the hub here, so the new name reaches it without its
        // onActivityResult.
        until(() -> texts(safe.findViewById(R.id.user_name)).contains("阿木木"));
    }

    @Test
    public void setsAPayPasswordWithTheSmsCode() throws Exception {
        signIn("小编", "admin123");
        // The hub is built directly rather than from the settings screen.
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountSafeActivity.class)).setup().get();
        tap(safe, "设置支付密码"); // 小编 has no pay password: mode 0 shows the row
        ChangePayPassWordActivity pay = next(safe, ChangePayPassWordActivity.class);
        // The pay screen's steps are fragments tagged "fragment1" (the code) and "fragment3" (the
        // new password).
        View code = pay.getSupportFragmentManager().findFragmentByTag("fragment1").getView();
        until(code::isLaidOut);
        assertTrue(code.findViewById(R.id.et_verification).getBottom() <= code.findViewById(R.id.btn_ok).getTop()); // the code, then 确定
        tap(code, "获取验证码");
        // 13800000001 is 小编's bound mobile, and "wallet" is the purpose the server logs for this
        // code.
        until(() -> sms("13800000001", "wallet") != null);
        ((EditText) code.findViewById(R.id.et_verification)).setText(sms("13800000001", "wallet"));
        tap(code, "确定");
        View password = pay.getSupportFragmentManager().findFragmentByTag("fragment3").getView();
        until(password::isShown);
        assertEquals("请输入6位新支付密码|请再次输入新支付密码", ((EditText) password.findViewById(R.id.et_paw2)).getHint() + "|" + ((EditText) password.findViewById(R.id.et_paw3)).getHint());
        ((EditText) password.findViewById(R.id.et_paw2)).setText("112233");
        ((EditText) password.findViewById(R.id.et_paw3)).setText("112233");
        tap(password, "确定");
        until(pay::isFinishing);
        assertEquals(true, shadowOf(pay).getResultIntent().getBooleanExtra("text", false));
        NullSafeMap check = new NullSafeMap(); // the modify path takes the new one as the original
        // All three fields carry the same encoded value, so a 200 from the server proves 112233 is
        // now the pay password.
        for (String k : new String[]{"originalpasswd", "passwd", "repasswd"}) check.put(k, CryptoUtils2.encode("112233".getBytes("UTF-8")));
        assertEquals(200, ApiManager.getInstance().deleteResource("/wallet/user/modifypaypwd", check).blockingFirst().getCode());
    }

    @Test
    public void resetsAForgottenPasswordWithTheSmsCode() throws Exception {
        // No signIn here, so frames are paused by hand.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginsActivity.class).putExtra("viewType", 7); // as ChangeAccountActivity opens it
        LoginsActivity screen = Robolectric.buildActivity(LoginsActivity.class, intent).setup().get();
        tap(shown(screen, LoginsSmsFragment.class), "忘记密码");
        View find = shown(screen, LoginsPasswordFragment.class);
        ((EditText) find.findViewById(R.id.et_phone)).setText("13800000003");
        tap(find, "获取验证码");
        // "resetpw" is the purpose logged for the forgotten-password code.
        until(() -> sms("13800000003", "resetpw") != null);
        ((EditText) find.findViewById(R.id.et_invitation_code)).setText(sms("13800000003", "resetpw")); // the field the screen reads the code from
        tap(find, "下一步");
        View reset = shown(screen, LoginsResetPasswordFragment.class);
        ((EditText) reset.findViewById(R.id.et_reset_password)).setText("qinghe999");
        tap(reset, "提交");
        until(screen::isFinishing);
        // 13800000003 belongs to 青禾, whose password is now the new one.
        assertEquals(true, signsIn("青禾", "qinghe999"));
        assertEquals(false, signsIn("青禾", "qinghe123"));
    }

    @Test
    public void logsOutFromTheSettings() throws Exception {
        signIn("阿木", "amu12345");
        SettingActivity setting = settings();
        // Waiting for layout first keeps the position check below from reading zeros.
        until(() -> setting.findViewById(R.id.private_switcher).isLaidOut());
        assertTrue(setting.findViewById(R.id.tc_privacy).getBottom() <= setting.findViewById(R.id.private_switcher).getTop()); // the privacy switch under its words
        tap(setting, "退出登录");
        // peek leaves the Intent on the record so the next line can take it.
        until(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, AccountManager.getInstance().hasActiveAccount());
        // The chooser is built by hand instead of following the started MainActivity.
        RegisterLoginActivity chooser = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get(); // 我的 → 登录/注册
        tap(chooser, "账号登录");
        LoginsActivity login = next(chooser, LoginsActivity.class);
        // Switches from the SMS form to the password form.
        tap(shown(login, LoginsFragment.class), "账号密码登录");
        View form = shown(login, LoginsSmsFragment.class);
        assertEquals("阿木", ((EditText) form.findViewById(R.id.et_username)).getText().toString()); // filled in with the stored account
        tap(form, "登录");
        until(login::isFinishing);
        assertEquals("阿木", AccountManager.getInstance().getActiveAccount().username);
    }

    @Test
    public void switchesToAnotherAccount() throws Exception {
        signIn("阿木", "amu12345");
        SettingActivity setting = settings();
        tap(setting, "切换账号");
        ChangeAccountActivity accounts = next(setting, ChangeAccountActivity.class);
        tap(accounts, "管理");
        // 管理 puts the rows into delete mode, showing their marks.
        until(() -> accounts.findViewById(R.id.iv_delete) != null && accounts.findViewById(R.id.iv_delete).isShown());
        assertTrue(((ImageView) accounts.findViewById(R.id.iv_delete)).getDrawable() != null); // each account's delete mark shows
        tap(accounts, "完成");
        // 完成 leaves delete mode before 添加账号 is tapped.
        tap(accounts, "添加账号");
        LoginsActivity login = next(accounts, LoginsActivity.class);
        View form = shown(login, LoginsSmsFragment.class);
        tap(form, "短信登录"); // the tab bar is hidden here: the form's own link opens the SMS login
        View sms = shown(login, LoginsFragment.class);
        TextView back = sms.findViewById(R.id.tv_account_password_login);
        assertTrue(back.isShown() && "账号密码登录".contentEquals(back.getText()));
        // The SMS form's own link leads back to the password form.
        tap(back);
        until(() -> form.isShown() && !sms.isShown());
        ((EditText) form.findViewById(R.id.et_username)).setText("青禾");
        ((EditText) form.findViewById(R.id.et_password)).setText("qinghe123");
        assertTrue(((EditText) form.findViewById(R.id.et_password)).getTransformationMethod() instanceof PasswordTransformationMethod); // dots
        until(() -> form.findViewById(R.id.et_username).isLaidOut());
        int[] title = new int[2], field = new int[2];
        // Window coordinates are compared because the title and the field have different parents,
        // so their getTop values can't be compared.
        login.findViewById(R.id.toolbar_center_title).getLocationInWindow(title);
        form.findViewById(R.id.et_username).getLocationInWindow(field);
        assertTrue(title[1] < field[1]); // the title bar (登录) above the form
        assertTrue(form.findViewById(R.id.et_password).getBottom() <= form.findViewById(R.id.sbtn_login).getTop() && "请输入账号".contentEquals(((EditText) form.findViewById(R.id.et_username)).getHint())); // the fields, then 登录
        assertTrue(form.findViewById(R.id.sbtn_login).getBottom() <= form.findViewById(R.id.tv_account_password_login).getTop()); // 短信登录 under the form
        tap(form, "登录");
        until(login::isFinishing);
        // The two screens were built separately, so the login result is handed to the account list
        // by hand; the list then starts MainActivity.
        shadowOf(accounts).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
        assertEquals("青禾", AccountManager.getInstance().getActiveAccount().username);
        SettingActivity again = settings();
        tap(again, "切换账号");
        ChangeAccountActivity both = next(again, ChangeAccountActivity.class);
        // Both stored accounts must be listed before the row is pressed.
        until(() -> texts(both.getWindow().getDecorView()).containsAll(Arrays.asList("阿木", "青禾")));
        ArrayList<View> amu = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the word, ignoring case; the
        // first hit is used.
        both.getWindow().getDecorView().findViewsWithText(amu, "阿木", View.FIND_VIEWS_WITH_TEXT);
        MyOrdersTest.press(amu.get(0), Duration.ZERO); // a finger on 阿木's row
        until(() -> "成功切换到帐号 阿木".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), shadowOf(both).getNextStartedActivity().getComponent().getClassName());
        // A bare host for 我的: commitNow attaches MineFragment at once, so its view exists for the
        // lookup below.
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get(); // 我的
        MineFragment mine = new MineFragment();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        TextView name = mine.getView().findViewById(R.id.name);
        until(() -> name.isShown() && "阿木".contentEquals(name.getText()));
    }

    @Test
    public void deletesAStoredAccountAndListsOnlyTheShownOnes() throws Exception {
        signIn("阿木", "amu12345");
        MessageCentreTest.logIn("小编", "admin123"); // now 小编, stored without a password (as an SMS login leaves it): not listed
        ChangeAccountActivity accounts = Robolectric.buildActivity(ChangeAccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChangeAccountActivity.class)).setup().get();
        // 阿木's row has to be bound before 管理 is tapped.
        until(() -> texts(accounts.getWindow().getDecorView()).contains("阿木"));
        tap(accounts, "管理"); // its notifyDataSetChanged binds the rows again, with their delete marks
        until(() -> accounts.findViewById(R.id.iv_delete).isShown());
        ArrayList<View> amu = new ArrayList<>(); // 阿木's row as the screen now shows it
        accounts.getWindow().getDecorView().findViewsWithText(amu, "阿木", View.FIND_VIEWS_WITH_TEXT);
        // The mark is looked up under the row that holds 阿木's name, so it belongs to 阿木 and not to
        // whichever row comes first.
        View mark = ((View) amu.get(0).getParent()).findViewById(R.id.iv_delete); // 阿木's delete mark
        MyOrdersTest.press(mark, Duration.ZERO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the tap's click runs
        // The confirm dialog opened by the mark.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        until(() -> !texts(accounts.getWindow().getDecorView()).contains("阿木"));
        // 小编 must stay unlisted after the rows are bound again.
        assertEquals(false, texts(accounts.getWindow().getDecorView()).contains("小编"));
    }

    @Test
    public void changesTheBoundMobileAndItSignsIn() throws Exception {
        signIn("阿木", "amu12345");
        AccountSafeActivity safe = accountSafety();
        // The bound mobile shows once the hub's data has arrived.
        until(() -> texts(safe.getWindow().getDecorView()).contains("13800000002")); // the hub has its data
        tap(safe, "修改绑定手机");
        // The dialog's 确定 confirms the change before the rebind screen opens.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        LoginsActivity change = next(safe, LoginsActivity.class);
        View old = shown(change, PhoneUnBindFragment.class); // the code goes to the bound mobile as it opens
        until(old::isLaidOut);
        assertTrue(old.findViewById(R.id.et_verification).getBottom() <= old.findViewById(R.id.sbtn_login).getTop()); // the code, then 确定
        // The code for the old mobile is logged with the purpose "reset"; the new one's with
        // "bind".
        until(() -> sms("13800000002", "reset") != null);
        ((EditText) old.findViewById(R.id.et_verification)).setText(sms("13800000002", "reset"));
        tap(old, "确定");
        View fresh = shown(change, LoginsFragment.class);
        until(fresh::isLaidOut);
        assertEquals(false, texts(fresh).contains("账号密码登录")); // a bind offers no login
        ((EditText) fresh.findViewById(R.id.et_phone)).setText("13900000077");
        tap(fresh, "获取验证码");
        until(() -> sms("13900000077", "bind") != null);
        ((EditText) fresh.findViewById(R.id.et_invitation_code)).setText(sms("13900000077", "bind"));
        tap(fresh, "确定");
        until(change::isFinishing);
        until(() -> texts(safe.getWindow().getDecorView()).contains("13900000077"));
        // The new mobile now logs in with the unchanged password, and the old one no longer does.
        assertEquals(true, signsIn("13900000077", "amu12345"));
        assertEquals(false, signsIn("13800000002", "amu12345"));
    }

    @Test
    public void deletesTheAccountWithTheSmsCode() throws Exception {
        signIn("青禾", "qinghe123");
        AccountSafeActivity safe = accountSafety();
        tap(safe, "注销账户");
        // The dialog's 确定注销 opens the cancel screen.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定注销");
        UnBindAccountActivity cancel = next(safe, UnBindAccountActivity.class);
        View field = cancel.findViewById(R.id.code);
        until(field::isLaidOut);
        TextView ok = (TextView) ((ViewGroup) field.getParent()).getChildAt(3); // the last of the form
        assertTrue("确定".contentEquals(ok.getText()) && field.getBottom() <= ok.getTop()); // the code, then 确定
        tap(cancel, "获取验证码");
        // The cancel code goes to 青禾's mobile, under the purpose "cancel".
        until(() -> sms("13800000003", "cancel") != null);
        ((EditText) cancel.findViewById(R.id.code)).setText(sms("13800000003", "cancel"));
        tap(cancel, "确定");
        until(cancel::isFinishing);
        // The cancel result is handed to the hub by hand, as in the switch test; afterwards no
        // account is active.
        shadowOf(safe).receiveResult(cancel.getIntent(), shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        assertEquals(false, AccountManager.getInstance().hasActiveAccount());
        // The server refuses the deleted account's login.
        assertEquals(false, signsIn("青禾", "qinghe123"));
    }
}
