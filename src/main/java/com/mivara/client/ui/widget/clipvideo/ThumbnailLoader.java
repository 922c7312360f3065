package com.mivara.client.ui.widget.clipvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import com.mivara.client.model.VideoEditBean;
import com.mivara.client.utils.EditVideoCacheUtils;

/**
 * Takes frameCount evenly spaced frames between startMs and endMs of a video on a background
 * thread, each scaled to frameWidth x frameHeight and saved as a JPEG in the temp dir, and hands
 * each to the handler as a message (what 0, obj a {@link VideoEditBean} with its time and path).
 */
public class ThumbnailLoader extends Thread {

    private final int frameWidth;
    private final int frameHeight;
    private final Handler handler;
    private final String videoPath;
    private final String tempDir;
    private final long startMs;
    private final long endMs;
    private final int frameCount;
    private volatile boolean cancelled;

    public ThumbnailLoader(int frameWidth, int frameHeight, Handler handler, String videoPath, String tempDir,
                           long startMs, long endMs, int frameCount) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.handler = handler;
        this.videoPath = videoPath;
        this.tempDir = tempDir;
        this.startMs = startMs;
        this.endMs = endMs;
        this.frameCount = frameCount;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            long step = frameCount > 1 ? (endMs - startMs) / frameCount : 0;
            for (int i = 0; i < frameCount && !cancelled; i++) {
                long time = startMs + step * i;
                Bitmap frame = retriever.getScaledFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                        frameWidth, frameHeight);
                if (frame == null) {
                    continue;
                }
                String path = EditVideoCacheUtils.saveBitmapWithName(frame, tempDir, System.currentTimeMillis() + "_" + time + EditVideoCacheUtils.IMAGE_EXT);
                frame.recycle();
                if (cancelled) {
                    break;
                }
                VideoEditBean bean = new VideoEditBean();
                bean.time = time;
                bean.path = path;
                handler.sendMessage(Message.obtain(handler, 0, bean));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
