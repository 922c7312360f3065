/*
 * First step of password reset: requests an SMS code for the entered number, verifies it, and
 * hands the verification result to the host. initView prefills the last stored mobile number and
 * enables the next button only once the code field holds at least four characters. onReceive
 * treats the send endpoint as the start of a 60-second countdown on the code button and treats
 * every other response as the verification result. That result is stamped with the phone and
 * passed to VerifyListener.
 */
package com.mivara.client.ui.fragment;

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
import com.mivara.client.databinding.FragmentLoginsPasswordBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.VerifySmsData;
import com.mivara.client.i.account.LoginPresenters;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.FormattedEditText;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.Base64Utils;
import com.mivara.client.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

public class LoginsPasswordFragment extends BaseFragment<FragmentLoginsPasswordBinding, LoginPresenters.LoginPresenter> implements View.OnClickListener, LoginPresenters.LoginView {

    private StateButton codeButton;
    private BrandEditText passwordInput;
    private FormattedEditText phoneInput;
    /**
     * Host callback for the verified result; it is null-checked, so a result that arrives with no
     * listener set is dropped.
     */
    VerifyListener verifyListener;

    @Override
    protected void initView() {
        contentBinding.setClickListener(this);
        contentBinding.setPosition(2);

        Account account = null;
        codeButton = contentBinding.titleLayout.registerButton;
        passwordInput = contentBinding.titleLayout.passwordEdit;
        phoneInput = contentBinding.titleLayout.phoneEdit;
        account  = AccountManager.getInstance().getLatestAccount();
        if (account != null) {
            phoneInput.setText(account.mobile);
            phoneInput.setSelection(phoneInput.length());
        }
        // The button starts disabled, and the watcher below enables it from four characters, for
        // example "1234".
        contentBinding.titleLayout.loginButton.setEnabled(false);
        contentBinding.titleLayout.loginButton.setText(R.string.next);

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher detaches itself while it updates the button and re-attaches
                // afterwards, so it stays in place for later edits.
                passwordInput.removeTextChangedListener(this);
                if (editable.length() >= 4) {
                    contentBinding.titleLayout.loginButton.setEnabled(true);
                } else {
                    contentBinding.titleLayout.loginButton.setEnabled(false);
                }
                passwordInput.addTextChangedListener(this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logins_password;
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

    /**
     * Runs when the countdown completes and restores the button.
     */
    private void resetCodeButton() throws Exception {
        codeButton.setEnabled(true);
        codeButton.setText("获取验证码");
    }

    @Override
    public void onApiError(final ApiException apiException, final String apiUrl) {
        Toast.makeText(getActivity(), apiException.getStrMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onApiFailure(String message, String url) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReceive(Object data, final String url) {
        if (url.equals("/user/resetpw/sendsms")) {
            codeButton.setEnabled(false);
            // Emits 0 to 59 at one-second intervals starting at once, moved to the main thread for
            // the label updates; completion resets the button.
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
        } else {
            // Every response other than the send endpoint is cast to VerifySmsData, so only the
            // verify call may land in this branch.
            VerifySmsData verifySmsData = (VerifySmsData) data;
            // The mobile is taken from the field when the response arrives, not when verify was
            // clicked.
            verifySmsData.mobile = phoneInput.getPhone();
            if(null != verifyListener){
                verifyListener.onVerified(verifySmsData);
            }
        }
    }

    public void setVerifyListener(VerifyListener verifyListener){
        this.verifyListener = verifyListener;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.sbtn_get_yz_code:
                // A number failing Base64Utils.isMobile gets a toast and no request.
                String phone = phoneInput.getPhone();
                if (Base64Utils.isMobile(phone)) {
                    presenter.sendSmsCode("/user/resetpw/sendsms", phone, 0);
                } else {
                    Toast.makeText(getActivity(), "请正确输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sbtn_login:
                // The trimmed code and the current phone go to the verify endpoint; the button's
                // four-character gate counts untrimmed text.
                String code = passwordInput.getText().toString().trim();
                presenter.verifySmsCode(null, phoneInput.getPhone(), code, "/user/resetpw/verifysms");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the countdown so it cannot touch the button after destruction.
        if (countDownTimer != null) {
            countDownTimer.dispose();
        }
    }

    /**
     * Receives the verification result with mobile set from the phone field.
     */
    public interface VerifyListener{
        void onVerified(VerifySmsData smsData);
    }


}
