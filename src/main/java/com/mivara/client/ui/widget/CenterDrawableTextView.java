package com.mivara.client.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A text view whose left drawable and text sit together in the middle of its width, instead of
 * the drawable at the left edge.
 */
public class CenterDrawableTextView extends BrandTextView {

    public CenterDrawableTextView(Context context) {
        this(context, null);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            float textWidth = getPaint().measureText(getText().toString());
            float contentWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
            int save = canvas.save();
            canvas.translate(Math.max(0, free / 2), 0);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
