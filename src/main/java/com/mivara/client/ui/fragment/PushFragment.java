/*
 * Shows the signed-in user's push messages as a paged list with pull-to-refresh and load-more,
 * requested through a MessageListPresenter whose replies come back by URL in onReceive.
 * refreshMode decides whether a list reply replaces the list (pull-to-refresh) or is appended
 * (load-more), and pageIndex holds the next page from the last reply. Tapping a message queues it
 * in pendingRead and asks the server to mark it read; the read reply then updates every queued
 * item still on screen.
 */
package com.mivara.client.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.presenter2.MessageListContract;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.NewPushMsmBean;
import com.mivara.client.ui.adapter.IsHappeningAdapter;
import com.mivara.client.ui.adapter.PushAdapter;

import java.util.ArrayList;
import java.util.List;

public class PushFragment extends BaseListFragment<MessageListContract.MessageListPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, MessageListContract.MessageListView, IsHappeningAdapter.OnPostClickListener {

    private PushAdapter adapter;
    /**
     * Tapped items whose read request has not been answered yet; emptied on each read reply.
     */
    private final List<NewPushMsmBean> pendingRead = new ArrayList<>();

    /**
     * Next page to fetch, taken from the server's nextpage; 0 means there are no more pages.
     */
    private int pageIndex = 1;
    private boolean refreshMode = true;
    public static PushFragment newInstance() {
        return new PushFragment();
    }

    @Override
    public void onApiError(ApiException errorBean, String url) {
        // With nothing on screen the whole page shows the error view; otherwise the current items
        // stay and only the spinner and load-more footer report the failure.
        if (adapter.getItemCount() == 0) {
            showError();
        } else {
            swipeRefresh.setRefreshing(false);
            adapter.loadMoreFail();
        }
    }

    /**
     * 加载数据
     */
    @Override
    protected void refreshData() {
        // Loads only until the first success sets loaded, so later onResume calls do not
        // refetch.
        if (adapter != null && !loaded) {
            presenter.loadPushMessages(pageIndex);
        }
    }

    @Override
    public void onApiFailure(String url, String event) {
        // Same split as onApiError, except that an empty list shows the no-data view.
        if (adapter.getItemCount() == 0) {
            showEmptyNoData();
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onReceive(Object object, String url) {
        if (url.equals("/message/pushmsg/list")) {
            loaded = true;
            NewPushMsmBean bean = (NewPushMsmBean) object;
            if (refreshMode) {
                if (bean.list.size() > 0) {
                    showContent(true);
                    adapter.setNewData(bean.list);
                    adapter.setEnableLoadMore(true);
                } else {
                    showEmptyNoData();
                }
                swipeRefresh.setRefreshing(false);
            } else {
                adapter.addData(bean.list);
                adapter.loadMoreComplete();
            }
            // Example: a reply with nextpage 3 makes the next load-more ask for page 3, while
            // nextpage 0 ends paging.
            pageIndex = bean.nextpage;
        } else if (url.equals("/message/notify/setpushmsgread")) {
            // Every message tapped and still waiting is looked up again in the current list: a
            // failed request sends no reply. isread "0" marks the item as read.
            for (NewPushMsmBean pushMsmBean : pendingRead) {
                int index = adapter.getData().indexOf(pushMsmBean);
                if (index >= 0) {
                    pushMsmBean.isread = "0";    // 消息已读
                    adapter.notifyItemChanged(index); // 更新UI
                }
            }
            pendingRead.clear();
        }
    }

    /**
     * 设置消息状态
     */
    @Override
    public void onPostClick(int position, String msgId) {
        // The item is taken by position now, before a later list reload can shift positions.
        pendingRead.add(adapter.getData().get(position));
        presenter.postMessageAction("/message/notify/setpushmsgread", msgId);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        refreshMode = false;
        // A negative pageIndex neither loads nor ends paging.
        if (pageIndex > 0) {
            presenter.loadPushMessages(pageIndex);
        } else if (pageIndex == 0) {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    protected void initView() {
        adapter = new PushAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefresh.setEnabled(true);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setListener(this); // 点击item 设置信息状态
    }

    @Override
    public void onRefresh() {
        refreshMode = true;
        // Load-more stays off until onReceive gets a non-empty first page and turns it back on.
        adapter.setEnableLoadMore(false);
        presenter.loadPushMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the fragment is visible and an account is signed in; refreshData adds
        // its own once-only guard.
        if (isVisibleToUser && AccountManager.getInstance().hasActiveAccount()) {
            refreshData();
        }
    }

    public void clearList() {
        // Empties the adapter's backing list in place and shows the no-data view; nothing is
        // requested from the server.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showEmptyNoData();
    }

    @Override
    protected MessageListContract.MessageListPresenter createPresenter() {
        return new MessageListContract().new MessageListPresenter(this, (BaseActivity) getActivity());
    }
}
