/*
 * A full-width bottom dialog with look and ok buttons. look opens MyWelfareActivity, and either
 * click dismisses. The look label colors its last two characters with a386ba8.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.activity.MyWelfareActivity;
import com.mivara.client.ui.widget.BrandTextView;

public class WelfareDialog extends BaseDialog implements View.OnClickListener {

    private BrandTextView lookButton;

    public WelfareDialog(Context context) {
        super(context, R.style.Bootom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_get_welfare;
    }

    @Override
    protected void initViews(View view) {
        lookButton = (BrandTextView) view.findViewById(R.id.look);
        lookButton.setOnClickListener(this);
        view.findViewById(R.id.ok).setOnClickListener(this);

        String text = context.getResources().getString(R.string.welfare_look);
        SpannableString str = new SpannableString(text);
        // Colors indexes length-2 to length, the last two characters. For a 10-character string
        // that is 8 to 10.
        str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.a386ba8)),
                text.length() - 2, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        lookButton.setText(str);
        getWindow().setGravity(Gravity.BOTTOM);
        setFixedWidth(defaultDisplay.getWidth());
    }

    @Override
    public void onClick(View v) {
        // Only look starts an activity. ok falls through to dismiss.
        if (v.getId() == R.id.look) {
            Intent intent = new Intent(context, MyWelfareActivity.class);
            context.startActivity(intent);
        }

        dismiss();
    }
}
