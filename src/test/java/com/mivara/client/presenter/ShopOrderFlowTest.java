/*
 * Drives a shop purchase end to end against a local server started for each test. One host
 * activity implements the goods, order and payment view contracts, so every presenter reports into
 * one map keyed by API path, and await pumps the paused main looper until a given path has
 * answered. The steps must run in order: login sets the active account before any presenter call,
 * the created order's id feeds the wallet payment, and a second wallet read after paying shows the
 * charge.
 */
package com.mivara.client.presenter;

import android.os.Looper;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.LifecycleCallback;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.DeyiVallteBean;
import com.mivara.client.model.GoodsDetail;
import com.mivara.client.model.OrderModel;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.server.MivaraServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail, order preview and creation, then a wallet payment, through the app's presenters against the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShopOrderFlowTest {

    /** The screen the presenters report to: keeps what each path answered. */
    public static class Host extends BaseRxActivity<LifecycleCallback> implements GoodsDetailContract.GoodsDetailView,
            OrderContract.OrderView, PaymentContract.PaymentView {
        /**
         * Answers are keyed by API path, and a later answer for the same path overwrites an
         * earlier one; await removes what it returns, which is what lets the wallet path be
         * awaited twice.
         */
        final Map<String, Object> got = new HashMap<>();
        @Override protected void initView() { }
        @Override public void onReceive(Object data, String api) { got.put(api, data); }
        /**
         * Only the message is kept; the code is dropped, so the test judges the payment by the
         * balance read afterwards.
         */
        @Override public void onWalletPayResult(String msg, int code, String api) { got.put(api, msg); }
    }

    @After
    public void stopServer() {
        // Stopping after each test frees the port, and the next test starts a new server on port
        // 0.
        MivaraServer.stop();
    }

    /** Logs in uid 2 as the login screen does: the server's account becomes the active one. */
    static void login(String mobile, String password) {
        NullSafeMap map = new NullSafeMap();
        map.put("username", mobile);
        map.put("password", password);
        // blockingFirst waits on the test thread for the login reply, so the account exists before
        // the next line; the presenters' answers, by contrast, arrive through the main looper.
        Account account = ApiManager.getInstance().loginByPhone(map).blockingFirst().getData();
        // Marked active before it replaces the stored accounts, so the presenters' later requests
        // are made as this account.
        account.isActive = true;
        AccountManager.getInstance().replaceAllAccounts(account);
    }

    /** Idles the main looper until the host holds an answer for api (bounded). */
    static Object await(Map<String, Object> got, String api) throws Exception {
        // At most 200 rounds of 50 ms, about ten seconds; if the path never answers, the loop
        // ends, remove returns null and the caller's field read fails instead of the test hanging.
        for (int i = 0; i < 200 && !got.containsKey(api); i++) {
            Thread.sleep(50);
            // bounded: the progress dialog's spinner keeps posting, so idle() would never end
            for (int j = 0; j < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); j++) {
                // In paused looper mode, posted work runs only when pumped, so this is how answers
                // posted to the main thread reach the host's callbacks.
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // Removing rather than reading matters for the wallet path, awaited twice below: without
        // it the second wait would return the first balance at once.
        return got.remove(api);
    }

    @Test
    public void goodsDetailToWalletPaymentLowersTheBalance() throws Exception {
        // Port 0 lets the server pick a free port, and the base URL built from the returned port
        // is set before the application and any presenter exist.
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        // With lazy application loading on, this call creates the application before login needs
        // it.
        RuntimeEnvironment.getApplication();
        login("13800000002", "amu12345");
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        // The presenter is an inner class, so it is created on a contract instance; the host fills
        // both constructor parameters.
        new GoodsDetailContract().new GoodsDetailPresenter(host, host).loadGoodsDetail("601");
        assertEquals("招牌米粉套餐券", ((GoodsDetail) await(host.got, "/yitao/goods/detail")).name);

        OrderContract.OrderPresenter order = new OrderContract().new OrderPresenter(host, host);
        order.loadPreview("601");
        assertEquals("12.00", ((OrderModel) await(host.got, "/yitao/order/preview")).total_price);
        order.createOrder("601", "1", "", "901");
        OrderModel created = (OrderModel) await(host.got, "/yitao/order/createorder");

        PaymentContract.PaymentPresenter pay = new PaymentContract().new PaymentPresenter(host, host);
        pay.loadWallet();
        assertEquals("￥200.00", ((DeyiVallteBean) await(host.got, "/wallet/user/index")).balance);
        // Paying for the created order should lower the wallet by the preview total: 200.00 minus
        // 12.00 gives the 188.00 checked after the second load.
        pay.payByWallet(created.order_id, "246810");
        // The payment's answer is only waited for; the balance check below shows whether it took
        // effect.
        await(host.got, "/yitao/order/wallet");
        pay.loadWallet();
        assertEquals("￥188.00", ((DeyiVallteBean) await(host.got, "/wallet/user/index")).balance);
    }
}
