/*
 * Handler that shows or hides a LoadingDialog when it receives MSG_SHOW or MSG_DISMISS, and
 * reports a user cancel back to its CompleteListener. The dialog lives in a static field, so every
 * handler shares one dialog. A show while a dialog is visible reuses it, and any handler's dismiss
 * closes it.
 */
package com.mivara.client.api2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.mivara.client.api.CompleteListener;
import com.mivara.client.dialog.LoadingDialog;

public class ProgressHandler extends Handler {

    public static final int MSG_SHOW = 1;
    public static final int MSG_DISMISS = 2;

    private Context context;
    private boolean cancelable;
    private CompleteListener listener;
    /**
     * Being static, the dialog outlives the handler that created it. A new one is built only when
     * none is visible.
     */
    public static LoadingDialog dialog;

    public ProgressHandler(Context context, CompleteListener listener, boolean cancelable) {
        this.context = context;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    /**
     * Exceptions thrown by dismiss are caught and printed here rather than propagating out of
     * handleMessage.
     */
    private void dismissDialog() {
        try {
            // The field is cleared only when the dialog was showing. Otherwise the old instance is
            // kept until the next show replaces it with a new one for the current context.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog=null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog() {
        if (dialog==null || !dialog.isShowing()){
            dialog = new LoadingDialog(context);
        }
        dialog.setCancelable(cancelable);
        // On a reused dialog this replaces the cancel listener set by the handler that created it,
        // so a cancel reaches this handler's listener.
        if (cancelable)
            dialog.setOnCancelListener(this::onDialogCancel);
        if(!dialog.isShowing())
            dialog.show();
    }

    private void onDialogCancel(DialogInterface dialog) {
      listener.onComplete2();//取消请求
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than MSG_SHOW and MSG_DISMISS are ignored.
        switch (msg.what) {
            case MSG_SHOW: {
                showDialog();
                break;
            }
            case MSG_DISMISS: {
                dismissDialog();
                break;
            }
        }
    }
}
