// Stand-in for the Huawei HMSAgent com.huawei.android.hms.agent.HMSAgent: the HMS push client. Push is a vendor
// service that is not rebuilt; this stand-in registers the app on its own: connect() answers connected, and
// Push.getToken() hands the app's PushReceiver (the REGISTRATION broadcast, limited to this package), a second
// later, a token made once on this device and kept in SharedPreferences, as the HMS service would. Before init()
// or connect() there is no Context, and the requests answer NO_INIT.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetPushStateHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;

import java.util.UUID;

public final class HMSAgent {
    public static final int SUCCESS = 0;
    public static final int NO_INIT = -1000;
    /** The token comes a while after the request, as from the HMS service: by then the screen that listens is up. */
    static final long TOKEN_DELAY_MS = 1000;

    private static Context appContext;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        appContext = app.getApplicationContext();
        return true;
    }

    public static void connect(Activity activity, final ConnectHandler handler) {
        appContext = activity.getApplicationContext();
        MAIN.post(() -> handler.onConnect(SUCCESS));
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(final GetTokenHandler handler) {
            MAIN.post(() -> {
                Context context = appContext;
                if (context == null) {
                    handler.onResult(NO_INIT);
                    return;
                }
                handler.onResult(SUCCESS);
                Intent intent = new Intent(PushReceiver.ACTION_TOKEN).setPackage(context.getPackageName())
                        .putExtra(PushReceiver.EXTRA_TOKEN, token(context));
                MAIN.postDelayed(() -> context.sendBroadcast(intent), TOKEN_DELAY_MS);
            });
        }

        public static void getPushState(final GetPushStateHandler handler) {
            MAIN.post(() -> {
                Context context = appContext;
                if (context == null) {
                    handler.onResult(NO_INIT);
                    return;
                }
                handler.onResult(SUCCESS);
                context.sendBroadcast(new Intent(PushReceiver.ACTION_PUSH_STATE).setPackage(context.getPackageName())
                        .putExtra(PushReceiver.EXTRA_PUSH_STATE, true));
            });
        }

        private static String token(Context context) {
            SharedPreferences prefs = context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
            String token = prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("token", token).apply();
            }
            return token;
        }
    }
}
