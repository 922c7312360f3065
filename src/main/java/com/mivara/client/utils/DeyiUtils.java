/*
 * Groups static helpers that other client code calls one at a time: turning emoticon codes into
 * images, MD5 hex and timestamp formatting, adding an encrypted auth parameter to portal URLs,
 * tearing down WebViews, downloading and installing APKs, caching the launch-screen image, and
 * syncing update and popup data from a check response. The only shared state is two static caches,
 * clientId and installId. getClientId falls back to an MD5 of getInstallationId, appendAuthParams
 * puts getClientId into its payload, and buildUrl runs on the output of appendAuthParams.
 * handleUpdate reaches downloadApk through its dialog button. Several helpers catch their own
 * exceptions and return null or leave a view unchanged instead of throwing.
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
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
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

import io.reactivex.schedulers.Schedulers;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.manager.FaceRepository;
import com.mivara.client.manager.PopupManager;
import com.mivara.client.model.CheckModel;
import com.mivara.client.model.Face;
import com.mivara.client.model.Jumpto;
import com.mivara.client.service.DownloadService;
import com.mivara.client.service.callback.ResultCallback;
import com.mivara.client.ui.activity.ForceUpdataActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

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

public class DeyiUtils {

    /**
     * Cached client id. It holds whatever PrefUtils returned, so an empty value makes the next
     * getClientId call read preferences again.
     */
    private static String clientId;
    /**
     * Cached contents of the INSTALLATION file, filled by the first getInstallationId call in the
     * process.
     */
    private static String installId;

    /**
     * Replaces each "{...}" run in source whose text, braces included, equals a Face code with
     * that face's drawable, sized to the dp_24 dimension, then sets the spanned text on tv. A null
     * or empty source clears tv. For "a{x}b" the candidate span covers indexes 1 to 4, end
     * exclusive; if no face has code "{x}" the text stays plain.
     */
    public static void setFaceText(Context context, String source, TextView tv) {
        if (source != null && !"".equals(source)) {
            List<Face> faces = FaceRepository.getInstance().getFaces();
            try {
                SpannableString spannableString = new SpannableString(source);
                int i = 0;
                int beginStart = 0;
                int beginEnd = 0;
                while (i < source.length()) {
                    Drawable drawable = null;
                    // Only a "{" that has a later "}" starts a code. Otherwise the else branch
                    // steps forward one character at a time until i passes the end.
                    if (source.indexOf("{", beginStart) != -1 && source.indexOf("}", source.indexOf("{", beginStart)) != -1) {
                        int beginIndex = source.indexOf("{", beginStart);
                        beginStart = source.indexOf("}", beginIndex);
                        beginEnd = beginStart + 1;
                        String substring = source.substring(beginIndex, beginEnd);
                        // The loop does not stop at a match, so if two faces share a code the last
                        // one wins.
                        for (int j = 0; j < faces.size(); j++) {
                            if (substring.equals(faces.get(j).getCode())) {
                                drawable = context.getResources().getDrawable(faces.get(j).getDico());
                            }
                        }
                        if (drawable != null) {
                            try {
                                int size = (int) context.getResources().getDimension(R.dimen.dp_24);
                                drawable.setBounds(0, 0, size, size);
                                // The image covers the whole brace run. ALIGN_BASELINE puts the
                                // image's bottom on the text baseline.
                                spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), beginIndex, beginEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            } catch (SecurityException s) {
                                s.printStackTrace();
                            }
                        }
                        // the next "{" is searched from the closing brace on
                        i = beginStart;
                    } else {
                        beginStart++;
                        beginEnd++;
                        i = beginEnd;
                    }
                }
                tv.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tv.setText("");
        }
    }

    /**
     * 对字符串md5加密
     */
    public static final String md5Hex(String s) {
        // 首先初始化一个字符数组，用来存放每个16进制字符
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            // 获得s的bytes数组，用来生成s的摘要
            byte[] sBytes = s.getBytes();
            // 获得一个MD5转换器
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 输入sBytes，更新摘要
            md.update(sBytes);
            // 调用digest完成摘要计算
            byte digest[] = md.digest();
            // 定义字符数组result作为转换结果，每个byte变换成两个16进制字符所以长度是digest的2倍
            char result[] = new char[digest.length * 2];
            // 下面是转换操作的关键部分，即将上面生成的digest数组转换成result字符数组
            int k = 0;
            for (byte digestByte : digest) {
                // The byte is sign-extended to int, but >>> 4 & 0xf still yields the high nibble.
                // For 0xAB the int is 0xFFFFFFAB, the shift gives 0x0FFFFFFA, the mask gives 0xA,
                // and the pair written is "AB", in upper case.
                result[k++] = hexDigits[digestByte >>> 4 & 0xf];
                result[k++] = hexDigits[digestByte & 0xf];
            }
            // 用result构建新的String
            return new String(result);
        } catch (Exception e) {
            // Returns null instead of throwing, which includes a null s.
            return null;
        }
    }

    /**
     * 清理和销毁WebView
     */
    public static final void destroyWebView(final WebView webView) {
        if (null == webView) return;
        // Works only on the main thread. From any other thread it returns silently and leaves the
        // WebView alive.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        // Loading about:blank and then stopping clears the current page before the clients are
        // detached.
        webView.loadUrl("about:blank");
        webView.stopLoading();
        if (null != webView.getHandler()) {
            // Drops runnables and messages still queued on the view's handler so that none run
            // against a destroyed view.
            webView.getHandler().removeCallbacksAndMessages(null);
        }
        webView.removeAllViews();
        // The WebView is detached from its parent before destroy, because the platform expects
        // destroy to be called only after the view has left the hierarchy.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (null != parent) {
            parent.removeView(webView);
        }
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setTag(null);
        webView.clearHistory();
        webView.destroy();
        return;
    }

    /**
     * 将时间戳转换成日期hh:mm格式
     */
    public static String formatTime(String cts) {
        // cts is Unix time in seconds. It is multiplied by 1000 for Date and printed as month,
        // day, hour and minute in the default time zone. A null or non-numeric cts throws
        // NumberFormatException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(new Date(Long.valueOf(cts).longValue() * 1000));
    }

    /**
     * Returns the cached id, or else the stored preference. When both are empty it returns the MD5
     * hex of the installation id without caching it, so each such call reads preferences and
     * hashes again.
     */
    public static String getClientId() {
        if (TextUtils.isEmpty(clientId)) {
            clientId = PrefUtils.getClientId(DeyiApplication.getInstance());
            if (TextUtils.isEmpty(clientId)) {
                return md5Hex(getInstallationId(DeyiApplication.getInstance()));
            }
        }

        return clientId;
    }

    public static String encodeText(String text) {
        String result = null;
        // The condition passes for any non-null text, the empty string included. Null text returns
        // null; other text has its UTF-8 bytes passed to CryptoUtils2.encode.
        if (!TextUtils.isEmpty(text) || text != null) {
            try {
                result = CryptoUtils2.encode(text.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    // 给webview生成cid属性
    public static String getInstallationId(Context context) {
        // The first call creates the file through AppUtils.writeRandomUuid if it is missing, then
        // reads it. Later calls return the cached string. I/O errors are rethrown as
        // RuntimeException, so callers such as getClientId are not shielded from them.
        if (installId == null) {
            File installationFile = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installationFile.exists())
                    AppUtils.writeRandomUuid(installationFile);
                installId = AppUtils.readFileToString(installationFile);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return installId;
    }

    // 使用加密算法对uri进行加密
    public static String appendAuthParams(Uri uri, Context context) {
        String qs;
        try {
            // Without an active account the payload carries uid "0".
            String uid = "0";
            if (AccountManager.getInstance().hasActiveAccount()) {
                uid = AccountManager.getInstance().getUid();
            }
            String url = uri.toString();
            if (url != null && isPortalHost(uri.getHost())) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", uid);
                jsonObject.put("time", System.currentTimeMillis());
                jsonObject.put("cid", getClientId());
                jsonObject.put("clientid", DeyiApplication.uuid);
                jsonObject.put("version", AppUtils.getVersionName(context));
                jsonObject.put("areaid", PrefUtils.getCityId(context));
                jsonObject.put("token", AccountManager.getInstance().getToken());
                // The separator depends on whether the URI already has a query: ".../page?a=1"
                // gets "&p=..." and ".../page" gets "?p=...".
                if (uri.getQuery() != null) {
                    qs = uri.toString() + "&p=" + HexUtil.toHexString(CryptoUtils.encrypt(jsonObject.toString()));
                } else {
                    qs = uri.toString() + "?p=" + HexUtil.toHexString(CryptoUtils.encrypt(jsonObject.toString()));
                }
            } else {
                qs = url;
            }
            return qs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isPortalHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.US);
        return h.endsWith(".portal-one.example") || h.endsWith(".portal-two.example")
                || h.endsWith(".portal-three.example") || h.endsWith(".portal-four.example")
                || h.endsWith(".portal-five.example");
    }

    public static String buildUrl(Uri uri, Context context) {
        try {
            StringBuffer stringUrl = new StringBuffer();
            String url = appendAuthParams(uri, context);
            // Removes every "amp;", so "a=1&amp;b=2" becomes "a=1&b=2". A null from
            // appendAuthParams ends in the catch and returns null.
            if (url.indexOf("amp;") != -1) {
                String[] u = url.split("amp;");
                for (int i = 0; i < u.length; i++) {
                    stringUrl.append(u[i]);
                }
                return stringUrl.toString();
            }
            return url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void installApk(Context context, File file) {
        // Does nothing if file is null or missing. On Android 8.0 and later without install
        // permission, it opens the unknown-sources settings screen for this package and then calls
        // startInstall straight away, without waiting for the user's choice. In every other case
        // it installs directly.
        if (file != null && file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                /**
                 * 检测是否打开允许安装未知来源应用的开关
                 * 适配8.0
                 */
                boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                if (!haveInstallPermission) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Clearing the component and selector means the settings intent is resolved by
                    // its action and data alone.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    context.startActivity(intent);
                    startInstall(context, file);
                    return;
                }
                startInstall(context, file);
            } else {
                startInstall(context, file);
            }
        }
    }

    private static void startInstall(Context context, File file) {
        if (file != null && file.exists()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK lets this start from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(context, "com.mivara.client.provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        }
    }

    /**
     * 启动页缓存
     */
    public static void cacheStartPage(final CheckModel.StartPage startPage, final Context context) {
        // Only enable "1" with a non-empty pic2 starts a download. Enable "0" stores the current
        // time, in seconds, as the end time. A null page or any other value changes nothing.
        if (startPage != null && "1".equals(startPage.enable)) {
            final Jumpto startJumpto = startPage.jumpto;
            final String picUrl = startPage.pic2;
            if (!TextUtils.isEmpty(picUrl)) {
                // Downloads pic2 as startup.png into the image directory with up to 2 retries. The
                // work runs on an io thread and the callbacks run on the main thread.
                RxDownload.getInstance().maxRetryCount(2).download(picUrl, "startup.png",
                        FileUtils.getImageDir(context).getAbsolutePath())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DownloadStatus>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(DownloadStatus downloadStatus) {

                            }

                            // Errors are ignored, so a failed download leaves the previously saved
                            // times and jump data in place.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // The time window and jump target are saved only in onComplete, so
                                // they are written only after the download finishes.
                                PrefUtils.saveStartPageStartTime(context, startPage.stime);
                                PrefUtils.saveStartPageEndTime(context, startPage.etime);
                                // When the new page has no jumpto, the previously saved jump code
                                // and URL are kept.
                                if (startJumpto != null) {
                                    PrefUtils.saveStartPageJumpCode(context, startJumpto.code);
                                    PrefUtils.saveStartPageJumpUrl(context, startJumpto.url);
                                }
                            }
                        });
            }
        } else if (startPage != null && "0".equals(startPage.enable)) {
            PrefUtils.saveStartPageEndTime(context, new Date().getTime() / 1000);
        }
    }

    /**
     * 切换导航的文本间距
     */
    public static void setTabSpacing(TabLayout tabs, int left, int right) {
        // getDeclaredField searches only the exact runtime class, so tabs must be a TabLayout
        // itself, not a subclass. A missing field leaves the spacing as it is.
        Class<?> tabLayoutClass = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // dp values are converted with the system display metrics, and the cast truncates. At
        // density 2.0, left 8 becomes 16 px.
        int leftMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().getDisplayMetrics());
        int rightMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().getDisplayMetrics());


        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, with the margins
            // applied on top of that share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftMarginPx;
            params.rightMargin = rightMarginPx;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void downloadApk(final Context context, String url, String title, boolean showProgress) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onResult(Object result) {

            }

            @Override
            public void onFinish() {
                // The dialog is dismissed only when showProgress is true.
                if (showProgress) {
                    progressDialog.dismiss();
                }

            }
        };
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
                binder.setCallback(resultCallback);
                binder.startDownload();
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_url", url);
        intent.putExtra("title", title);
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Does nothing for a null update. A forced update during an automatic check (autoCheck "1")
     * finishes the activity, opens ForceUpdataActivity and skips everything else. Otherwise
     * pushSecret takes the version. An updatable release shows a confirm dialog whose OK button
     * downloads without progress. With autoCheck "2" and isClickCheck, a toast says the app is
     * already current.
     */
    public static void handleUpdate(final CheckModel.Update update, final Activity activity, String autoCheck, boolean isClickCheck) {
        if (update != null) { //有新版本
            if ("1".equals(autoCheck)) {
                if (update.force != null && "1".equals(update.force)) {
                    activity.finish(); //销毁该activity
                    activity.startActivity(ForceUpdataActivity.newIntent(activity, update));
                    return;
                }
            }
            DeyiApplication.pushSecret = update.version;    // 根据版Ｂ号保存提示符
            if (update.canUpdate()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setMessage(update.description);
                dialog.setPositiveButton("确定", (dialog1, which) ->
                        downloadApk(activity, update.url, "示例应用V" + update.version, false));
                dialog.setNegativeButton("取消", null);
                dialog.setTitle(update.tip);
                dialog.show();
            } else {
                if ("2".equals(autoCheck)) {
                    if (isClickCheck) {
                        ToastUtils.showToast("当前版本已是最新版本啦");
                    }
                }
            }
        }
    }

    /**
     * Syncs the local popup store with the server list, keyed by area. A known area with a
     * different pic is overwritten and its isFirstAdd reset to 0, while the same pic leaves it
     * untouched. A new area is saved with the current time and isFirstAdd 1.
     */
    public static void showPopup(ArrayList<CheckModel.PopupBean> mList) {
        if (!CollectionUtils.isListEmpty(mList)) { //新弹窗项
            for (CheckModel.PopupBean item : mList) {
                String area = item.area;
                CheckModel.PopupBean findPopup = PopupManager.getInstance().findPopup(area);
                if (findPopup != null) {
                    if (!item.pic.equals(findPopup.pic)) {
                        findPopup.pic = item.pic;
                        findPopup.area = item.area;
                        findPopup.isFirstAdd = 0;
                        // jumpto is rebuilt as a new Jumpto from code and getUrl, not shared with
                        // the server item.
                        findPopup.jumpto = new Jumpto(item.jumpto.code, item.jumpto.getUrl());
                        PopupManager.getInstance().updatePopup(findPopup);
                    }
                } else {
                    item.time = System.currentTimeMillis();
                    item.isFirstAdd = 1;
                    item.jumpto = new Jumpto(item.jumpto.code, item.jumpto.getUrl());
                    PopupManager.getInstance().savePopup(item);
                }
            }
            List<CheckModel.PopupBean> localPopups = PopupManager.getInstance().getPopups(); //判断弹窗服务器是否被删除
            if (localPopups.size() > 0) {
                // A local popup is deleted when no server item has its area. With server areas [A,
                // B] and local [A, C], A breaks at j = 0. C misses A at j = 0 and misses B at the
                // last index, so C is deleted.
                for (CheckModel.PopupBean item : localPopups) {
                    for (int j = 0; j < mList.size(); j++) {
                        if (item.area.equals(mList.get(j).area)) {
                            break;
                        }
                        if (j == mList.size() - 1) {
                            PopupManager.getInstance().deletePopup(item.area);
                        }
                    }
                }
            }
        } else {  //新的弹窗项为空
            // An empty server list, as judged by CollectionUtils.isListEmpty, deletes every local
            // popup.
            List<CheckModel.PopupBean> localPopups = PopupManager.getInstance().getPopups();  //删除本地弹窗
            if (localPopups.size() > 0) {
                for (CheckModel.PopupBean item : localPopups) {
                    PopupManager.getInstance().deletePopup(item.area);
                }
            }
        }
    }

}
