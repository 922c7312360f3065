// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.net.AsyncWeiboRunner: requests to Weibo's open API. Weibo's
// servers are a vendor service that is not rebuilt and no traffic leaves this machine, so every request fails
// through the listener, on the main thread.
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {
    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(final String url, WeiboParameters params, String httpMethod, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException("Weibo API unavailable: " + url));
            }
        });
    }
}
