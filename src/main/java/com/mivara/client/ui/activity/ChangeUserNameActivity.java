/*
 * Edits the user name. The OK button trims the input, rejects an empty value with a toast, and
 * otherwise sends it through ApiManager.updateUserName on the io thread, bound to the activity's
 * lifetime. onSuccess still checks the result code. A code other than 200 shows the server message
 * in promptView and a toast. Code 200 resets the mine-log flag, updates AccountManager, posts
 * CaptureHandlerMessage(1, name) and finishes.
 */
package com.mivara.client.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public class ChangeUserNameActivity extends RxAppCompatActivity implements View.OnClickListener {
    private EditText nameInput;
    /**
     * Hidden in onCreate, shown with the server message when the code is not 200, and hidden again
     * on success.
     */
    private BrandTextView promptView;

    private void goBack(View view) {
        finish();
    }

    private void updateUserName(String str) {
        // The subscription is disposed when the activity is destroyed; results are handled on the
        // main thread.
        ApiManager.getInstance().updateUserName(str).subscribeOn(Schedulers.io())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ProgressSubscriber<HttpResult<Void>>(this, "/user/info/updatename") {
                @Override
                public void onFailure(String str, int i) {
                    ToastUtils.show(str);
                }

                @Override
                public void onErrorResult(ApiException exc) {
                    ToastUtils.show(exc.getMessage());
                }

                @Override
                public void onSuccess(HttpResult<Void> result) {
                    // A response delivered to onSuccess can still carry a code other than 200, so
                    // the code is checked before anything is treated as applied.
                    if (200 != result.getCode()) {
                        promptView.setVisibility(View.VISIBLE);
                        promptView.setText(result.getMsg());
                        ToastUtils.show(result.getMsg());
                    } else if (200 == result.getCode()) {
                        ToastUtils.show("修改成功");
                        PrefUtils.setMineLog(ChangeUserNameActivity.this, false);
                        promptView.setVisibility(View.INVISIBLE);
                        // The locally stored name is updated to the same trimmed string that was
                        // sent, and the event carries it to subscribers.
                        AccountManager.getInstance().updateUsername(str);
                        EventBus.getDefault().post(new CaptureHandlerMessage(1, str));
                        ChangeUserNameActivity.this.finish();
                    }
                }
            });
    }


    @Override
    public void onClick(View view) {
        // Only the OK button reaches this listener, but the id is still checked before acting.
        if (view.getId() == R.id.ok) {
            String str = nameInput.getText().toString().trim();
            // Because of the trim, whitespace-only input counts as empty and triggers the prompt
            // toast instead of a request.
            if (!str.isEmpty()) {
                updateUserName(str);
            } else {
                ToastUtils.show("请输入用户名");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_name);

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        TextView toolbar_center_title = (BrandTextView) this.findViewById(R.id.toolbar_center_title);
        promptView = (BrandTextView) this.findViewById(R.id.tv_prompt);
        nameInput = (EditText) this.findViewById(R.id.edit_text);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The prompt starts invisible rather than gone, so it keeps its space in the layout.
        promptView.setVisibility(View.INVISIBLE);
        toolbar_center_title.setText("修改用户名");
        findViewById(R.id.ok).setOnClickListener(this);
        toolbar.setNavigationIcon(R.drawable.new_return);
        toolbar.setNavigationOnClickListener(view -> goBack(view));
    }
}
