/*
 * onRefresh and onLoadMoreRequested ask the presenter for subscribed threads by page, and
 * onReceive replaces or appends the list depending on the inherited refreshing flag. Errors on the
 * thread list show an error or empty view only while the list is still empty. Clicked posts queue
 * their positions in pendingReadPositions until a setread reply clears their isnew flag. From the
 * second onResume on, the list reloads through onLazyLoad, but only when an account is active.
 */
package com.mivara.client.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.SubscribePost;
import com.mivara.client.presenter2.MessageListContract;
import com.mivara.client.ui.adapter.IsHappeningAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Subscribed threads, paged through onLoadMoreRequested. Clicking a post sends a setread request.
 */
public class IsHappeningFragment extends BaseListFragment<MessageListContract.MessageListPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        MessageListContract.MessageListView, IsHappeningAdapter.OnPostClickListener {
    private IsHappeningAdapter adapter;
    /**
     * False until the first onResume, so the first resume does not trigger a reload.
     */
    private boolean resumed;
    private int currentPosition = 0;
    /**
     * Adapter positions clicked since the last setread reply. A post clicked twice appears twice
     * and is simply marked again.
     */
    private final Deque<Integer> pendingReadPositions = new ArrayDeque<>();


    public static IsHappeningFragment newInstance(){
        return new IsHappeningFragment();
    }

    @Override
    public void onApiError(ApiException e, String url) {
        // Only thread-list failures are handled. An empty list shows the error view; otherwise
        // refresh stops and the load-more footer is marked failed.
        if (url.equals("/subscribe/user/thread")) {
            if (adapter.getItemCount() == 0) {
                showError();
            } else {
                swipeRefresh.setRefreshing(false);
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (adapter != null && !loaded) {
            presenter.loadSubscribedThreads(page);
        }
    }

    @Override
    public void onApiFailure(String response, String url) {
        if (url.equals("/subscribe/user/thread")) {
            // An empty list shows the empty view; otherwise only the refresh indicator stops.
            if (adapter.getItemCount() == 0) {
                showEmptyNoData();
            } else {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onReceive(Object object, String requestUrl) {
        if (requestUrl.equals("/subscribe/user/thread")) {
            loaded = true;

            SubscribePost subscribePost = (SubscribePost) object;
            if (refreshing) {
                // A refresh that returns no items shows the empty view.
                if (subscribePost.list.size() > 0) {
                    showContent(true);
                    adapter.getData().clear();
                    adapter.setNewData(subscribePost.list);
                    adapter.setEnableLoadMore(true);
                } else {
                    showEmptyNoData();
                }
                // The indicator stops whether or not the refresh returned items.
                swipeRefresh.setRefreshing(false);
            } else {
                adapter.addData(subscribePost.list);
                adapter.loadMoreComplete();
            }

            // nextpage drives onLoadMoreRequested: above 0 loads more, 0 ends paging.
            page = subscribePost.nextpage;

        } else if (requestUrl.equals("/subscribe/user/setread")) {
            // Every click still waiting is marked read: a failed setread sends no reply, so replies
            // can't be matched to clicks one by one.
            for (int position : pendingReadPositions) {
                // Each queued position indexes the adapter's data, and that item's isnew flag is
                // set to "0".
                adapter.getData().get(position).setIsnew("0");
                adapter.notifyItemChanged(position);
            }
            pendingReadPositions.clear();
        }
    }

    @Override
    public void onPostClick(int position, String tid) {
        currentPosition = position;
        pendingReadPositions.add(position);
        presenter.postMessageAction("/subscribe/user/setread", tid);
    }

    @Override
    public void onLoadMoreRequested() {
        refreshing = false;
        // A page of 0 ends paging, and a negative page does nothing.
        if (page > 0) {
            presenter.loadSubscribedThreads(page);
        } else if (page == 0) {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    protected void initData() {
        // The adapter starts without data, and the first reply fills it.
        adapter = new IsHappeningAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnPostClickListener(this);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        adapter.setEnableLoadMore(false);
        // Asks for page 1 directly. The page field is updated from the reply.
        presenter.loadSubscribedThreads(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only if the view exists, this is not the first resume, and an account is active.
        // onLazyLoad still skips the request once loaded is true.
        if (isViewCreated && resumed && AccountManager.getInstance().hasActiveAccount()) {
            onLazyLoad();
        }
        resumed = true;
    }

    public void clearList() {
        // Empties the list and shows the empty view without sending a request.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showEmptyNoData();
    }

    @Override
    protected MessageListContract.MessageListPresenter createPresenter() {
        // The host activity must be a BaseActivity for this cast.
        return new MessageListContract().new MessageListPresenter(this, (BaseActivity) getActivity());
    }
}
