/*
 * Shows a paged list of new-subscriber notification messages, fetched through a
 * MessageNotifyContract presenter that reports back through onReceive, onApiError and
 * onApiFailure. The refreshing flag decides what happens to each list reply. Pull-to-refresh sets
 * it and requests page 1, so the reply replaces the rows. Load-more clears it and requests
 * nextPage, so the reply is appended. Each list reply sets nextPage: a positive value is the page
 * to fetch next, and zero means the end. A clean-all request empties the list only when its own
 * reply arrives.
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
import com.mivara.client.ui.adapter.ChildFollowMeAdatper;

import java.util.List;

public class ChildFollowMeFragment extends BaseListFragment<MessageNotifyContract.NotifyPresenter> implements MessageNotifyContract.NotifyView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private ChildFollowMeAdatper adapter;

    public static ChildFollowMeFragment newInstance() {
        return new ChildFollowMeFragment();
    }


    /**
     * Returns early until initData has built the adapter, and again once the first list reply has
     * set loaded, so repeated resumes do not fetch again; otherwise it requests the page held in
     * nextPage.
     */
    @Override
    protected void lazyLoad() {
        if (adapter == null) return;
        if (loaded) return;
        presenter.loadNewSubscriberMessages(nextPage);
    }

    /**
     * Clearing refreshing routes the reply to the append branch of onReceive. Swipe refresh is
     * disabled while the request is issued. With nextPage 0 the footer shows the end of the list;
     * a negative nextPage neither requests nor ends.
     */
    @Override
    public void onLoadMoreRequested() {
        this.refreshing = false;
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            presenter.loadNewSubscriberMessages(nextPage);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        // The adapter starts with no rows; onReceive fills it through setNewData or addData.
        adapter = new ChildFollowMeAdatper(null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(this);
        // Binding the listener to recyclerView makes scrolling to the bottom call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    /**
     * Setting refreshing sends the page-1 result to the replace branch of onReceive.
     */
    @Override
    public void onRefresh() {
        this.refreshing = true;
        adapter.setEnableLoadMore(false);
        presenter.loadNewSubscriberMessages(1);
    }

    /**
     * A resume fetches only when the view is prepared and an account is active; lazyLoad itself
     * stops once the first page has arrived.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isPrepared && AccountManager.getInstance().hasActiveAccount())
            lazyLoad();
    }

    @Override
    protected MessageNotifyContract.NotifyPresenter createPresenter() {
        return new MessageNotifyContract().new NotifyPresenter(this, this);
    }

    /**
     * Only sends the request; the rows are removed by clearAll once onReceive sees this path's
     * reply.
     */
    public void clearAllNotices() {
        presenter.postNotifyAction("/message/notify/cleanallnewsubermsg", "");
    }

    /**
     * Only list-request errors are handled. With no rows the error view replaces the list;
     * otherwise the rows stay, the footer is marked failed so it can retry, and the refresh
     * spinner stops.
     */
    @Override
    public void onApiError(ApiException e, String path) {
        if (path.equals("/message/notify/newsubermsg")) {
            if (adapter.getItemCount() == 0) {
                showError();
            } else {
                adapter.loadMoreFail();
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * With no rows the empty state is shown; otherwise load-more is switched off, so no further
     * pages are asked for until a refresh switches it back on.
     */
    @Override
    public void onApiFailure(String event_id, String path) {
        if (path.equals("/message/notify/newsubermsg")) {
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
        if (path.equals("/message/notify/newsubermsg")) {
            ReplyModel model = (ReplyModel) object;
            loaded=true;
            List<ReplyModel.ListData> list = model.list;
            // A refresh with rows replaces the data and switches load-more back on, after
            // onRefresh switched it off. An empty refresh shows the empty state and leaves
            // load-more off.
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
                // Load-more page: rows are appended and the footer is released for the next
                // request.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
            // nextpage arrives as a string: "3" makes the next load-more request page 3, and "0"
            // makes it end the list. A non-numeric value throws NumberFormatException.
            nextPage = Integer.parseInt(model.nextpage);
        } else if (path.equals("/message/notify/cleanallnewsubermsg")) {
            clearAll();
        }
    }

    /**
     * The backing list is cleared in place, so notifyDataSetChanged is needed to redraw the
     * emptied list before the empty state is shown.
     */
    private void clearAll() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showEmptyNoData();
    }
}
