/*
 * Finishes the quick login: the user confirms or edits a display name, prefilled with the social
 * account's nickname, and registers with the mobile number and SMS code passed in from
 * QuickLoginStep. onCreate reads all three arguments before initView prefills the name. The public
 * encoded getters each turn a string (the typed name, the openid or the unionid) into UTF-8 bytes
 * passed through CryptoUtils2.encode; nothing in this class calls them.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.databinding.FragmentQuickRegisitStepBinding;
import com.mivara.client.i.account.QuickRegisterPresenters;
import com.mivara.client.model.QuickLoginUserInfo;
import com.mivara.client.utils.CryptoUtils2;

import java.io.UnsupportedEncodingException;

public class QuickRegisitStep extends BaseFragment<FragmentQuickRegisitStepBinding, QuickRegisterPresenters.QuickRegisterPresenter> implements QuickRegisterPresenters.QuickRegisterView {

    private QuickLoginUserInfo userInfo;

    private String mobile, code;

    public QuickRegisitStep() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quick_regisit_step;
    }

    /**
     * Mobile and code are kept in the arguments beside the user info so all three survive
     * recreation.
     */
    public static QuickRegisitStep newInstance(QuickLoginUserInfo userInfo, String mobile, String code) {
        QuickRegisitStep fragment = new QuickRegisitStep();
        Bundle bundle = new Bundle();
        bundle.putSerializable("quickLoginUserInfo", userInfo);
        bundle.putString("mobile", mobile);
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        contentBinding.inputText.setText(userInfo.nickname);
        // The watcher is added after setText, so the prefilled nickname does not trigger it and
        // the next button keeps its layout state until the first edit.
        contentBinding.inputText.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Both checks test the name field's text, so the button ends enabled only while the name
        // is not empty.
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                contentBinding.nextButton.setEnabled(false);
            } else {
                contentBinding.nextButton.setEnabled(true);
            }

            if (TextUtils.isEmpty(contentBinding.inputText.getText().toString())) {
                contentBinding.nextButton.setEnabled(false);
            } else {
                contentBinding.nextButton.setEnabled(true);
            }
        }
    };

    @Override
    protected QuickRegisterPresenters.QuickRegisterPresenter createPresenter() {
        return new QuickRegisterPresenters().new QuickRegisterPresenter(this, this);
    }

    /**
     * Returns null if the UTF-8 conversion throws; otherwise the encoder's result for the field's
     * current text.
     */
    public String encodedUsername() {
        String afterEncodeUsername = null;
        try {
            afterEncodeUsername = CryptoUtils2.encode(contentBinding.inputText.getText().toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return afterEncodeUsername;
    }

    public String encodedOpenId() {
        String afterEncodeOpenId = null;
        try {
            afterEncodeOpenId = CryptoUtils2.encode(userInfo.openid.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return afterEncodeOpenId;
    }

    /**
     * Same scheme as encodedUsername, applied to the account's unionid.
     */
    public String encodedUnionId() {
        String afterEncodeUnionId = null;
        try {
            afterEncodeUnionId = CryptoUtils2.encode(userInfo.unionid.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return afterEncodeUnionId;
    }

    @Override
    public void onRegisterClick(View view) {
        // The presenter gets the mobile and code verified in the previous step, not values read
        // from this screen.
        presenter.registerQuickUser(userInfo, mobile, code);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = (QuickLoginUserInfo) getArguments().getSerializable("quickLoginUserInfo");
        mobile = getArguments().getString("mobile");
        code = getArguments().getString("code");
    }
}
