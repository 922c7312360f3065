/*
 * Shows the recommendation page as one flat list of typed rows, built from the user, topic, tag
 * and dyh lists in a single "/fun/recommend/index" response. Each non-empty group adds a title row
 * and then its entries, in the order user, topic, tag, dyh. A follow tap on a row sends a
 * subscribe or cancel request, and onReceive then sets that row's issubscribed from the returned
 * path. The first load runs once, from onViewCreated or onLazyLoad, and a refresh reloads the
 * whole page.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.i.mvp.FunContract;
import com.mivara.client.model.FunRecommendBean;
import com.mivara.client.ui.adapter.FunTjAdapter;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FunTjFragment extends BaseListFragment<FunContract.FunPresenter> implements SwipeRefreshLayout.OnRefreshListener, FunContract.FunView {

    private FunTjAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Row whose follow button was tapped last. The follow result is applied to this row in
     * onReceive.
     */
    private int position;
    /**
     * Reused for every response: it is cleared first, then refilled and passed to setNewData, so
     * the adapter gets the same list object each time.
     */
    private List<FunRecommendBean> items = new ArrayList<>();

    public static FunTjFragment newInstance() {
        return new FunTjFragment();
    }

    /**
     * An empty list shows the error view; otherwise the footer reports failure and the spinner
     * stops.
     */
    @Override
    public void onApiError(ApiException e, String url) {
        if (adapter.getItemCount() == 0) {
            showError();
        } else {
            adapter.loadMoreFail();
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected FunContract.FunPresenter createPresenter() {
        return new FunContract().new FunPresenter(this, this);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Skips the request once a response has been received.
        if (loaded) {
            return;
        }
        presenter.loadRecommendList();
    }

    @Override
    public void onApiFailure(String errorMsg, String type) {
        if (adapter.getItemCount() == 0) {
            showEmptyNoData();
        } else {
            adapter.setEnableLoadMore(false);
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onReceive(Object datas, String url) {
        if ("/fun/recommend/index".equals(url)) {
            loaded = true;
            // Cleared before the empty check, so an all-empty response leaves items empty while
            // the empty view is shown.
            items.clear();
            FunRecommendBean recommendBean = (FunRecommendBean) datas;
            List<FunRecommendBean> dyh = recommendBean.dyh;
            List<FunRecommendBean> topic = recommendBean.topic;
            List<String> tag = recommendBean.tag;
            List<FunRecommendBean> user = recommendBean.user;
            // The empty view is used only when all four groups are empty or missing.
            if (CollectionUtils.isListEmpty(dyh) &&
                    CollectionUtils.isListEmpty(topic) &&
                    CollectionUtils.isListEmpty(tag) &&
                    CollectionUtils.isListEmpty(user)) {
                showEmptyNoData();
            } else {
                showContent();
                // 每组先加一个类型为 0 的标题项，再加该组条目
                if (!CollectionUtils.isListEmpty(user)) {
                    FunRecommendBean funRecommendBean = new FunRecommendBean(0, "用户推荐");
                    items.add(funRecommendBean);
                    for (FunRecommendBean bean : user) {
                        // User rows are type 1, topic rows type 2, the tag row type 3 and dyh rows
                        // type 4, each group after a type 0 title row. For example, 2 users and 3
                        // tags give title, user, user, title, tag row: five rows.
                        FunRecommendBean itemBean = new FunRecommendBean(1, bean.mAuthorId, bean.avatar, bean.des, bean.issubscribed, bean.deyihao, bean.username);
                        items.add(itemBean);
                    }
                }
                if (!CollectionUtils.isListEmpty(topic)) {
                    FunRecommendBean funRecommendBean = new FunRecommendBean(0, "话题推荐");
                    items.add(funRecommendBean);
                    for (FunRecommendBean bean : topic) {
                        FunRecommendBean itemBean = new FunRecommendBean(2, bean.title, bean.img, bean.intro, bean.jumpto);
                        items.add(itemBean);
                    }
                }
                if (!CollectionUtils.isListEmpty(tag)) {
                    FunRecommendBean funRecommendBean = new FunRecommendBean(0, "热门标签");
                    items.add(funRecommendBean);
                    // All tags go into a single type 3 row rather than one row each.
                    funRecommendBean = new FunRecommendBean(3, tag);
                    items.add(funRecommendBean);
                }
                if (!CollectionUtils.isListEmpty(dyh)) {
                    FunRecommendBean funRecommendBean = new FunRecommendBean(0, "乐享号推荐");
                    items.add(funRecommendBean);
                    for (FunRecommendBean bean : dyh) {
                        FunRecommendBean itemBean = new FunRecommendBean(4, bean.mAuthorId, bean.title, bean.avatar, bean.img, bean.username, bean.jumpto);
                        items.add(itemBean);
                    }
                }
                adapter.setNewData(items);
                adapter.setEnableLoadMore(true);
            }
            swipeRefresh.setRefreshing(false);
        } else if (url.equals("/subscribe/user/add")) {
            // The follow tap set position, so this result updates that row and redraws only it.
            FunRecommendBean item = adapter.getItem(position);
            item.issubscribed = "1";
            adapter.notifyItemChanged(position);
        } else if (url.equals("/subscribe/user/cancel")) {
            FunRecommendBean item = adapter.getItem(position);
            item.issubscribed = "0";
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void initData() {
        adapter = new FunTjAdapter(null, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.getItemAnimator().setChangeDuration(0);
        swipeRefresh.setOnRefreshListener(this);
        // Only the follow button reacts; a tap on the row itself does nothing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {


            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                if (id != R.id.attention) {
                    return;
                }
                StateButton button = (StateButton) view;
                String guid = FunTjFragment.this.adapter.getItem(position).mAuthorId;
                // Stores the tapped row for onReceive before the request goes out.
                FunTjFragment.this.position = position;
                // The follow state is read from the button's current background color: f5f7f8
                // sends the subscribe request, and any other color sends the cancel request.
                if (button.getNormalBackgroundColor() == ContextCompat.getColor(getActivity(), R.color.f5f7f8)) {
                    presenter.requestFragment(guid, "/subscribe/user/add", FunTjFragment.this);
                } else {
                    presenter.actionFragment(guid, "/subscribe/user/cancel", FunTjFragment.this);
                }
            }

        });
    }

    @Override
    public void onRefresh() {
        // Reloads the whole recommendation page, and onReceive clears and rebuilds the rows.
        presenter.loadRecommendList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load when the fragment is already visible at the moment its view
        // exists; onLazyLoad makes the same loaded check.
        if (isVisibleToUser && !loaded) {
            presenter.loadRecommendList();
        }
    }
}
