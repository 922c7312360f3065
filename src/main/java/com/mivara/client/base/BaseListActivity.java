/*
 * Base for list screens built on one fixed layout that holds a toolbar, a swipe-refresh list and
 * empty, error and progress views. onCreate creates the presenter, sets that layout by data
 * binding and calls initViews. initViews gives the layout's views to the superclass state fields,
 * starts the refresh spinner and calls the subclass's initView. Loading is shown by the refresh
 * spinner: showProgress turns it on, and every showView call turns it off after the superclass
 * switches views. The set-icon and show methods are alternate names for a few shared calls.
 */
package com.mivara.client.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.mivara.client.R;
import com.mivara.client.databinding.BaseListActivityBinding;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

/**
 * @Description: BaseListActivity 基类
 */

public abstract class BaseListActivity<P extends BasePresenter> extends BaseRxActivity<P> {
    protected P presenter3;
    protected BaseListActivityBinding binding;
    protected LifecycleCallback lifecycleCallback;
    protected RecyclerView recyclerView;
    protected MultiSwipeRefreshLayout refreshLayout;
    protected int currentPage = 1;//分页首页标识符
    protected boolean refreshEnabled = true;
    public Toolbar toolbar;

    private void onErrorRetryClick(View view) {
        onContentViewAttached(view);//点击网络错误重加载对应内容
    }


    private void onNavigationClick(View view) {//点击左上角标题
        onBackClick(view);
    }

    /**
     * A tap on the left text, once showLeftButton has set it up, goes back through onBackClick in
     * the same way as the navigation icon.
     */
    private void onEmptyViewClick(View v) {//点击左上角标题
        onBackClick(v);
    }

    protected void onBackClick(View view) {
        finish();
    }

    protected void setNavigationIconRes(@DrawableRes int resId) {
        toolbar.setNavigationIcon(resId);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * setNavigationIconRes and the state switches under the names the list screens call them by.
     */
    protected void setBackIcon(@DrawableRes int resId) {
        setNavigationIconRes(resId);
    }

    protected void setBackIconRes(@DrawableRes int resId) {
        setNavigationIconRes(resId);
    }

    protected void setListNavigationIconRes(@DrawableRes int resId) {
        setNavigationIconRes(resId);
    }

    public void showEmptyView() {
        showEmpty();
    }

    public void showEmptyLayout() {
        showEmpty();
    }

    public void showErrorView() {
        showError();
    }

    public void showErrorLayout() {
        showError();
    }

    public void showContentLayout() {
        showContent();
    }

    public void hideTipView() {
        showContent();
    }

    protected void showHeaderText(String text, boolean isShow) {
        binding.toolbarBinding.toolbar.setVisibility(View.VISIBLE);
        binding.toolbarBinding.titleText.setText(text);
        if (isShow) {
            // This method only shows the divider; passing false leaves it as it was.
            binding.divider.setVisibility(View.VISIBLE);
        }
    }

    public void showLeftButton() {
        binding.toolbarBinding.leftText.setVisibility(View.VISIBLE);
        binding.toolbarBinding.leftText.setOnClickListener(this::onEmptyViewClick);
    }

    public void showRightButton() {
        binding.toolbarBinding.rightText.setVisibility(View.VISIBLE);
    }

    protected void setToolbarTitle(String title) {
        toolbar.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    public void setCustomTitleBar() {
        binding.toolbarBinding.toolbar.setVisibility(View.VISIBLE);
        // Gives the title bar a fixed black style with a white 12sp left label and the back icon,
        // and hides the right text; the toolbar's own title is not changed.
        binding.toolbarBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.black));
        binding.toolbarBinding.leftText.setVisibility(View.VISIBLE);
        binding.toolbarBinding.leftText.setText("我的福利");
        binding.toolbarBinding.leftText.setTextColor(ContextCompat.getColor(this,R.color.white));
        binding.toolbarBinding.leftText.setTextSize(12);
        binding.toolbarBinding.rightText.setVisibility(View.GONE);
        binding.toolbarBinding.backIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so presenter (presenter3 is the same object) exists while
        // the superclass onCreate runs.
        presenter = presenter3 = createPresenter();
        super.onCreate(savedInstanceState);
        // Must come before setContentView in the next steps, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Forwarded only when a subclass has set lifecycleCallback before onCreate; this class
        // never assigns it.
        if (lifecycleCallback != null) {
            lifecycleCallback.onCreate2(savedInstanceState);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_list);
        initViews();
    }

    /**
     * 初始化 View
     */
    public void initViews() {
        emptyView = binding.titleBarBinding.includeLayoutOne.container;
        progressView = binding.titleBarBinding.includeLayoutFour.container;
        errorView = binding.titleBarBinding.includeLayoutTwo.errorLayout;
        // contentView is the swipe-refresh layout itself, the same object as refreshLayout, and
        // not the RecyclerView.
        contentView = binding.titleBarBinding.swipeRefreshLayout;
        recyclerView = binding.titleBarBinding.recyclerView;
        refreshLayout = binding.titleBarBinding.swipeRefreshLayout;
        errorView.setOnClickListener(this::onErrorRetryClick);
        toolbar = binding.toolbarBinding.toolbar;
        toolbar.setTitle("");
        refreshLayout.setEnabled(true);
        setSupportActionBar(toolbar);
        // The spinner starts before initView, so a subclass's first load runs with refreshing
        // shown until the superclass next shows a view through showView.
        showProgress();
        initView();
    }

    protected abstract P createPresenter();

    @Override
    public void showProgress() {
        // Loading is shown by the refresh spinner; progressView is assigned in initViews, but this
        // method does not switch to it.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    protected void showView(View view, boolean animate) {
        super.showView(view, animate);
        // Any state change the superclass makes through showView also ends a running
        // pull-to-refresh.
        refreshLayout.setRefreshing(false);
    }

}
