/*
 * Shows paged user search results for the keywords passed in through newInstance, and lets each
 * row follow or unfollow that user. Searches go to the presenter tagged with the path
 * "/search/user/query", and every reply comes back through onReceive, onApiError or onApiFailure
 * with that tag, so each callback branches on it. The inherited refreshing flag decides whether a
 * result replaces the list (pull to refresh) or is appended (load more), and nextPage carries the
 * page the server returned. Follow actions record the row in subscribePosition before the request
 * so the reply can update that row.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.presenter.SearchNewsPresenter;
import com.mivara.client.ui.activity.SearchResultActivity;
import com.mivara.client.ui.adapter.SearchUserAdapter;

public class SearchUserFragment extends BaseListFragment<SearchNewsPresenter.SearchNewsPresenterImpl>
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        SearchNewsPresenter.SearchNewsView, SearchUserAdapter.FollowListener {
    /**
     * Search text read from the "keywords" argument in onCreate; it stays null if no arguments
     * were set.
     */
    private String keywords;
    private SearchUserAdapter adapter;
    /**
     * Adapter position of the row whose follow or unfollow reply is awaited; only one position is
     * held, so a second toggle before the first reply moves the update to the newer row.
     */
    private int subscribePosition;


    /**
     * The keywords travel in the argument bundle, which onCreate reads back, so they are restored
     * when the framework recreates the fragment.
     */
    public static SearchUserFragment newInstance(String keywords) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Searches only once the adapter exists and no result has arrived yet. It also tells the
        // host to select page 1, so the host must be a SearchResultActivity or the cast throws.
        if (adapter != null && !loaded) {
            ((SearchResultActivity) getActivity()).onPageSelected(1);
            presenter.searchThreads("/search/user/query", keywords, nextPage, "", "", "");
        }
    }

    @Override
    public void onApiError(ApiException e, String whichApi) {
        // Errors for other paths, such as the follow requests, are ignored here.
        if (whichApi.equals("/search/user/query")) {
            // With no rows yet the whole page shows the error state; otherwise the rows stay and
            // only the load-more footer reports the failure.
            if (adapter.getItemCount() == 0) {
                showError();
            } else {
                adapter.loadMoreFail();
                swipeRefresh.setRefreshing(false);
            }
        }
    }


    @Override
    public void onApiFailure(String msg, String whichApi) {
        if (whichApi.equals("/search/user/query")) {
            if (adapter.getItemCount() == 0) {
                showEmptyNoData();
            } else {
                // A failure after rows exist turns load-more off instead of replacing the rows
                // with the empty state.
                adapter.setEnableLoadMore(false);
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onReceive(Object response, String whichApi) {
        if (whichApi.equals("/search/user/query")) {
            // Marks the first load as done so onFirstVisible does not search again.
            loaded = true;
            SearchResultBean searchResultBean = (SearchResultBean) response;
            if (refreshing) {
                if (searchResultBean.list.size() > 0) {
                    showContent(true);
                    // Old rows are cleared before the new list is set. An empty refresh result
                    // shows the empty state and leaves the adapter data untouched.
                    adapter.getData().clear();
                    adapter.setNewData(searchResultBean.list);
                    adapter.setEnableLoadMore(true);
                } else {
                    showEmptyNoData();
                }
                swipeRefresh.setRefreshing(false);
            } else {
                // For load more, rows are appended and the footer is reset so the next scroll to
                // the end can request again.
                adapter.addData(searchResultBean.list);
                adapter.loadMoreComplete();
            }
            // The server supplies the next page; onLoadMoreRequested requests it only while it is
            // above zero, and zero stops further requests.
            nextPage = searchResultBean.nextpage;
        } else if (whichApi.equals("/subscribe/user/add")) {
            Object data = ((HttpResult) response).getData();
            // The reply data is read as text. If it contains "1", the row's subscribed value
            // becomes "2", otherwise "1", and only that row is redrawn.
            String result = data.toString();
            if (result != null) {
                SearchResultBean.ListBean listBean = adapter.getItem(subscribePosition);
                if (result.contains("1")) {
                    listBean.subscribed = "2";
                } else {
                    listBean.subscribed = "1";
                }
                adapter.notifyItemChanged(subscribePosition);
            }
        } else if (whichApi.equals("/subscribe/user/cancel")) {
            // A cancel reply sets the row's subscribed value to "0" without inspecting the
            // response.
            adapter.getItem(subscribePosition).subscribed = "0";
            adapter.notifyItemChanged(subscribePosition);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Clearing refreshing makes onReceive append the reply instead of replacing the list.
        refreshing = false;
        swipeRefresh.setEnabled(false);
        // Example: after a reply with nextpage 3 this asks for page 3; after nextpage 0 the footer
        // shows the end instead. A negative value does neither.
        if (nextPage > 0) {
            presenter.searchThreads("/search/user/query", keywords, nextPage, "", "", "");
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }


    @Override
    protected void initData() {
        // The adapter starts with no data; onFirstVisible only searches once this adapter exists.
        adapter = new SearchUserAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefresh.setOnRefreshListener(this);
        // Registers this fragment as the follow listener, so row buttons arrive in onFollowToggle.
        adapter.setListener(this);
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
        // Refresh always asks for page 1 and keeps load-more off until a non-empty reply turns it
        // back on.
        refreshing = true;
        adapter.setEnableLoadMore(false);
        presenter.searchThreads("/search/user/query", keywords, 1, "", "", "");
    }


    @Override
    protected SearchNewsPresenter.SearchNewsPresenterImpl createPresenter() {
        // The presenter is bound to this view and to the host, which must be a BaseActivity.
        return new SearchNewsPresenter().new SearchNewsPresenterImpl(this, ((BaseActivity) getActivity()));
    }


    @Override
    public void onFollowToggle(String id, boolean subscribe, int position) {
        // Stored before the request so onReceive knows which row to update.
        subscribePosition = position;
        if (subscribe) {
            // Following uses requestFragment and unfollowing uses actionFragment; onReceive
            // handles each reply by its path.
            presenter.requestFragment(id, "/subscribe/user/add", this);
        } else {
            presenter.actionFragment(id, "/subscribe/user/cancel", this);
        }
    }


}
