/*
 * Shows a paged wallet detail list filtered by type, and passes the status choices from the first
 * reply that contains them to the hosting MyExchangeActivity. The first page is requested in
 * initData. Replies on "/wallet/user/index" replace the rows, and replies on
 * "/wallet/user/newdetail" append them, so the reply path rather than a refreshing flag decides.
 * Each reply sets nextPage, where 0 ends paging. setType changes the filter and reloads page 1.
 */
package com.mivara.client.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.i.account.WalletDetailPresenter;
import com.mivara.client.model.ChooseTypeBean;
import com.mivara.client.model.DeyiVallteDetailBean;
import com.mivara.client.ui.activity.MyExchangeActivity;
import com.mivara.client.ui.adapter.DeyiValletAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeyiValletFragment extends BaseListFragment<WalletDetailPresenter.WalletListPresenter> implements WalletDetailPresenter.WalletDetailView,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private DeyiValletAdapter adapter;
    private DeyiVallteDetailBean detail;
    private List<ChooseTypeBean> statusList;
    /**
     * Filter code sent with every request. setType replaces it and starts a refresh.
     */
    public String type = "0";


    // Shows a single header item with a zero balance
    private void addHeaderItem() {
        DeyiVallteDetailBean.ListBean data = new DeyiVallteDetailBean.ListBean();
        data.itemType = 1;
        DeyiVallteDetailBean.ListBean.InfoBean infoBean = new DeyiVallteDetailBean.ListBean.InfoBean();
        infoBean.balance = "0.0";
        infoBean.status = "0";
        data.info = infoBean;
        List<DeyiVallteDetailBean.ListBean> list = new ArrayList<>();
        list.add(0, data);

        // Clears any earlier rows so that only the header remains.
        adapter.getData().clear();
        adapter.setNewData(list);
    }

    @Override
    public void onApiError(ApiException e, String path) {
        super.onApiError(e, path);
        // When the adapter reports exactly two items, content is shown with the zero-balance
        // header. Any other count marks load-more as failed. The spinner stops in both cases.
        if (adapter.getItemCount() == 2) {
            showContent();
            addHeaderItem();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onApiFailure(String message, String path) {
        super.onApiFailure(message, path);
        // Same handling as an error: at a count of 2 the header is shown, otherwise the footer is
        // marked failed.
        if (adapter.getItemCount() == 2) {
            showContent();
            addHeaderItem();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onReceive(Object object, String path) {
        // The reply is cast before the path is checked, so every reply delivered here must be a
        // DeyiVallteDetailBean.
        detail = (DeyiVallteDetailBean) object;
        List<DeyiVallteDetailBean.ListBean> list = detail.list;
        if (path.equals("/wallet/user/index")) {
            // An index reply with no rows leaves the current rows in place and does not re-enable
            // load-more.
            if (list.size() > 0) {
                showContent(true);

                adapter.getData().clear();
                adapter.setNewData(list);
                adapter.setEnableLoadMore(true);
            }
            swipeRefresh.setRefreshing(false);

        } else if (path.equals("/wallet/user/newdetail")) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // Status choices are sent to the activity once. Loaded is set only when a reply carries
        // them, so replies without status keep trying. The host must be a MyExchangeActivity.
        if (!loaded && detail.status != null) {
            statusList = detail.status;
            ((MyExchangeActivity) getActivity()).onTypesLoaded(statusList);
            loaded = true;
        }

        // For example, nextpage 2 makes the next load-more request page 2, and 0 makes it end the
        // list.
        nextPage = detail.nextpage;
    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            // The current type is sent, so later pages follow the filter chosen by setType.
            presenter.loadWalletDetails(nextPage, type, false);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DeyiValletAdapter(null);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // The first page is requested here, straight after the adapter and listeners are attached.
        presenter.loadWalletDetails(nextPage, type, true);
    }

    @Override
    protected WalletDetailPresenter.WalletListPresenter createPresenter() {
        return new WalletDetailPresenter().new WalletListPresenter(this, this);
    }

    /**
     * Returns null until a reply has carried status choices.
     */
    public List<ChooseTypeBean> getStatusList() {
        if (statusList != null) {
            return statusList;
        }
        return null;
    }

    @Override
    public void onRefresh() {
        // No refreshing flag is set; the index reply path replaces the rows and turns load-more
        // back on.
        adapter.setEnableLoadMore(false);
        presenter.loadWalletDetails(1, type, true);
    }

    public void setType(String type) {
        this.type = type;
        onRefresh();
    }
}
