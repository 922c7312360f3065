/*
 * Runs the step of a quick social-account login where the user gets and enters an SMS code: it
 * shows the account's nickname and avatar, then asks the presenter to verify the SMS for the
 * account's type. A 60-second countdown on the send-code view blocks repeat requests, and its
 * start time is stored in preferences so a recreated fragment resumes the remaining time.
 * updateButtonStates ties the enabled state of both buttons to the two text fields and to
 * codeSending, and runs on each text change and when the countdown ends. Once verified,
 * goToNextStep pushes QuickRegisitStep onto the back stack.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.orhanobut.logger.Logger;

import com.bumptech.glide.Glide;
import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.callback.sms.ShareConfig;
import com.mivara.client.databinding.FragmentQuickLoginStepBinding;
import com.mivara.client.i.account.QuickLoginPresenters;
import com.mivara.client.model.QuickLoginUserInfo;
import com.mivara.client.utils.PrefUtils;

public class QuickLoginStep extends BaseFragment<FragmentQuickLoginStepBinding, QuickLoginPresenters.QuickLoginPresenter> implements QuickLoginPresenters.QuickLoginView, ShareConfig, TextWatcher {

    private QuickLoginUserInfo userInfo;

    /**
     * Countdown tick length; onTick shows whole seconds left.
     */
    private static final long tickIntervalMs = 1000; // 1 second
    private CodeCountDownTimer smsTimer;
    /**
     * True while a countdown runs, which keeps the send-code view disabled even when its field has
     * text.
     */
    private boolean codeSending;

    public QuickLoginStep() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quick_login_step;
    }

    /**
     * The user info travels in the arguments so it survives recreation; onCreate reads it back
     * before initView uses it.
     */
    public static QuickLoginStep newInstance(QuickLoginUserInfo userInfo) {
        QuickLoginStep quickLoginStep = new QuickLoginStep();
        Bundle bundle = new Bundle();
        bundle.putSerializable("quickLoginUserInfo", userInfo);
        quickLoginStep.setArguments(bundle);
        return quickLoginStep;
    }

    @Override
    protected void initView() {
        contentBinding.setQuickLoginStep(this);
        contentBinding.tipText.setText(userInfo.nickname);
        Glide.with(this).load(userInfo.headimgurl).into(contentBinding.avatarImage);
        // 检查上次发送验证码后经过的时间，未满60秒则继续倒计时
        long endTime = PrefUtils.getSmsCountDownLeft(getActivity());
        // The stored value is the elapsedRealtime of the last send. Example: stored 100000 and now
        // 130000 give a delta of 30000, so a 30000 ms timer starts. A delta of zero or less, or of
        // 60000 or more, starts no timer.
        long delta = SystemClock.elapsedRealtime() - endTime;
        if (delta > 0 && delta < 60000) {
            smsTimer = new CodeCountDownTimer(60000 - delta, tickIntervalMs);
            smsTimer.start();
            codeSending = true;
        }
        // Must run after the timer check so codeSending is already set when the send-code view's
        // state is chosen.
        updateButtonStates();
        contentBinding.codeEdit.addTextChangedListener(this);
        contentBinding.phoneEdit.addTextChangedListener(this);
    }

    @Override
    protected QuickLoginPresenters.QuickLoginPresenter createPresenter() {
        return new QuickLoginPresenters().new QuickLoginPresenter(this, this);
    }


    public void sendSmsCode(String errorMsg) {
        presenter.clearError(errorMsg);
    }

    @Override
    public void dismissProgress() {
        // Records the send time for initView's resume check, disables the send-code view and
        // starts a full 60-second countdown.
        PrefUtils.setSmsCountDownLeft(getActivity(), SystemClock.elapsedRealtime());
        contentBinding.titleText.setEnabled(false);
        smsTimer = new CodeCountDownTimer(60000, tickIntervalMs);
        smsTimer.start();
        codeSending = true;
    }

    public String getSmsCode() {
        return contentBinding.phoneEdit.getText().toString();
    }

    public String getPhone() {
        return contentBinding.codeEdit.getText().toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = (QuickLoginUserInfo) getArguments().getSerializable("quickLoginUserInfo");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSendCodeClick(View view) {
        Logger.d("main","获取验证码的方法走了");
        sendSmsCode(contentBinding.codeEdit.getText().toString());
    }

    @Override
    public void onNextClick(View view) {
        // The account type is matched against string resources; each type has its own flag and
        // verify URL, and an unmatched type sends nothing.
        if (this.getResources().getString(R.string.wx_type).equals(userInfo.type)) {
            presenter.verifySms("0", userInfo, "/user/weixin/verifysms");
        } else if (this.getResources().getString(R.string.wb_type).equals(userInfo.type)) {
            presenter.verifySms("1", userInfo, "/user/weibo/verifysms");
        } else if (this.getResources().getString(R.string.qq_type).equals(userInfo.type)) {
            presenter.verifySms("2", userInfo, "/user/qq/verifysms");
        }
    }

    @Override
    public void goToNextStep(QuickLoginUserInfo userInfo, String inputPhone, String code) {
        // Adds rather than replaces, so this step stays beneath the next one and back returns to
        // it; the stored userInfo is passed on, not the parameter.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out)
                .add(R.id.content, QuickRegisitStep.newInstance(this.userInfo, inputPhone, code))
                .addToBackStack(null).commit();
    }

    /**
     * 验证码倒计时
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the send-code label, and updateButtonStates re-enables it if its field is
            // not empty.
            contentBinding.titleText.setText(getResources().getString(R.string.get_yz_code));
            codeSending = false;
            updateButtonStates();
        }

        @Override
        public void onTick(long tick) {
            // tick is the milliseconds left, cut down to whole seconds: 59400 shows 59.
            contentBinding.titleText.setText(String.valueOf(tick / 1000) + "s重新获取");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateButtonStates();
    }

    private void updateButtonStates() {
        // The send-code view needs text in codeEdit and no running countdown; the next button
        // needs text in both fields.
        if (TextUtils.isEmpty(contentBinding.codeEdit.getText()) || codeSending) {
            contentBinding.titleText.setEnabled(false);
        } else {
            contentBinding.titleText.setEnabled(true);
        }

        if (TextUtils.isEmpty(contentBinding.codeEdit.getText())
                || TextUtils.isEmpty(contentBinding.phoneEdit.getText())) {
            contentBinding.nextButton.setEnabled(false);
        } else {
            contentBinding.nextButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDestroy() {
        // Cancelling keeps the timer's callbacks from running after the fragment is destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        super.onDestroy();
    }

}
