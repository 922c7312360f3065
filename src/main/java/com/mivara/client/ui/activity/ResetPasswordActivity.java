/*
 * Runs a two-step password reset by phone: the user requests an SMS code, verifies it, then sets a
 * new password. Clicks from the data-bound layout call doSendMobileCode, doVerifyMobileCode and
 * doRegist, and each hands the current inputs to the presenter. showResult then branches on the
 * request path of the reply. doRegist sends whatever resetCode holds, and that field is null until
 * verification succeeds. Every text edit re-runs updateButtonStates, and a 60-second resend
 * countdown survives reopening the screen because its start time is saved in preferences.
 */
package com.mivara.client.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.ResetPasswordActivityBinding;
import com.mivara.client.i.account.ResetPasswordPresenters;
import com.mivara.client.model.ResetPwdVerify;
import com.mivara.client.utils.PrefUtils;

public class ResetPasswordActivity extends BaseActivity<ResetPasswordActivityBinding, ResetPasswordPresenters.ResetPasswordPresenter> implements ResetPasswordPresenters.ResetPasswordView, TextWatcher {

    private static final int STEP_PHONE = 1;
    private static final int STEP_CODE = 2;
    private int step;
    /**
     * True while the resend countdown runs; it keeps the send-code control disabled even when a
     * phone number is present.
     */
    private boolean smsCounting;
    private static final long COUNTDOWN_INTERVAL_MS = 1000;

    /**
     * Drives the subtitleText view, which serves as the send-code control. It shows the remaining
     * seconds on each tick, and when time runs out it restores the label and re-applies the enable
     * rules.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long seconds, long interval) {
            super(seconds, interval);
        }

        @Override
        public void onFinish() {
            smsCounting = false;
            updateButtonStates();
            contentBinding.subtitleText.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms shows as 59.
            contentBinding.subtitleText.setText(String.valueOf(millisUntilFinished / 1000));
        }

    }

    private SmsCountDownTimer countDownTimer;
    private String resetCode;

    /**
     * Enable rules: the send-code control needs a phone number and no running countdown, the next
     * button needs both a phone number and a code, and the cancel button needs a password.
     */
    private void updateButtonStates() {
        final String mobile = contentBinding.phoneInput.getText().toString();
        final String code = contentBinding.confirmInput.getText().toString();
        final String password = contentBinding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(mobile) || smsCounting) {
            contentBinding.subtitleText.setEnabled(false);
        } else {
            contentBinding.subtitleText.setEnabled(true);
        }
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
            contentBinding.nextButton.setEnabled(false);
        } else {
            contentBinding.nextButton.setEnabled(true);
        }
        if (TextUtils.isEmpty(password)) {
            contentBinding.cancelButton.setEnabled(false);
        } else {
            contentBinding.cancelButton.setEnabled(true);
        }
    }

    /**
     * Returns early when the requested step is already showing. Otherwise it hides both frames and
     * shows only the frame for the new step.
     */
    private void showStep(int which) {
        if (step == which) {
            return;
        }
        contentBinding.firstFrame.setVisibility(View.GONE);
        contentBinding.secondFrame.setVisibility(View.GONE);
        step = which;
        switch (which) {
            case STEP_PHONE:
                contentBinding.phoneInput.requestFocus();
                contentBinding.firstFrame.setVisibility(View.VISIBLE);
                break;
            case STEP_CODE:
                contentBinding.phoneInput.requestFocus();
                contentBinding.secondFrame.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected ResetPasswordPresenters.ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenters().new ResetPasswordPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentBinding.setActivity(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButtonStates();
    }

    @Override
    public void doRegist(View v) {
        presenter2.resetPassword(contentBinding.phoneInput.getText().toString(), contentBinding.passwordInput.getText().toString(), resetCode);
    }

    @Override
    public void doSendMobileCode(View v) {
        contentBinding.titleText.setVisibility(View.INVISIBLE);
        presenter2.sendResetSms(contentBinding.phoneInput.getText().toString());
    }

    @Override
    public void doVerifyMobileCode(View v) {
        presenter2.verifyResetCode(contentBinding.phoneInput.getText().toString(), contentBinding.confirmInput.getText().toString());
    }

    @Override
    public void showResult(String path, Object obj) {
        if ("/user/resetpw/sendsms".equals(path)) {
            // Stores the send time on the elapsedRealtime clock, the same clock initView compares
            // against when it resumes the countdown.
            PrefUtils.setSmsCountDownLeft(this, SystemClock.elapsedRealtime());
            contentBinding.subtitleText.setEnabled(false);
            contentBinding.titleText.setVisibility(View.VISIBLE);
            countDownTimer = new SmsCountDownTimer(60000, COUNTDOWN_INTERVAL_MS);
            countDownTimer.start();
            smsCounting = true;
        } else if ("/user/resetpw/verifysms".equals(path)) {
            // Unchecked cast: for this path the reply object is used as
            // HttpResult<ResetPwdVerify>.
            HttpResult<ResetPwdVerify> result = (HttpResult<ResetPwdVerify>) obj;
            // doRegist later sends this code together with the new password.
            resetCode = result.getData().code;
            contentBinding.submitText.setText(String.format(getResources().getString(R.string.register_account_name), result.getData().username));
            showStep(STEP_CODE);
        } else if ("/user/resetpw/change".equals(path)) {
            showToast(getResources().getString(R.string.update_password_success));
            // RESULT_OK tells the caller that the password was changed.
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    protected void initView() {
        setToolbarTitle(getResources().getString(R.string.find_password));
        setNavigationIconRes(R.drawable.new_return);

        contentBinding.phoneInput.addTextChangedListener(this);
        contentBinding.confirmInput.addTextChangedListener(this);
        contentBinding.passwordInput.addTextChangedListener(this);

        updateButtonStates();
        showStep(STEP_PHONE);
        // Resumes the countdown if the last send was under 60 s ago. Example: sent at 100000 ms
        // and now 130000 gives passed = 30000, so a 30000 ms timer starts. A gap of zero or less
        // starts no timer.
        long lastClicked = PrefUtils.getSmsCountDownLeft(this);
        long now = SystemClock.elapsedRealtime();
        long passed = now - lastClicked;
        if (passed > 0 && passed < 60000) {
            countDownTimer = new SmsCountDownTimer(60000 - passed, COUNTDOWN_INTERVAL_MS);
            countDownTimer.start();
            smsCounting = true;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the binding after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
