/*
 * Final password-reset step: takes the new password the user typed, puts it into the verification
 * data the host handed in, and submits it through the presenter. Any received response then
 * notifies ResetListener.
 */
package com.mivara.client.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.FragmentLoginsResetPasswordBinding;
import com.mivara.client.model.VerifySmsData;
import com.mivara.client.i.account.LoginPresenters;

/**
 * 登录模块： 重置密码
 */

public class LoginsResetPasswordFragment extends BaseFragment<FragmentLoginsResetPasswordBinding, LoginPresenters.LoginPresenter>
        implements View.OnClickListener, LoginPresenters.LoginView {

    /**
     * Supplied by setVerifyData before submit; submit writes the password into this same object.
     */
    private VerifySmsData verifyData;

    private ResetListener resetListener;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logins_reset_password;
    }

    @Override
    protected void initView() {
        contentBinding.setClickListener(this);
    }

    @Override
    protected LoginPresenters.LoginPresenter createPresenter() {
        return new LoginPresenters().new LoginPresenter(this, this);
    }

    public void setResetListener(ResetListener listener){
        this.resetListener = listener;
    }

    public void setVerifyData(VerifySmsData verifySmsData){
        this.verifyData = verifySmsData;
    }

    @Override
    public void onApiError(ApiException apiException, String url) {
        super.onApiError(apiException, url);
    }

    @Override
    public void onApiFailure(String message, String url) {
        super.onApiFailure(message, url);
    }

    @Override
    public void onReceive(Object data, String url) {
        super.onReceive(data, url);
        // Every received response counts as done, while errors go only to the base-class handlers.
        if(null != resetListener){
            resetListener.onResetDone();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sbtn_submit:

                // The new password is read from the field named phoneEdit; a value of only spaces
                // trims to empty and is rejected with a toast.
                String pswd = contentBinding.phoneEdit.getText().toString().trim();
                if(!TextUtils.isEmpty(pswd)){
                    verifyData.password = pswd;
                    presenter.resetPassword(verifyData);
                }else{
                    Toast.makeText(getActivity(), "请正确填写", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Told once the reset call returns a response.
     */
    public interface ResetListener {
        void onResetDone();
    }
}
