/*
 * Entry screen offering account login, registration, WeChat login and Weibo login. Registration
 * and account login both open LoginsActivity with request code Constant.LOGIN_SUCCESS_CODE, each
 * with a different viewType. onActivityResult closes this screen with RESULT_OK once that flow
 * succeeds. WeChat and Weibo go through ThirdPartyLogin and show a loading dialog driven by a
 * ProgressHandler, which showLoading creates and hideLoading discards. onResume hides that dialog
 * whenever the screen comes back.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.api2.ProgressHandler;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.manager.ThirdPartyLogin;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.PushUtils;
import com.mivara.client.utils.ToastUtils;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class RegisterLoginActivity extends BaseRxActivity implements View.OnClickListener {
    public static Intent newIntent(Context context) {
        return new Intent(context, RegisterLoginActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_login);
        setStatusBarTransparent(this);
        BaseRxActivity.setFitsSystemWindows(this, true);
        // initView is called only after setContentView, since its view lookups need the inflated
        // layout.
        initView();
    }

    @Override
    protected void initView() {
        AppCompatTextView wechat = (AppCompatTextView) findViewById(R.id.tv_logins_wechat);
        AppCompatTextView weibo = (AppCompatTextView) findViewById(R.id.tv_logins_weibo);
        StateButton account = (StateButton) findViewById(R.id.tv_logins_account);
        TextView register = (TextView) findViewById(R.id.tv_register);
        ImageView img = (ImageView) findViewById(R.id.iv_close);
        register.setOnClickListener(RegisterLoginActivity.this);
        wechat.setOnClickListener(RegisterLoginActivity.this);
        weibo.setOnClickListener(RegisterLoginActivity.this);
        account.setOnClickListener(RegisterLoginActivity.this);
        img.setOnClickListener(RegisterLoginActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code closes the screen. It also rebinds the
        // push alias and, for a registration, sets the new-user gift flag.
        if (resultCode == RESULT_OK && requestCode == Constant.LOGIN_SUCCESS_CODE) {
            boolean isRegist = false;
            if (null != data) isRegist = data.getBooleanExtra("isRegist", false);
            setResult(RESULT_OK);
            PushUtils.bindPushAlias(RegisterLoginActivity.this, false);
            if (isRegist) PrefUtils.setNewUserGift(RegisterLoginActivity.this, true);
            RegisterLoginActivity.this.finish();
        }
        // Every result is forwarded to the Weibo handler once one exists, because its sign-on
        // reply arrives through onActivityResult.
        if (weiboSsoHandler != null) weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    /**
     * Kept as a field so onActivityResult can pass the authorization reply back to it. It is null
     * until Weibo is tapped.
     */
    private SsoHandler weiboSsoHandler;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_register) {
            Intent intent1 = new Intent(this, LoginsActivity.class);
            // viewType 1 is sent for registration and 4 for account login below. Both come back
            // through the same request code.
            intent1.putExtra("viewType", 1);
            startActivityForResult(intent1, Constant.LOGIN_SUCCESS_CODE);
        } else if (i == R.id.tv_logins_wechat) {
            showLoading();
            ThirdPartyLogin.startWeixinLogin(RegisterLoginActivity.this, new ThirdPartyLogin.ThirdPartyLoginListener() {
                @Override
                public void onLoginFail() {
                    ToastUtils.showToast("微信登录失败");
                    // The loading dialog is hidden on failure here and on success below.
                    hideLoading();
                }

                @Override
                public void onLoginStart() {

                }

                @Override
                public void onLoginSuccess(QuickUserData data) {
                    ToastUtils.showToast("微信登录成功");
                    hideLoading();
                }
            });
        } else if (i == R.id.tv_logins_weibo) {
            // None of the Weibo callbacks call hideLoading, so dismissing the dialog is left to
            // onResume.
            showLoading();
            weiboSsoHandler = new SsoHandler(RegisterLoginActivity.this);
            weiboSsoHandler.authorize(new WbAuthListener() {
                @Override
                public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                    // If the session is not valid, nothing more happens and no toast is shown.
                    if (oauth2AccessToken.isSessionValid()) {   // 获取用户信息
                        AccessTokenKeeper.writeAccessToken(RegisterLoginActivity.this, oauth2AccessToken);  //保存用户授权信息
                        // The token is saved first, then re-parsed from its bundle and handed to
                        // ThirdPartyLogin.loginWithWeibo.
                        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(oauth2AccessToken.getBundle());
                        ThirdPartyLogin.loginWithWeibo(accessToken, new ThirdPartyLogin.ThirdPartyLoginListener() {
                            @Override
                            public void onLoginFail() {
                                ToastUtils.showToast("微博登录失败");
                            }

                            @Override
                            public void onLoginStart() {
                            }

                            @Override
                            public void onLoginSuccess(QuickUserData data) {
                                ToastUtils.showToast("微博登录成功");
                            }
                        });
                    }
                }

                @Override
                public void cancel() {
                    ToastUtils.showToast("微博登录取消");
                }

                @Override
                public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                    ToastUtils.showToast(wbConnectErrorMessage.getErrorMessage());
                    ToastUtils.showToast("微博登录失败");
                }
            });
        } else if (i == R.id.tv_logins_account) {
            Intent intent = new Intent(this, LoginsActivity.class);
            intent.putExtra("viewType", 4);
            startActivityForResult(intent, Constant.LOGIN_SUCCESS_CODE);
        } else if (i == R.id.iv_close) {
            finish();
        }
    }

    private ProgressHandler loginHandler;

    protected void showLoading() {
        // The handler is created on first use, and message 1 shows the loading dialog.
        if (loginHandler == null) loginHandler = new ProgressHandler(this, null, false);
        // 1: 显示加载框
        loginHandler.obtainMessage(1).sendToTarget();
    }

    protected void hideLoading() {
        if (null != loginHandler) {
            // 2: 隐藏加载框
            loginHandler.obtainMessage(2).sendToTarget();
            // The handler is dropped after message 2, so a later showLoading builds a new one and
            // repeated hides send nothing.
            loginHandler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen, for example from a third-party login app, always clears any
        // loading dialog still showing.
        hideLoading();
    }
}
