/*
 * Binds order rows with shop name, goods name, a total price shown as "总价￥" plus cash, and a
 * rounded goods cover. A status label and up to two buttons are chosen by order_status, and for
 * paid orders also by send_status and need_dp. The same two button ids carry different labels per
 * state, such as pay or evaluate, and close, view logistics or delete. Their clicks are only
 * registered here, so the host must read the order state to decide what a click means.
 */
package com.mivara.client.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.OrderModel;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

/**
 * 订单
 */
public class OrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    public OrderAdapter(List<OrderModel> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {

        // Cleared on each bind so a recycled row never shows an old count.
        helper.setText(R.id.tv_goods_num, "");
        helper.setText(R.id.tv_shop_name, item.shop_name)
                .setText(R.id.tv_goods_name, item.goods_name)
                .setText(R.id.tv_goods_price, "总价￥" + item.cash);
        ImageLoader2.loadCornerImage(helper.getView(R.id.iv_goods_avatar), item.goods_cover, 2);
        // Sends clicks on both buttons to the base adapter's child-click listener.
        helper
                .addOnClickListener(R.id.sbtn_colse_order)
                .addOnClickListener(R.id.sbtn_pay)
        ;

        // order_status must be non-null for the string switch. Values other than "0" to "6" match
        // no case, so the label and buttons keep whatever the recycled row last showed.
        switch (item.order_status) {
            case "0"://待付款
                helper.setText(R.id.tv_state, "待付款");
                helper.setText(R.id.sbtn_pay, "付款");
                helper.setGone(R.id.sbtn_pay, true);
                helper.setGone(R.id.sbtn_colse_order, true);
                helper.setText(R.id.sbtn_colse_order, "关闭订单");
                // Paying and closing are both offered, so the button bar is shown.
                helper.setGone(R.id.ll_btn, true);
                break;

            case "1":// 已付款，进入待发货
                String status = item.send_status;
                // For a paid order whose send_status is neither "0" nor "1", none of the views are
                // changed.
                if ("0".equals(status)) {//待发货
                    helper.setText(R.id.tv_state, "待发货");
                    helper.setGone(R.id.sbtn_pay, false);
                    helper.setGone(R.id.sbtn_colse_order, false);
                    helper.setGone(R.id.ll_btn, false);
                } else if ("1".equals(status)) {//已发货
                    helper.setGone(R.id.ll_btn, true);
                    helper.setText(R.id.tv_state, "已发货");
                    helper.setGone(R.id.sbtn_colse_order, true);
                    // For a shipped order, the pay button becomes "评价" only when need_dp is "1".
                    // The other button always reads "查看物流".
                    if ("1".equals(item.need_dp)) {//需要评价
                        helper.setText(R.id.sbtn_pay, "评价");
                        helper.setGone(R.id.sbtn_pay, true);
                    } else {
                        helper.setGone(R.id.sbtn_pay, false);
                    }
                    helper.setText(R.id.sbtn_colse_order, "查看物流");

                }

                break;

            case "2"://已退款
                helper.setText(R.id.tv_state, "已退款");
                helper.setGone(R.id.sbtn_colse_order, false);
                helper.setGone(R.id.sbtn_pay, false);
                helper.setGone(R.id.ll_btn, false);
                break;

            case "3"://交易关闭
                // For a closed order, the close button is relabeled "删除订单" and is the only button
                // shown.
                helper.setText(R.id.sbtn_colse_order, "删除订单");
                helper.setText(R.id.tv_state, "交易关闭");
                helper.setGone(R.id.sbtn_pay, false);
                helper.setGone(R.id.sbtn_colse_order, true);
                helper.setGone(R.id.ll_btn, true);
                break;

            case "4"://退款中
                helper.setGone(R.id.sbtn_pay, false);
                helper.setText(R.id.tv_state, "退款中");
                helper.setGone(R.id.sbtn_colse_order, false);
                helper.setGone(R.id.ll_btn, false);
                break;

            // Statuses "4" and "5" render the same: labelled "退款中" with every button hidden.
            case "5"://退款中

                helper.setGone(R.id.sbtn_pay, false);
                helper.setGone(R.id.sbtn_colse_order, false);
                helper.setText(R.id.tv_state, "退款中");
                helper.setGone(R.id.ll_btn, false);
                break;
            case "6"://退款拒绝

                helper.setText(R.id.tv_state, "退款拒绝");
                helper.setGone(R.id.sbtn_pay, false);
                helper.setGone(R.id.sbtn_colse_order, false);
                helper.setGone(R.id.ll_btn, false);
                break;

        }
    }
}
