/*
 * Starts one of four logins from the bound layout's buttons. Account and password go through the
 * presenter. QQ uses the Tencent SDK, whose answer is handed to the presenter. Weibo uses an
 * SsoHandler that the presenter drives. WeChat uses ThirdPartyLogin, which closes the page itself
 * on success. getUsername, getPassword, showBindPrompt and finishPage are this screen's side of
 * LoginView. finishPage returns RESULT_OK to whoever opened the page.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.LoginActivityBinding;
import com.mivara.client.i.account.LoginPresenter;
import com.mivara.client.manager.ThirdPartyLogin;
import com.mivara.client.model.QuickLoginUserInfo;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.utils.ToastUtils;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Account login (opened on code 410 from the settings and by the desktop shortcut). activity_login
 * binds its buttons to the on* methods below; LoginPresenter.LoginActionPresenter runs the
 * requests and calls finishPage once the account is stored.
 */
public class LoginActivity extends BaseActivity<LoginActivityBinding, LoginPresenter.LoginActionPresenter>
        implements LoginPresenter.LoginView {

    /**
     * Kept so onActivityResult can hand the Weibo SDK its result.
     */
    private SsoHandler weiboSsoHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter.LoginActionPresenter createPresenter() {
        // LoginActionPresenter is an inner class, so it is built on a fresh LoginPresenter, with
        // this activity passed as both constructor arguments.
        return new LoginPresenter().new LoginActionPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Hands this activity to the layout as its binding variable, so the layout's click
        // expressions have a target.
        contentBinding.setActivity(this);
    }

    @Override
    public void onLoginClick(View view) {
        // Both fields are checked before the presenter is asked to log in. The username is trimmed
        // but the password is not, so a password of only spaces passes this check.
        if (TextUtils.isEmpty(getUsername()) || TextUtils.isEmpty(getPassword())) {
            ToastUtils.show("请输入账号和密码");
            return;
        }
        presenter2.loginAccount();
    }

    @Override
    public void showBindPrompt(QuickLoginUserInfo info) {
        // The quick-login page's result comes back in onActivityResult under REQUEST_QUICK_LOGIN,
        // and RESULT_OK there closes this page too.
        startActivityForResult(QuickLoginActivity.newIntent(this, info),
                LoginPresenter.LoginActionPresenter.REQUEST_QUICK_LOGIN);
    }

    @Override
    public void onForgetPwd(View view) {
        Intent intent = new Intent(this, LoginsActivity.class);
        intent.putExtra("viewType", 4);
        startActivity(intent);
    }

    @Override
    public void onLoginQQ(View view) {
        DeyiApplication.tencent.login(this, "all", new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // The SDK response is cast to JSONObject. optString yields an empty string for a
                // missing key, so an answer without openid or access_token still reaches the
                // presenter, with empty fields.
                JSONObject json = (JSONObject) response;
                QuickLoginUserInfo info = new QuickLoginUserInfo();
                info.type = "qq";
                info.openid = json.optString("openid");
                info.accesstoken = json.optString("access_token");
                presenter2.loginQq(info);
            }

            @Override
            public void onError(UiError error) {
                ToastUtils.show("QQ登录失败");
            }

            // Cancelling shows nothing and leaves the page open.
            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onloginWeiBo(View view) {
        // A new handler is made on each tap and kept in the field, because onActivityResult must
        // pass the SDK's result on to it.
        weiboSsoHandler = new SsoHandler(this);
        presenter2.authorizeWeibo(weiboSsoHandler);
    }

    @Override
    public void onLoginWx(View view) {
        ThirdPartyLogin.startWeixinLogin(this, new ThirdPartyLogin.ThirdPartyLoginListener() {
            @Override
            public void onLoginFail() {
                ToastUtils.show("微信登录失败");
            }

            @Override
            public void onLoginStart() {
            }

            @Override
            public void onLoginSuccess(QuickUserData quickUserData) {
                // WeChat success closes the page straight away, without going through the
                // presenter.
                finishPage();
            }
        });
    }

    @Override
    public String getUsername() {
        return contentBinding.phoneEdit.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return contentBinding.passwordEdit.getText().toString();
    }

    @Override
    public void finishPage() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the quick-login page closes this page; any other result for that
        // request leaves it open.
        if (requestCode == LoginPresenter.LoginActionPresenter.REQUEST_QUICK_LOGIN && resultCode == RESULT_OK) {
            finishPage();
        }
        // Once any Weibo login has started, every result is forwarded to the handler, including
        // the quick-login result handled above.
        if (weiboSsoHandler != null) {
            weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
