/*
 * Runs an SMS-verified unbind or account-cancel screen: the type extra picks which stored send
 * time applies, the user asks for a code and then submits it, and both requests go through the
 * presenter. Replies arrive in onReceive keyed by request path. A send reply stores the send time
 * in preferences and starts a 60-second countdown that disables the code label. A confirm reply
 * backdates that time, returns the type with RESULT_OK and closes. initView reads the stored time
 * back, so a countdown continues when the screen is reopened.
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
import com.mivara.client.api2.HttpResult;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.MobileUnbindBinding;
import com.mivara.client.i.account.UnbindAccountContract;
import com.mivara.client.utils.PrefUtils;

public class UnBindAccountActivity extends BaseActivity<MobileUnbindBinding, UnbindAccountContract.UnbindAccountPresenter> implements TextWatcher, UnbindAccountContract.UnbindAccountView {
    /**
     * Tick length for the resend countdown; one second, so onTick shows whole seconds.
     */
    private static final long CODE_INTERVAL = 1000L;

    private SendCodeTimer resendTimer;
    /**
     * True while a countdown runs; updateButtons keeps the code label disabled until the timer's
     * onFinish clears it.
     */
    private boolean codeSending;
    /**
     * Set from the type extra in initView. weixin, weibo and detele_user each pick a preference
     * key; any other value skips those writes but is still sent to the presenter and returned to
     * the caller.
     */
    public String bindType;

    /**
     * Recomputes enabled states from current state: the code label follows codeSending, and
     * confirm is enabled only for non-empty input. Called from initView, afterTextChanged and the
     * timer's onFinish.
     */
    private void updateButtons() {
        String mobile = contentBinding.inputEdit.getText().toString();
        if (!codeSending)
            contentBinding.labelView.setEnabled(true);
        else
            contentBinding.labelView.setEnabled(false);
        if (!TextUtils.isEmpty(mobile)) {
            contentBinding.confirmButton.setEnabled(true);
        } else {
            contentBinding.confirmButton.setEnabled(false);
        }
    }

    @Override
    protected UnbindAccountContract.UnbindAccountPresenter createPresenter() {
        // UnbindAccountPresenter is an inner class, so it needs an enclosing UnbindAccountContract
        // instance; this activity is passed for both constructor arguments.
        return new UnbindAccountContract().new UnbindAccountPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_unbind;
    }

    public String getMobile(){
        return contentBinding.inputEdit.getText().toString();
    }

    @Override
    public void onReceive(Object result, String tag) {
        super.onReceive(result, tag);
        contentBinding.hintView.setVisibility(View.VISIBLE);
        // Tags are matched exactly: the unbind paths start with a slash and the cancel paths do
        // not. A reply under any other tag only makes the hint visible.
        if ("/user/unbind/sendsms".equals(tag) || "user/cancel/sendsms".equals(tag)) {
            if ("weixin".equals(bindType)) {
                // elapsedRealtime counts from boot, so the stored mark is compared against the
                // same clock in initView.
                PrefUtils.setMobileUnbindingWxSms(this, SystemClock.elapsedRealtime());
            } else if ("weibo".equals(bindType)) {
                PrefUtils.setMobileUnbindingWbSms(this, SystemClock.elapsedRealtime());
            }else if ("detele_user".equals(bindType)) {
                PrefUtils.setUnbindingUserSms(this, SystemClock.elapsedRealtime());
            }
            contentBinding.labelView.setEnabled(false);
            // A full 60 000 ms window with 1 000 ms ticks.
            resendTimer = new SendCodeTimer(60 * 1000, CODE_INTERVAL);
            resendTimer.start();
            codeSending = true;
        } else if ("/user/unbind/userunbind".equals(tag) || "user/cancel/user".equals(tag)) {
            if ("weixin".equals(bindType)) {
                // Backdating by exactly 60 000 ms makes elapsed equal 60 000 on the next open,
                // which fails initView's below-60 000 check, so no countdown is restored.
                PrefUtils.setMobileUnbindingWxSms(this, SystemClock.elapsedRealtime() - 60 * 1000);
            } else if ("weibo".equals(bindType)) {
                PrefUtils.setMobileUnbindingWbSms(this, SystemClock.elapsedRealtime() - 60 * 1000);
            }else if ("detele_user".equals(bindType)) {
                PrefUtils.setUnbindingUserSms(this, SystemClock.elapsedRealtime() - 60 * 1000);
            }
            // Casts the reply to HttpResult; the message is set just before finish closes the
            // screen.
            contentBinding.hintView.setText(((HttpResult) result).getMsg());
            Intent intent = new Intent();
            // The caller receives the same type it started this screen with.
            intent.putExtra("type", bindType);
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButtons();
    }

    @Override
    public void getMobileCode(View view) {
        presenter2.sendSmsCode(bindType);
    }

    private class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            contentBinding.labelView.setText(getResources().getString(R.string.get_yz_code));
            codeSending = false;
            updateButtons();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, e.g. 59 999 ms left shows 59s.
            contentBinding.labelView.setText(String.valueOf(millisUntilFinished / 1000) + "s重新获取");
        }
    }

    @Override
    public void verifyCode(View view) {
        presenter2.verifyAndUnbind(bindType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands this activity to the data-binding layout as its variable.
        contentBinding.setActivity(this);
    }

    @Override
    protected void initView() {
        setToolbarTitle(null);
        setNavigationIconRes(R.drawable.btn_back_white);
        setHeaderText(getResources().getString(R.string.account_mobile_unbind),false);
        long last = 0;
        bindType = getIntent().getStringExtra("type");
        if ("weixin".equals(bindType)) {
            last = PrefUtils.getMobileUnbindingWxSms(this);
        } else if ("weibo".equals(bindType)) {
            last = PrefUtils.getMobileUnbindingWbSms(this);
        }else if ("detele_user".equals(bindType)) {
            last = PrefUtils.getUnbindingUserSms(this);
            setHeaderText("账号注销",false);
        }
        // Restores a running countdown. Example: a code sent 20 000 ms ago gives elapsed 20 000,
        // so a timer for the remaining 40 000 ms starts and the label stays disabled.
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - last;
        if (elapsed > 0 && elapsed < 60 * 1000) {
            resendTimer = new SendCodeTimer(60 * 1000 - elapsed, CODE_INTERVAL);
            resendTimer.start();
            codeSending = true;
        }
        // Listener is added after the timer setup; updateButtons then applies codeSending and the
        // input state once.
        contentBinding.inputEdit.addTextChangedListener(this);
        updateButtons();
    }

    @Override
    protected void onDestroy() {
        // cancel stops further ticks but does not call onFinish, so onFinish is called directly to
        // reset the label and the flag.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer.onFinish();
        }
        super.onDestroy();
    }


}
