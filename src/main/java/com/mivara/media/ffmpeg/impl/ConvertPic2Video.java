/*
 * Shows a transparent, always-on-top surface that a background thread keeps repainting with one
 * decoded resource image. The surface callbacks control the thread: the surface being created
 * starts the loop, and the surface being destroyed lowers a volatile flag so the loop ends. Each
 * pass locks the holder's canvas, clears it to black, draws the image at the top-left corner and
 * posts the frame. Drawing and posting happen inside one block synchronized on the holder.
 */
package com.mivara.media.ffmpeg.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mivara.media.ffmpeg.R;

public class ConvertPic2Video extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code rather than inflated, so no layout resource is involved.
        setContentView(new PictureSurfaceView(this));
    }

    /**
     * The draw thread is created in init, started in surfaceCreated and told to stop in
     * surfaceDestroyed. A Thread can be started only once, so surfaceCreated replaces a thread
     * that has already been started with a new one.
     */
    class PictureSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
        private DrawThread drawThread;
        private Bitmap bitmap;

        public PictureSurfaceView(Context context) {
            this(context, null);
        }

        private void init() {
            SurfaceHolder holder = getHolder();
            // Placing the surface above the activity window, together with the transparent pixel
            // format, lets whatever the thread does not paint show through.
            setZOrderOnTop(true);
            holder.addCallback(this);
            holder.setFormat(PixelFormat.TRANSPARENT);
            holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);

            // Built here but not started; surfaceCreated starts it once a surface exists to lock.
            drawThread = new DrawThread(holder);
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // On the first surfaceCreated the thread from init is still NEW and is started as is.
            // After the surface is destroyed and created again, the old thread has already been
            // started, so a fresh one is built.
            if (drawThread.getState() != Thread.State.NEW) {
                drawThread = new DrawThread(holder);
            }
            drawThread.start();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // This only clears the flag and does not wait. The loop finishes its current frame and
            // exits on the next check.
            drawThread.running = false;
        }

        public PictureSurfaceView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }
        public PictureSurfaceView(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        class DrawThread extends Thread {
            private Paint paint;
            /**
             * Volatile so that the write made on the UI thread in surfaceDestroyed is seen by the
             * drawing loop.
             */
            protected volatile boolean running = false;
            protected SurfaceHolder holder;
            Bitmap background;

            public DrawThread(SurfaceHolder holder) {
                running = true;
                this.holder = holder;
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setTextSize(40);
                // Decoded once per thread, so each replacement thread decodes the resource again.
                background = BitmapFactory.decodeResource(getResources(), R.mipmap.img_bg_record_selected);
            }

            public void drawBitmap2(Canvas canvas, Bitmap bitmap, int x, int y) {

                canvas.drawBitmap(bitmap, x, y, null);
            }

            @Override
            public void run() {
                while (running) {
                    synchronized (holder) {
                        Canvas canvas = null;
                        try {
                            // If the surface is not ready this can return null. Drawing then
                            // throws, the exception is printed, and because canvas stays null
                            // nothing is unlocked before the loop tries again.
                            canvas = holder.lockCanvas();
                            // A full-size copy of the background is built for every frame and
                            // recycled right after it is drawn.
                            Bitmap overlay = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);

                            Canvas overlayCanvas = new Canvas(overlay);
                            overlayCanvas.drawBitmap(background, 0, 0, null);
                            // Clearing to black first erases the previous frame wherever the image
                            // does not cover it.
                            canvas.drawColor(Color.BLACK);
                            canvas.drawBitmap(overlay, 0, 0, null);
                            overlay.recycle();

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Only a canvas that was actually locked may be unlocked and posted.
                            if (canvas != null) {
                                holder.unlockCanvasAndPost(canvas);
                            }
                        }
                    }
                }
            }
        }

    }
}
