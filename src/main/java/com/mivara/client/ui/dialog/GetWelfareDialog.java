/*
 * Confirms, in a bottom sheet, that a benefit was claimed. initBinding looks up the look and ok
 * views and recolours the last two characters of the welfare_look string. It then anchors the
 * window to the bottom at full display width. Tapping look opens MyWelfareActivity, and a tap on
 * either view closes the dialog.
 */
package com.mivara.client.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.activity.MyWelfareActivity;
import com.mivara.client.ui.widget.BrandTextView;

/**
 * 领取优惠成功的弹出框
 */

public class GetWelfareDialog extends BaseDialog implements View.OnClickListener {

    private BrandTextView mLook;


    public GetWelfareDialog(Context context) {
        super(context, R.style.Bootom);
    }

    @Override
    protected void initBinding(View mView) {
        mLook = mView.findViewById(R.id.look);
        mLook.setOnClickListener(this);
        mView.findViewById(R.id.ok).setOnClickListener(this);
        String letter = mContext.getResources().getString(R.string.welfare_look);
        SpannableString spannableString = new SpannableString(letter);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.a386ba8));
        // The span covers indices length-2 to length, so a six-character string colours indices 4
        // and 5. The string must be at least two characters long.
        spannableString.setSpan(blackSpan, letter.length() - 2, letter.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mLook.setText(spannableString);
        getWindow().setGravity(Gravity.BOTTOM);
        setDisPlayWidth(display.getWidth());
    }

    @Override
    public void onClick(View view) {
        // Only look starts an activity. ok has no case of its own and just reaches dismiss.
        switch (view.getId()) {
            case R.id.look:
                mContext.startActivity(new Intent(mContext, MyWelfareActivity.class));
                break;
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_get_welfare;
    }


}
