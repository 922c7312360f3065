/*
 * Lists exchange vouchers from "/goods/voucher/list/" for the current category, with
 * pull-to-refresh and page-by-page loading. The initial load and refresh request page 1 and
 * replace the adapter's data, while load-more requests nextPage and appends; onReceive tells the
 * two apart through the shared isRefresh flag. Each response also stores the next page number.
 * When a response carries both filter types and vouchers, the filter list goes to the host
 * MyExchangeActivity.
 */
package com.mivara.client.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.presenter.GoodsListContract;
import com.mivara.client.model.ChooseTypeBean;
import com.mivara.client.model.GoodsList;
import com.mivara.client.ui.activity.MyExchangeActivity;
import com.mivara.client.ui.activity.MyOrderListActivity;
import com.mivara.client.ui.adapter.ExchangeAdapter;
import com.mivara.client.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeFragment extends BaseListFragment<GoodsListContract.GoodsListPresenter> implements GoodsListContract.GoodsListView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private ExchangeAdapter adapter;
    /**
     * Sent with every list request; setCategory changes it and reloads from page 1.
     */
    public String category = "all";
    /**
     * Last response received, kept so getFilterList can return its filter types; null until the
     * first response arrives.
     */
    private GoodsList goodsList;

    public static ExchangeFragment newInstance(MyOrderListActivity activity) {
        return new ExchangeFragment();
    }

    /**
     * With no rows yet, the whole list is replaced by the error view; otherwise only the load-more
     * footer shows a failure and the refresh spinner stops.
     */
    @Override
    public void onApiError(ApiException e, String url) {
        super.onApiError(e, url);
        if (adapter.getItemCount() == 0) {
            showError();
        } else {
            adapter.loadMoreFail();
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Same split as onApiError, but when rows are already shown, load-more is switched off instead
     * of offering a retry.
     */
    @Override
    public void onApiFailure(String errorMsg, String url) {
        super.onApiFailure(errorMsg, url);
        if (adapter.getItemCount() == 0) {
            showEmptyNoData();
        } else {
            adapter.setEnableLoadMore(false);
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onReceive(Object datas, String url) {
        goodsList = (GoodsList) datas;
        //判断条件是否需要显示
        GoodsList.FilterEntity filter = goodsList.filter;
        // Filter types are passed on only when both the filter list and the voucher list are
        // non-empty. The cast requires the host to be a MyExchangeActivity.
        if (filter != null && goodsList.voucher != null && !CollectionUtils.isListEmpty(filter.list) && !CollectionUtils.isListEmpty(goodsList.voucher.list)) {
            ((MyExchangeActivity) getActivity()).onTypesLoaded(goodsList.filter.list);
        }
        // A missing voucher block counts as an empty page, so a refresh shows the empty view and
        // an append adds nothing.
        List<GoodsList.VoucherEntity.ListEntityX> list = goodsList.voucher != null ? goodsList.voucher.list : new ArrayList<GoodsList.VoucherEntity.ListEntityX>();
        if (isRefresh) {
            if (list.size() > 0) {
                showContent(true);
                adapter.getData().clear();
                adapter.setNewData(list);
                adapter.setEnableLoadMore(true);
            } else {
                showEmptyNoData();
            }
            swipeRefresh.setRefreshing(false);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // A missing voucher block sets nextPage to 0, and the next load-more call then reports the
        // end of the list.
        nextPage = goodsList.voucher != null ? goodsList.voucher.nextpage : 0;
    }

    @Override
    public void onLoadMoreRequested() {
        // Setting isRefresh to false makes onReceive append the next page instead of replacing
        // the list.
        isRefresh = false;
        swipeRefresh.setEnabled(false);
        // Only a positive page triggers a request; 0 ends loading, and a negative value leaves the
        // footer as it is.
        if (nextPage > 0) {
            presenter.loadGoodsList(nextPage, "/goods/voucher/list/", category);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExchangeAdapter(null);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        presenter.loadGoodsList(1, "/goods/voucher/list/", category);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Load-more stays off while page 1 reloads, so an append cannot land in the middle of the
        // reset. onReceive turns it back on.
        adapter.setEnableLoadMore(false);
        presenter.loadGoodsList(1, "/goods/voucher/list/", category);
    }

    @Override
    protected GoodsListContract.GoodsListPresenter createPresenter() {
        return new GoodsListContract().new GoodsListPresenter(this, this);
    }

    /**
     * Returns null before the first response or when the response had no filter block.
     */
    public List<ChooseTypeBean> getFilterList() {
        return goodsList != null && goodsList.filter != null ? goodsList.filter.list : null;
    }

    public void setCategory(String category) {
        this.category = category;
        onRefresh();
    }
}
