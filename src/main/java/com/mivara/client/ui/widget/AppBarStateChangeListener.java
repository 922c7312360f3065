/*
 * Turns the AppBarLayout's vertical offset into one of three states and calls onStateChanged only
 * when the new state differs from the last one seen. An offset of 0 is EXPANDED, a magnitude at or
 * beyond the total scroll range is COLLAPSED, and anything between is IDLE. The initial state is
 * IDLE, so a first offset of 0 reports EXPANDED at once.
 */
package com.mivara.client.ui.widget;

import android.support.design.widget.AppBarLayout;

/**
 * AppbarLayout的状态监听类
 *
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    private AppBarState currentState = AppBarState.IDLE;

    public int currentOffset = 0;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != AppBarState.EXPANDED) {
                // The callback runs before currentState and currentOffset are assigned, so while
                // it runs currentOffset still holds the previous offset.
                onStateChanged(appBarLayout, AppBarState.EXPANDED);
            }
            currentState = AppBarState.EXPANDED;
            currentOffset = verticalOffset;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED);
            }
            currentState = AppBarState.COLLAPSED;
            currentOffset = verticalOffset;
        } else {
            if (currentState != AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE);
            }
            currentState = AppBarState.IDLE;
            currentOffset = verticalOffset;
        }
    }

    /**
     * STATE
     */
    public enum AppBarState {
        /**
         * 展开
         */
        EXPANDED,
        /**
         * 塌陷
         */
        COLLAPSED,
        /**
         * 正在移动
         */
        IDLE
    }

    /**
     * 移动时的状态
     *
     * @param state 状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

}
