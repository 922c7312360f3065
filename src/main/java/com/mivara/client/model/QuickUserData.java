/*
 * Serializable profile from a quick login. quickType tags the source, and the other fields hold
 * the profile, an auth code or access token, and a mobile number. The five string constants are
 * tag values and related keys.
 */
package com.mivara.client.model;

import java.io.Serializable;
import java.util.ArrayList;

public class QuickUserData implements Serializable {
    public static final String WB_USER_DATA = "wbuserdata";
    public static final String WX_USER_DATA = "wxuserdata";
    public static final String WEI_XIN = "weixin";
    public static final String WEI_BO = "weibo";
    public static final String SMS_CODE = "smscode";

    // 登录方式 wxuserdata 微信  wbuserdata微薄  smscode 密码
    public String quickType;


    public String openid;
    public String nickname;
    public String sex;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
    /**
     * Declared as ArrayList, a Serializable type, rather than List.
     */
    public ArrayList<String> privilege;
    public String unionid;
    public String code;
    public String access_token;

    public String mobile;

    private static final long serialVersionUID = -8612600963132024119L;
}
