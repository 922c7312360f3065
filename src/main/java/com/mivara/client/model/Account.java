/*
 * Models a user account as public fields over BaseRestult, and its identity rests on uid alone
 * through equals and hashCode.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

public class Account extends BaseRestult implements Cloneable {

    private static final long serialVersionUID = -6152692906826464428L;
    public static final int REQUEST_CODE_ADD_ACCOUNT = 0x001;

    public String uid;
    public String username;
    public String avatar;
    public String token;
    public String encryptPassword;
    public boolean isActive;
    public long lastLoginTime;
    public String mobile;
    public int rename;
    public String groupname;
    public String code;
    public String nextcode;

    //登陆的时候才有的地方
    public String skipmobile;//是不是需要验证手机号
    public int haspaypwd;//是否已经设置了支付密码，0为未设，2为已设
    public String user_type;

    /**
     * Only uid decides equality: two accounts with the same uid but different tokens are equal,
     * two null uids are equal, and getClass must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Account account = (Account) o;

        return uid != null ? uid.equals(account.uid) : account.uid == null;
    }

    /**
     * A null uid hashes to 0, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }

    /**
     * Omits groupname, code, nextcode, skipmobile and user_type.
     */
    @Override
    public String toString() {
        return "Account{" +
                "uid=" + uid +
                ", username='" + username + '\'' +
                ", avatar='" + avatar + '\'' +
                ", token='" + token + '\'' +
                ", encryptPassword='" + encryptPassword + '\'' +
                ", isActive=" + isActive +
                ", lastLoginTime=" + lastLoginTime +
                ", mobile=" + mobile +
                ", rename=" + rename +
                ", haspaypwd=" + haspaypwd +
                '}';
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the trace is printed and null is
     * returned.
     */
    @Override
    public Account clone() {
        try {
            return (Account) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

}
