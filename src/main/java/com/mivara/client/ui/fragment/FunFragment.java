/*
 * Drives a paged feed loaded from one url, plus the follow, like and reply actions on its rows. A
 * response for the feed url replaces the list on refresh or appends to it on load-more, while
 * action responses update the row stored in position. onComment, onFollow and onLike set position
 * before their request goes out, so each result lands on the last row acted on. The first load
 * starts from onViewCreated or onLazyLoad once the fragment is visible, has a url and has not
 * loaded yet. Banner autoplay follows onResume and onPause.
 */
package com.mivara.client.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.i.mvp.FunContract;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.FunBean;
import com.mivara.client.ui.activity.FastReplyActivity;
import com.mivara.client.ui.adapter.FunAdapter;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed for one url. onReceive also receives the results of follow, like and unlike requests,
 * and tells them apart by the url argument.
 */
public class FunFragment extends BaseListFragment<FunContract.FunPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, FunContract.FunView, FunAdapter.OnFunActionListener {

    private FunAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String url;
    /**
     * Set once a refresh response carried banners; it gates turning banner autoplay on and off.
     */
    private boolean hasBanner;
    /**
     * Time cursor from the last response, sent along with nextPage on load-more; a refresh sends
     * null instead.
     */
    private String nextTime;
    /**
     * Row of the last comment, follow or like action; returned replies and action results are
     * applied to this row.
     */
    private int position;

