/*
 * Runs a login, registration and phone-binding flow inside one activity by stacking fragments. The
 * integer viewType read from the launching intent picks the first fragment and sets which step
 * listeners each fragment gets. When a fragment reports a step, a handler here sets the toolbar
 * title and calls showFragment, which adds the new fragment over the previous one and pushes a
 * back stack entry. Back navigation pops that stack and then sets the title again from the topmost
 * fragment. Each flow ends by setting a result or posting an EventBus message and then calling
 * finish, which also removes the activity from ActivityStack.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.manager.ActivityStack;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.model.VerifySmsData;
import com.mivara.client.ui.fragment.LoginsFillFragment;
import com.mivara.client.ui.fragment.LoginsFragment;
import com.mivara.client.ui.fragment.LoginsPasswordFragment;
import com.mivara.client.ui.fragment.LoginsPhoneBindFragment;
import com.mivara.client.ui.fragment.LoginsResetPasswordFragment;
import com.mivara.client.ui.fragment.LoginsSmsFragment;
import com.mivara.client.ui.fragment.PhoneUnBindFragment;
import com.mivara.client.ui.widget.event.CaptureHandlerMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 功能说明：登录界面
 */
public class LoginsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView titleView;
    /**
     * Assigned only in showInitialFragment, so onBackClick, showFragment and onBackPressed depend
     * on onCreate having run that method first.
     */
    private FragmentManager fragmentManager;
    /**
     * Only the fragments that the chosen viewType creates are non-null, and each step handler
     * dereferences only the fragments of its own flow.
     */
    private LoginsFragment loginsFragment;
    private LoginsSmsFragment smsFragment;
    private LoginsPasswordFragment passwordFragment;
    private LoginsResetPasswordFragment resetPasswordFragment;
    private LoginsFillFragment fillFragment;
    private LoginsPhoneBindFragment phoneBindFragment;
    private PhoneUnBindFragment phoneUnBindFragment;
    /**
     * 1 代表是注册，2代表是微信绑定手机，3代表是微博绑定手机，4代表登录，5代表更换手机绑定，6代表手机绑定，7代表短信登录
     */
    private int viewType = 1; //类型
    /**
     * Set only for viewType 2 (read from the "wxuserdata" extra) or 3 (read from "wbuserdata");
     * for every other type it stays null.
     */
    private QuickUserData quickUserData; //三方保存的用户数据



    /**
     * The toolbar title is blanked so that only the centered TextView shows text, and the
     * navigation icon is routed to onBackClick.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.toolbar_center_title);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.new_return);
        titleView.setText(R.string.login);
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
    }


    private void onBackClick(View view) {
        // With no back stack entries the first fragment is showing, because showFragment does not
        // push an entry for it, so the activity finishes instead of popping.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            LoginsActivity.this.finish();
        } else {
            onBackPressed();
        }
    }

    /**
     * Looks up the fragment by its canonical class name, the same tag showFragment uses, so an
     * instance the FragmentManager already holds is reused and keeps its state. If newInstance
     * throws, the stack trace is printed and null is returned.
     */
    private <T extends  Fragment> T findOrCreateFragment(@NonNull Class<T> clazz) {
        String tag = clazz.getCanonicalName();
        T fragment = (T) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            return fragment;
        } else {
            try {
                fragment = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return  fragment;
        }
    }


    private void showInitialFragment() {
        fragmentManager = getSupportFragmentManager();
        loginsFragment = findOrCreateFragment(LoginsFragment.class);

        // Any viewType other than 1 to 7 shows no fragment and leaves the default login title.
        switch (viewType) {
            // Registration starts on loginsFragment. Its step 1 opens the fill fragment, and the
            // fill fragment's success returns RESULT_OK with isRegist=true.
            case 1:
                titleView.setText(R.string.regisit);
                fillFragment = findOrCreateFragment(LoginsFillFragment.class);
                fillFragment.setCallback(new LoginsFillFragment.SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent();
                        intent.putExtra("isRegist",true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                loginsFragment.setStepListener(this::onRegisterStep);
                loginsFragment.setViewTypeArgument(viewType);
                showFragment(loginsFragment, LoginsFragment.class.getCanonicalName());
                break;
            case 2:
            case 3:
                // viewType 2 reads the "wxuserdata" extra and viewType 3 reads "wbuserdata"; both
                // then use the same bind-then-fill flow.
                if (viewType == 2) {  //腾讯
                    quickUserData = (QuickUserData) getIntent().getSerializableExtra("wxuserdata");
                } else { //微博
                    quickUserData = (QuickUserData) getIntent().getSerializableExtra("wbuserdata");
                }
                titleView.setText(R.string.phone_bind);
                phoneBindFragment = findOrCreateFragment(LoginsPhoneBindFragment.class);
                fillFragment = findOrCreateFragment(LoginsFillFragment.class);
                phoneBindFragment.setQuickUserData(quickUserData);
                phoneBindFragment.setBindListener(this::showFillWithUserData);
                fillFragment.setCallback(this::finishWithRegisterResult);
                showFragment(phoneBindFragment, LoginsPhoneBindFragment.class.getCanonicalName());
                break;
            // Both login types wire the same four fragments. Type 4 starts on loginsFragment and
            // type 7 starts on the SMS fragment, and the step handlers branch on this same value
            // later.
            case 4:
            case 7:
                titleView.setText(R.string.login);
                smsFragment = findOrCreateFragment(LoginsSmsFragment.class);
                passwordFragment = findOrCreateFragment(LoginsPasswordFragment.class);
                fillFragment = findOrCreateFragment(LoginsFillFragment.class);
                resetPasswordFragment = findOrCreateFragment(LoginsResetPasswordFragment.class);
                loginsFragment.setStepListener(this::onLoginStep);
                smsFragment.setSwitchListener(this::onSmsStep);
                passwordFragment.setVerifyListener(this::showResetPassword);
                fillFragment.setCallback(new LoginsFillFragment.SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        setResult(RESULT_OK);
                        LoginsActivity.this.finish();
                    }
                });
                resetPasswordFragment.setResetListener(this::finish);
                loginsFragment.setViewTypeArgument(viewType);
                smsFragment.setViewTypeArgument(viewType);
                if (viewType == 4) {
                    showFragment(loginsFragment, LoginsFragment.class.getCanonicalName());
                } else {
                    showFragment(smsFragment, LoginsSmsFragment.class.getCanonicalName());
                }
                break;
            // Type 5 first shows the old-number fragment. Its callback, showRebindPhone, then
            // shows loginsFragment, and onUnbindDone runs when loginsFragment reports any step.
            case 5: {
                String phone;
                titleView.setText("验证手机号");
                phone = getIntent().getStringExtra("phone");
                phoneUnBindFragment = findOrCreateFragment(PhoneUnBindFragment.class);
                phoneUnBindFragment.setPhone(phone);
                phoneUnBindFragment.setCallback(this::showRebindPhone);
                loginsFragment.setStepListener(this::onUnbindDone);
                showFragment(phoneUnBindFragment, PhoneUnBindFragment.class.getCanonicalName());
                break;
            }
            // Type 6 goes straight to loginsFragment, and any step it reports ends the activity
            // through onBindDone.
            case 6: {
                titleView.setText("手机绑定");
                loginsFragment.setViewTypeArgument(viewType);
                loginsFragment.setStepListener(this::onBindDone);
                showFragment(loginsFragment, LoginsFragment.class.getCanonicalName());
                break;
            }
            default:
                break;
        }
    }


    /**
     *  注册步骤监听，1 代表跳转到填写用户名页面
     *
     *  */
    private void onRegisterStep(int step) {
        // Any step other than 1 is ignored here.
        if (step == 1) {
            titleView.setText(R.string.fill_in_username);
            fillFragment.setLoginType(1);
            fillFragment.setUserData(loginsFragment.getQuickUserData());
            showFragment(fillFragment, LoginsFillFragment.class.getCanonicalName());
        }
    }


    /**
     * 微信或者微博绑定手机后调用
     */
    private void showFillWithUserData(QuickUserData data) {
        titleView.setText(R.string.fill_in_username);
        fillFragment.setUserData(data);
        showFragment(fillFragment, LoginsFillFragment.class.getCanonicalName());
    }

    /**
     *  注册完成
     *
     *  */
    private void finishWithRegisterResult() {
        Intent intent = new Intent();
        intent.putExtra("isRegist",true);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 登录步骤之间的跳转监听，1 填写用户名，2 代表是登录成功，其他 跳转到短信登录或返回
     *
     */
    private void onLoginStep(int step) {
        // Example: with viewType 4 and step 3, the SMS fragment is shown over loginsFragment; with
        // viewType 7 and step 3, the back stack pops instead, because the SMS fragment is already
        // underneath.
        if (step == 1) {
            titleView.setText(R.string.fill_in_username);
            fillFragment.setLoginType(1);
            fillFragment.setUserData(loginsFragment.getQuickUserData());
            showFragment(fillFragment, LoginsFillFragment.class.getCanonicalName());
        } else if (step == 2) {
            setResult(RESULT_OK);
            finish();
        } else if (viewType == 4) {
            showFragment(smsFragment, LoginsSmsFragment.class.getCanonicalName());
        } else {
            onBackPressed();
        }
    }


    /**
     * 短信登录界面，步骤之间的跳转监听，1 代表返回，2 代表密码登录，其他代表是登录成功
     *
     */
    private void onSmsStep(int step) {
        // Under type 4, step 1 pops back to loginsFragment underneath. Under type 7 the SMS
        // fragment is the first one shown, so loginsFragment is added on top of it instead.
        if (step == 1) {
            if (viewType == 4) {
                onBackPressed();
            } else {
                showFragment(loginsFragment, LoginsFragment.class.getCanonicalName());
            }
        } else if (step == 2) {
            titleView.setText(R.string.find_password);
            showFragment(passwordFragment, LoginsPasswordFragment.class.getCanonicalName());
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 填写完验证码成功，密码登录界面，点击忘记密码后跳转到重置密码的页面
     *
     */
    private void showResetPassword(VerifySmsData data) {
        titleView.setText(R.string.reset_pssword);
        resetPasswordFragment.setVerifyData(data);
        showFragment(resetPasswordFragment, LoginsResetPasswordFragment.class.getCanonicalName());
    }

    /**
     * 显示新的登录页面，这个过程中viewType的值为5
     *
     */
    private void showRebindPhone() {
        titleView.setText("更换手机绑定");
        loginsFragment.setViewTypeArgument(viewType);
        showFragment(loginsFragment, LoginsFragment.class.getCanonicalName());
    }

    /**
     * 更换手机绑定完成
     *
     */
    private void onUnbindDone(int step) {
        // The step value is not used; the number from loginsFragment is posted with code 3 before
        // finishing.
        EventBus.getDefault().post(new CaptureHandlerMessage(
                3, loginsFragment.getPhone()));
        finish();
    }


    /**
     * 绑定手机号完成
     *
     */
    private void onBindDone(int step) {
        // Same message as onUnbindDone, sent when loginsFragment reports any step in viewType 6.
        EventBus.getDefault().post(new CaptureHandlerMessage(
                3, loginsFragment.getPhone()));
        finish();
    }


    /**
     * If the fragment is already added, nothing happens, so asking again for a fragment that is on
     * the stack does not bring it to the front.
     */
    protected void showFragment(Fragment fragment, String tag) {
        if (fragment.isAdded()) {
            return;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.fl_content, fragment, tag);

        // The first fragment is added without a back stack entry. Each later one hides the last
        // fragment in the manager's list and records an entry under its tag, so popping removes it
        // and shows the hidden one again.
        if (fragments.size() != 0) {
            ft.hide(fragments.get(fragments.size() - 1)).addToBackStack(tag);
        }

        ft.commit();
    }


    @Override
    public void finish() {

        // Undoes the pushActivity in onCreate. It runs on every finish path, including the toolbar
        // back button and the success callbacks.
        ActivityStack.getInstance().removeActivity(this);
        super.finish();
    }

    @Override
    public void onBackPressed() {

        // The pop, or finishing when the back stack is empty, happens first; the title is then
        // chosen from the last fragment left in the manager's list.
        super.onBackPressed();

        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.size() != 0) {
            Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment instanceof LoginsPasswordFragment) {
                titleView.setText(R.string.find_password);
            } else if (fragment instanceof LoginsResetPasswordFragment) {
                titleView.setText(R.string.reset_pssword);
            } else if (fragment instanceof LoginsSmsFragment) {
                titleView.setText(R.string.login);
            } else if (fragment instanceof LoginsPhoneBindFragment) {
                titleView.setText(R.string.phone_bind);
            } else if (fragment instanceof PhoneUnBindFragment) {
                titleView.setText("验证旧手机号");
            } else if (fragment instanceof LoginsFragment) {
                // For viewType 2, 3 or 7 none of these branches match, so the title stays as it
                // was.
                if (viewType == 1) {
                    titleView.setText(R.string.regisit);
                } else if (viewType == 4) {
                    titleView.setText(R.string.login);
                } else if (viewType == 5) {
                    titleView.setText("更换手机绑定");
                } else if (viewType == 6) {
                    titleView.setText("手机绑定");
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initToolbar looks up its views, and viewType must be read
        // before showInitialFragment branches on it.
        setContentView(R.layout.activity_logins);
        ActivityStack.getInstance().pushActivity(this);

        // Falls back to the field's default of 1, registration, when the intent has no "viewType"
        // extra.
        viewType = getIntent().getIntExtra("viewType", viewType);
        initToolbar();
        showInitialFragment();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only delegates, so a new intent does not re-read viewType or change the fragments shown.
        super.onNewIntent(intent);
    }
}
