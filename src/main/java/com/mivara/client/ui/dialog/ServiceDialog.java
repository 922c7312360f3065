/*
 * Shows a centred WebView dialog, 80% of the screen in each direction, that loads a fixed remote
 * rules page each time onCreate runs. The dialog cannot be closed with back or by touching outside
 * it, so only its ok and cancel buttons close it. Each button notifies the listener, if one is
 * set, and then dismisses the dialog.
 */
package com.mivara.client.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.mivara.client.R;

/**
 * 二次确认 dialog
 */
public class ServiceDialog extends Dialog implements View.OnClickListener {
    private OnItemCancleListener mItemListener = null;
    private Context mContext;
    private WebView mWebView;

    public ServiceDialog(Context context) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.mContext = context;
        // Both settings are false, so closing the dialog always goes through a button and its
        // listener callback.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setOnItemCancleListener(OnItemCancleListener listener) {
        this.mItemListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service);
        mWebView = findViewById(R.id.webView);
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancle).setOnClickListener(this);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // For example, a 2400×1080 screen gives 1920×864px. The int cast drops any fraction.
        params.height = (int) (dm.heightPixels * 0.8);
        params.width = (int) (dm.widthPixels * 0.8);
        getWindow().setAttributes(params);
        mWebView.getSettings().setJavaScriptEnabled(true); //设置WebView属性，运行执行js脚本
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.setVerticalScrollBarEnabled(false);  //去掉垂直滚动条
        mWebView.setHorizontalScrollBarEnabled(false); //去掉水平滚动条
        mWebView.loadUrl("https://static.app.example/app/rule1.html");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                if (mItemListener != null) {
                    mItemListener.setOnCancleClick();
                }
                break;
            case R.id.ok:
                if (mItemListener != null) {
                    mItemListener.setOnOkClick();
                }
                break;
        }
        // Runs for both buttons, with or without a listener, so every click on them closes the
        // dialog.
        dismiss();
    }

    public interface OnItemCancleListener {
        void setOnCancleClick();

        void setOnOkClick();
    }

}
