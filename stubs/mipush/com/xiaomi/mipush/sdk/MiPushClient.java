// Stand-in for the Xiaomi MiPush SDK com.xiaomi.mipush.sdk.MiPushClient. Push is a vendor service that is not rebuilt:
// registration and the alias are kept on this device only (MiPush reports their results to a receiver's
// onCommandResult, which the app does not implement, so there is no callback to hand them to).
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static final String PREFS = "mipush";

    /** Called by the Application on MIUI. */
    public static void registerPush(Context context, String appId, String appKey) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("app_id", appId).apply();
    }

    public static void setAlias(Context context, String alias, String category) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    public static void unsetAlias(Context context, String alias, String category) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("alias").apply();
    }
}
