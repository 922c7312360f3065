/*
 * Shows the account and security screen. initView asks the presenter for the mobile info, and
 * onReceive binds it and keeps it for the click handlers. Clicks open the password, address, name,
 * third-party binding, phone and account-removal flows. The pay-password and removal flows report
 * back through onActivityResult with request codes 7 and 2. EventBus events delivered to
 * onResultEvent update labels or trigger a refetch, and pendingMobileSync carries that refetch
 * across to the next onReceive.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.AccountSafeBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.MobileInfo;
import com.mivara.client.i.account.AccountSafePresenter;
import com.mivara.client.ui.widget.event.CaptureHandlerMessage;
import com.mivara.client.utils.PushUtils;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.dialog.BindPhoneDialog;
import com.mivara.client.dialog.ConfirmDialog;
import com.mivara.client.dialog.MessageDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AccountSafeActivity 账户与安全
 */
public class AccountSafeActivity extends BaseActivity<AccountSafeBinding, AccountSafePresenter.MobilePresenter> implements View.OnClickListener,
        AccountSafePresenter.AccountSafeView {


    /**
     * Holds the latest presenter response; it stays null until the first onReceive, and the
     * binding-related clicks ignore taps until then.
     */
    private MobileInfo mobileInfo;

    /**
     * Set only by event id 2 and cleared by the next onReceive, so only that refetch copies the
     * mobile number into AccountManager.
     */
    private boolean pendingMobileSync;

    // 动态添加警告条目
    @BindingAdapter("addBottomView")
    public static void addBottomView(LinearLayout linearLayout, List<String> data) {
        // A null list leaves the current views untouched. Otherwise the container is emptied and
        // rebuilt with one full-width TextView per string, each with the warning icon on its left,
        // so repeated bindings do not stack duplicates.
        if (data != null) {
            linearLayout.removeAllViews();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(linearLayout.getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(lp);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.account_warn, 0, 0, 0);
                textView.setText(data.get(i));
                linearLayout.addView(textView);

            }
        }
    }

    /**
     * Pay-password screens need a bound mobile; without one the bind-phone dialog is shown
     * instead. The type ("1" set, "2" change, "3" find, per the click handlers) is passed on, and
     * request code 7 is matched in onActivityResult.
     */
    private void jumpToPayPassword(String type) {
        if (!TextUtils.isEmpty(AccountManager.getInstance().getMobile())) {
            startActivityForResult(ChangePayPassWordActivity.createIntent(this, type), 7);
        } else {//先绑定手机号
            new BindPhoneDialog(this).show();

        }
    }

    @Override
    public void onApiError(ApiException exception, String method) {
        ToastUtils.show(exception.getStrMsg());
    }

    @Override
    protected AccountSafePresenter.MobilePresenter createPresenter() {
        return new AccountSafePresenter().new MobilePresenter(this,this);
    }

    @Override
    public void onApiFailure(String message, String url) {
        ToastUtils.show(message);
    }

    /**
     * 获取数据
     */
    @Override
    public void onReceive(Object object, String method) {
        // Every response is cast to MobileInfo, so this view expects the presenter to deliver only
        // that type here.
        mobileInfo = (MobileInfo) object;

        contentBinding.setMobileInfo(mobileInfo);
        // The binding's mode mirrors haspaypwd from the server; onActivityResult later forces it
        // to 1 after a successful pay-password flow.
        contentBinding.setMode(mobileInfo.haspaypwd);
        if (pendingMobileSync) {
            pendingMobileSync = false;
            AccountManager.getInstance().setMobile(mobileInfo.mobile);
        }

    }

    @Override
    protected void initView() {
        setHeaderText("账户与安全",false);
        setNavigationIconRes(R.drawable.new_return);
        contentBinding.setClickListener(this);
        // The info is requested before EventBus registration, and onDestroy undoes that
        // registration.
        presenter.getMobileInfo();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 7) {
            if (data.getBooleanExtra("text", false)) {
                contentBinding.setMode(1);
            }
        }else if (requestCode == 2){
            if (data != null) {
                String type = data.getStringExtra("type");
                if ("detele_user".equals(type)) {
                    PushUtils.unbindPushAlias(this);
                    AccountManager.getInstance().deactivateCurrent();
                    MainActivity.startMainActivity(this);
                    AccountSafeActivity.this.finish();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set_password:
                jumpToPayPassword("1");
                break;
            case R.id.tv_modify_pws:
                openActivity(ChangeAccountPasswordActivity.class);
                break;
            case R.id.tv_find_password:
                jumpToPayPassword("3");
                break;
            case R.id.tv_change_password:
                jumpToPayPassword("2");
                break;
            case R.id.tv_modify_address:
                openActivity(MyAddressActivity.class);
                break;
            case R.id.tv_userbinding:
                if (mobileInfo == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("weibo", mobileInfo.weibo.state);
                bundle.putString("weixin", mobileInfo.weixin.state);
                bundle.putString("nameWb", mobileInfo.weibo.name);
                bundle.putString("nameWx", mobileInfo.weixin.name);
                openActivityWithBundle(BindWxAndWbActivity.class, bundle);
                break;
            case R.id.rl_binding_mobile:
                if (mobileInfo == null) {
                    break;
                }
                //未绑定手机号，去绑定
                if (mobileInfo != null && TextUtils.isEmpty(mobileInfo.mobile)) {
                    Intent intent = new Intent(this, LoginsActivity.class);
                    intent.putExtra("viewType", 6);
                    startActivity(intent);
                } else {//更换手机号
                    MessageDialog dialog = new MessageDialog(this, this::bindMobile);
                    dialog.showIfHidden();
                    dialog.setTitleAndContent("需要更换手机号吗？", "");
                }
                break;
            case R.id.tv_username:
                openActivity(ChangeUserNameActivity.class);
                break;
            case R.id.detele_user:
                // Confirming the dialog runs unbindAccount rather than removing anything here.
                new ConfirmDialog(this, this::unbindAccount, "detele_user").show();
                break;
            default:
                break;
        }
    }

    //更换手机号
    private void bindMobile() {
        // This relies on mobileInfo being loaded, which the click handler checks before showing
        // the dialog that calls it.
        Intent intent = new Intent(this, LoginsActivity.class);
        intent.putExtra("viewType", 5);
        intent.putExtra("phone", mobileInfo.mobile);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for an activity that never reached
        // registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread so the binding can be changed directly. Ids 1 and 3 write userName
     * into the name and mobile labels. Id 2 needs mobileInfo set: it clears the warning list,
     * refetches the info and stores the refetched mobileInfo.mobile once it arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(CaptureHandlerMessage msg) {
        switch (msg.id) {
            case 1:
                contentBinding.nicknameText.setText(msg.userName);
                break;
            case 2:
                mobileInfo.alarm.clear();
                pendingMobileSync = true;
                presenter.getMobileInfo();
                break;
            case 3:
                contentBinding.phoneText.setText(msg.userName);
                break;
        }
    }

    //注销账户
    private void unbindAccount() {
        // Request code 2 with the matching type extra is what onActivityResult checks to finish
        // the removal.
        Intent it = new Intent(this, UnBindAccountActivity.class);
        it.putExtra("type", "detele_user");
        startActivityForResult(it, 2);
    }


}
