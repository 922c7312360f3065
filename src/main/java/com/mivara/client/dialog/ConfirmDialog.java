/*
 * A centered confirm/cancel dialog whose texts depend on a type string. The wx_type or wb_type
 * resource strings pick the wx_unbind or wb_unbind titles, and "detele_user" switches title, body
 * and button to an account-deletion prompt. Any other type keeps the layout's own text. Tapping
 * tv_ok calls ConfirmListener.onConfirmed and dismisses, while tv_cancle only dismisses.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

/**
 * 确认对话框
 */

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    private ConfirmListener listener;
    private String type;

    public ConfirmDialog(Context context, ConfirmListener listener,String type) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.type=type;
        this.listener = listener;
    }

    @Override
    public void onBeforeShow(View view) {
        dismiss();
    }

    @Override
    public void onAfterShow(View view) {
        if (listener != null) {
            listener.onConfirmed();
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind_wx_and_wb;
    }

    @Override
    protected void initViews(View view) {
        getWindow().setGravity(Gravity.CENTER);
        // Width is the display width minus the 20 margin taken once per side.
        setFixedWidth(defaultDisplay.getWidth() - DensityUtils.dp2px(context, 20) * 2);

    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onConfirmed();
                }
                dismiss();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle view) {
        // The base onCreate runs before the lookups below read contentView.
        super.onCreate(view);
        BrandTextView title=(BrandTextView)contentView.findViewById(R.id.title);
        BrandTextView content=(BrandTextView)contentView.findViewById(R.id.content);
        BrandTextView cancle=(BrandTextView)contentView.findViewById(R.id.tv_cancle);
        BrandTextView ok=(BrandTextView)contentView.findViewById(R.id.tv_ok);
        // The resource or literal is on the left, so a null type matches no branch and the texts
        // stay as laid out.
        if ((context.getResources().getString(R.string.wx_type)).equals(type)){
            title.setText(context.getResources().getString(R.string.wx_unbind));
        }else if ((context.getResources().getString(R.string.wb_type)).equals(type)){
            title.setText(context.getResources().getString(R.string.wb_unbind));
        }else if ("detele_user".equals(type)){
            title.setText("账号注销");
            content.setText("确定要注销账户吗？");
            ok.setText("确定注销");
        }
        // Click listeners are attached here, not in initViews, so they are set once the lookups
        // above have run.
        cancle.setOnClickListener(this);
        ok.setOnClickListener(this);


    }

    public interface ConfirmListener {
        void onConfirmed();
    }
}
