/*
 * Result of an SMS verification call, with code, mobile, new-user flag and password.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

public class VerifySmsData extends BaseRestult {


    private static final long serialVersionUID = -1107651856560731343L;
    public String code;
    public String mobile;
    public int newuser;
    public String nextcode; //用户身份,1为邻客，0为普通用户
    public String password;
}
