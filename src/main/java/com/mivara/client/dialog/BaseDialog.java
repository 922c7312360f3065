/*
 * Provides the shared setup for the app's custom dialogs. Every constructor stores the context and
 * runs initDialog. initDialog inflates the subclass's data-binding layout from getLayoutId, makes
 * it the content view and calls initViews. Subclass hooks therefore run inside the super
 * constructor, before any subclass field initializers; an initializer would overwrite what
 * initViews assigned. Subclasses record a pixel size with setFixedWidth or setFixedHeight, and
 * onCreate copies the positive values onto the window attributes.
 */
package com.mivara.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.mivara.client.R;

public abstract class BaseDialog extends Dialog {

    public Context context;

    /**
     * Set only by the three-argument constructor; it stays 0 otherwise.
     */
    protected int extraFlag;

    private ViewDataBinding binding;

    protected View contentView;

    /**
     * Read before initViews runs, so subclasses can size themselves from the display width.
     */
    protected Display defaultDisplay;

    private int fixedHeight;
    private int fixedWidth;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.context = context;
        initDialog();
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initDialog();
    }

    public BaseDialog(@NonNull Context context, int themeResId, int flag) {
        super(context, themeResId);
        this.context = context;
        extraFlag = flag;
        initDialog();
    }

    protected BaseDialog(Context context, boolean isCancellable, DialogInterface.OnCancelListener onCancel) {
        super(context, isCancellable, onCancel);
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        // The layout must be a data-binding layout, because binding.getRoot() below needs a
        // binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), this.getLayoutId(), null, false);
        defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();

        contentView = binding.getRoot();
        this.setContentView(contentView);
        initViews(contentView);
    }

    /**
     * Does nothing when the dialog is hidden.
     */
    public void dismissIfShowing() {
        if (!isShowing()) {
            return;
        }
        this.dismiss();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    /**
     * No-op hooks that subclasses may override.
     */
    public void onAfterShow(View view) {

    }

    public void onBeforeShow(View view) {

    }

    /** Click on the title of a layout that binds this dialog (dialog_open_info); subclasses override. */
    public void onTitleClick(View view) {

    }

    /** Click on the content of a layout that binds this dialog (dialog_open_info); subclasses override. */
    public void onContentClick(View view) {

    }


    protected void setFixedHeight(int height) {
        fixedHeight = height;
    }

    protected void setFixedWidth(int width) {
        fixedWidth = width;
    }

    /**
     * Does nothing when the dialog is already showing.
     */
    public void showIfHidden() {
        if (isShowing()) {
            return;
        }
        this.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Zero means unset. For example, width 774 with height 0 changes only the width and keeps
        // the theme's height. Dialog runs onCreate once, on first show, so sizes set after that
        // point are not applied.
        if (fixedWidth > 0 || fixedHeight > 0) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            if (fixedWidth > 0) {
                layoutParams.width = fixedWidth;
            }
            if (fixedHeight > 0) {
                layoutParams.height = fixedHeight;
            }
            getWindow().setAttributes(layoutParams);
        }
    }
}
