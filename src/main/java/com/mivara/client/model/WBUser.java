package com.mivara.client.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Weibo user as users/show.json returns it: name and avatar.
 */
public class WBUser {
    public String screen_name;
    public String profile_image_url;

    /**
     * Null when the text is not a user object (an error reply carries no screen_name).
     */
    public static WBUser parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            WBUser user = new WBUser();
            user.screen_name = object.optString("screen_name");
            user.profile_image_url = object.optString("profile_image_url");
            return TextUtils.isEmpty(user.screen_name) ? null : user;
        } catch (JSONException e) {
            return null;
        }
    }
}
