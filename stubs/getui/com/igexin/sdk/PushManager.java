// Stand-in for the Getui SDK com.igexin.sdk.PushManager. Push is a vendor service that is not rebuilt; this stand-in
// registers the app on its own: it starts the push service it is initialized with; given the app's GTIntentService,
// it hands that service a client id made once on this device (kept in SharedPreferences), and answers bindAlias /
// unBindAlias with their command results, as Getui would.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTCmdMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push service class the app hands over, as Getui starts it to hold its connection. */
    public void initialize(Context context, Class<?> pushService) {
        this.context = context.getApplicationContext();
        this.context.startService(new Intent(this.context, pushService));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        this.intentService = service;
        if (this.context != null) {
            deliver(new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId()));
        }
    }

    public boolean bindAlias(Context context, String alias) {
        return deliver(new Intent().putExtra(GTIntentService.EXTRA_COMMAND, new GTCmdMessage(GTCmdMessage.BIND_ALIAS_RESULT)));
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return deliver(new Intent().putExtra(GTIntentService.EXTRA_COMMAND, new GTCmdMessage(GTCmdMessage.UNBIND_ALIAS_RESULT)));
    }

    private boolean deliver(Intent intent) {
        if (context == null || intentService == null) {
            return false;
        }
        context.startService(intent.setClass(context, intentService));
        return true;
    }

    private String clientId() {
        SharedPreferences prefs = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        String id = prefs.getString("client_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", id).apply();
        }
        return id;
    }
}
