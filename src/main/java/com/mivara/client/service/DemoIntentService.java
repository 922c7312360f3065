/*
 * Handles callbacks from the igexin push SDK as a GTIntentService subclass. The client id the SDK
 * reports, whether on its own or inside a message, is saved with PrefUtils. Transmitted payloads
 * are decoded as JSON by handlePayload. A "pm" object with a code goes to
 * AppUtils.publishWelfarePush. Any other pm becomes a Push that is either posted to EventBus or
 * shown as a chat notification, and a payload without pm becomes a general notification. Command
 * results with action 10006 are only logged.
 */
package com.mivara.client.service;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import com.mivara.client.R;
import com.mivara.client.model.Jumpto;
import com.mivara.client.model.Push;
import com.mivara.client.ui.activity.LoadingActivity;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.PushUtils;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.LogUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息
 */
public class DemoIntentService extends GTIntentService {

	/**
	 * Shared by all instances; handlePayload drops a pm whose pmid equals this value, and this
	 * class only reads it.
	 */
	public static String lastPmid = "";

    private static NotificationChannel notificationChannel;
    
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
    
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.d("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);

        // 保存个推 clientid
        PrefUtils.setClientId(context, clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        LogUtils.d("test",msg.getTaskId()+"======="+msg.getPayloadId().toString());
        String cid = msg.getClientId();
        // Only a non-empty id is saved, so a message without a client id never overwrites the
        // stored one.
        if(!TextUtils.isEmpty(cid)&&cid!=null){
            // 保存个推 clientid
            PrefUtils.setClientId(context, cid);
        }
        byte[] payload = msg.getPayload();
        if(payload!=null)
            handlePayload(context,payload);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        int action = cmdMessage.getAction();

        // 10006: 第三方回执结果
        if (action == 10006) {
            // For action 10006 the message is read as a FeedbackCmdMessage to get its receipt
            // fields.
            logCommandResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    /**
     * Writes every receipt field, including the SDK client id, to one verbose log entry under the
     * GTIntentService tag.
     */
    private void logCommandResult(FeedbackCmdMessage msg){
        String appid = msg.getAppid();
        String taskId = msg.getTaskId();
        String actionId = msg.getActionId();
        String result = msg.getResult();
        long timestamp = msg.getTimeStamp();
        String cid = msg.getClientId();
        LogUtils.v("GTIntentService", "onReceiveCommandResult -> " +
                "appid = " + appid +
                "\ntaskid = " + taskId +
                "\nactionid = " + actionId +
                "\nresult = " + result +
                "\ncid = " + cid +
                "\ntimestamp = " + String.valueOf(timestamp));
    }

    /**
     * Thin delegate, so both notification paths in handlePayload go through PushUtils with the
     * same arguments.
     */
    private void showNotification(Context context, Intent intent, int id, int logo, String title, String content){
        PushUtils.showNotification(context, intent, id, logo, title, content);
    }
    /**
     * Any exception here, from malformed JSON or from Gson, is caught and only printed, so a bad
     * payload produces no notification and no crash.
     */
    private void handlePayload(Context context,byte[] payload){
        try {
            if(payload==null)
                return;
            // Decodes with the platform default charset.
            String data = new String(payload);
            if(TextUtils.isEmpty(data))
                return;
            LogUtils.d("PushDemoReceiver", data);
            JSONObject json = new JSONObject(data);
            // A "pm" key holding JSON null fails this test and is handled like a payload with no
            // pm at all.
            if (json.has("pm")&& !json.isNull("pm")){
                JSONObject pmJson = json.getJSONObject("pm");
                // A pm with a code is a welfare push, handed to the welfare handler.
                if(pmJson.has("code")){
                	AppUtils.publishWelfarePush(pmJson);
                }else{
                    Push push = new Push();
                    push.setUid(pmJson.optString("uid"));
                    push.setUname(pmJson.optString("uname"));
                    push.setPmid(pmJson.optString("pmid"));
                    // A repeated pmid ends processing silently, with no notification and no event.
                    if (lastPmid.equals(push.getPmid())) {
                        return;
                    }else {
                        // A uid equal to OPEN_CHAT_UID is handed to EventBus instead of being
                        // shown.
                        if(AppConstants.OPEN_CHAT_UID.equals(push.getUid())){
                            EventBus.getDefault().post(push);
                        }else {
                            // from=true plus the raw payload bytes under "pushdata" let
                            // LoadingActivity act on the push after the user taps it.
                            Intent intent = new Intent(context, LoadingActivity.class);
                            intent.putExtra("from", true);
                            intent.putExtra("pushdata", payload);
                            // Every chat notification uses the fixed id 1000, and its text is
                            // built from the sender's uname.
                            showNotification(context, intent, 1000, R.drawable.logo, "提示", push.getUname() + "发来一条新的短消息");
                        }
                    }
                }
            }else{
                Intent intent = new Intent(context,LoadingActivity.class);
                intent.putExtra("from",true);
                intent.putExtra("pushdata",payload);
                // optString returns "" when jumpto is missing; Gson parses an empty string to
                // null, which gives notification id 0 below.
                String jumpto = json.optString("jumpto");
                Gson gson = new Gson();
                Type type = new TypeToken<Jumpto>(){}.getType();
                Jumpto info = gson.fromJson(jumpto, type);

                // The notification id is the code parsed from jumpto, so pushes with different
                // codes get distinct ids, and title and content come straight from the JSON.
                showNotification(context, intent,info != null ? info.getCode() : 0,R.drawable.logo,json.optString("title"),json.optString("content"));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
