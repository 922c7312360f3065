/*
 * Opens the URL from the "url" extra through IntentUtils.openUrl and finishes straight away. It
 * does this on first creation and again whenever a new intent reaches an existing instance.
 */
package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mivara.client.R;
import com.mivara.client.utils.IntentUtils;

public class OppoActivity extends Activity {
    private String url;

    private void openUrl() {
        IntentUtils.openUrl(this, url);
        OppoActivity.this.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_result);
        url = getIntent().getStringExtra("url");
        openUrl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the extra from the new intent, since getIntent() still returns the one the
        // activity started with.
        if (null != intent) {
            url = intent.getStringExtra("url");
            openUrl();
        }
    }
}
