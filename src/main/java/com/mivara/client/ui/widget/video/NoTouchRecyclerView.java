/*
 * RecyclerView whose dispatchTouchEvent returns false without dispatching anything, so neither it
 * nor its children handle any touch.
 */
package com.mivara.client.ui.widget.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * description：禁用滑动
 */

public class NoTouchRecyclerView extends RecyclerView {
    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        return false;
    }
}
