/*
 * ok opens this app's details page in system settings and closes the dialog. What cancel does
 * depends on isDismiss: it either closes the dialog or hands control to the listener. The dialog
 * is centred, with a 45dp margin on each side.
 */
package com.mivara.client.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.utils.DensityUtils;

/**
 * 用户关闭权限时点击提示授权
 */

public class PermissionsDialog extends BaseDialog {

    private boolean isDismiss;//是否点击取消dismiss dialog
    private onClickListener mListener;

    public PermissionsDialog(Context context, boolean isDismiss) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.isDismiss = isDismiss;
    }

    public void setOnClickListener(onClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void initBinding(View mView) {
        // The settings intent is built the same way as in OpenInfoDialog: a package URI, with the
        // component and selector cleared.
        mView.findViewById(R.id.ok).setOnClickListener(v -> {
            Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            intent.setComponent(null);
            intent.setSelector(null);
            mContext.startActivity(intent);
            dismiss();
        });
        mView.findViewById(R.id.cancle).setOnClickListener(v -> {
            // When isDismiss is false, the dialog stays open and only the listener reacts. With no
            // listener set, the cancel tap does nothing.
            if (isDismiss) {
                dismiss();
            } else {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        getWindow().setGravity(Gravity.CENTER);
        setDisPlayWidth(display.getWidth() - DensityUtils.dip2px(mContext, 45) * 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permissions;
    }

    public interface onClickListener {
        void onClick();
    }


}
