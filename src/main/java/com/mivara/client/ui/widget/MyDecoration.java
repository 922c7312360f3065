/*
 * Reserves a strip after each item in getItemOffsets and paints it in onDraw from the child's
 * bottom or right edge, so the line fills exactly the reserved space. The default is a 1 px line
 * in 0xFFEEEEEE.
 */
package com.mivara.client.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider between the items of a linear list: a line of the set size and colour below each
 * item of a vertical list, or right of it in a horizontal one; none after the last item.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared with LinearLayoutManager.VERTICAL, and any other value is treated as horizontal.
     */
    private final int orientation;
    private final Paint paint = new Paint();
    private int dividerSize = 1;

    public MyDecoration(int orientation) {
        this.orientation = orientation;
        paint.setColor(0xFFEEEEEE);
    }

    public void setDividerSize(int size) {
        dividerSize = size;
    }

    /**
     * Sets the same size as setDividerSize, which both orientations use.
     */
    public void setDividerHeight(int height) {
        dividerSize = height;
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // This is judged by adapter position, so it means the last item of the data, not merely
        // the last child on screen. Without an adapter no item counts as last.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // The line runs across the width inside the list's left and right padding and is
                // dividerSize tall.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerSize, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
