/*
 * Static helpers for the Android client. They turn epoch-second strings into Chinese date labels,
 * draw "{...}" face codes in TextViews as animated spans, and build user-agent strings, request
 * headers and encrypted URL parameters from account state. They also probe the device (root,
 * emulator, proxy, network, MAC, navigation bar), adjust status bars through reflection, and keep
 * a capped list in the object cache. Nearly every method stands alone. Shared state is limited to
 * lazily filled static caches for user-agent text, the typeface and a per-thread date format, plus
 * the AccountManager, FaceRepository and DeyiApplication singletons. setSpannableText, setFaceText
 * and setFaceBuilderText run the same brace-token scan, and getMacAddress falls back from WifiInfo
 * to the wlan0 interface and then to a sysfs file.
 */
package com.mivara.client.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.manager.FaceRepository;
import com.mivara.client.model.Face;
import com.mivara.client.model.WelfarePush;
import com.mivara.client.ui.activity.InformationListActivity;
import com.mivara.client.ui.activity.LoginActivity;
import com.mivara.client.ui.activity.LoginsActivity;
import com.mivara.client.ui.activity.PersonalActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.ui.widget.face.AnimatedFaceLoader;
import com.mivara.client.ui.widget.face.FaceDrawableWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used without instances; the mutable statics below are
 * filled lazily on first use and nothing in this class resets them.
 */
public class AppUtils {

    public static final String TAG = "AppUtils";
    /**
     * Codes returned by getNetworkType, which returns 0 when there is no active network or the
     * connection type is not classified.
     */
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    /**
     * Chosen when a mobile connection's extra info equals "cmnet" ignoring case; any other
     * non-empty extra info gives NETWORK_MOBILE instead.
     */
    public static final int NETWORK_CMNET = 3;
    private static final String CAMERA_DIR_NAME = "camera";
    /**
     * The placeholder the platform reports when it hides the real hardware address; getMacAddress
     * treats it as a cue to read the address another way, and also returns it when those reads
     * throw.
     */
    private static final String DEFAULT_MAC_ADDRESS = "02:00:00:00:00:00";
    /**
     * sysfs file read by readMacFromWifiSys as the last fallback of getMacAddress.
     */
    private static final String WLAN_MAC_PATH = "/sys/class/net/wlan0/address";

    /**
     * One shared instance used by formatTimestamp, with the device default locale and time zone,
     * unlike getDateFormatCached, which keeps one format per thread.
     */
    @SuppressLint("SimpleDateFormat")
    private static final DateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Loaded once from assets by getAppTypeface and reused for every later call.
     */
    private static Typeface cachedTypeface;
    /**
     * Holds one "yyyy-MM-dd" format per thread, created lazily by getDateFormatCached.
     */
    private static ThreadLocal<SimpleDateFormat> dateFormatCache = new ThreadLocal<>();
    /**
     * Empty means not yet computed; getUserAgent fills it on its first call and returns the stored
     * value afterwards.
     */
    public static String httpUserAgent = "";

    /**
     * Memoized by buildUserAgent, so the version name and release captured on the first call stay
     * for the life of the process.
     */
    private static String appUserAgent;




    //渲染文本中的表情
    public static Spannable buildFaceSpan(Context context, Face f){
        // Loads the face's drawable by its resource id and forces its bounds to face_span_width by
        // dp_22, so every face occupies the same box whatever the image's own size.
        Drawable d = context.getResources().getDrawable(f.getDico());
        int faceWidth = (int) context.getResources().getDimension(R.dimen.face_span_width);
        int height = (int) context.getResources().getDimension(R.dimen.dp_22);
        d.setBounds(0,0,faceWidth,height);
        // ALIGN_BASELINE rests the image on the text baseline rather than on the bottom of the
        // line.
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        String code = f.getCode();
        // The span covers the whole code string, so the view shows the image while the underlying
        // text stays the code; a code such as "{x}" of length 3 gets a span over [0,3).
        SpannableString spannableString = new SpannableString(code);
        spannableString.setSpan(span,0,code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }



    //格式化显示日期
    public static String formatDay(long time) {
        // Expects time in epoch seconds, while the day boundaries are computed in milliseconds and
        // divided by 1000 when compared.
        Long tempTime = System.currentTimeMillis();
        // Midnight at UTC+8: adding 8 hours and taking the remainder of a day gives the time of
        // day there, and subtracting it drops to that midnight; at 10:30 UTC+8 the remainder is
        // 10.5 hours, so beginTime lands on 00:00 of the same day.
        Long beginTime = tempTime - (tempTime + 3600000 * 8) % (60 * 60 * 24 * 1000);
        Long yesterday = beginTime - 60 * 60 * 24 * 1000;
        // Non-negative when time is at or after today's start in seconds, which selects "今天".
        long offBegin = time - beginTime / 1000;
        if (offBegin >= 0) {
            return "今天";
        } else if (time - yesterday / 1000 > 0 && offBegin < 0) {
            return "昨天";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd");
            return simpleDateFormat.format(new Date(time * 1000));
        }

    }


    //时间戳转换成hh:mm格式
    public static String formatPushTime(String time) {
        // time is epoch seconds as decimal text; null or non-numeric input throws
        // NumberFormatException to the caller, and the hour is shown in the device default time
        // zone.
        return new SimpleDateFormat("HH:mm").format(new Date(Long.valueOf(time) * 1000));
    }

    public static String buildUserAgent(Context context) {
        // Built once in the form appclient/android/<versionName>/Android <release>; it stays
        // cached even when getVersionName returned "", because the prefix keeps the string
        // non-empty.
        if (TextUtils.isEmpty(appUserAgent)) {
            appUserAgent = "appclient/android/" + getVersionName(context) + "/Android " + android.os.Build.VERSION.RELEASE;
        }
        return appUserAgent;
    }

    /**
     * 获取HTTP请求中的USER_AGENT
     */
    public static String getUserAgent() {
        // Only a call that finds the cache empty does the work; later calls return the stored
        // combined string.
        if (TextUtils.isEmpty(httpUserAgent)) {
            // WebSettings.getDefaultUserAgent exists only from API 17; older devices, and any
            // exception it throws, fall back to the http.agent system property.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    httpUserAgent = WebSettings.getDefaultUserAgent(DeyiApplication.getInstance());
                } catch (Exception e) {
                    httpUserAgent = System.getProperty("http.agent");
                }
            } else {
                httpUserAgent = System.getProperty("http.agent");
            }
            StringBuffer sb = new StringBuffer();
            for (int i = 0, length = httpUserAgent.length(); i < length; i++) {
                char c = httpUserAgent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            // Stores the app agent from buildUserAgent, a slash, then the escaped system agent, so
            // later calls skip the whole computation.
            return httpUserAgent = buildUserAgent(DeyiApplication.getInstance()) + "/" + sb.toString();
        }
        return httpUserAgent;
    }

