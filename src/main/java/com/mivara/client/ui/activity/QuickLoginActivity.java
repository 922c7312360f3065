/*
 * Hosts the quick-login flow. newIntent packs a QuickLoginUserInfo into the launch intent, and on
 * first creation the activity hands it to a QuickLoginStep fragment placed in R.id.content.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.databinding.QuickLoginBinding;
import com.mivara.client.model.QuickLoginUserInfo;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.ui.fragment.QuickLoginStep;

/***快捷登录的activity***/
public class QuickLoginActivity extends BaseActivity<QuickLoginBinding, BasePresenter> implements BaseView {
    /**
     * No presenter is created for this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The extra key must match the one read back in addLoginFragment, or the fragment receives
     * null.
     */
    public static Intent newIntent(Context context, QuickLoginUserInfo userInfo) {
        Intent intent = new Intent(context, QuickLoginActivity.class);
        intent.putExtra("quickLoginUserInfo", userInfo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void initView() {
        setToolbarTitle(null);
        setNavigationIconRes(R.drawable.btn_back_white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentBinding.setActivity(this);
        this.addLoginFragment(savedInstanceState);
    }

    /***
     * 添加登录的Fragment
     */
    private void addLoginFragment(Bundle savedInstanceState) {
        QuickLoginUserInfo userInfo = (QuickLoginUserInfo) getIntent().getSerializableExtra("quickLoginUserInfo");
        // On recreation savedInstanceState is non-null and the fragment manager restores the
        // existing fragment. Adding only on a fresh start keeps a second copy from stacking in the
        // container.
        if (null == savedInstanceState) getSupportFragmentManager().beginTransaction().add(R.id.content, QuickLoginStep.newInstance(userInfo)).commit();
    }

}
