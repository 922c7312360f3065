package com.mivara.client.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.QuickLoginUserInfo;
import com.mivara.client.ui.fragment.MineFragment;
import com.mivara.client.utils.AppUtils;
import com.mivara.server.MivaraServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static com.mivara.client.i.account.AccountSafetyTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginActivityTest {

    @Before
    public void startServer() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
    }

    @After
    public void stopServer() {
        AccountManager.getInstance().logoutCurrent(); // the next test class starts signed out
        MivaraServer.stop();
    }

    @Test
    public void theDesktopShortcutOpensTheLoginThatSignsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.addDesktopShortcut(app);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent shortcut = sent.get(sent.size() - 1).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);

        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, shortcut).setup();
        Activity login = controller.get();
        for (String word : new String[]{"微信", "微博", "QQ"}) { // the sign-in buttons, each with its word under it
            ImageButton button = (ImageButton) ((ViewGroup) showing(login.getWindow().getDecorView(), word).getParent()).getChildAt(0);
            MyOrdersTest.until(button::hasOnClickListeners);
            assertTrue(word, button.isShown() && button.getDrawable() != null);
        }
        View form = login.getWindow().getDecorView(); // the fields say what they ask; the password shows dots
        assertTrue(showing(form, "请输入账号") != null && showing(form, "请输入密码").getTransformationMethod() instanceof PasswordTransformationMethod);
        for (int[] pair : new int[][]{{R.id.icon_account, R.id.username_et}, {R.id.icon_password, R.id.password_et}}) { // each field's icon shows in its row, before it
            ImageView icon = login.findViewById(pair[0]);
            View field = login.findViewById(pair[1]);
            assertTrue(icon.getDrawable() != null && icon.getParent() == field.getParent() && icon.getRight() <= field.getLeft() && icon.getTop() < field.getBottom() && field.getTop() < icon.getBottom());
        }
        View password = (View) login.findViewById(R.id.password_et).getParent(); // the fields' rows, then their buttons
        assertTrue(password.getBottom() > 0 && password.getBottom() <= showing(form, "忘记密码").getTop() && password.getBottom() <= showing(form, "登录").getTop());
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000002");
        ((EditText) login.findViewById(R.id.password_et)).setText("amu12345");
        tap(login, "登录");

        for (long end = System.currentTimeMillis() + 20_000; !login.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            // task by task, bounded: the progress dialog's spinner asks for frames for ever
            for (int i = 0; i < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("2", AccountManager.getInstance().getActiveAccount().uid);
    }

    /** The shown TextView that shows the word: as its text, or as its hint while it is empty. */
    static TextView showing(View v, String word) {
        if (v instanceof TextView && v.isShown()) {
            TextView t = (TextView) v;
            if (word.equals(t.getText().toString()) || t.getText().length() == 0 && t.getHint() != null && word.equals(t.getHint().toString())) return t;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = showing(((ViewGroup) v).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }

    /** QQ's icon starts QQ's sign-in; QQ is not on the phone, and the login screen tells so and stays. */
    @Test
    public void theQqIconAsksQqAndShowsItsAnswer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View qq = ((ViewGroup) showing(login.getWindow().getDecorView(), "QQ").getParent()).getChildAt(0); // binding_3, wired to onLoginQQ
        MyOrdersTest.press(qq, Duration.ZERO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("QQ登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** A Weibo sign-in not bound yet comes with no union id; its 下一步 still asks the server to check the mobile's code. */
    @Test
    public void theWeiboQuickLoginStepSendsItsCheckWithoutAUnionId() throws Exception {
        ShadowChoreographer.setPaused(true); // frames only as the clock runs: the progress spinner asks for them for ever
        QuickLoginUserInfo weibo = new QuickLoginUserInfo();
        weibo.type = "weibo";
        weibo.openid = "wb-openid-1";
        weibo.accesstoken = "wb-token-1";
        weibo.nickname = "微博用户";
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class, QuickLoginActivity.newIntent(RuntimeEnvironment.getApplication(), weibo)).setup().get();
        MyOrdersTest.until(() -> quick.findViewById(R.id.phone) != null);
        ((EditText) quick.findViewById(R.id.phone)).setText("13900000011");
        ((EditText) quick.findViewById(R.id.code)).setText("123456");
        tap(quick, "下一步");
        MyOrdersTest.until(() -> serverLog().contains(" /user/weibo/verifysms "));
    }

    static String serverLog() {
        try {
            return new String(Files.readAllBytes(MivaraServer.logFile()), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theMinePagesLoginEntryShowsSignedOutOnlyAndOpensTheLoginChooser() throws Exception {
        ActivityController<FragmentActivity> tab = Robolectric.buildActivity(FragmentActivity.class).setup(); // the Mine tab, signed out
        FragmentActivity host = tab.get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // bound and laid out
        assertTrue(showing(mine.getView(), "去签到") != null); // the check-in reads its word signed out too
        MyOrdersTest.press(showing(mine.getView(), "登录/注册"), Duration.ZERO); // a finger on the word
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the tap's click runs
        assertEquals(RegisterLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        MessageCentreTest.logIn("阿木", "amu12345"); // signed in on the chooser
        tab.pause().resume(); // back on the tab, which loads the user
        MyOrdersTest.until(() -> showing(mine.getView(), "阿木") != null);
        TextView group = mine.getView().findViewById(R.id.group); // under the name, whole, not under the counts below
        Rect shown = new Rect();
        assertTrue(group.getText() + " " + shown, "中级会员".contentEquals(group.getText()) && group.getGlobalVisibleRect(shown) && shown.height() == group.getHeight());
        assertNull(showing(mine.getView(), "登录/注册"));
        // the counts of follows and fans, each under its word
        assertTrue(showing(mine.getView().findViewById(R.id.ll_attention), "关注") != null && showing(mine.getView().findViewById(R.id.ll_fans), "粉丝") != null);
    }
}
