/*
 * Shows a centred confirmation dialog with a title, content text, a cancel button and an ok
 * button. Its width is the display width minus 45dp on each side, and its height is 160dp. The
 * constructor chosen decides which listener kind is installed, and both setters can add the other.
 * ok notifies every listener that is set, while cancel notifies only the cancel listener; both
 * then close the dialog. setText and setTextButtom touch views bound in initBinding, so they work
 * only after initBinding has run.
 */
package com.mivara.client.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

/**
 * 二次确认 dialog
 */
public class MessageDialog extends BaseDialog implements View.OnClickListener {

    private BrandTextView mTvTitle;
    private BrandTextView mTvContent;
    private BrandTextView mCancle;
    private BrandTextView mOk;
    private OnItemClickListener mItemListener = null;
    private OnItemCancleListener mItemCancleListener = null;

    public MessageDialog(Context context, OnItemCancleListener listener) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.mItemCancleListener = listener;
    }

    public MessageDialog(Context context, OnItemClickListener listener) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.mItemListener = listener;
    }

    public void setOItemClickListener(OnItemClickListener listener) {
        this.mItemListener = listener;
    }

    public void setOnItemCancleListener(OnItemCancleListener listener) {
        this.mItemCancleListener = listener;
    }

    @Override
    protected void initBinding(View mView) {
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvContent = mView.findViewById(R.id.tv_content);
        mOk = mBindingView.findViewById(R.id.ok);
        mOk.setOnClickListener(this);
        mCancle = mBindingView.findViewById(R.id.cancle);
        mCancle.setOnClickListener(this);
        getWindow().setGravity(Gravity.CENTER);
        // For example, a 1080px display at density 3 gives 45dp = 135px, so the width is 1080 -
        // 270 = 810px.
        setDisPlayWidth(display.getWidth() - DensityUtils.dip2px(mContext, 45) * 2);
        setDisPlayHight(DensityUtils.dip2px(mContext, 160f));
    }

    /**
     * The view ids decide the action. Any other id does nothing and leaves the dialog open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                if (mItemCancleListener != null) {
                    mItemCancleListener.setOnCancleClick();
                }
                dismiss();
                break;
            case R.id.ok:
                if (mItemListener != null) {
                    mItemListener.setOnOkClick();
                }
                // OnItemCancleListener has its own setOnOkClick, so when both listeners are set,
                // ok fires both of them, in this order.
                if (mItemCancleListener != null) {
                    mItemCancleListener.setOnOkClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message;
    }

    public interface OnItemClickListener {
        void setOnOkClick();
    }

    public interface OnItemCancleListener {
        void setOnOkClick();

        void setOnCancleClick();
    }

    /**
     * A null or empty title or content hides its view entirely instead of showing blank text.
     */
    public void setText(String title, String content) {
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(content);
        }
    }

    /**
     * Relabels the buttons for draft handling: cancel reads "继续编辑" (continue editing) and ok reads
     * "清除草稿" (clear draft).
     */
    public void setTextButtom() {
        mCancle.setText("继续编辑");
        mOk.setText("清除草稿");
    }
}
