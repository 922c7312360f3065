/*
 * Lists every review for the item id passed in the intent, optionally narrowed by the type extra,
 * with swipe refresh and paged loading. The currentPage inherited from BaseListActivity is
 * overwritten by each response's nextpage. Load-more requests that page, and a value of 0 ends
 * paging. Refresh always asks for page 1 and replaces the list.
 */
package com.mivara.client.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.presenter.CommentPresenter;
import com.mivara.client.ui.adapter.AllReviewsAdapter;
import com.mivara.client.ui.widget.MyDecoration;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ToastUtils;

import java.util.List;

public class AllReviewsActivity extends BaseListActivity<CommentPresenter.CommentPresenterImpl>
        implements CommentPresenter.CommentView,SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    private String goodsId;
    private AllReviewsAdapter adapter;

    private  int reviewType = 0;


    /**
     * Stops the spinner, fails a pending load-more when not refreshing, shows the error view if
     * nothing is listed, and toasts the message.
     */
    @Override
    public void onApiError(ApiException e, String method) {
        refreshLayout.setRefreshing(false);
        if (!refreshEnabled) {
            adapter.loadMoreFail();
        }
        if (adapter.getItemCount() == 0) {
            showErrorView();
        }
        ToastUtils.show(e.getStrMsg());
    }

    @Override
    protected CommentPresenter.CommentPresenterImpl createPresenter() {
        return new CommentPresenter().new CommentPresenterImpl(this, this);
    }

    /**
     * The first argument, code, is what gets toasted here.
     */
    @Override
    public void onApiFailure(String code, String message) {
        refreshLayout.setRefreshing(false);
        if (adapter.getItemCount() == 0) {
            showEmptyView();
        }
        ToastUtils.show(code);
    }

    @Override
    public void onReceive(Object object, String method) {
        ItalianAmoyModel.Comment comment = (ItalianAmoyModel.Comment) object;
        List<ItalianAmoyModel.Comment> mList = comment.list;
        // A refresh response re-enables load-more and replaces the data, or shows the empty view
        // when it has no items; otherwise the items are appended.
        if (refreshEnabled) {
            refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
            if (mList.size() > 0) {
                adapter.setNewData(mList);
            } else {
                showEmptyView();
            }
        } else {
            adapter.addData(mList);
            adapter.loadMoreComplete();
        }
        // nextpage must be numeric, or parseInt throws. For example, "2" makes the next load-more
        // fetch page 2, and "0" stops paging.
        currentPage = Integer.parseInt(comment.nextpage);
    }



    @Override
    protected void initView() {
        showHeaderText("全部点评", true);
        setListNavigationIconRes(R.drawable.new_return);
        goodsId = getIntent().getStringExtra("id");
        reviewType = getIntent().getIntExtra("type",0);
        adapter = new AllReviewsAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyDecoration divider = new MyDecoration(LinearLayoutManager.VERTICAL);
        divider.setDividerSize(DensityUtils.dp2px(this, 0.5f));
        divider.setDividerColor(ContextCompat.getColor(this, R.color.eeeeee));
        recyclerView.addItemDecoration(divider);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The first request uses whatever value currentPage starts with in the base class.
        presenter.loadComments(goodsId, reviewType,currentPage);

    }



    @Override
    public void onLoadMoreRequested() {
        // Marks the response as an append. The swipe refresh is off only while the request is
        // issued; a negative currentPage does nothing.
        refreshEnabled = false;
        refreshLayout.setEnabled(false);
        if (currentPage > 0) {
            presenter.loadComments(goodsId, reviewType,currentPage);
        } else if (currentPage == 0) {
            adapter.loadMoreEnd(false);
        }
        refreshLayout.setEnabled(true);
    }

    @Override
    public void onRefresh() {
        refreshEnabled = true;
        adapter.setEnableLoadMore(false);
        presenter.loadComments(goodsId, reviewType,1);
    }
}
