/*
 * Shows the reviews for one goods id in a three-column grid, where each item's spanSize sets how
 * many columns it takes. loadData asks the presenter for page "1" of the discussions, and
 * showDiscuss appends what comes back to the adapter's data. onLoadMoreRequested only turns swipe
 * refresh off and requests nothing further.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.model.GoodsDetail;
import com.mivara.client.model.GoodsDiscass;
import com.mivara.client.presenter.goods.GoodsDetailContract;
import com.mivara.client.ui.activity.GoodsDetailActivity;
import com.mivara.client.ui.adapter.GoodsDetailReviewsAdapter;

import java.util.List;

public class GoodsDetailReviewsFragment extends BaseListFragment<GoodsDetailContract.GoodsDetailPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener,GoodsDetailContract.GoodsDetailView {

    private GoodsDetailReviewsAdapter adapter;
    /**
     * Stays "" when the fragment has no arguments, and that value is then passed to loadDiscuss.
     */
    private String goodsId = "";
    private List<GoodsDiscass> reviews ;

    public GoodsDetailReviewsFragment(){

    }

    /**
     * position indexes the adapter's data list, so it must fall within that list.
     */
    private int getSpanSize(GridLayoutManager manager, int position) {
        return adapter.getData().get(position).spanSize;
    }

    public static GoodsDetailReviewsFragment newInstance(String gid){
        GoodsDetailReviewsFragment fragment = new GoodsDetailReviewsFragment();
        Bundle args = new Bundle();
        args.putString("gid",gid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected GoodsDetailContract.GoodsDetailPresenter createPresenter() {
        // The host activity must be a GoodsDetailActivity, or this cast throws.
        return new GoodsDetailContract().new GoodsDetailPresenter(this, (GoodsDetailActivity) getActivity());
    } 
  
    @Override  
    protected void loadData() {  
        super.loadData();
        presenter.loadDiscuss(goodsId,"1");
    }

    @Override
    public void showDiscuss(List<GoodsDiscass> discusses) {
        adapter.addData(discusses);
    }

    @Override
    public void showDetail(HttpResult<GoodsDetail>  data) {

    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.setEnabled(false);
    }

    @Override    
    protected void initView() {
        if(null != getArguments()){
            goodsId = getArguments().getString("gid");
        }
        adapter = new GoodsDetailReviewsAdapter(getContext(),reviews);
        adapter.setOnLoadMoreListener(this,recyclerView);
        GridLayoutManager manager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(manager);
        // Each review item decides how many of the 3 columns it spans
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            return getSpanSize(gridLayoutManager,position);
        });
        recyclerView.setAdapter(adapter);
    }

}
