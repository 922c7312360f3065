/*
 * Builds each screen inside one shared frame layout. onCreate creates the presenter, pushes the
 * activity onto ActivityStack, inflates the frame and the subclass layout from getLayoutId, adds
 * the subclass layout to the frame's container and sets the frame as the window content. initViews
 * then takes the toolbar and state views from both bindings, makes the toolbar the action bar and
 * calls initView. The toolbar helpers and setTitle need initViews to have run, because toolbar is
 * null before it. finish takes the activity off ActivityStack before closing it.
 */
package com.mivara.client.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.databinding.BaseActivityBinding;
import com.mivara.client.manager.ActivityStack;
import com.mivara.client.ui.widget.BrandTextView;

/**
 * @Description: BaseActivity 基类
 */

public abstract class BaseActivity<T extends ViewDataBinding, P extends BasePresenter> extends BaseRxActivity<P> implements BaseView {

    public BaseActivityBinding baseBinding;
    protected P presenter2;
    protected T contentBinding;
    protected Toolbar toolbar;
    protected BrandTextView subtitleView;
    protected static final int FEATURE_NO_TITLE = 1;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    /**
     * 初始化 View
     */
    public void initViews() {
        emptyView = baseBinding.includeTop.container;
        errorView = baseBinding.includeEmpty.errorLayout;
        progressView = baseBinding.includeError.container;
        toolbar = baseBinding.titleBar.toolbar;
        // Found by the content id inside the subclass layout, so a layout without that id leaves
        // contentView null.
        contentView = contentBinding.getRoot().findViewById(R.id.content);
        subtitleView = baseBinding.titleBar.rightText;
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        initView();
    }

    private void onNavigationClick(View view) {
        onBackClick(view);
    }

    protected void onBackClick(View view) {
        finish();
    }

    public BaseActivity getSelf() {
        return this;
    }

    protected void setNavigationIconRes(@DrawableRes int resId) {
        toolbar.setNavigationIcon(resId);
        // Taps go through onNavigationClick to onBackClick, which finishes by default; overriding
        // onBackClick changes what back does.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    protected void setHeaderText(String text, boolean isShow) {
        toolbar.setVisibility(View.VISIBLE);
        baseBinding.titleBar.titleText.setText(text);
        if (isShow) {
            // This method only shows the head_line divider; passing false leaves the divider as it
            // was.
            findView(R.id.head_line).setVisibility(View.VISIBLE);
        }
    }

    public void showLeftButton() {
        baseBinding.titleBar.leftText.setVisibility(View.VISIBLE);
    }

    public void showRightButton() {
        baseBinding.titleBar.rightIcon.setVisibility(View.VISIBLE);
    }

    protected void setToolbarTitle(String title) {
        toolbar.setVisibility(View.VISIBLE);
        // A null or empty title only reveals the toolbar and keeps its current text.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    public void finish() {
        ActivityStack.getInstance().removeActivity(this);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so presenter (presenter2 is the same object) is already set
        // while the superclass onCreate runs.
        presenter = presenter2 = createPresenter();
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().pushActivity(this);
        baseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base, null, false);
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        // MATCH_PARENT in both directions makes the subclass layout fill the frame's container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentBinding.getRoot().setLayoutParams(params);
        RelativeLayout container = (RelativeLayout) baseBinding.getRoot().findViewById(R.id.container);
        if (contentBinding != null) {
            container.addView(contentBinding.getRoot());
        }
        Window window = getWindow();
        // The frame goes on the window only after both layouts are joined, and initViews comes
        // after it because it reads views from both bindings.
        window.setContentView(baseBinding.getRoot());
        initViews();
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }
}
