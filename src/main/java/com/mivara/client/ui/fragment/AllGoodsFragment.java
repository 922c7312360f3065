/*
 * A list fragment that acts as the view for a goods presenter and is declared as a swipe-refresh
 * listener and a load-more listener for its list.
 */
package com.mivara.client.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.presenter.GoodsPresenter;
import com.mivara.client.ui.activity.AllGoodsActivity;
import com.mivara.client.ui.adapter.AllGoodsAdapter;

public class AllGoodsFragment extends BaseListFragment<GoodsPresenter.GoodsPresenterImpl> implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        GoodsPresenter.GoodsView{

    private AllGoodsAdapter adapter;

    public static AllGoodsFragment newInstance(AllGoodsActivity activity) {
        return new AllGoodsFragment();
    }
    @Override
    protected GoodsPresenter.GoodsPresenterImpl createPresenter() {
        // Creates the presenter as an inner-class instance of a new GoodsPresenter, passing this
        // fragment as the view and null as the second argument.
        return new GoodsPresenter().new GoodsPresenterImpl(this, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

    }
}
