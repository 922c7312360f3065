package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mivara.client.manager.ActivityStack;
import com.mivara.client.model.Jumpto;
import com.mivara.client.utils.IntentUtils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The screen a push notification opens. The push code puts one of: "chatData" (JSON with a "pm"
 * object: a chat message), "pushdata" (the raw Getui payload: a "pm" chat message or a "jumpto"
 * object), "jumpto" (a deyiapp link) or "tid" and "url" (a post). It opens the matching screen,
 * with MainActivity beneath it when the app was not running, and closes.
 */
public class LoadingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Intent> intents = new ArrayList<>();
        if (ActivityStack.activityStack == null || ActivityStack.activityStack.isEmpty()) {
            intents.add(new Intent(this, MainActivity.class));
        }
        Intent target = null;
        try {
            target = resolveTarget(getIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (target != null) {
            intents.add(target);
        }
        if (!intents.isEmpty()) {
            ContextCompat.startActivities(this, intents.toArray(new Intent[intents.size()]), null);
        }
        finish();
    }

    private Intent resolveTarget(Intent intent) throws Exception {
        String chatData = intent.getStringExtra("chatData");
        if (!TextUtils.isEmpty(chatData)) {
            return chatIntent(new JSONObject(chatData));
        }
        byte[] pushData = intent.getByteArrayExtra("pushdata");
        if (pushData != null) {
            JSONObject json = new JSONObject(new String(pushData));
            if (json.has("pm") && !json.isNull("pm")) {
                return chatIntent(json);
            }
            Jumpto jumpto = new Gson().fromJson(json.optString("jumpto"), Jumpto.class);
            if (jumpto == null) {
                return null;
            }
            if (!TextUtils.isEmpty(jumpto.url)) {
                return IntentUtils.createIntent(this, jumpto.url);
            }
            return IntentUtils.buildJumpIntent(this, jumpto);
        }
        String jumpto = intent.getStringExtra("jumpto");
        if (!TextUtils.isEmpty(jumpto)) {
            return IntentUtils.createIntent(this, jumpto);
        }
        String tid = intent.getStringExtra("tid");
        if (!TextUtils.isEmpty(tid)) {
            String url = intent.getStringExtra("url");
            return TextUtils.isEmpty(url) ? WebBrowserActivity.createTidIntent(this, tid)
                    : WebBrowserActivity.createPostIntent(this, tid, url, null);
        }
        return null;
    }

    private Intent chatIntent(JSONObject json) throws Exception {
        JSONObject pm = json.getJSONObject("pm");
        return ChatWithActivity.newIntent(this, pm.optString("uid"), pm.optString("uname"));
    }
}
