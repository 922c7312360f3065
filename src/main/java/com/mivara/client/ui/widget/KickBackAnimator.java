/*
 * Supplies animated values that ease from the start value to the end value, overshoot past the
 * end, and settle back onto it.
 */
package com.mivara.client.ui.widget;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float> {

    private final float overshoot = 1.70158f;

    float mDuration = 0;

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float t, Float b, Float c) {

        // setDuration must be given a nonzero value first; with the default 0, calculate divides 0
        // by 0 and returns NaN.
        final float d = mDuration;
        float time = t * mDuration;
        // The duration cancels out, because time / allTime is just t again, so any nonzero
        // duration gives the same curve.
        return calculate(time, b, c - b, d);
    }

    public Float calculate(float time, float startPosition , float distancePosition, float allTime) {
        // At t = 0 the bracket is 1·(−1) + 1 = 0, giving the start value; at t = 1 it is 0 + 1 =
        // 1, giving the end value.
        return distancePosition * ((time = time / allTime - 1) * time * ((overshoot + 1) * time + overshoot) + 1) + startPosition;
    }
}
