/*
 * Keeps an in-memory list of stored accounts loaded from AccountTable and answers questions about
 * the one marked active. onClick is the reload step: it rebuilds the list from a full table query,
 * and every method that writes the table calls it afterwards. Lookups through getActiveAccount
 * load the list first when it is empty, then scan it, and getters return a fixed default when no
 * account is active.
 */
package com.mivara.client.manager;

import android.database.Cursor;

import com.mivara.client.DeyiApplication;
import com.mivara.client.core.db.AccountTable;
import com.mivara.client.listener.ClickListener;
import com.mivara.client.model.Account;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Manager for user account, singleton class.
 *
 */
public class AccountManager implements ClickListener {
    /**
     * The instance is built when the holder class is first touched, by the static block below or
     * by getInstance.
     */
    private static class AccountManagerHolder {
        private static final AccountManager instance = new AccountManager();
    }
    static {
        // Passes the singleton to the application's addComponent when this class is initialized.
        DeyiApplication.getInstance().addComponent(AccountManagerHolder.instance);
    }

    /**
     * onClick empties and refills this same list, so a reference from getAccounts sees every
     * reload.
     */
    private List<Account> accounts = new ArrayList<Account>();

    private AccountManager() {
    }

    /**
     * Get singleton instance.
     */
    public static AccountManager getInstance() {
        return AccountManagerHolder.instance;
    }

