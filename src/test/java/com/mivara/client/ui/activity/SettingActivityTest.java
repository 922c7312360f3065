package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivara.client.R;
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
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.mivara.client.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingActivityTest {

    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    @Test
    public void signedOutTheSettingsShowTheirTitleAndHideTheAccountRows() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
        Activity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("设置"));
        // the binding's "enabled" is false for a visitor: the rows it binds are gone
        assertEquals(View.GONE, activity.findViewById(R.id.tv_safe).getVisibility());
        assertFalse(activity.findViewById(R.id.private_switcher).isShown()); // nor the privacy switch
        // each entry it shows has its word
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("无图模式", "清除缓存", "关于", "推送设置")));
        assertFalse(activity.findViewById(R.id.cache_size_progress).isShown()); // it spins only while the cache is cleared
        activity.findViewById(R.id.tv_about_us).performClick();
        Activity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(Arrays.asList("关于我们", "评分鼓励", "服务条款", "规则说明", "隐私政策")));
    }

    /** The old about screen opens under its title, and its rating row takes a tap. */
    @Test
    public void theOldAboutScreenShowsItsTitleAndItsRatingRowTakesATap() {
        Activity about = Robolectric.buildActivity(SafeInfoActivity.class).setup().get();
        assertTrue(texts(about.getWindow().getDecorView()).contains("关于"));
        assertTrue(about.findViewById(R.id.rl_score).hasOnClickListeners());
    }

    /** Finding a password: the number is read from its field and the code from its own; the account found shows under its name. */
    @Test
    public void findingAPasswordReadsTheNumberAndTheCodeFromTheirFields() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2)); // a phone up for a while: no code sent in the last minute
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        EditText phone = reset.findViewById(R.id.phone_et);
        ViewGroup form = (ViewGroup) phone.getParent();
        phone.setText("13800000003");
        assertTrue(form.getChildAt(0).isEnabled()); // 获取验证码 (the form's first view) once the number is in
        form.getChildAt(0).performClick();
        MessageCentreTest.until(() -> resetCode("13800000003") != null);
        ((EditText) reset.findViewById(R.id.code_et)).setText(resetCode("13800000003"));
        assertTrue(form.getChildAt(1).isEnabled()); // 下一步 once number and code are in
        form.getChildAt(1).performClick();
        MessageCentreTest.until(() -> reset.findViewById(R.id.step2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reset.findViewById(R.id.step1).getVisibility()); // on to the new password
        TextView account = reset.findViewById(R.id.account_name);
        MessageCentreTest.until(() -> account.getText().toString().contains("青禾"));
        assertTrue(account.getText().toString(), account.getText().toString().contains("青禾"));
    }

    /** The code the server sent to the mobile to find its password, as its log holds it. */
    private static String resetCode(String mobile) {
        try {
            Matcher m = Pattern.compile("SMS code for " + mobile + " \\(resetpw\\): (\\d+)").matcher(new String(Files.readAllBytes(MivaraServer.logFile()), "UTF-8"));
            String code = null;
            while (m.find()) code = m.group(1);
            return code;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
