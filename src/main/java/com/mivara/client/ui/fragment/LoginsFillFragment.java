/*
 * Shows the form that completes a quick registration with a mobile number and a password. The host
 * sets the user data, login type and success callback through setters before the user submits. A
 * submit is sent only after the terms checkbox, kept as the image view's selected state, is
 * ticked. On any successful response the callback runs. Errors and failures are shown as toasts.
 */
package com.mivara.client.ui.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.LoginsFillUsernameBinding;
import com.mivara.client.i.account.LoginPresenters;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.utils.ToastUtils;

/**
 * 登录信息填写页
 */
public class LoginsFillFragment extends BaseFragment<LoginsFillUsernameBinding, LoginPresenters.LoginPresenter> implements LoginPresenters.LoginView, View.OnClickListener {

    private QuickUserData userData;
    private int loginType;
    /**
     * Optional; when null, a successful response does nothing visible here.
     */
    SuccessCallback callback;

    @Override
    public void onApiError(ApiException e, String tag) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onApiFailure(String message, String url) {
        ToastUtils.show(message);
    }

    @Override
    public void onReceive(Object object, String tag) {
        // Any received response counts as success; the object and tag are not checked.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logins_fill_username;
    }

    @Override
    protected void initData() {
        contentBinding.setClickListener(this);
        setupAgreement();
    }

    @Override
    protected LoginPresenters.LoginPresenter createPresenter() {
        return new LoginPresenters().new LoginPresenter(this, this);
    }

    public void setCallback(SuccessCallback callback) {
        this.callback = callback;
    }

    public void setUserData(QuickUserData userData) {
        this.userData = userData;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setupAgreement() {
        SpannableString ss = new SpannableString("我已阅读并同意 《悦享服务条款》");
        // Index 8 is the opening bracket, so the link covers the bracketed title to the end of the
        // text. LinkMovementMethod is required for the ClickableSpan to receive taps.
        ss.setSpan(new AgreementSpan(), 8, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentBinding.textView.setText(ss);
        contentBinding.textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sbtn_submit:
                // The selected state of the image view acts as the agreement checkbox; submission
                // is blocked while it is unticked.
                if (!contentBinding.imageView.isSelected()) {
                    ToastUtils.show("请勾选服务条款");
                    return;
                }
                String pwd = contentBinding.passwordEdit.getText().toString().trim();
                String mobile = contentBinding.usernameEdit.getText().toString().trim();
                // Both branches send the same registerQuickUser call with the stored user data and
                // the trimmed inputs.
                if (loginType == 1) {
                    presenter.registerQuickUser(userData, pwd, mobile);
                } else {
                    presenter.registerQuickUser(userData, pwd, mobile);
                }
                break;
            case R.id.choose:
                // Toggles the checkbox state that the submit check reads.
                if (contentBinding.imageView.isSelected()) {
                    contentBinding.imageView.setSelected(false);
                } else {
                    contentBinding.imageView.setSelected(true);
                }
                break;
        }
    }


    class AgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Opens the terms page in the in-app browser, passing its address in the "url" extra.
            Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
            intent.putExtra("url", "https://static.portal.example/app/rule.html");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in the app's colour without the default underline.
            ds.setColor(ContextCompat.getColor(getContext(), R.color.fbd54f));
            ds.setUnderlineText(false);
        }
    }

    public interface SuccessCallback {
        void onSuccess();
    }
}
