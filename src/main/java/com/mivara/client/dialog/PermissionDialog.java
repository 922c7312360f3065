/*
 * A centred two-button dialog that either sends the user to this app's system settings page or
 * lets them decline. OK builds an app-details settings intent for the current package, starts it
 * and dismisses. Cancel behaviour is fixed at construction. With closeOnCancel set the dialog just
 * dismisses. Otherwise the optional listener's onCancel runs, and the dialog is not dismissed
 * here.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.utils.DensityUtils;

/**
 * 权限受限时，提示用户到应用设置中开关权限
 */

public class PermissionDialog extends BaseDialog {
    private boolean closeOnCancel;
    private PermissionListener listener;

    public PermissionDialog(Context context, boolean closeOnCancel) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.closeOnCancel = closeOnCancel;
    }

    /**
     * The package: URI limits the settings screen to this app. Clearing component and selector
     * leaves resolution to the action and the data.
     */
    private void openAppSettings(View view) {
        //跳转到应用设置界面
        Uri uri = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        intent.setComponent(null);
        intent.setSelector(null);
        context.startActivity(intent);
        this.dismiss();
    }

    private void onCancelClick(View view) {
        // When closeOnCancel is false and no listener is set, the cancel button has no effect.
        if (closeOnCancel) {
            dismiss();
        } else {
            if (listener != null)
                listener.onCancel();
        }
    }

    @Override
    protected void initViews(View view) {
        view.findViewById(R.id.ok).setOnClickListener(this::openAppSettings);
        view.findViewById(R.id.cancle).setOnClickListener(this::onCancelClick);
        getWindow().setGravity(Gravity.CENTER);
        // The width is the display width less 45dp on each side.
        setFixedWidth(defaultDisplay.getWidth() - DensityUtils.dp2px(context, 45) * 2);
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public interface PermissionListener {
        void onCancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permissions;
    }
}
