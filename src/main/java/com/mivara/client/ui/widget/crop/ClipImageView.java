package com.mivara.client.ui.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The picture cropper: a frame of the set aspect ratio sits in the middle of the view with the
 * tip below it, the rest shaded; the picture under it is dragged and pinched, never smaller than
 * the frame. {@link #clip()} gives the part of the picture inside the frame, at the picture's
 * own resolution but no wider than the maximum output width.
 */
public class ClipImageView extends AppCompatImageView {

    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Rect border = new Rect();
    private final Path shade = new Path();
    private final ScaleGestureDetector scaleDetector;
    private final float density;
    private int aspectX = 1;
    private int aspectY = 1;
    private String tip;
    private int maxOutputWidth;
    private float lastX;
    private float lastY;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        density = getResources().getDisplayMetrics().density;
        shadePaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFFFFFFFF);
        tipPaint.setColor(0xFFFFFFFF);
        tipPaint.setTextSize(14 * density);
        tipPaint.setTextAlign(Paint.Align.CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                fitToBorder();
                return true;
            }
        });
    }

    /** The frame's width to height ratio; 0 for either keeps it square. */
    public void setAspect(int aspectX, int aspectY) {
        this.aspectX = aspectX > 0 && aspectY > 0 ? aspectX : 1;
        this.aspectY = aspectX > 0 && aspectY > 0 ? aspectY : 1;
        updateBorder();
    }

    public void setTip(String tip) {
        this.tip = tip;
        invalidate();
    }

    /** 0 for no limit. */
    public void setMaxOutputWidth(int maxOutputWidth) {
        this.maxOutputWidth = maxOutputWidth;
    }

    public Rect getClipBorder() {
        return border;
    }

    /** The picture's matrix (its scale and offset in the view). */
    public float[] getClipMatrixValues() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (matrix != null) { // null while the super constructor sets the layout's src
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBorder();
    }

    private void updateBorder() {
        int w = getWidth();
        int h = getHeight();
        int margin = (int) (20 * density);
        int frameWidth = w - 2 * margin;
        int frameHeight = frameWidth * aspectY / aspectX;
        if (frameHeight > h - 4 * margin) {
            frameHeight = Math.max(0, h - 4 * margin);
            frameWidth = frameHeight * aspectX / aspectY;
        }
        border.set((w - frameWidth) / 2, (h - frameHeight) / 2, (w + frameWidth) / 2, (h + frameHeight) / 2);
        shade.reset();
        shade.addRect(0, 0, w, h, Path.Direction.CW);
        shade.addRect(new RectF(border), Path.Direction.CCW);
        resetMatrix();
    }

    private void resetMatrix() {
        Drawable d = getDrawable();
        matrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && border.width() > 0) {
            float scale = Math.max(border.width() / (float) d.getIntrinsicWidth(), border.height() / (float) d.getIntrinsicHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate(border.centerX() - d.getIntrinsicWidth() * scale / 2, border.centerY() - d.getIntrinsicHeight() * scale / 2);
        }
        setImageMatrix(matrix);
    }

    /** Keeps the picture at least as big as the frame and covering it. */
    private void fitToBorder() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        float minScale = Math.max(border.width() / rect.width(), border.height() / rect.height());
        if (minScale > 1) {
            matrix.postScale(minScale, minScale, border.centerX(), border.centerY());
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        float dx = rect.left > border.left ? border.left - rect.left : rect.right < border.right ? border.right - rect.right : 0;
        float dy = rect.top > border.top ? border.top - rect.top : rect.bottom < border.bottom ? border.bottom - rect.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fitToBorder();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(border, borderPaint);
        if (tip != null) {
            canvas.drawText(tip, border.centerX(), border.bottom + 30 * density, tipPaint);
        }
    }

    /** The part of the picture inside the frame. */
    public Bitmap clip() {
        float[] values = getClipMatrixValues();
        float scale = values[Matrix.MSCALE_X];
        int width = Math.round(border.width() / scale);
        if (maxOutputWidth > 0 && width > maxOutputWidth) {
            width = maxOutputWidth;
        }
        width = Math.max(1, width);
        int height = Math.max(1, width * border.height() / Math.max(1, border.width()));
        float outScale = width / (float) border.width();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.scale(outScale, outScale);
        canvas.translate(-border.left, -border.top);
        canvas.concat(matrix);
        if (getDrawable() != null) {
            getDrawable().draw(canvas);
        }
        return output;
    }
}
