/*
 * A bottom-anchored dialog reads a number from a text field and passes it to a listener as the
 * floor to jump to. initViews binds the field and the enter button, and sizes the window to the
 * full display width and a 50dp height. onCreate asks for the soft keyboard to appear and for the
 * window to pan rather than resize. Confirming parses the trimmed text and passes on only positive
 * values. It then always dismisses, and dismiss clears the field so the next showing starts empty.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

/**
 * 帖子详情楼层跳转dialog
 */

public class FloorJumpDialog extends BaseDialog {

    /**
     * Bound in initViews and null until then, which is why dismiss checks it before clearing.
     */
    private EditText numberInput;
    private FloorJumpListener listener = null;

    @Override
    public void dismiss() {
        super.dismiss();
        if (numberInput != null)
            numberInput.setText("");
    }

    public interface FloorJumpListener {
        void onFloorSelected(int number);
    }


    public FloorJumpDialog(@NonNull Context context) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
    }

    /**
     * Example: " 12 " trims to "12" and reaches the listener. "0", "-3", "abc" and "99999999999"
     * are dropped without notice, because the last two fail to parse and become 0. With no
     * listener nothing is parsed.
     */
    private void confirm(View view) {
        String content = numberInput.getText().toString().trim();
        if (listener != null && !TextUtils.isEmpty(content)) {
            int number;
            try {
                number = Integer.parseInt(content);
            } catch (NumberFormatException e) {
                number = 0;
            }
            if (number > 0) {
                listener.onFloorSelected(number);
            }
        }
        dismiss();
    }

    @Override
    protected void initViews(View view) {
        numberInput = (EditText) view.findViewById(R.id.et_num);

        BrandTextView enter = (BrandTextView) view.findViewById(R.id.tv_enter);
        getWindow().setGravity(Gravity.BOTTOM);
        setFixedWidth(defaultDisplay.getWidth());
        setFixedHeight(DensityUtils.dp2px(context, 50));
        enter.setOnClickListener(this::confirm);
    }

    public void setListener(FloorJumpListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_floor_jump;
    }
}
