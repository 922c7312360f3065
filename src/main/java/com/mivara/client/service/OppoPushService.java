/*
 * Overrides each of the three processMessage overloads of the ColorOS push SDK's PushService. Each
 * lets the superclass handle the message first, then logs its content under the oppoPushService
 * tag and shows it as a toast. Nothing is parsed or acted on beyond that display.
 */
package com.mivara.client.service;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.utils.LogUtils;

public class OppoPushService extends  PushService {

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        // The superclass handles the message before its content is read for logging.
        super.processMessage(context, appMessage);
        String content = appMessage.getContent();
        LogUtils.d("oppoPushService","Receive AppMessage:" + content);
        // The raw content is shown to the user as a toast for every AppMessage.
        ToastUtils.show("Receive AppMessage:"+content);
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // Unlike the AppMessage and CommandMessage overloads, this passes the application context to super.
        super.processMessage(context.getApplicationContext(), sptDataMessage);
        String content = sptDataMessage.getContent();
        LogUtils.d("oppoPushService","Receive AppMessage:" + content);
        ToastUtils.show("Receive SptDataMessage:"+content);
    }

    @Override
    public void processMessage(Context context, CommandMessage mcsCallBackResultMessage) {
        super.processMessage(context, mcsCallBackResultMessage);
        String content = mcsCallBackResultMessage.getContent();
        LogUtils.d("oppoPushService","Receive CommandMessage:" + content);
        // Command results are shown as a toast as well, so every SDK callback handled here is
        // visible on screen.
        ToastUtils.show("Receive CommandMessage:"+content);
    }
}
