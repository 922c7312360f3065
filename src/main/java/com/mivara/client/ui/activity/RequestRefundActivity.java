/*
 * Lets the user enter a reason and request a refund for the order passed in under the "orderdata"
 * extra. initView reads that order and binds it to the layout. The submit click sends the order id
 * and the trimmed reason through the presenter. A successful reply in onReceive opens the refund
 * details screen with the same order and closes this one. API errors and failures are shown as
 * toasts.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.ActivityRequestRefundBinding;
import com.mivara.client.model.OrderModel;
import com.mivara.client.presenter.ApplyRefundPresenter;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.ToastUtils;

import java.io.Serializable;

public class RequestRefundActivity extends BaseActivity<ActivityRequestRefundBinding, ApplyRefundPresenter.ApplyRefundPresenterImpl> implements ApplyRefundPresenter.ApplyRefundView,View.OnClickListener {

    /**
     * Order read from the launching intent in initView; onClick submits its id.
     */
    private OrderModel order;

    @Override
    public void onApiError(ApiException exception, String path) {
        ToastUtils.show(exception.getStrMsg());
    }

    @Override
    protected ApplyRefundPresenter.ApplyRefundPresenterImpl createPresenter() {
        return new ApplyRefundPresenter().new ApplyRefundPresenterImpl(this, this);
    }

    @Override
    public void onApiFailure(String msg, String path) {
        ToastUtils.show(msg);
    }

    @Override
    public void onReceive(Object obj, String path) {
        Intent intent = new Intent();
        intent.setClass(this,RefundDetailsActivity.class);
        // Passes the same order object on, so the details screen shows the order just submitted.
        intent.putExtra("orderdata", order);
        startActivityForResult(intent,Constant.ORDER_CANCELREFUND_SUCCESS_CODE);
        finish();
    }

    @Override
    protected void initView() {
        setHeaderText("申请退款", true);
        setNavigationIconRes(R.drawable.new_return);
        Serializable orderData = getIntent().getSerializableExtra("orderdata");
        order = (OrderModel) orderData;
        if(order!=null) {
            contentBinding.setOrderModel(order);
        }
        contentBinding.setClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.sbtn_submit){
            String content = contentBinding.editText.getText().toString().trim();
            // The text is trimmed first, so a reason of only spaces counts as empty and gets a
            // prompt toast instead of being sent.
            if(!content.isEmpty()){
                presenter2.applyRefund(order.id,content);
            }else {
                ToastUtils.show("请输入退款原因");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_request_refund;
    }

}
