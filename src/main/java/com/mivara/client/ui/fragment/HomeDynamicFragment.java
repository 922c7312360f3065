/*
 * Shows the feed of posts from subscriptions, loaded page by page through the presenter. onReceive
 * handles only "/subscribe/user/thread" results and stores their nextpage in page. It shows the
 * error view when the first page comes back empty with no next page, and otherwise adds the posts
 * to the list the adapter was built on. Account events from EventBus and swipe-to-refresh both
 * restart from page 1.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.model.SubscribePost;
import com.mivara.client.model.SubscribePostPagedListData;
import com.mivara.client.i.mvp.HomeDynamicPresenters;
import com.mivara.client.presenter.RefreshableView;
import com.mivara.client.ui.adapter.HomeDynamicAdapter;
import com.mivara.client.ui.widget.event.AccountChangeEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeDynamicFragment extends BaseListFragment<HomeDynamicPresenters.HomeDynamicPresenter> implements RefreshableView,SwipeRefreshLayout.OnRefreshListener{
    
    private LinearLayoutManager layoutManager;
    private HomeDynamicAdapter adapter;
    private ArrayList<SubscribePost> posts = new ArrayList<>();
    public  int page = 1;
    /**
     * Set once any feed result arrives; nothing shown sets it back.
     */
    public boolean hasLoaded;

    public HomeDynamicFragment(){
    }

    @Override
    public void onReceive(Object data, String url) {
        if ("/subscribe/user/thread".equals(url)) {
            hasLoaded = true;
            HttpResult httpResult = (HttpResult)data;
            // Saved before page is overwritten, so the first-page test uses the page that was
            // asked for. A refresh that asks for page 1 and gets an empty list with nextpage 0
            // clears posts and shows the error view. The same reply to a page 2 request shows
            // content.
            int requestedPage = page;
            page=((SubscribePostPagedListData)httpResult.getData()).nextpage;
           if ((((SubscribePostPagedListData)httpResult.getData()).getList().size()==0) && (((SubscribePostPagedListData)httpResult.getData()).getNextpage()==0) && (requestedPage==1)) {
               posts.clear();
                showError();
           } else {
               showContent();
               // On refresh, the adapter's data is cleared before the new page is appended to
               // posts. Otherwise the page is appended after the rows already shown.
               if (isRefresh) {
                   adapter.getData().clear();
                   posts.addAll(((SubscribePostPagedListData)httpResult.getData()).list);
                   adapter.notifyDataSetChanged();
               } else {
                   posts.addAll(((SubscribePostPagedListData)httpResult.getData()).list);
                    adapter.notifyDataSetChanged();
               }
           }
        }
    }

    @Override    
    protected void initView() {
        swipeRefresh.setEnabled(true);
        swipeRefresh.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds a top margin of the dp_30 dimension above the empty-state text.
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dp_30),0,0);
        emptyText.setLayoutParams(layoutParams);
        emptyText.setTextColor(getResources().getColor(R.color.a999999));
        emptyText.setText(getResources().getString(R.string.no__have_post));
        emptyIcon.setBackground(getResources().getDrawable(R.drawable.default_friend));
        // Load-more relies on this same posts list being the one later appended to in onReceive.
        adapter = new HomeDynamicAdapter(posts);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected HomeDynamicPresenters.HomeDynamicPresenter createPresenter() {
        return new HomeDynamicPresenters().new HomeDynamicPresenter(this, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are delivered only between the
        // two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posts the event, whatever
     * the method name.
     */
    @Subscribe
    public void onEventMainThread(AccountChangeEvent changeEvent) {
        String action = changeEvent.action;
        // Only these actions refresh the feed; any other action is ignored.
        if ("GoodFriendsAllRead".equals(action) || "GoodFriendsAllRead".equals(action) || "GoodFriendsRead".equals(action) || "changeAccount".equals(action)) {
            onRefresh();
        }
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        // Always requests page 1 and leaves isRefresh true, so onReceive clears before adding.
        presenter.loadSubscribePosts(1);
    }

    /**
     * Shows the error view with the network-error image and a retry hint.
     */
    public void showNetworkError() {
        showError();
        // Runs after showError and swaps the empty-state icon and text set in initView for the
        // network ones.
        emptyIcon.setBackground(getResources().getDrawable(R.drawable.default_wifi));
        emptyText.setText(getResources().getString(R.string.refresh_again));
    }
}
