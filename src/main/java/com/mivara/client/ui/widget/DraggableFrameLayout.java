/*
 * Moves its children with a ViewDragHelper: onInterceptTouchEvent asks the helper whether a drag
 * has started, onTouchEvent feeds it the gesture, and the callback sets which child is captured
 * and how far it may go. On release the drop point is written into the child's layout params so
 * that layout doesn't put it back.
 */
package com.mivara.client.ui.widget;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children (a floating banner) the finger can drag anywhere inside it; a
 * dragged child stays where it is let go, and a tap still reaches it.
 */
public class DraggableFrameLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;

    public DraggableFrameLayout(Context context) {
        this(context, null);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child.getVisibility() == VISIBLE;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A nonzero range lets the helper take over a drag that starts on a clickable
                // child once the finger passes the touch slop.
                return getWidth() - child.getWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getHeight() - child.getHeight();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the child inside the layout: with a width of 1080 and a child of 300, a
                // left of 900 becomes 780 and -20 becomes 0.
                return Math.max(0, Math.min(left, getWidth() - child.getWidth()));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return Math.max(0, Math.min(top, getHeight() - child.getHeight()));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Kept by margins so a later layout pass leaves it where it was dropped.
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                // TOP|START makes the margins offsets from the top-left corner, and zeroing the
                // other two keeps them from shifting the child.
                params.gravity = android.view.Gravity.TOP | android.view.Gravity.START;
                params.leftMargin = child.getLeft();
                params.topMargin = child.getTop();
                params.rightMargin = 0;
                params.bottomMargin = 0;
                child.setLayoutParams(params);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A tap that never passes the slop is not intercepted, so it reaches the child.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }
}
