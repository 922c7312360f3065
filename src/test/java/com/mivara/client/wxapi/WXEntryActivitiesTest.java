/*
 * Tests the two WeChat callback screens by giving them answers built the way the SDK builds them.
 * answer() writes a response into a Bundle and sends it through the SDK's MMessageActV2 channel.
 * Robolectric records the resulting start instead of launching it, and the test takes that Intent.
 * Each test builds the entry activity from that Intent and runs the paused main looper. It then
 * checks the toast shown and that the screen is finishing. A local MivaraServer runs around each
 * test, and its address is published in the mivara.server system property.
 */
package com.mivara.client.wxapi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.mivara.client.ui.activity.LoginActivity;
import com.mivara.client.utils.PrefUtils;
import com.mivara.server.MivaraServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the WeChat SDK calls back, opened with the Intent the SDK's own channel builds for its answer. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WXEntryActivitiesTest {

    @Before
    public void startServer() throws Exception {
        // start returns the port number that goes into the address the app reads from
        // mivara.server.
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
    }

    @After
    public void stopServer() {
        MivaraServer.stop();
    }

    /** The Intent WeChat sends back to the app's callback screen for this answer. */
    static Intent answer(BaseResp resp, String screen) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The screen argument is a suffix: ".wxapi.WXEntryActivity" becomes the app's package name
        // followed by that suffix.
        args.targetClassName = app.getPackageName() + screen;
        args.bundle = bundle;
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        // Under Robolectric this start is only recorded on the application's shadow, and the next
        // line takes it from there.
        MMessageActV2.send(app, args);
        // the token WeChat itself adds to every answer it sends
        return shadowOf(app).getNextStartedActivity().putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    @Test
    public void aRefusedWeChatLoginFailsOnTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onLoginWx(null);
        // Clears toasts shown so far, so the latest toast checked below can only come from the
        // entry screen.
        ShadowToast.reset();
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer(refused, ".wxapi.WXEntryActivity")).setup().get();
        // With the looper paused, posted main-thread work runs only when idled; without this the
        // toast may not be shown yet.
        ShadowLooper.idleMainLooper();
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aCancelledWeChatPayIsToldAndOpensNoPurchasePage() {
        // An order id is saved first so the cancel path runs with an order pending, yet it still
        // must start nothing.
        PrefUtils.setOrderId(RuntimeEnvironment.getApplication(), "9"); // as the payment screen saves it
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer(cancelled, ".wxapi.WXPayEntryActivity")).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // Null means the entry screen started no activity after the cancelled payment.
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertTrue(entry.isFinishing());
    }
}
