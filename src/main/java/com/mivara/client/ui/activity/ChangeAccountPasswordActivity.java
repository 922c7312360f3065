/*
 * Changes the login password. The activity is the text watcher for all three fields, and it
 * enables submit only when the old and new passwords are non-empty and the confirmation equals the
 * new one. A click repeats that check on trimmed text and calls resetPassword. resetPassword
 * encodes both passwords with CryptoUtils2 and posts them as "oldpw" and "newpw". On success it
 * logs out the current account, posts CaptureHandlerMessage(5), opens LoginsActivity and finishes.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.R;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.event.CaptureHandlerMessage;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public class ChangeAccountPasswordActivity extends RxAppCompatActivity implements TextWatcher, View.OnClickListener {

    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private Button submitButton;

    private void resetPassword(String oldPwd, String newPwd) {
        // Starting from Observable.just lets the encoding run on the io thread along with the
        // request, because of subscribeOn. A checked exception from getBytes inside the lambda
        // reaches the subscriber as an Rx error.
        Observable.just(new NullSafeMap()).concatMap(map -> {
            String encodedOldPwd = CryptoUtils2.encode(oldPwd.getBytes("UTF-8"));
            String encodedNewPwd = CryptoUtils2.encode(newPwd.getBytes("UTF-8"));
            map.put("oldpw", encodedOldPwd);
            map.put("newpw", encodedNewPwd);
            return ApiManager.getInstance().resetPassword(map);
        }).subscribeOn(Schedulers.io())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ProgressSubscriber<HttpResult<Void>>(this, "/user/safe/resetpassword") {
                @Override
                public void onErrorResult(ApiException e) {
                    ToastUtils.show(e.getStrMsg());
                }

                @Override
                public void onFailure(String s, int i) {
                }

                @Override
                public void onSuccess(HttpResult<Void> result) {
                    ToastUtils.show("修改成功, 请重新登陆!");
                    // The current account is logged out before the login page opens, so the user
                    // has to sign in with the new password.
                    AccountManager.getInstance().logoutCurrent();
                    EventBus.getDefault().post(new CaptureHandlerMessage(5, ""));
                    Intent intent = new Intent(ChangeAccountPasswordActivity.this, LoginsActivity.class);
                    intent.putExtra("viewType", 4);
                    ChangeAccountPasswordActivity.this.startActivity(intent);
                    ChangeAccountPasswordActivity.this.finish();
                }
            });
    }

    private void goBack(View view) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String oldPwd = oldPasswordInput.getText().toString();
        String newPwd = newPasswordInput.getText().toString();
        String confirmPwd = confirmPasswordInput.getText().toString();
        if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd) && newPwd.equals(confirmPwd)) {
            submitButton.setEnabled(true);
            return;
        }
        submitButton.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        // Values are trimmed here but not in afterTextChanged. For example, new " ab" and confirm
        // " ab" enable the button, and "ab" is what gets sent.
        String oldPwd = oldPasswordInput.getText().toString().trim();
        String newPwd = newPasswordInput.getText().toString().trim();
        String confirmPwd = confirmPasswordInput.getText().toString().trim();
        if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd) && newPwd.equals(confirmPwd)) {
            resetPassword(oldPwd, newPwd);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_account_password);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        TextView toolbar_center_title = (BrandTextView) this.findViewById(R.id.toolbar_center_title);
        toolbar.setNavigationIcon(R.drawable.btn_back_white);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar_center_title.setText("修改登录密码");
        toolbar.setNavigationOnClickListener(view -> goBack(view));
        oldPasswordInput = (EditText) this.findViewById(R.id.password1);
        newPasswordInput = (EditText) this.findViewById(R.id.password2);
        confirmPasswordInput = (EditText) this.findViewById(R.id.password3);
        // The same watcher goes on all three inputs, so editing any one of them re-evaluates the
        // submit button.
        oldPasswordInput.addTextChangedListener(this);
        newPasswordInput.addTextChangedListener(this);
        confirmPasswordInput.addTextChangedListener(this);
        submitButton = (Button) this.findViewById(R.id.submit);
        // The activity is the click listener only for submit; the back arrow has its own lambda.
        submitButton.setOnClickListener(this);
    }
}
