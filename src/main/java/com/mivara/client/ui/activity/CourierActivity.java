/*
 * Courier picker: loads the express list once from ApiManager and shows each name in a refreshable
 * list. A tap returns the chosen TitleModel to the caller under "titleData" with RESULT_OK.
 * Pull-to-refresh reloads the full list; no paging is done.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import io.reactivex.schedulers.Schedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.TitleModel;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.utils.ToastUtils;

import java.util.List;

public class CourierActivity extends BaseListActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private TitleAdapter adapter;

    @Override
    protected void initView() {
        showHeaderText("选择快递", true);
        setNavigationIconRes(R.drawable.new_return);
        // Starts empty. Rows appear once getExpressInfo responds.
        adapter = new TitleAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row's model is read from the adapter's current data by position, so it
                // matches what is shown.
                TitleModel model = (TitleModel) baseQuickAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("titleData", model);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        loadTitles();
    }

    /**
     * The request runs on the io scheduler, and its callbacks run on the main thread so they can
     * touch the views. Each success replaces the whole list with result.getData().list.
     */
    public void loadTitles() {
        ApiManager.getInstance().getExpressInfo().subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<TitleModel>>() {
                    @Override
                    public void onSuccess(HttpResult<TitleModel> result) {
                        refreshLayout.setRefreshing(false);
                        adapter.setNewData(result.getData().list);
                    }

                    @Override
                    public void onFailure(String strMsg, int type) {
                        // This failure path only shows the message.
                        ToastUtils.show(strMsg);
                    }

                    @Override
                    public void onErrorResult(ApiException exception) {
                        // Errors stop the refresh spinner and keep the rows already shown.
                        refreshLayout.setRefreshing(false);
                        ToastUtils.show(exception.getStrMsg());
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Only clears refreshEnabled; no further page is requested.
        refreshEnabled = false;
    }

    @Override
    public void onRefresh() {
        refreshEnabled = true;
        loadTitles();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the list is fetched straight from ApiManager in loadTitles.
        return null;
    }

    private class TitleAdapter extends BaseQuickAdapter<TitleModel, BaseViewHolder> {
        public TitleAdapter(List<TitleModel> data) {
            // Each row uses item_search_relativity and shows only the courier name.
            super(R.layout.item_search_relativity, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TitleModel item) {
            helper.setText(R.id.name, item.name);
        }
    }
}
