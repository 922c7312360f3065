/*
 * Shows a loading dialog with an image that spins endlessly about its centre, one full turn every
 * 1.5 s, and an optional message below it. setMessage may be called before or after the dialog is
 * created. Before creation the text is only stored, and onCreate applies it. After creation the
 * TextView is updated directly. An empty message hides the TextView.
 */
package com.mivara.client.ui.dialog;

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

public class LoadingDialog extends AlertDialog {

    private ImageView progressView;
    private TextView message;
    /**
     * Defaults to empty, so the message is hidden unless setMessage supplies text.
     */
    private String text = "";

    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        getWindow();
        progressView = findViewById(R.id.progressBar);
        message = findViewById(R.id.message);
        message.setText(text);
        if (text.equals("")) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
        }
        RotateAnimation animation = new RotateAnimation(0f,360f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        animation.setDuration(1500);
        // With Integer.MAX_VALUE repeats in RESTART mode, the 1500 ms turn loops as a continuous
        // spin.
        animation.setRepeatCount(Integer.MAX_VALUE);
        animation.setRepeatMode(Animation.RESTART);
        progressView.startAnimation(animation);
        animation.start();
    }

    /**
     * Before onCreate this.message is still null, so only text is stored, and onCreate shows it
     * later.
     */
    public void setMessage(String message) {
        text = message;
        if(this.message!=null) {
            this.message.setText(message);
            this.message.setVisibility("".equals(message) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }



}