    /**
     * Same lookup as getVersionCode but returned as text; "0" is returned when getPackageInfo
     * throws.
     */
    public static String getVersionCodeString(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String version = "0";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            version = String.valueOf(packageInfo.versionCode);
        } catch (Exception e) {
            LogUtils.d(TAG, e.getMessage());
        }
        return version;
    }

    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // 0 is what the caller sees when the package lookup throws.
        int code = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            code = packageInfo.versionCode;
        } catch (Exception e) {
            LogUtils.d(TAG, e.getMessage());
        }
        return code;
    }


    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // The default survives only when getPackageInfo throws; a null versionName from a
        // successful lookup becomes "" at the return.
        String version = "1.0.0";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(version) ? "" : version;
    }

    /**
     * Directory named deyiviedei under whichever cache root getCacheSubDir picks, created if
     * missing.
     */
    public static File getAppDataDir(Context context) {
        return AppUtils.getCacheSubDir(context, "deyiviedei");
    }

    /**
     * Local midnight of today in the device default time zone; formatRelativeTime uses it, and one
     * day before it, as its today and yesterday boundaries.
     */
    private static long getTodayStartMillis() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Input is epoch seconds as decimal text, multiplied by 1000 before formatting; non-numeric
     * input throws NumberFormatException.
     */
    public static String formatDate(String time){
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.valueOf(time)*1000));
    }


    /**
     * Same conversion as formatDate, with dots between the fields.
     */
    public static String formatDateDots(String time){
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(Long.valueOf(time)*1000));
    }

    public static void startInformationOrLogin(Context context){
        // Logged-in users go to InformationListActivity and a StatService event with id "5" and
        // label "pass" is recorded; everyone else is sent to RegisterLoginActivity with no event.
        if (AccountManager.getInstance().hasActiveAccount()){//已登录
           context.startActivity(new Intent(context, InformationListActivity.class));
            StatService.onEvent(context, "5", "pass");
        }else {
            context.startActivity(new Intent(context, RegisterLoginActivity.class));
        }
    }

    /**
     * Wraps AccountManager's hasActiveAccount so callers need not reach the manager themselves.
     */
    public static boolean isLoggedIn(){
        if (AccountManager.getInstance().hasActiveAccount()){//已登录
            return true;
        }else {
            return false;
        }
    }

    public static boolean isTrustedUrl(String url){
        if (TextUtils.isEmpty(url)){
            return false;
        }
        // A plain substring test over the whole text: true when any of the three domain strings
        // appears anywhere in it; null or empty input gives false.
        return url.contains("app-site.example") || url.contains("app-net.example") || url.contains("app-link.example");
    }



    /**
     * 判断是否虚拟机的方法
     */
    public  static boolean isEmulator(Context context) {
        // Two checks decide: a telephony device id equal to the fixed all-zero string, or
        // Build.MODEL exactly "sdk" or "google_sdk"; any other model gives false.
        boolean isEmulator = false;
        try {
            // Reading the device id can throw, for example without the phone state permission, and
            // the empty catch then turns any failure into false.
            String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (deviceId != null && deviceId.equals("000000000000000")) {
                return true;
            }
            String model = Build.MODEL;
            if (!model.equals("sdk") && !model.equals("google_sdk")) {
                return isEmulator;
            }
            isEmulator = true;
        } catch (Exception e) {
        }
        return isEmulator;
    }







    /**
     * Returns true for an active account; otherwise it opens RegisterLoginActivity and returns
     * false, so a false result means the guarded action was replaced by the login screen.
     */
    public static boolean requireLogin(Activity activity) {
        if (AccountManager.getInstance().hasActiveAccount()) {
            return true;
        }
        activity.startActivity(new Intent(activity, RegisterLoginActivity.class));
        return false;
    }

    /**
     * 检测通知是否开启
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {

        // Reflection is used because checkOpNoThrow and OP_POST_NOTIFICATION are not public
        // AppOpsManager members.
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

                // The field is static, so the argument to get is ignored and the op code is read
                // from the class itself.
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Enabled only when the returned mode equals MODE_ALLOWED for this uid and
                // package; ignored, errored or default modes give false.
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Reached below API 19, where the reflective path is skipped, so older devices always
        // report false.
        return false;
    }

      /*
     * 判断设备是否有ROOT权限
     */
    public static boolean isRooted() {
        // Probes these su locations in order and inspects only the first one that exists.
        String[] paths = {"/system/xbin/su", "/system/bin/su", "/system/sbin/su", "/sbin/su", "/vendor/bin/su"};
        boolean rootExist = false;
        try {
            for (String path : paths) {
                if (new File(path).exists()) {
                    // Runs ls -l on that path through execCommand, which joins the output lines
                    // without separators.
                    String execResult = execCommand(new String[]{"ls", "-l", path});
                    if (!TextUtils.isEmpty(execResult)) {
                        // True when "root" occurs at least twice in the listing, since indexOf and
                        // lastIndexOf differ only then; an owner and group both named root, as in
                        // "-rwsr-xr-x root root", pass, while a single occurrence does not.
                        rootExist = execResult.indexOf("root") != execResult.lastIndexOf("root");
                    }
                    // Stops after the first existing path even when its listing was empty, so
                    // later paths are never checked.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootExist;
    }


    /**
     * Expects a yyyy-MM-dd string; an unparseable value raises ParseException to the caller.
     */
    public static boolean isToday(String time) throws ParseException {

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));

        Calendar argCal = Calendar.getInstance();
        // Reuses this thread's cached format instead of creating one per call.
        SimpleDateFormat simpleDateFormat = getDateFormatCached();
        Date date = simpleDateFormat.parse(time);
        argCal.setTime(date);

        // Comparing year and day of year in the device default time zone amounts to comparing
        // calendar dates.
        return argCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && argCal.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR) == 0;

    }

    //检查是否有支持微信支付
    public static boolean checkWeChatInstalled(Context context) {
        // Requires wxApi to report the app installed and its supported API level to be at least
        // the fixed threshold; failing either shows the no_wx_found toast and returns false.
        boolean isPaySupported = DeyiApplication.wxApi.isWXAppInstalled()
                && DeyiApplication.wxApi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            Toast nowechat = Toast.makeText(context, R.string.no_wx_found, Toast.LENGTH_SHORT);
            nowechat.show();
            return false;
        } else {
            return true;
        }
    }

    public static boolean isProxyEnabled(Context context) {
        String hostName;
        int port;
        // From API 14 the proxy is read from the JVM properties http.proxyHost and http.proxyPort;
        // a missing port becomes -1, while a non-numeric one throws NumberFormatException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            hostName = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            port = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            // Older releases use the android.net.Proxy getters instead.
            hostName = Proxy.getHost(context);
            port = Proxy.getPort(context);
        }
        // A proxy counts as enabled only with a non-empty host and a port other than -1.
        return !TextUtils.isEmpty(hostName) && port != -1;

    }

    /**
     * Null input gives null, not an empty map.
     */
    public static Map<String, Object> objectToMap(Object obj) throws Exception {
        if (obj == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        // getDeclaredFields covers only the runtime class's own fields, private and static ones
        // included, and none inherited from superclasses.
        Field[] declaredFields = obj.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            // setAccessible lets private fields be read; each key is the field name and each value
            // the field's current value, possibly null.
            field.setAccessible(true);
            map.put(field.getName(), field.get(obj));
        }
        return map;
    }

    public static String readFileToString(File file) throws IOException {
        RandomAccessFile r = new RandomAccessFile(file, "r");
        // The buffer is sized from the file length, so the whole file is read by the single
        // readFully call.
        byte[] buffer = new byte[(int) r.length()];
        r.readFully(buffer);
        r.close();
        // Bytes are decoded with the platform default charset.
        return new String(buffer);
    }

    public static String replaceNewlinesWithBr(String text) {
        if (TextUtils.isEmpty(text)) return text;
        // \n is replaced before \r, so a CRLF pair yields two tags: "a\r\nb" becomes "a\r<br>b"
        // and then "a<br><br>b". Null or empty text is returned unchanged.
        return text.replaceAll("\n", "<br>").replaceAll("\r", "<br>");
    }

    public static String stripBrTags(String text) {
        if (TextUtils.isEmpty(text)) return text;
        // Removes <br>, </br> and \n, then trims the ends; other forms such as <br/> and inner \r
        // characters remain.
        return text.replaceAll("<br>", "").replaceAll("</br>", "").replaceAll("\n", "").trim();
    }



    /**
     * 渲染html文本中的表情
     */
    public static void setHtmlText(Context context, String html, TextView textView) {
        // Html.fromHtml turns the markup into styled text, which is wrapped in a SpannableString
        // so setSpannableText can add face spans; empty html clears the view.
        setSpannableText(context, TextUtils.isEmpty(html) ? null : new SpannableString(Html.fromHtml(html)), textView);
    }

    /**
     * 渲染文本中的表情并支持动态表情
     */
    public static void setSpannableText(final Context context, SpannableString spannableString, final TextView textView) {
       // Null input clears the view and returns before any scanning.
       if(spannableString==null || "".equals(spannableString)){
           textView.setText("");
           return;
       }
        // Each token found below is compared with every Face code in this list.
        List<Face> list=FaceRepository.getInstance().getFaces();
        try {
            // Spans are added to this copy, which carries over the input's spans, so the caller's
            // spannableString is left unmodified.
            SpannableString ss=new SpannableString(spannableString);
            int start=0;int end=0;
            String resultString=spannableString.toString();
            int dico=-1;//渲染的动态表情资源ID
            int resultStart=0;int resultEnd=0;
            // Scans for "{...}" tokens. A token runs from the next '{' at or after start to the
            // next '}' after that '{'. For "a{x}b", '{' is at 1 and '}' is at 3, so end becomes 4
            // and the token is "{x}". When either brace is missing, both cursors move one char and
            // i follows end until the loop reaches the string length.
            for (int i=0;i<resultString.length();){
                // Reset per token so a token with no matching face gets no span.
                dico=-1;
                if(resultString.indexOf("{",start)==-1 || resultString.indexOf("}",resultString.indexOf("{",start))==-1){
                    // With no further brace pair the cursors only advance one character; for "ab"
                    // they step to 1 and then 2, i reaches the length 2, and the loop ends.
                    start++;end++;i=end;continue;
                }
                resultStart=resultString.indexOf("{",start);
                start=resultString.indexOf("}",resultStart);
                end=start+1;
                resultEnd=end;
                String resultFace=resultString.substring(resultStart,resultEnd);//表情
                // Later matches overwrite earlier ones, so when two faces share a code the last
                // one in the list wins.
                for (int j=0;j<list.size();j++){
                    if(resultFace.equals(list.get(j).getCode())){
                        dico = list.get(j).getDico();
                    }
                }
                if(dico!=-1){
                    try {
                        Resources r= context.getResources();
                        // The raw resource stream is handed to AnimatedFaceLoader, whose callback
                        // calls postInvalidate so the view redraws as the face animates;
                        // postInvalidate may be called from a non-UI thread.
                        InputStream is = r.openRawResource(dico);
                        FaceDrawableWrapper faceDrawableWrapper = new FaceDrawableWrapper(new AnimatedFaceLoader(is, context, new AnimatedFaceLoader.InvalidateCallback() {
                            @Override
                            public void onInvalidate() {
                                textView.postInvalidate();
                            }
                        }));
                        ss.setSpan(new WeakReference<>(faceDrawableWrapper).get(),resultStart,resultEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch (SecurityException e){
                        e.printStackTrace();
                    }
                }
                // Resumes from the closing brace, so the next search for "{" starts past the token
                // just handled.
                i=start;
            }
            // The text is set once, after all spans are attached.
            textView.setText(ss);
        }catch (Exception e){
            e.printStackTrace();
        }
    }




       public static boolean ensureMobileBound(Context context) {
        // Opens LoginsActivity with viewType 6 when the account has no mobile number and the skip
        // flag from PrefUtils is not "1", returning false; in every other case it returns true.
        String skipMobile=PrefUtils.getSkipMobile(context);
        String mobile = AccountManager.getInstance().getMobile();
        if (TextUtils.isEmpty(mobile) && !("1".equals(skipMobile))) {
            Intent intent = new Intent(context, LoginsActivity.class);
            intent.putExtra("viewType", 6);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 文本中渲染表情
     */
    public static void setFaceText(Context context, String currentWord, final TextView textView) {
        // Null or empty input clears the view.
        if(currentWord==null || "".equals(currentWord)){
            textView.setText("");
            return;
        }
        List<Face> list=FaceRepository.getInstance().getFaces();
        try {
            // Spans go onto a new SpannableString built from plain text, so the result carries
            // only face spans.
            SpannableString ss=new SpannableString(currentWord);
            int start=0;int end=0;
            String resultString=currentWord;
            int dico=-1;//渲染的动态表情资源ID
            int resultStart=0;int resultEnd=0;
            // Same token scan as setSpannableText. Only the source is a plain String here.
            for (int i=0;i<resultString.length();){
                dico=-1;
                if(resultString.indexOf("{",start)==-1 || resultString.indexOf("}",resultString.indexOf("{",start))==-1){
                    start++;end++;i=end;continue;
                }
                resultStart=resultString.indexOf("{",start);
                start=resultString.indexOf("}",resultStart);
                end=start+1;
                resultEnd=end;
                String resultFace=resultString.substring(resultStart,resultEnd);//表情
                for (int j=0;j<list.size();j++){
                    if(resultFace.equals(list.get(j).getCode())){
                        dico = list.get(j).getDico();
                    }
                }
                if(dico!=-1){
                    try {
                        Resources r= context.getResources();
                        InputStream is = r.openRawResource(dico);
                        FaceDrawableWrapper faceDrawableWrapper = new FaceDrawableWrapper(new AnimatedFaceLoader(is, context, new AnimatedFaceLoader.InvalidateCallback() {
                            @Override
                            public void onInvalidate() {
                                textView.postInvalidate();
                            }
                        }));
                        ss.setSpan(new WeakReference<>(faceDrawableWrapper).get(),resultStart,resultEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch (SecurityException e){
                        e.printStackTrace();
                    }
                }
                i=start;
            }
            textView.setText(ss);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //控件字体加粗
    public static void setBoldText(BrandTextView textView){
        // Fake bold thickens strokes through the paint, so it works with any typeface, including
        // one without a bold style.
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
    }


    /**
     * Unlike setSpannableText, this writes into the caller's builder: the face spans and then the
     * name spans are set on it directly.
     */
    public static void setFaceBuilderText(Context context, SpannableStringBuilder spannableBuilder, final TextView textView,String personalName,String uid,int nameStart) {
        if(spannableBuilder==null || "".equals(spannableBuilder)){
            textView.setText("");
            return;
        }
        List<Face> list=FaceRepository.getInstance().getFaces();
        int start=0;int end=0;
        int dico=-1;//渲染的动态表情资源ID
        int resultStart=0;int resultEnd=0;
        try {
            String resultString=spannableBuilder.toString();
            // Same token scan as setSpannableText. Here spans go straight onto the caller's
            // builder, which is then passed on for the name link.
            for (int i=0;i<resultString.length();){
                dico=-1;
                if(resultString.indexOf("{",start)==-1 || resultString.indexOf("}",resultString.indexOf("{",start))==-1){
                    start++;end++;i=end;continue;
                }
                resultStart=resultString.indexOf("{",start);
                start=resultString.indexOf("}",resultStart);
                end=start+1;
                resultEnd=end;
                String resultFace=resultString.substring(resultStart,resultEnd);//表情
                for (int j=0;j<list.size();j++){
                    if(resultFace.equals(list.get(j).getCode())){
                        dico = list.get(j).getDico();
                    }
                }
                if(dico!=-1){
                    try {
                        Resources r= context.getResources();
                        InputStream is = r.openRawResource(dico);
                        FaceDrawableWrapper faceDrawableWrapper = new FaceDrawableWrapper(new AnimatedFaceLoader(is, context, new AnimatedFaceLoader.InvalidateCallback() {
                            @Override
                            public void onInvalidate() {
                                textView.postInvalidate();
                            }
                        }));
                        spannableBuilder.setSpan(new WeakReference<>(faceDrawableWrapper).get(),resultStart,resultEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch (SecurityException e){
                        e.printStackTrace();

                    }
                }
                i=start;
            }
            // Runs after the face spans so the name colour and optional click span land on the
            // same builder; if the name range runs past the builder's length, setSpan throws, the
            // outer catch swallows it and the view keeps its old text.
            appendPersonalLink(context,spannableBuilder,textView,personalName,uid,nameStart);
            textView.setText(spannableBuilder);
        }catch (Exception e){
            e.printStackTrace();
        }
    }





    /**
     * 设置内容区第一个子视图的 fitsSystemWindows
     * @param activity
     * @param fitsSystemWindows 传给子视图的 fitsSystemWindows 值
     */
    public static void  setFitsSystemWindows(Activity activity, boolean fitsSystemWindows){
        // Expects the layout to contain a ViewGroup with id cl_content; only its first child is
        // changed, and an empty group leaves everything as is.
        ViewGroup mContentView = (ViewGroup) activity.findViewById(R.id.cl_content);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            // View.setFitsSystemWindows needs API 14, so older devices skip the change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mChildView.setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }



    //添加图标至桌面
    public static void addDesktopShortcut(Context context) {
        //创建的快捷方式,隐性意图
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        //是否允许重复创建
        shortcutIntent.putExtra("duplicate", false);
        //快捷方式的标题
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.app_name));
        //快捷方式动作
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // The shortcut opens LoginActivity through an explicit ACTION_MAIN intent.
        intent.setClassName(context, LoginActivity.class.getName());
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);//快捷方式的动作
        //快捷方式的图标
        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, R.drawable.logo);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Delivery is a plain broadcast, so whether a shortcut appears depends on a launcher that
        // handles INSTALL_SHORTCUT; nothing is reported back to the caller.
        context.sendBroadcast(shortcutIntent);
    }


    /**
     * 设置 Activity 魅族状态栏的文字图标颜色
     * @param activity
     * @param dark 文字图标颜色 true:深色  false:白色
     * @return 表示是否设置成功
     */
    public static boolean setMeizuStatusBarDark(Activity activity, boolean dark){
        // Returns false for a null activity or when either field is absent, leaving such windows
        // untouched.
        boolean result = false;
        if(activity!=null){
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // Both fields are looked up by name on the platform LayoutParams class; where they
                // are missing, getDeclaredField throws and the empty catch turns that into false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The static flag field supplies the bit; the flags integer is read from this
                // window's own params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Setting ORs the bit in and clearing ANDs with its complement, so the other bits
                // in the flags field are preserved.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes is needed for the changed params to reach the window.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }



    /**
     * 检测当前系统是否有导航栏
     * @return 返回true表明有导航栏
     */
    public static boolean hasNavigationBar(Context context){
        // The framework bool config_showNavigationBar gives the default; if the resource is
        // missing the answer starts as false.
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // android.os.SystemProperties is not public, so it is reached by reflection; the
            // static get is invoked with the class as receiver, which is ignored for static
            // methods.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // qemu.hw.mainkeys overrides the config: "1" means no bar, "0" forces a bar, and any
            // other value, or a reflection failure, keeps the config result.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }







    /**
     * 设置消息气泡
     */
    public static void setMessageBadge(int belowCount,BrandTextView view){
        // Zero hides the badge; 1 to 9 use the round background, 10 to 99 the wide one, and 100 or
        // more show "···" on the wide background at 0.7 horizontal scale. For 7 the text is "7",
        // for 42 it is "42", for 150 it is "···"; negative counts take the under-10 branch.
        if(belowCount==0){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
            if (belowCount < 100){
                if (belowCount < 10){
                    view.setBackground(ContextCompat.getDrawable(DeyiApplication.getInstance(),R.drawable.home_msg_num_bg));
                }else{
                    view.setBackground(ContextCompat.getDrawable(DeyiApplication.getInstance(),R.drawable.home_msg_num_bg1));
                }
                view.setText(belowCount+"");
                // Scale is reset to 1 because a view that earlier showed "···" would otherwise
                // keep its 0.7 scale.
                view.setTextScaleX(1f);
            }else{
                view.setBackground(ContextCompat.getDrawable(DeyiApplication.getInstance(),R.drawable.home_msg_num_bg1));
                view.setText("···");
                view.setTextScaleX(0.7f);
            }
        }
    }

    /**
     * 复制内容到剪切板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager mClipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed to "Label"; the new clip replaces whatever was on the clipboard.
        ClipData mClipData = ClipData.newPlainText("Label", text);
        mClipboardManager.setPrimaryClip(mClipData);
    }



    /**
     * 设置消息气泡
     */
    public static void setButtonBadge(int belowCount,StateButton button){
        // Same thresholds as setMessageBadge, but the button's background is never changed, so a
        // reused button only needs its text and scale reset.
        if(belowCount==0){
            button.setVisibility(View.GONE);
        }else{
            button.setVisibility(View.VISIBLE);
            if (belowCount < 100){
                button.setText(belowCount+"");
                button.setTextScaleX(1f);
            }else{
                button.setText("···");
                button.setTextScaleX(0.7f);
            }
        }
    }


    private static String readStream(InputStream is) throws IOException {
        // Null input returns an empty string without throwing.
        if (is == null) {
            return "";
        }
        Writer writer = new StringWriter();
        char[] buffer = new char[2048];
        try {
            // Decodes as UTF-8 in chunks of up to 2048 characters appended to a StringWriter.
            Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            // Closes the stream in finally, so the caller's stream is closed even when reading
            // fails.
            is.close();
        }
        return writer.toString();
    }


    /**
     * 设置 miui 状态栏文字图标颜色
     */
    public static boolean  setMiuiStatusBarDark(Activity activity, boolean dark) {
        // Returns true only when the class, its flag field and the window's setExtraFlags method
        // all exist and the call succeeds.
        boolean result = false;
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            // When the class is absent, Class.forName throws and the catch below turns that into
            // false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask; passing the flag or 0 as value with the flag
            // as mask sets or clears only that bit.
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    private static String execCommand(String[] command) {
        // A null or empty command returns null rather than an empty string.
        if (command != null && command.length > 0) {
            StringBuilder sb = new StringBuilder();
            ProcessBuilder processBuilder = new ProcessBuilder(command);
            try {
                java.lang.Process process = processBuilder.start();
                // Only standard output is read, and lines are appended with no separator, so
                // multi-line output arrives as one run of text.
                BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                // The process is destroyed after its output ends; if start or reading throws,
                // whatever was collected so far is returned.
                process.getInputStream().close();
                process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sb.toString();
        }
        return null;
    }


    public static void saveSearchHistory(String key){
        // Empty keys are ignored.
        if(TextUtils.isEmpty(key)) {
            return;
        }
        try {
            // The list lives in the object cache under POST_TID_KEY, the same key
            // isInSearchHistory reads.
            ArrayList<String> articleTids = (ArrayList<String>)FileUtils.readObjectFromCache(AppConstants.POST_TID_KEY);
            // A missing or empty cached list starts a new one holding just this key.
            if(CollectionUtils.isListEmpty(articleTids)) {
                ArrayList<String> tidList = new ArrayList<>();
                tidList.add(key);
                FileUtils.writeObjectToCache(tidList, AppConstants.POST_TID_KEY);
            }else {
                // Existing keys are left where they are, so a repeat neither moves nor duplicates
                // the entry.
                if(!articleTids.contains(key)){
                    // When the list holds exactly 200 entries, the oldest at index 0 is dropped
                    // before appending, so a list built here never exceeds 200 and keeps insertion
                    // order.
                    if(articleTids.size() == 200) {
                        articleTids.remove(0);
                    }
                    articleTids.add(key);
                    FileUtils.writeObjectToCache(articleTids, AppConstants.POST_TID_KEY);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * remainingTime is in milliseconds, and each unit from days down to seconds is appended only
     * when the remainder reaches it: 90061000 ms gives 1天 and leaves 3661000, then 1小时 leaves
     * 61000, then 1分 leaves 1000, then 1秒.
     */
    public static String formatRemainingTime(long remainingTime,int status) {
        StringBuilder sb = new StringBuilder();
        sb.append("还有");
        if (remainingTime >= 60 * 60 * 24 * 1000) {
            sb.append(String.format("%s天", remainingTime / (60 * 60 * 24 * 1000)));
            remainingTime = remainingTime % (60 * 60 * 24 * 1000);
        }
        if (remainingTime >= 60 * 60 * 1000) {
            sb.append(String.format("%s小时", remainingTime / (60 * 60 * 1000)));
            remainingTime = remainingTime % (60 * 60 * 1000);
        }
        if (remainingTime >= 1000 * 60) {
            sb.append(String.format("%s分", remainingTime / (1000 * 60)));
            remainingTime = remainingTime % (1000 * 60);
        }
        if (remainingTime >= 1000) {
            sb.append(String.format("%s秒", remainingTime / (1000)));
            remainingTime = remainingTime % (1000);
        } else {
            // Under one second left, zero included, still appends "0秒"; 3600000 ms therefore reads
            // 1小时0秒, with no minutes part.
            sb.append(String.format("%s秒", 0));
        }
        // Status 1 selects the payment-closing suffix; any other status selects the
        // automatic-refund suffix.
        if (status == 1){
            sb.append("交易自动关闭，请尽快付款");
        }else {
            sb.append("自动同意退款");
        }
        return sb.toString();
    }

    /**
     * Colours the leading user name and, when nameStart is non-zero, makes it clickable to open
     * that user's page. With name "Tom", nameStart 0 gives [0,4); nameStart 2 gives [2,7).
     */
    private static void appendPersonalLink(Context context, SpannableStringBuilder spannableBuilder, final TextView mTextView, String personalName, final String uid, int nameStart){
        //设置个人主页
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.a4283dc));
        int start;
        int end;
        // A zero nameStart only colours the name; no click span is added.
        if (nameStart == 0){
            start = 0;
            end = 0 + personalName.length() +1;
        }else {
            start = nameStart;
            end = 0 + personalName.length() +4;
            // Only a non-zero nameStart gets this click span, which opens PersonalActivity for
            // uid.
            ClickableSpan click_span = new ClickableSpan() {

                // Overriding without calling super skips the default link colour and underline, so
                // the colour comes from the foreground span instead.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    context.startActivity(PersonalActivity.newIntent(context,uid));
                }
            };
            spannableBuilder.setSpan(click_span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what makes the TextView dispatch touches to ClickableSpan.
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // EXCLUSIVE_INCLUSIVE makes text inserted at the end of the range take the colour too.
        spannableBuilder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }




    public static void setTransparentStatusBar(Activity activity) {
        // Below API 19 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window win=activity.getWindow();
                // From API 21 the content is laid out behind the status bar, the window draws the
                // bar background, and the bar colour is set transparent.
                int option_layout = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                win.getDecorView().setSystemUiVisibility(option_layout);
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                win.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // On API 19 and 20 only the translucent status flag is available, so it is ORed
                // into the existing window flags.
                Window win=activity.getWindow();
                WindowManager.LayoutParams winParams =win.getAttributes();
                int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                winParams.flags |= bits;
                win.setAttributes(winParams);
            }

        }
    }

    //控件字体加粗
    public static void setButtonFont(StateButton stateButton){
        // Same fake-bold approach as setBoldText, applied to a StateButton.
        TextPaint paint = stateButton.getPaint();
        paint.setFakeBoldText(true);
    }


    /**
     * The lint suppression covers setWifiEnabled, which needs the wifi state permission.
     */
    @SuppressLint("MissingPermission")
    private static String readMacFromWifiSys(WifiManager manager) throws Exception {
        FileInputStream in = null;
        // The current state is captured first so it can be restored afterwards.
        int wifiState = manager.getWifiState();
        // Wifi is switched on so the wlan0 address file can be read.
        manager.setWifiEnabled(true);
        try {
            File file = new File(WLAN_MAC_PATH);
            in = new FileInputStream(file);
            String result = readStream(in);
            in.close();
            return result;
        } finally {
            // Runs even when the read throws: wifi stays on only if it was WIFI_STATE_ENABLED
            // before, and any other earlier state, enabling included, turns it off.
            manager.setWifiEnabled(WifiManager.WIFI_STATE_ENABLED == wifiState);
        }
    }

    public static void publishWelfarePush(JSONObject object) {
        // Posts only when CURRENT_TEXT is not ""; a null value also passes this test.
        if (!"".equals(AppConstants.CURRENT_TEXT)) {
            WelfarePush welfarePush = new WelfarePush();
            // "1" marks the push unused and "2" used; other values leave isUse at its default.
            if ("1".equals(AppConstants.CURRENT_TEXT)) {
                welfarePush.isUse = false;
            } else if ("2".equals(AppConstants.CURRENT_TEXT)){
                welfarePush.isUse = true;
            }
            // optInt and optString fall back to 0 and "" when a key is missing.
            welfarePush.code = object.optInt("code");
            welfarePush.msg = object.optString("content");
            welfarePush.id = object.optString("id");

            // Delivered on the default EventBus to every subscriber registered for WelfarePush.
            EventBus.getDefault().post(welfarePush);
        }
    }

    private static String getWlanMacFromInterfaces() {
        try{
            // Only the first interface named wlan0, case ignored, is used.
            for (NetworkInterface ntwInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ntwInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] byteMac=ntwInterface.getHardwareAddress();
                    // An interface without a hardware address returns "", which getMacAddress
                    // accepts as a result.
                    if (byteMac==null){
                        return "";
                    }
                    StringBuilder strBuilder=new StringBuilder();
                    for (byte aByteMac : byteMac) {
                        // Each byte becomes two uppercase hex digits and a colon; bytes 0x0A and
                        // 0x1B give "0A:1B:", and the trailing colon is removed below.
                        strBuilder.append(String.format("%02X:", aByteMac));
                    }
                    if (strBuilder.length()>0){
                        strBuilder.deleteCharAt(strBuilder.length()-1);
                    }
                    return strBuilder.toString();
                }

            }
        }catch (Exception e) {
            LogUtils.d("MobileAcces", "Erreur lecture propriete Adresse MAC ");
        }
        // null means no wlan0 was found or the enumeration threw, and tells getMacAddress to try
        // the sysfs file next.
        return null;
    }



    /**
     * 在url末尾追加加密的参数(uid、time、cid、clientid、version、areaid、token和mobile)
     */
    public static String appendSignedParams(Uri uri,Context context) {
        String url = uri.toString();
        String host = uri.getHost();
        // Only hosts ending in the fixed suffix, case ignored, get the parameter; a host equal to
        // the bare domain and every other host come back unchanged.
        if (url == null || host == null || !host.toLowerCase(Locale.US).endsWith(".app-site.example")) {
            return url;
        }
        // Stays "" if building or encrypting throws, so a failure returns an empty URL rather than
        // the original.
        String resultUrl = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // A logged-out user is sent as uid "0".
            jsonObject.put("uid", AccountManager.getInstance().hasActiveAccount() ? AccountManager.getInstance().getUid() : "0");
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("cid", DeyiUtils.getClientId());
            jsonObject.put("clientid", DeyiApplication.uuid);
            jsonObject.put("version", AppUtils.getVersionName(context));
            jsonObject.put("areaid", PrefUtils.getCityId(context));
            jsonObject.put("token", AccountManager.getInstance().getToken());
            jsonObject.put("mobile", AccountManager.getInstance().getMobile());
            // Appends with & when the URI already has a query and with ? otherwise, so exactly one
            // p parameter is added either way.
            if (uri.getQuery()!=null){
                // The JSON text goes through CryptoUtils.encrypt and then Base64Utils.encode
                // before being appended as p.
                resultUrl = uri.toString() + "&p=" + Base64Utils.encode(CryptoUtils.encrypt(jsonObject.toString()));
            }else {
                resultUrl = uri.toString() + "?p=" + Base64Utils.encode(CryptoUtils.encrypt(jsonObject.toString()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultUrl;
    }


    /**
     * Get the device MAC address.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String macAddress;
        // Only the placeholder address triggers the fallbacks: wlan0 through NetworkInterface
        // first, then the sysfs file.
        if (wifiInfo != null && DEFAULT_MAC_ADDRESS.equals(wifiInfo.getMacAddress())){
            try{
                macAddress = getWlanMacFromInterfaces();
                if (macAddress!=null){
                    return macAddress;
                }else {
                    // Reached only when getWlanMacFromInterfaces returned null.
                    macAddress = readMacFromWifiSys(wifiManager);
                }
            }catch (IOException e){
                LogUtils.d("MobileAccess", "Erreur lecture propriete Adresse MAC");
                // Any failure in either fallback returns the placeholder address.
                return DEFAULT_MAC_ADDRESS;
            }catch (Exception e){
                LogUtils.d("MobileAcces", "Erreur lecture propriete Adresse MAC ");
                return DEFAULT_MAC_ADDRESS;

            }
            return macAddress;
        }else if (wifiInfo != null && wifiInfo.getMacAddress() != null){
            return wifiInfo.getMacAddress();
        }
        return "";
    }


    public static String formatTimestamp(String timestamp){
        // Expects epoch seconds as text and formats them with the shared DATE_TIME_FORMAT.
        return formatTimestampWith(timestamp,DATE_TIME_FORMAT);
    }

        /**
         * 直接返回相机目录
         *
         * @return the dir where to put pictures taken using camera.
         */
        public static File getCameraDir(Context context) {
            // Same cache-root choice as getCacheSubDir; the folder is created if absent.
            return getCacheSubDir(context, CAMERA_DIR_NAME);
        }

        public static String formatTimestampWith(String timestamp,@NonNull DateFormat format){
            // The string is parsed as epoch seconds and multiplied by 1000; the caller's format
            // decides pattern, locale and time zone.
            return format.format(new Date(Long.valueOf(timestamp) * 1000));
        }

        public static File getCameraFile(Context context, String fileName) {
            // Only builds the path; no file is created.
            return new File(getCameraDir(context), fileName);
        }

        /**
         * Write a random UUID to a file, the content isn't important as long as
         * each installation has its own.
         *
         * @param file the file where to write the uuid, cannot be <code>null</code>.
         * @throws IOException
         */
        public static void writeRandomUuid(File file) throws IOException {
            // Truncates any existing content and writes the 36-character UUID text.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(UUID.randomUUID().toString().getBytes());
            fos.close();
        }




    public static String formatMonthDayTime(String time) {
        // Epoch seconds as text, shown as month, day, hour and minute.
        return new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(Long.valueOf(time) * 1000));
    }



    //获取线程内缓存的日期格式
    public static SimpleDateFormat getDateFormatCached() {
        // Each thread lazily gets its own instance; because it is shared within the thread,
        // changing its pattern or time zone affects every later caller on that thread.
        if (dateFormatCache.get() == null) {
            dateFormatCache.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return dateFormatCache.get();
    }


    public static File getCacheSubDir(Context context, String subDirName) {
        String dirPath;
        try {
            // The internal cache is chosen only when external storage is not mounted and is
            // removable; otherwise the external cache is used.
            dirPath = (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) ?
                    context.getCacheDir().getPath() : context.getExternalCacheDir()
                    .getPath();
        } catch (Exception e) {
            // getExternalCacheDir can return null, and the resulting exception lands here, falling
            // back to the internal cache.
            dirPath = context.getCacheDir().getPath();
        }
        File cacheDir = new File(dirPath + File.separator + subDirName);
        if (!cacheDir.exists()) {
            // mkdir creates only the last level and its result is not checked, so the returned
            // File may not exist if creation failed.
            cacheDir.mkdir();
        }
        return cacheDir;
    }



    /**
     * 格式化时间为相对时间
     */
    public static String formatRelativeTime(long time) {

        // time is in epoch milliseconds.
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - time;
        // Future times return the full %tc date-and-time text.
        if (diff < 0) {
            return String.format("%tc", time);
        }
        if (diff < 1000) {
            return "刚刚";
        }
        // Under a minute shows whole seconds and under an hour whole minutes: a difference of
        // 150000 ms gives 2分钟前.
        if (diff < 1000 * 60) {
            return String.format(Locale.getDefault(), "%d秒前", diff / 1000);
        }

        if (diff < 1000 * 60 * 60) {
            return String.format(Locale.getDefault(), "%d分钟前", diff / (1000 * 60));
        }

        // The minute checks run before the day checks, so 23:50 seen at 00:20 reads 30分钟前, not 昨天.
        long todayStart = getTodayStartMillis();
        if (time >= todayStart) {
            return String.format("今天%tR", time);
        }

        // Yesterday starts 24 hours before today's local midnight; anything earlier gets the %tF
        // form, yyyy-MM-dd.
        if (time >= todayStart - 1000 * 60 * 60 * 24) {
            return String.format("昨天%tR", time);
        }
        return String.format("%tF", time);
    }

    public static String formatRelativeTimestamp(String timestamp) {
        if (timestamp == null || TextUtils.isEmpty(timestamp)) return null;
        // Converts epoch seconds to milliseconds for formatRelativeTime; null or empty input
        // returns null.
        long time = new Date(Long.valueOf(timestamp) * 1000).getTime();
        return formatRelativeTime(time);
    }


    //字体的统一
    public static Typeface getAppTypeface(Context context) {
        // The first caller's context loads fonts/deyitext.ttf from assets; later calls reuse that
        // Typeface whatever context they pass.
        if (cachedTypeface == null) {
            cachedTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/deyitext.ttf");
        }
        return cachedTypeface;
    }


    //论坛帖子链接
    public static String buildForumUrl(String tid,String hasImg){
        // tid and hasImg are concatenated as given into the tid and noimg query parameters.
        return "https://newapi.app-site.example/forum/thread/view?tid="+tid+"&noimg="+hasImg+"&format=app65html";
    }

    //论坛获取用户信息添加访问头
    public static Map<String,String> buildRequestHeaders(){
        Map<String,String> headers=new HashMap<>();
        String uid=AccountManager.getInstance().getUid();
        String token = AccountManager.getInstance().getToken();
        String versionName=getVersionName((DeyiApplication.getInstance()));
        // Null uid or token becomes "", so all three header keys are always present.
        headers.put("USERID", uid == null ? "" : uid);
        headers.put("TOKEN",token==null?"":token);
        headers.put("VERSION",versionName==null?"":versionName);
        return headers;
    }

    public static String formatShortDateTime(String time) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.valueOf(time) * 1000));
    }



    /**
     * 获取网络类型
     */
    public static int getNetworkType() {
        int type = 0;
        ConnectivityManager manager = (ConnectivityManager) DeyiApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network returns 0.
        if (networkInfo == null) {
            return type;
        }
        int nType = networkInfo.getType();
        // A mobile connection with empty extra info stays 0.
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            if (!TextUtils.isEmpty(extraInfo)) {
                if (extraInfo.toLowerCase().equals("cmnet")) {
                    type = NETWORK_CMNET;
                } else {
                    type = NETWORK_MOBILE;
                }
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            type = NETWORK_WIFI;
        }
        // Types other than mobile and wifi, such as ethernet, also return 0.
        return type;
    }


    public static boolean isInSearchHistory(String key){
        if(TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            // Reads the list saveSearchHistory writes; an empty key, a missing list or any
            // exception gives false.
            ArrayList<String> articleTids = (ArrayList<String>)FileUtils.readObjectFromCache(AppConstants.POST_TID_KEY);
            if(CollectionUtils.isListEmpty(articleTids)) return false;
            if(articleTids.contains(key)){
                return true;
            }
            return false;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }







}
