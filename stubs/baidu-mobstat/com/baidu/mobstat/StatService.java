// Stand-in for Baidu Mobile Statistics (Mtj) com.baidu.mobstat.StatService. Statistics are a vendor service that is
// not rebuilt: every call records nothing and returns.
package com.baidu.mobstat;

import android.content.Context;
import android.view.View;

public class StatService {
    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void enableListTrack(View list) {
    }

    public static void setListName(View list, String name) {
    }
}
