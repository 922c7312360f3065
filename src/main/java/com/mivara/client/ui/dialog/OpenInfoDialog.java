/*
 * Shows a centred dialog, the display width minus 20dp on each side, that sends the user to this
 * app's page in system settings. enter opens that settings page and closes the dialog. cancel also
 * closes it after the base handling.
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

public class OpenInfoDialog extends BaseDialog {
    private Context activity;

    public OpenInfoDialog(Context context) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.activity = context;
    }

    @Override
    protected void initBinding(View mView) {
        getWindow().setGravity(Gravity.CENTER);
        setDisPlayWidth(display.getWidth() - DensityUtils.dip2px(activity, 20) * 2);
    }

    @Override
    public void enter(View view) {
        super.enter(view);
        // The "package:" URI together with ACTION_APPLICATION_DETAILS_SETTINGS targets this app's
        // own details page.
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        // Clearing the component and the selector leaves the system to resolve the intent from its
        // action and data alone.
        intent.setComponent(null);
        intent.setSelector(null);
        activity.startActivity(intent);
        dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_info;
    }
}
