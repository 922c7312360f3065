package com.mivara.client.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * A text tag on a rounded (pill) background. Type 1 fills the background with the tag colour;
 * type 2 fills it with the stroke type's background colour and outlines it in the tag colour.
 * Until a colour is set the tag is a faint tint of its text colour.
 */
public class ColorTagView extends BrandTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float strokeWidth;
    private int type = 1;
    private int tagColor;
    private int strokeBgColor;

    public ColorTagView(Context context) {
        this(context, null);
    }

    public ColorTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = getResources().getDisplayMetrics().density;
        tagColor = (getCurrentTextColor() & 0x00FFFFFF) | 0x1A000000;
    }

    public void setTagColor(int color) {
        tagColor = color;
        invalidate();
    }

    public void setStrokeBgColorType(int color) {
        strokeBgColor = color;
        invalidate();
    }

    /** 1: filled with the tag colour; 2: outlined in it. */
    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = rect.height() / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(type == 2 ? strokeBgColor : tagColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (type == 2) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(tagColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        super.onDraw(canvas);
    }
}
