/*
 * Lists the user's 得意币 records in the pull-to-refresh, load-more RecyclerView from
 * BaseListActivity, and requests pages through the welfare presenter. Page 1 loads in initView and
 * on refresh; a load-more requests currentPage, which each response sets from its nextpage field.
 * refreshEnabled records whether the pending request came from a refresh or a load-more, and
 * onReceive ends the spinner or the footer accordingly. Both error callbacks reset the footer and
 * the spinner.
 */
package com.mivara.client.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.DeYiBiBean;
import com.mivara.client.model.WelfareBean;
import com.mivara.client.welfare.WelfareContract;
import com.mivara.client.ui.adapter.MyDeYiBiAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyDeYiBiActivity extends BaseListActivity<WelfareContract.WelfarePresenter> implements WelfareContract.WelfareView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private MyDeYiBiAdapter adapter;


    /**
     * 提示错误状态
     */
    @Override
    public void onApiError(ApiException error, String url) {
        super.onApiError(error, url);
        // An error leaves any rows already shown in place and shows the error view only when the
        // list is empty.
        if (adapter.getItemCount() == 0){
            showError();
        }
        adapter.loadMoreFail();
        refreshLayout.setRefreshing(false);
    }


    /**
     * 初始化当前的控制器
     */
    @Override
    protected WelfareContract.WelfarePresenter createPresenter() {
        return new WelfareContract().new WelfarePresenter(this,this);
    }


    @Override
    public void onApiFailure(String message, String url) {
        super.onApiFailure(message, url);
        // A failure message shows the empty view instead of the error view, again only when there
        // are no rows.
        if (adapter.getItemCount() == 0){
            showEmpty();
        }
        adapter.loadMoreFail();
        refreshLayout.setRefreshing(false);
    }



    /**
     * 处理请求返回的数据
     * @param o                 返回的数据
     * @param tag               请求的标识
     */
    @Override
    public void onReceive(Object o, String tag) {
        super.onReceive(o, tag);
        // nextpage controls the next load-more. A positive value is requested next time; 0 ends
        // paging; a negative value makes onLoadMoreRequested do nothing.
        currentPage = ((WelfareBean) o).nextpage;
        // After a refresh, this turns load-more back on, since onRefresh disabled it; after a
        // load-more, it closes the loading footer.
        if (refreshEnabled) {
            refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreComplete();
        }

        // setNewData replaces all rows with this fixed list of nine DeYiBiBean items, so a later
        // page replaces the rows rather than appending to them.
        List<DeYiBiBean> datas = new ArrayList<>();
        datas.add(new DeYiBiBean(2));
        datas.add(new DeYiBiBean(1));
        datas.add(new DeYiBiBean(0));
        datas.add(new DeYiBiBean(0));
        datas.add(new DeYiBiBean(0));
        datas.add(new DeYiBiBean(1));
        datas.add(new DeYiBiBean(0));
        datas.add(new DeYiBiBean(0));
        datas.add(new DeYiBiBean(0));
        adapter.setNewData(datas);
    }


    @Override
    public void onLoadMoreRequested() {
        // Swipe-refresh is off only while this method issues the request, because the load is
        // asynchronous. For example, nextpage 3 requests page 3, and nextpage 0 shows the end
        // footer.
        refreshEnabled = false;
        refreshLayout.setEnabled(false);
        if (currentPage > 0) {
            presenter3.loadMyWelfares(currentPage);
        } else if (currentPage == 0) {
            adapter.loadMoreEnd(false);
        }
        refreshLayout.setEnabled(true);
    }


    /**
     * 初始化当前页面
     */
    @Override
    protected void initView() {
        setNavigationIconRes(R.drawable.new_return);
        showHeaderText("我的得意币",true);
        binding.toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.f5f7f8));
        // Starts with no data; rows come from onReceive.
        adapter = new MyDeYiBiAdapter(null);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this,R.color.f5f7f8));
        adapter.setOnLoadMoreListener(MyDeYiBiActivity.this, recyclerView);
        presenter3.loadMyWelfares(1);
    }


    @Override
    public void onRefresh() {
        // Turning load-more off here keeps the footer from requesting a page while page 1 reloads;
        // onReceive turns it back on.
        refreshEnabled = true;
        adapter.setEnableLoadMore(false);
        presenter3.loadMyWelfares(1);
    }


}
