package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

import java.util.Arrays;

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
}
