/*
 * Asks for an SMS code in the pay-password flow and hands both the code request and the code check
 * to a presenter passed in from outside. The screen shows the account's mobile number and keeps
 * the confirm button off until at least four characters are typed. Clicks become sendSmsCode calls
 * whose first argument depends on the post type in the arguments. onSendCodeResult receives the
 * outcome: success moves the host activity on, while failure starts a timer that relabels the code
 * button each second until it is re-enabled. onDestroy disposes that timer.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.mivara.client.R;
import com.mivara.client.account.security.PayPasswordContract;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.FragmentGetPayCodeBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.ui.activity.ChangePayPassWordActivity;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

public class GetPayCodeFragment extends BaseFragment<FragmentGetPayCodeBinding, BasePresenter> implements View.OnClickListener {
    private BrandEditText codeInput;
    /**
     * Held only in this field and not in the arguments Bundle, so it is set only on an instance
     * built by newInstance or given setCallback. Clicks call it without a null check.
     */
    private PayPasswordContract.PayPasswordPresenter callback;
    /**
     * Assigned only when a failure result starts the countdown, so it stays null if no failure
     * arrives.
     */
    private Disposable countdownDisposable;
    private StateButton codeButton;
    private String postType;

    public GetPayCodeFragment() {
    }

    public static GetPayCodeFragment newInstance(String post_type, PayPasswordContract.PayPasswordPresenter callback) {
        GetPayCodeFragment fragment = new GetPayCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("is_post",post_type);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_get_pay_code;
    }

    @Override
    protected void initView() {
        // The fragment must have arguments, as newInstance supplies. getString returns null when
        // the key was never put.
        postType = getArguments().getString("is_post");
        contentBinding.setClickListener(this);
        String mobile = AccountManager.getInstance().getMobile();
        contentBinding.setPayCode(mobile);
        codeInput = contentBinding.codeInput;
        codeButton = contentBinding.cancelButton;
        contentBinding.confirmButton.setEnabled(false);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself for the check and reattaches afterward, so a text
                // change made during the check cannot call it again. For example, "123" leaves
                // confirm disabled and "1234" enables it.
                codeInput.removeTextChangedListener(this);
                // The confirm button needs at least 4 characters of code
                if(codeInput.getText().length() >= 4){
                    contentBinding.confirmButton.setEnabled(true);
                }else{
                    contentBinding.confirmButton.setEnabled(false);
                }
                codeInput.addTextChangedListener(this);
            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * When status is true, the host activity moves on to the pay-password fragment. The cast means the host must
     * be a ChangePayPassWordActivity. When status is false, the send button is locked for a
     * countdown and msg is shown as a toast.
     */
    public void onSendCodeResult(boolean status, String msg) {
        if(status) {
            ((ChangePayPassWordActivity)getActivity()).showPayPasswordFragment();
        } else {
            codeButton.setEnabled(false);
            // 60 second countdown before a new code can be requested
            countdownDisposable = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> updateCountdown(aLong))
                    .doOnComplete(() -> resetCodeButton())
                    .subscribe();
            ToastUtils.show(msg);
        }
    }

    public void setCallback(PayPasswordContract.PayPasswordPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The first argument is "0" only when postType is "1"; any other value, null
                // included, sends "1". Requesting a code passes an empty code and false, while
                // btn_ok below passes the typed code and true.
                callback.sendSmsCode(!"1".equals(postType) ?"1":"0", "", false);
                break;
            case R.id.btn_ok:
                callback.sendSmsCode(!"1".equals(postType) ?"1":"0", codeInput.getText().toString(), true);
                break;
        }
    }

    private void updateCountdown(Long aLong) throws Exception {
        codeButton.setText((60 - aLong) + "s");
    }

    private void resetCodeButton() throws Exception {
        codeButton.setEnabled(true);
        codeButton.setText("获取验证码");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops a running countdown so its callbacks no longer touch codeButton once the fragment
        // is gone.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }
}
