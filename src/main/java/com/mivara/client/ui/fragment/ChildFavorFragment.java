/*
 * Shows a paged list of like notifications in a swipe-to-refresh list, loading pages through the
 * presenter and handling each reply by its request path in onReceive, onApiError and onApiFailure.
 * A refresh loads page 1 and replaces the data, a load-more appends the page held in page, and
 * each reply's nextpage becomes the next page number. A tapped item waits in pendingRead until a
 * setread reply marks it read, and clearAllLikes empties the list once the server confirms.
 */
package com.mivara.client.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.presenter2.MessageNotifyContract;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.ReplyModel;
import com.mivara.client.ui.adapter.ChildFavorAdapter;
import com.mivara.client.ui.adapter.ChildReplyAdatper;

import java.util.ArrayList;
import java.util.List;

public class ChildFavorFragment extends BaseListFragment<MessageNotifyContract.NotifyPresenter> implements MessageNotifyContract.NotifyView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ChildReplyAdatper.ReplyClickListener {


    private ChildFavorAdapter adapter;
    private int selectedPosition;
    /**
     * Tapped items whose setread request has not been answered; onReplyClick fills it and the
     * setread reply drains it.
     */
    private final List<ReplyModel.ListData> pendingRead = new ArrayList<>();


    public static ChildFavorFragment newInstance() {
        return new ChildFavorFragment();
    }

    @Override
    public void onApiError(ApiException e, String path) {
        if (path.equals("/message/notify/likemsg")) {
            // With an empty list the error view is shown; otherwise only the load-more footer
            // reports failure and refreshing stops.
            if (adapter.getItemCount() == 0) {
                showError();
            } else {
                adapter.loadMoreFail();
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads at most once until a response sets loaded.
        if (adapter != null && !loaded)
            presenter.loadLikeMessages(page);
    }

    @Override
    public void onApiFailure(String message, String path) {
        if (path.equals("/message/notify/likemsg")) {
            // A failure with nothing shown means no data; with items shown, load-more is turned
            // off.
            if (adapter.getItemCount() == 0) {
                showEmptyNoData();
            } else {
                adapter.setEnableLoadMore(false);
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onReceive(Object o, String path) {
        if (path.equals("/message/notify/likemsg")) {
            loaded = true;
            ReplyModel replyModel = (ReplyModel) o;
            List<ReplyModel.ListData> models = replyModel.list;
            // A refresh replaces the list, or shows the empty view when the page has no items; a
            // load-more appends.
            if (refreshing) {
                if (models.size() > 0) {
                    showContent(true);
                    adapter.getData().clear();
                    adapter.setNewData(models);
                    adapter.setEnableLoadMore(true);
                } else {
                    showEmptyNoData();
                }
                swipeRefresh.setRefreshing(false);
            } else {
                adapter.addData(models);
                adapter.loadMoreComplete();
            }
            // nextpage must parse as an integer or parseInt throws; 0 tells onLoadMoreRequested
            // that no pages remain.
            page = Integer.parseInt(replyModel.nextpage);
        } else if (path.equals("/message/notify/cleanallpostlike")) {
            clearFavorites();
        } else if (path.equals("/message/notify/setread")) {
            // Every item queued by onReplyClick and still waiting is looked up again in the current
            // list and marked read locally without reloading: a failed setread sends no reply, so
            // replies can't be matched to taps one by one.
            for (ReplyModel.ListData data : pendingRead) {
                int index = adapter.getData().indexOf(data);
                if (index >= 0) {
                    data.isnew = "0";
                    adapter.notifyItemChanged(index);
                }
            }
            pendingRead.clear();
        }
    }

    @Override
    public void onReplyClick(int position, String itemId) {
        this.selectedPosition = position;
        // position indexes the adapter data at tap time; the item is queued before the request
        // goes out so that its reply can find it.
        pendingRead.add(adapter.getData().get(position));
        presenter.postNotifyAction("/message/notify/setread", itemId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more is never a refresh; pull-to-refresh is off only while the request is issued.
        refreshing = false;
        swipeRefresh.setEnabled(false);
        // A positive page loads that page, 0 ends load-more, and a negative page does nothing.
        if (page > 0){
            presenter.loadLikeMessages(page);
        } else if (page == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initView() {
        adapter = new ChildFavorAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setFavorListener(this);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // Load-more stays off during a refresh and comes back only when the reply brings items.
        adapter.setEnableLoadMore(false);
        presenter.loadLikeMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            if (AccountManager.getInstance().hasActiveAccount()) {
                lazyLoad();
            }
        }
    }

    @Override
    protected MessageNotifyContract.NotifyPresenter createPresenter() {
        return new MessageNotifyContract().new NotifyPresenter(this, this);
    }

    public void clearAllLikes() {
        // The list is emptied only when the cleanallpostlike reply arrives, not here.
        presenter.postNotifyAction("/message/notify/cleanallpostlike", "");
    }

    private void clearFavorites() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showEmptyNoData();
    }

}
