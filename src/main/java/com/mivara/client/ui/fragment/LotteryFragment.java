/*
 * Lists the user's prizes from the "/my_personal_center_gift/user/myprize" path, page by page,
 * with swipe-to-refresh and load-more. initData builds the adapter and registers this fragment as
 * both listeners. onRefresh and onLoadMoreRequested set isRefreshing before calling the presenter,
 * and onReceive reads that flag to replace or append the items. nextPage is the state these
 * methods share: onRefresh resets it to 1 and every response overwrites it. Any message shown
 * through showToast also marks the pending load-more as failed.
 */
package com.mivara.client.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.presenter.GoodsListContract;
import com.mivara.client.model.GoodsList;
import com.mivara.client.ui.activity.MyOrderListActivity;
import com.mivara.client.ui.adapter.ExchangeAdapter;

import java.util.List;

/**
 * Shows the prizes of the user in a paged list.
 */
public class LotteryFragment extends BaseListFragment<GoodsListContract.GoodsListPresenter>
        implements GoodsListContract.GoodsListView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts true, so the first response, from loadIfEmpty, replaces the list. Only
     * onLoadMoreRequested sets it to false.
     */
    private boolean isRefreshing = true;
    /**
     * Overwritten by every response. In onLoadMoreRequested, a positive value requests that page,
     * 0 calls loadMoreEnd(false), and a negative value does neither.
     */
    private int nextPage = 1;

    private ExchangeAdapter adapter;
    private MyOrderListActivity parentActivity;

    /**
     * The activity is handed over through a setter on the instance, not through fragment
     * arguments.
     */
    public static Fragment newInstance(MyOrderListActivity orderListActivity) {
        Fragment fragment = new LotteryFragment();
        ((LotteryFragment) fragment).setParentActivity(orderListActivity);
        return fragment;
    }

    @Override
    protected void loadIfEmpty() {
        super.loadIfEmpty();
        // Loads only once initData has built the adapter and while the list is still empty. Before
        // any response, nextPage is still 1.
        if (adapter != null && adapter.getItemCount() == 0) {
            presenter.loadGoodsList(nextPage, "/my_personal_center_gift/user/myprize", "");
        }
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
        // Needs the adapter, so this must not run before initData.
        adapter.loadMoreFail();
    }

    @Override
    public void onReceive(Object object, String code) {
        GoodsList.VoucherEntity voucher = ((GoodsList) object).voucher;
        // Read before branching, so the next onLoadMoreRequested uses the page number the response
        // gave.
        nextPage = voucher.nextpage;
        List<GoodsList.VoucherEntity.ListEntityX> items = voucher.list;
        // A refresh clears getData() and sets the items with setNewData. Otherwise the items are
        // appended with addData.
        if (isRefreshing) {
            swipeRefresh.setRefreshing(false);
            adapter.setEnableLoadMore(true);
            adapter.getData().clear();
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isRefreshing = false;
        // swipeRefresh is disabled only while this method issues the request, and is enabled again
        // before it returns.
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            presenter.loadGoodsList(nextPage, "/my_personal_center_gift/user/myprize", "");
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        initListLayout();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data. The first onReceive fills it.
        adapter = new ExchangeAdapter(null);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * On refresh from {@link SwipeRefreshLayout.OnRefreshListener}
     */
    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, wherever load-more had reached.
        nextPage = 1;
        isRefreshing = true;
        // Load-more stays off until the refresh response, whose branch in onReceive turns it back
        // on.
        adapter.setEnableLoadMore(false);
        presenter.loadGoodsList(nextPage, "/my_personal_center_gift/user/myprize", "");
    }

    @Override
    protected GoodsListContract.GoodsListPresenter createPresenter() {
        // This fragment is passed as both constructor arguments.
        return new GoodsListContract().new GoodsListPresenter(this, this);
    }

    public void setParentActivity(MyOrderListActivity activity) {
        parentActivity = activity;
    }
}
