// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.auth.sso.SsoHandler: Weibo sign-in. Sign-in is a vendor service
// that is not rebuilt: the Weibo client is never there, so authorize() reports a failure through the listener.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    public static final String ERROR_NOT_INSTALLED = "not_installed";

    public SsoHandler(Activity activity) {
    }

    /** Answers later on the main thread, as the real sign-in does after the Weibo screen closes. */
    public void authorize(final WbAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new WbConnectErrorMessage(ERROR_NOT_INSTALLED, "微博客户端未安装"));
            }
        });
    }

    /** No Weibo screen is ever opened, so no activity result belongs to it. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
