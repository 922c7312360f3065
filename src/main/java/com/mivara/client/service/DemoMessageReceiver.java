/*
 * Receives messages from the Xiaomi MiPush SDK. A tapped notification whose content starts with
 * "deyiapp" opens LoadingActivity with that content as "jumpto". Other tapped content is parsed as
 * JSON, and a "pm" object opens LoadingActivity with the whole content as "chatData" unless its
 * uname equals OPEN_CHAT_UID. In pass-through messages, a pm with a code goes to the welfare
 * handler, and otherwise a Push is posted to EventBus only when its uid is OPEN_CHAT_UID.
 * Permission requests from the SDK start an activity that carries the permission list.
 */
package com.mivara.client.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.mivara.client.model.Push;
import com.mivara.client.ui.activity.LoadingActivity;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.LogUtils;
import com.tbruyelle.rxpermissions2.c_2;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 1. PushMessageReceiver 是个抽象类，该类继承了 BroadcastReceiver。<br>
 * 2. DemoMessageReceiver 的 onReceivePassThroughMessage 方法用来接收服务器向客户端发送的透传消息。<br>
 * 3. DemoMessageReceiver 的 onNotificationMessageClicked 方法用来接收服务器向客户端发送的通知消息，这个回调方法会在用户手动点击通知后触发。<br>
 * 4. DemoMessageReceiver 的 onNotificationMessageArrived 方法用来接收服务器向客户端发送的通知消息，这个回调方法是在通知消息到达客户端时触发。<br>
 */
public class DemoMessageReceiver extends PushMessageReceiver {
    /**
     * Separate from DemoIntentService.lastPmid; onReceivePassThroughMessage drops a pm whose pmid
     * equals this value, and this class only reads it.
     */
    public static String lastPmid = "";
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    	LogUtils.d("onNotification", message.toString()+"====");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    	String content = message.getContent();
    	// Content beginning with "deyiapp" is passed on unparsed as a jump target; anything else
    	// must be JSON.
    	if(content.startsWith("deyiapp")){
    		Intent intent = new Intent(context, LoadingActivity.class);
            intent.putExtra("from", true);
            intent.putExtra("jumpto", message.getContent());
            // NEW_TASK is required because a receiver's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
    	}else{
    		try {
        		JSONObject json = new JSONObject(content);
				if (json.has("pm")&& !json.isNull("pm")){
					JSONObject pm = json.getJSONObject("pm");
					String uname = pm.optString("uname");
					// This path tests the uname field, not uid, against OPEN_CHAT_UID.
					if(!AppConstants.OPEN_CHAT_UID.equals(uname)){
						Intent intent = new Intent(context, LoadingActivity.class);
				        intent.putExtra("from", true);
				        // The full raw JSON is forwarded so LoadingActivity can read the pm
				        // itself.
				        intent.putExtra("chatData", content);
				        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				        context.startActivity(intent);
					}
					
				}
			} catch (JSONException e) {
				// On unparsable content nothing is opened; the error is only printed.
				e.printStackTrace();
			}
    	}
    	
        

    }
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    	LogUtils.d("onReceivePass", message.toString()+"====");
    	try {
    		JSONObject json = new JSONObject(message.getContent());
    		if (json.has("pm")&& !json.isNull("pm")){
    			JSONObject pmJson = json.getJSONObject("pm");
    			// A pm with a code is a welfare push.
    			if(pmJson.has("code")){
                    AppUtils.publishWelfarePush(pmJson);
    			}else{
    				Push push = new Push();
                    push.setUid(pmJson.optString("uid"));
                    push.setUname(pmJson.optString("uname"));
                    push.setPmid(pmJson.optString("pmid"));
                    if (lastPmid.equals(push.getPmid())) {
                        return;
                    } else {
                        // A pm whose uid is not OPEN_CHAT_UID produces nothing here, with no
                        // notification or event.
                        if (AppConstants.OPEN_CHAT_UID.equals(push.getUid())) {
                            EventBus.getDefault().post(push);
                        }
                    }
    			}
    		}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
	@Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
        // 打开一个 activity 获取所需权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            Intent i = new Intent();
            i.putExtra("permissions", permissions);
            // The target is the c_2 class within this app's package, and the requested permissions
            // ride along under "permissions".
            i.setComponent(
                    new ComponentName( context.getPackageName()
                            , c_2.class.getCanonicalName()));
            // NEW_TASK is needed from a non-Activity context, and EXCLUDE_FROM_RECENTS keeps the
            // activity out of the recents list.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(i);
        }
    }
}
