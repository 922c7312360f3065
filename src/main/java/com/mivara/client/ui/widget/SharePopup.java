/*
 * Each change the content observer sees runs checkLatest on the main thread, which reads only the
 * newest image row and calls show() when that row passes its filters. show() replaces any visible
 * popup, builds the views in code and posts dismissTask, so one main-looper Handler carries both
 * the observer callbacks and the timed close. prepare() must run before anything is detected, and
 * release() unregisters the observer, empties the handler and closes the popup. lastPath is state
 * shared across calls, so the same file is never offered twice in a row.
 */
package com.mivara.client.ui.widget;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Watches for screenshots while a post is open: when a new picture whose path names a
 * screenshot lands in the media store, a small popup with its thumbnail shows at the right edge
 * for a few seconds; a tap on it hands the file's path to the listener (to share it).
 */
public class SharePopup {

    public interface OnScreenshotListener {
        void onScreenshot(String path);
    }

    /**
     * Maximum age, in seconds, between a row's DATE_ADDED and now; a change whose newest row is
     * older than this shows nothing.
     */
    private static final long RECENT_SECONDS = 10;
    /**
     * How long a popup stays up before dismissTask closes it.
     */
    private static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    /**
     * Bound to the main looper, so observer callbacks arrive on the UI thread where show() can
     * build views; it also times the dismiss, and release() clears everything queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScreenshotListener listener;
    private ContentObserver observer;
    private PopupWindow popup;
    /**
     * Path of the last picture offered; repeated change notifications for the same newest row open
     * the popup only once.
     */
    private String lastPath;
    /**
     * A single instance, so show() can cancel a pending close with removeCallbacks before posting
     * a new one.
     */
    private final Runnable dismissTask = this::dismiss;

    private SharePopup(Activity activity) {
        this.activity = activity;
    }

    public static SharePopup create(Activity activity) {
        return new SharePopup(activity);
    }

    public void setOnScreenshotListener(OnScreenshotListener listener) {
        this.listener = listener;
    }

    /** Starts watching the media store. */
    public void prepare() {
        // A second prepare() is a no-op, so the observer is never registered twice.
        if (observer != null) {
            return;
        }
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatest();
            }
        };
        // notifyForDescendants is true, so changes to single image URIs under the table also reach
        // onChange.
        activity.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    /** Stops watching and closes the popup. */
    public void release() {
        if (observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
        // Drops the pending dismiss and any queued observer delivery, so nothing fires after
        // release.
        handler.removeCallbacksAndMessages(null);
        dismiss();
    }

    private void checkLatest() {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        // Sorted newest first, so moveToFirst lands on the most recently added picture;
        // try-with-resources closes the cursor on every path.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // DATE_ADDED is in seconds, hence the division: added 1000 with now 1008000 ms gives
            // 1008 - 1000 = 8, which is within 10, so it counts as recent.
            boolean recent = System.currentTimeMillis() / 1000 - added <= RECENT_SECONDS;
            // Case-insensitive match on the file path; lastPath is set before show, so this file
            // is not offered again even after its popup closes.
            if (path != null && recent && path.toLowerCase().contains("screenshot") && !path.equals(lastPath)) {
                lastPath = path;
                show(path);
            }
        }
    }

    private void show(String path) {
        // No popup is built for an activity that is finishing.
        if (activity.isFinishing()) {
            return;
        }
        // A newer screenshot replaces a visible popup and restarts the five-second timer.
        handler.removeCallbacks(dismissTask);
        dismiss();
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 6dp in pixels, also used as the gap from the window's end edge.
        int padding = (int) (6 * density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(4 * density);
        content.setBackground(background);
        ImageView thumbnail = new ImageView(activity);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        content.addView(thumbnail, new LinearLayout.LayoutParams((int) (60 * density), (int) (100 * density)));
        Glide.with(activity).load(path).into(thumbnail);
        TextView label = new BrandTextView(activity);
        label.setText("分享截图");
        label.setTextSize(12);
        label.setTextColor(0xFF333333);
        content.addView(label);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The lambda captures this call's path, so the listener gets the picture this popup shows
        // even if lastPath has since changed.
        content.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onScreenshot(path);
            }
        });
        // Anchored to the decor view, so the popup sits vertically centred at the window's end
        // edge, inset by the padding.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.END | Gravity.CENTER_VERTICAL, padding, 0);
        handler.postDelayed(dismissTask, SHOW_MILLIS);
    }

    private void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // Cleared even when the popup was already hidden, so later calls see no popup.
        popup = null;
    }
}
