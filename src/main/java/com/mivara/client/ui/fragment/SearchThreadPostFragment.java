/*
 * Shows the thread-post tab of a search, paged with pull-to-refresh and load-more, for keywords
 * and filters held by this fragment. Each request goes through the presenter to one query URL, and
 * onReceive either replaces the list, splicing a block of shops into the first page, or appends
 * the next page. When the sort filter is "0", a refreshed page also reports totals and filter
 * options to SearchResultActivity, which the code casts its host to. applyFilters changes the
 * query and restarts from page 1.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.presenter.SearchNewsPresenter;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.ui.activity.SearchResultActivity;
import com.mivara.client.ui.adapter.ThreadPostAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果 - 帖子
 */
public class SearchThreadPostFragment extends BaseListFragment<SearchNewsPresenter.SearchNewsPresenterImpl>
        implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SearchNewsPresenter.SearchNewsView {

    private ThreadPostAdapter adapter;
    private String keywords;
    /**
     * Each filter starts at "0"; applyFilters changes only sort and board, so timeFilter stays "0"
     * in every request.
     */
    private String sortFilter = "0", boardFilter = "0", timeFilter = "0";

    public static SearchThreadPostFragment newInstance(String keywords) {
        SearchThreadPostFragment fragment = new SearchThreadPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onApiError(ApiException apiException, String url) {
        // Replies for other URLs are ignored here and in onApiFailure.
        if (url.equals("/search/thread/query")) {
            if (adapter.getItemCount() == 0) {
                showError();
            } else {    // 非首次加载
                adapter.loadMoreFail();
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // When the views exist, also tells the hosting activity that page 0 is selected.
        if (adapter != null) {
            ((SearchResultActivity) getActivity()).onPageSelected(0);
        }
    }

    @Override
    public void onApiFailure(String event, String url) {
        if (url.equals("/search/thread/query")) {
            if (adapter.getItemCount() == 0) {
                showEmptyNoData();
            } else {    // 非首次加载
                // A later page failing turns load-more off and keeps the items already shown.
                adapter.setEnableLoadMore(false);
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onReceive(Object object, String url) {
        // refreshing, nextPage and loaded come from BaseListFragment. refreshing decides
        // whether this page replaces the list or appends to it.
        if (url.equals("/search/thread/query")) {
            loaded = true;
            SearchResultBean searchResultBean = (SearchResultBean) object;
            // 刷新
            if (refreshing) {
                List<SearchResultBean.ShopList> shopList = searchResultBean.shop_list;
                // A missing shop list counts as empty, so a page with no posts and no shops shows
                // the no-data view.
                if (shopList == null) {
                    shopList = new ArrayList<>();
                }
                if (searchResultBean.list != null) {
                    if (searchResultBean.list.size() == 0 && shopList.size() == 0) {
                        showEmptyNoData();
                    } else {
                        showContent(true);
                        adapter.getData().clear();
                        // 插入门店列表
                        if (shopList.size() != 0) {
                            // 多于8条时插入到下标8处，否则追加到末尾
                            if (searchResultBean.list.size() > 8) {
                                // Example: ten posts put the shop block at index 8, pushing posts
                                // 8 and 9 to 9 and 10; five posts get it at index 5, after the
                                // last post.
                                searchResultBean.list.add(8, new SearchResultBean.ListBean(1, shopList));
                            } else {
                                searchResultBean.list.add(new SearchResultBean.ListBean(1, shopList));
                            }
                            // The adapter gets the shops both as a list row and through
                            // setShopList.
                            adapter.setShopList(shopList);
                        }
                        adapter.setNewData(searchResultBean.list);
                        adapter.setEnableLoadMore(true);
                    }
                    swipeRefresh.setRefreshing(false);
                }
                // Only while sort is "0" does the activity get the total and the filter lists.
                if (sortFilter.equals("0")) {
                    ((SearchResultActivity) getActivity()).updateSearchResult(searchResultBean.total,
                            searchResultBean.sortfilter, searchResultBean.boardfilter, sortFilter, boardFilter);
                }
            } else {
                // 加载更多
                if (searchResultBean.list != null) {
                    adapter.addData(searchResultBean.list);
                }
                adapter.loadMoreComplete();
            }
            // Example: nextpage 2 makes the next load-more ask for page 2, while 0 ends paging.
            nextPage = searchResultBean.nextpage;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        refreshing = false;
        swipeRefresh.setEnabled(false);
        // A negative nextPage neither requests nor ends paging.
        if (nextPage > 0) {
            presenter.searchThreads("/search/thread/query",
                    keywords, nextPage, sortFilter, boardFilter, timeFilter);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }

        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initView() {
        adapter = new ThreadPostAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefresh.setOnRefreshListener(this);
        // The first page is requested as soon as the views are set up, using the keywords from the
        // arguments.
        presenter.searchThreads("/search/thread/query",
                keywords, 1, sortFilter, boardFilter, timeFilter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keywords = getArguments().getString("keywords");
        }
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        if (presenter != null) {
            // Each string argument is sent as "" when null or empty, so a fragment created without
            // keywords still sends a query.
            presenter.searchThreads("/search/thread/query",
                    TextUtils.isEmpty(keywords) || keywords == null ? "" : keywords,
                    1,
                    TextUtils.isEmpty(sortFilter) || sortFilter == null ? "" : sortFilter,
                    TextUtils.isEmpty(boardFilter) || boardFilter == null ? "" : boardFilter,
                    TextUtils.isEmpty(timeFilter) || timeFilter == null ? "" : timeFilter);
        }
    }

    @Override
    protected SearchNewsPresenter.SearchNewsPresenterImpl createPresenter() {
        return new SearchNewsPresenter().new SearchNewsPresenterImpl(this,
                (BaseActivity) getActivity());
    }

    /**
     * 根据过滤项刷新搜索帖子结果
     * @param keywords
     * @param sortFilter
     * @param boardFilter
     */
    public void applyFilters(String keywords, String sortFilter, String boardFilter) {
        // Null or empty arguments keep the current value. Example: applyFilters(null, "2", "")
        // keeps the keywords and board filter and sets sort to "2", so the refreshed page then
        // skips the activity update.
        if (!TextUtils.isEmpty(keywords) && keywords != null) {
            this.keywords = keywords;
        }
        if (!TextUtils.isEmpty(sortFilter) && sortFilter != null) {
            this.sortFilter = sortFilter;
        }
        if (!TextUtils.isEmpty(boardFilter) && boardFilter != null) {
            this.boardFilter = boardFilter;
        }
        // Requests page 1 with load-more off until a non-empty page arrives.
        onRefresh();
    }
}
