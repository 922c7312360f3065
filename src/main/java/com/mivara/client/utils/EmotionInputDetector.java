/*
 * Swaps the soft keyboard and an emoji panel under a chat input without the input area jumping. It
 * is built with create and chained setters. setPlaceholderView must come before bindEditText, and
 * panelView, editContainer and editText must be set before any touch, emoji click or
 * applyWindowMode call. Before a swap the edit container is locked to its pixel height with weight
 * 0 and the panel takes the last measured keyboard height; weight 1 is restored after a delay.
 * Measured keyboard heights are stored in shared preferences, so the panel can match the keyboard
 * even while it is hidden.
 */
package com.mivara.client.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class EmotionInputDetector {

    // 软键盘输入框架，用于插入Emoji文本
    private EditText editText;
    // 添加按钮
    private ImageView addButton;
    // 表情按钮
    private ImageView emojiButton;
    // 位于EditText所在的一个容器视图，动态改变的是该容器的高度
    private View editContainer;
    // 占位面板，这个面板主要是模拟软键盘的位置
    private View panelView;

    private static final String SHARED_PREFS_NAME = "com.mivara.easyemoji";
    private static final String SOFT_INPUT_HEIGHT_KEY = "soft_input_height";
    /**
     * Holds the last positive keyboard height under SOFT_INPUT_HEIGHT_KEY. getSoftInputHeight
     * writes it and showPanel reads it.
     */
    private SharedPreferences preferences;
    private InputMethodManager inputMethodManager;
    private Activity activity;
    private View placeholderView;

    private EmotionInputDetector() {
    }

    private void showPanel() {
        // The height is measured before hideSoftInput runs, while the keyboard may still be
        // showing. A result of 0 means no keyboard is up, so the stored height is used instead, or
        // 400 px if none was stored.
        int softInputHeight = getSoftInputHeight();

        if (softInputHeight == 0) {
            softInputHeight = preferences.getInt(SOFT_INPUT_HEIGHT_KEY, 400); // 默认400
        }

        hideSoftInput();

        // 动态改变占位符的高度为软输入法的高度
        panelView.getLayoutParams().height = softInputHeight;
        panelView.setVisibility(View.VISIBLE);
    }

    private void restoreEditWeight() {
        // Weight 1 is set only after 200 ms, so the container keeps its locked height while the
        // panel or keyboard change settles. No layout is requested here; the new weight takes
        // effect at the next layout pass.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editContainer
                        .getLayoutParams();
                layoutParams.weight = 1;
            }
        }, 200);

    }

    /**
     * Create a {@link EmotionInputDetector} instance instead
     * of new an instance directly.
     * 
     * @param activity The hosting activity.
     * @return A new {@link EmotionInputDetector} instance.
     */
    public static EmotionInputDetector create(Activity activity){
        // Only the activity, input method manager and preferences are set here. Every view stays
        // null until its setter or bind method runs.
        EmotionInputDetector detector = new EmotionInputDetector();
        detector.activity = activity;
        detector.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        detector.preferences = activity.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        return detector;
    }

    public EmotionInputDetector setAddButton(ImageView addButton) {
        this.addButton= addButton;
        return this;
    }

    public EmotionInputDetector setPlaceholderView(View placeholderView) {
        this.placeholderView = placeholderView;
        return this;
    }

    public EmotionInputDetector setEditContainer(View editContainer) {
        this.editContainer=editContainer;
        return this;
    }

    /**
     * Use the specified {@link EditText} as input text editor.
     * 
     * @param editText The EditText.
     * @return This {@link EmotionInputDetector} instance.
     */
    @SuppressLint("ClickableViewAccessibility")
    public EmotionInputDetector bindEditText(EditText editText) {
        this.editText = editText;
        // The watcher receives placeholderView as it is at this moment, so setPlaceholderView has
        // to be called first.
        editText.addTextChangedListener(new EditTextWatcher(placeholderView, editText));

        this.editText.requestFocus();

        this.editText.setOnTouchListener((v, event) -> onEditTouch(v, event));
        return this;
    }

    /**
     * Returning false leaves the touch to the EditText's own handling, so cursor placement still
     * works. A finger lift while the panel is shown locks the container, hides the panel and
     * reopens the keyboard. It then restores the weight; the two 200 ms delays add up to about 400
     * ms before weight 1 returns.
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        editText.setCursorVisible(true);
        // 如果触屏事件(手指抬起,并且占位面板为显示状态)
        if (event.getAction() == MotionEvent.ACTION_UP && panelView.isShown()) {
            // 隐藏占位面板，并获取焦点显示软输入法
            lockEditHeight();

            hidePanel(true);
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    restoreEditWeight();
                }
            }, 200);
        }
        return false;
    }

    /**
     * 锁定EditText输入区域的高度 防止由于占位面板的显示和隐藏而改变其高度
     */
    private void lockEditHeight() {
        // Freezing the current pixel height with weight 0 stops the container from growing or
        // shrinking while the panel and keyboard trade places.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editContainer
                .getLayoutParams();
        layoutParams.height = editContainer.getHeight();
        layoutParams.weight = 0.0F;
    }

    /**
     * 显示软输入法
     */
    public void showSoftInput() {
        editText.requestFocus();
        // The show request is posted, so it runs on a later pass of the UI thread, after
        // requestFocus.
        editText.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(editText, 0);
            }
        });
    }

    public EmotionInputDetector bindEmojiButton(ImageView emojiButton) {
        this.emojiButton = emojiButton;
        emojiButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // There are three cases. If the panel is shown, the keyboard comes back.
                        // If the keyboard is up, it is swapped for the panel with the height
                        // locked. If neither is shown, the panel opens alone with no lock, since
                        // there is no keyboard height to trade.
                        if (panelView.isShown()){
                            lockEditHeight();
                            hidePanel(true);
                            restoreEditWeight();
                        } else {
                            if(isSoftInputHeightKnown()){
                                lockEditHeight();
                                showPanel();
                                restoreEditWeight();
                            } else {
                                showPanel();
                            }
                        }
                    }
                });
        return this;
    }

    /**
     * Keep the soft input hidden initially and resize the window for it.
     * 
     * @return This {@link EmotionInputDetector} instance.
     */
    public EmotionInputDetector applyWindowMode() {
        // ALWAYS_HIDDEN keeps the keyboard closed when the window gains focus, and ADJUST_RESIZE
        // shrinks the window for it. hideSoftInput reads editText's window token, so bindEditText
        // must run first.
        this.activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        hideSoftInput();
        return this;
    }

    /**
     * 隐藏占位面板
     */
    private void hidePanel(boolean showSoftInput) {
        // Does nothing when the panel is not visible, so the keyboard is only reopened after an
        // actual swap.
        if (panelView.isShown()) {
            panelView.setVisibility(View.GONE);
            if (showSoftInput)
                showSoftInput();
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 是否软输入法高度已知
     * @return
     */
    private boolean isSoftInputHeightKnown(){
        // True means the keyboard takes space right now. The height is measured again on every
        // call and stored when positive.
        return getSoftInputHeight() == 0 ? false : true;
    }

    /**
     * 是否显示面板
     */
    public boolean isPanelShown() {
        return this.panelView.isShown();
    }

    @TargetApi(17)
    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The usable height excludes the navigation bar and the real height includes it. A real
        // height of 1920 with a usable height of 1794 gives a 126 px bar; equal heights give 0.
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight){
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * 获取软键盘的高度
     * 
     * @return 返回软输入法的高度
     */
    public int getSoftInputHeight() {
        Rect r = new Rect();

        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域。
         */
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        // This is the space between the visible frame's bottom and the root view's bottom.
        // Example: a 1920 px root, a visible bottom of 1000 and a 126 px navigation bar on API 20
        // or above give 794.
        int softInputHeight = activity.getWindow().getDecorView().getRootView().getHeight() - r.bottom;

        if (Build.VERSION.SDK_INT >= 20) {
            // When SDK Level >= 20 (Android L), the softInputHeight will contain the
            // height of softButtonsBar (if has)
            softInputHeight = softInputHeight - getNavigationBarHeight();
        }

        if (softInputHeight < 0) {
            // warning: value of softInputHeight is below zero!
            LogUtils.warning("EmotionInputDetector", "Warning: value of softInputHeight is below zero!");
        }
        // Only positive heights are saved, so a closed keyboard or a negative reading never
        // overwrites the stored value.
        if (softInputHeight > 0) {
            preferences.edit().putInt(SOFT_INPUT_HEIGHT_KEY, softInputHeight).apply();
        }

        return softInputHeight;
    }

    /**
     * 点击返回键时先隐藏表情布局
     */
    public boolean handleBackPressed() {
        // True tells the caller the back press was used to close the panel. The keyboard is not
        // reopened.
        if(this.panelView.isShown()){
            this.hidePanel(false);
            return true;
        }
        return false;
    }

    /**
     * Sets the emoji panel layout.
     * 
     * @param view The emoji panel view.
     * @return This {@link EmotionInputDetector} instance.
     */
    public EmotionInputDetector setPanelView(View view) {
        this.panelView = view;
        return this;
    }
    
}
