/*
 * Prepares share content and sends it to WeChat (a chat, moments or a mini program) or to Weibo.
 * shareWithImage stores title, description, link and tid in fields and resolves an image,
 * downloading an http URL once into a cache file named by the URL's MD5. dispatchShare then turns
 * the file into thumbnail bytes on an io thread. Back on the main thread, it calls the target
 * method chosen by shareType, which reads those fields. Both streams are bound to the host's
 * DESTROY event, so they stop when the activity or fragment goes away, and
 * DeyiApplication.pendingFlag is cleared once a dispatch ends.
 */
package com.mivara.client.post.listener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.dialog.ProgressDialogHelper;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.ImageUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.ToastUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.MD5;
import com.sina.weibo.sdk.utils.Utility;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.File;
import java.io.IOException;

import zlc.season.rxdownload2.entity.DownloadStatus;

public class ShareHelper<V extends BaseView, T> extends BasePresenter<V, T> {

    /**
     * Host used for the progress dialog, cache directories and the Weibo handler. It is null when
     * model is neither a BaseRxActivity nor a BaseRxFragment.
     */
    private Activity activity;
    /**
     * Share text fields, overwritten by each shareWithImage call and read only later, when a
     * target message is built. An overlapping second share therefore replaces the values that an
     * earlier pending download will use.
     */
    private String description;
    private String title;
    private String link;
    private String tid;

    /**
     * Guards the download observer so the share runs once even if several statuses report 100.00%.
     * It is reset to false before each new download.
     */
    private boolean imageDownloaded;


    /**
     * model must be a BaseRxActivity or a BaseRxFragment. The stream setup casts any model that is
     * not an activity to BaseRxFragment, so another type throws ClassCastException there.
     */
    public ShareHelper(V view, T model) {
        super(view, model);
        if (model instanceof BaseRxActivity) {
            activity = (BaseRxActivity) model;
        } else if (model instanceof BaseRxFragment) {
            activity = ((BaseRxFragment) model).getActivity();
        }
    }

    /**
     * Builds a transaction id from value plus the current millis, or the millis alone when value
     * is null. For example, "webpage" at 12345 ms gives "webpage12345".
     */
    private static String appendTimestamp(String value) {
        return value == null ? String.valueOf(System.currentTimeMillis())
                : value + System.currentTimeMillis();
    }


    /**
     * 微信或者微博分享
     *
     * @param shareType 1 单个朋友 2 朋友圈 0 微博 3小程序
     */
    public void share(String title, String desc, String url, String imageUrl, String shareType) {
        // Same as shareWithImage with no tid, so the stored tid is null.
        shareWithImage(title, desc, url, imageUrl, shareType, null);
    }


