/*
 * Drives the SMS-code screen for registration, SMS login and phone binding, with the mode chosen
 * by the integer viewType read from the fragment arguments. initView sets labels, tabs and the
 * code-length gate for each mode. onClick maps the get-code and confirm buttons to the presenter
 * call for that mode, and onReceive dispatches each response by its URL. A successful send starts
 * a 60-second countdown on the code button, and other results go to the host as StepListener step
 * numbers, with phone and quickUserData readable through the getters.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.FragmentLoginsBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.model.VerifySmsData;
import com.mivara.client.i.account.LoginPresenters;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.FormattedEditText;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.Base64Utils;
import com.mivara.client.utils.PushUtils;
import com.mivara.client.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

public class LoginsFragment extends BaseFragment<FragmentLoginsBinding, LoginPresenters.LoginPresenter> implements View.OnClickListener, LoginPresenters.LoginView {

    private StateButton codeButton;
    private BrandEditText passwordInput;
    private FormattedEditText phoneInput;
    /**
     * Host callback for step changes; every use is null-checked, so a response that arrives before
     * it is set moves no step.
     */
    StepListener stepListener;

    private QuickUserData quickUserData;
    /**
     * Digits captured from phoneInput at the start of each click; onReceive copies this value, so
     * it reflects the last click rather than the field's text when the response arrives.
     */
    private String phone;
    // 1 注册；4、7 验证码登录；5、6 绑定手机号
    private int viewType;

    /**
     * Used by types 1 and 5/6, which start with the confirm button disabled; types 4 and 7 keep
     * the button's default state and get no watcher.
     */
    private void addPasswordWatcher() {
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
                // Length counts characters as typed: "123" leaves the button disabled, "1234"
                // enables it, and deleting back to three disables it again.
                if (editable.length() >= 4) {
                    contentBinding.includeHeader.loginButton.setEnabled(true);
                } else {
                    contentBinding.includeHeader.loginButton.setEnabled(false);
                }
                passwordInput.addTextChangedListener(this);
            }
        });
    }
    @Override
    protected void initView() {
        // Requires arguments set through setViewTypeArgument before the view is built; a bundle
        // without the key yields 0, which matches no case below and leaves the layout defaults.
        viewType = this.getArguments().getInt("viewType");
        contentBinding.setClickHandler(this);
        contentBinding.setType(viewType);

        codeButton = contentBinding.includeHeader.registerButton;
        passwordInput = contentBinding.includeHeader.passwordEdit;
        phoneInput = contentBinding.includeHeader.phoneEdit;

        switch (viewType) {
            case 1:// 注册
                contentBinding.includeHeader.loginButton.setEnabled(false);
                contentBinding.includeHeader.loginButton.setText("下一步");
                contentBinding.includeLoginsTop.constraintLayout.setVisibility(View.GONE);
                addPasswordWatcher();

                break;

            case 4://登录
            case 7:
                showLoginTab();
                // Login modes prefill the mobile number of the most recent stored account and move
                // the cursor to its end.
                Account lastAccount = AccountManager.getInstance().getLatestAccount();
                if (lastAccount != null) {
                    phoneInput.setText(lastAccount.mobile);
                    phoneInput.setSelection(phoneInput.length());
                }
                contentBinding.includeLoginsTop.constraintLayout.setVisibility(View.VISIBLE);
                contentBinding.includeHeader.loginButton.setText(R.string.login);

                break;
            case 5://绑定手机号
            case 6:
                contentBinding.includeLoginsTop.constraintLayout.setVisibility(View.GONE);
                contentBinding.includeHeader.loginButton.setEnabled(false);
                contentBinding.includeHeader.loginButton.setText(R.string.ok);
                contentBinding.includeHeader.forgotText.setVisibility(View.GONE);
                contentBinding.includeHeader.forgotText.setVisibility(View.GONE);
                addPasswordWatcher();
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logins;
    }

    @Override
    protected LoginPresenters.LoginPresenter createPresenter() {
        return new LoginPresenters().new LoginPresenter(this, this);
    }

    /**
     * Subscription of the running code countdown, kept so onDestroy can dispose it.
     */
    private Disposable countDownTimer;

    private void updateCountdown(Long aLong) throws Exception {
        // The tick index counts up from 0 to 59, so the label runs from "60s" at tick 0 down to
        // "1s" at tick 59.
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
        ToastUtils.show(message);
    }

    @Override
    public void onReceive(Object data, final String url) {
        super.onReceive(data, url);

        // A fresh QuickUserData is built for every response, typed "smscode" with the phone from
        // the last click; the branches below add a code where the response carries one.
        quickUserData = new QuickUserData();
        quickUserData.quickType = "smscode";
        quickUserData.mobile = phone;

        // Registration verified: the returned code is kept for the next step and the host moves to
        // step 1.
        if (url.equals("/user/register/verifysms")) {
            VerifySmsData verifySmsData = (VerifySmsData) data;
            quickUserData.code = verifySmsData.code;

            if (stepListener != null) {
                stepListener.onStep(1);
            }
        } else if (url.equals("/user/login/login")) {
            Account account = (Account) data;
            if (stepListener != null) {
                // A uid of "0" sends the host to step 1 with nextcode stored as the code; any
                // other uid is a completed login.
                if ("0".equals(account.uid)) {
                    stepListener.onStep(1);
                    quickUserData.code = account.nextcode;
                } else {
                    // The push alias is unbound before this account replaces all stored accounts,
                    // with its encrypted password emptied, and bound again afterwards; the host
                    // then moves to step 2.
                    PushUtils.unbindPushAlias(getActivity());
                    account.isActive = true;
                    account.encryptPassword = "";
                    AccountManager.getInstance().replaceAllAccounts(account);
                    PushUtils.bindPushAlias(getActivity(), false);
                    stepListener.onStep(2);
                }
            }
        } else if (url.equals("/user/safe/bindverifycode")) { //安全绑定手机
            if (stepListener != null) {
                stepListener.onStep(5);
            }
        } else if (url.equals("/user/register/sendsms") || url.equals("/user/login/sendsms") || url.equals("/user/safe/bindsendsms")) {
            // Any of the three send endpoints disables the code button and starts a countdown:
            // intervalRange emits 0 to 59 one second apart with no initial delay, observed on the
            // main thread for the label updates, and completion resets the button.
            codeButton.setEnabled(false);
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
        }
    }

    public String getPhone() {
        return this.phone;
    }

    public QuickUserData getQuickUserData() {
        return quickUserData;
    }

    @Override
    public void onClick(final View view) {
        // Read on every click, including the tab links, so getPhone and the next onReceive see
        // this value.
        phone = phoneInput.getPhone();
        switch (view.getId()) {
            case R.id.sbtn_get_yz_code:
                // A number rejected by Base64Utils.isMobile gets a toast and no request; otherwise
                // the viewType groups pick the send endpoint as in initView.
                if (Base64Utils.isMobile(phone)) {
                    switch (viewType) {
                        case 1:// 注册
                            presenter.sendSmsCode("/user/register/sendsms", phone, 0);
                            break;
                        case 4://登录
                        case 7:
                            presenter.sendSmsCode("/user/login/sendsms", phone, 0);
                            break;
                        case 5://绑定手机号
                        case 6:
                            presenter.sendSmsCode("/user/safe/bindsendsms", phone, 0);
                            break;
                    }
                } else {
                    ToastUtils.show("请正确输入手机号");
                }
                break;

            case R.id.tv_account_password_login:
            case R.id.tv_acc_login:
                if (stepListener != null) {
                    stepListener.onStep(3);
                }
                break;
            case R.id.sbtn_login:
                // Trimmed before the empty check, so a field holding only spaces counts as empty.
                String code = passwordInput.getText().toString().trim();
                if (Base64Utils.isMobile(phone)) {
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Type 1 verifies against the register endpoint, 4/7 log in with the SMS code,
                    // and 5/6 verify against the bind endpoint; each result is dispatched in
                    // onReceive.
                    switch (viewType) {
                        case 1://注册
                            presenter.verifySmsCode(null, phone, code, "/user/register/verifysms");
                            break;
                        case 4://登录
                        case 7:
                            presenter.loginWithSms(phone, code);
                            break;
                        case 5://绑定手机号
                        case 6:
                            presenter.verifySmsCode(null, phone, code, "/user/safe/bindverifycode");
                            break;
                    }
                } else {
                    Toast.makeText(getActivity(), "请正确输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick or completion touches the button after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.dispose();
        }
    }

    public void showLoginTab() {
        contentBinding.includeLoginsTop.textFirst.setSelected(false);
        contentBinding.includeLoginsTop.textSecond.setSelected(true);

        contentBinding.includeLoginsTop.viewFirst.setVisibility(View.GONE);
        contentBinding.includeLoginsTop.viewSecond.setVisibility(View.VISIBLE);
    }

    public void setStepListener(StepListener stepListener) {
        this.stepListener = stepListener;
    }

    /**
     * Must be called before the view is built, since initView reads viewType from these arguments;
     * it replaces any earlier arguments.
     */
    public void setViewTypeArgument(int viewType){
        Bundle bundle = new Bundle();
        bundle.putInt("viewType", viewType);
        setArguments(bundle);
    }

    /**
     * Step numbers used here: 1 after register verification or a login with uid "0", 2 after a
     * full login, 3 from the password-login links, and 5 after binding.
     */
    public interface StepListener {
        void onStep(int step);
    }


}
