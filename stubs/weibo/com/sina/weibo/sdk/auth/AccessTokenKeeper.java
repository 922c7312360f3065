// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.auth.AccessTokenKeeper: keeps the Weibo token in SharedPreferences.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(Oauth2AccessToken.KEY_UID, token.getUid())
                .putString(Oauth2AccessToken.KEY_ACCESS_TOKEN, token.getToken())
                .putLong("expires_time", token.getExpiresTime())
                .apply();
    }
}
