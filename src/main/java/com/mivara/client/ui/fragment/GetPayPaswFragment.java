/*
 * Collects a six-digit pay password and passes it to a presenter given from outside, with the
 * request path picked by the type in the arguments. Type "2" shows all three fields and sends the
 * old password to the modify path. Any other type goes to the set path with an empty old password,
 * and types "1" and "3" also hide the old field. The fragment watches all three fields itself and
 * enables submit only when the entries are consistent for the type.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.account.security.PayPasswordContract;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.FragmentGetPayPswdBinding;
import com.mivara.client.ui.widget.BrandEditText;

public class GetPayPaswFragment extends BaseFragment<FragmentGetPayPswdBinding, BasePresenter> implements View.OnClickListener,TextWatcher {

    private PayPasswordContract.PayPasswordPresenter callback;
    private String type;
    private BrandEditText oldPwdInput,newPwdInput,confirmPwdInput;

    public GetPayPaswFragment() {
    }

    public static GetPayPaswFragment newInstance(String post_type,PayPasswordContract.PayPasswordPresenter callback) {
        GetPayPaswFragment fragment = new GetPayPaswFragment();
        Bundle bundle = new Bundle();
        bundle.putString("is_post",post_type);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_get_pay_pswd;
    }

    @Override
    protected void initView() {
        // Requires arguments as set by newInstance. The type is read once here and used by both
        // afterTextChanged and onClick.
        type = getArguments().getString("is_post");
        contentBinding.setClickHandler(this);
        contentBinding.submitButton.setEnabled(false);
        oldPwdInput = contentBinding.passwordInput1;
        newPwdInput = contentBinding.passwordInput2;
        confirmPwdInput = contentBinding.passwordInput3;
        // Types "1" and "3" set a new password, so the old one is not asked for
        if("1".equals(type)||"3".equals(type)){
            oldPwdInput.setVisibility(View.GONE);
            contentBinding.divider1.setVisibility(View.GONE);
        }
        // Because one watcher serves all three fields, typing in any of them re-runs the check in
        // afterTextChanged.
        confirmPwdInput.addTextChangedListener(this);
        oldPwdInput.addTextChangedListener(this);
        newPwdInput.addTextChangedListener(this);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void setCallback(PayPasswordContract.PayPasswordPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        String newPwd = newPwdInput.getText().toString();
        String confirmPwd = confirmPwdInput.getText().toString();
        switch (view.getId()){
            case R.id.btn_ok:
                // Only "2" goes to the modify path; "1", "3", null or any other value goes to the
                // set path.
                if("2".equals(type)){
                    String oldPwd = oldPwdInput.getText().toString();
                    callback.changePayPassword(
                            oldPwd,
                            newPwd,
                            confirmPwd,"/wallet/user/modifypaypwd");
                }else{
                    callback.changePayPassword(
                            "",
                            newPwd,
                            confirmPwd,"/wallet/user/setpaypwd");
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // With new and confirm both "123456" and type "1", submit is enabled. The same entries
        // with type "2" and old "12345" leave it disabled, as does any type other than "1", "2" or
        // "3". Only the length of the old password is checked, not its content.
        if(confirmPwdInput.getText().toString().equals(newPwdInput.getText().toString())
                &&(newPwdInput.getText().length()==6)){
            if(("2".equals(type) && oldPwdInput.getText().length()==6) || "1".equals(type) || "3".equals(type)){
                contentBinding.submitButton.setEnabled(true);
            }else{
                contentBinding.submitButton.setEnabled(false);
            }
        }else{
            contentBinding.submitButton.setEnabled(false);
        }
    }
}
