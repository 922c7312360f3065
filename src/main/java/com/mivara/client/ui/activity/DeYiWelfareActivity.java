/*
 * Shows a paged list of welfare items with pull-to-refresh and load-more. Refresh and the first
 * load both request page 1, and each response stores nextpage in currentPage. The inherited
 * refreshEnabled flag decides whether a response replaces the list or appends to it, and a
 * currentPage of 0 ends paging. Tapping the title bar's left text opens MyWelfareActivity once
 * AppUtils.requireLogin passes.
 */
package com.mivara.client.ui.activity;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.welfare.WelfareContract;
import com.mivara.client.model.WelfareBean;
import com.mivara.client.ui.adapter.DeYiWelfareAdapter;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;

public class DeYiWelfareActivity extends BaseListActivity<WelfareContract.WelfarePresenter> implements WelfareContract.WelfareView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private DeYiWelfareAdapter adapter;

    @Override
    protected void initView() {
        // From API 24 the layout extends under a transparent status bar, so the toolbar is made
        // 80dp tall with 20dp top padding to keep its content below the status bar.
        if (Build.VERSION.SDK_INT >= 24) {
            AppUtils.setTransparentStatusBar(this);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            binding.toolbarBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 80));
            binding.toolbarBinding.toolbar.setPadding(0, DensityUtils.dpToPx(this, 20), 0, 0);
            binding.toolbarBinding.toolbar.setLayoutParams(linearParams);
        }
        setBackIconRes(R.drawable.back_white_icon);
        setCustomTitleBar();
        binding.toolbarBinding.leftText.setOnClickListener(this);
        adapter = new DeYiWelfareAdapter(null);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        presenter3.loadWelfareList(1);
    }


    @Override
    public void onRefresh() {
        // Marks the next response as a replacement; load-more is paused so it cannot append while
        // the refresh is in flight.
        refreshEnabled = true;
        adapter.setEnableLoadMore(false);
        presenter3.loadWelfareList(1);
    }

    @Override
    public void onApiError(ApiException exception, String url) {
        super.onApiError(exception, url);
        // Only an empty list switches to the error layout; with items already shown, the user
        // keeps them and the load-more footer shows a failure.
        if (adapter.getItemCount() == 0) {
            showErrorLayout();
        }
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onReceive(Object object, String message) {
        super.onReceive(object, message);
        WelfareBean welfareBean = (WelfareBean) object;
        // nextpage becomes the page for the next load-more; onLoadMoreRequested treats 0 as the
        // end.
        currentPage = welfareBean.nextpage;
        // A refresh replaces the whole list, or shows the empty layout when page 1 has no items;
        // otherwise the page is appended and the footer is reset.
        if (refreshEnabled) {
            refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
            if (CollectionUtils.isListEmpty(welfareBean.list)) {
                showEmptyLayout();
            } else {
                showContentLayout();
                adapter.getData().clear();
                adapter.setNewData(welfareBean.list);
            }
        } else {
            adapter.addData(welfareBean.list);
            adapter.loadMoreComplete();
        }
    }

    /**
     * Same handling as onApiError, but with no items it shows the empty layout instead of the error
     * layout.
     */
    @Override
    public void onApiFailure(String message, String url) {
        super.onApiFailure(message, url);
        if (adapter.getItemCount() == 0) {
            showEmptyLayout();
        }
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.requireLogin(this)) {
            openActivity(MyWelfareActivity.class);
        }
    }

    @Override
    protected WelfareContract.WelfarePresenter createPresenter() {
        return new WelfareContract().new WelfarePresenter(this, this);
    }

    @Override
    public void onLoadMoreRequested() {
        refreshEnabled = false;
        // Pull-to-refresh is disabled around the request and re-enabled right after the call
        // returns. A positive page is loaded, 0 tells the adapter there is no more data, and a
        // negative page does nothing.
        refreshLayout.setEnabled(false);
        if (currentPage > 0) {
            presenter3.loadWelfareList(currentPage);
        } else if (currentPage == 0) {
            adapter.loadMoreEnd(false);
        }
        refreshLayout.setEnabled(true);
    }
}
