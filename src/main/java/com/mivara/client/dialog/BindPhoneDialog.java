/*
 * Prompts the user to bind a phone number in a centred dialog with a 40dp margin on each side. The
 * bind button opens LoginsActivity with viewType 6. Both bind and cancel dismiss the dialog.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.activity.LoginsActivity;
import com.mivara.client.utils.DensityUtils;

public class BindPhoneDialog extends BaseDialog implements View.OnClickListener {

    public BindPhoneDialog(@NonNull Context context) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        // ctx has no initializer, so a value assigned after super is kept. It is read only in
        // onClick.
        this.ctx = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind_phone;
    }

    @Override
    protected void initViews(View view) {
        getWindow().setGravity(Gravity.CENTER);
        // For example, a 1080px screen at density 3 gives 1080 - 120 * 2 = 840px.
        int wdith = defaultDisplay.getWidth() - DensityUtils.dip2px(getContext(), 40f) * 2;
        setFixedWidth(wdith);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind:
               Intent intent = new Intent(ctx, LoginsActivity.class);
               intent.putExtra("viewType", 6);
               ctx.startActivity(intent);
                break;
        }
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached here rather than in initViews. contentView already exists from
        // the constructor.
        contentView.findViewById(R.id.bind).setOnClickListener(this);
        contentView.findViewById(R.id.cancle).setOnClickListener(this);
    }

    private Context ctx;

}
