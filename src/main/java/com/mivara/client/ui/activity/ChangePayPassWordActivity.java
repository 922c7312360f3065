/*
 * Hosts the pay-password flow, whose mode comes from the "is_post" extra. "1" (set) and "3"
 * (recover) add a code fragment and a hidden password fragment. The code step then moves forward
 * through showPayPasswordFragment. Any other value adds only the password fragment. The fragments
 * share this activity's presenter. Its callbacks finish the activity on onReceive and route
 * SMS-send results to the code fragment.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.account.security.PayPasswordContract;
import com.mivara.client.databinding.ChangePayPassWordBinding;
import com.mivara.client.ui.fragment.GetPayCodeFragment;
import com.mivara.client.ui.fragment.GetPayPaswFragment;

public class ChangePayPassWordActivity extends BaseActivity<ChangePayPassWordBinding, PayPasswordContract.PayPasswordPresenter> implements PayPasswordContract.PayPasswordView {
    private FragmentManager fragmentManager;
    private GetPayCodeFragment codeFragment;
    private Fragment currentFragment;
    private String type;

    /**
     * The mode string is stored under "is_post", which initView reads back.
     */
    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, ChangePayPassWordActivity.class);
        intent.putExtra("is_post", type);
        return intent;
    }

    @Override
    protected PayPasswordContract.PayPasswordPresenter createPresenter() {
        return new PayPasswordContract().new PayPasswordPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pay_pass_word;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("is_post");
        // "1" gives the set title, "3" the recover title, and anything else, null included, the
        // change title.
        String title = "1".equals(type) ? "设置支付密码" : "3".equals(type) ? "找回支付密码" : "修改支付密码";
        setHeaderText(title, false);
        setNavigationIconRes(R.drawable.new_return);

        fragmentManager = getSupportFragmentManager();
        if ("1".equals(type) || "3".equals(type)) {
            // Each fragment gets the same presenter instance, so requests it makes report back
            // through this activity's view callbacks.
            codeFragment = GetPayCodeFragment.newInstance(type, presenter);
            GetPayPaswFragment getPaswFragment = GetPayPaswFragment.newInstance(type, presenter);
            // Both steps are added at once under the tags "fragment1" and "fragment3", with the
            // password step hidden, so switchFragment can find them by tag.
            fragmentManager.beginTransaction()
                .add(R.id.fl_content, codeFragment, "fragment1")
                .add(R.id.fl_content, getPaswFragment, "fragment3")
                .hide(getPaswFragment)
                .commit();
            // Set only in this branch; in change mode currentFragment stays null.
            currentFragment = codeFragment;
        } else {
            Fragment fragment = GetPayPaswFragment.newInstance(type, presenter);
            fragmentManager.beginTransaction()
                .add(R.id.fl_content, fragment, "fragment2")
                .commit();
        }
    }

    public void showPayPasswordFragment() {
        // Tags "fragment1" and "fragment3" are added only in modes "1" and "3", so this step
        // change belongs to those flows.
        switchFragment("fragment1", "fragment3");
    }

    public void switchFragment(String fromTag, String toTAG) {
        Fragment fromFragment = fragmentManager.findFragmentByTag(fromTag);
        Fragment toFragment = fragmentManager.findFragmentByTag(toTAG);

        // Once the target is current, repeated calls do nothing.
        if (currentFragment != toFragment) {
            currentFragment = toFragment;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            //先判断是否被add过
            if (!toFragment.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                transaction.hide(fromFragment).add(R.id.fl_content, toFragment).commit();
            } else {
                // 隐藏当前的fragment，显示下一个
                transaction.hide(fromFragment).show(toFragment).commit();
            }
        }
    }

    @Override
    public void onReceive(Object result, String msgType) {
        super.onReceive(result, msgType);
        // Every received result finishes the activity. Only set mode ("1") also returns RESULT_OK
        // with the boolean extra "text" set to true.
        if ("1".equals(type)) {
            Intent intent = new Intent();
            intent.putExtra("text", true);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void showSendMsgResult(String msgType, boolean isSuccess, String msg) {
        // Only results for the send-message request are forwarded. codeFragment is null in change
        // mode, so they are dropped there.
        if(msgType.equals("/wallet/user/sendmsg")){
            if (codeFragment != null) {
                codeFragment.onSendCodeResult(isSuccess, msg);
            }
        }
    }
}
