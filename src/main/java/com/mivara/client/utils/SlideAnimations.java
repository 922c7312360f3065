/*
 * Builds 500 ms view animations that slide vertically while fading. The slide-in moves from an
 * offset down to the view's own position and fades from transparent to opaque; the slide-out does
 * the reverse. Both keep their end state because fillAfter is set on the set.
 */
package com.mivara.client.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/** 
 *@ClassName SlideAnimations
 *@Description  动画处理
 */
public class SlideAnimations {

	public static final int SLIDE_IN_DURATION = 500;
	public static final int SLIDE_OUT_DURATION = 500;

	/**
	 * The speed argument is a vertical offset in absolute pixels. For example, with speed 200 the
	 * view starts 200 px below its layout position with alpha 0 and ends at its position fully
	 * opaque. A negative value starts it above instead.
	 */
	public static Animation createSlideInAnimation(Context mContext, int speed) {
		AnimationSet mShowAnimation = new AnimationSet(mContext, null);
		// Keeps the final transform after the animation ends, so the view does not jump back to
		// its starting offset.
		mShowAnimation.setFillAfter(true);
		TranslateAnimation mShowTranslate = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, speed, Animation.ABSOLUTE, 0);
		mShowTranslate.setDuration(SLIDE_IN_DURATION);
		mShowAnimation.addAnimation(mShowTranslate);
		AlphaAnimation animationSelect = new AlphaAnimation(0, 1);
		animationSelect.setDuration(SLIDE_IN_DURATION);//透明到不透明
		mShowAnimation.addAnimation(animationSelect);
		return mShowAnimation;
	}

	/**
	 * Moves the view from its position down by speed pixels while fading from alpha 1 to 0.
	 * Because fillAfter is set, it stays offset and invisible afterwards, although its layout
	 * position is not changed.
	 */
	public static Animation createSlideOutAnimation(Context mContext, int speed) {
		AnimationSet mShowAnimation = new AnimationSet(mContext, null);
		mShowAnimation.setFillAfter(true);
		TranslateAnimation mShowTranslate = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, speed);
		mShowTranslate.setDuration(SLIDE_OUT_DURATION);
		mShowAnimation.addAnimation(mShowTranslate);
		AlphaAnimation animationSelect = new AlphaAnimation(1, 0);
		animationSelect.setDuration(SLIDE_OUT_DURATION);
		mShowAnimation.addAnimation(animationSelect);
		return mShowAnimation;
	}
}
