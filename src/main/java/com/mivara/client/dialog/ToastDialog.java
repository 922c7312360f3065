/*
 * Shows a message in an alert dialog whose OK button dismisses it.
 */
package com.mivara.client.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivara.client.R;

public class ToastDialog extends AlertDialog{

    private String message;
    private TextView messageView;

    public ToastDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    public void setMessage(String msg){
        // messageView is only found in onCreate, which runs on the first show, so setMessage must
        // come after show().
        messageView.setText(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_toast);
        messageView= (TextView) this.findViewById(R.id.text);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
