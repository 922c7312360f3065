/*
 * Makes a vertically scrolling RecyclerView act as a pager and reports page changes to a
 * PageListener. A PagerSnapHelper is attached when this manager is attached to the window; it
 * snaps scrolling to one child, which is reported as selected once scrolling goes idle. Child
 * attach and detach callbacks report item 0 once as selected and each detached child as released.
 */
package com.mivara.client.ui.widget.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 自定义滑动模式
 */

public class MyLayoutManager extends LinearLayoutManager
        implements RecyclerView.OnChildAttachStateChangeListener {
    private PagerSnapHelper snapHelper;
    private PageListener pageListener;
    /**
     * This flag is public and never cleared here; once it is true, item 0 attaching again is no
     * longer reported as selected.
     */
    public boolean firstItemReported;

    public MyLayoutManager(Context context) {
        super(context);
        snapHelper = new PagerSnapHelper();
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Lays out 300 extra pixels beyond the visible area, so neighbouring pages are built
        // before they scroll in.
        return 300;
    }


    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // Removing the listener first keeps a repeated attach from registering it twice, which
        // would double every callback.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
        snapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // Item 0 is reported only if a listener is already set when it attaches; until then the
        // flag stays false, so a later attach can still report it.
        if (getPosition(view) == 0 && !firstItemReported) {
            if (pageListener != null) {
                firstItemReported = true;
                pageListener.onPageSelected(view, getPosition(view), false);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (pageListener != null) {
            pageListener.onPageReleased(view, getPosition(view));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // A null here means there is no snapped child, so nothing is reported.
                View view = snapHelper.findSnapView(this);
                if (view == null) {
                    break;
                }
                int position = getPosition(view);
                if (pageListener != null) {
                    // isBottom is true only for the last adapter item, for example position 9 of
                    // 10 items.
                    pageListener.onPageSelected(view, position, position == getItemCount() - 1);
                }
                break;
            default:
        }
        super.onScrollStateChanged(state);
    }
}
