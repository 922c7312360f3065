/*
 * Shows one forum board's threads as a paged list, with swipe-to-refresh, load-more and like
 * toggling. The first page is requested when the view is created, and the presenter answers
 * through onReceive with a HomeChildBean. The first response builds the adapter and layout manager
 * from the board's style. loadList then types the items on a background thread and, on the main
 * thread, either replaces or appends them according to the inherited isRefresh flag, saving the
 * paging cursor. Like requests go out through the presenter, and their responses update the item
 * stored in clickedPosition.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.presenter.BkListContract;
import com.mivara.client.model.HomeChildBean;
import com.mivara.client.model.HomeChildListBean;
import com.mivara.client.ui.activity.BkListActivity;
import com.mivara.client.ui.adapter.HomeChildAdapter;
import com.mivara.client.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the swipe refresh listener and the adapter's load-more listener,
 * so every request's result comes back to this one object.
 */
public class BkListFragment extends BaseListFragment<BkListContract.BkListPresenter> implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, BkListContract.BkListView {

    private BkListActivity activity;
    private HomeChildAdapter adapter;
    /**
     * Set just before a like request and read when its response arrives, so it must still point at
     * the same item then.
     */
    private int clickedPosition;
    private String forumId;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Time cursor returned with the last page and sent back with the next load-more request.
     */
    private String nextTime;
    private String sortType;
    private StaggeredGridLayoutManager staggeredLayoutManager;
    /**
     * Board style from the server: "1" selects a two-column staggered grid, any other value a
     * linear list.
     */
    private String style;

