/*
 * Builds requests from requestUrl, set once in onCreate, and from buildParams, which combines
 * order, page and either the tag or the topic id. onReceive either replaces or appends the list
 * depending on the inherited refreshing flag. It then reports the model, tabType and hasTopic to
 * the hosting activity and tells it whether any items exist, so the host must be a
 * TopicLableActivity. The first load starts from onViewCreated or onLazyLoad, whichever sees
 * loaded still false.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.model.HotTopicModel;
import com.mivara.client.presenter.hottopic.HotTopicContract;
import com.mivara.client.ui.activity.TopicLableActivity;
import com.mivara.client.ui.adapter.HotTopicAdapter;
import com.mivara.client.ui.widget.ScrollableViewHelper;
import com.mivara.client.utils.NullSafeMap;

/**
 * Topic list for either a topic id or a tag, chosen from the arguments. It loads lazily and pages
 * through onLoadMoreRequested.
 */
public class HotTopicFragment extends BaseListFragment<HotTopicContract.HotTopicPresenter> implements SwipeRefreshLayout.OnRefreshListener, ScrollableViewHelper.ScrollableViewProvider, BaseQuickAdapter.RequestLoadMoreListener {
    private HotTopicAdapter topicAdapter;
    private LinearLayoutManager linearManager;
    private String topicId;
    private String tag;
    private int orderType;
    /**
     * Set by buildParams to 0 for a tag query and 1 for an id query, and passed to the host's
     * header binding.
     */
    private int tabType;
    private String requestUrl;
    /**
     * Becomes true only for a topiclist reply with status "0" and is never reset.
     */
    private boolean hasTopic;

    /**
     * The arguments are read back in onCreate.
     */
    public static HotTopicFragment newInstance(int orderType, String topicId, String label) {
        HotTopicFragment fragment = new HotTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topicId", topicId);
        bundle.putInt("orderType", orderType);
        bundle.putString("tag", label);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void scrollToTop() {
        if (recyclerView != null && linearManager != null
                && (recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop()) < 0) {
            linearManager.smoothScrollToPosition(recyclerView, null, 0);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Loads only after initData has created the adapter and before any reply has set loaded.
        if (topicAdapter != null && !loaded) {
            presenter.loadTopicList(requestUrl);
        }
    }

    @Override
    public void onReceive(Object bundle, String requestUrl) {
        super.onReceive(bundle, requestUrl);
        loaded = true;
        HotTopicModel topicModel = (HotTopicModel) bundle;
        if ("/forum/tag/topiclist".equals(this.requestUrl) && "0".equals(topicModel.status)) {
            hasTopic = true;
        }
        ((TopicLableActivity) getActivity()).bindTopicHeader(topicModel, tabType, hasTopic);
        if (refreshing) {
            // The empty view appears only when the first page, set by onRefresh, returns no items.
            if (topicModel.list.size() == 0 && page == 1) {
                showEmptyNoData();
            } else {
                showContent();
                topicAdapter.setEnableLoadMore(true);
                topicAdapter.getData().clear();
                topicAdapter.setNewData(topicModel.list);
            }
        } else {
            // Replies to load-more requests are appended, and the footer's loading state ends.
            topicAdapter.addData(topicModel.list);
            topicAdapter.loadMoreComplete();
        }
        // nextpage drives onLoadMoreRequested: above 0 loads more, 0 ends paging.
        page = topicModel.nextpage;

        ((TopicLableActivity) getActivity()).updateContentHeight(topicAdapter.getItemCount() > 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Clearing refreshing makes the reply append rather than replace.
        refreshing = false;
        if (page > 0) {
            presenter.loadTopicList(requestUrl);
        } else if (page == 0) {
            topicAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    protected HotTopicContract.HotTopicPresenter createPresenter() {
        return new HotTopicContract().new HotTopicPresenter(this, this);
    }

    @Override
    protected void initData() {
        linearManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        topicAdapter = new HotTopicAdapter();
        recyclerView.setAdapter(topicAdapter);
        swipeRefresh.setOnRefreshListener(this);
        topicAdapter.setOnLoadMoreListener(this, recyclerView);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicId = getArguments().getString("topicId");
        tag = getArguments().getString("tag");
        orderType = getArguments().getInt("orderType");
        // A tag query is used only when topicId is empty and tag is not. For example, a null
        // topicId with tag "x" gives taglist, and any non-empty topicId gives topiclist.
        if (TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(tag)) {
            requestUrl = "/forum/tag/taglist";
        } else {
            requestUrl = "/forum/tag/topiclist";
        }
    }


    @Override
    public void onRefresh() {
        page = 1;
        refreshing = true;
        // Load-more stays off during a refresh until onReceive turns it back on.
        topicAdapter.setEnableLoadMore(false);

        presenter.loadTopicList(requestUrl);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isViewCreated && !loaded) {
            presenter.loadTopicList(requestUrl);
        }
    }

    /**
     * Uses the same tag-or-id rule as onCreate and, as a side effect, updates tabType.
     */
    public NullSafeMap buildParams() {
        NullSafeMap map = new NullSafeMap();
        map.put("order", orderType);
        map.put("page", page);
        if (TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(tag)) {
            map.put("tagname", tag);
            tabType = 0;
        } else {
            map.put("id", topicId);
            tabType = 1;
        }
        return map;
    }

    public void setOrderType(int orderType) {
        // Takes effect on the next request and does not reload the list itself.
        this.orderType = orderType;
    }
}
