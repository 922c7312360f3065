/*
 * Counts down with Android's CountDownTimer, writing the remaining time into a BrandTextView on
 * each tick through AppUtils.formatRemainingTime. It calls an optional listener when time runs
 * out. The display mode is passed to the formatter, and mode 1 also hides the text view at the
 * end.
 */
package com.mivara.client.utils;

import android.os.CountDownTimer;
import android.view.View;

import com.mivara.client.ui.widget.BrandTextView;

public class CountdownTextTimer extends CountDownTimer {

	public interface CountdownFinishListener {
		public void onCountdownFinished();
	}	
	private CountdownFinishListener listener = null;
	
	public void setFinishListener(CountdownFinishListener listener) {
		this.listener = listener;
	}
	
	private BrandTextView textView;
	private int displayMode;

	/**
	 * Leaves textView unset, so ticks change no text, and displayMode stays 0, so onFinish does
	 * not touch the view.
	 */
	public CountdownTextTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public CountdownTextTimer(long millisInFuture, long countDownInterval, BrandTextView textView, int displayMode) {
		super(millisInFuture, countDownInterval);
		this.textView = textView;
		this.displayMode = displayMode;
	}
	
	@Override
	public void onFinish() {
		// 显示模式为1时，倒计时结束后隐藏文本
		if (1 == this.displayMode) {
			this.textView.setVisibility(View.GONE);
		}
		if (this.listener != null) {
			this.listener.onCountdownFinished();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (this.textView != null) {
			this.textView.setText(AppUtils.formatRemainingTime(millisUntilFinished, displayMode));
		}
	}
}
