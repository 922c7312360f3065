/*
 * Blocks the app behind a mandatory update until the new package is fetched. newIntent stores the
 * CheckModel.Update, initView reads it back, and the layout binding gets the activity so its
 * button can call download. The back key stops the app's background service and closes the screen.
 */
package com.mivara.client.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.ForceUpdateActivityBinding;
import com.mivara.client.model.CheckModel;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.utils.DeyiUtils;

/**
 * Description: 强制更新
 */
public class ForceUpdataActivity extends BaseActivity<ForceUpdateActivityBinding, BasePresenter> {
    /**
     * Key shared by newIntent and initView.
     */
    public static final String EXTRA_UPDATA = "updata";
    private CheckModel.Update update;

    public static Intent newIntent(Context context, CheckModel.Update update) {
        Intent intent = new Intent(context, ForceUpdataActivity.class);
        intent.putExtra(EXTRA_UPDATA, update);
        return intent;
    }

    /**
     * Public and takes a View so the data-binding layout can call it; it relies on initView having
     * filled update. A version of "2.1" gives the download title "示例应用V2.1".
     */
    public void download(View view) {
        ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("下载中...");
        // Only touches outside the dialog are blocked from closing it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        DeyiUtils.downloadApk(this, update.url, "示例应用V" + update.version, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_force_updata;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter.
        return null;
    }

    @Override
    protected void initView() {
        update = (CheckModel.Update) getIntent().getSerializableExtra(EXTRA_UPDATA);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //引入dataBinding
        contentBinding.setActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // Returns true after finishing so the default back handling doesn't also run; other
            // keys go to super.
            case KeyEvent.KEYCODE_BACK:
                DeyiApplication.getInstance().stopLifeService();
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
