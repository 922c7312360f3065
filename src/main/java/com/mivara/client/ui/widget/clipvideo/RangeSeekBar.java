/*
 * Values map linearly to x between a 35dp inset on each side, and x maps back to a value clamped
 * to the ends. On a down press the nearer thumb is captured if it lies within two thumb widths,
 * and the parent is told not to intercept. Each move then updates only that end, kept at least
 * minCutTime from the other, and the release reports the final range. The setters clamp each end
 * to the bounds and to the other end, and they do not notify.
 */
package com.mivara.client.ui.widget.clipvideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.mivara.client.R;

/**
 * The clip range over the strip of video frames: two thumbs pick a start and an end between the
 * bar's min and max (in ms), never closer than the minimum cut time. The parts outside the range
 * are shaded. The listener hears the press and the release of a thumb, and its moves too when
 * notifying while dragging.
 */
public class RangeSeekBar extends View {

    public enum Thumb {MIN, MAX}

    public interface OnRangeSeekBarChangeListener {
        /**
         * action is the MotionEvent action (down, move or up); isMin repeats whether the pressed
         * thumb is MIN.
         */
        void onRangeChanged(RangeSeekBar rangeSeekBar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    private final long absoluteMin;
    private final long absoluteMax;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Horizontal margin in px at each end of the bar, where the thumbs outside the range are
     * drawn.
     */
    private final float inset;
    private final float thumbWidth;
    private final float line;
    private final int color;
    private long selectedMin;
    private long selectedMax;
    /**
     * Smallest gap allowed between the two ends while dragging, in the same unit as the values; 0
     * unless set.
     */
    private long minCutTime;
    private boolean notifyWhileDragging;
    /**
     * Thumb taken on ACTION_DOWN; null while no drag is under way.
     */
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        selectedMin = absoluteMin;
        selectedMax = absoluteMax;
        float density = getResources().getDisplayMetrics().density;
        inset = 35 * density;
        thumbWidth = 12 * density;
        line = 2 * density;
        color = ContextCompat.getColor(context, R.color.theme_primary);
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMinValue(long value) {
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
        invalidate();
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float toX(long value) {
        // max(1, ...) avoids dividing by zero when min equals max; for 0..10000 ms, width 700 and
        // inset 35, the value 5000 maps to 35 + 630 * 0.5 = 350.
        long range = Math.max(1, absoluteMax - absoluteMin);
        return inset + (getWidth() - 2 * inset) * (value - absoluteMin) / range;
    }

    private long toValue(float x) {
        // The inverse of toX, clamped to 0..1, so a finger past either end yields that bound: x 35
        // gives min and x 700 gives max.
        float fraction = (x - inset) / Math.max(1, getWidth() - 2 * inset);
        fraction = Math.max(0, Math.min(1, fraction));
        return absoluteMin + (long) ((absoluteMax - absoluteMin) * fraction);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (65 * getResources().getDisplayMetrics().density);
        // Width follows the spec; height is 65dp unless the parent forces another.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = toX(selectedMin);
        float right = toX(selectedMax);
        float h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // Shades the parts outside the range, inside the insets.
        canvas.drawRect(inset, 0, left, h, paint);
        canvas.drawRect(right, 0, getWidth() - inset, h, paint);
        paint.setColor(color);
        canvas.drawRect(left, 0, right, line, paint);
        canvas.drawRect(left, h - line, right, h, paint);
        // The min thumb hangs left of its value and the max thumb right of its value, so neither
        // covers the selected span.
        canvas.drawRect(left - thumbWidth, 0, left, h, paint);
        canvas.drawRect(right, 0, right + thumbWidth, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Distances to each thumb's centre, which sits half a thumb width outside its
                // value's x.
                float toMin = Math.abs(x - (toX(selectedMin) - thumbWidth / 2));
                float toMax = Math.abs(x - (toX(selectedMax) + thumbWidth / 2));
                // Returning false on a miss lets the touch pass to others, and this view gets no
                // further events from that gesture.
                if (Math.min(toMin, toMax) > thumbWidth * 2) {
                    pressedThumb = null;
                    return false;
                }
                // On a tie the min thumb wins.
                pressedThumb = toMin <= toMax ? Thumb.MIN : Thumb.MAX;
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyListener(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == null) {
                    return false;
                }
                // Shifted by half a thumb so that a finger on the thumb's centre maps to the range
                // edge.
                long value = toValue(pressedThumb == Thumb.MIN ? x + thumbWidth / 2 : x - thumbWidth / 2);
                if (pressedThumb == Thumb.MIN) {
                    // With max 8000 and a cut time of 3000, min cannot go past 5000.
                    selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax - minCutTime));
                } else {
                    selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin + minCutTime));
                }
                invalidate();
                if (notifyWhileDragging) {
                    notifyListener(MotionEvent.ACTION_MOVE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    notifyListener(MotionEvent.ACTION_UP);
                    // UP and CANCEL each report the final range once, then release the thumb.
                    pressedThumb = null;
                }
                return true;
            default:
                return true;
        }
    }

    private void notifyListener(int action) {
        if (listener != null) {
            listener.onRangeChanged(this, selectedMin, selectedMax, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }
}
