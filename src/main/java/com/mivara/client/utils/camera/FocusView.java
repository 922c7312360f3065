/*
 * Draws the focus mark. It measures itself at 70dp square unless the parent's spec decides the
 * size, strokes a 1dp outline in the theme colour, and draws a tick inward from the middle of each
 * edge.
 */
package com.mivara.client.utils.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.mivara.client.R;

/**
 * The focus mark the camera shows where the preview is tapped: a square frame (70dp unless the
 * layout sizes it) with a short tick in the middle of each side.
 */
public class FocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        // A stroke width equal to density is 1dp, which is 2px at density 2.
        paint.setStrokeWidth(density);
        paint.setColor(ContextCompat.getColor(context, R.color.theme_primary));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 70dp at density 2 is 140px. resolveSize gives way to an EXACTLY spec and caps the size
        // at an AT_MOST limit.
        int size = (int) (70 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is inset by half the stroke so the whole line falls inside the view
        // instead of being half clipped at the edges.
        float half = paint.getStrokeWidth() / 2;
        float w = getWidth();
        float h = getHeight();
        // Each tick is an eighth of the shorter side, so a 140px view gets 17.5px ticks.
        float tick = Math.min(w, h) / 8;
        canvas.drawRect(half, half, w - half, h - half, paint);
        canvas.drawLine(w / 2, 0, w / 2, tick, paint);
        canvas.drawLine(w / 2, h, w / 2, h - tick, paint);
        canvas.drawLine(0, h / 2, tick, h / 2, paint);
        canvas.drawLine(w, h / 2, w - tick, h / 2, paint);
    }
}
