/*
 * Account-and-password login screen that also switches the host between login modes. initView
 * prefills the last stored account's username and encrypted password and hides the tab bar for
 * viewType 7. The login button sends the trimmed username and password to the presenter. The links
 * and any received response are reported to the host as SwitchListener codes.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.FragmentLoginsSmsBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.i.account.LoginPresenters;
import com.mivara.client.utils.ToastUtils;

public class LoginsSmsFragment extends BaseFragment<FragmentLoginsSmsBinding, LoginPresenters.LoginPresenter> implements View.OnClickListener, LoginPresenters.LoginView {

    SwitchListener switchListener;
    private int viewType;
    /**
     * Creates the fragment with no arguments; setViewTypeArgument must follow before the view is
     * built, since initView reads viewType from them.
     */
    public static LoginsSmsFragment newInstance(){
        return new LoginsSmsFragment();
    }

    @Override
    protected void initView() {
        viewType = this.getArguments().getInt("viewType");

        contentBinding.setClickListener(this);
        contentBinding.setMode(viewType);
        Account account = null;
        account = AccountManager.getInstance().getLatestAccount();
        if (account != null) {
            try {
                String username = account.username;

                // The username goes into codeInput and the stored encryptPassword into phoneInput,
                // each only when it is non-empty.
                String password = account.encryptPassword;
                if (!TextUtils.isEmpty(username)) {
                    contentBinding.codeInput.setText(username);
                    contentBinding.codeInput.setSelection(username.length());
                }
                if (!TextUtils.isEmpty(password)) {
                    contentBinding.phoneInput.setText(password);
                }
            } catch (Exception e) {
            }
        }
        contentBinding.setClickListener(this);

        // viewType 7 shows no tabs; any other value selects the first tab and shows the bar.
        if(viewType == 7){
            contentBinding.titleBar.constraintLayout.setVisibility(View.GONE);
        }else{
            showSmsTab();
            contentBinding.titleBar.constraintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logins_sms;
    }

    @Override
    protected LoginPresenters.LoginPresenter createPresenter() {
        return new LoginPresenters().new LoginPresenter(this, this);
    }

    public void showSmsTab() {
        contentBinding.titleBar.textFirst.setSelected(true);
        contentBinding.titleBar.textSecond.setSelected(false);

        contentBinding.titleBar.viewFirst.setVisibility(View.VISIBLE);
        contentBinding.titleBar.viewSecond.setVisibility(View.GONE);
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Replaces any existing arguments with a bundle holding viewType, which initView reads.
     */
    public void setViewTypeArgument(int viewType){
        Bundle bundle = new Bundle();
        bundle.putInt("viewType", viewType);
        setArguments(bundle);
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
    public void onReceive(Object _data, final String url) {
        if (switchListener != null) {
            // Any successful response, whatever the URL, reports code 3 to the host.
            switchListener.onSwitch(3);
        }
    }

    @Override
    public void onClick(View view) {
        // Codes sent to the host: 1 from either login-mode link, 2 from the forgot-password link,
        // and 3 after a response.
        switch (view.getId()) {
            case R.id.tv_account_password_login:
            case R.id.tv_sms_login:
                if (switchListener != null) {
                    switchListener.onSwitch(1);
                }
                break;
            case R.id.tv_forget_password:
                if (switchListener != null) {
                    switchListener.onSwitch(2);
                }
                break;
            case R.id.sbtn_login:
                String username = contentBinding.codeInput.getText().toString().trim();
                String password = contentBinding.phoneInput.getText().toString().trim();
                // Both fields must be non-empty after trimming; otherwise only a toast is shown.
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    presenter.loginWithPassword(username, password);
                } else {
                    ToastUtils.show("请正确填写");
                }
                break;
        }
    }

    public interface SwitchListener {
        void onSwitch(int type);
    }
}
