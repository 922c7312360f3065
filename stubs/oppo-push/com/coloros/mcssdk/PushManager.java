// Stand-in for the OPPO push SDK com.coloros.mcssdk.PushManager: the OPPO push client. Push is a vendor service that
// is not rebuilt; this stand-in registers the app on its own: register() answers the callback with code 0 and a
// register id made once on this device (kept in SharedPreferences), on the main thread, as the OPPO service would.
package com.coloros.mcssdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.coloros.mcssdk.callback.PushCallback;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, String appKey, String appSecret, final PushCallback callback) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("mcs_push", Context.MODE_PRIVATE);
        String id = prefs.getString("register_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("register_id", id).apply();
        }
        final String registerId = id;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(0, registerId));
    }
}
