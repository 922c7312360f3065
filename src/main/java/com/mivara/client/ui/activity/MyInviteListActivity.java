/*
 * Shows the user's invitations as a paged list, with totals bound from each reply. pageNum and
 * firstPage decide which page is requested and whether a reply replaces or appends rows. initView
 * and onRefresh ask for page 1 with firstPage true, and load more asks for the page number the
 * last reply gave. An error while no rows exist shows the error layout and zero totals.
 */
package com.mivara.client.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.MyInviteListBinding;
import com.mivara.client.model.MyInviteListBean;
import com.mivara.client.i.account.invite.InviteListContract;
import com.mivara.client.ui.adapter.MyInviteAdapter;

public class MyInviteListActivity extends BaseActivity<MyInviteListBinding, InviteListContract.InviteListPresenter> implements InviteListContract.InviteListView,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Next page to fetch; replaced by each reply's nextpage, where 0 means there are no more
     * pages.
     */
    private int pageNum = 1;
    private boolean firstPage = true;
    private MyInviteAdapter inviteAdapter;

    @Override
    public void onApiError(ApiException e, String what) {
        super.onApiError(e, what);
        // Only when no rows exist: shows the error layout in place of the empty container and
        // binds a bean with total and totalcoin "0", so the header shows zeros.
        if (inviteAdapter.getData().size() == 0) {
            contentBinding.titleBar.includeLayoutTwo.errorLayout.setVisibility(View.VISIBLE);
            contentBinding.titleBar.includeLayoutOne.container.setVisibility(View.GONE);
            MyInviteListBean bean = new MyInviteListBean();
            bean.total = "0";
            bean.totalcoin = "0";
            contentBinding.setInviteList(bean);
        }
        // Both run on every error, so neither the pull spinner nor the load-more footer stays
        // busy.
        contentBinding.titleBar.swipeRefreshLayout.setRefreshing(false);
        inviteAdapter.loadMoreComplete();
    }

    @Override
    public void onApiFailure(String message, String url) {
        super.onApiFailure(message, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invite_list;
    }

    @Override
    protected void initView() {
        setHeaderText("我的邀请", false);
        setNavigationIconRes(R.drawable.new_return);
        inviteAdapter = new MyInviteAdapter();
        contentBinding.titleBar.recyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        contentBinding.titleBar.recyclerView.setAdapter(inviteAdapter);
        inviteAdapter.setOnLoadMoreListener(this, contentBinding.titleBar.recyclerView);
        contentBinding.titleBar.swipeRefreshLayout.setOnRefreshListener(this);

        presenter.loadInviteList(pageNum);
    }

    @Override
    protected InviteListContract.InviteListPresenter createPresenter() {
        return new InviteListContract().new InviteListPresenter(this, this);
    }

    @Override
    public void onReceive(Object parsedObj, String what) {
        super.onReceive(parsedObj, what);
        MyInviteListBean bean = (MyInviteListBean) parsedObj;

        // Bound on every page, so the totals always come from the latest reply.
        contentBinding.setInviteList(bean);
        if (firstPage) {
            // An empty first page shows the empty container. A non-empty one clears the existing
            // rows before setNewData and turns load more back on, which onRefresh had turned off.
            if (bean.list.size() > 0) {
                contentBinding.titleBar.recyclerView.setVisibility(View.VISIBLE);
                contentBinding.titleBar.includeLayoutOne.container.setVisibility(View.GONE);
                contentBinding.titleBar.includeLayoutTwo.errorLayout.setVisibility(View.GONE);
                inviteAdapter.getData().clear();
                inviteAdapter.setNewData(bean.list);
                inviteAdapter.setEnableLoadMore(true);
            } else {
                contentBinding.titleBar.includeLayoutOne.container.setVisibility(View.VISIBLE);
                contentBinding.titleBar.includeLayoutTwo.errorLayout.setVisibility(View.GONE);
            }
            contentBinding.titleBar.swipeRefreshLayout.setRefreshing(false);
        } else {
            // Later pages append their rows and free the footer for the next load.
            inviteAdapter.addData(bean.list);
            inviteAdapter.loadMoreComplete();
        }
        // Set after the branch, so the next onLoadMoreRequested asks for this page; for example,
        // nextpage 3 makes it request page 3, while 0 ends paging.
        pageNum = bean.nextpage;
    }

    @Override
    public void onLoadMoreRequested() {
        contentBinding.titleBar.swipeRefreshLayout.setEnabled(false);
        // Makes the coming reply append instead of replace.
        firstPage = false;
        if (pageNum > 0) {
            presenter.loadInviteList(pageNum);
        } else if (pageNum == 0) {
            inviteAdapter.loadMoreEnd(false);
        }
        contentBinding.titleBar.swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        firstPage = true;
        // Load more stays off until the first page arrives, so no later page is fetched during the
        // reload.
        inviteAdapter.setEnableLoadMore(false);
        presenter.loadInviteList(pageNum);
    }

}
