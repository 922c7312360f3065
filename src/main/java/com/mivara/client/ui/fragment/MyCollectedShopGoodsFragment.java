/*
 * Lists the user's collected shop goods with pull-to-refresh, load-more and long-press removal,
 * all through a CollectionPresenter. onReceive separates the goods-collect reply, which removes
 * the stored row, from list pages, which replace or extend the rows depending on isRefresh. List
 * errors are handled in onApiError and onApiFailure, only for the list path they check. Removal
 * goes through collectGoods with the item's goods_id, and the row to drop is kept in position
 * until the reply arrives.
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
import com.mivara.client.model.MyCollectedShopGoodsBean;
import com.mivara.client.ui.adapter.MyCollectedShopGoodsAdapter;

public class MyCollectedShopGoodsFragment extends BaseListFragment<CollectionContract.CollectionPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CollectionContract.CollectionView {

    private MyCollectedShopGoodsAdapter adapter;
    private MessageDialog dialog;
    /**
     * Row whose removal was confirmed last; an earlier confirmation still waiting for its reply is
     * overwritten.
     */
    private int position;

    @Override
    public void onApiError(ApiException e, String url) {
        // Only the list path is handled; a failed collectGoods request shows nothing here.
        if (url.equals("/subscribe/user/thread")) { //获取关注用户吧列表
            if (adapter.getItemCount() == 0) { //列表为空
                showNetError(); //显示url error
            } else {  //列表不为空
                adapter.loadMoreFail();  //显示更多列表加载失败视图
                swipeRefresh.setRefreshing(false);  //取消顶部刷新动画
            }
        }
    }

    @Override
    protected CollectionContract.CollectionPresenter createPresenter() {
        // Made through a new CollectionContract because the presenter is its inner class; this
        // fragment serves as both arguments.
        return new CollectionContract().new CollectionPresenter(this, this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Requests the current nextPage as the first page, only once the adapter exists and before
        // any page has loaded.
        if (adapter != null && !loaded) {
            presenter.loadCollectedShopGoods(nextPage);
        }
    }

    @Override
    public void onApiFailure(String action, String url) {
        if (url.equals("/subscribe/user/thread")) {  //关注用户的文章
            if (adapter.getItemCount() == 0) {//列表为空
                showNoData(); //显示无数据
            } else {  //列表不为空
                // Failure with rows shown only turns load-more off, keeping the shown rows.
                adapter.setEnableLoadMore(false);
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onReceive(Object data, String url) {
        if (url.equals("/yitao/goods/collect")) {  //取消收藏
            // The goods-collect reply removes the row saved in position by the dialog callback.
            adapter.remove(position);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) {
                showNoData();
            }
        } else {
            loaded = true;
            // Any other path is read as a list page; a different result type makes this cast
            // throw.
            MyCollectedShopGoodsBean myCollectedShopGoodsBean = (MyCollectedShopGoodsBean) data;
            if (isRefresh) {
                // An empty refresh shows the no-data view while the old rows stay in the adapter.
                if (myCollectedShopGoodsBean.list.size() > 0) {
                    showContent(true);
                    adapter.getData().clear(); //清空所有数据
                    adapter.setNewData(myCollectedShopGoodsBean.list);
                    adapter.setEnableLoadMore(true);
                } else {
                    showNoData();
                }
                swipeRefresh.setRefreshing(false);
            } else { //当当前页面是加载更多的时候,说明需要拼接数据
                adapter.addData(myCollectedShopGoodsBean.list);
                adapter.loadMoreComplete();
            }
            // onLoadMoreRequested reads this: above 0 requests that page, 0 calls
            // loadMoreEnd(false).
            nextPage = myCollectedShopGoodsBean.nextpage;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Set first so the reply to this request is appended.
        isRefresh = false;
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            presenter.loadCollectedShopGoods(nextPage);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        adapter = new MyCollectedShopGoodsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(MyCollectedShopGoodsFragment.this, recyclerView);
        swipeRefresh.setOnRefreshListener(MyCollectedShopGoodsFragment.this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                dialog = new MessageDialog(getActivity(), new MessageDialog.DraftListener() {
                    @Override
                    public void onClearDraft() { //取消收藏
                        // Saved before sending so onReceive removes the same row; position is the
                        // long-pressed one captured from onItemLongClick.
                        MyCollectedShopGoodsFragment.this.position = position;
                        presenter.collectGoods(MyCollectedShopGoodsFragment.this.adapter.getData().get(position).goods_id);
                    }
                });
                // The request is sent only from onClearDraft, not when the dialog opens.
                dialog.setTitleAndContent("确定要取消收藏吗？", "");
                dialog.show();
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Load-more stays off until a refresh reply with rows turns it back on.
        adapter.setEnableLoadMore(false);
        presenter.loadCollectedShopGoods(1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isVisibleToUser && !loaded) {
            // Same first load as onVisible, for a view that is already visible when created.
            presenter.loadCollectedShopGoods(nextPage);
        }
    }
}
