/*
 * Gives list fragments a ready list screen. onCreateView inflates the shared list layout once.
 * initViews finds the toolbar, the swipe-refresh list and the empty, loading and error views,
 * starts the refresh spinner and runs initView and initData. The show methods then decide which of
 * the list, empty, loading or error views is visible. They go through switchView, which records
 * the state in viewType and skips a switch to the state already shown, and animateView, which
 * fades from the old view to the new one. showContent(), showEmptyView and showError also stop the
 * spinner, so a load ends by calling one of them.
 */
package com.mivara.client.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.databinding.BaseListActivityBinding;

/**
 * @Description: BaseListFragment 基类  空布局 错误布局  圆圈进度圈
 */

public abstract class BaseListFragment<P extends BasePresenter> extends BaseRxFragment<P> {
    /**
     * State codes passed to switchView; any other value makes it throw IllegalArgumentException.
     */
    protected static final int VIEW_TYPE_CONTENT = 1;
    protected static final int VIEW_TYPE_EMPTY = 2;
    protected static final int VIEW_TYPE_LOADING = 3;
    protected static final int VIEW_TYPE_ERROR = 4;

    protected BaseListActivityBinding binding;
    protected View rootView;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefresh;

    protected TextView emptyText;
    private View emptyView;
    protected ImageView emptyIcon;
    protected TextView loadingText;
    private View loadingView;

    protected TextView refreshFailText;
    protected TextView errorTitleText;
    private View errorView;


    /**
     * The view animateView last made visible; it is hidden when the next view is shown.
     */
    private View currentView;
    /**
     * 0 matches no state, so the first switchView call always runs.
     */
    private int viewType = 0;
    /**
     * The page the next load asks for, from the last reply's nextpage; 0 means no more pages.
     */
    protected int nextPage = 1;//分页首页标识符
    /**
     * Set on pull-to-refresh and cleared before a load-more, so a reply replaces the list or is
     * appended. Some fragments keep the same two values under the names below.
     */
    protected boolean isRefresh = true;
    protected boolean refreshing = true;
    protected boolean isRefreshing = true;
    protected int page = 1;
    public Toolbar toolbar;

    protected ImageView arrowView;
    protected FrameLayout frameSecond;
    protected LinearLayout container;

    /**
     * The subclass's set-up hook, run once from initViews; list fragments override it as initData
     * or as initView.
     */
    protected void initData() {
    }

    protected void initView() {
    }

    /**
     * Hook for a tap on the error layout (see initViews); it is empty by default, so a tap does
     * nothing unless a subclass overrides it.
     */
    protected void onEmptyClick(View v) {

    }

    private void onEmptyRetryClick(View v) {
        onEmptyClick(v);
    }

    protected void onNavigationBack(View view) {//这里跟Activity实现不一样
        getActivity().finish();
    }

    protected void setNavigationIconRes(@DrawableRes int resId) {
        toolbar.setNavigationIcon(resId);
        // The navigation tap goes through onErrorRetryClick to onNavigationBack, which finishes
        // the host activity; getActivity is used directly, so the fragment must be attached at
        // that moment.
        toolbar.setNavigationOnClickListener(view -> onErrorRetryClick(view));
    }

    private void onErrorRetryClick(View view) {
        onNavigationBack(view);
    }

