/*
 * Lists the user's collected posts with pull-to-refresh, load-more and long-press removal through
 * a CollectionPresenter. Replies for the list and for the cancel request both come through
 * onReceive and are split by request path; errors on the list path go to onApiError or
 * onApiFailure. A refresh reply replaces the rows and an append reply extends them, with the
 * page's nextpage steering the next load-more. A list reply whose havebag is "1" also asks the
 * host activity to exitPage.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.i.account.collect.CollectionContract;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.model.MyCollectedPostBean;
import com.mivara.client.ui.activity.MyCollectedActivity;
import com.mivara.client.ui.adapter.MyCollectedPostAdapter;

/**
 * 收藏的帖子
 */
public class MyCollectedPostFragment extends BaseListFragment<CollectionContract.CollectionPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CollectionContract.CollectionView {

    private MyCollectedPostAdapter adapter;
    /**
     * Row picked in the long-press dialog; only the latest pick is kept, and the cancel reply
     * removes it.
     */
    private int position;
    private MessageDialog dialog;

    @Override
    public void onApiError(ApiException result, String requestPath) {
        // Errors on other request paths, including the cancel request, fall through and are
        // ignored.
        if (requestPath.equals("/subscribe/user/thread")) {  //获取关注用户吧列表
            if (adapter.getItemCount() == 0) {  //列表为空
                showNetError();  //显示url error
            } else {  //列表不为空
                adapter.loadMoreFail();  //显示更多列表加载失败视图
                swipeRefresh.setRefreshing(false);  //取消顶部刷新动画
            }
        }
    }

    @Override
    protected CollectionContract.CollectionPresenter createPresenter() {
        // The presenter is an inner class of CollectionContract, so it is made through a new
        // contract instance, with this fragment as both arguments.
        return new CollectionContract().new CollectionPresenter(this, this);
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // First load on becoming visible asks for the current nextPage and runs only when the
        // adapter exists and nothing has loaded yet.
        if (adapter != null && !loaded) {
            presenter.loadMyCollectedPosts(nextPage);
        }
    }

    @Override
    public void onApiFailure(String methodName, String requestAction) {
        if (requestAction.equals("/subscribe/user/thread")) {  //关注用户的文章
            if (adapter.getItemCount() == 0) {//列表为空
                showNoData(); //显示无数据
            } else {  //列表不为空
                // With rows already shown, a failure just stops load-more instead of replacing the
                // list.
                adapter.setEnableLoadMore(false);
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onReceive(Object result, String requestPath) {
        if (requestPath.equals("/subscribe/favorite/cancelthread")) {  //取消收藏
            // Drops the row stored in position by the dialog callback before the cancel request
            // was sent.
            adapter.remove(position);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) {
                showNoData();
            }
        } else {
            loaded = true;
            // Every path except the cancel is treated as a list page; another result type makes
            // this cast throw.
            MyCollectedPostBean data = (MyCollectedPostBean) result;
            if (isRefresh) {
                // An empty refresh shows no data but leaves the adapter's earlier rows in place.
                if (data.list.size() > 0) {
                    showContent(true);
                    adapter.getData().clear(); //清空所有数据
                    adapter.setNewData(data.list);
                    adapter.setEnableLoadMore(true);
                } else {
                    showNoData();
                }
                swipeRefresh.setRefreshing(false);
            } else {//当当前页面是加载更多的时候,说明需要拼接数据
                adapter.addData(data.list);
                adapter.loadMoreComplete();
            }
            // onLoadMoreRequested reads this: above 0 requests that page, 0 calls
            // loadMoreEnd(false).
            nextPage = data.nextpage;
            // Checked on every list reply; the host must be a MyCollectedActivity, or this cast
            // throws.
            if ("1".equals(data.havebag)) ((MyCollectedActivity) getActivity()).exitPage();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Cleared before the request so the page it returns is appended.
        isRefresh = false;
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            presenter.loadMyCollectedPosts(nextPage);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        adapter = new MyCollectedPostAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemLongClick(adapter, view, position);
                //取消收藏
                dialog = new MessageDialog(getActivity(), new MessageDialog.DraftListener() {
                    @Override
                    public void onClearDraft() {
                        // Recorded before the request so onReceive can remove the same row once
                        // the cancel succeeds.
                        MyCollectedPostFragment.this.position = position;
                        presenter.cancelFavoriteThread(MyCollectedPostFragment.this.adapter.getData().get(position).getTid());
                    }
                });
                // Nothing is sent here; the cancel request goes out only from onClearDraft.
                dialog.setTitleAndContent("确定要取消收藏吗？", "");
                dialog.show();
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Load-more is re-enabled only by a refresh reply that has rows.
        adapter.setEnableLoadMore(false);
        presenter.loadMyCollectedPosts(1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isVisibleToUser && !loaded) {
            // Matches onVisible for the case where the view is created while already visible.
            presenter.loadMyCollectedPosts(nextPage);
        }
    }
}