    public static FunFragment newInstance(String url) {
        Bundle args = new Bundle();
        FunFragment fragment = new FunFragment();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty list shows the error view; otherwise the load-more footer reports failure and the
     * spinner stops.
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

    /**
     * Puts the new reply at the front of the row's reply list, tagged with the current account's
     * uid and name. It creates the list if the row had none, increments the reply count and
     * redraws only that row.
     */
    public void addReply(String text) {
        FunBean.ListBean listBean = adapter.getItem(position);
        AccountManager accountManager = AccountManager.getInstance();
        List<FunBean.ListBean.ReplylistBean> replylist = listBean.replylist;
        if (replylist == null) {
            replylist = new ArrayList<>();
            listBean.replylist = replylist;
        }
        replylist.add(0, new FunBean.ListBean.ReplylistBean(accountManager.getUid(), accountManager.getUsername(), text));
        listBean.replies++;
        adapter.notifyItemChanged(position);
    }

    /**
     * Switches the feed source and reloads it from page 1.
     */
    public void setUrl(String url) {
        this.url = url;
        onRefresh();
    }

    @Override
    public void onComment(int position, String tid, String aid, String an) {
        // Returns without opening the reply screen when ensureMobileBound reports false.
        if (!AppUtils.ensureMobileBound(getActivity())) {
            return;
        }
        // Commenting on a different row than last time clears the saved quick-reply draft, so text
        // typed for one post is not offered for another.
        if (position != this.position) {
            PrefUtils.setFastReplyContent(getActivity(), "");
        }
        Intent intent = FastReplyActivity.newReplyIntent(getActivity(), tid, aid, "", an, "998");
        // Request code 2 is matched in onActivityResult, which passes the returned text to
        // addReply.
        startActivityForResult(intent, 2);
        this.position = position;
    }

    @Override
    protected void pauseBanner() {
        super.pauseBanner();
        if (adapter != null && hasBanner) {
            adapter.setBannerAutoPlay(false);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        resumeBanner();
        // Loads only while nothing has been received yet, using the current nextPage; later loads
        // come from refresh and load-more.
        if (!loaded && !TextUtils.isEmpty(url)) {
            presenter.loadFunList(url, nextPage, null);
        }
    }

    @Override
    public void onFollow(int position, String guid, boolean isAttention) {
        this.position = position;
        // isAttention true sends the follow request and false sends the cancel request; onReceive
        // matches the returned path to update issubscribed.
        if (isAttention) {
            presenter.requestFragment(guid, "/subscribe/user/add", this);
        } else {
            presenter.actionFragment(guid, "/subscribe/user/cancel", this);
        }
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
    public void onReceive(Object datas, String requestUrl) {
        // Only the feed url changes the list; the subscribe and praise paths below change the
        // single row at position.
        if (requestUrl.equals(url)) {
            FunBean body = (FunBean) datas;
            loaded = true;
            // A null body leaves the list, the spinner and the paging values untouched.
            if (body != null) {
                if (isRefresh) {
                    List<FunBean.ListBean> list = body.list;
                    // Old rows are cleared and the view is scrolled to the top before the new page
                    // replaces them.
                    if (adapter != null && adapter.getItemCount() > 0) {
                        adapter.getData().clear();
                        recyclerView.scrollToPosition(0);
                    }
                    if (list != null) {
                        showContent(true);
                        List<FunBean.BannerBean> banner = body.banner;
                        if (!CollectionUtils.isListEmpty(banner)) {
                            hasBanner = true;
                            List<String> bannerImg = new ArrayList<>();
                            // Banners become one extra row of itemType 1 at index 0, carrying the
                            // banner beans and their picture urls. For example, a page of 10 posts
                            // with 3 banners gives 11 rows.
                            FunBean.ListBean listBean = new FunBean.ListBean();
                            listBean.itemType = 1;
                            listBean.banner = banner;
                            for (int i = 0; i < banner.size(); i++) {
                                bannerImg.add(banner.get(i).pic);
                            }
                            listBean.bannerImg = bannerImg;
                            list.add(0, listBean);
                        }
                        // Rows whose type is 1 or 2 get itemType 2; every other row keeps the
                        // itemType it arrived with.
                        for (FunBean.ListBean bean : list) {
                            if (bean.type == 1 || bean.type == 2) {
                                bean.itemType = 2;
                            }
                        }
                        adapter.setNewData(list);
                        adapter.setEnableLoadMore(true);
                    } else {
                        showEmptyNoData();
                    }
                    swipeRefresh.setRefreshing(false);
                } else {
                    // A missing list counts as an empty page, so nothing is appended but the
                    // footer still completes.
                    List<FunBean.ListBean> list = body.list != null ? body.list : new ArrayList<FunBean.ListBean>();
                    for (FunBean.ListBean bean : list) {
                        if (bean.type == 1 || bean.type == 2) {
                            bean.itemType = 2;
                        }
                    }
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
                // Stored for the next load-more; a nextPage of 0 ends loading.
                nextTime = body.nexttime;
                nextPage = body.nextpage;
            }
        } else if (requestUrl.equals("/subscribe/user/add")) {
            FunBean.ListBean item = adapter.getItem(position);
            item.issubscribed = "1";
            adapter.notifyItemChanged(position);

        } else if (requestUrl.equals("/subscribe/user/cancel")) {
            FunBean.ListBean item = adapter.getItem(position);
            item.issubscribed = "0";
            adapter.notifyItemChanged(position);

        } else if (requestUrl.equals("/forum/thread/praise")) {
            FunBean.ListBean item = adapter.getItem(position);
            item.ispraised = "1";
            List<FunBean.ListBean.ReplylistBean> praiseusers = item.praiseusers;
            if (praiseusers == null) {
                praiseusers = new ArrayList<>();
                item.praiseusers = praiseusers;
            }
            AccountManager accountManager = AccountManager.getInstance();
            // The current user goes to the front of the praise list with uid and avatar, which is
            // where the cpraise branch later searches for it.
            praiseusers.add(0, new FunBean.ListBean.ReplylistBean(accountManager.getUid(), accountManager.getAvatar()));
            item.praisecount++;
            adapter.notifyItemChanged(position);

        } else if (requestUrl.equals("/forum/thread/cpraise")) {
            FunBean.ListBean item = adapter.getItem(position);
            item.ispraised = "0";
            List<FunBean.ListBean.ReplylistBean> praiseusers = item.praiseusers;
            if (praiseusers != null) {
                AccountManager accountManager = AccountManager.getInstance();
                // Only the first five praise users are searched. With 8 users and the current one
                // at index 6, nothing is removed, yet the count still drops by one.
                int limit = praiseusers.size() <= 5 ? praiseusers.size() : 5;
                for (int i = 0; i < limit; i++) {
                    if (accountManager.getUid().equals(praiseusers.get(i).uid)) {
                        praiseusers.remove(i);
                        break;
                    }
                }
            }
            item.praisecount--;
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the next response as an append for onReceive.
        isRefresh = false;
        swipeRefresh.setEnabled(false);
        // A positive nextPage loads the next page with the stored time cursor; 0 ends loading, and
        // a negative value does nothing.
        if (nextPage > 0) {
            presenter.loadFunList(url, nextPage, nextTime);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        adapter = new FunAdapter(null, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A zero change duration makes notifyItemChanged redraw a row at once, without the default
        // cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setListener(this);
    }

    @Override
    public void onLike(int position, String aid, boolean isLike) {
        this.position = position;
        // isLike means the row is liked now, so true sends the unlike path and false sends the
        // like path.
        if (isLike) {
            presenter.actionFragment(aid, "/forum/thread/cpraise", this);

        } else {
            presenter.actionFragment(aid, "/forum/thread/praise", this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled reply returns anything other than RESULT_OK and is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request code 2 comes from onComment; a missing result intent is ignored.
        if (requestCode == 2) {
            if (data == null) {
                return;
            }
            addReply(data.getStringExtra("text"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the url stored by newInstance, so the fragment must be created with those
        // arguments.
        url = getArguments().getString("url");
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseBanner();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Load-more stays off while page 1 reloads; onReceive turns it back on after replacing the
        // list.
        adapter.setEnableLoadMore(false);
        presenter.loadFunList(url, 1, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeBanner();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load when the fragment is already visible at the moment its view
        // exists; onLazyLoad makes the same loaded and url check.
        if (isVisibleToUser && !loaded && !TextUtils.isEmpty(url)) {
            presenter.loadFunList(url, 1, null);
        }
    }

    @Override
    protected FunContract.FunPresenter createPresenter() {
        return new FunContract().new FunPresenter(this, this);
    }

    public void resumeBanner() {
        // The early return applies only when the adapter is missing and the fragment is hidden.
        // Once an adapter exists, autoplay turns on whenever a banner was received.
        if (adapter == null && !isVisibleToUser) {
            return;
        }
        if (hasBanner && adapter != null) {
            adapter.setBannerAutoPlay(true);
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // The top of the first attached child is negative once the list has scrolled; with no
            // children, or a top of 0, nothing scrolls.
            int offset = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
            if (offset < 0 && layoutManager != null) {
                layoutManager.smoothScrollToPosition(recyclerView, null, 0);
            }
        }
    }
}
