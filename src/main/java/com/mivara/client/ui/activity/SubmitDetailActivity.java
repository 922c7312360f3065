/*
 * Shows an order preview for one goods item, submits it and hands off to payment. initView reads
 * the goodsId extra and requests the preview. onReceive fills the address, shop, goods and price
 * views from the preview. It treats any other request path as the created order, builds PayData
 * from it and the cached preview total, and starts PaymentActivity. A picked address updates the
 * shown address and the cached preview's addr_id, which createOrder later sends; returning from
 * payment closes the screen.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.SubmitDetailActivityBinding;
import com.mivara.client.model.Address;
import com.mivara.client.model.OrderModel;
import com.mivara.client.model.PayData;
import com.mivara.client.presenter.OrderContract;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.ToastUtils;

public class SubmitDetailActivity extends BaseActivity<SubmitDetailActivityBinding, OrderContract.OrderPresenter>
        implements View.OnClickListener, OrderContract.OrderView {

    private OrderModel order;
    private String goodsId;

    @Override
    public void onApiError(ApiException e, String url) {
        super.onApiError(e, url);
        // After the base handling, the server message is shown as a toast.
        ToastUtils.show(e.getStrMsg());
    }

    @Override
    public void onApiFailure(String message, String url) {
        super.onApiFailure(message, url);
    }

    @Override
    protected OrderContract.OrderPresenter createPresenter() {
        return new OrderContract().new OrderPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_detail;
    }

    @Override
    protected void initView() {
        setNavigationIconRes(R.drawable.new_return);
        setHeaderText("提交详情", true);
        contentBinding.setClickHandler(this);
        goodsId = getIntent().getStringExtra("goodsId");
        presenter.loadPreview(goodsId);
    }

    @Override
    public void onReceive(Object data, String url) {
        super.onReceive(data, url);
        if (url.equals("/yitao/order/preview")) {
            order = (OrderModel) data;
            // When have_add is "1", the preview's name, mobile and address are shown and the
            // new-address button is hidden; otherwise only the button is shown.
            if ("1".equals(order.have_add)) {
                contentBinding.phoneText.setText(order.addr_name + "  " + order.addr_mobile);
                contentBinding.priceText.setText(order.addr_address);
                contentBinding.submitButton.setVisibility(View.GONE);
            } else {
                contentBinding.submitButton.setVisibility(View.VISIBLE);
            }
            contentBinding.amountText.setText(order.shop_name);
            contentBinding.nameText.setText(order.goods_name);
            contentBinding.statusText.setText("快递￥" + order.delivery_way);
            contentBinding.timeText.setText("￥" + order.current_price);
            contentBinding.totalText.setText("￥" + order.total_price);
            ImageLoader2.loadCornerImage(contentBinding.arrowIcon, order.goods_cover, 2);
        } else {
            // Any other path is taken as the order-creation reply. Its order_id and the total from
            // the cached preview go into PayData, so the preview must have arrived first.
            OrderModel model = (OrderModel) data;
            Intent intent = new Intent(this, PaymentActivity.class);
            PayData payData = new PayData.Bulider(goodsId, 3380550, "/yitao/order/prepay")
                    .setOrderId(model.order_id)
                    .setPayType(1)
                    .setPrice(order.total_price)
                    .build();
            intent.putExtra("paydata", payData);
            startActivityForResult(intent, 200);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-null intent carries an Address under addressData; it is displayed and its id is
        // copied into the cached preview, so the next submission uses it. A pick returned with
        // null data changes nothing.
        if (requestCode == Constant.MY_ADDRESS_SUCCESS_CODE) {
            if (data != null) {
                Address model = (Address) data.getSerializableExtra("addressData");
                contentBinding.phoneText.setVisibility(View.VISIBLE);
                contentBinding.priceText.setVisibility(View.VISIBLE);
                contentBinding.submitButton.setVisibility(View.GONE);
                contentBinding.phoneText.setText(model.name + "  " + model.mobile);
                contentBinding.priceText.setText(model.addr);
                if (order != null) {
                    order.addr_id = model.id;
                }
            }
        } else if (requestCode == 200) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_name_phone:
            case R.id.tv_address:
            case R.id.sbtn_new_address:
                // All three address views open the same picker, tagged with type
                // SubmitDetailActivity, and its result comes back under MY_ADDRESS_SUCCESS_CODE.
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("type", "SubmitDetailActivity");
                startActivityForResult(intent, Constant.MY_ADDRESS_SUCCESS_CODE);
                break;
            case R.id.sbtn_submit_order:
                String remark = contentBinding.remarkEdit.getText().toString();
                // Submission requires non-empty name and phone text, which only the preview or the
                // picker sets. It then sends the cached preview's goods id, quantity and address
                // id along with the remark.
                if (!TextUtils.isEmpty(contentBinding.phoneText.getText().toString())) {
                    presenter.createOrder(order.goods_id,order.buy_num,remark,order.addr_id);
                } else {
                    ToastUtils.show("请填写收货地址");
                }
                break;
        }
    }
}
