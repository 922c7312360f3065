package com.mivara.client.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * A vertical layout of a header (first child) over a content (the rest, usually tabs and a
 * ViewPager). An upward drag first scrolls the header away; once it is gone, the content's
 * scrollable view (given through {@link #getHelper()}) scrolls. A downward drag brings the header
 * back only when that view is at its top. With zoom on, pulling down at the top stretches the
 * header.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        /** currentY: how far the header is scrolled away, of maxY: its height. */
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableViewHelper helper = new ScrollableViewHelper();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minVelocity;
    private final int maxVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    private boolean zoom = true;
    private boolean headerFixed;
    private float downY;
    private float lastY;
    private boolean dragging;
    private int maxY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minVelocity = configuration.getScaledMinimumFlingVelocity();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableViewHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setZoom(boolean zoom) {
        this.zoom = zoom;
    }

    /**
     * true fixes the header in place (nothing scrolls; the content keeps the height its layout
     * params give, e.g. for an empty list); false lets the header scroll away again.
     */
    public void setMaxY(boolean headerFixed) {
        this.headerFixed = headerFixed;
        if (headerFixed) {
            scrollTo(0, 0);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View header = getChildAt(0);
        if (header == null || headerFixed) {
            maxY = 0;
            return;
        }
        maxY = header.getMeasuredHeight();
        // The last child takes the whole height less the children between, so the content fills
        // the screen once the header is away.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int rest = height;
        for (int i = 1; i < getChildCount() - 1; i++) {
            rest -= getChildAt(i).getMeasuredHeight();
        }
        View last = getChildAt(getChildCount() - 1);
        if (last != header) {
            last.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, rest), MeasureSpec.EXACTLY));
        }
    }

    private boolean atTop() {
        return getScrollY() <= 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    boolean up = dy < 0;
                    // Up while the header shows, or down while the content is at its top.
                    dragging = up ? getScrollY() < maxY : helper.isAtTop() && (getScrollY() > 0 || zoom);
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastY - ev.getY());
                lastY = ev.getY();
                if (zoom && atTop() && dy < 0 || getChildAt(0) != null && getChildAt(0).getScaleY() > 1) {
                    zoomHeader(dy);
                } else {
                    scrollBy(0, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                if (getChildAt(0) != null && getChildAt(0).getScaleY() > 1) {
                    getChildAt(0).animate().scaleX(1).scaleY(1).start();
                } else if (Math.abs(velocity) > minVelocity) {
                    scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, maxY);
                    if (velocity > 0) {
                        helper.fling2(velocity, 0, velocity / 10);
                    }
                    postInvalidateOnAnimation();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void zoomHeader(int dy) {
        View header = getChildAt(0);
        float scale = Math.max(1, header.getScaleY() - dy / (float) Math.max(1, header.getHeight()));
        header.setPivotY(0);
        header.setScaleX(scale);
        header.setScaleY(scale);
    }

    @Override
    public void scrollTo(int x, int y) {
        int clamped = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, clamped);
        if (onScrollListener != null) {
            onScrollListener.onScroll(clamped, maxY);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
