/*
 * Shows a paged list of orders filtered by a state string, loading through the injected
 * OrderPresenter and reacting to its callbacks, which are told apart by request path. A list
 * response replaces the adapter data when a refresh is running and is appended otherwise, and its
 * nextpage becomes the page for the next load, where 0 ends paging. Each item click records
 * clickedPosition, which later close or delete responses and screen results use to find the order
 * to update or remove. State "0" loads in initData, while other states load only through loadData
 * and only while the adapter is empty.
 */
package com.mivara.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.OrderModel;
import com.mivara.client.model.PayData;
import com.mivara.client.presenter.GoodsListContract;
import com.mivara.client.presenter.OrderActions;
import com.mivara.client.ui.activity.MyOrderListActivity;
import com.mivara.client.ui.activity.OrderDetailActivity;
import com.mivara.client.ui.activity.PaymentActivity;
import com.mivara.client.ui.activity.WriteReviewActivity;
import com.mivara.client.ui.adapter.OrderAdapter;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.dialog.MessageDialog;

import java.util.List;

public class OrderFragement extends BaseListFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private MyOrderListActivity orderListActivity;
    private OrderAdapter adapter;
    private OrderActions.OrderPresenter orderPresenter;
    /**
     * Replaced in initData by the "state" argument; "0" is the one value loaded eagerly there.
     */
    private String state = "0";
    /**
     * Index into the adapter data, set by every click and read by later request responses and
     * onActivityResult, so the row must still sit at this index when those arrive.
     */
    private int clickedPosition = 0;

    public static OrderFragement newInstance(MyOrderListActivity myOrderListActivity, OrderActions.OrderPresenter presenter, int state) {
        OrderFragement fragment = new OrderFragement();
        fragment.setPresenter(presenter);
        fragment.setActivity(myOrderListActivity);
        Bundle args = new Bundle();
        // Stored as text, so a state of 2 becomes "2"; that string is what every loadOrderList
        // call passes on.
        args.putString("state", state + "");
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onRequestError(ApiException apiException, String requestUrl) {
        // Only a failed list request with nothing on screen switches to the error view; every
        // other case just toasts and stops the spinner.
        if (requestUrl.equals("/yitao/order/list")) {
            if (this.adapter.getItemCount() == 0) {
                this.showError();
            }
        }
        ToastUtils.show(apiException.getStrMsg());
        this.swipeRefresh.setRefreshing(false);
    }

    public void setActivity(MyOrderListActivity activity) {
        this.orderListActivity = activity;
    }

    public void setPresenter(OrderActions.OrderPresenter presenter) {
        this.orderPresenter = presenter;
    }

    @Override
    protected void loadData() {
        if (adapter == null)
            return;
        // State "0" is skipped because initData already requested it; a non-empty adapter also
        // blocks a second load.
        if (adapter.getItemCount() == 0 && !"0".equals(state)) {
            this.orderPresenter.loadOrderList(this.page, this.state);
        }
    }

    @Override
    public void onRequestFailure(String errorMsg, String requestUrl) {
        if (requestUrl.equals("/yitao/order/list")) {
            if (this.adapter.getItemCount() == 0) {
                this.showEmpty();
            }
        }
        ToastUtils.show(errorMsg);
        this.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRequestSuccess(Object data, String requestUrl) {
        if (requestUrl.equals("/yitao/order/list")) {
            this.swipeRefresh.setRefreshing(false);
            OrderModel orderModel = (OrderModel) data;
            List<OrderModel> list = orderModel.list;
            // isRefreshing is set true by onRefresh and false by onLoadMoreRequested, which
            // chooses between replacing and appending.
            if (this.isRefreshing) {
                // An empty refresh shows the empty view and leaves the old adapter data in place.
                if (list.size() == 0) {
                    this.showEmpty();
                } else {
                    this.showContent();
                    this.adapter.setEnableLoadMore(true);
                    // Load more was turned off in onRefresh and is turned back on only once a
                    // refresh brings rows.
                    this.adapter.getData().clear();
                    this.adapter.setNewData(list);
                }
            } else {
                this.adapter.addData(list);
                this.adapter.loadMoreComplete();
            }

            // The server's nextpage drives paging: "3" makes the next load-more ask for page 3,
            // and "0" makes it call loadMoreEnd instead. A non-numeric value throws
            // NumberFormatException.
            this.page = Integer.parseInt(orderModel.nextpage);
        } else if (requestUrl.equals("/yitao/order/close")) {
            OrderModel order = this.adapter.getData().get(this.clickedPosition);
            // A closed order takes status "3", which makes the same button offer deletion next
            // time through requestStatusChange.
            order.order_status = "3";
            this.adapter.notifyItemChanged(this.clickedPosition);
        } else if (requestUrl.equals("/yitao/order/delete")) {
            this.adapter.remove(this.clickedPosition);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks this as an append so onRequestSuccess adds rows instead of replacing them; swipe
        // refresh is held off around the request call.
        this.isRefreshing = false;
        this.swipeRefresh.setRefreshing(false);
        this.swipeRefresh.setEnabled(false);
        // A negative page neither loads nor ends paging.
        if (this.page > 0) {
            this.orderPresenter.loadOrderList(this.page, this.state);
        } else if (this.page == 0) {
            this.adapter.loadMoreEnd(false);
        }

        this.swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        startRefreshing();
        if (this.getArguments() != null) {
            this.state = this.getArguments().getString("state");
        }

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // Starts with no data; rows arrive through setNewData or addData.
        this.adapter = new OrderAdapter(null);
        this.swipeRefresh.setOnRefreshListener(this);
        this.adapter.setOnLoadMoreListener(this, this.recyclerView);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.f5f7f8));
        if ("0".equals(this.state)) {
            this.orderPresenter.loadOrderList(this.page, this.state);
        }

        this.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            // Status "3" means the order is closed, so the dialog's confirm deletes it; any other
            // status closes it.
            private void requestStatusChange(String order_status, OrderModel order) {
                if ("3".equals(order_status)) {
                    OrderFragement.this.orderPresenter.updateOrderStatus("/yitao/order/delete", order.id, OrderFragement.this.state);
                } else {
                    OrderFragement.this.orderPresenter.updateOrderStatus("/yitao/order/close", order.id, OrderFragement.this.state);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderFragement.this.clickedPosition = position;
                OrderModel order = OrderFragement.this.adapter.getData().get(position);
                final String orderStatus = order.order_status;
                Intent intent;
                switch (view.getId()) {
                    case R.id.sbtn_colse_order:
                        // 根据订单状态 进行提示
                        if ("1".equals(orderStatus)) {
                            intent = new Intent(OrderFragement.this.getActivity(), OrderDetailActivity.class);
                            intent.putExtra("orderdata", order);
                            OrderFragement.this.startActivityForResult(intent, 17);
                        } else {
                            // Confirming runs requestStatusChange. For statuses other than "0" and
                            // "3" the dialog is built but never shown.
                            MessageDialog dialog = new MessageDialog(OrderFragement.this.getActivity(), () -> {
                                requestStatusChange(orderStatus, order);
                            });
                            switch (orderStatus) {
                                case "0":
                                    dialog.showIfHidden();
                                    dialog.setTitleAndContent("关闭订单后将无法继续付款，只能重新下单", "");
                                    break;
                                case "3":
                                    dialog.showIfHidden();
                                    dialog.setTitleAndContent("删除订单后将无法再查看该订单信息", "");
                                    break;
                            }
                        }
                        break;
                    case R.id.sbtn_pay:
                        // Status "0" opens payment; every other status opens the review screen.
                        if ("0".equals(orderStatus)) {
                            intent = new Intent(OrderFragement.this.getActivity(), PaymentActivity.class);
                            PayData payData = (new PayData.Bulider(order.goods_id, 3380550,
                                    "/yitao/order/prepay")).setOrderId(order.id).setPayType(1)
                                    .setPrice(order.cash).build();
                            intent.putExtra("paydata", payData);
                            // The request codes 17, 200 and 19 differ, but onActivityResult
                            // branches only on resultCode.
                            OrderFragement.this.startActivityForResult(intent, 200);
                        } else {
                            intent = new Intent(OrderFragement.this.getActivity(), WriteReviewActivity.class);
                            intent.putExtra("orderdata", order);
                            OrderFragement.this.startActivityForResult(intent, 19);
                        }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderFragement.this.clickedPosition = position;
                OrderModel order = OrderFragement.this.adapter.getData().get(position);
                Intent intent = new Intent(OrderFragement.this.getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderdata", order);
                OrderFragement.this.startActivityForResult(intent, 17);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OrderModel order;
        // Each branch edits the row at clickedPosition, the one last clicked before the other
        // screen opened.
        if (resultCode == Constant.ORDER_SUCCESS_CODE) {
            if (data != null) {
                order = this.adapter.getData().get(this.clickedPosition);
                String orderStatus = data.getStringExtra("order_status");
                // Status "7" removes the row; any other status is written onto the order and the
                // row is redrawn.
                if (orderStatus.equals("7")) {
                    this.adapter.remove(this.clickedPosition);
                } else {
                    order.order_status = orderStatus;
                    this.adapter.notifyItemChanged(this.clickedPosition);
                }
            }
        } else if (resultCode == Constant.PAY_SUCCESS_OK) {
            if (data != null) {
                order = this.adapter.getData().get(this.clickedPosition);
                order.order_status = data.getStringExtra("order_status");
                this.adapter.notifyItemChanged(this.clickedPosition);
            }
        } else if (resultCode == Constant.DIAN_PING_SUCCESS_CODE && data != null) {
            order = this.adapter.getData().get(this.clickedPosition);
            order.need_dp = data.getStringExtra("need_dp");
            this.adapter.notifyItemChanged(this.clickedPosition);
        }

    }

    @Override
    protected GoodsListContract.GoodsListPresenter createPresenter() {
        // The presenter actually used comes from setPresenter, which newInstance calls.
        return null;
    }

    @Override
    public void onRefresh() {
        this.isRefreshing = true;
        this.adapter.setEnableLoadMore(false);
        // A refresh always asks for page 1, and load more is disabled so an append cannot run
        // during it.
        this.orderPresenter.loadOrderList(1, this.state);
    }
}
