/*
 * A modal spinner with an optional text line, built on a styled AlertDialog. The message is kept
 * in a field so it can be set before the views exist. onCreate inflates the layout and binds the
 * views. It shows or hides the text according to the stored string and starts a rotation on the
 * image that repeats without end.
 */
package com.mivara.client.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.client.R;

/**
 * 加载缓冲弹出框
 */
public class LoadingDialog extends AlertDialog {

    private TextView messageView;// 提示信息
    private ImageView progressView;// 旋转进度条
    /**
     * Must stay non-null, because onCreate calls message.equals on it. The empty default hides the
     * text view when no message was set.
     */
    private String message = "";// 提示信息字符串

    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle);

    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    /**
     * Can be called before or after the dialog is created. Before onCreate only the field is
     * stored and onCreate applies it. After that the text and its visibility change directly.
     */
    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(this.message);
            messageView.setVisibility("".equals(this.message) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        getWindow();
        progressView = (ImageView) findViewById(R.id.progressBar);
        messageView = (TextView) findViewById(R.id.message);

        messageView.setText(message);
        if (message.equals("")) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
        // 加载动画
        RotateAnimation progressAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        progressAnimation.setInterpolator(new LinearInterpolator());
        progressAnimation.setDuration(1500);
        progressAnimation.setRepeatCount(Integer.MAX_VALUE);
        progressAnimation.setRepeatMode(Animation.RESTART);
        // 使用ImageView显示动画
        progressView.startAnimation(progressAnimation);
        progressAnimation.start();
    }
}
