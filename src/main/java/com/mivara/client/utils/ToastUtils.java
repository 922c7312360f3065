/*
 * Shows short toasts from any thread by sending every call to the main looper, where showNow
 * cancels the toast last shown before it makes the next one. The static toast field is only read
 * and written on the main thread, because calls from other threads are posted through the handler.
 * The string and resource-id overloads all lead into show(String), so the empty-text check happens
 * in one place.
 */
package com.mivara.client.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivara.client.DeyiApplication;

/**
 * Short toasts over the application context, from any thread; a new text replaces the one showing.
 */
public class ToastUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void show(final String text) {
        // Empty server messages show nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // On the main thread the toast shows at once. Other threads post to the main looper,
        // because a Toast must be made and shown on a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    private static void showNow(String text) {
        // Cancelling the previous toast makes quick successive calls replace each other instead of
        // queueing.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(DeyiApplication.getInstance(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int resId) {
        show(DeyiApplication.getInstance().getString(resId));
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        showToastRes(resId);
    }
}
