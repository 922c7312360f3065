/*
 * Lists yitao items in one of two modes, picked by the "cid" argument. With categoryId "-1" it
 * runs a keyword search; with any other value it pages through that category via loadMoreNews.
 * onRefresh and onLoadMoreRequested pick the presenter call by the same test. Every reply lands in
 * onReceive, which replaces the list when refreshing is set and appends otherwise, then stores the
 * server's next page. search lets the host change the keywords and reload from page 1.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.presenter.SearchNewsPresenter;
import com.mivara.client.ui.activity.SearchResultActivity;
import com.mivara.client.ui.activity.YitaoMoveListActivity;
import com.mivara.client.ui.adapter.SearchYitaoAdapter;

/**
 * 搜索意淘列表
 */
public class SearchYitaoFragment extends BaseListFragment<SearchNewsPresenter.SearchNewsPresenterImpl>
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        SearchNewsPresenter.SearchNewsView {
    private SearchYitaoAdapter adapter;
    private String keywords;
    /**
     * The "cid" argument: "-1" selects keyword search mode, and any other value is a category id
     * passed to loadMoreNews.
     */
    private String categoryId;


    /**
     * Both values go into the argument bundle that onCreate reads back.
     */
    public static SearchYitaoFragment newInstance(String keywords, String categoryId) {
        SearchYitaoFragment fragment = new SearchYitaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        bundle.putString("cid", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Only search mode loads here, because category mode loads from onViewCreated instead. The
        // host must be a SearchResultActivity, which is told to select page 2.
        if (adapter != null && !loaded && "-1".equals(categoryId)) {
            ((SearchResultActivity) getActivity()).onPageSelected(2);
            presenter.searchYitao(keywords, 1);
        }
    }

    @Override
    public void onApiError(ApiException e, String whichApi) {
        // No check on whichApi here, so a failed request of any kind takes this path.
        if (adapter.getItemCount() == 0) {
            showError();
        } else {
            adapter.loadMoreFail();
            swipeRefresh.setRefreshing(false);
        }
    }


    @Override
    public void onApiFailure(String msg, String whichApi) {
        if (adapter.getItemCount() == 0) {
            showEmptyNoData();
        } else {
            adapter.setEnableLoadMore(false);
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onReceive(Object response, String whichApi) {
        // Replies are not told apart by path, so the response is always cast to ItalianAmoyModel.
        loaded = true;
        ItalianAmoyModel italianAmoyModel = (ItalianAmoyModel) response;
        if (refreshing) {
            if (italianAmoyModel.list.size() > 0) {
                showContent(true);
                adapter.getData().clear();
                adapter.setNewData(italianAmoyModel.list);
                adapter.setEnableLoadMore(true);
            } else {
                showEmptyNoData();
            }
            swipeRefresh.setRefreshing(false);
            // For a category refresh the host must be a YitaoMoveListActivity, which is handed the
            // category name cname.
            if (whichApi.equals("/yitao/news/more")) {
                ((YitaoMoveListActivity) getActivity()).loadList(italianAmoyModel.cname);
            }
        } else {
            adapter.addData(italianAmoyModel.list);
            adapter.loadMoreComplete();
        }
        // Reset here, so a later reply that arrives without a new onRefresh is appended.
        refreshing = false;
        // nextpage arrives as text, and a value that is not a whole number makes Integer.parseInt
        // throw NumberFormatException. A value of 0 stops load-more, and a positive value is the
        // next page to ask for.
        nextPage = Integer.parseInt(italianAmoyModel.nextpage);
    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            // Same mode test as onRefresh: search mode pages through keyword results and category
            // mode through loadMoreNews, both with the stored nextPage.
            if ("-1".equals(categoryId)) {
                presenter.searchYitao(keywords, nextPage);
            } else {
                presenter.loadMoreNews(categoryId, nextPage);
            }
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }


    @Override
    protected void initData() {
        adapter = new SearchYitaoAdapter(getActivity(), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefresh.setOnRefreshListener(this);
        // In search mode with no keywords nothing is fetched yet, so the spinner is stopped.
        if ("-1".equals(categoryId) && TextUtils.isEmpty(keywords)) {
            swipeRefresh.setRefreshing(false);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keywords = getArguments().getString("keywords");
            categoryId = getArguments().getString("cid");
        }
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        adapter.setEnableLoadMore(false);
        if ("-1".equals(categoryId)) {
            presenter.searchYitao(keywords, 1);
        } else {
            presenter.loadMoreNews(categoryId, 1);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Category mode loads page 1 as soon as the view exists. Search mode loads here only if
        // already visible and not yet loaded; otherwise onFirstVisible does it.
        if (!"-1".equals(categoryId)) {
            presenter.loadMoreNews(categoryId, 1);
        } else if (isVisibleToUser && !loaded) {
            presenter.searchYitao(keywords, 1);
        }
    }


    @Override
    protected SearchNewsPresenter.SearchNewsPresenterImpl createPresenter() {
        return new SearchNewsPresenter().new SearchNewsPresenterImpl(this, (BaseActivity) getActivity());
    }


    /**
     * Stores the new keywords and reloads page 1 through onRefresh. In category mode the keywords
     * are stored but not passed to loadMoreNews.
     */
    public void search(String keywords) {
        this.keywords = keywords;
        onRefresh();
    }
}
