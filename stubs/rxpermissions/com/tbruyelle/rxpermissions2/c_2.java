// Stand-in for the rxpermissions library's permission-asking Activity (shrunk name kept, as the app names it): MiPush's
// onRequirePermissions opens it with a "permissions" String[] extra; it asks for them and closes on the answer.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

public class c_2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        if (savedInstanceState == null && permissions != null && permissions.length > 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 42);
        } else if (savedInstanceState == null) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
    }
}
