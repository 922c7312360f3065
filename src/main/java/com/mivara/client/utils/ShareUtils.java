package com.mivara.client.utils;

import android.app.Activity;
import android.os.Bundle;

import com.mivara.client.DeyiApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.tauth.IUiListener;

import java.util.ArrayList;

public class ShareUtils {
	/**
	 * Type prefix followed by the millisecond clock. Two calls of the same type within one
	 * millisecond get the same id.
	 */
	private static String makeTransactionId(final String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type+System.currentTimeMillis();
	}
	
	/**
	 * 分享文本到微信
	 * @param text
	 */
	public static void shareTextToWeixin(String text,boolean hasShared) {
        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text is used as both the content and the description.
        msg.description = text;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction用于唯一标识一个请求
        req.transaction = makeTransactionId("text");
        req.message = msg;
        // hasShared true sends to the WeChat timeline scene, false to a chat session.
        req.scene = hasShared ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // 调用api接口发送数据到微信
        DeyiApplication.wxApi.sendReq(req);
	}
	
	/**
	 * 分享网页到QQ
	 * @param activity
	 * @param iuil
	 * @param title
	 * @param desc
	 * @param url
	 * @param img
	 */
	public static void shareWebToQQ(Activity activity,IUiListener iuil,String title,String desc,String url,String img){
		Bundle params = new Bundle();
		// Key names and req_type values follow the QQ share API: 1 is a link share with targetUrl
		// and imageUrl, and 5 (below) is an image share with imageLocalUrl.
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", desc);
		params.putString("targetUrl", url);
		params.putString("imageUrl", img);
		params.putString("appName", "示例应用");
		params.putInt("cflag", 0);
		DeyiApplication.tencent.shareToQQ(activity, params, iuil);
		// Cleared after the link shares to QQ and Qzone. shareToQQ leaves it unchanged.
		DeyiApplication.pendingFlag =  false;
	}
	
	/**
	 * 分享单张图片到QQ
	 * @param activity
	 * @param iuil
	 * @param title
	 * @param desc
	 * @param url
	 * @param imgLocalUrl
	 */
	public static void shareToQQ(Activity activity,IUiListener iuil,String title,String desc,String url,String imgLocalUrl){
		Bundle params = new Bundle();
		params.putInt("req_type", 5);
		params.putString("title", title);
		params.putString("summary", desc);
		params.putString("targetUrl", url);
		params.putString("imageLocalUrl", imgLocalUrl);
		params.putString("appName", "示例应用");
		params.putInt("cflag", 0);
		DeyiApplication.tencent.shareToQQ(activity, params, iuil);
	}

    /**
     *
     * @param activity 调用分享的Activity
     * @param listener 接口回调
     * @param title 分享文件的标题
     * @param summary 分享文件的消息摘要
     * @param targetUrl 文件点击后的跳转url
     * @param imageUrl 分享显示的图片
     */
    public static void shareWebToQzone(Activity activity, IUiListener listener,String title, String summary, String targetUrl, ArrayList<String> imageUrl){
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl);
        // Qzone takes a list of image URLs rather than a single one.
        bundle.putStringArrayList("imageUrl", imageUrl);
        DeyiApplication.tencent.shareToQzone(activity, bundle, listener);
        DeyiApplication.pendingFlag =  false;
    }
 }
