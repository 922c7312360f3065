/*
 * Phone-binding step of a weixin or weibo quick login: the user proves a phone number by SMS code,
 * and the server's newuser flag decides whether to finish the quick login or hand off to the host.
 * The host must supply QuickUserData through setQuickUserData before the view is built, because
 * initView reads its avatar URL and nickname and onClick reads quickType and writes mobile.
 * onReceive dispatches by URL. The send endpoint starts a 60-second countdown, the verify
 * endpoints branch on newuser, and the login endpoints end the activity with RESULT_OK.
 */
package com.mivara.client.ui.fragment;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.FragmentLoginsPhoneBindBinding;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.model.VerifySmsData;
import com.mivara.client.i.account.LoginPresenters;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.FormattedEditText;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.Base64Utils;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.concurrent.TimeUnit;

public class LoginsPhoneBindFragment extends BaseFragment<FragmentLoginsPhoneBindBinding, LoginPresenters.LoginPresenter> implements LoginPresenters.LoginView, View.OnClickListener {


    private StateButton codeButton;
    private BrandEditText passwordInput;
    private FormattedEditText phoneInput;
    /**
     * Called only when verification reports newuser 1; it is null-checked.
     */
    BindListener bindListener;

    /**
     * This is the host's own object: onClick writes mobile into it and onReceive writes code, so
     * the host sees both on the reference it passed in.
     */
    private QuickUserData quickUserData;


    @Override
    protected void initView() {
        contentBinding.setClickListener(this);
        contentBinding.setLoginType(1);

        codeButton = contentBinding.titleBar.registerButton;
        passwordInput = contentBinding.titleBar.passwordEdit;
        phoneInput = contentBinding.titleBar.phoneEdit;
        contentBinding.titleBar.loginButton.setEnabled(false);
        contentBinding.titleBar.loginButton.setText("登录");
        // The avatar and nickname come from the quick-login data, so quickUserData must already be
        // set here.
        ImageLoader2.loadImage(contentBinding.imageView, quickUserData.headimgurl);
        contentBinding.brandTextView.setText(quickUserData.nickname);

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                passwordInput.removeTextChangedListener(this);
                // Four or more code characters enable the login button; fewer disable it.
                if (editable.length() >= 4) {
                    contentBinding.titleBar.loginButton.setEnabled(true);
                } else {
                    contentBinding.titleBar.loginButton.setEnabled(false);
                }
                passwordInput.addTextChangedListener(this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logins_phone_bind;
    }

    @Override
    protected LoginPresenters.LoginPresenter createPresenter() {
        return new LoginPresenters().new LoginPresenter(this, this);
    }

    private Disposable countDownTimer;

    /**
     * Tick 0 shows "60s" and tick 59 shows "1s".
     */
    private void updateCountdown(Long aLong) throws Exception {
        int value = (int) aLong.longValue();
        codeButton.setText((60 - value) + "s");
    }

    private void resetCodeButton() throws Exception {
        codeButton.setEnabled(true);
        codeButton.setText("获取验证码");
    }

    @Override
    public void onApiError(final ApiException apiException, final String apiUrl) {
        ToastUtils.show(apiException.getStrMsg());
    }

    @Override
    public void onApiFailure(String message, String url) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReceive(Object data, final String url) {
        switch (url) {
            case "/user/register/sendsms":
                codeButton.setEnabled(false);
                // The register send endpoint starts the countdown, with ticks 0 to 59 one second
                // apart from now on the main thread; completion restores the button.
                countDownTimer = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aLong -> {
                            updateCountdown(aLong);
                        })
                        .doOnComplete(() -> {
                            resetCodeButton();
                        })
                        .subscribe();
                ToastUtils.show(data.toString());
                break;
            case "/user/weixin/verifysms":
            case "/user/weibo/verifysms":
                VerifySmsData verifySmsData = (VerifySmsData) data;
                // newuser 0 finishes the quick login with the provider that matches the URL, and
                // newuser 1 stores nextcode as the code and passes the data to the host; any other
                // value does nothing.
                if (verifySmsData.newuser == 0) {
                    if (url.equals("/user/weixin/verifysms")) {
                        presenter.loginWithWeixin(quickUserData);
                    } else if (url.equals("/user/weibo/verifysms")) {
                        presenter.loginWithWeibo(quickUserData);
                    }
                } else if (verifySmsData.newuser == 1) {
                    quickUserData.code = verifySmsData.nextcode;

                    if (bindListener != null) {
                        bindListener.onQuickUserReady(quickUserData);
                    }
                }
                break;
            case "/user/weixin/login"://微信登录
            case "/user/weibo/login"://微博登录

                // A completed weixin or weibo login reports RESULT_OK to the calling activity and
                // then calls finishActivity.
                getActivity().setResult(Activity.RESULT_OK);
                finishActivity();
                break;
        }
    }

    public void setBindListener(BindListener bindListener) {
        this.bindListener = bindListener;
    }

    public void setQuickUserData(QuickUserData quickUserData) {
        this.quickUserData = quickUserData;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.sbtn_get_yz_code:
                String phone = phoneInput.getPhone();
                if (Base64Utils.isMobile(phone)) {
                    // The third argument is 1 here, where the other fragments pass 0.
                    presenter.sendSmsCode("/user/register/sendsms", phone, 1);
                } else {
                    Toast.makeText(getActivity(), "请正确输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sbtn_login:
                // The mobile is written into the shared data before verifying, and an empty string
                // is passed as the phone argument; quickType picks the verify endpoint, and a type
                // other than "weixin" or "weibo" sends nothing.
                quickUserData.mobile = phoneInput.getPhone();
                String code = passwordInput.getText().toString().trim();

                if (quickUserData.quickType.equals("weixin")) {
                    presenter.verifySmsCode(quickUserData, "", code, "/user/weixin/verifysms");
                } else if (quickUserData.quickType.equals("weibo")) {
                    presenter.verifySmsCode(quickUserData, "", code, "/user/weibo/verifysms");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the countdown so it cannot update the button after destruction.
        if (countDownTimer != null) {
            countDownTimer.dispose();
        }
    }

    /**
     * Receives the quick-login data with code set to nextcode for a number reported as new.
     */
    public interface BindListener {
        void onQuickUserReady(QuickUserData quickUserData);
    }

}
