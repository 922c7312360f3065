/*
 * Switches a fragment among four panels (content, empty, progress and error) by hiding the current
 * panel and showing the target one, optionally with fades. onViewCreated takes the panels and
 * their text and image views from the bindings that BaseFragment provides, resets the state and
 * opens on the progress panel, so the show methods are meant for after that point. Each public
 * show method checks that the panels it needs are present and fills in any text. It then goes
 * through switchViewType, which ignores a request for the panel already showing.
 */
package com.mivara.client.base;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 文件描述：<Fragment视图切换>
 */
public abstract class BaseProgressFragment<T extends ViewDataBinding, P extends BasePresenter>
        extends BaseFragment<T, P> {
    protected View progressView;//加载
    protected View emptyView;
    protected View errorView;
    protected View contentView;
    protected View currentView;

    protected TextView emptyTextView;
    protected TextView tipTextView;
    protected TextView errorTextView;
    protected TextView errorImageView;
    protected ImageView emptyImageView;
    private static final int VIEW_CONTENT = 1;
    private static final int VIEW_EMPTY = 2;
    private static final int VIEW_PROGRESS = 3;
    private static final int VIEW_ERROR = 4;
    /**
     * Zero matches none of the panel constants, so the first switch after a reset always runs.
     */
    private int viewState = 0;

    private void switchViewType(int viewType, boolean animate) {
        // A repeat request returns here. Text that showEmptyView or showErrorView set just before
        // this call still takes effect, because those methods set it first.
        if (viewState == viewType)
            return;

        switch (viewType) {
            case VIEW_CONTENT:
                showView(contentView, animate);
                break;
            case VIEW_EMPTY:
                showView(emptyView, animate);
                break;
            case VIEW_PROGRESS:
                showView(progressView, animate);
                break;
            case VIEW_ERROR:
                showView(errorView, animate);
                break;
            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
        viewState = viewType;
    }

    private void showView(View view, boolean animate) {
        View current = currentView;
        // The fade animations need a Context from getActivity(). When the fragment is detached,
        // the non-animated path runs instead and cancels any running fade.
        if (animate && getActivity() != null) {
            if (current != null)
                current.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
            view.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
        } else {
            if (current != null)
                current.clearAnimation();
            view.clearAnimation();
        }
        if (current != null)
            current.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        currentView = view;
    }

    public void showContent() {
        if (contentView == null) {
            throw new IllegalStateException("Content view should be initialized");
        }
        switchViewType(VIEW_CONTENT, true);
    }

    public void showEmpty() {
        // The empty string and -1 make showEmptyView use its default text and keep the current
        // image.
        showEmptyMessage("", -1);
    }

    public void showEmptyMessage(String message, int resId) {
        showEmptyView(message, resId, true);
    }

    public void showEmptyView(String message, int resId, boolean animate) {
        if (emptyView == null) {
            throw new IllegalStateException("Empty view should be specified in layout");
        }
        if (contentView == null) {
            throw new IllegalStateException("Content view must be initialized");
        }
        if (!TextUtils.isEmpty(message)) {
            emptyTextView.setText(message);
        } else {
            // A null or empty message always shows this fixed default text.
            emptyTextView.setText("还没有数据哦~~");
        }
        // Only positive ids are applied. For example, 0 or -1 leave the image that is already
        // shown.
        if (resId > 0)
            emptyImageView.setImageResource(resId);
        switchViewType(VIEW_EMPTY, animate);
    }

    public void showError() {
        showErrorMessage("网络异常,刷新试试~~", null);
    }

    public void showErrorMessage(String message, Drawable d) {
        showErrorView(message, d, true);
    }

    public void showErrorView(String message, Drawable d, boolean animate) {
        if (errorView == null) {
            throw new IllegalStateException("Empty view should be specified in layout");
        }
        if (contentView == null) {
            throw new IllegalStateException("Content view must be initialized");
        }
        // Unlike the empty panel, the error panel keeps its previous text for an empty message. A
        // null drawable also leaves the image view's visibility and background as they were.
        if (!TextUtils.isEmpty(message)) {
            errorTextView.setText(message);
        }
        if (d != null) {
            errorImageView.setVisibility(View.VISIBLE);
            errorImageView.setBackground(d);
        }
        switchViewType(VIEW_ERROR, animate);
    }

    public void showProgress() {
        if (progressView == null) {
            throw new IllegalStateException("Progress view should be specified in layout");
        }
        switchViewType(VIEW_PROGRESS, true);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //自定义
        emptyView = baseBinding.includeTop.container;
        progressView = baseBinding.includeError.container;
        errorView = baseBinding.includeEmpty.errorLayout; //错误
        //根布局
        contentView = contentBinding.getRoot();
        //以下是视图
        emptyTextView = baseBinding.includeTop.title;
        emptyImageView = baseBinding.includeTop.icon;
        tipTextView = baseBinding.includeError.loadingText;
        errorTextView = baseBinding.includeEmpty.messageText;
        errorImageView = baseBinding.includeEmpty.titleText;
        // Reset so that showProgress is not skipped when the view is recreated and viewState still
        // holds a value from the previous view.
        viewState = 0;
        showProgress();
    }

}
