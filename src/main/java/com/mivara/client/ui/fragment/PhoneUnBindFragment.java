/*
 * Requests an SMS code for the stored phone as soon as initData runs, then sends the typed code
 * for checking and reports success through VerifyCallback. onReceive tells the two responses apart
 * by path: the send path starts a 60-second countdown on the code button, and any other path
 * counts as a passed check. setPhone must be called before initData, because the phone is bound to
 * the layout and sent then.
 */
package com.mivara.client.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.FragmentPhoneUnBindBinding;
import com.mivara.client.model.VerifySmsData;
import com.mivara.client.i.account.LoginPresenters;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

public class PhoneUnBindFragment extends BaseFragment<FragmentPhoneUnBindBinding, LoginPresenters.LoginPresenter> implements View.OnClickListener, LoginPresenters.LoginView {


    /**
     * Holds the running countdown; it is replaced on each resend and disposed in onDestroy.
     */
    private Disposable disposable;
    private String phone;
    private StateButton codeButton;
    private BrandEditText phoneInput;
    /**
     * May stay null, in which case a passed check does nothing further.
     */
    VerifyCallback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_un_bind;
    }

    @Override
    protected LoginPresenters.LoginPresenter createPresenter() {
        return new LoginPresenters().new LoginPresenter(this, this);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initData() {
        contentBinding.setClickListener(this);
        contentBinding.setPhone(phone);
        // The countdown text and enabled state are shown on submitButton.
        codeButton = contentBinding.submitButton;
        phoneInput = contentBinding.phoneEdit;

        contentBinding.cancelButton.setEnabled(false);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneInput.removeTextChangedListener(this);
                // The cancel button is enabled only from four characters on: "123" leaves it
                // disabled, "1234" enables it.
                if (s.length() >= 4) {
                    contentBinding.cancelButton.setEnabled(true);
                } else {
                    contentBinding.cancelButton.setEnabled(false);
                }
                phoneInput.addTextChangedListener(this);
            }
        });
        sendVerifyCode();
    }

    private void sendVerifyCode() {
        presenter.sendSmsCode("/user/safe/resetsendsms", phone, 0);
    }


    @Override
    public void onApiError(ApiException apiException, String requestUrl) {
        ToastUtils.show(apiException.getStrMsg());
    }


    @Override
    public void onApiFailure(String msg, String requestUrl) {
        ToastUtils.show(msg);
    }

    @Override
    public void onReceive(Object data, String requestUrl) {
        if (requestUrl.equals("/user/safe/resetsendsms")) {//发送验证码
            codeButton.setEnabled(false);
            // Disposing the old timer first keeps two countdowns from writing to the button at
            // once.
            if (disposable != null) {
                disposable.dispose();
            }
            // Emits 0 through 59, the first at once and then one per second, then completes.
            // Results are observed on the main thread because they touch the button.
            disposable = Observable.intervalRange(0, 60, 0, 1, TimeUnit
                    .SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::updateCountdown)
                    .doOnComplete(this::resetCodeButton)
                    .subscribe();
            ToastUtils.show(data.toString());
        } else {//校验验证码
            VerifySmsData verifySmsData = (VerifySmsData) data;
            // Any response not on the send path is taken as a passed check.
            if (callback != null) {
                callback.onVerifySuccess();
            }
        }
    }


    private void updateCountdown(Long aLong) throws Exception {
        // Shows the seconds left: 0 gives "60s" and 59 gives "1s".
        codeButton.setText((60 - aLong) + "s");
    }

    /**
     * Restores the button once the countdown ends.
     */
    private void resetCodeButton() throws Exception {
        codeButton.setEnabled(true);
        // Runs only when all 60 ticks have been emitted, so a disposed countdown leaves the button
        // disabled.
        codeButton.setText("获取验证码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sbtn_get_yz_code:
                sendVerifyCode();
                break;
            case R.id.sbtn_login:
                // The code is read from phoneEdit with surrounding spaces trimmed.
                String code = phoneInput.getText().toString().trim();
                presenter.verifySmsCode(null, "", code, "/user/safe/resetverifycode");
                break;
        }
    }

    public interface VerifyCallback {
        void onVerifySuccess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating the button after the fragment is
        // destroyed.
        if (disposable != null) {
            disposable.dispose();
        }

    }
}
