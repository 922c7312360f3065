/*
 * Detects the soft keyboard opening and closing by watching the global layout passes of a content
 * view. Each pass compares the hidden part of the root view against a 128 dp threshold. Listeners
 * are notified only when the showing state flips, and the height reported on opening is kept for
 * getKeyboardHeight. The constructor registers the observer on the view tree, so it reacts from
 * the first layout pass.
 */
package com.mivara.client.utils;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 判断要显示的软键盘的最小高度
     */
    private static final float MIN_KEYBOARD_HEIGHT_DP = 128.0f;

    private final View contentView; // 内容根视图
    private boolean keyboardShowing; // 键盘是否显示
    private final float threshold; // 阈值，当内容根视图的高度变化大于此阈值时表示键盘显示或隐藏
    /**
     * Written only on a shown transition, so it is 0 before the first one and keeps the last value
     * after the keyboard hides.
     */
    private int keyboardHeight; // 键盘高度
    private final List<KeyboardListener> listeners = new LinkedList<KeyboardListener>(); // 监听器集合
    private DisplayMetrics metrics;

    /**
     * 构造器
     *
     * @param contentView 内容根视图
     */
    public KeyboardHeightObserver(View contentView) {
        this(contentView, false); // 初始显示状态
    }

    /**
     * 构造器
     *
     * @param contentView    内容根视图
     * @param keyboardShowing 初始显示状态
     */
    public KeyboardHeightObserver(View contentView,
                                  boolean keyboardShowing) {
        this.contentView = contentView;
        this.keyboardShowing = keyboardShowing;
        this.metrics = contentView.getResources().getDisplayMetrics();
        // Converts 128 dp to pixels for the current density; at density 3.0 the threshold is 384
        // px.
        this.threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_KEYBOARD_HEIGHT_DP, metrics);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);

        // Everything outside the visible frame counts, so the status and navigation bars are
        // included. The threshold must exceed their combined height for the hidden state to
        // register.
        int newKeyboardHeight = contentView.getRootView().getHeight() - (r.bottom - r.top);

        // Example: a 2000 px root with visible top 60 and bottom 1100 gives 960. That is above a
        // 384 px threshold, so a hidden keyboard becomes shown. Repeated passes in the same state
        // notify nothing.
        if (!keyboardShowing && newKeyboardHeight > threshold) {
            keyboardShowing = true;
            notifyKeyboardShown(newKeyboardHeight);
        } else if (keyboardShowing && newKeyboardHeight <= threshold) {
            keyboardShowing = false;
            notifyKeyboardHidden();
        }
    }

    /**
     * 添加监听器
     *
     * @param listener 监听器
     */
    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    /**
     * 获取软键盘的高度
     *
     * @return 软键盘的高度
     */
    public int getKeyboardHeight() {
        return this.keyboardHeight;
    }

    /**
     * 获取软键盘显示状态
     *
     * @return 软键盘显示状态
     */
    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    /**
     * 删除监听器
     *
     * @param listener 监听器
     */
    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    /**
     * 设置当前显示状态
     *
     * @param keyboardShowing  显示状态
     */
    public void setKeyboardShowing(boolean keyboardShowing) {
        // Changes the state without notifying anyone. The next layout pass only notifies if the
        // measured height crosses the threshold away from this value.
        this.keyboardShowing = keyboardShowing;
    }

    /**
     * 当软键盘隐藏时通知所有监听器
     */
    private void notifyKeyboardHidden() {
        // Listeners must not add or remove listeners from inside a callback: the LinkedList is
        // being iterated and would throw ConcurrentModificationException. Null entries are
        // skipped.
        for (KeyboardListener l : listeners) {
            if (null != l) {
                l.onKeyboardHidden();
            }
        }

    }

    /**
     * 当软键盘显示时通知所有监听器
     *
     * @param keyboardHeight 软键盘的高度
     */
    private void notifyKeyboardShown(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        
        for (KeyboardListener l : listeners) {
            if (null != l) {
                l.onKeyboardShown(keyboardHeight);
            }
        }
    }

    /**
     * 键盘显示状态监听接口
     */
    public interface KeyboardListener {

        /**
         * 当软键盘隐藏时调用
         */
        public void onKeyboardHidden();

        /**
         * 当软键盘显示时调用
         *
         * @param keyboardHeight 软键盘的高度
         */
        public void onKeyboardShown(int keyboardHeight);
    }
}
