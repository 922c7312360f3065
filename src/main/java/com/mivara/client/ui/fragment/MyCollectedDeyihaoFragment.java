/*
 * Lists the user's collected deyihao items with pull-to-refresh, load-more and long-press removal,
 * all through a CollectionPresenter made in createPresenter. Every successful reply arrives in
 * onReceive and every error in onApiError or onApiFailure, told apart by request path. A list page
 * either replaces the rows (after onRefresh) or is appended (after onLoadMoreRequested), and its
 * nextpage decides what the next load-more does. Removal stores the pressed row in position before
 * the cancel request, and the cancel reply removes that row.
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
import com.mivara.client.model.MyCollectedDeyihaoBean;
import com.mivara.client.ui.adapter.MyCollectedDeyihaoAdapter;

public class MyCollectedDeyihaoFragment extends BaseListFragment<CollectionContract.CollectionPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CollectionContract.CollectionView {
    private MyCollectedDeyihaoAdapter adapter;
    /**
     * Row chosen for removal; it holds only the latest confirmed choice, which onReceive removes
     * when the cancel reply comes back.
     */
    private int position;
    private MessageDialog dialog;

    @Override
    public void onApiError(ApiException result, String requestPath) {
        // Only errors on the list path are handled; errors on any other path, such as the cancel
        // request, are ignored.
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
        // CollectionPresenter is an inner class, so a CollectionContract instance is needed to
        // create it; this fragment is passed as both arguments.
        return new CollectionContract().new CollectionPresenter(this, this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Loads the first page when the tab becomes visible, once the adapter exists and nothing
        // has loaded; the page asked for is the current nextPage, not a fixed 1.
        if (adapter != null && !loaded) {
            presenter.loadMyCollectedDeyihao(nextPage);
        }
    }

    @Override
    public void onApiFailure(String methodName, String requestAction) {
        if (requestAction.equals("/subscribe/user/thread")) {  //关注用户的文章
            if (adapter.getItemCount() == 0) {  //列表为空
                showNoData(); //显示无数据
            } else {  //列表不为空
                // With rows present, load-more is switched off rather than shown as failed.
                adapter.setEnableLoadMore(false);
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onReceive(Object result, String requestPath) {
        if (requestPath.equals("/subscribe/favorite/cancelthread")) {  //取消收藏
            // Removes the row saved by the long-press dialog, so position must be set before the
            // cancel request goes out.
            adapter.remove(position);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) {
                showNoData();
            }
        } else {
            loaded = true;
            // Any path other than the cancel is taken as a list page; a result of another type
            // makes this cast throw.
            MyCollectedDeyihaoBean data = (MyCollectedDeyihaoBean) result;
            if (isRefresh) {
                // An empty refresh shows the no-data view without clearing the adapter's old rows.
                if (data.list.size() > 0) {
                    showContent(true);
                    adapter.getData().clear();
                    adapter.setNewData(data.list);
                    adapter.setEnableLoadMore(true);
                } else {
                    showNoData();
                }
                swipeRefresh.setRefreshing(false);
            } else {
                adapter.addData(data.list);
                adapter.loadMoreComplete();
            }
            // onLoadMoreRequested reads this: above 0 requests that page, 0 calls
            // loadMoreEnd(false).
            nextPage = data.nextpage;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Set before the request so its reply is appended, not used to replace the rows.
        isRefresh = false;
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            presenter.loadMyCollectedDeyihao(nextPage);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        adapter = new MyCollectedDeyihaoAdapter();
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
                        // Stored before the request so onReceive knows which row to drop; the
                        // value is the long-pressed position captured from onItemLongClick.
                        MyCollectedDeyihaoFragment.this.position = position;
                        presenter.cancelFavoriteThread(MyCollectedDeyihaoFragment.this.adapter.getData().get(position).tid);//取消收藏
                    }
                });
                // The dialog only asks; the cancel request is sent from onClearDraft, not here.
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
        // Load-more stays off until a non-empty refresh reply turns it back on.
        adapter.setEnableLoadMore(false);
        presenter.loadMyCollectedDeyihao(1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same first load as onVisible, for a view built while the page is already visible.
        if (isVisibleToUser && !loaded) {
            presenter.loadMyCollectedDeyihao(nextPage);
        }
    }
}
