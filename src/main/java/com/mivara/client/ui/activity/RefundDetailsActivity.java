/*
 * Shows the refund details of one order. initView takes the order from the intent extra and asks
 * the presenter for its refund detail. onReceive fills the binding, starts a countdown for status
 * "4" refunds, and builds one text line per filled-in detail field. The countdown's end, a return
 * from the logistics screen and the cancel button all call back into the presenter, whose
 * responses arrive in onReceive keyed by URL. Errors hide the progress view and show a toast.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.ActivityRefundDetailsBinding;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.model.OrderModel;
import com.mivara.client.presenter.OrderRefundPresenter;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CountdownTextTimer;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 退款详情
 */

public class RefundDetailsActivity extends BaseActivity<ActivityRefundDetailsBinding, OrderRefundPresenter.OrderRefundPresenterImpl> implements OrderRefundPresenter.OrderRefundView, View.OnClickListener {

    /**
     * Holds the last order shown. Each detail response replaces it, and the click handlers read
     * its id, express number and shop fields.
     */
    private OrderModel order;
    /**
     * Only one countdown runs at a time. It is cancelled before a new one starts and again in
     * onDestroy.
     */
    private CountdownTextTimer countDownTimer;
    /**
     * Taken once from the intent and reused for every refresh.
     */
    private String orderId;
    /**
     * Reused buffer of detail texts, cleared before each rebuild.
     */
    private List<String> detailLines = new ArrayList<>();

    @Override
    protected OrderRefundPresenter.OrderRefundPresenterImpl createPresenter() {
        return new OrderRefundPresenter().new OrderRefundPresenterImpl(this, this);
    }

    @Override
    public void onApiError(ApiException e, String errorMessage) {
        progressView.setVisibility(View.GONE);
        // Error code 1 also shows the error view; other codes only show a toast.
        if (e.getCode() == 1) {
            errorView.setVisibility(View.VISIBLE);
        }
        ToastUtils.showToast(e.getStrMsg());
    }

    @Override
    public void onApiFailure(String msg, String url) {
        ToastUtils.showToast( msg);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onReceive(Object obj, String url) {
        if (url.equals("/yitao/order/refunddetail")) {
            progressView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            order = (OrderModel) obj;
            // Money fields get a currency sign in front before binding, e.g. a price of "12.50"
            // displays as "￥12.50".
            order.carriage = "￥" + order.carriage;
            order.price = "￥" + order.price;
            order.cash = "￥" + order.cash;
            order.refund_cash = "￥" + order.refund_cash;
            contentBinding.setOrderModel(order);
            contentBinding.setAddress(order.address);
            // count_down is in seconds, so 90 becomes 90000 ms, ticking every 1000 ms into
            // priceText.
            if (order.order_status.equals("4") && order.count_down > 0) {
                // Cancelling any earlier timer keeps a repeated response from leaving two timers
                // writing the same text.
                CountDownTimer timer = countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                Date d = new Date(Long.valueOf(order.count_down) * 1000);
                countDownTimer = new CountdownTextTimer(d.getTime(), 1000, contentBinding.priceText, 2);
                countDownTimer.start();
                // When the countdown ends the detail is fetched again, so the screen shows the
                // changed status.
                countDownTimer.setFinishListener(() -> {
                    refreshRefundDetail();  //倒计时结束刷新数据
                });
            }
            // Views and lines are cleared so a refreshed response replaces the previous list
            // instead of appending to it.
            contentBinding.contentLayout.removeAllViews();
            detailLines.clear();
            String cause = order.refund_cause;
            // The cause is skipped only when empty. The id and the three timestamps are also
            // skipped when they equal "0".
            if (!(cause.isEmpty())) {
                detailLines.add("退款原因：" + cause);
            }
            String num = order.refund_id;
            if (!(num.isEmpty()) && !(num.equals("0"))) {
                detailLines.add("退款编号：" + num);
            }
            String time = order.apply_refund_time;
            if (!(time.isEmpty()) && !(time.equals("0"))) {
                detailLines.add("申请时间：" + AppUtils.formatTimestamp(time));
            }
            String timeBack = order.returns_time;
            if (!(timeBack.isEmpty()) && !(timeBack.equals("0"))) {
                detailLines.add("退货时间：" + AppUtils.formatTimestamp(timeBack));
            }

            String timeCut = order.refund_time;
            if (!(timeCut.isEmpty()) && !(timeCut.equals("0"))) {
                detailLines.add("退款时间：" + AppUtils.formatTimestamp(timeCut));
            }
            for (int i = 0, size = detailLines.size(); i < size; i++) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(this);
                textView.setTextColor(ContextCompat.getColor(this, R.color.ff666666));
                textView.setTextSize(11);
                textView.setText(detailLines.get(i));
                textView.setTypeface(AppUtils.getAppTypeface(this));
                // Every line but the first gets an 11 dp top gap. This spaces the lines evenly
                // with no gap above the first.
                if (i != 0) {
                    textView.setPadding(0, DensityUtils.dpToPx(this, 11), 0, 0);
                }
                textView.setLayoutParams(linearParams);
                contentBinding.contentLayout.addView(textView);
            }
        } else if (url.equals("/yitao/order/cancelrefund")) {
            // A successful cancel hands ORDER_CANCELREFUND_SUCCESS_CODE back as the result code,
            // then closes the screen.
            setResult(Constant.ORDER_CANCELREFUND_SUCCESS_CODE);
            finish();
        }
    }

