/*
 * Reports whether the view from a ScrollableViewProvider is scrolled to its top, and flings it,
 * choosing the check or call by whether the view is an AdapterView, ScrollView, RecyclerView or
 * WebView. The provider is asked for the view on every call, so results follow whichever view it
 * returns at that moment. With no provider, isAtTop reports true and fling2 does nothing.
 */
package com.mivara.client.ui.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

/**
 * 处理通用的可滚动View，包含
 * {@link AdapterView}
 * {@link ScrollView}
 * {@link RecyclerView}
 * {@link WebView}
 */
public class ScrollableViewHelper {
    private boolean enabled = true;
    /**
     * Null until setViewProvider is called; getScrollableView then returns null, which isAtTop
     * treats as being at the top.
     */
    private ScrollableViewProvider viewProvider;

    /**
     * 获得可滚动的View
     *
     * @return 可滚动的View
     */
    private View getScrollableView() {
        if (viewProvider == null) {
            return null;
        }
        return viewProvider.getScrollableView();
    }

    /**
     * 是否在容器的ListView的顶端
     *
     * @param adapterView AdapterView 对象
     * @return {@code true} 已经滑动到顶端 {@code false} 未滑动到顶端
     */
    private static boolean isAdapterViewAtTop(AdapterView adapterView) {
        if (adapterView != null) {
            int firstPosition = adapterView.getFirstVisiblePosition();
            View view = adapterView.getChildAt(0);
            // An adapter view with no children counts as at the top. Otherwise item 0 must be the
            // first visible item and its child must sit flush with the top edge, so a list
            // scrolled a few pixels into item 0 reports false.
            if (view == null || (firstPosition == 0 && view.getTop() == 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否在容器的RecyclerView的顶端
     *
     * @param recyclerView RecyclerView 对象
     * @return {@code true} 已经滑动到顶端 {@code false} 未滑动到顶端
     */
    private static boolean isRecyclerViewAtTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager and is covered here; any other layout
            // manager, or none, gives false.
            if (layoutManager instanceof LinearLayoutManager) {
                int firstPosition = ((LinearLayoutManager) layoutManager)
                        .findFirstCompletelyVisibleItemPosition();
                final View firstVisibleChild = recyclerView.getChildAt(0);
                // An empty RecyclerView counts as at the top. Otherwise item 0 must be completely
                // visible and the decorated top of child 0 must be exactly 0, so any top
                // decoration above item 0 must be fully shown as well.
                if (firstVisibleChild == null || (firstPosition == 0 && layoutManager.getDecoratedTop(firstVisibleChild) == 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否在容器的ScrollView的顶端
     *
     * @param scrollView ScrollView 对象
     * @return {@code true} 已经滑动到顶端 {@code false} 未滑动到顶端
     */
    private static boolean isScrollViewAtTop(ScrollView scrollView) {
        // Any scrollY of zero or less counts as the top.
        return scrollView != null && scrollView.getScrollY() <= 0;
    }

    private static boolean isWebViewAtTop(WebView cardView) {
        return cardView != null && cardView.getScrollY() <= 0;
    }

    /**
     * AdapterView is tested first and ListView and GridView are AdapterViews, so the branches do
     * not overlap for those. A non-null view of any other type throws.
     */
    public boolean isAtTop() {
        View view = getScrollableView();

        if (view == null) {
            return true;
        } else if (view instanceof AdapterView) {
            return isAdapterViewAtTop((AdapterView) view);
        } else if (view instanceof ScrollView) {
            return isScrollViewAtTop((ScrollView) view);
        } else if (view instanceof RecyclerView) {
            return isRecyclerViewAtTop((RecyclerView) view);
        } else if (view instanceof WebView) {
            return isWebViewAtTop((WebView) view);
        }

        throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
    }

    public void setViewProvider(ScrollableViewProvider viewProvider) {
        this.viewProvider = viewProvider;
    }

    @SuppressLint("NewApi")
    public void fling2(int velocityY, int distance, int duration) {
        final View contentView = getScrollableView();

        if (contentView instanceof AbsListView) {
            // AbsListView.fling exists only from API 21, which is why NewApi is suppressed. Older
            // versions fall back to smoothScrollBy(distance, duration) and ignore velocityY. Null or other
            // view types are left untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((AbsListView) contentView).fling(velocityY);
            } else {
                ((AbsListView) contentView).smoothScrollBy(distance, duration);
            }
        } else if (contentView instanceof ScrollView) {
            ((ScrollView) contentView).fling(velocityY);
        } else if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).fling(0, velocityY);
        } else if (contentView instanceof WebView) {
            ((WebView) contentView).flingScroll(0, velocityY);
        }
    }

    /**
     * Implemented by whatever owns the scrollable view; it may return null, which isAtTop treats
     * as being at the top and fling2 ignores.
     */
    public interface ScrollableViewProvider {
        View getScrollableView();
    }
}