    public void shareWithImage(String title, String desc, String url, String imageUrl, String shareType, String tid) {
        // The fields must be stored before any dispatch, because every share target reads them
        // instead of taking arguments.
        description = desc;
        this.title = title;
        this.link = url;
        this.tid = tid;


        // A null, empty or non-http imageUrl, such as a local path, is replaced by the default
        // avatar URL.
        if (TextUtils.isEmpty(imageUrl) || !imageUrl.startsWith("http")) {
            imageUrl = AppConstants.DEFAULT_AVATAR_URL;
        }
        // If the URL is still empty, the logo drawable is saved to the camera directory and that
        // file path is used instead; an IOException is only printed.
        if (TextUtils.isEmpty(imageUrl)) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(DeyiApplication.getInstance()
                        .getResources(), R.drawable.logo);
                imageUrl = ImageUtils.saveToFile(FileUtils
                        .getCameraDir(DeyiApplication.getInstance()).toString(), bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) {
            ProgressDialogHelper progressHelper = new ProgressDialogHelper(activity);
            File dir = FileUtils.getBitmapDir(activity);
            // The cache file is the URL's MD5 hex plus ".jpg", so the same URL always maps to the
            // same file and a repeat share skips the download.
            final File dest = new File(dir, MD5.hexdigest(imageUrl) + ".jpg");
            if (!dest.exists()) {
                imageDownloaded = false;
                // The download runs on the io scheduler with at most 2 retries and is disposed at
                // the host's DESTROY. Statuses arrive on the main thread, where the dialog is
                // shown and dismissed.
                zlc.season.rxdownload2.RxDownload.getInstance()
                        .maxRetryCount(2)
                        .download(imageUrl, MD5.hexdigest(imageUrl) + ".jpg",
                                dir.toString()).subscribeOn(Schedulers.io())
                        .compose(model instanceof BaseRxActivity ? ((BaseRxActivity) model).bindUntilEvent(ActivityEvent.DESTROY) :
                                ((BaseRxFragment) model).bindUntilEvent(FragmentEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DownloadStatus>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                progressHelper.showMessage("请稍后...");
                            }

                            @Override
                            public void onNext(DownloadStatus value) {
                                // Only the exact percent string "100.00%" counts as finished, and
                                // the flag lets it trigger dispatch only once.
                                if ("100.00%".equals(value.getPercent())) {
                                    if (!imageDownloaded) {
                                        progressHelper.dismissProgress();
                                        LogUtils.d("main", "下载成功");
                                        imageDownloaded = true;
                                        dispatchShare(dest.getAbsolutePath(), shareType);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed download only dismisses the dialog: nothing is shared,
                                // and pendingFlag is not cleared here.
                                progressHelper.dismissProgress();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // A cached file is dispatched at once, with no dialog.
                dispatchShare(dest.getAbsolutePath(), shareType);
            }
        } else {
            // A non-http value is passed on as a file path, unchanged.
            dispatchShare(imageUrl, shareType);
        }

    }


    /**
     * 分享到微博
     *
     * @param thumbData 图片，为空时只分享文字
     */
    public void shareToWeibo(final byte[] thumbData) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        StringBuilder buffer = new StringBuilder();
        // Without image bytes the message is text only: title, then a space and the description
        // when it differs, then a space and the link. For example, "A", "B", "L" gives "A
        // B L".
        if (thumbData == null) {
            if (!TextUtils.isEmpty(title)) {
                buffer.append(title);
            }

            if (!TextUtils.isEmpty(description) && !description.equals(title)) {
                buffer.append(" ");
                buffer.append(description);
            }
            if (!TextUtils.isEmpty(link)) {
                buffer.append(" ").append(link);
            }
            TextObject textObject = new TextObject();
            textObject.text = buffer.toString();
            weiboMessage.textObject = textObject;

        } else {
            // With bytes, both the image object and a webpage card carry them. The card gets a
            // fresh GUID, the link as its action URL and the title as its default text.
            ImageObject imageObject = new ImageObject();
            imageObject.imageData = thumbData;
            weiboMessage.imageObject = imageObject;

            String text = title;

            WebpageObject mediaObject = new WebpageObject();
            mediaObject.identify = Utility.generateGUID();
            mediaObject.title = title;
            mediaObject.description = description;
            mediaObject.thumbData = thumbData;
            mediaObject.actionUrl = link;
            mediaObject.defaultText = text;
            weiboMessage.mediaObject = mediaObject;
        }
        // registerApp runs before shareMessage. The handler is then passed to the view with type
        // "0", the same code dispatchShare uses for Weibo.
        WbShareHandler shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();
        shareHandler.shareMessage(weiboMessage, false);
        view.onReceive(shareHandler, "0");
    }

    /**
     * 分享网页到微信
     *
     * @param bytes     缩略图
     * @param shareType "1" 为单个朋友, 其他为朋友圈
     */
    public void shareToWechat(final byte[] bytes, String shareType) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = description;
        msg.thumbData = bytes;
        // bytes must not be null here, since its length is read for this log line.
        LogUtils.d("test11", bytes.length + "===");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only "1" selects a single chat; "2" or any other non-null value goes to moments. For
        // example, "2" gives WXSceneTimeline.
        req.scene = shareType.equals("1") ? SendMessageToWX.Req.WXSceneSession :
                SendMessageToWX.Req.WXSceneTimeline;
        DeyiApplication.wxApi.sendReq(req);
    }


    public void shareToMiniProgram(final byte[] bytes) {

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = link; // 兼容低版本的网页链接

        //不同类型可根据WXMiniProgramObject的miniprogramType来指定。
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;

        miniProgramObj.userName = "gh_xxxxxxxxxxxx";     // 小程序原始id
        // tid comes from shareWithImage, and Java string concatenation renders a null tid as
        // "null".
        miniProgramObj.path = "pages/inside/inside?tid=" + tid;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        msg.thumbData = bytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("webpage");
        req.message = msg;
        // Mini-program messages always go to the moments scene, whatever shareType was.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        DeyiApplication.wxApi.sendReq(req);
    }

    /**
     * 分享 微信图片
     */
    public void shareImageToWechat(boolean isMoments, String path) {
        // A null or empty path returns without sending anything.
        if (TextUtils.isEmpty(path))
            return;
        Bitmap bmp = BitmapFactory.decodeFile(path);
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        bmp.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // isMoments picks moments, otherwise a single chat; no transaction id is set on this
        // request.
        if (isMoments) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        DeyiApplication.wxApi.sendReq(req);
    }

    public void dispatchShare(final String path, final String shareType) {
        // The path is turned into bytes on the io thread, and the result is delivered on the main
        // thread until the host's DESTROY.
        Observable.just(path)
                .map(s -> {
                    // thumbImgForShare is tried first; on any exception the raw image2Bytes of the
                    // same path is used. If that also throws, onError runs.
                    try {
                        return ImageUtils.thumbImgForShare(s);
                    } catch (Exception ex) {
                        return ImageUtils.image2Bytes(path);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(model instanceof BaseRxActivity ? ((BaseRxActivity) model).bindUntilEvent(ActivityEvent.DESTROY) :
                        ((BaseRxFragment) model).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<byte[]>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(byte[] value) {
                        // "1" or "2" sends a WeChat webpage, "0" Weibo and "3" a mini program.
                        // Calling equals on the literal keeps a null shareType from throwing; it
                        // simply matches nothing.
                        if ("1".equals(shareType) || "2".equals(shareType)) {
                            shareToWechat(value, shareType);
                        } else if ("0".equals(shareType)) {
                            shareToWeibo(value);
                        } else if ("3".equals(shareType)) {
                            shareToMiniProgram(value);
                        }
                        // Cleared after any value, even when shareType matches no target; the
                        // error path clears it too.
                        DeyiApplication.pendingFlag = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("share", "share image failed: " + e);
                        // Weibo falls back to a text-only share with null bytes, while every other
                        // type shows a failure toast.
                        if ("0".equals(shareType)) {
                            shareToWeibo(null);
                        } else {
                            ToastUtils.showToast("分享失败");
                        }
                        DeyiApplication.pendingFlag = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
