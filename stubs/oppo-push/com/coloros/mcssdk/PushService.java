// Stand-in for the OPPO push SDK com.coloros.mcssdk.PushService: the app's service that receives OPPO push messages.
// onStartCommand hands the message in the intent (EXTRA_TYPE, EXTRA_CONTENT) to processMessage for its kind.
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class PushService extends Service {
    public static final String EXTRA_TYPE = "mcs_type";
    public static final String EXTRA_CONTENT = "mcs_content";
    public static final int TYPE_APP = 1;
    public static final int TYPE_COMMAND = 2;
    public static final int TYPE_SPT_DATA = 3;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String content = intent.getStringExtra(EXTRA_CONTENT);
            switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
                case TYPE_APP:
                    processMessage(this, new AppMessage(content));
                    break;
                case TYPE_COMMAND:
                    processMessage(this, new CommandMessage(content));
                    break;
                case TYPE_SPT_DATA:
                    processMessage(this, new SptDataMessage(content));
                    break;
                default:
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, AppMessage message) {
    }

    public void processMessage(Context context, SptDataMessage message) {
    }

    /**
     * The body is empty, so nothing reaches the PushCallback here; in the OPPO SDK, this method
     * hands a command result, such as a registration, to the PushCallback given to
     * PushManager.register.
     */
    public void processMessage(Context context, CommandMessage message) {
    }
}