    /**
     * @param fid 版块id
     */
    public static BkListFragment newInstance(String fid) {
        // Stores the board id under "fid", which onCreate reads back into forumId.
        BkListFragment fragment = new BkListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fid", fid);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadList(final HomeChildBean bean) {
        // The item typing runs on the io scheduler; the consumer runs on the main thread, where
        // the adapter and views are touched.
        Observable.create(new ObservableOnSubscribe<List<HomeChildListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HomeChildListBean>> e) throws Exception {
                List<HomeChildListBean> list = bean.list;
                // For example, an entry with 3 images and deyihao not "1" gets type 5, and with 1
                // or 2 images type 8. With deyihao "1" it gets 6 whatever its image count, because
                // that check comes before the size test.
                if ("2".equals(style) && !CollectionUtils.isListEmpty(list)) {
                    // pick the item layout type from the images of each entry
                    for (HomeChildListBean entity : list) {
                        List<String> imgs = entity.mMoreimgs;
                        if (CollectionUtils.isListEmpty(imgs)) {
                            entity.mItemType = 0;
                        } else if ("1".equals(entity.deyihao)) {
                            entity.mItemType = 6;
                        } else if (imgs.size() > 2) {
                            entity.mItemType = 5;
                        } else {
                            entity.mItemType = 8;
                        }
                    }
                }
                // A list the utility reports as empty is sent on as a new ArrayList, so the
                // consumer gets a list object rather than the raw field.
                e.onNext(CollectionUtils.isListEmpty(list) ? new ArrayList<>() : list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<HomeChildListBean>>() {
            @Override
            public void accept(List<HomeChildListBean> list) throws Exception {
                if (isRefresh) {
                    // The empty-data view appears only when the page and the adapter are both
                    // empty.
                    if (CollectionUtils.isListEmpty(list) && adapter.getItemCount() == 0) {
                        showEmptyNoData();
                    } else {
                        showContent();
                        adapter.getData().clear();
                        adapter.setNewData(list);
                    }
                    swipeRefresh.setRefreshing(false);
                    // Load more was switched off in onRefresh and is switched back on once the
                    // refreshed page is in place.
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
                // Paging state is saved only after the page is delivered. onLoadMoreRequested reads it for
                // the next request.
                nextPage = bean.nextpage;
                nextTime = bean.nexttime;
            }
        });
    }

    @Override
    public void onApiError(ApiException e, String url) {
        super.onApiError(e, url);
        // With nothing on screen, the full error view is shown; otherwise the items stay, and only
        // the load-more footer and the refresh spinner are reset.
        if (adapter == null || adapter.getItemCount() == 0) {
            showError();
        } else {
            adapter.loadMoreFail();
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected BkListContract.BkListPresenter createPresenter() {
        // BkListPresenter is an inner class, so a BkListContract instance is created to host it.
        return new BkListContract().new BkListPresenter(this, this);
    }

    public void scrollToTop() {
        boolean isScrolled = false;
        if (recyclerView != null) {
            int top;
            // With no attached children, top stays 0 and the method returns without scrolling.
            if (recyclerView.getChildCount() == 0) {
                top = 0;
            } else {
                top = recyclerView.getChildAt(0).getTop();
            }
            // A negative top means the first attached row is partly above the visible area.
            if (top < 0) {
                isScrolled = true;
            }
        }
        if (!isScrolled) {
            return;
        }
        // Each style scrolls through the layout manager created for it in onReceive.
        if ("1".equals(style) && staggeredLayoutManager != null) {
            staggeredLayoutManager.smoothScrollToPosition(recyclerView, null, 0);
        } else if ("2".equals(style) && linearLayoutManager != null) {
            linearLayoutManager.smoothScrollToPosition(recyclerView, null, 0);
        }
    }

    public void switchOrder(String order) {
        // sortType holds a request path. Both paths are handled in onReceive.
        recyclerView.scrollToPosition(0);
        sortType = order;
        onRefresh();
    }

    @Override
    public void onReceive(Object obj, String url) {
        super.onReceive(obj, url);
        if (url.equals("/forum/community/hot") || url.equals("/forum/community/new")) {
            HomeChildBean bean = (HomeChildBean) obj;
            style = bean.style;
            // Built only once, on the first list response, because the style that picks the layout
            // is only known from the server.
            if (adapter == null) {
                if ("1".equals(style)) {
                    adapter = new HomeChildAdapter(getActivity(), null, style, -1, "");
                    staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(staggeredLayoutManager);
                    recyclerView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.f5f7f8));
                    recyclerView.setHasFixedSize(true);
                } else {
                    adapter = new HomeChildAdapter(getActivity(), null, style, -1, "");
                    linearLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(linearLayoutManager);
                }
                recyclerView.setAdapter(adapter);
                adapter.setOnLoadMoreListener(this, recyclerView);
                // the adapter's like view has its own listener, so a like reaches the presenter here
                adapter.setLikeListener((position, tid, isLike) -> {
                    clickedPosition = position;
                    presenter.actionFragment(tid, isLike ? "/forum/thread/cpraise" : "/forum/thread/praise", BkListFragment.this);
                });
            }
            // The board name and total are pushed to the activity only for refreshes, not for
            // appended pages.
            if (isRefresh) {
                ((BkListActivity) getActivity()).setForumInfo(bean.fname, bean.total);
            }
            loadList(bean);
        } else if (url.equals("/forum/thread/cpraise")) {
            // Unlike succeeded: for example, a likecount of 5 becomes 4, and only that row is
            // redrawn.
            HomeChildListBean entity = adapter.getItem(clickedPosition);
            entity.isliked = "0";
            entity.likecount = entity.likecount - 1;
            adapter.notifyItemChanged(clickedPosition);
        } else if (url.equals("/forum/thread/praise")) {
            // Like succeeded: for example, a likecount of 5 becomes 6.
            HomeChildListBean entity = adapter.getItem(clickedPosition);
            entity.isliked = "1";
            entity.likecount = entity.likecount + 1;
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the coming response as an append for loadList and onApiError's callers.
        isRefresh = false;
        swipeRefresh.setEnabled(true);
        // A positive nextPage requests that page with the saved time cursor; 0 ends load-more, and
        // any negative value sends nothing.
        if (nextPage > 0) {
            presenter.loadBkList(nextPage, forumId, nextTime, sortType);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    protected void initData() {
        activity = (BkListActivity) getActivity();
        swipeRefresh.setOnRefreshListener(this);
        // A second like path: taps on the R.id.like child view arrive here as well as through the
        // adapter's like listener.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                super.onItemChildClick(baseQuickAdapter, view, position);
                int i = view.getId();
                if (i == R.id.like) {
                    clickedPosition = position;
                    // A selected like view means the thread is already liked, so the unlike path
                    // is sent.
                    if (view.isSelected()) {
                        presenter.actionFragment(adapter.getItem(position).tid, "/forum/thread/cpraise", BkListFragment.this);
                    } else {
                        presenter.actionFragment(adapter.getItem(position).tid, "/forum/thread/praise", BkListFragment.this);
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, forumId stays null and is passed as null to every request.
        if (getArguments() != null) {
            this.forumId = this.getArguments().getString("fid");
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 is requested with an empty time cursor, and load-more is off until loadList
        // delivers the page.
        isRefresh = true;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        presenter.loadBkList(1, forumId, "", sortType);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every new view starts on the hot order; on the first creation nextTime has not been set
        // yet.
        sortType = "/forum/community/hot";
        presenter.loadBkList(1, forumId, nextTime, sortType);
    }
}