    /**
     * Load accounts from database.
     */
    @Override
    public void onClick() {
        // Each reload builds new Account objects, so accounts returned before this call no longer
        // belong to the list.
        accounts.clear();
        Cursor c = AccountTable.getInstance().queryAll();

        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        Account account = new Account();
                        account.uid = AccountTable.getUid(c);
                        account.username = AccountTable.getUsername(c);
                        account.encryptPassword = AccountTable.getEncryptPassword(c);
                        account.avatar = AccountTable.getAvatar(c);
                        account.token = AccountTable.getToken(c);
                        // The stored active flag is an integer; only 1 counts as active.
                        account.isActive = AccountTable.getIsActive(c) == 1;
                        account.lastLoginTime = AccountTable.getLastLoginTime(c);
                        account.mobile = AccountTable.getMobile(c);
                        account.rename = AccountTable.getRename(c);
                        account.haspaypwd = AccountTable.getHasPayPwd(c);
                        accounts.add(account);
                    } while (c.moveToNext());
                }
            } catch (Throwable e) {
                if (c != null) {
                    c.close();
                }
                // On failure the rows read so far are still reversed before the error is rethrown.
                Collections.reverse(accounts);
                throw e;
            }
        }

        if (c != null) {
            c.close();
        }

        // Reverses cursor order, so the last row from queryAll comes first and is the one
        // getActiveAccount returns when several rows are active.
        Collections.reverse(accounts);

    }

    /**
     * Save an account.
     *
     * @param account
     *            the account to be saved
     */
    public void saveAccount(Account account) {
        AccountTable.getInstance().insertAccount(account);
        onClick();
    }


    /**
     * Delete an account.
     */
    public void deleteAccount(Account account) {
        AccountTable.getInstance().deleteAccount(account);
        onClick();
    }

    /**
     * Make an account inactive.
     */
    public void deactivateCurrent() {
        // Clears the token and the active flag but keeps the stored encrypted password.
        Account account = getActiveAccount();

        if (account != null) {
            account.isActive = false;
            account.token = "";
            AccountTable.getInstance().updateAccount(account);
            onClick();
        }
    }

    /**
     * Make current active account logout.
     */
    public void logoutCurrent() {
        Account account = getActiveAccount();
        if (account != null) {
            // Also drops the encrypted password, which deactivateCurrent keeps.
            account.encryptPassword = null;
            account.token = "";
            account.isActive = false;
            AccountTable.getInstance().updateAccount(account);
            onClick();
        }
    }

    /**
     * Check whether the given account is the active one.
     */
    public boolean isActiveAccount(Account account) {
        // The argument must be non-null because equals is called on it; with no active account the
        // comparison is against null.
        if (account.equals(getActiveAccount())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Return all accounts.
     */
    public List<Account> getAccounts() {
        return accounts;
    }

    /**
     * Get current active account.
     *
     * @return The active account.
     */
    public Account getActiveAccount() {
        // An empty cache triggers one reload; if the table is empty too, the loop finds nothing
        // and null is returned.
        if (CollectionUtils.isListEmpty(accounts)) {
            onClick();
        }
        if (accounts.size() > 0) {
            for (Account account : accounts) {
                // Null entries are skipped; the first active account in list order wins.
                if(account != null){
                    if (account.isActive) {
                        return account;
                    }
                }
            }
        }
        return null;
    }

    public String getUsername() {
        Account account = getActiveAccount();
        if (account != null) {
            return account.username;
        } else {
            return "";
        }
    }

    public void updateUsername(String username) {
        Account account = getActiveAccount();
        if (account != null) {
            account.username = username;
            AccountTable.getInstance().updateAccount(account);
            onClick();
        }
    }

    public void setAvatar(String avatar) {
        Account account = getActiveAccount();
        if (account != null) {
            account.avatar = avatar;
            AccountTable.getInstance().updateAccount(account);
            onClick();
        }
    }

    public String getAvatar() {
        Account account = getActiveAccount();
        if (account != null) {
            return account.avatar;
        } else {
            return null;
        }
    }

    public String getToken() {
        Account account = getActiveAccount();
        if (account != null) {
            return account.token;
        } else {
            return "";
        }
    }

    public String getUid() {
        Account account = getActiveAccount();
        if (account != null) {
            return account.uid;
        } else {
            // With no active account the uid is the string "0", not null or empty.
            return "0";
        }
    }

    /**
     * @return true if have active account.
     */
    public boolean hasActiveAccount() {
        Account account = getActiveAccount();

        if (account != null) {
            return true;
        } else {
            return false;
        }
    }

    public int getPayPwdStatus() {
        Account account = getActiveAccount();
        if (account != null) {
            return account.haspaypwd;
        } else {
            return -1;
        }
    }

    public boolean hasPayPwd() {
        // Status -1 (no active account) and 0 both read as false; any positive value reads as
        // true.
        return getPayPwdStatus() > 0;
    }

    public void setPayPwdStatus(boolean havePayPwd) {
        Account account = getActiveAccount();
        if (account != null) {
            account.haspaypwd = havePayPwd ? 1 : 0;
            AccountTable.getInstance().updateAccount(account);
            onClick();
        }
    }

    //重新登录之后，  清除重用其余账号
    public void replaceAllAccounts(Account newAccount) {
        if (newAccount == null) {
            return;
        }
        PrefUtils.setSkipMobile(DeyiApplication.getInstance(), newAccount.skipmobile);//重写跳过手机验证
        // The table is cleared before the insert, so after the reload the list holds only the new
        // account.
        AccountTable.getInstance().clear();
        AccountTable.getInstance().insertAccount(newAccount);
        onClick();
    }

    public void saveSingleAccount(Account newAccount) {
        // Delegates to replaceAllAccounts, so every other stored account is deleted as well.
        replaceAllAccounts(newAccount);
    }

    /**
     * 修改当前账号的手机号
     */
    public void setMobile(String mobile) {
        Account account = getActiveAccount();
        if (account != null) {
            account.mobile = mobile;
            AccountTable.getInstance().updateAccount(account);
            onClick();
        }
    }

    public String getMobile() {
        Account account = getActiveAccount();
        if (account != null) {
            return account.mobile;
        } else {
            return "";
        }
    }

    public int getRename() {
        Account account = getActiveAccount();
        if (account != null) {
            return account.rename;
        } else {
            return -1;
        }
    }

    /**
     * Get the most recently login account.
     */
    public Account getLatestAccount() {
        // Loads the cache if it is empty; with no accounts at all the loop never runs and null is
        // returned.
        if (CollectionUtils.isListEmpty(accounts)) {
            onClick();
        }
        Account found = null;
        for (int i = 0; i < accounts.size(); i++) {
            if (i == 0) {
                found = accounts.get(i);
            } else {
                // Uses strictly greater, so a tie keeps the earlier entry; for login times 5, 9, 9
                // the entry at index 1 is returned.
                if (accounts.get(i).lastLoginTime > found.lastLoginTime) {
                    found = accounts.get(i);
                }
            }
        }
        return found;
    }
}
