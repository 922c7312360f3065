/*
 * Static helpers for the client: device and install identity, MD5 hex, APK download and install,
 * emoji codes shown as images in text, signed parameters added to web URLs for a fixed set of
 * hosts, and TabLayout tab spacing set by reflection. Other helpers cache the startup picture and
 * popup ads, show update prompts and tear down WebViews. The client and installation ids are
 * cached in static fields after their first lookup. The update path runs from updateApp to
 * startDowloadService, where a started and bound DownloadService does the work.
 */
package com.mivara.client.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.mananger.AdvertisementMananger;
import com.mivara.client.mananger.FaceManager;
import com.mivara.client.model.CheckModel;
import com.mivara.client.model.Face;
import com.mivara.client.model.Jumpto;
import com.mivara.client.service.DownloadService;
import com.mivara.client.service.listenler.ICallbackResult;
import com.mivara.client.ui.activity.ForceUpdataActivity;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class Util {
    /**
     * Cache of the client id read from prefs; it stays empty while prefs hold none, so each such
     * call recomputes the fallback.
     */
    private static String clientId;
    /**
     * Cache of the installation file's contents, loaded once per process by getInstallationId.
     */
    private static String installationId;

    public static String getClientId() {
        // When prefs hold no id, the MD5 of the installation id is returned without being stored,
        // so the next call reads prefs again.
        if (TextUtils.isEmpty(clientId)) {
            clientId = PrefUtils.getClientid(DeyiApplication.getInstance());
            if (TextUtils.isEmpty(clientId)) {
                return DeyiUtils.md5Hex(getInstallationId(DeyiApplication.getInstance()));
            }
        }
        return clientId;
    }

    public static String getInstallationId(Context context) {
        // The context is used only on the first call; later calls return the cached value whatever
        // context is passed.
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                // The file is created on first use and read back afterwards, so the id stays the
                // same until app data is cleared.
                if (!installation.exists())
                    AppUtils.writeInstallationFile(installation);
                installationId = AppUtils.readInstallationFile(installation);
            } catch (Exception e) {
                // I/O failures are wrapped unchecked, so callers such as getClientId get a
                // RuntimeException instead of null.
                throw new RuntimeException(e);
            }
        }
        return installationId;
    }

    /**
     * MD5 of the string as upper-case hex, or null on failure.
     */
    public final static String MD5(String s) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            // getBytes uses the platform default charset, so non-ASCII input hashes to whatever
            // bytes that charset gives.
            byte[] strTemp = s.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            // Each digest byte becomes two hex chars, high nibble first: byte 0xAB gives 'A' then
            // 'B', so a 16-byte MD5 yields 32 characters.
            for (int i = 0; i < j; i++) {
                byte digestByte = md[i];
                // The mask after the unsigned shift drops sign bits widened from negative bytes,
                // keeping the index in 0..15.
                str[k++] = hexDigits[digestByte >>> 4 & 0xf];
                str[k++] = hexDigits[digestByte & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getHexBytesString(String username) {
        if (username == null) {
            return null;
        }
        try {
            // UTF-8 must be supported by every Java platform, so in practice the catch below is
            // not reached and null comes only from null input.
            return CryptoUtils2.encode(username.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 升级APK
     */
    public static void startDowloadService(final Context context, String url, String title, final boolean isForce) {
        // The callback below dismisses this dialog only when isForce is true.
        final ProgressDialog progress = new ProgressDialog(context);
        final ICallbackResult callback = new ICallbackResult() {

            @Override
            public void OnBackResult(Object callbackResult) {

            }

            @Override
            public void onFinish() {
                if (isForce) {
                    progress.dismiss();
                }
            }
        };
        // The connection registers the callback and starts the download, then unbinds at once;
        // startService below keeps the service running after the unbind.
        ServiceConnection conn = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
                binder.addCallback(callback);
                binder.start();
                context.unbindService(this);
            }
        };
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_url", url);
        intent.putExtra("title", title);
        // Started before binding so the service outlives the short bind in onServiceConnected.
        context.startService(intent);
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    public static void installAPK(Context context, File file) {
        if (file == null || !file.exists()) return;
        // From Android O the app needs the unknown-sources permission; without it the settings
        // screen opens, and installAPKN is still called right after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = context.getPackageManager().canRequestPackageInstalls();
            if (!installAllowed) {
                //跳转至“安装未知应用”权限界面，引导用户开启权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Clearing component and selector makes the intent resolve only through its action
                // and package URI.
                intent.setComponent(null);
                intent.setSelector(null);
                context.startActivity(intent);
                installAPKN(context, file);
                return;
            } else {
                installAPKN(context, file);
            }
        } else {
            installAPKN(context, file);
        }
    }

    private static void installAPKN(final Context context, final File file) {
        if (file == null || !file.exists()) return;
        Intent intent = new Intent();
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 执行的数据类型
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
            Uri apkUri = FileProvider.getUriForFile(context, "com.mivara.client.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    public static String formatData(String timeStamp) {
        // The pattern gives month, day, hour and minute in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        // The input is Unix seconds, multiplied by 1000 for Date; non-numeric text throws
        // NumberFormatException.
        long lt = new Long(timeStamp);
        Date date = new Date(lt * 1000);
        return format.format(date);
    }

    public static void ChangeFacePic2TextView(Context mContext, String mString, TextView mTextView) {
        if (mString == null || "".equals(mString)) {
            mTextView.setText("");
            return;
        }
        List<Face> mList = FaceManager.getInstance().getFaceList();
        try {
            SpannableString spannableString = new SpannableString(mString);
            // k is the search position and i follows it; a matched brace pair jumps k past the
            // closing brace. Once no pair remains, the else branch steps one char at a time until
            // the end.
            for (int i = 0, k = 0, j = mString.length(); i < j; ) {
                // A tag needs a '{' at or after k and a '}' after that brace; for "ab{x}c" start
                // is 2 and end is 5, so faceText is "{x}" and k becomes 5.
                if (mString.indexOf("{", k) != -1 && (mString.indexOf("}", mString.indexOf("{", k))) != -1) {
                    int start = mString.indexOf("{", k);
                    int end = mString.indexOf("}", start) + 1;

                    String faceText = mString.substring(start, end);
                    Drawable drawable = null;

                    // The whole face list is scanned with no break, so if several entries share a
                    // code the last one's drawable is used.
                    for (int a = 0; a < mList.size(); a++) {
                        if (faceText.equals(mList.get(a).getCode())) {
                            drawable = mContext.getResources().getDrawable(mList.get(a).getDico());
                        }
                    }
                    if (drawable != null) {
                        try {
                            int imgSize = (int) mContext.getResources().getDimension(R.dimen.dp_24);
                            // Images are sized to a fixed square from dp_24, and the span replaces
                            // exactly the characters from '{' to '}'.
                            drawable.setBounds(0, 0, imgSize, imgSize);
                            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                            spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }

                    // Unknown codes are skipped too, since k moves past the closing brace whether
                    // or not a drawable was found.
                    k = end;
                } else {
                    k++;
                    i++;
                }
                i = k;
            }
            mTextView.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取webview 的url，并统一添加参数
     */
    public static String getWebUrl(Uri data, Context context) {
        try {
            StringBuffer mBuffer = new StringBuffer();
            String webUrl = getP(data, context);
            // Drops every "amp;" so HTML-escaped separators come back as plain ones: "a=1&amp;b=2"
            // becomes "a=1&b=2".
            if (webUrl.indexOf("amp;") != -1) {
                String[] mStrings = webUrl.split("amp;");
                for (int i = 0; i < mStrings.length; i++) {
                    mBuffer.append(mStrings[i]);
                }
                webUrl = mBuffer.toString();
            }
            return webUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加参数
     */
    public static String getP(Uri data, Context context) {
        try {
            // "0" is sent as uid when no one is logged in.
            String uid ="0";
            if(AccountManager.getInstance().hasLogin()){
                uid = AccountManager.getInstance().getUserId();
            }
            String url = data.toString();
            // Only hosts matching isPortalHost get the parameter; other URLs are returned as
            // given.
            if(url != null && isPortalHost(data.getHost())){
                JSONObject json = new JSONObject();
                json.put("uid", uid);
                // The time is in milliseconds, unlike the second-based timestamps read by
                // formatData.
                json.put("time", System.currentTimeMillis());
                json.put("cid", Util.getClientId());
                json.put("clientid", DeyiApplication.IMEI);
                json.put("version", AppUtils.getVersionName(context));
                json.put("areaid", PrefUtils.getCityId(context));
                json.put("token", AccountManager.getInstance().getToken());
                // An existing query means p is joined with '&', otherwise it opens the query with
                // '?'. The JSON is encrypted, then hex-encoded for the URL.
                if (data.getQuery() != null) {
                    url = data.toString() + "&p=" + StringMatchUtils.bin2hex(CryptoUtils.encrypt(json.toString()));
                } else {
                    url = data.toString() + "?p=" + StringMatchUtils.bin2hex(CryptoUtils.encrypt(json.toString()));
                }

            }
            return url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isPortalHost(String host) {
        if (host == null) {
            return false;
        }
        // Lower-cased with the root locale so the suffix match does not depend on the device
        // language.
        String h = host.toLowerCase(Locale.ROOT);
        return h.endsWith(".portal.example") || h.endsWith(".portal-net.example") || h.endsWith(".portal-cn.example")
                || h.endsWith(".lifeportal.example") || h.endsWith(".portal-link.example");
    }

    public static void setIndicator(TabLayout mTabs, int leftDip, int rightDip) {
        Class<?> tabLayout = mTabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the runtime class itself, so a TabLayout subclass or
            // a library without this field gives NoSuchFieldException and the method returns.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(mTabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dip values are turned into pixels with the system display metrics and truncated: 10 dip
        // at density 3.0 gives 30 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, and the margins
            // set the gap around each tab.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static void saveStartPic(final CheckModel.StartPage startPage, final Context mContext) {
        // Only enable "1" triggers a download; "0" instead closes the current display window, and
        // any other value or a null page does nothing.
        if (null != startPage && "1".equals(startPage.enable)) {
            final Jumpto mJumpto = startPage.jumpto;
            String pic_url = startPage.pic2;
            if (!TextUtils.isEmpty(pic_url)) {
                // Up to two retries; the file goes to the camera cache dir as "startup.png", so
                // each new picture overwrites the last one.
                RxDownload.getInstance()
                        .maxRetryCount(2)
                        .download(pic_url, "startup.png",FileUtils.getCameraCacheDir(mContext).getAbsolutePath() )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DownloadStatus>() {
                                       @Override
                                       public void onSubscribe(Disposable d) {

                                       }
                                       @Override
                                       public void onNext(DownloadStatus value) {

                                       }

                                       @Override
                                       public void onError(Throwable e) { }
                                       @Override
                                       public void onComplete() {
                                           PrefUtils.setLoadingPicStime(mContext, startPage.stime);
                                           PrefUtils.setLoadingPicEtime(mContext, startPage.etime);
                                           if(null!=mJumpto){
                                               PrefUtils.setLoadingPicCode(mContext, mJumpto.code);
                                               PrefUtils.setLoadingPicAttr(mContext, mJumpto.url);
                                           }
                                       }
                                   }

                        );
            }

        } else if (null != startPage && "0".equals(startPage.enable)) {
            Date mDate = new Date();
            // The end time is written in seconds, the same unit as the values stored in
            // onComplete.
            PrefUtils.setLoadingPicEtime(mContext, mDate.getTime() / 1000);
        }
    }

    /**
     * @param checkType  1自动检测 ,2手动检测
     */
    public static void updateApp(final CheckModel.Update update_bean, final Activity activity, String checkType, boolean isShowToast) {
        if (null != update_bean) {
            // A forced update is honoured only on automatic checks ("1"); a manual check of a
            // forced update falls through to the ordinary dialog.
            if ("1".equals(checkType) && (null != update_bean.force && "1".equals(update_bean.force))) { //强制更新
                // The current activity is finished before the forced-update screen starts, so back
                // navigation does not return to it.
                activity.finish();
                activity.startActivity(ForceUpdataActivity.newInstance(activity, update_bean));
            }
            else {
                // The online version is recorded on both the dialog and toast paths, whether or
                // not an update is offered.
                DeyiApplication.ONLINE_VERSION = update_bean.version;
                if (update_bean.canUpdate()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(update_bean.description);
                    // The download starts with isForce false, so the service callback never
                    // dismisses the progress dialog on this path.
                    builder.setPositiveButton("确定", (dialog, which) -> Util.startDowloadService(activity, update_bean.url, "示例应用V" + update_bean.version, false));
                    builder.setNegativeButton("取消", null);
                    builder.setTitle(update_bean.tip);
                    builder.show();
                } else if("2".equals(checkType) && isShowToast){
                    ToastUtils.showShort("当前版本已是最新版本啦");
                }
            }
        }
    }

    public static final void clearWebView(WebView webView) {
        if (null == webView) {
            return;
        }
        // Calls from any thread other than the main one return without doing anything, since
        // WebView methods must run on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        // The page is blanked and loading stopped first, then pending handler messages are dropped
        // so nothing runs against a destroyed view.
        webView.loadUrl("about:blank");
        webView.stopLoading();
        if (null != webView.getHandler()) {
            webView.getHandler().removeCallbacksAndMessages(null);
        }
        webView.removeAllViews();
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (null != parent) {
            // The view is detached from its parent before destroy, which WebView requires to
            // release its resources.
            parent.removeView(webView);
        }
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setTag(null);
        webView.clearHistory();
        // Must stay the last call; the WebView cannot be used after destroy.
        webView.destroy();
    }

    public static void updatePopup(ArrayList<CheckModel.PopupBean> popupList) {
        if(!CollectionUtils.isEmpty(popupList)){
            for (CheckModel.PopupBean bean : popupList) {
                String bannerArea = bean.area;
                CheckModel.PopupBean data = AdvertisementMananger.getInstance().getAdvertisementData(bannerArea);
                if (data != null) {
                    // A stored ad for the same area is rewritten only when its picture changed,
                    // and isFirstAdd goes to 0; an unchanged picture leaves the stored copy alone.
                    if (!bean.pic.equals(data.pic)) {
                        data.pic = bean.pic;
                        data.area = bean.area;
                        data.isFirstAdd = 0;
                        data.jumpto = new Jumpto(bean.jumpto.code, bean.jumpto.getUrl());
                        AdvertisementMananger.getInstance().updata(data);
                    }
                } else {
                    // A new area is stamped with the current time in milliseconds and flagged with
                    // isFirstAdd 1.
                    bean.time = System.currentTimeMillis();
                    bean.isFirstAdd = 1;
                    bean.jumpto = new Jumpto(bean.jumpto.code, bean.jumpto.getUrl());
                    AdvertisementMananger.getInstance().add(bean);
                }
            }
            //筛出不在里面的数据库数据
            List<CheckModel.PopupBean> advertismentsTemp = AdvertisementMananger.getInstance().getAdvertismentList();
            if(advertismentsTemp.size()>0) {
                for (CheckModel.PopupBean bean: advertismentsTemp) {
                    // A stored ad is removed only when the scan reaches the last incoming item
                    // without an area match; any match breaks out and keeps it.
                    for (int i = 0; i < popupList.size(); i++) {
                        if ( !bean.area.equals(popupList.get(i).area)) {
                            if(i==popupList.size()-1) {
                                AdvertisementMananger.getInstance().removeAdvertisment(bean.area);
                            }
                        } else {
                            break;
                        }
                    }
                }
            }


        }else{
            //没有弹窗，清空数据库
            List<CheckModel.PopupBean>advertismentsTemp = AdvertisementMananger.getInstance().getAdvertismentList();
            // A null or empty incoming list removes every stored ad, one area at a time.
            if(advertismentsTemp.size()>0) {
                for (CheckModel.PopupBean bean : advertismentsTemp) {
                     AdvertisementMananger.getInstance().removeAdvertisment(bean.area);
                }
            }
        }

    }
}
