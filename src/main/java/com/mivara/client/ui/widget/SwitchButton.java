/*
 * A single float, position, drives all drawing: 0 is off and 1 is on. It places the knob, and at
 * 0.5 or more it picks the checked track colour. setChecked updates the flag at once, then either
 * animates position over 200 ms from wherever it is or sets it outright when the effect is off or
 * the view is detached. The click listener goes through setChecked and then notifies, so only taps
 * reach the listener.
 */
package com.mivara.client.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.mivara.client.R;

/**
 * An on/off switch: a rounded track with a round knob that slides to the right when checked.
 * A tap toggles it and tells the listener; {@link #setChecked} changes it without telling.
 * With the effect off the knob jumps instead of sliding.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int checkedColor;
    private final int uncheckedColor;
    private boolean checked;
    private boolean enableEffect = true;
    /**
     * Current knob position from 0 to 1; it trails checked while an animation runs.
     */
    private float position;
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkedColor = ContextCompat.getColor(context, R.color.theme_primary);
        uncheckedColor = ContextCompat.getColor(context, R.color.eeeeee);
        setClickable(true);
        setOnClickListener(v -> {
            setChecked(!checked);
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setEnableEffect(boolean enableEffect) {
        this.enableEffect = enableEffect;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            // Setting the current value does nothing, so no animation restarts.
            return;
        }
        this.checked = checked;
        if (animator != null) {
            // Cancels the running slide so its updates stop changing position; the new slide
            // starts from the current position, so reversing mid-slide has no jump.
            animator.cancel();
        }
        float target = checked ? 1 : 0;
        // A detached view, or one with the effect off, jumps straight to the target position.
        if (enableEffect && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(position, target).setDuration(200);
            animator.addUpdateListener(a -> {
                position = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            position = target;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50x30 dp, used as long as the parent's exact or at-most spec allows it.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        float radius = h / 2;
        // The track colour flips half-way through the slide, not at its end.
        paint.setColor(position >= 0.5f ? checkedColor : uncheckedColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Knob radius is the track radius minus a fifteenth of the height: h 30 gives radius 15,
        // inset 2 and a knob radius of 13.
        float inset = h / 15;
        // The knob centre runs from radius to w - radius: with w 50 and h 30, cx goes from 15 to
        // 35.
        float cx = radius + (w - h) * position;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
