/*
 * Runs phone registration in two steps. Text watchers on four fields call updateButtonStates to
 * enable the send-code, verify and register controls. A successful send-SMS response starts a
 * 60-second CodeCountDownTimer that blocks resending and shows the seconds left. A successful
 * verify response stores the server's code and switches from the phone step to the code step.
 * There, doRegist sends the phone, nickname, SMS code, stored code and password to the presenter.
 * restoreCountDown resumes a countdown from a time kept in PrefUtils.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.i.account.RegisterPresenters;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.RegisterActivityBinding;
import com.mivara.client.utils.PrefUtils;

/**
 * Describe ：注册界面
 */

public class RegisterActivity extends BaseActivity<RegisterActivityBinding,
        RegisterPresenters.RegisterPresenter> implements TextWatcher, RegisterPresenters.RegisterView {
    /**
     * Tick length of the send-code countdown, in milliseconds.
     */
    private final static long COUNTDOWN_INTERVAL_MS = 1000;
    private static final int STEP_PHONE = 1;
    private static final int STEP_CODE = 2;

    /**
     * True while a countdown runs. It keeps agreementText disabled even when a phone number is
     * entered.
     */
    private boolean isCounting;
    /**
     * Starts at 0, which matches neither step, so the first showStep call always goes through.
     */
    private int currentStep;
    /**
     * Code text from the verify response, passed on by doRegist. It is null until verification
     * succeeds.
     */
    private String verifyCode;
    private CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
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

    /**
     * agreementText acts as the send-code control. It shows the seconds left and stays disabled
     * while a countdown runs or the getPhone field is empty. registerButton needs the getPhone and
     * getImageCode fields, and loginButton needs the name and code fields.
     */
    private void updateButtonStates() {
        String phone = getPhone();
        String imageCode = getImageCode();
        String shopnick = contentBinding.nameEdit.getText().toString();
        String code = contentBinding.codeEdit.getText().toString();
        if (!TextUtils.isEmpty(phone) && !isCounting) {
            contentBinding.agreementText.setEnabled(true);
        } else {
            contentBinding.agreementText.setEnabled(false);
        }
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(imageCode)) {
            contentBinding.registerButton.setEnabled(true);
        } else {
            contentBinding.registerButton.setEnabled(false);
        }
        if (!TextUtils.isEmpty(shopnick) && !TextUtils.isEmpty(code)) {
            contentBinding.loginButton.setEnabled(true);
        } else {
            contentBinding.loginButton.setEnabled(false);
        }
    }

    /**
     * Returns early when already on the requested step, so focus is not moved again. Otherwise
     * both containers are hidden and only the step's own container is shown.
     */
    private void showStep(int step) {
        if (currentStep == step) {
            return;
        }
        // 设置默认可见性.
        contentBinding.passwordContainer.setVisibility(View.GONE);
        contentBinding.codeContainer.setVisibility(View.GONE);
        // 根据步骤切换控件可见性.
        currentStep = step;
        switch (currentStep) {
            case STEP_PHONE:
                contentBinding.inviteEdit.requestFocus();
                contentBinding.passwordContainer.setVisibility(View.VISIBLE);
                break;
            case STEP_CODE:
                contentBinding.nameEdit.requestFocus();
                contentBinding.codeContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected RegisterPresenters.RegisterPresenter createPresenter() {
        return new RegisterPresenters().new RegisterPresenter(this, this);
    }

    @Override
    protected void initView() {
        setToolbarTitle(getResources().getString(R.string.regisit));
        setNavigationIconRes(R.drawable.new_return);
        // All four fields share this activity as their watcher; only afterTextChanged acts on the
        // change.
        contentBinding.inviteEdit.addTextChangedListener(this);
        contentBinding.phoneEdit.addTextChangedListener(this);
        contentBinding.nameEdit.addTextChangedListener(this);
        contentBinding.codeEdit.addTextChangedListener(this);
        // Sets the starting enabled states before any typing, so with empty fields all three
        // controls begin disabled.
        updateButtonStates();
        restoreCountDown();
    }

    /**
     * The phone number is read from inviteEdit, and the image code below from phoneEdit.
     */
    public String getPhone() {        // 获取手机号
        return contentBinding.inviteEdit.getText().toString();
    }

    public String getImageCode() {  // 获取校验码
        return contentBinding.phoneEdit.getText().toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButtonStates();
    }

    @Override
    public void onReceive(Object obj, String url) {
        super.onReceive(obj, url);
        // On send-SMS success, resending is disabled and a fresh 60000 ms countdown starts.
        if ("/user/register/sendsms".equals(url)) {   //获取手机验证码
            contentBinding.agreementText.setEnabled(false);
            countDownTimer = new CodeCountDownTimer(60000, COUNTDOWN_INTERVAL_MS);
            countDownTimer.start();
            isCounting = true;
        } else if ("/user/register/verifysms".equals(url)) {   //验证手机验证码
            HttpResult result = (HttpResult) obj;
            // The response code is kept as text, e.g. a code of 200 becomes "200".
            verifyCode = String.valueOf(result.getCode());
            showStep(STEP_CODE);
        }
    }

    @Override
    public void startWebBroserAct(View v) {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("url", "https://static.forum.example/app/rule.html");
        startActivity(intent);
    }

    @Override
    public void doSendMobileCode(View v) {  // 发送手机号验证码
        presenter2.clearState();
        presenter2.sendMobileCode(getPhone());
    }

    @Override
    public void doVerifyMobileCode(View v) {// 验证手机验证码
        presenter2.verifyMobileCode();
    }

    @Override
    public void doRegist(View v) {
        String shopNick = contentBinding.nameEdit.getText().toString();
        String phoneCode = contentBinding.codeEdit.getText().toString();
        String password = contentBinding.passwordEdit.getText().toString();
        presenter2.registerAccount(getPhone(), shopNick, phoneCode, verifyCode, password);
    }

    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The flag is cleared first so that updateButtonStates re-enables the control when a
            // phone number is present.
            isCounting = false;
            updateButtonStates();
            contentBinding.agreementText.setText(getResources().getString(R.string.get_yz_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 59600 ms left shows "59".
            contentBinding.agreementText.setText(String.valueOf(millisUntilFinished / 1000));
        }

    }

    public void restoreCountDown() {   // 恢复倒计时时间.
        // The stored value is subtracted from SystemClock.elapsedRealtime, so it is read as an
        // elapsed-realtime timestamp.
        long recordTime = PrefUtils.getSmsCountDownLeft(this);
        long diff = SystemClock.elapsedRealtime() - recordTime;
        // Only a diff strictly between 0 and 60000 ms resumes the countdown. For example, stored
        // 100000 and now 130000 give a diff of 30000, so a 30000 ms countdown starts. Older or
        // future stamps leave the control idle.
        if (diff > 0 && diff < 60000) {
            countDownTimer = new CodeCountDownTimer(60000 - diff, 1000);
            countDownTimer.start();
            isCounting = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing into the views of a destroyed activity, and nulling
        // drops the reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
