/*
 * Shows a paged list of replies to the user's posts and marks single replies as read, all through
 * a MessageNotifyContract presenter that answers in onReceive. Refresh and load-more choose
 * between replacing and appending through the refreshing flag, and each list reply sets nextPage.
 * A tapped reply is added to pendingRead and a setread request is posted. When a setread reply
 * arrives, every pending row still shown is marked read and redrawn. The first page is requested
 * from onViewCreated, so the first onResume is skipped through the resumed flag.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.ReplyModel;
import com.mivara.client.presenter2.MessageNotifyContract;
import com.mivara.client.ui.adapter.ChildReplyAdatper;

import java.util.ArrayList;
import java.util.List;

public class ChildReplyFragment extends BaseListFragment<MessageNotifyContract.NotifyPresenter> implements MessageNotifyContract.NotifyView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ChildReplyAdatper.ReplyClickListener {
    private ChildReplyAdatper adapter;
    /**
     * Holds rows tapped since the last setread reply. They are kept as objects, not positions, so
     * a refresh that moves rows cannot mark the wrong one.
     */
    private final List<ReplyModel.ListData> pendingRead = new ArrayList<>();
    /**
     * Stays false until the end of the first onResume.
     */
    private boolean resumed;

    public static ChildReplyFragment newInstance() {
        return new ChildReplyFragment();
    }

    @Override
    protected void lazyLoad() {
        // Stops before initData has created the adapter and after the first list reply has set
        // loaded.
        if (adapter == null) return;
        if (loaded) return;
        presenter.loadReplyMessages(nextPage);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refreshing is cleared so the reply is appended. Swipe refresh is off while the request
        // goes out, 0 ends the list, and negative values are ignored.
        this.refreshing = false;
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            presenter.loadReplyMessages(nextPage);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        adapter = new ChildReplyAdatper(null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setReplyClickListener(this);
    }

    @Override
    public void onRefresh() {
        this.refreshing = true;
        adapter.setEnableLoadMore(false);
        // Setting refreshing makes the page-1 reply replace the rows. Load-more is off until that
        // reply turns it back on.
        presenter.loadReplyMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped; onViewCreated already triggers the initial load
        if (isPrepared && resumed && AccountManager.getInstance().hasActiveAccount())
            lazyLoad();

        // The flag is set after the check, so the first call always sees false.
        resumed=true;
    }

    @Override
    protected MessageNotifyContract.NotifyPresenter createPresenter() {
        return new MessageNotifyContract().new NotifyPresenter(this, this);
    }

    public void clearAllReplies() {
        presenter.postNotifyAction("/message/notify/cleanallreplypost", "");
    }

    @Override
    public void onApiError(ApiException e, String path) {
        if (path.equals("/message/notify/replypostmsg")) {
            if (adapter.getItemCount() == 0) {
                showError();
            } else {
                // The rows stay when more exist; the footer shows a retry and the spinner stops.
                adapter.loadMoreFail();
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onApiFailure(String event_id, String path) {
        if (path.equals("/message/notify/replypostmsg")) {
            if (adapter.getItemCount() == 0) {
                showEmptyNoData();
            } else {
                // When there are existing rows, paging is switched off instead of showing the
                // empty state.
                adapter.setEnableLoadMore(false);
                swipeRefresh.setRefreshing(false);
            }
        }
    }


    @Override
    public void onReceive(Object object, String path) {
        if (path.equals("/message/notify/replypostmsg")) {
            loaded = true;
            ReplyModel model = (ReplyModel) object;
            List<ReplyModel.ListData> list = model.list;
            // An empty refresh shows the empty state and leaves load-more disabled. A non-empty
            // one swaps in the new rows.
            if (refreshing) {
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
            // Example: nextpage "4" makes the next load-more request page 4. A value that is not a
            // number throws NumberFormatException.
            nextPage = Integer.parseInt(model.nextpage);
        } else if (path.equals("/message/notify/cleanallreplypost")) {
            clearAll();
        } else if (path.equals("/message/notify/setread")) {
            // "0" is the value a row is given once it is marked read. Every row tapped and still
            // waiting is looked up again in the current list: a failed setread sends no reply.
            for (ReplyModel.ListData data : pendingRead) {
                int index = adapter.getData().indexOf(data);
                if (index >= 0) {
                    data.isnew = "0";
                    adapter.notifyItemChanged(index);
                }
            }
            // One reply settles the whole queue. If two rows were tapped before the first setread
            // answer, both are marked read when it arrives.
            pendingRead.clear();
        }
    }

    private void clearAll() {
        // The data list is emptied in place, so the adapter has to be told explicitly before the
        // empty state shows.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showEmptyNoData();
    }

    @Override
    public void onReplyClick(int position, String id) {
        // The row object is captured before the request is sent, so the setread reply can find it
        // again with indexOf even if positions have shifted.
        pendingRead.add(adapter.getData().get(position));
        presenter.postNotifyAction("/message/notify/setread", id);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the page in nextPage once the view is prepared, unless a list reply has already
        // set loaded.
        if (isPrepared && !loaded)
            presenter.loadReplyMessages(nextPage);
    }
}
