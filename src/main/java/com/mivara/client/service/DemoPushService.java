package com.mivara.client.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service class handed to Getui's PushManager.initialize (utils.PushUtils). Getui runs
 * its own connection inside the service it is given; the app adds nothing to it, and payloads
 * reach DemoIntentService.
 */
public class DemoPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
