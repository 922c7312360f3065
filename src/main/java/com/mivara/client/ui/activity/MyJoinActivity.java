/*
 * Shows the user's joined activities as a paged list backed by the presenter's loadMyWelfares.
 * currentPage and refreshEnabled, inherited from BaseListActivity, carry the paging state. A
 * refresh sets refreshEnabled true so its reply replaces the adapter's data, and load more sets it
 * false so its reply appends. Each reply stores its nextpage in currentPage.
 */
package com.mivara.client.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.WelfareBean;
import com.mivara.client.welfare.WelfareContract;
import com.mivara.client.ui.adapter.MyJoinActivityAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyJoinActivity extends BaseListActivity<WelfareContract.WelfarePresenter> implements WelfareContract.WelfareView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private MyJoinActivityAdapter joinAdapter;

    /**
     * Unlike the fans list, loadMoreFail and stopping the spinner run whether or not rows exist.
     */
    @Override
    public void onApiError(ApiException e, String what) {
        super.onApiError(e, what);
        // With no rows the error view covers the screen; an error with rows keeps them on screen.
        if (joinAdapter.getItemCount() == 0){
            showError();
        }
        joinAdapter.loadMoreFail();
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected WelfareContract.WelfarePresenter createPresenter() {
        return new WelfareContract().new WelfarePresenter(this, this);
    }

    @Override
    public void onApiFailure(String message, String url) {
        super.onApiFailure(message, url);
        // A failure reply with no rows is shown as an empty list rather than as an error.
        if (joinAdapter.getItemCount() == 0){
            showEmpty();
        }
        joinAdapter.loadMoreFail();
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void initView() {
        setBackIcon(R.drawable.new_return);
        showHeaderText("我参与的活动", true);
        binding.toolbarBinding.getRoot().setBackgroundColor(getResources().getColor(R.color.f5f7f8));
        joinAdapter = new MyJoinActivityAdapter(null);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(joinAdapter);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this,R.color.f5f7f8));
        joinAdapter.setOnLoadMoreListener(this, recyclerView);
        // The first load asks for page 1 directly.
        presenter.loadMyWelfares(1);
    }


    @Override
    public void onReceive(Object parsedObj, String what) {
        super.onReceive(parsedObj, what);
        WelfareBean welfareBean = (WelfareBean) parsedObj;
        // Stored before the branch, so the next load more uses it; a nextpage of 0 ends paging.
        currentPage = welfareBean.nextpage;
        List<WelfareBean.ListBean> list = welfareBean.list;

        if (refreshEnabled){
            refreshLayout.setRefreshing(false);
            joinAdapter.setEnableLoadMore(true);
            //TODO 假数据
            list = new ArrayList<>();
            for (int i = 0; i < 16; i++) {
                list.add(new WelfareBean.ListBean());
            }
            joinAdapter.setNewData(list);
        }else {
            // Appended rows come straight from the reply, and loadMoreComplete lets the footer
            // trigger again.
            joinAdapter.addData(list);
            joinAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Cleared here so that the reply to this request takes the append branch in onReceive.
        refreshEnabled = false;
        refreshLayout.setEnabled(false);
        // For example, currentPage 2 requests page 2, while 0 ends paging in the footer.
        if (currentPage > 0) {
            //请求网络加载下一页数据
            presenter.loadMyWelfares(currentPage);

        } else if (currentPage == 0) {
            joinAdapter.loadMoreEnd(false);
        }
        refreshLayout.setEnabled(true);
    }

    @Override
    public void onRefresh() {
        // Set before the request so its reply replaces the rows; load more stays off until that
        // reply turns it back on.
        refreshEnabled = true;
        joinAdapter.setEnableLoadMore(false);
        presenter.loadMyWelfares(1);
    }
}
