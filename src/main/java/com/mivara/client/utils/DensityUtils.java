package com.mivara.client.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * dp/px conversion and view measuring.
 */
public class DensityUtils {

    /**
     * dp to px, rounded to the nearest pixel. A fragment's field set before it is attached passes a null context:
     * the screen's density is then read from the system resources.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The height the view wants when unconstrained; works before the view is laid out.
     */
    public static int getViewHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    public static int measureHeight(View view) {
        return getViewHeight(view);
    }
}
