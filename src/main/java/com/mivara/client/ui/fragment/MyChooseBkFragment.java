/*
 * Shows one category's list of items, paged by a navigation presenter that comes from newInstance
 * or the host, with pull-to-refresh and load-more at the bottom. Page 1 is requested from
 * loadFirstPage, onViewCreated or onRefresh, and later pages from onLoadMoreRequested using
 * nextPage. Each reply comes back through onDataReceived, which hands the list to bindList.
 * bindList sets each row's item type, then either replaces the rows (isRefresh true) or appends
 * them. The position and typeId read in onCreate go with every request, and the loaded flag stops
 * the automatic first-page requests from repeating.
 */
package com.mivara.client.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.presenter.guide.GuidePresenter;
import com.mivara.client.model.HomeChildBean;
import com.mivara.client.model.HomeChildListBean;
import com.mivara.client.ui.activity.MyChooseBkActivity;
import com.mivara.client.ui.adapter.MyChooseBkAdapter;
import com.mivara.client.ui.widget.ScrollableViewHelper;
import com.mivara.client.utils.CollectionUtils;

import java.util.List;

/**
 * Paged list whose presenter is passed in through newInstance (or taken from the host when the
 * system recreates it), not created by this class.
 */
public class MyChooseBkFragment extends BaseListFragment implements ScrollableViewHelper.ScrollableViewProvider, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Built in initData; several methods return early while it is null, because calls can arrive
     * before the views exist.
     */
    private MyChooseBkAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set by newInstance through setPresenter, or by onAttach from the host; every page request
     * and praise action goes through it.
     */
    private GuidePresenter.NavPresenter presenter;
    /**
     * Read from the arguments in onCreate and sent with every page request together with typeId.
     */
    private int position;
    private String typeId;
    /**
     * Adapter position of the last row whose child view was clicked, stored before the praise
     * request is sent.
     */
    private int clickedPosition;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null: requests go through the presenter field set from outside, not through one
        // made here.
        return null;
    }

    /**
     * Marks every bean with an item type from its image list, then shows the page. Example: no
     * images gives 4; with images and deyihao "1" gives 2; otherwise 3 images give 1, and 1 or 2
     * images give 3.
     */
    private void bindList(List<HomeChildListBean> list) {
        for (HomeChildListBean bean : list) {
            List<String> mMoreimgs = bean.mMoreimgs;
            if (CollectionUtils.isListEmpty(mMoreimgs)) {
                bean.mItemType = 4;
            } else {
                //判断是否是得意号文章
                if ("1".equals(bean.deyihao)) { //is a deyihao item_type
                    bean.mItemType = 2;
                } else {
                    if (mMoreimgs.size() > 2) {
                        bean.mItemType = 1;
                    } else {
                        bean.mItemType = 3;
                    }
                }
            }
        }
        if(isRefresh){
            // The no-data view appears only when both the page and the current rows are empty; an
            // empty page over shown rows takes the else branch and replaces the rows with it.
            if (CollectionUtils.isListEmpty(list) && adapter.getItemCount() == 0) {
                showNoData();
            } else {
                showDataView();
                adapter.getData().clear();
                adapter.setNewData(list);
            }
            swipeRefresh.setRefreshing(false);
            // Turns load-more back on, which onRefresh switched off while page 1 was pending.
            adapter.setEnableLoadMore(true);
        }else{//当当前页面是加载更多的时候,说明需要拼接数据
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    /**
     * The argument keys must match those read in onCreate; the presenter is kept only in the
     * field, not in the bundle.
     */
    public static MyChooseBkFragment newInstance(int position, String typeId, GuidePresenter.NavPresenter target) {
        MyChooseBkFragment fragment = new MyChooseBkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("mTypeId", typeId);
        fragment.setArguments(bundle);
        fragment.setPresenter(target);
        return fragment;
    }

    public void onDataReceived(Object result) {
        // Drops the result if initData has not run yet, since bindList needs the adapter.
        if (adapter == null) return ;
        showDataView();
        // Marks the list as loaded so loadFirstPage and onViewCreated stop requesting page 1.
        loaded = true;
        // The result must be a HomeChildBean, or this cast throws.
        HomeChildBean data = (HomeChildBean) result;
        bindList(data.list);
        // Read by onLoadMoreRequested: above 0 requests that page, 0 calls loadMoreEnd(false),
        // below 0 requests nothing.
        nextPage = data.nextpage;
    }

    public void showEmptyView(boolean isNetworkError) {
        // Shows an error or empty view only while no rows are shown; with rows present the call
        // does nothing.
        if (adapter != null && adapter.getItemCount() == 0) {
            if (isNetworkError) {
                showNetError();
            } else {
                showNoData();
            }
        }
    }

    public void setPresenter(GuidePresenter.NavPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void loadFirstPage() {
        super.loadFirstPage();
        // Requests page 1 at most once, and only after initData has built the adapter.
        if (loaded) return;
        if (adapter == null) return;
        presenter.loadMoreChild(1, typeId, position);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while the next request is issued and back on right after.
        swipeRefresh.setEnabled(false);
        if(nextPage>0){
            presenter.loadMoreChild(nextPage,typeId,position);
        }else if(nextPage==0){
            adapter.loadMoreEnd(false);
        }
        // With isRefresh false, the next bindList appends the page instead of replacing the rows.
        isRefresh = false;
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        adapter = new MyChooseBkAdapter(getActivity(), null);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this);

        // Binds load-more to this RecyclerView, so reaching the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                clickedPosition = position;
                // The child view's selected state picks which of two request paths is sent for the
                // item's tid, with this fragment passed along.
                if (view.isSelected()) {
                    presenter.actionFragment(MyChooseBkFragment.this.adapter.getItem(position).tid, "/forum/thread/cpraise", MyChooseBkFragment.this);
                } else {
                    presenter.actionFragment(MyChooseBkFragment.this.adapter.getItem(position).tid, "/forum/thread/praise", MyChooseBkFragment.this);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment the system recreates (a turn of the phone) is not built by newInstance: it
        // takes the presenter its host hands every page.
        if (presenter == null) {
            // Throws if the host is not a MyChooseBkActivity.
            presenter = ((MyChooseBkActivity) context).presenter;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing position gives 0 and a missing type id gives null.
            position = getArguments().getInt("position", 0);
            typeId = getArguments().getString("mTypeId");
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Load-more is held off until bindList has replaced the rows with page 1.
        adapter.setEnableLoadMore(false);
        presenter.loadMoreChild(1, typeId,position);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a page that is already visible when its view is built.
        if (isVisibleToUser && !loaded) {
            presenter.loadMoreChild(1, typeId, position);
        }
    }
}
