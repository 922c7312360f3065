// Stand-in for the Weibo SDK's com.sina.weibo.sdk.openapi.IWBAPI (the newer Weibo API handle): the type of
// DeyiApplication.mWBAPI, whose one caller (contract.web.BaseSharePresenter) drops the share while it is null.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public interface IWBAPI {
    void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly);
}
