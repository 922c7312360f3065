/*
 * Keeps at most one ProgressDialog at a time. showIndeterminate closes any current one before it
 * creates and shows a new one, and dismissProgress closes it and clears the reference, so it can
 * be called when nothing is showing.
 */
package com.mivara.client.ui.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class DownloadProgressDialog {

    private Context mContext;
    protected AlertDialog progress;
    /**
     * Left false unless a subclass or same-package code sets it; while it is false, the dialog
     * ignores outside touches and consumes every key.
     */
    protected boolean cancelOnTouchOutside;

    public DownloadProgressDialog(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * resid must be a string resource; it is resolved and passed to the CharSequence form.
     */
    public void showIndeterminate(int resid) {
        showIndeterminate(mContext.getResources().getString(resid));
    }

    public void showIndeterminate(CharSequence message) {
        dismissProgress();
        progress = new ProgressDialog(mContext);
        progress.setMessage(message);
        progress.setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (!cancelOnTouchOutside) {
            // swallow all key events, including back, so the dialog cannot be cancelled
            progress.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
        }
        progress.show();
    }

    public void dismissProgress() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }
}
