/*
 * Shows a centred, fixed-width confirmation dialog with a title and cancel/OK buttons, and passes
 * the pressed button to an OnItemCancleListener together with the caller's type code. setText
 * configures views that are looked up in initBinding, so it must run after binding. Every click on
 * either button dismisses the dialog.
 */
package com.mivara.client.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

/**
 * 设置支付密码的弹出框
 */

public class SetPayPassWordDialog extends BaseDialog implements View.OnClickListener {
    private BrandTextView mTvTitle;
    private BrandTextView mCancle, mOk;
    private View mViewLine;
    private BrandTextView mTvContent;
    /**
     * Caller-supplied mode code. setText overwrites it, and both listener callbacks receive it
     * unchanged, so one listener can tell several dialogs apart.
     */
    public int type =0;
    private OnItemCancleListener mItemCancleListener = null;

    public void setOnItemCancleListener(OnItemCancleListener mItemCancleListener) {
        this.mItemCancleListener = mItemCancleListener;
    }

    public SetPayPassWordDialog(Context context,OnItemCancleListener onItemCancleListener) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.mItemCancleListener = onItemCancleListener;
    }

    @Override
    protected void initBinding(View view) {
        mTvTitle = (BrandTextView) view.findViewById(R.id.tv_title);
        mTvContent = (BrandTextView) view.findViewById(R.id.tv_content);
        mOk = (BrandTextView) mBindingView.findViewById(R.id.ok);
        mOk.setOnClickListener(this);
        mCancle = (BrandTextView) mBindingView.findViewById(R.id.cancle);
        mCancle.setOnClickListener(this);
        mViewLine = mBindingView.findViewById(R.id.view_line);
        getWindow().setGravity(Gravity.CENTER);
        // Fixes the width at 256dp converted to pixels for the current density, for example 768px
        // at density 3.
        setDisPlayWidth(DensityUtils.dip2px(mContext, 256));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_pay_password;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                if (mItemCancleListener != null) {
                    mItemCancleListener.setOnOkClick(type);
                }
                break;
            case R.id.cancle:
                if (mItemCancleListener != null) {
                    mItemCancleListener.setOnCancleClick(type);
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Type 2 turns the dialog into a single-button notice: the OK button and its divider are
     * hidden and the content view is shown, so only cancel can be pressed. Any other type shows
     * both buttons and hides the content view. The content argument is put in the title view.
     */
    public void setText(String content,String cancelText,String okText,int type){
        if (type ==2){
            mOk.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
            mTvContent.setVisibility(View.VISIBLE);
        }else{
            mOk.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            mTvContent.setVisibility(View.GONE);
        }
        this.type= type;
        mTvTitle.setText(content);
        mOk.setText(okText);
        mCancle.setText(cancelText);
    }

    /**
     * Both callbacks receive the type last passed to setText, or 0 if setText was never called.
     */
    public interface OnItemCancleListener {
        void setOnCancleClick(int type);
        void setOnOkClick(int type);

    }

}
