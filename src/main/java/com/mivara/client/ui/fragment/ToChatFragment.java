/*
 * Shows the user's private message conversations as a paged list with pull-to-refresh, load-more
 * and long-press delete. The presenter delivers results to onReceive keyed by request path. The
 * refreshing flag, set by onRefresh or cleared by onLoadMoreRequested, decides whether a page
 * replaces or extends the rows, and nextPage holds the page to ask for next. deletePosition
 * carries the row confirmed in the dialog until the delete reply arrives. Tapping a row zeroes its
 * unread count and opens a chat with that contact.
 */
package com.mivara.client.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.SiteSms;
import com.mivara.client.presenter2.MessageListContract;
import com.mivara.client.ui.activity.ChatWithActivity;
import com.mivara.client.ui.adapter.ToChatAdapter;
import com.mivara.client.dialog.MessageDialog;

public class ToChatFragment extends BaseListFragment<MessageListContract.MessageListPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, MessageListContract.MessageListView {

    private ToChatAdapter adapter;
    /**
     * Set only when deletion is confirmed and read when the delete reply arrives; it is checked
     * against the current size first.
     */
    private int deletePosition;

    public static ToChatFragment newInstance (){
        return new ToChatFragment();
    }
    @Override
    public void onApiError(ApiException responseException, String key) {
        // With no rows the whole view shows the error; otherwise only load-more fails and the rows
        // stay.
        if (adapter.getItemCount() == 0) {
            showError();
        } else {
            adapter.loadMoreFail();
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected MessageListContract.MessageListPresenter createPresenter() {
        return new MessageListContract().new MessageListPresenter(this, (BaseActivity) getActivity());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loads only until a reply sets loaded, so becoming visible again does not refetch; needs
        // initData to have created the adapter.
        if(adapter!=null && !loaded){
            presenter.loadPrivateMessages(nextPage);
        }
    }

    @Override
    public void onApiFailure(String msg, String code) {
        // With no rows the empty state is shown; otherwise load-more stays off until a refresh
        // reply turns it back on.
        if (adapter.getItemCount() == 0) {
            showEmptyNoData();
        } else {
            adapter.setEnableLoadMore(false);
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onReceive(Object event, String key){
        if (key.equals("/message/pm/list")) {
            loaded = true;
            SiteSms siteSms = (SiteSms) event;
            // A refresh replaces all rows with page 1; an empty result shows the empty state
            // without clearing the adapter.
            if (refreshing) {
                if (siteSms.list.size() > 0) {
                    showContent(true);
                    adapter.getData().clear();
                    adapter.setNewData(siteSms.list);
                    swipeRefresh.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    showEmptyNoData();
                }
            } else {
                // Without refreshing, the page is appended and the load-more footer is reset.
                adapter.addData(siteSms.list);
                adapter.loadMoreComplete();
            }
            // A nextPage of 0 is the value onLoadMoreRequested checks to stop asking for more
            // pages.
            nextPage = siteSms.nextpage;
        } else if (key.equals("/message/pm/delete")) {
            if (deletePosition < adapter.getData().size()) {
                adapter.remove(deletePosition);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Clearing refreshing makes the reply append; pull-to-refresh is disabled while the
        // request is issued.
        refreshing = false;
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            presenter.loadPrivateMessages(nextPage);
        } else if (nextPage == 0) {
            // A nextPage of 0 ends load-more; a negative value neither loads nor ends.
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {

        adapter = new ToChatAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefresh.setEnabled(true);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SiteSms siteSms = (SiteSms) adapter.getData().get(position);
                // The unread count is zeroed locally and the row redrawn before the chat opens.
                siteSms.newnum = 0;
                ToChatFragment.this.adapter.notifyItemChanged(position);

                Intent chatWithIntent = new Intent(getActivity(), ChatWithActivity.class);
                chatWithIntent.putExtra("ChatWithModelId", siteSms.fuid);
                chatWithIntent.putExtra("ChatWithModelName", siteSms.funame);
                startActivity(chatWithIntent);
            }
        });
        adapter.setChatLongClickListener(new ToChatAdapter.ChatLongClickListener() {
            @Override
            public void onLongClick(final int position, final String siteSmsId, String name) {
                MessageDialog messageDialog = new MessageDialog(getActivity(), new MessageDialog.DraftListener() {
                    @Override
                    public void onClearDraft() {
                        // The row is recorded only on confirm, just before the delete request that
                        // onReceive answers.
                        deletePosition = position;
                        presenter.deletePrivateMessage("/message/pm/delete", siteSmsId);
                    }
                });
                messageDialog.setTitleAndContent("确定要删除和" + name + "的对话吗？", "");
                messageDialog.show();
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // Load-more is off during a refresh; a non-empty reply turns it back on.
        adapter.setEnableLoadMore(false);
        presenter.loadPrivateMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the page is visible and an account is active.
        if (isVisibleToUser) {
            if (AccountManager.getInstance().hasActiveAccount()) {
                lazyLoad();
            }
        }
    }

    /**
     * Clears rows without a request; nextPage and loaded are left unchanged.
     */
    public void clearAll(){
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showEmptyNoData();
    }
}
