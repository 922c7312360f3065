/*
 * Shares a title, description and link, with a thumbnail, to WeChat chat, WeChat timeline, a
 * WeChat mini program or Weibo. shareTo stores the text in fields and then resolves the image. A
 * remote image is downloaded once into the image cache, with a progress dialog shown, while a
 * local path is used as it is. thumbImage turns the image into bytes on an IO thread and picks the
 * target from the type code. The share methods read the fields that shareTo last wrote, so shareTo
 * must run first, and a second share started before the first finishes overwrites them. mActivity
 * must be a BaseRxActivity or a BaseRxFragment, because the lifecycle binding casts to one of the
 * two.
 */
package com.mivara.client.contract.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.ui.dialog.DownloadProgressDialog;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.DeyiUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.ImageUtils;
import com.mivara.client.utils.LogUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class BaseSharePresenter<V extends BaseView, T> extends BasePresenter<V, T> {
    private String mTitle;
    private String mDescription;
    private String mUrl;
    private String mTid;
    /**
     * Set only in the constructor; it stays null when the owner is neither a BaseRxActivity nor a
     * BaseRxFragment.
     */
    private Activity context;
    /**
     * Makes sure the completed-download handling runs only once per download, even if several
     * progress updates report 100%. It is reset to false before each new download.
     */
    private boolean isFirst;

    public BaseSharePresenter(V baseView, T t) {
        super(baseView, t);
        if (t instanceof BaseRxActivity) {
            context = (BaseRxActivity) t;
        } else if (t instanceof BaseRxFragment) {
            context = ((BaseRxFragment) t).getActivity();
        }
    }

    /**
     * tid is passed as null. The mini-program path concatenates it, so that path would end in
     * "tid=null".
     */
    public void shareTo(String title, String description, String linkUrl, String imgUrl,
                        String type) {
        shareTo(title, description, linkUrl, imgUrl, type, null);
    }

    public void shareTo(String title, String description, String linkUrl, String imgUrl,
                        String type, String tid) {
        this.mDescription = description;
        this.mTitle = title;
        this.mUrl = linkUrl;
        this.mTid = tid;
        // An empty image URL, or one that does not start with "http", is replaced by the share
        // constant; "https" URLs also pass this check.
        if (TextUtils.isEmpty(imgUrl) || !imgUrl.startsWith("http")) {
            imgUrl = Constant.SHARE_WX_XCX_IMAGE_URL;
        }
        // After the step above, imgUrl is either an http URL or the constant, so this branch runs
        // only when the constant itself is empty.
        if (TextUtils.isEmpty(imgUrl)) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(
                        DeyiApplication.getInstance().getResources(), R.drawable.logo);
                // The logo is written to the camera cache directory, and the returned path becomes
                // imgUrl. On IOException, imgUrl stays empty.
                imgUrl = ImageUtils.saveToFile(FileUtils.getCameraCacheDir
                        (DeyiApplication.getInstance()).toString(), bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Any value not starting with "http" is treated as a local file path and converted
        // directly.
        if (!imgUrl.startsWith("http") && !imgUrl.startsWith("https")) {
            thumbImage(imgUrl, type);
        } else {
            final DownloadProgressDialog downloadProgressDialog = new DownloadProgressDialog(context);
            final File dir = FileUtils.getImageCacheDir(context);
            // The cache name is the MD5 hex of the URL plus ".jpg", so sharing the same URL again
            // finds the file and skips the download.
            final File file = new File(dir, DeyiUtils.md5Hex(imgUrl) + ".jpg");
            if (!file.exists()) {
                // Cleared before the download so that the first status reporting 100% triggers the
                // share.
                isFirst = false;
                // The download is retried up to 2 times, saves to the same MD5-based name, and is
                // disposed when the owning activity or fragment is destroyed.
                RxDownload.getInstance()
                        .maxRetryCount(2)
                        .download(imgUrl, DeyiUtils.md5Hex(imgUrl) + ".jpg", dir.toString())
                        .subscribeOn(Schedulers.io())
                        .compose(mActivity instanceof BaseRxActivity ?
                                ((BaseRxActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY) :
                                ((BaseRxFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DownloadStatus>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                downloadProgressDialog.showIndeterminate("请稍后...");
                            }

                            @Override
                            public void onNext(DownloadStatus downloadStatus) {
                                // Progress arrives as a formatted string, and only an exact
                                // "100.00%" counts as done. isFirst then turns true, so any later
                                // 100% status is ignored.
                                if ("100.00%".equals(downloadStatus.getPercent()) && !isFirst) {
                                    downloadProgressDialog.dismissProgress();
                                    LogUtils.e("main", "下载成功");
                                    isFirst = true;
                                    thumbImage(file.getAbsolutePath(), type);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A download failure closes the dialog and shows a failure toast;
                                // no share is attempted.
                                downloadProgressDialog.dismissProgress();
                                Toast.makeText(DeyiApplication.getInstance(), "分享失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } else {
                // The image is already cached, so it is converted without showing a dialog.
                thumbImage(file.getAbsolutePath(), type);
            }
        }
    }

    /**
     * Converts the image at the given path into thumbnail bytes and sends them to the target
     * chosen by type. Code "0" goes to Weibo, "1" and "2" go to WeChat as a web page, and "3" goes
     * to a mini program. Any other code sends nothing.
     */
    public void thumbImage(String imgUrl, String type) {
        Observable.just(imgUrl)
                .map(s -> {
                    try {
                        // If building the share thumbnail throws, the path's image bytes are used
                        // instead; the lambda reads imgUrl, which has the same value as s.
                        return ImageUtils.thumbImgForShare(s);
                    } catch (Exception e) {
                        return ImageUtils.image2Bytes(imgUrl);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivity instanceof BaseRxActivity ?
                        ((BaseRxActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY) :
                        ((BaseRxFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<byte[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        if ("1".equals(type) || "2".equals(type)) {
                            shareToWX(bytes, type);
                        } else if ("0".equals(type)) {
                            shareToSjna(bytes);
                        } else if ("3".equals(type)) {
                            shareToWXSmallProgram(bytes);
                        }
                        // Cleared after every conversion, including for type codes that match no
                        // target.
                        DeyiApplication.isSrollVideo = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when both the thumbnail and the fallback conversion fail.
                        Toast.makeText(DeyiApplication.getInstance(), "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the stored link as a WeChat web-page card with the given bytes as its thumbnail. The
     * transaction is "webpage" followed by the current millisecond count.
     */
    public void shareToWX(byte[] imgUrl, String type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mTitle;
        msg.description = mDescription;
        msg.thumbData = imgUrl;
        LogUtils.e("test11", imgUrl.length + "===");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // "1" selects a chat session; any other value, such as "2", selects the timeline.
        req.scene = type.equals("1") ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        DeyiApplication.iWxapi.sendReq(req);
    }

    /**
     * An image-only WeChat share of a local file, independent of the fields that shareTo sets. An
     * empty path returns without sending; isTi picks the timeline over a chat session.
     */
    public void shareToWx(boolean isTi, String filePath) {
        if (TextUtils.isEmpty(filePath))
            return;
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The bitmap is recycled only after WXImageObject has been built from it, so this call
        // must stay below the constructor.
        bmp.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        if (isTi)
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        else
            req.scene = SendMessageToWX.Req.WXSceneSession;
        DeyiApplication.iWxapi.sendReq(req);
    }

    /**
     * 分享图文到新浪微博的事件
     */
    public void shareToSjna(byte[] imgUrl) {
        // Without an initialized Weibo API, the share is skipped silently, and the view's
        // onSuccess is not called.
        if (DeyiApplication.mWBAPI == null) {
            return;
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // With no image bytes, a text-only post is built. The description is skipped when it
        // equals the title, and the URL follows a space: title "A", description "B", URL "u" gives
        // "A B u".
        if (imgUrl == null) {
            StringBuilder imgUrl1 = new StringBuilder();
            if (!TextUtils.isEmpty(mTitle)) {
                imgUrl1.append(mTitle);
            }
            if (!TextUtils.isEmpty(mDescription) && !mDescription.equals(mTitle)) {
                imgUrl1.append(" ").append(mDescription);
            }
            if (!TextUtils.isEmpty(mUrl)) {
                imgUrl1.append(" ").append(mUrl);
            }
            // 用TextObject分享纯文本
            TextObject textObject = new TextObject();
            textObject.text = imgUrl1.toString();
            weiboMessage.textObject = textObject;
        } else {
            // The same bytes serve as both the posted image and the web-page thumbnail, and each
            // share gets a fresh random identify value.
            ImageObject imageObject = new ImageObject();
            imageObject.imageData = imgUrl;
            weiboMessage.imageObject = imageObject;

            WebpageObject mediaObject = new WebpageObject();
            mediaObject.identify = UUID.randomUUID().toString();
            mediaObject.title = mTitle;
            mediaObject.description = mDescription;
            mediaObject.thumbData = imgUrl;
            mediaObject.actionUrl = mUrl;
            mediaObject.defaultText = mTitle;
            weiboMessage.mediaObject = mediaObject;
        }
        DeyiApplication.mWBAPI.shareMessage(context, weiboMessage, false);
        // The view is told of success right after the share is handed to Weibo, without waiting
        // for a result from Weibo.
        mView.onSuccess(DeyiApplication.mWBAPI, "0");
    }

    /**
     * Always posts to the timeline scene. The page path carries mTid, so call the six-argument
     * shareTo first to set it.
     */
    public void shareToWXSmallProgram(byte[] imgUrl) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = mUrl; // 兼容低版本的网页链接
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgram.userName = "YOUR_MINIPROGRAM_ID";    // 小程序原始id
        miniProgram.path = "pages/inside/inside?tid=" + mTid;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = mTitle;                    // 小程序消息title
        msg.description = mDescription;               // 小程序消息desc
        msg.thumbData = imgUrl;                      // 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        DeyiApplication.iWxapi.sendReq(req);
    }

    /**
     * A null type gives only the millisecond count; "webpage" gives "webpage" followed by that
     * count.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
