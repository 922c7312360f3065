package com.mivara.client.service;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.l.a_2;
import com.coloros.mcssdk.l.b_2;
import com.coloros.mcssdk.l.g;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.utils.LogUtils;

/**
 * Every callback lets PushService handle the message first, then logs and toasts its text.
 */
public class OppoPushService extends  PushService {

    @Override
    public void a(Context context, a_2 appMessage) {
        super.a(context, appMessage);
        String content = appMessage.j();
        LogUtils.d("oppoPushService","Receive AppMessage:" + content);
        ToastUtils.show("Receive AppMessage:"+content);
    }

    @Override
    public void b(Context context, g sptDataMessage) {
        // Unlike a and c, this passes the application context to super.
        super.b(context.getApplicationContext(), sptDataMessage);
        String content = sptDataMessage.j();
        LogUtils.d("oppoPushService","Receive AppMessage:" + content);
        ToastUtils.show("Receive SptDataMessage:"+content);
    }

    @Override
    public void c(Context context, b_2 mcsCallBackResultMessage) {
        super.c(context, mcsCallBackResultMessage);
        String content = mcsCallBackResultMessage.l();
        LogUtils.d("oppoPushService","Receive CommandMessage:" + content);
        ToastUtils.show("Receive CommandMessage:"+content);
    }
}
