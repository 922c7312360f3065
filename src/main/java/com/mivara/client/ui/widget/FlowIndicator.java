/*
 * Draws count dots of radius 3dp spaced 6dp apart and measures itself to fit them. setCount asks
 * for a new layout because the width depends on the count, while setSeletion only redraws to move
 * the highlight.
 */
package com.mivara.client.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.mivara.client.R;

/**
 * A row of dots under a banner, one a page; the selected page's dot is in the theme colour.
 */
public class FlowIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float space;
    private final int selectedColor;
    private final int normalColor;
    private int count;
    private int seletion;

    public FlowIndicator(Context context) {
        this(context, null);
    }

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        space = 6 * density;
        selectedColor = ContextCompat.getColor(context, R.color.theme_primary);
        normalColor = ContextCompat.getColor(context, R.color.ff66ffffff);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setSeletion(int index) {
        seletion = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the dots, plus the gaps between them, plus padding: 3 dots at density 2
        // give 3*12 + 2*12 = 60 px. max(0, count-1) keeps an empty indicator at zero width.
        int width = (int) (count * radius * 2 + Math.max(0, count - 1) * space) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * radius * 2 + Math.max(0, count - 1) * space;
        // The row is centred in the full width and the first centre sits one radius in: a width of
        // 100 and a row of 60 put the centres at 26, 50 and 74.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // An index outside 0..count-1 highlights no dot.
            paint.setColor(i == seletion ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + space;
        }
    }
}
