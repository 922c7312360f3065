/*
 * Lists the user's welfare redemption records page by page, with pull-to-refresh and load-more.
 * presenter.loadMyWelfares(page) answers through onReceive, which either replaces or appends rows
 * depending on the inherited refreshEnabled flag, and keeps nextpage in currentPage for the next
 * request. Tapping a redeemable row opens MyWelfareUseActivity with request code 7. A RESULT_OK
 * return, or a matching WelfarePush arriving over EventBus, writes a fresh hx_time into that row
 * and redraws it. AppConstants.CURRENT_TEXT is "1" while this screen lives and is cleared in
 * onDestroy.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.WelfareBean;
import com.mivara.client.model.WelfarePush;
import com.mivara.client.welfare.WelfareContract;
import com.mivara.client.ui.adapter.MyWelfareAdapter;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.utils.CollectionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWelfareActivity extends BaseListActivity<WelfareContract.WelfarePresenter> implements WelfareContract.WelfareView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MyWelfareAdapter.WelfareActionListener {
    private MyWelfareAdapter adapter;
    /**
     * Row sent for redemption, kept by onStateClick so onActivityResult updates that same row when
     * request 7 returns.
     */
    private int listPosition;

    @Override
    public void onApiError(ApiException exception, String msg) {
        super.onApiError(exception, msg);
        // The error screen appears only when no rows are shown yet; a filled list stays visible
        // and only the load-more footer reports failure.
        if (adapter.getItemCount() == 0) {
            showError();
        }
        adapter.loadMoreFail();
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected WelfareContract.WelfarePresenter createPresenter() {
        return new WelfareContract().new WelfarePresenter(this, this);
    }

    @Override
    public void onApiFailure(String message, String url) {
        super.onApiFailure(message, url);
        // Same handling as onApiError, but an empty list gets the empty state instead of the error
        // state.
        if (adapter.getItemCount() == 0) {
            showEmpty();
        }
        adapter.loadMoreFail();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onReceive(Object data, String tip) {
        super.onReceive(data, tip);
        WelfareBean welfareBean = (WelfareBean) data;
        // onLoadMoreRequested reads this: a positive value is the next page to fetch, and 0 means
        // there are no more pages.
        currentPage = welfareBean.nextpage;
        // onRefresh sets refreshEnabled to true and onLoadMoreRequested sets it to false. The
        // first branch replaces the whole list and turns load-more back on; the second appends a
        // page.
        if (refreshEnabled) {
            refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
            if (CollectionUtils.isListEmpty(welfareBean.list)) {
                showEmpty();
            } else {
                showContent();
                adapter.getData().clear();
                adapter.setNewData(welfareBean.list);
            }
        } else {
            adapter.addData(welfareBean.list);
            // Resets the footer so the next scroll to the bottom can request another page.
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the coming response as an append rather than a replacement.
        refreshEnabled = false;
        refreshLayout.setEnabled(false);
        // For example, after a response with nextpage 3 this requests page 3; with nextpage 0 the
        // footer switches to its end state; a negative value triggers nothing.
        if (currentPage > 0) {
            presenter.loadMyWelfares(currentPage);
        } else if (currentPage == 0) {
            adapter.loadMoreEnd(false);
        }
        refreshLayout.setEnabled(true);

    }

    @Override
    protected void initView() {
        // Shared flag: MyWelfareUseActivity sets it to "2" while open and back to "1" on its
        // destroy, and this screen clears it on its own destroy.
        AppConstants.CURRENT_TEXT = "1";
        setBackIcon(R.drawable.new_return);
        showHeaderText("我的福利兑换记录", true);
        adapter = new MyWelfareAdapter(null);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.f5f7f8));
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Paired with the isRegistered-guarded unregister in onDestroy; onResultEvent receives
        // pushes only between the two.
        EventBus.getDefault().register(this);
        // The first load always asks for page 1; later pages come from currentPage.
        presenter.loadMyWelfares(1);
        adapter.setListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) {
            return;
        }
        //核销后修改列表内容
        switch (requestCode) {
            case 7:
                WelfareBean.ListBean listBean = adapter.getItem(listPosition);
                // Marks the row as redeemed locally instead of reloading. hx_time is whole seconds
                // as a string, set one second before now; for example, 12,345,678 ms gives
                // "12344".
                listBean.hx_time = (System.currentTimeMillis() / 1000 - 1) + "";
                adapter.notifyItemChanged(listPosition);
                break;

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConstants.CURRENT_TEXT = "";
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        refreshEnabled = true;
        // Load-more is off while the page-1 request is pending; the refresh branch of onReceive
        // turns it back on.
        adapter.setEnableLoadMore(false);
        presenter.loadMyWelfares(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(WelfarePush push) {
        // Only pushes with isUse false and code 200 update this list; pushes with isUse true are
        // handled by MyWelfareUseActivity.
        if (!push.isUse && 200 == push.code) {
            if (null != adapter && adapter.getItemCount() > 0 && !TextUtils.isEmpty(push.id)) {
                // Stops at the first row whose weal_id equals push.id; later rows with the same id
                // stay unchanged.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    WelfareBean.ListBean bean = adapter.getItem(i);
                    if (push.id.equals(bean.weal_id)) {
                        adapter.getItem(i).hx_time = (System.currentTimeMillis() / 1000 - 1) + "";
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onStateClick(int position, WelfareBean.ListBean bean) {
        // Type 1 with a non-empty hx_url opens the QR screen for a result, and type 1 without a
        // URL does nothing. Any other type opens the detail page.
        if (bean.mType == 1) {//核销
            if (!TextUtils.isEmpty(bean.hx_url)) {
                listPosition = position;
                startActivityForResult(MyWelfareUseActivity.newIntent(this, bean.weal_id, bean.name, bean.hx_url), 7);
            }
        } else {
            startActivity(WelfareDetailActivity.createIntent(this, bean.weal_id));
        }
    }
}
