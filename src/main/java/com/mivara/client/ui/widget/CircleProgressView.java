/*
 * Draws a faint full ring and then an arc in the theme colour for the progress. setProgress clamps
 * the value and redraws. The view measures to 40dp square unless its parent sets the size. One
 * Paint is shared, with its style and colour switched for each element. Subclasses can turn off
 * the text through the protected showText.
 */
package com.mivara.client.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.mivara.client.R;

/**
 * A ring that fills clockwise from the top with the progress (0-100), with the percentage in
 * its middle; shown while a picture loads.
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    protected boolean showText = true;
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A 3dp ring width and 12dp text size, converted to pixels with the screen density.
        ringWidth = 3 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // For example, 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 40dp unless the parent gives an exact size, or an at-most limit
        // smaller than 40dp.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float half = ringWidth / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The oval is inset by half the stroke, so the ring stays inside the square. For example,
        // a 120px square view with a 6px ring gets an oval from 3 to 117.
        oval.set(cx - size / 2 + half, cy - size / 2 + half, cx + size / 2 - half, cy + size / 2 - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(0x33FFFFFF);
        canvas.drawOval(oval, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.theme_primary));
        // -90 degrees starts the arc at the top, and each percent adds 3.6 degrees. For example,
        // 25 gives a 90-degree sweep.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
        if (showText) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            // Subtracting half of descent plus ascent centres the text vertically on cy.
            canvas.drawText(progress + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
