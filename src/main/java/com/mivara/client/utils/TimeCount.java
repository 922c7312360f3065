/*
 * Counts down and, on each tick, writes the remaining time into an optional text view, formatted
 * by AppUtils.formatRemainingTime using the type value. When time runs out, type 1 also hides that
 * view, and then a single finish listener, if one is set, is called.
 */
package com.mivara.client.utils;

import android.os.CountDownTimer;
import android.view.View;

import com.mivara.client.ui.widget.BrandTextView;

public class TimeCount extends CountDownTimer {

    /**
     * Holds one listener; each call to setOnFinishListener replaces it, and passing null stops the
     * finish callback.
     */
    private OnFinishListener mItemListener = null;

    private BrandTextView tvTime;

    private int type;

    /**
     * Leaves tvTime null and type 0, so onTick writes nothing.
     */
    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Type 1 hides tvTime when the countdown finishes. Type is also passed to
     * AppUtils.formatRemainingTime on every tick.
     */
    public TimeCount(long millisInFuture, long countDownInterval, BrandTextView tvTime, int type) {
        super(millisInFuture, countDownInterval);
        this.tvTime = tvTime;
        this.type = type;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        if (1 == type) {
            tvTime.setVisibility(View.GONE);
        }
        if (mItemListener != null) {
            mItemListener.setOnFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示

        // Null when the two-argument constructor was used, so ticks then only count.
        if (tvTime != null) {
            tvTime.setText(AppUtils.formatRemainingTime(millisUntilFinished, type));
        }

    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {

        mItemListener = onFinishListener;

    }

    public interface OnFinishListener {

        void setOnFinish();
    }
}
