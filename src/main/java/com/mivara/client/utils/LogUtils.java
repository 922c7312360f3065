/*
 * Wraps the android.util.Log levels behind one static switch: each method writes only while
 * isDebuggable is false and appends "==" to every message. With the default value of true, nothing
 * is logged.
 */
package com.mivara.client.utils;

import android.util.Log;

/**
 * <功能描述>Log
 */

public class LogUtils {

    /**
     * 为false时输出日志
     */
    public static boolean isDebuggable = true;

    public static void d(String TAG, String msg) {
        if (!isDebuggable) {
            Log.d(TAG, msg + "==");
        }
    }

    /**
     * Same as d, at debug level.
     */
    public static void log(String TAG, String msg) {
        d(TAG, msg);
    }

    public static void i(String TAG, String msg) {
        if (!isDebuggable) {
            Log.i(TAG, msg + "==");
        }
    }

    public static void e(String TAG, String msg) {
        if (!isDebuggable) {
            Log.e(TAG, msg + "==");
        }
    }

    public static void e(String TAG, String msg, Throwable e) {
        if (!isDebuggable) {
            Log.e(TAG, msg + "==", e);
        }
    }

    public static void warning(String TAG, String msg) {
        if (!isDebuggable) {
            Log.w(TAG, msg + "==");
        }
    }

    public static void warn(String TAG, String msg, Throwable e) {
        if (!isDebuggable) {
            Log.w(TAG, msg + "==", e);
        }
    }

    public static void v(String TAG, String msg) {
        if (!isDebuggable) {
            Log.v(TAG, msg + "==");
        }
    }
}
