/*
 * Serializable login result holding the login type, open and union ids, an access token and a
 * basic profile, with a toString that prints each field.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

import java.io.Serializable;

public class QuickLoginUserInfo extends HttpResult implements Serializable {
    private static final long serialVersionUID = 8750821033621814777L;
    // 登录方式 QuickUserData.WEI_XIN 微信  QuickUserData.WB_USER_DATA微薄  QuickUserData.SMS_CODE 密码
    public String type;
    public String openid;
    public String unionid;
    public String accesstoken;
    public String nickname;
    public int sex;
    public String headimgurl;

    @Override
    public String toString() {
        // type and sex print without quotes, while the other fields are wrapped in single quotes.
        // Null fields print as null.
        return "UserInfo{" +
                "type=" + type +
                ", openid='" + openid + '\'' +
                ", unionid='" + unionid + '\'' +
                ", accesstoken='" + accesstoken + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", headimgurl='" + headimgurl + '\'' +
                '}';
    }
}
