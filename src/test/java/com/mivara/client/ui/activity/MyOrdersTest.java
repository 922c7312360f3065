package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.ProgressHandler;
import com.mivara.client.i.account.AccountFlowTest;
import com.mivara.client.model.OrderModel;
import com.mivara.client.model.PayData;
import com.mivara.client.ui.adapter.OrderAdapter;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.NullSafeMap;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import static com.mivara.client.StartApp.texts;
import static com.mivara.client.i.account.AccountFlowTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, an order's detail and its refund, signed in as 阿木, on the screens the app opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyOrdersTest {

    @Before
    public void startServer() throws Exception {
        new AccountFlowTest().startServer();
        logIn("阿木", "amu12345");
        // frames come only as the clock runs, so the loading spinners can't keep the looper busy for ever
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        ProgressHandler.dialog = null; // the requests' shared progress dialog, on this test's screen
        new AccountFlowTest().stopServer();
    }

    /** After a free order (OrderInfoActivity, payType 0): 下单成功's button reads 我的订单 and opens the order list. */
    @Test
    public void aFreeOrdersSuccessScreenOpensMyOrders() throws Exception {
        Activity done = Robolectric.buildActivity(OrderSuccessActivity.class).setup().get();
        press(PostingTest.find(done.getWindow().getDecorView(), "我的订单"), Duration.ZERO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the tap's click runs
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    /** An order of the goods 601 as the checkout makes it; paid from the wallet when asked (ShopOrderFlowTest follows that path). */
    static OrderModel order(boolean paid) throws Exception {
        NullSafeMap map = new NullSafeMap();
        map.put("goods_id", "601");
        map.put("buy_num", "1");
        map.put("address_id", "901");
        OrderModel o = ApiManager.getInstance().createOrder(map).blockingFirst().getData();
        if (paid) {
            NullSafeMap pay = new NullSafeMap();
            pay.put("order_id", o.order_id);
            pay.put("passwd", CryptoUtils2.md5("246810".getBytes("UTF-8")));
            ApiManager.getInstance().payByWallet(pay).blockingFirst();
        }
        return o;
    }

    /** What the server now holds for the order. */
    static String status(String id) {
        return ApiManager.getInstance().getOrderByNo(id).blockingFirst().getData().order_status;
    }

    /** Runs the clock and the main looper until the condition holds. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A finger on the view where it is on screen, a second after the last, held for the time given (the lists find the row and button from the touch). */
    public static void press(View v, Duration hold) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // not a double tap
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(hold);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    /** My orders recreated (a turn of the phone) restores its tabs and still lists 阿木's orders. */
    @Test
    public void myOrdersRecreatedStillListsTheOrders() throws Exception {
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=myOrderList");
        ActivityController<MyOrderListActivity> first = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup();
        until(() -> shows(first.get(), "退款中"));
        Bundle state = new Bundle();
        first.pause().saveInstanceState(state).stop().destroy();
        MyOrderListActivity screen = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup(state).get();
        until(() -> shows(screen, "退款中"));
    }

    @Test
    public void myOrdersCloseAnUnpaidOrderThenDeleteIt() throws Exception {
        OrderModel o = order(false);
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=myOrderList");
        MyOrderListActivity screen = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().get();
        until(() -> shows(screen, "招牌米粉套餐券") && shows(screen, "待付款"));
        assertTrue(screen.findViewById(R.id.toolbar).getTop() < screen.findViewById(R.id.tab).getTop()); // the title bar (back arrow, 我的订单) above the tabs and the list
        View close = screen.findViewById(R.id.sbtn_colse_order);
        int[] closeAt = new int[2], nameAt = new int[2];
        close.getLocationInWindow(closeAt);
        ((View) close.getParent().getParent()).findViewById(R.id.tv_goods_name).getLocationInWindow(nameAt);
        assertTrue(nameAt[1] < closeAt[1]); // the row's buttons come after the goods they act on
        press(screen.findViewById(R.id.sbtn_colse_order), Duration.ZERO); // 关闭订单
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(() -> shows(screen, "交易关闭") && shows(screen, "删除订单"));
        assertEquals("3", status(o.order_id));
        press(screen.findViewById(R.id.sbtn_colse_order), Duration.ZERO); // 删除订单
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(() -> !shows(screen, "招牌米粉套餐券"));
        NullSafeMap all = new NullSafeMap();
        all.put("status", "0");
        assertTrue(ApiManager.getInstance().listOrders(all).blockingFirst().getData().list.stream().noneMatch(x -> x.order_id.equals(o.order_id)));
    }

    @Test
    public void anOrdersDetailFromItsLinkClosesIt() throws Exception {
        OrderModel o = order(false);
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=myOrderDetail&id=" + o.order_id);
        OrderDetailActivity screen = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        until(() -> shows(screen, "订单编号：" + o.order_sn) && shows(screen, "待付款"));
        assertTrue(shows(screen, "运费") && shows(screen, "实付款")); // the freight and the amount paid read their words
        screen.findViewById(R.id.sbtn_close_order).performClick(); // 关闭订单
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(() -> shows(screen, "已关闭") && shows(screen, "删除订单"));
        assertEquals("3", status(o.order_id));
        assertEquals("3", shadowOf(screen).getResultIntent().getStringExtra("order_status"));
    }

    /** Checkout's 提交订单 opens the payment screen: a tap on the wallet's row picks it, 确认支付 asks the pay password and pays. */
    @Test
    public void aNewOrderIsPaidFromTheWalletsRow() throws Exception {
        SubmitDetailActivity checkout = Robolectric.buildActivity(SubmitDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmitDetailActivity.class).putExtra("goodsId", "601")).setup().get();
        until(() -> shows(checkout, "东区幸福路3号"));
        checkout.findViewById(R.id.sbtn_submit_order).performClick();
        until(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Activity paid = Robolectric.buildActivity(SuccessfulPurchaseActivity.class,
                payFromWallet(Robolectric.buildActivity(PaymentActivity.class, shadowOf(checkout).getNextStartedActivity()).setup().get())).setup().get();
        assertEquals("￥188.00", ApiManager.getInstance().getDeyiVallet().blockingFirst().getData().balance);
        RecyclerView hot = paid.findViewById(R.id.recyclerView); // the hot goods, ending in 查看全部, which opens the shop's goods
        until(() -> hot.getAdapter().getItemCount() > 1 && PostingTest.find(hot, "自制辣椒油") != null);
        View all = PostingTest.find(hot, "查看全部"); // beside the goods, with no swipe
        Rect row = PostingTest.at(hot.getChildAt(0)), end = all == null ? new Rect() : PostingTest.at(all);
        assertTrue(row + " " + end, all != null && row.left >= 0 && end.left >= row.right && end.right <= paid.getResources().getDisplayMetrics().widthPixels);
        hot.scrollToPosition(hot.getAdapter().getItemCount() - 1);
        until(() -> PostingTest.find(hot, "查看全部") != null);
        press(PostingTest.find(hot, "查看全部"), Duration.ZERO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View goods = ShopAndNewsTest.open(AllGoodsActivity.class, shadowOf(paid).getNextStartedActivity()).findViewById(R.id.recycleView);
        until(() -> ShopAndNewsTest.shown(goods).contains("招牌米粉套餐券") && ShopAndNewsTest.shown(goods).contains("自制辣椒油"));
        assertTrue(ShopAndNewsTest.shown(goods), !ShopAndNewsTest.shown(goods).contains("儿童绘本套装")); // the shop's goods only
    }

    /** A finger on the wallet's row, then 确认支付: the password dialog asks for the order's amount; the pay password pays. */
    static Intent payFromWallet(PaymentActivity pay) throws Exception {
        until(() -> shows(pay, "钱包支付") && shows(pay, "余额200.00元"));
        press(pay.findViewById(R.id.tv_wallet_money), Duration.ZERO);
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.sbtn_submit_pay).performClick();
        assertEquals("￥12.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et)).setText("246810");
        until(pay::isFinishing);
        Intent paid = shadowOf(pay).getNextStartedActivity();
        assertEquals(SuccessfulPurchaseActivity.class.getName(), paid.getComponent().getClassName());
        return paid;
    }

    /** An unpaid order's detail (its link): 去付款 pays it from the wallet. */
    @Test
    public void anOrdersDetailPaysItFromTheWallet() throws Exception {
        OrderModel o = order(false);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=myOrderDetail&id=" + o.order_id)).setup().get();
        until(() -> shows(detail, "去付款"));
        detail.findViewById(R.id.sbtn_appraise).performClick();
        payFromWallet(Robolectric.buildActivity(PaymentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get());
        assertEquals("1", status(o.order_id));
    }

    /** An unpaid order's detail: back from the payment screen without paying, its countdown to closing still shows. */
    @Test
    public void anUnpaidOrdersCountdownGoesOnAfterThePaymentIsLeft() throws Exception {
        OrderModel o = order(false);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=myOrderDetail&id=" + o.order_id)).setup().get();
        View countdown = detail.findViewById(R.id.tv_state_countdown);
        until(() -> shows(detail, "去付款") && countdown.isShown());
        detail.findViewById(R.id.sbtn_appraise).performClick(); // 去付款
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_CANCELED, null); // back, unpaid
        until(() -> countdown.isShown());
        assertEquals("0", status(o.order_id));
    }

    /** An order's link whose detail doesn't load (the order is gone): 联系商家 still opens the chat. */
    @Test
    public void anOrdersDetailThatDoesNotLoadStillContactsTheShop() throws Exception {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=myOrderDetail&id=999999")).setup().get();
        until(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.sbtn_contact).performClick();
        assertEquals(ChatWithActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The goods' order screen (a 德币 goods): a buy the server refuses (no address yet) shows the server's reason. */
    @Test
    public void aRefusedBuyShowsTheServersReason() throws Exception {
        MessageCentreTest.logIn("青禾", "qinghe123"); // she has no address yet
        PayData data = new PayData();
        data.id = "601";
        data.goodsType = PayData.DYB_GOODS;
        data.payType = 1;
        OrderInfoActivity screen = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra(PayData.PAY_DATA, data)).setup().get();
        until(() -> shows(screen, "招牌米粉套餐券"));
        screen.findViewById(R.id.btn_submit).performClick();
        until(() -> "请先填写收货地址".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPaidOrderIsRefundedAndTheRefundCancelled() throws Exception {
        OrderModel o = order(true);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=myOrderDetail&id=" + o.order_id)).setup().get();
        until(() -> shows(detail, "申请退款"));
        detail.findViewById(R.id.sbtn_close_order).performClick();
        RequestRefundActivity request = Robolectric.buildActivity(RequestRefundActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        until(() -> request.findViewById(R.id.sbtn_submit).hasOnClickListeners() && request.findViewById(R.id.sbtn_submit).isLaidOut()); // bound at the next frame
        assertTrue(request.findViewById(R.id.et_request).getBottom() <= request.findViewById(R.id.sbtn_submit).getTop()); // the reason, then 提交
        assertEquals("请输入退款原因", String.valueOf(((EditText) request.findViewById(R.id.et_request)).getHint())); // what the field asks
        ((EditText) request.findViewById(R.id.et_request)).setText("不想要了");
        request.findViewById(R.id.sbtn_submit).performClick();
        until(request::isFinishing);
        assertEquals("4", status(o.order_id));
        RefundDetailsActivity refund = Robolectric.buildActivity(RefundDetailsActivity.class, shadowOf(request).getNextStartedActivity()).setup().get();
        until(() -> shows(refund, "退款中") && shows(refund, "退款原因：不想要了"));
        refund.findViewById(R.id.sbtn_cancel).performClick(); // 取消申请
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(refund::isFinishing);
        assertEquals("1", status(o.order_id));
    }

    static MyOrderListActivity myOrders() {
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=myOrderList");
        return Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().get();
    }

    /** 全部 still loading when the user moves on to 待付款: 全部 gets its own orders, back on it they show. */
    @Test
    public void aTabStillLoadingWhenTheUserMovesOnGetsItsOwnOrders() throws Exception {
        TestScheduler io = new TestScheduler(); // the requests' thread, held till the user has moved on
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        MyOrderListActivity screen;
        ViewPager pager;
        try {
            screen = myOrders(); // 全部 asks for its orders
            pager = screen.findViewById(R.id.pager);
            pager.setCurrentItem(1); // 待付款 asks for its own
            io.triggerActions();
        } finally {
            RxJavaPlugins.reset();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // both answers come while 待付款 shows
        pager.setCurrentItem(0);
        until(() -> shows(screen, "退款中") && shows(screen, "已发货"));
    }

    /** 阿木's shipped order (seeded) offers 评价 in my orders; the review is written from there. */
    @Test
    public void aShippedOrderIsReviewedFromMyOrders() throws Exception {
        MyOrderListActivity screen = myOrders();
        until(() -> shows(screen, "已发货") && shows(screen, "评价"));
        press(MessageCentreTest.row(screen.getWindow().getDecorView(), "评价").findViewById(R.id.sbtn_pay), Duration.ZERO);
        WriteReviewActivity write = Robolectric.buildActivity(WriteReviewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        until(() -> shows(write, "儿童绘本套装"));
        ((RatingBar) write.findViewById(R.id.rb_bar)).setRating(5);
        ((EditText) write.findViewById(R.id.et_content)).setText("孩子很喜欢");
        write.findViewById(R.id.sbtn_submit_review).performClick();
        until(write::isFinishing);
        assertEquals("0", ApiManager.getInstance().getOrderByNo("951").blockingFirst().getData().need_dp); // reviewed
    }

    /** 阿木's refund (seeded) asks the goods back: from my orders, its detail, the refund's 填写退货物流 and a courier picked from the list. */
    @Test
    public void aReturnWithItsCourierIsWrittenFromMyOrders() throws Exception {
        MyOrderListActivity screen = myOrders();
        until(() -> shows(screen, "退款中"));
        press(MessageCentreTest.row(screen.getWindow().getDecorView(), "自制辣椒油"), Duration.ZERO);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        until(() -> shows(detail, "退款详情"));
        detail.findViewById(R.id.sbtn_close_order).performClick();
        RefundDetailsActivity refund = Robolectric.buildActivity(RefundDetailsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        until(() -> shows(refund, "填写退货物流") && shows(refund, "退款原因：瓶盖漏油"));
        refund.findViewById(R.id.sbtn_return_logistics).performClick();
        ReturnLogisticsActivity logistics = Robolectric.buildActivity(ReturnLogisticsActivity.class, shadowOf(refund).getNextStartedActivity()).setup().get();
        logistics.findViewById(R.id.ll_courier_company).performClick();
        Intent pick = shadowOf(logistics).getNextStartedActivity();
        CourierActivity couriers = Robolectric.buildActivity(CourierActivity.class, pick).setup().get();
        until(() -> shows(couriers, "圆通速递"));
        press(MessageCentreTest.row(couriers.getWindow().getDecorView(), "圆通速递"), Duration.ZERO);
        until(couriers::isFinishing);
        shadowOf(logistics).receiveResult(pick, shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        ((EditText) logistics.findViewById(R.id.et_courier_number)).setText("YT9988776655");
        logistics.findViewById(R.id.sbtn_submit_review).performClick();
        until(logistics::isFinishing);
        OrderModel sent = ApiManager.getInstance().getOrderByNo("952").blockingFirst().getData();
        assertEquals("5 圆通速递 YT9988776655", sent.order_status + " " + sent.express_company + " " + sent.express);
    }

    /** What a row of my orders (OrderAdapter) and the order's detail (OrderModel, as its binding reads it) offer in each state. */
    @Test
    public void eachOrderStateOffersItsActions() {
        String[][] cases = { // order_status, send_status, need_dp: the row's state and buttons | the detail's state and buttons
                {"0", "0", "0", "待付款 关闭订单 付款 | 待付款 关闭订单 去付款"},
                {"1", "0", "1", "待发货 | 待发货 申请退款"},
                {"1", "1", "1", "已发货 查看物流 评价 | 已发货 申请退款 评价"},
                {"1", "1", "0", "已发货 查看物流 | 已发货 申请退款"},
                {"2", "1", "0", "已退款 | 已退款 退款详情"},
                {"3", "0", "0", "交易关闭 删除订单 | 已关闭 删除订单"},
                {"4", "0", "0", "退款中 | 退款中 退款详情"},
                {"5", "0", "0", "退款中 | 退款中 退款详情"},
                {"6", "0", "0", "退款拒绝 | 退款拒绝 退款详情"}};
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        for (String[] c : cases) {
            OrderModel o = new OrderModel();
            o.order_status = c[0];
            o.send_status = c[1];
            o.need_dp = c[2];
            OrderAdapter adapter = new OrderAdapter(new ArrayList<>(Collections.singletonList(o)));
            BaseViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
            adapter.onBindViewHolder(row, 0);
            StringBuilder offered = new StringBuilder(((TextView) row.getView(R.id.tv_state)).getText());
            for (int id : new int[]{R.id.sbtn_colse_order, R.id.sbtn_pay}) {
                if (row.getView(id).getVisibility() == View.VISIBLE) offered.append(' ').append(((TextView) row.getView(id)).getText());
            }
            offered.append(" | ").append(o.getState(c[0], c[1])).append(' ').append(o.sbtnState(c[0])).append(' ').append(o.getStateVisible(c[0]));
            assertEquals(c[3], offered.toString().trim());
        }
    }
}
