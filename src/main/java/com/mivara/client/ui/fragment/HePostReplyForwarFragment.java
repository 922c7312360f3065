/*
 * Pages through another user's forum activity, with the list chosen by the url argument: new
 * threads, replies, or other urls such as forwards. onCreate reads url and uid, and initView picks
 * the adapter and allows deletes only on the viewer's own list. requestData asks the presenter for
 * the current page, adding filter fields for new threads. onReceive handles both delete results
 * and list pages. List pages set loaded, replace or append rows depending on isRefresh, and store
 * nextpage for the next load-more.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.PostChooseTimeBean;
import com.mivara.client.presenter.ForumActions;
import com.mivara.client.ui.adapter.BasePersonAdapter;
import com.mivara.client.ui.adapter.HePostForwarAdapter;
import com.mivara.client.ui.adapter.HeReplyAdapter;
import com.mivara.client.ui.widget.ScrollableViewHelper;
import com.mivara.client.utils.NullSafeMap;

public class HePostReplyForwarFragment extends BasePersonFragment<ForumActions.ForumActionsPresenter> implements
        BaseQuickAdapter.RequestLoadMoreListener,ScrollableViewHelper.ScrollableViewProvider, 
        SwipeRefreshLayout.OnRefreshListener,ForumActions.ForumActionsView{
    /**
     * Starts at 1 and afterwards holds the server's nextpage; onRefresh sets it back to 1.
     */
    public int page = 1 ;
    /**
     * type, year and month are sent only for the new-thread list and stay "0" in the shown code.
     */
    private String uid,url,type = "0",year = "0",month = "0";
    private BasePersonAdapter adapter;
    /**
     * Written when the user confirms a delete and read when a delete response arrives in
     * onReceive.
     */
    private int deletePosition;
    private boolean isNewThread;

    public HePostReplyForwarFragment() {
    }

    /**
     * Only one pending delete is tracked. Confirming a second delete before the first response
     * arrives overwrites deletePosition, and onReceive removes the row at that position.
     */
    private void showDeleteDialog(int position, String tid, String uid) {
        MessageDialog dialog = new MessageDialog(getActivity(), new MessageDialog.DraftListener() {
            @Override
            public void onClearDraft() {
                deletePosition = position;

                // Threads and replies are deleted through closeThread; every other list deletes
                // through the retweet path.
                if ("/forum/user/newthread".equals(url) || "/forum/user/replybyuid".equals(url)) {
                    presenter.closeThread(tid, uid);
                } else {
                    presenter.actionFragment(tid, "/forum/thread/delretweet", HePostReplyForwarFragment.this);
                }
            }
        });
        dialog.setTitleAndContent("确定要删除该贴吗？", "");
        dialog.show();
    }

    public static HePostReplyForwarFragment newInstance(String url, String uid) {
        HePostReplyForwarFragment fragment = new HePostReplyForwarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onApiError(ApiException e, String url) {
        super.onApiError(e, url);
        // Only errors for this fragment's list url stop the load-more spinner and show the error
        // view. Other errors, such as from a delete, go only to super.
        if (url.equals(this.url)) {
            adapter.loadMoreComplete();
            showError();
        }
    }

    public void clearList() {
        if (adapter.getData() != null || adapter.getData().size() > 0) {
            adapter.getData().clear();
        }
    }

    @Override
    protected ForumActions.ForumActionsPresenter createPresenter() {
        return new ForumActions().new ForumActionsPresenter(this,(BaseActivity) getActivity());
    }

    public NullSafeMap buildBaseParams() {
        NullSafeMap params = new NullSafeMap();
        params.put("page", page);
        params.put("fuid", uid);
        return params;
    }

    /**
     * Starts from the base map and puts page and fuid again with the same values, then adds type,
     * year and "mouth".
     */
    public NullSafeMap buildFilterParams() {
        NullSafeMap params = buildBaseParams();
        params.put("fuid", uid);
        params.put("type", type);
        params.put("year", year);
        params.put("mouth", month);
        params.put("page", page);
        return params;
    }

    @Override  
    protected void loadData() {  
        super.loadData();
        // This needs the adapter from initView. It requests only until a list response sets
        // loaded.
        if (null != adapter && !loaded){
            requestData();
        }
    }

    public void requestData() {
        if ("/forum/user/newthread".equals(url)) {
            isNewThread = true;
            presenter.loadPostChooseTime(url, buildFilterParams());
        } else {
            presenter.loadPostChooseTime(url, buildBaseParams());
        }
    }

    @Override
    public void showChooseTime(int noPermission) {
        // Any code other than 412 shows the plain empty view.
        adapter.loadMoreComplete();
        // 412: the user has made the list private
        if (noPermission == 412) {
            showEmptyNoData();
            emptyText.setText("该用户设置了隐私");
            emptyIcon.setVisibility(View.GONE);
        } else {
            showEmptyNoData();
        }
    }

    @Override
    public void onReceive(Object data, String url) {
        super.onReceive(data, url);
        // Any url other than the two delete paths is taken as a list page, so its data must be a
        // PostChooseTimeBean or the cast throws.
        if (url.equals("/forum/thread/close") || url.equals("/forum/thread/delretweet")) {
            adapter.remove(deletePosition);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) {
                showEmptyNoData();
            }
        } else {
            loaded = true;
            PostChooseTimeBean bean = (PostChooseTimeBean)data;
            // On refresh, an empty page shows the empty view and leaves the rows as they were. A
            // non-empty page replaces the rows and turns load-more back on after onRefresh turned
            // it off.
            if (isRefresh) {
                if (bean.list.size() == 0) {
                    showEmptyNoData();
                } else {
                    showContent();
                    adapter.setEnableLoadMore(true);
                    adapter.getData().clear();
                    adapter.setNewData(bean.list);
                }
            } else {
                adapter.loadMoreComplete();
                adapter.addData(bean.list);
            }
            // The next request uses this page. A value of 0 or less makes onLoadMoreRequested stop
            // requesting, for example when the server returns nextpage 0.
            page = bean.nextpage;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // After a page with nextpage 3, the next load-more requests page 3; after nextpage 0 it
        // ends loading instead.
        if (page > 0) {
            if (isNewThread) {
                presenter.loadPostChooseTime(url,buildFilterParams());
            }else {
                presenter.loadPostChooseTime(url,buildBaseParams());
            }
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override    
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if ("/forum/user/replybyuid".equals(url)) {
            adapter = new HeReplyAdapter(getActivity());
        } else {
            // New threads use adapter mode 1, and every other non-reply url uses mode 2.
            adapter = new HePostForwarAdapter(getActivity(),"/forum/user/newthread".equals(url) ? 1 : 2);
        }
        // Only the owner of the list may delete entries
        if (uid.equals(AccountManager.getInstance().getUid())) {
            adapter.setSelectable(true);
            adapter.setItemListener((position, tid, fid) -> {
                showDeleteDialog(position, tid, fid);
            });
        }
        adapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // onCreate runs before initView and requestData, so url, uid and isNewThread are set
        // before they are used. Arguments are required.
        url = arguments.getString("url");
        uid = arguments.getString("uid");
        isNewThread = "/forum/user/newthread".equals(url);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more stays off until a non-empty refresh page turns it back on in onReceive.
        adapter.setEnableLoadMore(false);
        requestData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This covers a fragment that is already visible when its view is created. loaded
        // turns true only once a list response arrives.
        if (isVisibleToUser && !loaded) {
            requestData();
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
