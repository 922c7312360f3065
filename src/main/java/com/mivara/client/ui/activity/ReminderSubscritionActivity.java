/*
 * Shows the user's subscriptions, filtered by a search keyword, and uses them in one of three ways
 * chosen by the type extra. Type 0 (from createCheckedIntent) shows a finish button that returns
 * the checked list given to the adapter. Type 1 grants a gift to the tapped user, and any other
 * type sends a message to the tapped user; both pass paramId. Types 0 and 1 load
 * "/subscribe/user/myreader", and others load "/subscribe/user/mylist". Search edits and
 * pull-to-refresh set refreshing, so onReceive replaces the list, while load-more clears it, so
 * onReceive appends; the nextPage of each response drives the next fetch.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.api.DisposableManager;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.ReminderSubscriptionActivityBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.PagedListData;
import com.mivara.client.presenter.MessageActions;
import com.mivara.client.ui.adapter.ReminderSubscritionAdapter;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.HashTagUtils;
import com.mivara.client.utils.KeyboardUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 提醒订阅
 */

public class ReminderSubscritionActivity extends BaseActivity<ReminderSubscriptionActivityBinding, MessageActions.MessagePresenter> implements MessageActions.MessageView, TextWatcher, View.OnFocusChangeListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Intent keys; EXTRA_CHECKED is also the result key for the checked list when the screen
     * finishes.
     */
    public static final String EXTRA_CHECKED = "PARAM_MYSUBSCRIBE_CHECKED";
    public static final String EXTRA_TYPE = "PARAM_TYPE";
    public static final String EXTRA_ID = "PARAM_ID";



    public static Intent createIntent(Context packageContext, String id, int type) {
        Intent intent = new Intent(packageContext, ReminderSubscritionActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    /**
     * initView casts this extra back to ArrayList, so callers need to pass an ArrayList.
     */
    public static Intent createCheckedIntent(Context packageContext, List<MeSubcribe> checkedSubscribes) {
        Intent intent = new Intent(packageContext, ReminderSubscritionActivity.class);
        intent.putExtra(EXTRA_CHECKED, (Serializable) checkedSubscribes);
        intent.putExtra(EXTRA_TYPE, 0);
        return intent;
    }

    private ReminderSubscritionAdapter adapter;
    private ArrayList<MeSubcribe> subscribes;
    private ArrayList<MeSubcribe> searchResults;
    /**
     * Page number from the last response; 0 means no more pages.
     */
    private int nextPage;
    private String keyword;
    private int type;
    /**
     * True while a page-1 load is pending. onReceive and onApiError then replace the list and stop
     * the refresh spinner instead of finishing load-more.
     */
    private boolean refreshing;
    private ArrayList<MeSubcribe> checkedSubscribes;
    private String paramId;

    @Override
    public void onApiError(ApiException exception, String tag) {
        super.onApiError(exception, tag);
        // A failed refresh stops the spinner and turns load-more back on, since onRefresh disabled
        // it; a failed load-more shows its retry row. The error screen appears only when nothing
        // is listed.
        if (refreshing) {
            contentBinding.toolbarBinding.swipeRefreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        if (adapter.getItemCount() <= 0) {
            showError();
        } else
            showContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reminder_subscrition;
    }

    @Override
    protected MessageActions.MessagePresenter createPresenter() {
        return new MessageActions().new MessagePresenter(this, this);
    }


    @Override
    public void onApiFailure(String message, String url) {
        super.onApiFailure(message, url);
        // Every onApiFailure call also switches the screen to the empty state.
        showEmpty();
    }

    @Override
    public void onReceive(Object object, String tag) {
        super.onReceive(object, tag);
        PagedListData<MeSubcribe> listData = (PagedListData<MeSubcribe>) object;
        ArrayList<MeSubcribe> children = listData.list;
        for (MeSubcribe child :
                children) {
            // Each user name is converted with HashTagUtils.toPinyin. spell keeps the full string
            // and firstSpell its first character upper-cased, so a spell starting "z" gives "Z".
            String spell = HashTagUtils.toPinyin(child.userName);
            child.firstSpell = spell.substring(0, 1).toUpperCase();
            child.spell = spell;
        }
        if (refreshing) {
            contentBinding.toolbarBinding.swipeRefreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
            // An empty first page shows includeLayoutOne.container and hides the list container; a
            // non-empty one swaps them back and replaces the data.
            if (CollectionUtils.isListEmpty(children)) {
                contentBinding.toolbarBinding.includeLayoutOne.container
                        .setVisibility(View.VISIBLE);
                contentBinding.toolbarBinding.container
                        .setVisibility(View.GONE);
            } else {
                contentBinding.toolbarBinding.includeLayoutOne.container
                        .setVisibility(View.GONE);
                contentBinding.toolbarBinding.container
                        .setVisibility(View.VISIBLE);
                adapter.getData().clear();
                adapter.setNewData(children);
            }
        } else {
            adapter.addData(children);
            adapter.loadMoreComplete();
        }
        // This value decides whether onLoadMoreRequested fetches another page.
        nextPage = listData.getNextpage();
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks this load as an append, so onReceive adds to the list; pull-to-refresh is disabled
        // only while this method runs.
        refreshing = false;
        contentBinding.toolbarBinding.swipeRefreshLayout.setEnabled(false);
        // A positive nextPage loads that page with the current keyword, 0 ends load-more, and a
        // negative value sends nothing.
        if (nextPage > 0) {
            presenter2.loadSubscribeList(type == 0 ||
                    type == 1 ? "/subscribe/user/myreader" : "/subscribe/user/mylist", nextPage, keyword);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        contentBinding.toolbarBinding.swipeRefreshLayout.setEnabled(true);
    }

    @Override
    protected void initView() {
        checkedSubscribes = (ArrayList<MeSubcribe>) getIntent().getSerializableExtra(EXTRA_CHECKED);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        paramId = getIntent().getStringExtra(EXTRA_ID);
        subscribes = new ArrayList<>();
        searchResults = new ArrayList<>();
        setHeaderText(getResources().getString(R.string.reminder_subcrition), true);
        setNavigationIconRes(R.drawable.btn_back_web);
        // Only type 0 shows the finish subtitle, and only type 0 returns the checked list.
        if (type == 0) {
            subtitleView.setText(getResources().getString(R.string.finish));
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        contentBinding.toolbarBinding.recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the checked list and type; the list is null when the screen was opened
        // by createIntent, which sets no EXTRA_CHECKED.
        adapter = new ReminderSubscritionAdapter(null, checkedSubscribes, type);
        contentBinding.toolbarBinding.recyclerView.setAdapter(adapter);
        contentBinding.subscriptionEdit.addTextChangedListener(this);
        contentBinding.subscriptionEdit.setOnFocusChangeListener(this);
        contentBinding.backImage.setOnClickListener(this);
        subtitleView.setOnClickListener(this);
        // The first load is page 1 with an empty keyword. refreshing is still false, so its
        // response goes through the append branch and adds to the empty adapter.
        presenter2.loadSubscribeList(type == 0 ||
                type == 1 ? "/subscribe/user/myreader" : "/subscribe/user/mylist", 1, "");
        adapter.setOnLoadMoreListener(this, contentBinding.toolbarBinding.recyclerView);
        contentBinding.toolbarBinding.swipeRefreshLayout
                .setOnRefreshListener(this);
        contentBinding.toolbarBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps do nothing in type 0. Other types act at once on the tapped row's mUid.
                if (type != 0){
                    if (type == 1)
                        presenter2.grantGift(paramId, AccountManager.getInstance().getUid(), ReminderSubscritionActivity.this.adapter.getItem(position).mUid);
                    else
                        presenter2.sendMessage(ReminderSubscritionActivity.this.adapter.getItem(position).mUid, paramId);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                Intent intent = new Intent();
                // Returns the list object that was handed to the adapter.
                intent.putExtra(EXTRA_CHECKED, checkedSubscribes);
                setResult(RESULT_OK, intent);
                ReminderSubscritionActivity.this.finish();
                break;
            case R.id.search_clear:
                // Clearing the text runs onTextChanged, which reloads page 1 with an empty
                // keyword.
                contentBinding.subscriptionEdit.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s))
            contentBinding.backImage.setVisibility(View.VISIBLE);
        else
            contentBinding.backImage.setVisibility(View.GONE);
        // Every change, including clearing, restarts from page 1, and its response replaces the
        // list; a load still running for the previous keyword is dropped, so it can't.
        refreshing = true;
        keyword = s.toString();
        nextPage = 1;
        DisposableManager.getInstance().dispose2(type == 0 ||
                type == 1 ? "/subscribe/user/myreader" : "/subscribe/user/mylist");
        presenter2.loadSubscribeList(type == 0 ||
                type == 1 ? "/subscribe/user/myreader" : "/subscribe/user/mylist", 1, keyword);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public String getNewsId() {
        return null;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.showKeyboard(contentBinding.subscriptionEdit);
        } else {
            KeyboardUtils.hideKeyboard(contentBinding.subscriptionEdit);
        }
    }


    @Override
    public void onRefresh() {
        // Reloads page 1 with the current keyword; refreshing makes the response replace the list,
        // and a next page still loading is dropped.
        refreshing = true;
        nextPage = 1;
        adapter.setEnableLoadMore(false);
        DisposableManager.getInstance().dispose2(type == 0 ||
                type == 1 ? "/subscribe/user/myreader" : "/subscribe/user/mylist");
        presenter2.loadSubscribeList(type == 0 ||
                type == 1 ? "/subscribe/user/myreader" : "/subscribe/user/mylist", nextPage, keyword);
    }
}
