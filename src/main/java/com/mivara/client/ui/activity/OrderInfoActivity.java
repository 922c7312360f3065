/*
 * Shows an order's details from the PayData passed under the "paydata" extra, lets the user pick a
 * payment way from a list, and submits the order through the presenter. Server responses reach
 * onReceive keyed by request path. The order-info response fills the binding and the pay-way list,
 * or hides both when the amount is zero. The buy response branches on payData.payType to open the
 * success screen or to hand the returned string to one of the presenter's pay starters. PayAdapter
 * writes the tapped row's id into the shared payData.payType, which onClick and onReceive read
 * later.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.ActivityOrderInfoBinding;
import com.mivara.client.model.OrderInfo;
import com.mivara.client.model.PayData;
import com.mivara.client.model.alipay.PayResult;
import com.mivara.client.presenter.goods.OrderInfoContract;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 订单详情界面
 */
public class OrderInfoActivity extends BaseActivity<ActivityOrderInfoBinding,OrderInfoContract.OrderInfoPresenter> implements OrderInfoContract.OrderInfoView, View.OnClickListener {

    /**
     * Order parameters from the launching intent. Its payType is rewritten by a row tap and by a
     * zero-amount order, and is read both when submitting and when the buy response returns.
     */
    private PayData payData;
    private OrderInfo orderInfo;
    private PayAdapter payAdapter;
    /**
     * Created just before the first startAlipay call and then reused; onPayResult checks its
     * referent before showing any toast.
     */
    private WeakReference<AppCompatActivity> activityRef;

    @Override
    protected OrderInfoContract.OrderInfoPresenter createPresenter() {
        // OrderInfoPresenter is an inner class of OrderInfoContract, so a contract instance is
        // needed to create it; this activity is passed for both constructor arguments.
        return new OrderInfoContract().new OrderInfoPresenter(this,this);
    }

    @Override
    protected void initView() {
        // Read before the binding is set so the layout can show its fields straight away.
        payData =(PayData) getIntent().getSerializableExtra("paydata");
        toolbar.setVisibility(View.VISIBLE);
        setHeaderText("订单详情", false);
        setNavigationIconRes(R.drawable.new_return);
        contentBinding.setPayData(payData);

        // Order details are requested only when payData exists and its goodsType equals this one
        // value; for any other goods type no request is made here.
        if(null!=payData&&213765==payData.goodsType) {
            presenter.loadGoodsInfo(payData.id);
        }
        // Starts with no rows; setNewData in onReceive fills it once the order info arrives.
        payAdapter = new PayAdapter(null);

        contentBinding.goodsList.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.goodsList.setAdapter(payAdapter);
        contentBinding.goodsList.setHasFixedSize(true);
        // With nested scrolling off, the list leaves scrolling to its parent layout.
        contentBinding.goodsList.setNestedScrollingEnabled(false);
        contentBinding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                // payType 4 never submits, and payType 2 must also pass the WeChat install check
                // before submitting.
                if(payData.payType!=4) {
                    if (payData.payType == 2) {
                        boolean checked = AppUtils.checkWeChatInstalled(this);
                        if (!checked) {
                            ToastUtils.show("请安装微信客户端");
                            return;
                        }
                    }
                    // An empty password is sent with every submit from this screen.
                    payData.passWord="";
                    presenter.submitOrder(payData);
                }
                break;
        }
    }

    @Override
    public void onPayResult(PayResult paylor) {

            // Skips the toasts when the activity behind the weak reference has been collected.
            if(activityRef.get()==null){
                return;
            }
            String result = paylor.getResult();
            String resultStatus = paylor.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show("支付成功");
            } else if (TextUtils.equals(resultStatus, "8000")) {
                ToastUtils.show("支付结果确认中");
            } else {
                ToastUtils.show("支付失败");
            }

    }



    @Override
    public void onReceive(Object object, String type) {
        if("/goods/order/info/".equals(type)){
            orderInfo =(OrderInfo)object;
            contentBinding.setOrderInfo(orderInfo);
            // rmb is parsed as a float. A zero amount such as "0.00" sets payType to 0 and hides
            // the price and pay-way list; submitting then returns a buy response that goes
            // straight to OrderSuccessActivity.
            if(Float.valueOf(orderInfo.rmb)==0){
                payData.payType=0;
                contentBinding.totalPriceText.setVisibility(View.GONE);
                contentBinding.goodsList.setVisibility(View.GONE);
            }else {
                // Otherwise the server's pay ways replace the adapter rows; payType keeps its
                // intent value until a row is tapped.
                payAdapter.setNewData(orderInfo.payways);
            }

        }else if("/goods/order/buy/".equals(type)){
            // The buy response string is handed unchanged to whichever pay starter matches
            // payType; payType 0 ignores it.
            String url=(String)object;
            if(payData.payType==0){
                startActivity(new Intent(this,OrderSuccessActivity.class));
                finish();
            }else if(payData.payType==1){
                if(activityRef==null){
                    activityRef=new WeakReference<>(this);
                }
                presenter.startAlipay(url);
            }else if(payData.payType==2){
                presenter.startWechatPay(url);
            }else if(payData.payType==3){
                presenter.startWalletPay(url);
            }
        }
    }


    @Override
    public void onRequestFailed(String error) {
        ToastUtils.show(error);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }


    /**
     * Lists pay ways with an icon, title and description, marks one row as checked and copies that
     * row's id into payData.payType.
     */
    public class PayAdapter extends BaseQuickAdapter<OrderInfo.PayWays,BaseViewHolder>{

        /**
         * Icons are picked by row position, not by pay-way id: row 0 gets the first drawable, row
         * 1 the second, and so on.
         */
        private int[] icons = new int[4];
        /**
         * Row 0 shows as checked before any tap, but only selectPayWay changes payData.payType.
         */
        private int selectedPosition = 0;

    public PayAdapter(List<OrderInfo.PayWays> data) {
        super(R.layout.item_payways_list, data);
        icons[0] = R.drawable.ico_zfb;
        icons[1] = R.drawable.ico_wx;
        icons[2] = R.drawable.ico_yl;
        icons[3] = R.drawable.ico_dy_pay;
    }


    /**
     * Parses item.id as an integer, so an id of "2" makes payType 2 and the next submit runs the
     * WeChat check; a non-numeric id throws NumberFormatException. Redraws every row so that only
     * the new selection shows as checked.
     */
    private void selectPayWay(BaseViewHolder helper, OrderInfo.PayWays item, View layout){
            selectedPosition = helper.getAdapterPosition();
            payData.payType = Integer.parseInt(item.id);
            notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderInfo.PayWays item) {
        ImageLoader2.loadResource((ImageView) helper.getView(R.id.iv_avatar),icons[helper.getAdapterPosition()]);
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_descript,item.descript);

        // Any status other than "0" gives the description the theme color; "0" gives it the other
        // color.
        if (!"0".equals(item.status)) {
            helper.setTextColor(R.id.tv_descript, ContextCompat.getColor(mContext, R.color.theme_primary));
        } else
        helper.setTextColor(R.id.tv_descript, ContextCompat.getColor(mContext, R.color.me_busy_time_color));
        CheckBox checkBox = helper.getView(R.id.cb_checkbox);
            // Checked state comes only from selectedPosition and is set on every bind, so recycled
            // views do not keep a stale check.
            if (selectedPosition == helper.getAdapterPosition()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        //让cb不可点击，选中状态只由条目点击控制
        checkBox.setClickable(false);
        // The listener is set again on each bind and captures the current holder and item.
        helper.getView(R.id.rl_item).setOnClickListener(v -> selectPayWay(helper,item,v));

    }
}
}
