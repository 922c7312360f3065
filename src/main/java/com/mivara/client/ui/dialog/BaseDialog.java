package com.mivara.client.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.mivara.client.BR;

/**
 * Base of the dialogs whose layout binds this dialog as its handler (cancel and ok buttons call
 * cancleDialog and enter). The layout is inflated in the constructor; initBinding runs in onCreate,
 * after the subclass constructor, so it can use the subclass's fields.
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;
    protected View mBindingView;
    protected Display display;
    /**
     * The constructor's num, for subclasses with several modes.
     */
    protected int mNum;

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public BaseDialog(Context context, int themeResId, int num) {
        super(context, themeResId);
        mNum = num;
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        binding.setVariable(BR.handler, this);
        mBindingView = binding.getRoot();
        display = getWindow().getWindowManager().getDefaultDisplay();
        setContentView(mBindingView);
    }

    protected abstract int getLayoutId();

    protected abstract void initBinding(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(mBindingView);
    }

    protected void setDisPlayWidth(int width) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
    }

    protected void setDisPlayHight(int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = height;
        getWindow().setAttributes(params);
    }

    /**
     * The layout's cancel button.
     */
    public void cancleDialog(View view) {
        cancel();
    }

    /**
     * The layout's ok button; subclasses act on it.
     */
    public void enter(View view) {
    }
}
