/*
 * A ViewDragHelper captures only the first child, and only while a second child exists. It clamps
 * the child's left edge between minus the menu width and 0, and shifts the menu so that it follows
 * the content's right edge. On release the row settles fully open or fully closed, and
 * computeScroll steps that settling each frame. When the helper goes idle, the open flag is
 * recomputed from the content's position and reported only if it changed. onLayout keeps an open
 * row open across relayouts by placing the content at minus the menu's measured width.
 */
package com.mivara.client.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row that swipes left to show its menu. The first child is the row's content; the
 * second, laid out just right of it, is the menu (e.g. a delete button). The listener hears when
 * the row comes to rest open or closed, and how far it is open while it moves.
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeLayoutListener {
        void onSwipeStateChanged(SwipeLayout swipeLayout, boolean isOpen);

        /** progress: 0 closed .. 1 fully open. */
        void onSwipeProgress(SwipeLayout swipeLayout, float progress);
    }

    private final ViewDragHelper dragHelper;
    private SwipeLayoutListener listener;
    /**
     * Last settled state; changed only through setOpen, which notifies only on a real change.
     */
    private boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // A drag that starts on the menu is not captured, and nothing is captured while
                // there is no menu.
                return child == getContent() && getMenu() != null;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A nonzero range lets the helper treat horizontal motion as a drag worth
                // intercepting; it is 0 without a menu.
                return menuWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // With a 200px menu, left -250 becomes -200 and left 30 becomes 0, so the row only
                // slides left.
                return Math.max(-menuWidth(), Math.min(0, left));
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                // Reports closed as soon as a drag starts; the idle callback sets the final state
                // once the row comes to rest.
                setOpen(false);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                View menu = getMenu();
                // The helper moves only the content, so the menu is offset by the gap to keep its
                // left edge on the content's right edge.
                menu.offsetLeftAndRight(changedView.getRight() - menu.getLeft());
                if (listener != null) {
                    // left is 0 or negative here, so left -50 with a 200px menu gives a progress
                    // of 0.25.
                    listener.onSwipeProgress(SwipeLayout.this, -left / (float) menuWidth());
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A leftward fling opens and a rightward fling closes; with no velocity, a row
                // more than half open opens: menu 200, left -120 gives 120 > 100, so it opens.
                boolean toOpen = xvel < 0 || xvel == 0 && -releasedChild.getLeft() > menuWidth() / 2;
                dragHelper.settleCapturedViewAt(toOpen ? -menuWidth() : 0, releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                View content = getContent();
                if (state == ViewDragHelper.STATE_IDLE && content != null) {
                    setOpen(content.getLeft() != 0);
                }
            }
        });
    }

    public void setOnSwipeListener(SwipeLayoutListener listener) {
        this.listener = listener;
    }

    /** Slides the row back closed. */
    public void close() {
        View content = getContent();
        // smoothSlideViewTo returns false when the content is already at 0; then nothing animates
        // and the state is set directly.
        if (content != null && dragHelper.smoothSlideViewTo(content, 0, content.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            setOpen(false);
        }
    }

    private void setOpen(boolean open) {
        if (this.open != open) {
            this.open = open;
            if (listener != null) {
                listener.onSwipeStateChanged(this, open);
            }
        }
    }

    private View getContent() {
        return getChildAt(0);
    }

    private View getMenu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        View menu = getMenu();
        return menu == null ? 0 : menu.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getContent();
        View menu = getMenu();
        if (menu != null) {
            // Uses the last settled state, not the drag position, so a relayout during a drag
            // snaps the row to that state.
            int offset = open ? -menu.getMeasuredWidth() : 0;
            // The content keeps its measured width; only its horizontal start moves.
            content.layout(offset, content.getTop(), offset + content.getMeasuredWidth(), content.getBottom());
            menu.layout(content.getRight(), menu.getTop(), content.getRight() + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides when a horizontal drag should take events away from the children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consumes the event so the helper receives the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) advances the settle by one frame; invalidation repeats until it
        // reports that it is done.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
