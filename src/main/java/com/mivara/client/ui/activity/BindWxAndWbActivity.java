/*
 * Lets the user link or unlink Weibo and WeChat accounts and shows each link state on its row. The
 * starting uids and nicknames come from intent extras, read before super.onCreate. A uid counts as
 * bound when boundMark ends with it, and initView picks each row's label from that test. Tapping a
 * bound row opens a ConfirmDialog that leads to UnBindAccountActivity, whose result resets the
 * row. Tapping an unbound row runs the Weibo SSO or WeChat flow in ThirdPartyLogin, whose success
 * marks the uid bound and relabels the row; pressing back returns both bound flags to the caller.
 */
package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.BindWxAndWbBinding2;
import com.mivara.client.manager.ThirdPartyLogin;
import com.mivara.client.model.HeadeTitle;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.i.account.BindPresenter;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressHandler;
import com.mivara.client.ui.widget.event.CaptureHandlerMessage;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.dialog.ConfirmDialog;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定微信、微博
 */
public class BindWxAndWbActivity
        extends BaseActivity<BindWxAndWbBinding2, BindPresenter.BindWxWbPresenter> implements BindPresenter.BindWxWbView {

    /**
     * These mirror what the rows show: the show*Bound methods set them, the reset methods clear
     * them, and onBackClick returns them as isWb and isWx.
     */
    private boolean wbBound;
    private boolean wxBound;
    private SsoHandler ssoHandler;
    private ProgressHandler loadingHandler;
    /**
     * Marker for a bound account. Bound checks use boundMark.endsWith(uid), so a uid of "1" counts
     * as bound and "0", which is written after an unbind, does not. Successful binds store this
     * same value into the uid field.
     */
    private String boundMark ="1";
    private String weixinUid;
    private String weiboUid;
    private String nameWb;
    private String nameWx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wx_and_wb;
    }

    /**
     * Reports the current bound flags with RESULT_OK before the base back handling, so the caller
     * learns of any binds or unbinds made here.
     */
    @Override
    protected void onBackClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("isWx", wxBound);
        intent.putExtra("isWb", wbBound);
        setResult(Activity.RESULT_OK, intent);
        super.onBackClick(v);
    }

    /**
     * Any type other than "weibo" is treated as WeChat.
     */
    @Override
    public void showBindResult(HttpResult response, String type, String tag) {
        if ("weibo".equals(type)) {
            weiboUid = boundMark;
            showWbBound();
        } else {
            weixinUid = boundMark;
            showWxBound();
        }
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing instance on the back stack to the
     * front and clears the activities above it, instead of stacking a second copy.
     */
    public static void startWithCode(Context from, String code) {
        Intent intent = new Intent(from, BindWxAndWbActivity.class);
        intent.putExtra("code", code);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        from.startActivity(intent);
    }

    @Override
    protected BindPresenter.BindWxWbPresenter createPresenter() {
        return new BindPresenter().new BindWxWbPresenter(this, this);
    }

    /**
     * Sends message 2 to the handler that showLoading created, then drops it so the next
     * showLoading builds a fresh one. With no handler this does nothing.
     */
    protected void hideLoading() {
        Handler handler = loadingHandler;
        if (handler != null) {
            handler.obtainMessage(2).sendToTarget();
            loadingHandler = null;
        }
    }

    /**
     * A missing extra leaves its field null, and the bound checks treat a null uid as unbound.
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        weiboUid = intent.getStringExtra("weibo");
        weixinUid = intent.getStringExtra("weixin");
        nameWb = intent.getStringExtra("nameWb");
        nameWx = intent.getStringExtra("nameWx");
    }

    /**
     * In the Weibo branch the row is reset and the uid set to "0", so the next tap on that row
     * starts a bind rather than the unbind dialog.
     */
    @Override
    public void showUnbindResult(HttpResult response, String type) {
        if (getResources().getString(R.string.wb_type).equals(type)) {
            resetWbButton();
            weiboUid = "0";
        } else {
            weixinUid = boundMark;
            showWxBound();
        }
    }

    /**
     * Creates the ProgressHandler lazily and sends it message 1. The handler stays until
     * hideLoading, which onResume calls when the user comes back from the third-party screen.
     */
    protected void showLoading() {
        if (loadingHandler == null) {
            loadingHandler = new ProgressHandler(this, null, false);
        }
        loadingHandler.obtainMessage(1).sendToTarget();
    }

    /**
     * Shows the to-bind label in grey; resetWxButton does the same for the WeChat row.
     */
    public void resetWbButton() {
        contentBinding.textView2.setText(getResources().getString(R.string.to_bind));
        contentBinding.textView2.setTextColor(ContextCompat.getColor(this, R.color.a3A3A3A));
        wbBound = false;
    }

    public void resetWxButton() {
        contentBinding.textView4.setText(getResources().getString(R.string.to_bind));
        contentBinding.textView4.setTextColor(ContextCompat.getColor(this, R.color.a3A3A3A));
        wxBound = false;
    }

    /**
     * The label is the already-bound text followed by the Weibo nickname, drawn in the highlight
     * colour.
     */
    public void showWbBound() {
        contentBinding.textView2.setTextColor(ContextCompat.getColor(BindWxAndWbActivity.this, R.color.fb654f));
        contentBinding.textView2.setText(getResources().getString(R.string.already_bind) + nameWb);
        wbBound = true;
    }

    /**
     * A bound Weibo uid opens the unbind confirmation; anything else, including a null uid, starts
     * authorization. bindWx applies the same rule to WeChat.
     */
    @Override
    public void bindWb(View view) {
        if (weiboUid != null && boundMark.endsWith(weiboUid)) {
            showUnbindDialog("weibo");
        } else {
            bindWeibo();
        }
    }

    @Override
    public void bindWx(View view) {
        if (weixinUid != null && boundMark.endsWith(weixinUid)) {
            showUnbindDialog("weixin");
        } else {
            bindWeixin();
        }
    }

    public void showWxBound() {
        wxBound = true;
        contentBinding.textView4.setTextColor(ContextCompat.getColor(BindWxAndWbActivity.this, R.color.fb654f));
        contentBinding.textView4.setText(getResources().getString(R.string.already_bind) + nameWx);
    }


    /**
     * onActivityResult recognises the unbind screen's answer by request code 2.
     */
    private void startUnbind(String type) {
        Intent intent = new Intent(this, UnBindAccountActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, 2);
    }

    @Override
    public void finish() {
        super.finish();
    }
    /**
     * Shows loading, then runs Weibo SSO. The SsoHandler is kept in a field because
     * onActivityResult has to pass the SSO result back to it.
     */
    private void bindWeibo() {
        showLoading();
        ssoHandler = new SsoHandler(BindWxAndWbActivity.this);
        ssoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(final Oauth2AccessToken token) {
                // An invalid session ends the flow with no toast, and the loading indicator is
                // still cleared by onResume.
                if (token.isSessionValid()) {
                    AccessTokenKeeper.writeAccessToken(BindWxAndWbActivity.this, token);
                    // The token is first stored through AccessTokenKeeper, then rebuilt from its
                    // bundle for the login call.
                    ThirdPartyLogin.loginWithWeibo(Oauth2AccessToken.parseAccessToken(token.getBundle())
                            , new ThirdPartyLogin.ThirdPartyLoginListener() {
                        @Override
                        public void onLoginStart() {
                        }

                        @Override
                        public void onLoginFail() {
                            ToastUtils.show("微博绑定失败");
                        }

                        @Override
                        public void onLoginSuccess(QuickUserData data) {
                            // Marks Weibo bound, takes the nickname returned by the login, then
                            // relabels the row.
                            weiboUid = boundMark;
                            nameWb = data.nickname;
                            showWbBound();
                            ToastUtils.show("微博绑定成功");
                        }
                    });
                }
            }

            @Override
            public void cancel() {
                ToastUtils.show("微博绑定取消");
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                ToastUtils.show(errorMessage.getErrorMessage());
                ToastUtils.show("微博绑定失败");
            }
        });
    }

    /**
     * Unlike bindWeibo, this keeps no handler for onActivityResult; the listener alone reports the
     * outcome.
     */
    private void bindWeixin() {
        showLoading();
        ThirdPartyLogin.startWeixinLogin(BindWxAndWbActivity.this
                , new ThirdPartyLogin.ThirdPartyLoginListener() {
                    @Override
                    public void onLoginStart() {
                    }

                    @Override
                    public void onLoginFail() {
                        ToastUtils.show("微信绑定失败");
                    }

                    @Override
                    public void onLoginSuccess(QuickUserData data) {
                        nameWx = data.nickname;
                        weixinUid = boundMark;
                        showWxBound();
                        ToastUtils.show("微信绑定成功");
                    }
                });
    }


    @Override
    protected void initView() {
        setNavigationIconRes(R.drawable.btn_back_white);
        setHeaderText(getResources().getString(R.string.other_bind), true);
        contentBinding.setHeadeTitle(new HeadeTitle(getResources().getString(R.string.bind_on_count)));
        //微博

        if (weiboUid != null && boundMark.endsWith(weiboUid)) {

            // Each initial label comes from the uid read in readIntentExtras: a uid of "1" gets
            // the bound label, while null or "0" gets the to-bind label.
            showWbBound();
        } else {

            resetWbButton();
        }
        //微信
        if (weixinUid != null && boundMark.endsWith(weixinUid)) {
            showWxBound();

        } else {
            resetWxButton();

        }
    }

    /**
     * The dialog runs startUnbind only through its confirm callback.
     */
    private void showUnbindDialog(final String type) {
        new ConfirmDialog(this, () -> {
            startUnbind(type);
        } , type).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 is the unbind screen. Its "type" extra picks the row: "weibo" resets Weibo and
        // any other value resets WeChat. With no data, neither row changes.
        if (requestCode == 2) {
            if (data != null) {
                String type = data.getStringExtra("type");
                if ("weibo".equals(type)) {

                    resetWbButton();
                    weiboUid = "0";
                } else {
                    resetWxButton();
                    weixinUid = "0";
                }
            }
            // A CaptureHandlerMessage with code 2 is posted on EventBus every time the unbind
            // screen returns, with or without data.
            EventBus.getDefault().post(new CaptureHandlerMessage(2, ""));
        } else {
            // Every other request code is handed to the Weibo SsoHandler, if bindWeibo has created
            // one.
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the fields are already filled before any base-class setup
        // runs.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        contentBinding.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any loading indicator left over from bindWeibo or bindWeixin once the activity
        // is back in the foreground.
        hideLoading();
    }

}
