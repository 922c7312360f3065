package com.mivara.client.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * A smooth scroll that stops with the target item at the top of the list (the plain one stops
 * as soon as the item is in view).
 */
public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
