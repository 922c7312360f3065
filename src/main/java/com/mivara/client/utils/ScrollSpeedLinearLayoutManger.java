/*
 * Makes smoothScrollToPosition use a scroller whose speed is scaled by screen density and which
 * aligns the target item's start with the list's start.
 */
package com.mivara.client.utils;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 可调节平滑滚动速度的 LinearLayoutManager
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Replaced by updateScrollSpeed in the constructor. calculateSpeedPerPixel then divides by
     * density again, so the scroller runs at 0.03 ms per pixel, and 1000 px takes about 30 ms.
     */
    private float scrollSpeed = 3.0f / 100;

    private Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
        updateScrollSpeed();
    }

    /**
     * 根据像素大小和手机分辨率的大小来计算滚动的速度
     */
    public void updateScrollSpeed(){
        // Call this again if the context's display metrics change, since the speed is computed
        // only here.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        scrollSpeed = displayMetrics.density * 0.03F;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel
                            (DisplayMetrics displayMetrics) {
                        return scrollSpeed / displayMetrics.density;
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // The scroller takes its direction toward targetPosition from the layout
                        // manager.
                        return ScrollSpeedLinearLayoutManger.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart,
                                                int boxEnd, int snapPreference) {
                        // snapPreference and both end edges are ignored. An item whose start is at
                        // 300 in a box starting at 0 gives -300, so it moves up to the top.
                        return (boxStart - viewStart);
                    }
                };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
