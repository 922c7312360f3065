package com.mivara.client.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Plain confirmation dialogs; the caller shows them.
 */
public class DialogUtil {

    /**
     * OK runs the listener; Cancel just closes.
     */
    public static AlertDialog createConfirmDialog(Context context, String title, String message,
                                                  DialogInterface.OnClickListener onConfirm) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Not cancelable by back or outside taps: one of the two buttons must be chosen.
     */
    public static AlertDialog createDialogWithCancel(Context context, String title, String message,
                                                     DialogInterface.OnClickListener onConfirm,
                                                     DialogInterface.OnClickListener onCancel) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .create();
    }
}
