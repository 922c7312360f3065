package com.mivara.client.ui.widget;

import android.animation.TypeEvaluator;

/**
 * A float evaluator that overshoots its end a little and settles back, like a spring: the
 * factor sets how stiff it is (a larger factor, a quicker and smaller wobble).
 */
public class EaseEvaluator implements TypeEvaluator<Number> {

    private float factor = 50;

    public void setFactor(float factor) {
        this.factor = factor;
    }

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float start = startValue.floatValue();
        float end = endValue.floatValue();
        // A damped spring: 1 - e^(-k t) cos(w t), with the decay and swing set by the factor.
        double k = factor / 10.0;
        double w = Math.sqrt(factor) * 1.5;
        float eased = (float) (1 - Math.exp(-k * fraction) * Math.cos(w * fraction));
        if (fraction >= 1) {
            eased = 1;
        }
        return start + (end - start) * eased;
    }
}
