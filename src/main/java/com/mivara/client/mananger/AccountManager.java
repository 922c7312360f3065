/*
 * Keeps an in-memory copy of the stored accounts and answers login questions from it. onLoad
 * rebuilds the list from AccountTable. Each method that changes stored accounts writes through the
 * table first and then calls onLoad, so the list follows the stored rows. Readers find the active
 * account with getActive, which reloads when the list is empty, and the token, id, name, avatar,
 * mobile and payment-password lookups fall back to fixed defaults when no account is active.
 */
package com.mivara.client.mananger;

import android.database.Cursor;

import com.mivara.client.DeyiApplication;
import com.mivara.client.mananger.listenler.OnLoadListener;
import com.mivara.client.mananger.table.AccountTable;
import com.mivara.client.model.Account;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 账号管理
 */
public class AccountManager implements OnLoadListener {


    /**
     * INSTANCE is built on first access, which the static block below triggers as soon as
     * AccountManager itself is initialized.
     */
    private static class AccountManagerHolder {
        private static final AccountManager INSTANCE = new AccountManager();
    }

    static {
        DeyiApplication.getInstance().addManager(AccountManagerHolder.INSTANCE);
    }

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return AccountManagerHolder.INSTANCE;
    }

    /**
     * Shared with getAccountList callers. onLoad clears and refills it in place, so a reference
     * held by a caller sees each reload.
     */
    private List<Account> accountList = new ArrayList<>();

    @Override
    public void onLoad() {
        accountList.clear();
        Cursor cursor = AccountTable.getInstance().list();
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Account account = new Account();
                    account.uid = AccountTable.getUid(cursor);
                    account.username = AccountTable.getUsername(cursor);
                    account.encryptPassword = AccountTable.getEncryptPassword(cursor);
                    account.avatar = AccountTable.getAvatar(cursor);
                    account.token = AccountTable.getToken(cursor);
                    account.isActive = AccountTable.getActive(cursor) == 1;
                    account.lastLoginTime = AccountTable.getLastUpdateTime(cursor);
                    account.mobile = AccountTable.getMobile(cursor);
                    account.rename =  AccountTable.getRename(cursor);
                    account.haspaypwd = AccountTable.getHasPayPwd(cursor);
                    accountList.add(account);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // This runs in finally, so the list is reversed even if reading a row fails. Rows end
            // up in the opposite order to the cursor: rows A, B, C are kept as C, B, A.
            Collections.reverse(accountList);
        }
    }

    /**
     * 获取当前激活的账号
     * @return
     */
    public Account getActive() {
        // An empty list triggers a reload on each call, so with no stored accounts every lookup
        // queries the table again.
        if (CollectionUtils.isEmpty(accountList)) {
            onLoad();
        }
        if (accountList.size() > 0) {
            for (Account account : accountList) {
                if (account != null && account.isActive) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * 最近一次登录的账号
     * @return
     */
    public Account getLastLogin() {
        if (CollectionUtils.isEmpty(accountList)) {
            onLoad();
        }
        Account last = null;
        // Keeps the first account unless a later one has a strictly greater lastLoginTime, so ties
        // go to the earlier list entry. For example, times 5, 9, 9 select the second account. An
        // empty list returns null.
        for (int i = 0; i < accountList.size(); i++) {
            if (i == 0) {
                last = accountList.get(i);
            } else {
                if (accountList.get(i).lastLoginTime > last.lastLoginTime) {
                    last = accountList.get(i);
                }
            }
        }
        return last;
    }

    /**
     * 获取当前登录账号的token，若没有登录则返回""
     * @return
     */
    public String getToken() {
        String token = "";
        Account account = getActive();
        if (account != null) {
            token = account.token;
        }
        return token;
    }

    /**
     * 获取当前登录账号的userid，若没有登录则返回0
     * @return
     */
    public String getUserId() {
        String userId = "0";
        Account account = getActive();
        if (account != null) {
            userId = account.uid;
        }
        return userId;
    }

    /**
     * 获取当前登录账号的用户名，若没有登录则返回""
     * @return
     */
    public String getUserName() {
        return getActive() == null ? "" : getActive().username;
    }

    /**
     * 获取当前登录账号的头像，若没有登录则返回null
     * @return
     */
    public String getAvatar() {
        Account account = getActive();
        if (account != null) {
            return account.avatar;
        }
        return null;
    }

    /**
     * 获取绑定的手机
     * @return
     */
    public String getMobile(){
        Account account = getActive();
        if (account != null) {
            return account.mobile;
        }
        return "";
    }

    public int getRename(){
        Account account = getActive();
        if (account != null) {
            return account.rename;
        }
        return -1;
    }

    public int getHasPayPwd() {
        Account account = getActive();
        if (account != null) {
            return account.haspaypwd;
        }
        return -1;
    }

    public boolean hasPayPwd() {
        // Only a positive flag counts, so 0 from the store and -1 for no active account both give
        // false.
        return getHasPayPwd() > 0;
    }

    /**
     * 更换手机号
     * @param mobile
     */
    public void updateMobile(String mobile){
        // Each updater edits the active Account in place, writes it, then reloads. With no active
        // account nothing is written.
        Account account = getActive();
        if (account != null) {
            account.mobile = mobile;
            AccountTable.getInstance().update(account);
            onLoad();
        }
    }

    /**
     * 更换头像
     * @param avatar
     */
    public void updateImg(String avatar) {
        Account account = getActive();
        if (account != null) {
            account.avatar = avatar;
            AccountTable.getInstance().update(account);
            onLoad();
        }
    }

    /**
     * 登录
     * @param account
     */
    public void login(Account account) {
        if (account == null) {
            return;
        }
        PrefUtils.setSkipMobile(DeyiApplication.getInstance(), account.skipmobile);
        // Clearing the table before adding leaves the new account as the only stored row, dropping
        // earlier accounts on each login. getActive finds it only if it is stored as active.
        AccountTable.getInstance().clear();
        AccountTable.getInstance().add(account);
        onLoad();
    }

    /**
     * 注册
     * @param account
     */
    public void register(Account account) {
        if (account == null) {
            return;
        }
        login(account);
    }

    /**
     * 退出登录
     */
    public void logOut() {
        Account account = getActive();
        if (account != null) {
            // The row is kept and only marked inactive with an empty token, so the account stays
            // in getAccountList after logout.
            account.isActive = false;
            account.token = "";
            AccountTable.getInstance().update(account);
            onLoad();
        }
    }

    /**
     * 更改用户名
     * @param username
     */
    public void changeUserName(String username) {
        Account account = getActive();
        if (account != null) {
            account.username = username;
            AccountTable.getInstance().update(account);
            onLoad();
        }
    }

    /**
     * 是否已经登录
     * @return
     */
    public boolean hasLogin() {
        return getActive() != null;
    }

    public List<Account> getAccountList() {
        return accountList;
    }

    public void deleteAccount(Account account) {
        AccountTable.getInstance().delete(account);
        onLoad();
    }

    /**
     * 判断当前选择的账号是否为激活的登录账号
     * @param choice
     * @return
     */
    public boolean isCurrentAccount(Account choice) {
        // Relies on Account.equals. choice must be non-null, and when there is no active account
        // the result is false.
        return choice.equals(getActive());
    }

    /**
     * 修改密码成功
     */
    public void changePassword() {
        Account account = getActive();
        if (account != null) {
            // Clears the stored password and token and deactivates the account, so hasLogin turns
            // false until the next login.
            account.encryptPassword = null;
            account.token = "";
            account.isActive = false;
            AccountTable.getInstance().update(account);
            onLoad();
        }
    }

    public void updateHasPaymentPwd(boolean hasPaymentPwd) {
        Account account = getActive();
        if (account != null) {
            // Stored as 1 or 0. getHasPayPwd returns that value, and hasPayPwd reads only 1 as
            // true.
            account.haspaypwd = hasPaymentPwd ? 1 : 0;
            AccountTable.getInstance().update(account);
            onLoad();
        }
    }

}
