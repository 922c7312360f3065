/*
 * A centred dialog that shows rule text from a fixed web page and offers confirm and cancel
 * buttons. The constructor turns off outside-touch and back-key cancelling, so the user closes it
 * through one of the buttons. onClick reports the choice to the optional listener and then always
 * dismisses. onCreate binds the views and sizes the window from the application's static screen
 * values. It then configures the WebView before loading the page.
 */
package com.mivara.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;

/**
 * 规则说明dialog
 */

public class RuleDialog extends Dialog implements View.OnClickListener {

    private WebView webView;
    private RuleDialogListener listener = null;
    private Context context;

    public RuleDialog(Context context) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.context = context;
        // Both settings stop the user from closing the dialog without going through onClick, so a
        // listener hears either onConfirm or onCancel.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

    }

    public void setListener(RuleDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // An unmatched id skips both callbacks but still reaches dismiss.
        switch (v.getId()) {
            case R.id.cancle:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.ok:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service);
        webView = (WebView) findViewById(R.id.webView);
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancle).setOnClickListener(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Example: a 1920 by 1080 screen gives a 1536 by 864 window. The int cast drops any
        // fraction.
        layoutParams.height = (int) (DeyiApplication.screenHeight * 0.8);
        layoutParams.width = (int) (DeyiApplication.screenWidth * 0.8);
        getWindow().setAttributes(layoutParams);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // The page is requested here in onCreate, once per dialog instance, after the window has
        // been sized and JavaScript turned on.
        webView.loadUrl("https://static.example/app/rule1.html");

    }

    public interface RuleDialogListener {
        void onConfirm();

        void onCancel();
    }
}
