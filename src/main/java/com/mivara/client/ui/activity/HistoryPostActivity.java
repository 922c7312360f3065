/*
 * Lists the user's browsing history in pages; the user can pull to reload from page 1, scroll to
 * load the next page, or clear everything after a confirm dialog. Responses come back to onReceive
 * keyed by request path. Each history page is first tagged with a view type by markItemTypes, then
 * either replaces the list or is appended, depending on the inherited refreshEnabled flag, which
 * onRefresh sets and onLoadMoreRequested clears. The page number for the next load-more comes from
 * each response and is kept in currentPage.
 */
package com.mivara.client.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.HistoryListBean;
import com.mivara.client.presenter.HistoryPostActions;
import com.mivara.client.presenter.HistoryPostActions.HistoryPostPresenter;
import com.mivara.client.presenter.HistoryPostActions.HistoryPostView;
import com.mivara.client.ui.adapter.HistoryAdapter;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.dialog.MessageDialog;

import java.util.List;

public class HistoryPostActivity extends BaseListActivity<HistoryPostPresenter> implements HistoryPostView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private HistoryAdapter historyAdapter;


    /**
     * 查找并且标记需要显示的视图类型
     *
     * @param list
     */
    private List<HistoryListBean> markItemTypes(List<HistoryListBean> list) {
        // Sets mItemType on each entry in place and returns the same list. deyihao "1" gives 2
        // whatever the images are; otherwise no images gives 0, more than two gives 1, and one or
        // two gives 3. For example, three images give 1 and two give 3.
        for (HistoryListBean dataBean : list) {
            List<String> mImageList = dataBean.images;
            if ("1".equals(dataBean.deyihao)) {
                dataBean.mItemType = 2;
            } else {
                if (CollectionUtils.isListEmpty(mImageList)) {
                    dataBean.mItemType = 0;
                } else {
                    int imageSize = mImageList.size();
                    if (imageSize > 2) {
                        dataBean.mItemType = 1;
                    } else {
                        dataBean.mItemType = 3;
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void onApiError(ApiException e, String url) {
        super.onApiError(e, url);
        // With nothing shown yet, the whole screen switches to the error state; otherwise the rows
        // stay and only the load-more footer and spinner are reset.
        if (historyAdapter.getItemCount() == 0) {
            showError();
        } else {
            historyAdapter.loadMoreFail();
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected HistoryPostPresenter createPresenter() {
        return new HistoryPostActions().new HistoryPostPresenter(this, this);
    }


    @Override
    public void onReceive(Object o, String url) {
        super.onReceive(o, url);
        if (url.equals("/user/newinfo/getviewhistory")) {
            HistoryListBean historyListBean = (HistoryListBean) o; //获取到的未曾经处理的原始对象,客户端需要进行业务整理,这个对象是会被提交给适配器
            List<HistoryListBean> historyListBeanList = markItemTypes(historyListBean.list);
            historyListBean.list = historyListBeanList;
            // true after a pull-to-refresh, so the page replaces the list; false after a
            // load-more, so it is appended.
            if (refreshEnabled) {
                if (historyListBeanList.size() > 0) {
                    showContent();
                    // Clears the old rows before setting the new page so no earlier entries
                    // remain.
                    historyAdapter.getData().clear();
                    historyAdapter.setNewData(historyListBean.list);
                    // Turns load-more back on after onRefresh disabled it.
                    historyAdapter.setEnableLoadMore(true);
                } else {
                    showEmpty();
                }
                refreshLayout.setRefreshing(false);
            } else {
                historyAdapter.addData(historyListBeanList);
                historyAdapter.loadMoreComplete();
            }
            // Stored for the next onLoadMoreRequested, where 0 means there is no further page.
            currentPage = historyListBean.nextpage;
        } else if (url.equals("/user/newinfo/delviewhistory")) {
            // The delete response clears the rows locally and shows the empty state without
            // reloading.
            historyAdapter.getData().clear();
            historyAdapter.notifyDataSetChanged();
            showEmpty();
        }
    }


    /**
     * 上拉加载更多的时候
     */
    @Override
    public void onLoadMoreRequested() {
        // Marks the next history response as an append, not a replace.
        refreshEnabled = false;
        // A positive page is requested; 0 ends load-more and hides the footer.
        if (currentPage > 0) {
            presenter.loadHistory(currentPage);
        }else if(currentPage==0){
            historyAdapter.loadMoreEnd(false);
        }
        refreshLayout.setEnabled(true);
    }

    @Override
    protected void initView() {

        showHeaderText("浏览历史", true);
        setNavigationIconRes(R.drawable.new_return);
        showLeftButton();
        binding.toolbarBinding.rightText.setText("清空");
        binding.toolbarBinding.rightText.setOnClickListener(this);
        historyAdapter = new HistoryAdapter(this, null);
        recyclerView.setAdapter(historyAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // First load starts at page 1.
        presenter.loadHistory(1);
        refreshLayout.setOnRefreshListener(this);
        // Binds load-more to this list, so scrolling to the end calls onLoadMoreRequested.
        historyAdapter.setOnLoadMoreListener(this, recyclerView);

        //列表子项的点击事件
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Registered only on the toolbar's clear text, so every click opens the confirm dialog;
        // confirming sends the delete request, whose response clears the list in onReceive.
        MessageDialog dialog = new MessageDialog(this, new MessageDialog.DraftListener() {
            @Override
            public void onClearDraft() {
                presenter.actionActivity("", "/user/newinfo/delviewhistory",HistoryPostActivity.this);
            }
        });
        dialog.setTitleAndContent("确定要清空所有的浏览记录吗？", "");
        dialog.show();
    }

    @Override
    public void onRefresh() {
        refreshEnabled = true;
        // Disables load-more during the reload so a load-more response cannot append to the list
        // being replaced; onReceive re-enables it when the page has rows.
        historyAdapter.setEnableLoadMore(false);
        presenter.loadHistory(1);
    }


}
