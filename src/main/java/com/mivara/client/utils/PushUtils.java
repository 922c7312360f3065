/*
 * Handles push messaging: parses incoming chat payloads and either forwards them inside the app or
 * raises a notification, binds and unbinds the user's push alias, and builds the notifications.
 * Alias calls go through MiPushClient when RomUtils.isMiui is true and through the other SDK's
 * PushManager otherwise. In both cases the alias is "uid_" followed by the current account uid.
 * handlePushMessage feeds showNotification, which needs a notification channel on Android O and
 * later.
 */
package com.mivara.client.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.mivara.client.R;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Push;
import com.mivara.client.service.DemoIntentService;
import com.mivara.client.service.DemoPushService;
import com.mivara.client.ui.activity.LoadingActivity;
import com.igexin.sdk.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @packageName com.mivara.client.utils.PushUtils
 * 推送相关
 */

public class PushUtils {


    /**
     * chatData must be JSON holding a non-null "pm" object; empty input returns at once, and any
     * parse error is caught and printed. pmid and uid must not be null, since equals is called on
     * them.
     */
    public static void handlePushMessage(Context context, String chatData, String pmid, String uid) {
        if (TextUtils.isEmpty(chatData)) {
            return;
        }
        try {
            JSONObject jsonObjectMi = new JSONObject(chatData);
            if (jsonObjectMi.has("pm") && !jsonObjectMi.isNull("pm")) {
                JSONObject jsonObject = jsonObjectMi.getJSONObject("pm");
                Push push = new Push();
                push.setUid(jsonObject.optString("uid"));
                push.setUname(jsonObject.optString("uname"));
                push.setPmid(jsonObject.optString("pmid"));
                // A message whose pmid equals the given pmid is dropped; for example, pmid "42"
                // with pm.pmid "42" does nothing. optString yields "" for a missing key, so such a
                // message is dropped only when pmid is "".
                if (pmid.equals(push.getPmid())) {
                    return;
                } else {
                    // If the sender matches the given uid, the Push goes to EventBus and no
                    // notification is shown.
                    if (uid.equals(push.getUid())) {
                        EventBus.getDefault().post(push);
                    } else {
                        // The notification reopens LoadingActivity with the raw payload and a
                        // "from" flag of true.
                        Intent intent = new Intent(context, LoadingActivity.class);
                        intent.putExtra("from", true);
                        intent.putExtra("chatData", chatData);
                        // The fixed 1000 is both the notification id and the channel suffix, so
                        // each new message notification replaces the previous one.
                        showNotification(context, intent, 1000, R.drawable.logo, "提示", push.getUname() + "发来一条新的短消息");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When isAgain is true on the non-MIUI path, the push service and intent service are
     * initialized and registered again before binding; on MIUI the flag is ignored.
     */
    public static void bindPushAlias(Context context, boolean isAgain) {
        if (RomUtils.isMiui()) {
            MiPushClient.setAlias(context, "uid_" + AccountManager.getInstance().getUid(), null);

        } else {
            if (isAgain) {
                PushManager.getInstance().initialize(context.getApplicationContext(), DemoPushService.class);
                PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), DemoIntentService.class);

            }
            // 绑定alias
            PushManager.getInstance().bindAlias(context, "uid_" + AccountManager.getInstance().getUid());
        }
    }

    /**
     * Removes the same "uid_" alias from whichever push client bindPushAlias used, so it needs the
     * same account uid as at binding.
     */
    public static void unbindPushAlias(Context context) {
        if (RomUtils.isMiui()) {
            MiPushClient.unsetAlias(context, "uid_" + AccountManager.getInstance().getUid(), null);

        } else {
            PushManager.getInstance().unBindAlias(context, "uid_" + AccountManager.getInstance().getUid(), true);

        }
    }

    /**
     * Posts a notification that opens the given intent; fromFlag serves as both the notification
     * id and the channel-id suffix.
     */
    public static void showNotification(Context context, Intent intent, int fromFlag, int resId, String title, String content) {
        NotificationManager mNotification = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // Current time in milliseconds, truncated to int, gives a different request code on most
        // calls, so earlier pending intents are not reused; FLAG_UPDATE_CURRENT replaces extras if
        // the code does repeat.
        int requestCode = (int) System.currentTimeMillis();
        // setFlags replaces any flags the caller had already set on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // The push preference chooses between full default sound, vibration and lights or none; on
        // O and later, the channel's settings govern these instead.
        if (PrefUtils.isPushState(context)) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        } else {
            builder.setDefaults(0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For example, fromFlag 1000 gives channel "deyiclient1000". Once a channel exists,
            // calling createNotificationChannel again does not change its importance, lights or
            // vibration.
            String channelId = "deyiclient" + fromFlag;
            NotificationChannel channel = new NotificationChannel(channelId, "示例应用" + 1, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(false);
            mNotification.createNotificationChannel(channel);
        }
        Notification notification = builder
                .setSmallIcon(resId)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .setChannelId("deyiclient" + fromFlag)
                .setAutoCancel(true)
                .build();
        // Posting with an id already in use replaces that notification.
        mNotification.notify(fromFlag, notification);
    }

}
