/*
 * Lists the extra images of a goods item vertically. initView builds the adapter and reads the
 * list from the arguments, and loadData later hands that list to the adapter. loadData therefore
 * needs initView to have run first.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.mivara.client.base.BaseListFragment;
import com.mivara.client.model.Moreimgs;
import com.mivara.client.presenter.goods.GoodsDetailContract;
import com.mivara.client.ui.adapter.GoodsDetailImagAdapter;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailImagFragment extends BaseListFragment<GoodsDetailContract.GoodsDetailPresenter> {

    private List<Moreimgs> imageList;
    private GoodsDetailImagAdapter adapter;

    @Override
    protected GoodsDetailContract.GoodsDetailPresenter createPresenter() {
        return null;
    }

    public GoodsDetailImagFragment(){

    }

    public static GoodsDetailImagFragment newInstance(List<Moreimgs> data){
        GoodsDetailImagFragment fragment = new GoodsDetailImagFragment();
        Bundle args = new Bundle();
        // The cast requires a list class that implements Serializable, such as ArrayList; any
        // other list fails here with ClassCastException.
        args.putSerializable("goodsImageDetail",(Serializable) data);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override  
    protected void loadData() {
        adapter.setNewData(imageList);
    }  
  
    @Override    
    protected void initView() { 
        imageList = (List<Moreimgs>)getArguments().getSerializable("goodsImageDetail");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity())); 
        adapter = new GoodsDetailImagAdapter(getActivity());
        recyclerView.setAdapter(adapter);       
    }
}
