/*
 * Shows a message in an AlertDialog that uses a custom style and layout, with a single button that
 * dismisses it.
 */
package com.mivara.client.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivara.client.R;

public class ToastDialog extends AlertDialog {

    private TextView mTextView;
    private String text;
    public ToastDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast);

        mTextView = (TextView) findViewById(R.id.text);

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * mTextView is looked up in onCreate, which runs when the dialog is first shown. Called before
     * that, mTextView is still null.
     */
    public void setText(String text) {
        mTextView.setText(text);
    }

}
