/*
 * Shows one shop order and the actions its status allows. initView requests the detail by the id
 * from an "orderdata" OrderModel extra, falling back to the "orderid" extra. onReceive routes each
 * response by URL. A detail response fills the binding, starts a countdown for unpaid orders and
 * builds the info lines. Close and delete responses report to the caller through setResult.
 * onClick sends buttons to refund, refund details, review, payment, close or delete, and starts
 * child screens for a result. onActivityResult records the request code and reloads, and the next
 * detail response uses that code to choose what it returns.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.OrderDetailBinding;
import com.mivara.client.model.OrderModel;
import com.mivara.client.model.PayData;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.presenter.OrderContract2;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CountdownTextTimer;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.ui.widget.Constant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderDetailBinding, OrderContract2.OrderPresenter> implements OrderContract2.OrderView, View.OnClickListener {
    private int retryCount = 0;
    private int refreshCount = 0;
    private String orderId;
    /**
     * Request code of the latest child-screen result. It is never reset here, so every later
     * detail response runs the same branch of the switch in onReceive.
     */
    private int lastRequestCode = 0;
    /**
     * Created only for status "0" with count_down above 0. It is cancelled on close, on return
     * from payment, before a new one starts, and in onDestroy.
     */
    private CountdownTextTimer countDownTimer;
    /**
     * After each detail response, this holds the loaded order with ¥ already prefixed to its price
     * fields.
     */
    private OrderModel order;
    private List<String> infoLines = new ArrayList<>();

    /**
     * 跳转至订单详情
     */
    public static Intent newIntent(Context context, String orderid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderid", orderid);
        return intent;
    }



    /**
     * 删除或关闭订单
     * @param status 当前订单状态
     */
    private void operateOrder(String status) {
        // "3" deletes and any other status closes. It runs from the dialog's confirm callback with
        // the status captured at click time.
        if ("3".equals(status)) {
            presenter.updateOrderStatus("/yitao/order/delete", order.id);
        } else {
            presenter.updateOrderStatus("/yitao/order/close", order.id);
        }
    }
    /**
     * 倒计时结束时将页面改为已关闭状态
     */
    private void markAsClosed() {
        // Setting the status locally makes the close button's next click take the delete path,
        // matching its new label.
        order.order_status = "3";
        contentBinding.textView4.setText("已关闭");
        contentBinding.stateButton2.setText("删除订单");
        contentBinding.stateButton3.setVisibility(View.GONE);
    }

    @Override
    public void onApiError(ApiException apiException, String s) {
        progressView.setVisibility(View.GONE);
        // Only code 1 also shows the error view; other codes just show a toast.
        if (apiException.getCode() == 1) {
            errorView.setVisibility(View.VISIBLE);
        }
        ToastUtils.show(apiException.getStrMsg());
    }

    @Override
    protected OrderContract2.OrderPresenter createPresenter() {
        return new OrderContract2().new OrderPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onApiFailure(String message, String s1) {
        ToastUtils.show(message);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onReceive(Object o, String url) {
        if (url.equals("/yitao/order/detail")) {//加载订单详情成功
            errorView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            order = (OrderModel) o;
            // The prefix is added on each load; onClick later strips it from cash with
            // substring(1) before paying.
            order.carriage = "￥" + order.carriage;
            order.price = "￥" + order.price;
            order.cash = "￥" + order.cash;
            contentBinding.setOrderModel(order);
            contentBinding.setAddress(order.address);


            // The countdown runs only for status "0" with count_down above 0. An existing timer is
            // cancelled and a new one is started from the reloaded count_down.
            if (order.order_status.equals("0")&&order.count_down>0) {//待支付订单，启动倒计时
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                }
                contentBinding.textView1.setVisibility(View.VISIBLE);
                    // count_down is treated as seconds and multiplied to milliseconds for the
                    // timer's total length; the Date round-trip returns the same number. For
                    // example, 900 gives 900000 ms, ticking every 1000 ms.
                    Date countdownDeadline = new Date(Long.valueOf(order.count_down) * 1000);
                    long cancleTime = countdownDeadline.getTime();
                    countDownTimer = new CountdownTextTimer(cancleTime, 1000, contentBinding.textView1, 1);
                    countDownTimer.start();
                    // When the timer ends, markAsClosed switches the screen to closed without a
                    // reload.
                    countDownTimer.setFinishListener(() -> markAsClosed());
            }


            // Clearing first lets a reload replace the earlier lines instead of adding to them.
            contentBinding.linearLayout1.removeAllViews();
            infoLines.clear();
            infoLines.add("订单编号：" + order.order_sn);
            String transactionId = order.transaction_id;
            // The order number and creation time always appear. The transaction id appears only
            // when non-empty, and each later time only when non-empty and not "0".
            if (!transactionId.isEmpty()) {
                infoLines.add("交易流水号：" + transactionId);
            }
            infoLines.add("创建时间：" + AppUtils.formatTimestamp(order.order_time));
            String closeTime = order.closed_time;
            if (!closeTime.isEmpty() && !closeTime.equals("0")) {
                infoLines.add("关闭时间：" + AppUtils.formatTimestamp(closeTime));
            }
            String payTime = order.pay_time;
            if (!payTime.isEmpty() && !payTime.equals("0")) {
                infoLines.add("付款时间：" + AppUtils.formatTimestamp(payTime));
            }
            String shipTime = order.send_time;
            if (!shipTime.isEmpty() && !shipTime.equals("0")) {
                infoLines.add("发货时间：" + AppUtils.formatTimestamp(shipTime));
            }
            // shipTime is in seconds, the same unit as currentTimeMillis()/1000, and 2592000
            // equals 30 × 86400; for example, a paid, shipped order sent 2,600,000 s ago hides the
            // button. hexiao_status "1" hides it whatever the status.
            if (("1".equals(order.order_status) && "1".equals(order.send_status) && (System.currentTimeMillis() / 1000 - Long.parseLong(shipTime)) > 2592000)|| "1".equals(order.hexiao_status)) {
                //发货超过30天或核销码已核销时隐藏按钮
                contentBinding.stateButton2.setVisibility(View.GONE);
            }
            //订单信息Layout
            int infoSize = infoLines.size();
            // The first line gets no top padding, and each later line gets 11dp above it.
            for (int i = 0; i < infoSize; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(this);
                textView.setTextColor(ContextCompat.getColor(this, R.color.ff666666));
                textView.setTextSize(11);
                textView.setText(infoLines.get(i));
                textView.setTypeface(AppUtils.getAppTypeface(this));
                if (i != 0)
                    textView.setPadding(0, DensityUtils.dp2px(this,11), 0, 0);
                textView.setLayoutParams(layoutParams);
                contentBinding.linearLayout1.addView(textView);
            }

            switch (lastRequestCode) {//根据上次请求的code向上一级返回对应状态。
                case 200://付款返回
                    // After returning from payment, the countdown keeps running only if the
                    // reloaded order is still unpaid.
                    if (countDownTimer!=null && !order.order_status.equals("0")){
                        countDownTimer.cancel();
                        contentBinding.textView1.setVisibility(View.GONE);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("order_status", order.order_status);
                    setResult(200, intent);
                    break;
                case Constant.DIAN_PING_SUCCESS_CODE://写评价返回
                    intent = new Intent();
                    intent.putExtra("need_dp", order.need_dp);
                    setResult(Constant.DIAN_PING_SUCCESS_CODE, intent);
                    break;
            }

        } else if (url.equals("/yitao/order/close")) {//关闭订单成功
            ToastUtils.show(((HttpResult) o).getMsg());
            // The reload shows the closed state; its response also runs the lastRequestCode
            // switch, and any setResult there replaces the one below.
            presenter.loadOrderDetail(order.id);
            if (countDownTimer!=null){
                countDownTimer.cancel();
                contentBinding.textView1.setVisibility(View.GONE);
            }

            Intent intent = new Intent();
            // The caller receives "3" here; delete sends "7" instead and finishes. Both use
            // ORDER_SUCCESS_CODE.
            intent.putExtra("order_status", "3");
            setResult(Constant.ORDER_SUCCESS_CODE, intent);
        } else if (url.equals("/yitao/order/delete")) {//删除订单成功
            ToastUtils.show(((HttpResult) o).getMsg());
            Intent intent = new Intent();
            intent.putExtra("order_status", "7");
            setResult(Constant.ORDER_SUCCESS_CODE, intent);
           finish();
        }
    }

    @Override
    protected void initView() {
        setHeaderText("订单详情",true);
        setNavigationIconRes(R.drawable.new_return);
        progressView.setVisibility(View.VISIBLE);
        // Either extra is accepted, and a passed order's id takes precedence; order is replaced
        // when the detail response arrives.
        order = (OrderModel) getIntent().getSerializableExtra("orderdata");
        orderId = getIntent().getStringExtra("orderid");
        if (order != null) {
            presenter.loadOrderDetail(order.id);
        } else {
            presenter.loadOrderDetail(orderId);
        }

        initEvents();
        contentBinding.setClickListener(this);
        contentBinding.includeAddress.textView1.setOnClickListener(this);
        // The footer opens goods detail and passes goods_id only once order has loaded.
        contentBinding.includeFooter.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
                if (null!=order){
                    intent.putExtra("goodsId",order.goods_id);
                }
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Recorded for every return whatever resultCode is; resultCode itself is never checked.
        lastRequestCode = requestCode;
        switch (requestCode) {
            // These three codes reload without touching the timer. Payment (200) also stops the
            // countdown first, and the reload restarts it if the order is still unpaid.
            case Constant.REQUEST_REFUND_SUCCESS_CODE://申请退款返回：申请退款成功/取消
            case Constant.DIAN_PING_SUCCESS_CODE://写评价返回：评价成功
            case Constant.ORDER_CANCELREFUND_SUCCESS_CODE://退款详情返回：取消订单
                progressView.setVisibility(View.VISIBLE);
                presenter.loadOrderDetail(order.id);
                break;
            case 200://付款返回：付款成功/失败/取消
                progressView.setVisibility(View.VISIBLE);
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                    contentBinding.textView1.setVisibility(View.GONE);
                }
                presenter.loadOrderDetail(order.id);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the loaded order; before the detail has loaded only the contact button responds.
        if (order == null && v.getId() != R.id.sbtn_contact) return;
        // status is null only on the path for the contact button.
        String status = order == null ? null : order.order_status;
        switch (v.getId()) {
            case R.id.sbtn_contact:
                Intent intent = new Intent(this, ChatWithActivity.class);
                if (null!=order){
                    intent.putExtra("ChatWithModelId", order.shop_uid);
                    intent.putExtra("ChatWithModelName", order.shop_name);
                }

                startActivity(intent);
                break;
            case R.id.sbtn_close_order:
                if (status.equals("1")) {//已付款申请退款

                    intent = new Intent(this, RequestRefundActivity.class);
                    intent.putExtra("orderdata", order);
                    startActivityForResult(intent, Constant.REQUEST_REFUND_SUCCESS_CODE);
                } else if (status.equals("2")) {//退款中查看退款详情
                    intent = new Intent(this, RefundDetailsActivity.class);
                    intent.putExtra("orderdata", order);
                    startActivityForResult(intent, Constant.ORDER_CANCELREFUND_SUCCESS_CODE);
                } else if(status.equals("6")||status.equals("4")||status.equals("5")){//已退款
                    intent = new Intent(this, RefundDetailsActivity.class);
                    intent.putExtra("orderdata", order);
                    startActivityForResult(intent, Constant.ORDER_CANCELREFUND_SUCCESS_CODE);
                }else if (status.equals("0") || status.equals("3")) {//status.equals("0")待付款 与 status.equals("3")已关闭
                    // The dialog text depends on the status; confirming calls operateOrder, which
                    // deletes for "3" and closes for "0".
                    MessageDialog messageDialog = new MessageDialog(getSelf(), () -> operateOrder(status));
                    messageDialog.show();
                    switch (status) {
                        case "3":
                            messageDialog.setTitleAndContent("删除订单后将无法再查看该订单信息", "");
                            break;
                        case "0":
                            messageDialog.setTitleAndContent("关闭订单后将无法继续付款，只能重新下单", "");
                            break;
                        default:
                            break;
                    }
                }
                break;

            case R.id.sbtn_appraise:
                // Status "1" opens the review screen; any other status opens payment with request
                // code 200, which onActivityResult handles.
                if (status.equals("1")) {//写评价
                    intent = new Intent(this, WriteReviewActivity.class);
                    intent.putExtra("orderdata", order);
                    startActivityForResult(intent, Constant.DIAN_PING_SUCCESS_CODE);
                } else {//付款
                    intent = new Intent(this, PaymentActivity.class);
                    // The price passed is order.cash without the ¥ prefix added on load.
                    intent.putExtra("paydata", new PayData.Bulider(order.id, 3380550, "/yitao/order/prepay").setOrderId(order.id).setPayType(1).setPrice(order.cash.substring(1)).build());
                    startActivityForResult(intent, 200);
                }
                break;

            case R.id.tv_copy:
                // Copies the order's express field to the clipboard and confirms with a toast.
                AppUtils.copyToClipboard(this, order.express);
                ToastUtils.show("复制成功");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    private void initEvents() {
    }

}
