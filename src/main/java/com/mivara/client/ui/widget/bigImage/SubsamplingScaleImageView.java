/*
 * setImage bumps a generation counter and decodes on a new thread with BitmapRegionDecoder. It
 * picks a power-of-two sample size that keeps the decoded width at or above the target width, then
 * decodes successive strips, each STRIP_HEIGHT pixels tall after sampling. The results are posted
 * back to the UI thread, where a stale generation is recycled and the current one replaces the
 * strips. Drawing uses scale (screen px per source px) and offsetX/Y (screen position of the
 * source's top-left); a scale of -1 means the next draw picks the minimum scale and centres the
 * picture. Pinch and drag both change these values and clamp the offsets.
 */
package com.mivara.client.ui.widget.bigImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture too big for one bitmap (a very tall screenshot): it is decoded in horizontal
 * strips, each sampled down to about the view's width, and the strips are drawn one under the
 * other. The scale is fitted inside the view (scale type 1), made to cover it (2) or the
 * minimum scale (3, custom); pinching zooms between the minimum and maximum scale and, with
 * panning on, a drag moves the picture. Like the editor's other image views it keeps the path of
 * its picture.
 */
public class SubsamplingScaleImageView extends View {

    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int SCALE_TYPE_CUSTOM = 3;
    /**
     * Strip height in decoded, sampled pixels; each strip covers this many rows times the sample
     * size in the source.
     */
    private static final int STRIP_HEIGHT = 1024;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<Bitmap> strips = new ArrayList<>();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Each decoded pixel stands for this many source pixels per side; drawing multiplies strip
     * heights back by it.
     */
    private int sampleSize = 1;
    private int sourceWidth;
    private int sourceHeight;
    private boolean panEnabled = true;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private float minScale = 0.1f;
    private float maxScale = 2f;
    /**
     * Negative means not yet chosen; onDraw replaces it with minScale() and recentres.
     */
    private float scale = -1;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;
    private String absolutePath;
    /**
     * Bumped by each setImage call; a decode whose number no longer matches has been superseded,
     * and its bitmaps are thrown away.
     */
    private int generation;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped between the computed minimum and maxScale: scale 1 with factor 3 and max
                // 2 gives 2, so the applied factor is 2.
                float newScale = Math.max(minScale(), Math.min(maxScale, scale * detector.getScaleFactor()));
                float factor = newScale / scale;
                // Keeps the source point under the focus fixed on screen: focus 100, offset 0,
                // factor 2 gives 100 - 100 * 2 = -100.
                offsetX = detector.getFocusX() - (detector.getFocusX() - offsetX) * factor;
                offsetY = detector.getFocusY() - (detector.getFocusY() - offsetY) * factor;
                scale = newScale;
                clampOffsets();
                invalidate();
                return true;
            }
        });
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public void setMinimumScaleType(int minimumScaleType) {
        this.minimumScaleType = minimumScaleType;
        // Makes the next draw pick the starting scale again under the new rule.
        scale = -1;
        invalidate();
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        scale = -1;
        invalidate();
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    /** Decodes the picture off the main thread and shows it when ready. */
    public void setImage(final ImageSourceHelper source) {
        // Old strips are freed right away, so the view draws nothing until the new decode arrives.
        recycle();
        final int request = ++generation;
        new Thread(() -> {
            List<Bitmap> decoded = new ArrayList<>();
            // Width, height and sample size, filled in by the thread and read back in the posted
            // runnable.
            int[] size = new int[3];
            try (InputStream in = source.open(getContext())) {
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(in, false);
                try {
                size[0] = decoder.getWidth();
                size[1] = decoder.getHeight();
                // Before layout the screen width is used; max(1, ...) keeps the target from being
                // zero.
                int target = Math.max(1, getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);
                int sample = 1;
                // Doubles while halving once more would still be at least the target: width 4000
                // with target 1080 gives 2 (2000 >= 1080), then stops because 1000 < 1080, so the
                // decoded width is 2000.
                while (size[0] / (sample * 2) >= target) {
                    sample *= 2;
                }
                size[2] = sample;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                // Source rows per strip: with sample 2, 2048 source rows decode to about 1024;
                // min() shortens the last strip.
                int stripSource = STRIP_HEIGHT * sample;
                for (int top = 0; top < size[1]; top += stripSource) {
                    decoded.add(decoder.decodeRegion(new Rect(0, top, size[0], Math.min(size[1], top + stripSource)), options));
                }
                } finally {
                    decoder.recycle();
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            // Bitmaps and fields are touched only on the UI thread.
            post(() -> {
                if (request != generation) {
                    for (Bitmap strip : decoded) {
                        if (strip != null) {
                            strip.recycle();
                        }
                    }
                    return;
                }
                recycle();
                strips.addAll(decoded);
                sourceWidth = size[0];
                sourceHeight = size[1];
                sampleSize = Math.max(1, size[2]);
                scale = -1;
                invalidate();
            });
        }).start();
    }

    private void recycle() {
        for (Bitmap strip : strips) {
            if (strip != null) {
                strip.recycle();
            }
        }
        strips.clear();
    }

    private float minScale() {
        // Before a picture or a layout exists, the configured value is used.
        if (sourceWidth == 0 || getWidth() == 0) {
            return minScale;
        }
        float fitX = getWidth() / (float) sourceWidth;
        float fitY = getHeight() / (float) sourceHeight;
        // View 1080x1920 with source 2000x8000: fitX 0.54, fitY 0.24; inside gives 0.24 so the
        // whole picture shows, crop gives 0.54 so it fills the width.
        switch (minimumScaleType) {
            case SCALE_TYPE_CUSTOM:
                return minScale;
            case SCALE_TYPE_CENTER_CROP:
                return Math.max(fitX, fitY);
            default:
                return Math.min(fitX, fitY);
        }
    }

    private void clampOffsets() {
        float w = sourceWidth * scale;
        float h = sourceHeight * scale;
        // Content smaller than the view is centred; larger content stays between view size minus
        // content size and 0, so no gap opens: 2160 wide in a 1080 view keeps offsetX within
        // -1080..0.
        offsetX = w <= getWidth() ? (getWidth() - w) / 2 : Math.max(getWidth() - w, Math.min(0, offsetX));
        offsetY = h <= getHeight() ? (getHeight() - h) / 2 : Math.max(getHeight() - h, Math.min(0, offsetY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strips.isEmpty() || sourceWidth == 0) {
            return;
        }
        if (scale < 0) {
            scale = minScale();
            offsetX = 0;
            offsetY = 0;
            clampOffsets();
        }
        // Strips are stacked down from offsetY; each one's drawn height turns decoded rows back
        // into source rows, then into screen pixels.
        float top = offsetY;
        RectF dest = new RectF();
        for (Bitmap strip : strips) {
            if (strip == null) {
                continue;
            }
            float stripHeight = strip.getHeight() * sampleSize * scale;
            // Strips lying wholly above or below the view are skipped.
            if (top + stripHeight >= 0 && top <= getHeight()) {
                // Every strip is stretched to the picture's full width on screen.
                dest.set(offsetX, top, offsetX + sourceWidth * scale, top + stripHeight);
                canvas.drawBitmap(strip, null, dest, paint);
            }
            top += stripHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With panning off and no room to zoom, touches fall through to the default handling.
        if (!panEnabled && minScale() >= maxScale) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking the gesture while the user pans or pinches.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A one-finger drag pans; during a pinch the detector moves the offsets instead.
                if (panEnabled && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    offsetX += event.getX() - lastX;
                    offsetY += event.getY() - lastY;
                    clampOffsets();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Recorded on every event, DOWN included, so the first MOVE delta is measured from the
        // touch point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
