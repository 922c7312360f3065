/*
 * Decodes an emoticon once, as a looping Movie when it has a nonzero duration or else as a still
 * bitmap, and sizes it to 20dp square. Each draw of a Movie picks its frame from the time since
 * the first draw and schedules one main-thread tick 50 ms later. The tick invalidates the drawable
 * and calls the callback, which leads to the next draw and keeps the loop running.
 */
package com.mivara.client.ui.widget.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An emoticon read from a raw resource: an animated GIF plays in a loop, any other picture
 * shows still. It draws at 20dp square; after each frame's delay it asks the callback to
 * redraw the text that holds it.
 */
public class AnimatedFaceLoader extends Drawable {

    public interface InvalidateCallback {
        void onInvalidate();
    }

    private static final long FRAME_MILLIS = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InvalidateCallback callback;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Movie movie;
    private Bitmap still;
    private long start;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
            callback.onInvalidate();
        }
    };

    public AnimatedFaceLoader(InputStream is, Context context, InvalidateCallback callback) {
        this.callback = callback;
        // The mark lets the stream be reread up to 64 KB for the bitmap fallback; if the Movie
        // decode reads past that, reset throws and no picture is kept.
        InputStream in = new BufferedInputStream(is, 64 * 1024);
        in.mark(64 * 1024);
        movie = Movie.decodeStream(in);
        if (movie == null || movie.duration() == 0) {
            movie = null;
            try {
                in.reset();
                still = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                still = null;
            }
        }
        try {
            in.close();
        } catch (IOException ignored) {
        }
        // At density 3.0 this is 60 px, and the intrinsic size reports these bounds.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        setBounds(0, 0, size, size);
    }

    @Override
    public void draw(Canvas canvas) {
        int w = getBounds().width();
        int h = getBounds().height();
        if (movie != null) {
            long now = SystemClock.uptimeMillis();
            if (start == 0) {
                start = now;
            }
            // The frame time wraps by duration: with an 800 ms duration, 1900 ms after the first
            // draw shows the frame at 300 ms.
            movie.setTime((int) ((now - start) % movie.duration()));
            int save = canvas.save();
            canvas.translate(getBounds().left, getBounds().top);
            // Maps the Movie's own size onto the bounds, e.g. a 40 px frame in 60 px bounds scales
            // by 1.5; max(1, …) keeps a zero size from dividing by zero.
            canvas.scale(w / (float) Math.max(1, movie.width()), h / (float) Math.max(1, movie.height()));
            movie.draw(canvas, 0, 0, paint);
            canvas.restoreToCount(save);
            // Dropping the pending tick first leaves at most one scheduled, however often the text
            // draws.
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, FRAME_MILLIS);
        } else if (still != null) {
            canvas.drawBitmap(still, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().width();
    }

    @Override
    public int getIntrinsicHeight() {
        return getBounds().height();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
