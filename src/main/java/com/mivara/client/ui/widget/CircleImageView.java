/*
 * Chooses a drawing path on every draw, depending on whether a mask is set. Without a mask, a
 * circular clip path sized to the smaller side is used. With a mask, the picture goes into an
 * offscreen layer and the mask is composited onto it with DST_IN. The border is drawn last in both
 * paths, outside any clip. Both setters invalidate so that a change shows on the next draw.
 */
package com.mivara.client.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView whose picture is clipped to the circle inside its bounds, or, once a mask
 * drawable is set, to that mask's opaque part. A border drawable, when set, is drawn over the
 * picture across the whole view.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path circle = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mMaskDrawable;
    private Drawable mBorderDrawable;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        // DST_IN keeps the picture only where the mask has alpha, and scales it by that alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setmMaskDrawable(Drawable maskDrawable) {
        mMaskDrawable = maskDrawable;
        invalidate();
    }

    public void setmBorderDrawable(Drawable borderDrawable) {
        mBorderDrawable = borderDrawable;
        invalidate();
    }

    private void drawBorder(Canvas canvas, int w, int h) {
        if (mBorderDrawable != null) {
            mBorderDrawable.setBounds(0, 0, w, h);
            mBorderDrawable.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (mMaskDrawable == null) {
            circle.reset();
            // For example, a 100x60 view gets a circle centred at (50, 30) with radius 30.
            circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(circle);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
            // Drawn after the clip is restored, so the border covers the whole view.
            drawBorder(canvas, w, h);
            return;
        }
        // The picture gets its own layer, so that DST_IN acts on the picture alone and not on what
        // lies behind the view.
        int layer = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        // This layer is composited through maskPaint when it is restored, so whatever is drawn in
        // it acts as the mask.
        int maskLayer = canvas.saveLayer(0, 0, w, h, maskPaint);
        mMaskDrawable.setBounds(0, 0, w, h);
        mMaskDrawable.draw(canvas);
        // Restoring the mask layer first applies DST_IN to the picture layer; only then is the
        // masked picture put onto the canvas. Swapping these two restores breaks the masking.
        canvas.restoreToCount(maskLayer);
        canvas.restoreToCount(layer);
        drawBorder(canvas, w, h);
    }
}
