/*
 * Shows one tab of linked goods, identified by the position and id arguments, with a presenter
 * handed in by the host. Results come back through bindData, which replaces rows while refreshing
 * is true and appends them otherwise. Tapping an item opens GoodsDetailActivity. A child click
 * toggles the item's selection and reports it to DyhPostShopActivity. The tab at position 0 never
 * starts its own first load from onVisible or onViewCreated; it loads only on refresh or
 * load-more. Refresh and load-more send the keyword set by setKeyword.
 */
package com.mivara.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.model.DyhPostShopBean;
import com.mivara.client.presenter.DyhPostShopContract;
import com.mivara.client.ui.activity.DyhPostShopActivity;
import com.mivara.client.ui.activity.GoodsDetailActivity;
import com.mivara.client.ui.adapter.DyhPostShopAdapter;
import com.mivara.client.utils.CollectionUtils;

import java.util.List;

public class DyhPostShopFragment extends BaseListFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private DyhPostShopContract.DyhPostShopPresenter presenter;
    private DyhPostShopAdapter adapter;
    /**
     * id and position come from the arguments in onCreate. Both go with every request, and
     * position 0 turns off the automatic first load.
     */
    private String id;
    private int position;
    /**
     * Stays null until setKeyword is called. Refresh and load-more send it, but the first load
     * from onVisible sends "".
     */
    private String keyword;
    public boolean needRefresh;

    public static DyhPostShopFragment newInstance(int position, String id, DyhPostShopContract.DyhPostShopPresenter presenter) {
        DyhPostShopFragment fragment = new DyhPostShopFragment();
        Bundle args = new Bundle();
        args.putSerializable("id", id);
        args.putInt("position", position);
        fragment.setArguments(args);
        fragment.setPresenter(presenter);
        return fragment;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPresenter(DyhPostShopContract.DyhPostShopPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        if (loaded) return;
        if (position == 0) return;
        presenter.loadLinkGoodsList(id, "", 1, position);
    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            presenter.loadLinkGoodsList(id, keyword, nextPage, position);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        // Refreshing is cleared after the request is issued, so the bind that follows appends. 0
        // ends the list, and negative values do nothing.
        refreshing = false;
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        adapter = new DyhPostShopAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                DyhPostShopActivity dyhPostShopActivity = (DyhPostShopActivity) getActivity();
                DyhPostShopAdapter dyhPostShopAdapter = DyhPostShopFragment.this.adapter;
                DyhPostShopBean.ListBean bean = dyhPostShopAdapter.getItem(position);
                // The activity gets the opposite of the view's current selected state, then the
                // item's flag is flipped to match.
                dyhPostShopActivity.updateSelection(!view.isSelected(), bean);
                bean.isSelected = !bean.isSelected;
                // A non-null payload lets RecyclerView rebind the row in place instead of running
                // a full change.
                dyhPostShopAdapter.notifyItemChanged(position, "a");
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // The tapped item's id is passed to the detail screen as "goodsId".
                intent.putExtra("goodsId", DyhPostShopFragment.this.adapter.getItem(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            position = getArguments().getInt("position", 0);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh() {
        // Setting refreshing makes bindData replace the rows. Load-more stays off until a
        // non-empty result turns it on.
        this.refreshing = true;
        adapter.setEnableLoadMore(false);
        presenter.loadLinkGoodsList(id, keyword, 1, position);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once the view is prepared, every tab except position 0 requests page 1 with the current
        // keyword, unless it has already been loaded.
        if (isPrepared) {
            if (!loaded && position != 0) {
                presenter.loadLinkGoodsList(id, keyword, 1, position);
            }
        }
    }

    public void bindData(DyhPostShopBean bean) {
        loaded = true;
        List<DyhPostShopBean.ListBean> beanList = bean.list;
        // An empty refresh shows the empty state and leaves load-more off. Otherwise load-more is
        // turned on and the rows are replaced. An append releases the footer and then adds the
        // rows.
        if (refreshing) {
            if (CollectionUtils.isListEmpty(beanList)) {
                showEmptyNoData();
            } else {
                showContent();
                adapter.setEnableLoadMore(true);
                adapter.getData().clear();
                adapter.setNewData(beanList);
            }
        } else {
            adapter.loadMoreComplete();
            adapter.addData(beanList);
        }
        // nextpage is an int; 0 makes the next load-more end the list.
        nextPage = bean.nextpage;
    }

    /**
     * Only raises the needRefresh flag; it sends no request itself.
     */
    public void requestRefresh() {
        needRefresh = true;
    }
}
