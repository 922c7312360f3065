/*
 * Handles the platform push callbacks: notification events, pass-through messages, channel state
 * and token delivery. A clicked notification is cancelled and the URL in its payload is opened,
 * either straight away when activities exist or through LoadingActivity for post links on a cold
 * start. Pass-through messages are filtered down to non-welfare messages addressed to the
 * signed-in uid before going to PushUtils. Tokens are wrapped in an intent and handed to listeners
 * kept in a static list guarded by one lock.
 */
package com.huawei.hmsagent;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.mivara.client.manager.AccountManager;
import com.mivara.client.manager.ActivityStack;
import com.mivara.client.ui.activity.LoadingActivity;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.PushUtils;
import com.huawei.hms.support.api.push.PushReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 华为推送服务消息接收器。
 */
public class HuaweiPushRevicer extends PushReceiver {
     
    public final static String ACTION_UPDATE_UI = "action.updateUI";
    
    /**
     * Serves both as the intent action and as the extra key holding the token, so listeners read
     * the token with this same constant.
     */
    public final static String ACTION_UPDATE_TOKEN = "action.updateToken";

    /**
     * Passed as-is to PushUtils.handlePushMessage on each accepted pass-through message.
     */
    public static String lastPmid = "";

	/**
	 * 事件监听器
	 *
	 */
	public interface PushListener {
		/**
		 * 收到token时通知
		 * @param intent intent
		 */
		void onIntentReceived(Intent intent);
	}

	public static final String TAG = "HuaweiPushRevicer";


	/**
	 * Static, so it is shared by every receiver instance; it is read or changed only while holding
	 * lock, and the same listener may be added twice.
	 */
	private static List<PushListener> listeners = new ArrayList<PushListener>();

	private static final Object lock = new Object();

	/**
	 * Callbacks run synchronously on the caller's thread while the lock is held, and null entries
	 * are skipped.
	 */
	private static void notifyListeners(Intent intent) {
		synchronized (lock) {
			for (PushListener l : listeners) {
				if (l != null)
					l.onIntentReceived(intent);
			}
		}
	}

	/**
	 * 添加推送监听器
	 * @param l PushListener
	 */
	public static void registerPushCallback(PushListener l) {
		synchronized (lock) {
			listeners.add(l);
		}
	}

	/**
	 * 移除推送监听器
	 * @param l PushListener
	 */
	public static void unRegisterPushCallback(PushListener l) {
		synchronized (lock) {
			listeners.remove(l);
		}
	}

    /**
     * 通知事件回调，处理push透传被点通知回调走这个方法
     * @param context context
     * @param event Event
     * @param extras Bundle
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {

        new Intent().setAction(ACTION_UPDATE_UI);
        
        //通知被点击时取消该通知
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)){
        	 // An id of 0 means the extras carried no notification id, so nothing is cancelled.
        	 int notifyId = extras.getInt("pushNotifyId", 0); 
        	 if(0 != notifyId){
        		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE); 
        		notificationManager.cancel(notifyId);
             
        	 }
        }
        //处理push透传被点通知回调
        String content = extras.getString("pushMsg");
        // The payload must be a JSON array; only the first element's url field is used.
        if (!TextUtils.isEmpty(content)) {
        	try {
        		JSONArray array = new JSONArray(content);
        		if (array.length() > 0) {
        			JSONObject object = (JSONObject) array.get(0);
        			String url = object.getString("url");
        			// Removes every double quote left inside the URL string.
        			url = url.replace("\"", "");
        			LogUtils.d("main", "获取到的参数是" + url);
					//判断应用是否正在运行
					boolean isAppRunning = false;
					Stack<Activity> activities = ActivityStack.activityStack;
					// The app counts as running only when the activity stack is non-empty.
					if (activities != null && activities.size() > 0){
						isAppRunning = true;
					}
					if (isAppRunning) {
						Intent intent = IntentUtils.createIntent(context, url);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					} else {
						// On a cold start, only post links are opened; a query such as
						// tid=5&type=postDetail passes the substring test, and any other URL is
						// dropped.
						Uri uri = Uri.parse(url);
						String query = uri.getQuery();
						//如果是帖子
						if (query != null && query.contains("postDetail")){
							String tid = uri.getQueryParameter("tid");
							String postUrl = uri.getQueryParameter("url");
							Intent loadingIntent = new Intent(context, LoadingActivity.class);
							loadingIntent.putExtra("from", true);
							loadingIntent.putExtra("tid", tid);
							loadingIntent.putExtra("url", postUrl);
							loadingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(loadingIntent);
						}
					}
        		}
        	} catch (Exception e) {
        		// Parse failures are swallowed, so the superclass still receives the event below.
        		e.printStackTrace();
        	}
        }
        
        super.onEvent(context, event, extras);
    }

    //透传消息回调
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = new String(msg, "UTF-8");
            LogUtils.d("main","接受到的推送消息是"+content);
            JSONObject jobj = new JSONObject(content);
            // Messages without a non-null pm object are ignored.
            if (!jobj.has("pm") || jobj.isNull("pm")){
            	return false;
			}
            //转成了json类型的数据
             jobj = jobj.getJSONObject("pm");
            // A pm with a code is a welfare push: it goes to the welfare handler and stops here.
            if (jobj.has("code")){
            	AppUtils.publishWelfarePush(jobj);
            	return false;
			}
            // A missing touid throws and is caught below; an empty touid or a uid of "0" stops
            // processing.
            String touid = jobj.getString("touid");
			String myUid = AccountManager.getInstance().getUid();
			if (TextUtils.isEmpty(touid) || "0".equals(myUid)){
            	return false;
			}
			//不是发给自己的消息
			if (!(myUid.equals(touid))){
				return false;
			}
			// The whole decoded message is passed on, not just the pm object.
			PushUtils.handlePushMessage(context,content,lastPmid,AppConstants.OPEN_CHAT_UID);
        } catch (Exception e) {
        	LogUtils.d("main","获取到的消息是"+e.getMessage());
        }
        // Every path through this method returns false.
        return false;
    }

    //通道连接状态回调
    @Override
    public void onPushState(Context context, boolean pushState) {
       LogUtils.d("main"," push 通道连接状态是"+pushState);
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        LogUtils.d("main","接受到的token");
        // The token is delivered only to registered listeners, not sent as a system broadcast.
        Intent intent = new Intent();
        intent.setAction(HuaweiPushRevicer.ACTION_UPDATE_TOKEN);
        intent.putExtra(HuaweiPushRevicer.ACTION_UPDATE_TOKEN,token);
        notifyListeners(intent);
    }
}
