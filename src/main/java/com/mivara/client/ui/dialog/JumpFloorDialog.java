/*
 * Shows a bottom input bar, 50dp high and full display width, that asks for a floor number and
 * asks for the soft keyboard when created. Enter parses the trimmed text and passes it to the
 * listener only if it is positive. Every tap on enter then closes the dialog. dismiss also clears
 * the field, so the next time the dialog is shown it starts empty.
 */
package com.mivara.client.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

/**
 * 贴子楼层跳转 dialog
 */
public class JumpFloorDialog extends BaseDialog {

    private OnClickListener mItemListener = null;
    private EditText mEditText;


    public JumpFloorDialog(Context context) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mItemListener = listener;
    }

    @Override
    protected void initBinding(View mView) {
        mEditText = mView.findViewById(R.id.et_num);
        BrandTextView mEnter = mView.findViewById(R.id.tv_enter);
        getWindow().setGravity(Gravity.BOTTOM);
        setDisPlayWidth(display.getWidth());
        setDisPlayHight(DensityUtils.dip2px(mContext, 50f));
        mEnter.setOnClickListener(v -> {
            String content = mEditText.getText().toString().trim();
            if (mItemListener != null && !TextUtils.isEmpty(content)) {
                // Text such as "0" or "-3" skips the listener but still closes the dialog.
                // Non-numeric text, or a number beyond the int range, makes parseInt throw.
                if (Integer.parseInt(content) > 0) {
                    mItemListener.setOnEnterClick(Integer.parseInt(content));
                }
            }
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * The field is cleared after the window closes. mEditText is null only if initBinding has not
     * run yet.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mEditText != null) {
            mEditText.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_floor_jump;
    }

    public interface OnClickListener {
        void setOnEnterClick(int cont);
    }
}
