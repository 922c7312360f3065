/*
 * Manages at most one ProgressDialog for a context. showMessage dismisses any current dialog, then
 * builds and shows a new one with the message. dismissProgress closes the dialog and forgets it.
 * cancelable is read on every show: when false, outside touches don't cancel and a key listener
 * consumes every key.
 */
package com.mivara.client.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class ProgressDialogHelper {
	private Context context;
	protected AlertDialog progressDialog;
	/**
	 * Defaults to false. Being protected, it can be set from a subclass or the same package before
	 * showMessage.
	 */
	protected boolean cancelable;

	public ProgressDialogHelper(Context context) {
		this.context = context;
	}

	public void dismissProgress() {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
			// Cleared so that repeated dismissProgress calls do nothing.
			this.progressDialog = null;
		}
	}
	
	
	public Context getContext() {
		return context;
	}

	public void showMessageById(int messageId) {
		// Resolves the resource id to text and shows it through showMessage.
		showMessage(context.getResources().getString(messageId));
	}

	public void showMessage(CharSequence messageString) {
        // show progress ring
        dismissProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(messageString);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        if (!cancelable) {
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Returning true consumes every key, including back, so the dialog can't be
					// closed from the keyboard.
					return true;
				}
			});
            
        }
        progressDialog.show();
	}

}
