/*
 * Watches a root view's layout passes to tell when the on-screen keyboard opens or closes. Each
 * pass compares the root view's height with the height of the visible window frame, and a gap
 * above 128dp counts as open. The isSoftKeyboardOpened flag is the shared state: listeners hear
 * only about passes that flip it, so more layouts while the keyboard stays up send nothing. The
 * constructor registers the helper, so callbacks can begin on the next layout without further
 * calls.
 */
package com.mivara.client.utils;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听屏幕键盘打开和关闭回调接口</ br>
 * 分析：要获知键盘的关闭/打开的状态变化，其实就是要获知绑定view的可视区域是否发生了变化。<br>
 * 有个地方Root View可以判断可视区域，那就是OnGlobalLayoutListener。<br>
 * 例如RootView可视区域的高度降低了128dp以上，则作为键盘打开了，并记录下打开的高度
 * */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    /** 键盘最小高度定义而来的标准高度阀值 */
    private static final float SOFT_MIN_HEIGHT_DP = 128;
    /** 最近上一次键盘高度记录 */
    private int lastSoftKeyboardHeightInPx;
    /**
     * Only changes of this flag are reported, so if it starts true, an already open keyboard sends
     * no open callback until it has closed once.
     */
    private boolean isSoftKeyboardOpened;
    private DisplayMetrics dm;
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<SoftKeyboardStateListener>();
    private final View activityRootView;
    /**
     * Threshold in pixels for the current density; for example, at density 3.0, 128dp becomes
     * 384px.
     */
    private final float softHeight;

    public SoftKeyboardStateHelper(View activityRootView, boolean isSoftKeyboardOpened) {
        this.activityRootView = activityRootView;
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
        dm = activityRootView.getResources().getDisplayMetrics();
        // 根据当前环境的屏幕密度算出固定键盘高度的像素值
        this.softHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SOFT_MIN_HEIGHT_DP, dm);
        // From here on, onGlobalLayout runs on every layout pass of this view tree.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public SoftKeyboardStateHelper(View activityRootView) {
        this(activityRootView, false);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        // r will be populated with the coordinates of your view that area still visible.
        activityRootView.getWindowVisibleDisplayFrame(r);
        // Anything the visible frame leaves out adds to the difference; e.g. root 2400px, frame
        // top 80 and bottom 1500, visible 1420, diff 980.
        int heightDiff = activityRootView.getRootView()
                .getHeight() - (r.bottom - r.top);
        // Opening needs strictly more than the threshold, and closing happens at or below it, so
        // 980 > 384 opens and a later diff of 384 closes.
        if (!isSoftKeyboardOpened && heightDiff > softHeight) {
            // 如果打开的操作尚未记录状态，但是当前 heightDiff 大于标准键盘高度，说明键盘打开了并记录已打开
            isSoftKeyboardOpened = true;
            notifyOnSoftKeyboardOpened(heightDiff);
        } else if (isSoftKeyboardOpened && heightDiff <= softHeight) {
            isSoftKeyboardOpened = false;
            notifyOnSoftKeyboardClosed();
        }
    }

    /**
     * Sets the flag without notifying listeners, and it decides which transition the next layout
     * pass reports.
     */
    public void setIsSoftKeyboardOpened(boolean isSoftKeyboardOpened) {
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
    }

    public boolean isSoftKeyboardOpened() {
        return isSoftKeyboardOpened;
    }

    /**
     * Keeps the difference from the most recent open, 0 before the first; closing does not reset
     * it.
     */
    public int getLastSoftKeyboardHeightInPx() {
        return lastSoftKeyboardHeightInPx;
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx) {
        this.lastSoftKeyboardHeightInPx = keyboardHeightInPx;
        for (SoftKeyboardStateListener listener : listeners) {
            // The add method accepts null, so null entries are skipped here.
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    private void notifyOnSoftKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    /** 键盘状态监听接口 */
    public interface SoftKeyboardStateListener {
        /**
         * 当键盘打开时回调，并告知键盘高度px
         * */
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        /** 当键盘隐藏时回调 */
        void onSoftKeyboardClosed();
    }
}
