/*
 * Shows a paged list of system notices, fetched through a MessageNotifyContract presenter whose
 * replies arrive in onReceive, onApiError and onApiFailure. When refreshing is true, a list reply
 * replaces the rows. When it is false, the reply is appended. Each list reply sets nextPage, where
 * zero ends paging. The clean-all request empties the list only after its reply comes back.
 */
package com.mivara.client.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.ReplyModel;
import com.mivara.client.presenter2.MessageNotifyContract;
import com.mivara.client.ui.adapter.ChildNoticeAdapter;

import java.util.List;

public class ChildNoticeFragment extends BaseListFragment<MessageNotifyContract.NotifyPresenter> implements MessageNotifyContract.NotifyView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private ChildNoticeAdapter adapter;

    public static ChildNoticeFragment newInstance() {
        return new ChildNoticeFragment();
    }

    @Override
    protected void lazyLoad() {
        // Nothing is fetched before initData creates the adapter or after the first list reply has
        // set loaded.
        if (adapter == null) return;
        if (loaded) return;
        presenter.loadSystemMessages(nextPage);
    }

    /**
     * With refreshing cleared, the coming reply is appended. A positive nextPage is fetched, 0
     * ends the footer, and any other value does nothing.
     */
    @Override
    public void onLoadMoreRequested() {
        this.refreshing = false;
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            presenter.loadSystemMessages(nextPage);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        // startRefreshing is called before the adapter exists, ahead of the rest of the list
        // setup.
        startRefreshing();
        adapter = new ChildNoticeAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    /**
     * Setting refreshing sends the page-1 reply to the replace branch. Load-more stays off until a
     * non-empty reply switches it on again.
     */
    @Override
    public void onRefresh() {
        this.refreshing = true;
        adapter.setEnableLoadMore(false);
        presenter.loadSystemMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume fetches only for a prepared view and an active account, and lazyLoad skips the
        // fetch after the first page.
        if (isPrepared && AccountManager.getInstance().hasActiveAccount())
            lazyLoad();
    }

    @Override
    protected MessageNotifyContract.NotifyPresenter createPresenter() {
        return new MessageNotifyContract().new NotifyPresenter(this, this);
    }

    /**
     * The list is emptied by clearAll only when onReceive gets this path's reply.
     */
    public void clearAllNotices() {
        presenter.postNotifyAction("/message/notify/cleanall", "");
    }

    /**
     * With no rows the error view is shown. Otherwise the existing rows are kept, the footer
     * becomes a retry, and the spinner stops.
     */
    @Override
    public void onApiError(ApiException e, String path) {
        if (path.equals("/message/notify/systemlist")) {
            if (adapter.getItemCount() == 0) {
                showError();
            } else {
                adapter.loadMoreFail();
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * A failure on an empty list shows the empty state. Otherwise load-more is turned off,
     * stopping paging until the next refresh.
     */
    @Override
    public void onApiFailure(String event_id, String path) {
        if (path.equals("/message/notify/systemlist")) {
            if (adapter.getItemCount() == 0) {
                showEmptyNoData();
            } else {
                adapter.setEnableLoadMore(false);
                swipeRefresh.setRefreshing(false);
            }
        }
    }


    @Override
    public void onReceive(Object object, String path) {
        if (path.equals("/message/notify/systemlist")) {
            ReplyModel model = (ReplyModel) object;
            loaded = true;
            List<ReplyModel.ListData> list = model.list;
            // An empty refresh shows the empty state without re-enabling load-more. A non-empty
            // one replaces all rows.
            if (refreshing) {
                if (list.size()>0) {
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
            // For example, nextpage "2" makes the next load-more ask for page 2, and "0" ends the
            // list. Text that is not a number throws NumberFormatException.
            nextPage = Integer.parseInt(model.nextpage);
        } else if (path.equals("/message/notify/cleanall")) {
            clearAll();
        }
    }

    /**
     * Clearing getData() directly does not notify the adapter, hence the explicit
     * notifyDataSetChanged.
     */
    private void clearAll() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showEmptyNoData();
    }
}
