/*
 * Lists the user's stored accounts and lets them switch to, remove or add one. initView splits the
 * accounts by whether encryptPassword is non-empty, and only those with a password go into the
 * adapter. Tapping a non-current row saves its password in pendingPassword and asks the presenter
 * to log in. The reply arrives in onReceive, which stores the switched-to account with that
 * password, deletes the password-less accounts and restarts MainActivity. The toolbar's manage
 * button toggles the adapter's delete mode, and the footer opens the login page to add an account.
 */
package com.mivara.client.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.i.account.ChangeAccountPresenter;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.ui.adapter.ChangeAccountAdapter;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.ui.widget.event.AccountChangeEvent;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.PushUtils;
import com.mivara.client.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChangeAccountActivity extends BaseListActivity<ChangeAccountPresenter.ChangeAccountActionPresenter> implements ChangeAccountPresenter.ChangeAccountView {
    private AccountManager accountManager;
    private ChangeAccountAdapter adapter;
    private BrandTextView manageButton;
    /**
     * Accounts with a non-empty encryptPassword; this list backs the adapter, so it is the only
     * set the user sees.
     */
    private List<Account> activeAccounts;
    /**
     * Accounts with an empty or missing encryptPassword; they are never displayed and are deleted
     * in onReceive after a successful switch.
     */
    private List<Account> inactiveAccounts;
    /**
     * Written in onItemClick before the login request and read in onReceive; it must hold the
     * tapped account's password by the time the login response arrives.
     */
    private String pendingPassword;
    /**
     * 0 is the normal mode and 1 is delete mode; toggleEditMode keeps adapter.deleteMode equal to
     * it.
     */
    private int editMode = 0;

    private View createFooterView(View.OnClickListener clickListener) {
        // The RecyclerView's parent is passed so the footer's layout params resolve, but with
        // attachToRoot false, because the adapter adds the view itself.
        View view = getLayoutInflater().inflate(R.layout.item_change_account_footer, (ViewGroup) recyclerView.getParent(), false);
        view.setOnClickListener(clickListener);
        return view;
    }

    @Override
    protected ChangeAccountPresenter.ChangeAccountActionPresenter createPresenter(){
        // ChangeAccountActionPresenter is an inner class, so an outer ChangeAccountPresenter
        // instance is built only to construct it.
        return new ChangeAccountPresenter().new ChangeAccountActionPresenter(this, this);
    }

    @Override
    public void onReceive(Object result, String url){
        // Only the login response is handled; other urls are ignored.
        switch (url){
            case "/user/account/login":
                // The push alias is unbound before the account list is replaced and rebound
                // afterwards, so it moves from the old account to the new one.
                PushUtils.unbindPushAlias(this);
                Account account = (Account) result;
                ToastUtils.show("成功切换到帐号 " + account.username);
                EventBus.getDefault().post(new AccountChangeEvent("changeAccount"));
                PrefUtils.setMineLog(this, false);
                PrefUtils.setNewUserGift(this, false);
                account.isActive = true;
                // Copies the password that was sent with the request onto the returned account
                // object, so the stored account can be switched to again later.
                account.encryptPassword = pendingPassword;
                AccountManager.getInstance().replaceAllAccounts(account);
                // accounts without a stored password are dropped after switching
                for (Account account1 : inactiveAccounts){
                    accountManager.deleteAccount(account1);
                }
                PushUtils.bindPushAlias(this, false);
                MainActivity.startMainActivity(this);
                break;
        }
    }

    private void toggleEditMode(View view) {
        // Flips between the two modes: 0 becomes 1 with the button reading "完成", and 1 becomes 0
        // with it reading "管理".
        if (editMode == 0) {
            editMode = 1;
            adapter.deleteMode = 1;
            manageButton.setText("完成");
        } else {
            editMode = 0;
            adapter.deleteMode = 0;
            manageButton.setText("管理");
        }
        // Every row's appearance depends on deleteMode, so the whole list is redrawn rather than a
        // single item.
        adapter.notifyDataSetChanged();
    }

    private void openLoginPage(View view) {
        Intent intent = new Intent(this, LoginsActivity.class);
        intent.putExtra("viewType", 7);
        // The result comes back to onActivityResult under REQUEST_CODE_ADD_ACCOUNT.
        startActivityForResult(intent, Constant.REQUEST_CODE_ADD_ACCOUNT);
    }

    public void confirmRemoveAccount(Account account, final int index) {
        String username = account.username;
        StringBuilder sb = new StringBuilder();
        sb.append("确定删除");
        sb.append(username);
        sb.append(" 吗?");
        // The negative button carries the confirm label and runs removeAccount. The neutral cancel
        // button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog).setMessage(sb).setNegativeButton("确定", (dialog, which) -> removeAccount(account, index, dialog, which)).setNeutralButton("取消", null).create().show();
    }

    private void removeAccount(Account account, int index, DialogInterface dialog, int which) {
        // Removing the current account restarts MainActivity instead of updating the list. Any
        // other account is removed only if index is still below the item count, which guards
        // against a position that has gone stale while the dialog was open.
        if (accountManager.isActiveAccount(account)) {
            accountManager.deleteAccount(account);
            MainActivity.startMainActivity(this);
        } else if (index < adapter.getItemCount()) {
            accountManager.deleteAccount(account);
            adapter.remove(index);
        }
    }

    @Override
    protected void initView() {
        recyclerView.setBackgroundColor(getResources().getColor(R.color.f5f7f8));
        accountManager = AccountManager.getInstance();
        activeAccounts = new ArrayList<>();
        inactiveAccounts = new ArrayList<>();
        // Null entries are skipped, so neither list ever holds null.
        for (Account account : accountManager.getAccounts()) {
            if (account != null) {
                if (!TextUtils.isEmpty(account.encryptPassword)) {
                    activeAccounts.add(account);
                } else {
                    inactiveAccounts.add(account);
                }
            }
        }
        showHeaderText("账号切换", false);
        setNavigationIconRes(R.drawable.new_return);
        manageButton = binding.toolbarBinding.rightText;
        manageButton.setVisibility(View.VISIBLE);
        manageButton.setText("管理");

        View view = new View(this);
        view.setBackgroundColor(getResources().getColor(R.color.f5f7f8));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 10f));
        view.setLayoutParams(layoutParams);
        // Inserts a 10dp spacer in the page background colour at child index 1 of contentLayout,
        // above the list.
        binding.contentLayout.addView(view,1);

        manageButton.setOnClickListener(view1 -> toggleEditMode(view1));
        adapter = new ChangeAccountAdapter(this, activeAccounts, editMode);
        adapter.addFooterView(createFooterView(view1 -> openLoginPage(view1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setActionListener(new ChangeAccountAdapter.SwipeActionListener() {
            @Override
            public void onItemClick(int position) {
                Account account = adapter.getData().get(position);
                // Tapping the account that is already active does nothing, and no request is sent.
                if (!accountManager.isActiveAccount(account)) {
                    pendingPassword = account.encryptPassword;
                    String username = account.username;
                    presenter.loginWithCredentials(username, pendingPassword);
                }
            }

            @Override
            public void onItemDelete(int position) {
                confirmRemoveAccount(adapter.getItem(position), position);
            }
        });
        // The list comes from local storage, so pull-to-refresh is stopped and disabled.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add-account flow leaves this screen as it is; only RESULT_OK restarts
        // MainActivity.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == Constant.REQUEST_CODE_ADD_ACCOUNT) {
            LogUtils.d("main", "账号切换过来了");
            MainActivity.startMainActivity(this);
        }
    }

}