    @Override
    protected void initView() {
        setHeaderText("退款详情", true);
        setNavigationIconRes(R.drawable.new_return);
        // The progress view stays up until onReceive, onApiError or onApiFailure hides it.
        progressView.setVisibility(View.VISIBLE);
        order = (OrderModel) getIntent().getSerializableExtra("orderdata");
        // Without the extra, orderId stays null and that null is what the detail request sends.
        if (order != null) {
            contentBinding.setOrderModel(order);
            orderId = order.id;
        }
        presenter2.refundDetail(orderId);
        contentBinding.setClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from ReturnLogisticsActivity, which is started with this request code,
        // reloads the detail.
        if (requestCode == Constant.COURIER_SUCCESS_CODE) {
            presenter2.refundDetail(order.id);  //重新刷新订单状态
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sbtn_copy: {  //复制按钮
                AppUtils.copyToClipboard(this, order.express);
                ToastUtils.showToast("复制成功");
            }
            break;
            case R.id.sbtn_cancel: {  //取消申请
                // The cancel request is sent only if the user confirms the dialog.
                MessageDialog messageDialog = new MessageDialog(getSelf(), () -> {
                    cancelRefundRequest();
                });
                messageDialog.show();
                messageDialog.setTitleAndContent("取消申请后您还可以重新申请退款", "");
            }
            break;
            case R.id.sbtn_return_logistics:
                // This button's action depends on its current text. One text opens the
                // return-logistics screen for a result, another opens a chat with the shop's uid
                // and name, and any other text does nothing.
                if (contentBinding.confirmButton.getText().toString().equals("填写退货物流")) {  //填写退货物流
                    Intent intent = new Intent(this, ReturnLogisticsActivity.class);
                    intent.putExtra("orderid", order.id);
                    startActivityForResult(intent, Constant.COURIER_SUCCESS_CODE);
                } else if (contentBinding.confirmButton.getText().toString().equals("联系商家")) {  //联系商家
                    Intent intent = new Intent(this, ChatWithActivity.class);
                    intent.putExtra("ChatWithModelId", order.shop_uid);
                    intent.putExtra("ChatWithModelName", order.shop_name);
                    startActivity(intent);
                }
                break;
        }
    }

    private void cancelRefundRequest() {
        presenter2.cancelRefund(order.id);
    }

    private void refreshRefundDetail() {
        presenter2.refundDetail(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the ticks and the finish-time refresh once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_details;
    }
}