    protected void setHeaderText(String text, boolean isShow) {
        binding.toolbarBinding.toolbar.setVisibility(View.VISIBLE);
        binding.toolbarBinding.titleText.setText(text);
        if (isShow) {
            binding.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换到content标记是当前视图
     */
    public void showContent() {
        // Before initListLayout has run, swipeRefresh is null and the call does nothing; after it,
        // the list is shown with a fade.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            switchView(VIEW_TYPE_CONTENT, true);
        }
    }

    public void showContent(boolean animate) {
        // Unlike showContent(), this leaves the spinner as it is and throws if the list has not
        // been found yet.
        if (recyclerView == null) {
            throw new IllegalStateException("Content view should be initialized");
        }
        switchView(VIEW_TYPE_CONTENT, animate);
    }

    /**
     * 视图从不同类型的状态安装
     * @param newViewType
     * @param animate
     */
    private void switchView(int newViewType, boolean animate) {
        // Showing the current state again changes nothing on screen. For example, showEmpty()
        // followed by showEmpty("other") sets the new text, but there is no second fade.
        if (viewType == newViewType) {
            return;
        }
        switch (newViewType) {
            case VIEW_TYPE_CONTENT:
                animateView(recyclerView, animate);
                break;
            case VIEW_TYPE_EMPTY:
                animateView(emptyView, animate);
                break;
            case VIEW_TYPE_LOADING:
                animateView(loadingView, animate);
                break;
            case VIEW_TYPE_ERROR:
                animateView(errorView, animate);
                break;
            default:
                throw new IllegalArgumentException("Unknown view type: " + newViewType);
        }
        viewType = newViewType;
    }

    /**
     * 动画显示目标视图(@code view)
     *
     * @param view   显示视图
     * @param animate
     */
    private void animateView(View view, boolean animate) {
        final View currView = currentView;

        if (view == null) {
            return;
        }

        // With animate, the old view fades out and the new view fades in using the platform fade
        // animations. Without it, any running animation on either view is cleared, so the views
        // appear and disappear at once.
        if (animate) {
            if (currView != null && currView != swipeRefresh) {
                currView.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_out));
            }
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in));
        } else {
            if (currView != null && currView != swipeRefresh) {
                currView.clearAnimation();
            }
            view.clearAnimation();
        }


        // The old view is hidden with GONE; the swipe-refresh layout is never faded or hidden
        // here.
        if (currView != null && currView != swipeRefresh) {
            currView.setVisibility(View.GONE);
        }
        view.setVisibility(View.VISIBLE);

        currentView = view;
    }

    public void showEmpty() {
        showEmpty("咦,这里还什么都没有~");
    }

    /**
     * The empty state under the names the list fragments call it by.
     */
    public void showEmptyNoData() {
        showEmpty();
    }

    public void showNoData() {
        showEmpty();
    }

    public void showNetError() {
        showError();
    }

    public void showDataView() {
        showContent();
    }

    public void showEmpty(String emptyMessage) {
        showEmptyMessage(emptyMessage, -1);
    }


    public void showEmptyMessage(String emptyMessage, int emptyIconId) {
        showEmptyView(emptyMessage, emptyIconId, true);
    }

    /**
     * Show empty view with given message, icon, etc. Content must be initialized before.
     *
     * @param message  message
     * @param iconRes  message icon resource id
     * @param animated allow animation
     */
    public void showEmptyView(@Nullable String message, @DrawableRes int iconRes, boolean animated) {
        if (emptyView == null) {
            throw new IllegalStateException("Empty view should be specified in layout");
        }
        if (recyclerView == null) {
            throw new IllegalStateException("Content view must be initialized");
        }
        emptyText.setText(message);
        // Only a positive resource id replaces the icon, so the -1 passed by showEmptyMessage
        // keeps the icon already shown.
        if (iconRes > 0) {
            emptyIcon.setImageResource(iconRes);
        }
        swipeRefresh.setRefreshing(false);
        switchView(VIEW_TYPE_EMPTY, animated);
    }


    public void showError() {
        if (emptyView == null) {
            throw new IllegalStateException("Empty view should be specified in layout");
        }
        if (recyclerView == null) {
            throw new IllegalStateException("Content view must be initialized");
        }
        // The error state always shows this fixed message and replaces any text a subclass has put
        // in refreshFailText.
        refreshFailText.setText("无法刷新.请检查您的网络,下拉刷新以重试");
        swipeRefresh.setRefreshing(false);
        switchView(VIEW_TYPE_ERROR, true);
    }

    public void startRefreshing() {
        swipeRefresh.setRefreshing(true);
    }

    public void stopRefresh() {
        // Stops only a running spinner, and does nothing before the views are found.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout, the presenter and the bindings are created only the first time. Later calls,
        // such as when the fragment's view is created again after being destroyed, reuse them.
        if (rootView == null) {
            presenter = createPresenter();
            if (presenter == null) {
                presenter = createPresenter();
            }
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.activity_base_list, null, false);
            rootView = binding.getRoot();
            initViews();
        }
        // The kept root is detached from its previous parent first, because a view that has a
        // parent cannot be added to another.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 初始化 View
     */
    protected void initListLayout() {
        // Must run before showEmptyView, showError or showContent(boolean), which throw
        // IllegalStateException until emptyView and recyclerView are set.
        emptyView = binding.titleBarBinding.includeLayoutOne.container;
        loadingView = binding.titleBarBinding.includeLayoutFour.container;
        errorView = binding.titleBarBinding.includeLayoutTwo.errorLayout;

        recyclerView = binding.titleBarBinding.recyclerView;
        swipeRefresh = binding.titleBarBinding.swipeRefreshLayout;

        toolbar = binding.toolbarBinding.toolbar;

        emptyText = binding.titleBarBinding.includeLayoutOne.title;
        emptyIcon = binding.titleBarBinding.includeLayoutOne.icon;
        loadingText = binding.titleBarBinding.includeLayoutFour.loadingText;
        refreshFailText = binding.titleBarBinding.includeLayoutTwo.messageText;
        errorTitleText = binding.titleBarBinding.includeLayoutTwo.titleText;

        // The toolbar layout's iv_arrow view, which the binding holds as shareIcon.
        arrowView = binding.toolbarBinding.shareIcon;
        frameSecond = binding.titleBarBinding.frameSecond;

        container = binding.titleBarBinding.container;
    }

    /**
     * Finds the list layout's views (initListLayout, which a subclass may call again), then runs
     * the subclass's set-up.
     */
    public void initViews() {
        initListLayout();
        // A tap on the error layout goes through onEmptyRetryClick to the onEmptyClick hook.
        errorView.setOnClickListener(this::onEmptyRetryClick);
        // The spinner is on before initView and initData, so a first load started there shows
        // refreshing until a show method stops it.
        startRefreshing();
        initView();
        initData();
    }
}
