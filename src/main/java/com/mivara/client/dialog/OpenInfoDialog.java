/*
 * A centred dialog that opens the system app-details settings page for this package as soon as it
 * is shown, then dismisses itself. The launch runs in onAfterShow, so the layout is visible only
 * until that call. Cancelling goes through dismiss as well.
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
 * 权限受限时，弹出dialog提示用户到应用信息中开关权限
 */

public class OpenInfoDialog extends BaseDialog {
    /**
     * Holds the constructor's context. It supplies the package name, starts the settings intent
     * and is used for the dp conversion.
     */
    private Context context2;

    public OpenInfoDialog(Context context) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.context2 = context;
    }

    @Override
    public void cancel() {
        super.cancel();
        this.dismiss();
    }

    @Override
    public void onAfterShow(View view) {
        super.onAfterShow(view);
        Uri uri = Uri.parse("package:" + context2.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        // With component and selector cleared, the intent is resolved only from its action and its
        // package URI.
        intent.setComponent(null);
        intent.setSelector(null);
        context2.startActivity(intent);
        this.dismiss();
    }

    @Override
    protected void initViews(View view) {
        getWindow().setGravity(Gravity.CENTER);
        setFixedWidth(defaultDisplay.getWidth() - DensityUtils.dp2px(context2, 20) * 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_info;

    }
}
