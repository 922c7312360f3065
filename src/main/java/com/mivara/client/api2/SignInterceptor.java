/*
 * OkHttp interceptor that rewrites each outgoing API request. It may redirect the host, turns form
 * fields into a JSON body, signs the body with a timestamp and the request path, and adds user,
 * device and signature headers. Requests with a url_name header are only redirected and sent on,
 * without signing or extra headers. The response body is wrapped either for download progress or
 * in a JsonResponseBody. A listener set by addProgressListener stays in place for later requests
 * until it is replaced.
 */
package com.mivara.client.api2;

import android.os.Build;
import android.text.TextUtils;

import com.mivara.client.DeyiApplication;
import com.mivara.client.HttpUtils;
import com.mivara.client.api.JsonResponseBody;
import com.mivara.client.api.ProgressListener;
import com.mivara.client.api.ProgressRequestBody;
import com.mivara.client.api.ProgressResponseBody;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DeyiUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.PrefUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SignInterceptor implements Interceptor {
    /**
     * Read on every request. Its progress value selects upload (0) or download (1) tracking, and
     * it applies only to multipart bodies.
     */
    private ProgressListener listener;

    /**
     * Signs the body, the timestamp in seconds, the URL path and a key through HttpUtils.sg. The
     * key is the token when set, otherwise the client id, otherwise empty.
     */
    public static String sign(String body, long time, String url, String authKey, String clientId) {
        String timeStr = "";
        try {
            timeStr = String.valueOf(time);
        } catch (Exception e) {
        }
        String url_hostname = "https://newapi.service.example";
        String url_substring = url_hostname;
        String realUrl = url.replace(url_substring, "");
        String key = "";
        if (!TextUtils.isEmpty(authKey)) {
            key = authKey;
        } else if (!TextUtils.isEmpty(clientId)) {
            key = clientId;
        }
        //获取签名的库
        return HttpUtils.sg(DeyiApplication.getInstance(),body.getBytes(), timeStr.getBytes(), realUrl.getBytes(), key.getBytes());
    }

    /**
     * A null json gives an empty body, so callers always get a non-null body with the same media
     * type.
     */
    public RequestBody createRequestBody(String json) {
        RequestBody body;
      if (json != null) {
            LogUtils.d("test","请求的body长度"+json.length());
          body=RequestBody.create(MediaType.parse("application/octet-stream"), json);
        } else {
          body=RequestBody.create(MediaType.parse("application/octet-stream"), "");
        }

        return body;
    }


    public void addProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request=chain.request();
        // Setting: -Dmivara.server=http://127.0.0.1:PORT sends the app's own *.example API hosts to the stand-in server (stubs/server).
        HttpUrl local = HttpUrl.parse(System.getProperty("mivara.server", ""));
        if (local != null && request.url().host().endsWith(".example")) request = request.newBuilder().url(request.url().newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build()).build();
        RequestBody requestBody=request.body();

        //由自己定义的 url_name 头，表示请求需要切换到的地址
        List<String> urlName=request.headers("url_name");
        // Only the first url_name value is used. Scheme, host and port are swapped while the path
        // and query stay the same.
        if (urlName!=null && urlName.size()>0){
            Request.Builder builder=request.newBuilder();
            builder.removeHeader("url_name");
            //重新构建请求 url
            HttpUrl httpUrl=null;
            String name=urlName.get(0);
            if ("weixin".equals(name)){
                httpUrl=HttpUrl.parse("https://api.weixin.qq.com/");
            }else if ("weibo".equals(name)){
                httpUrl=HttpUrl.parse("https://api.weibo.com/");
            }
            HttpUrl.Builder builder1=request.url().newBuilder();
            builder1.scheme(httpUrl.scheme()).host(httpUrl.host()).port(httpUrl.port());
            HttpUrl httpUrl1=builder1.build();
            builder.url(httpUrl1);
            return chain.proceed(builder.build());
        }

        //其他正常请求
        String bodyStr = "";

        // Only FormBody bodies are converted to JSON; multipart and other bodies keep their
        // original type.
        boolean bodyIsFrom = requestBody instanceof FormBody;//判断requestBody是否为FormBody的实例对象
        RequestBody changeBody = null;

        Request.Builder builder = request.newBuilder();
        if (bodyIsFrom) {
            FormBody formBody = (FormBody) requestBody;//转换为表单的实体
            try {
                Map<String, Object> map = new HashMap<>();
                for (int i = 0; i < formBody.size(); i++) {
                    String key = formBody.name(i);
                    String value = formBody.value(i);

                    // Bracketed values become JSON arrays: "[1,2,3]" gives ["1","2","3"]. Items
                    // are split on commas without trimming, so "[1, 2]" gives "1" and " 2". "[]"
                    // stays a string because its length is only 2.
                    if (value.startsWith("[") && value.length() > 2 && value.endsWith("]")) {//由于传递的list类型外面会有[],导致gson解析错误
                        // Values starting with these tags are kept as plain strings even though
                        // they end in "]".
                        if ((value.startsWith("[attach]") && value.endsWith("]"))
                                || (value.startsWith("[media=mp4,480,480]") && value.endsWith("]"))
                                || (value.startsWith("[good]") && value.endsWith("]"))
                                || (value.startsWith("[hide]") && value.endsWith("]"))) {
                            map.put(key, value);
                        } else {
                            List<String> list = Arrays.asList(value.substring(1, value.length() - 1).split(","));
                            map.put(key, list);
                        }
                    } else {
                        map.put(key, value);
                    }
                    LogUtils.d("main", key + "============");
                }
                Gson gson = new Gson();
                // HashMap keeps no order, so the field order in the JSON can differ from the
                // form's order.
                String json = gson.toJson(map);//转换成Json数据
                changeBody = createRequestBody(json);//重新创建请求的RequestBody
                // The string that is signed is the JSON with all backslashes removed and "%2F"
                // turned back into "/". The body that is sent keeps the JSON exactly as generated.
                bodyStr = json.replace("\\", "").replace("%2F","/");
                LogUtils.d("main", "-=============jsonObject==================");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Seconds since the epoch; the same value goes into the signature and the TIMESTAMP
        // header.
        long time = new Date().getTime() / 1000L;

        String uid = AccountManager.getInstance().getUid();
        String clientId = DeyiUtils.getClientId();
        String token = AccountManager.getInstance().getToken();
        String version = AppUtils.getVersionName(DeyiApplication.getInstance());
        String cityId = PrefUtils.getCityId(DeyiApplication.getInstance());
        // The URL signed is the one the chain received, before the host override above, so sign
        // can still strip its base host.
        Request request1 = chain.request();
        LogUtils.d("main", "requestUrl==============" + request1.url().toString());
        // Token and client id are passed to sign before the null checks below; sign tests them
        // with TextUtils.isEmpty.
        String sign = sign(bodyStr, time, request1.url().toString(), token, clientId);
        // OkHttp's addHeader rejects null values, so each header value is replaced with "" when it
        // is null.
        if (uid == null) {
            uid = "";
        }
        LogUtils.d("test","=========userid============="+uid);
        LogUtils.d("test","=========signSimple============="+sign);
        if (clientId == null) {
            clientId = "";
        }
        if (token == null) {
            token = "";
        }
        if (version == null) {
            version = "";
        }
        if (cityId == null) {
            cityId = "";
        }

        // These two DeyiApplication statics are overwritten with "" here, and every later reader
        // of them sees that value.
        if (DeyiApplication.deviceInfo == null) {
            DeyiApplication.deviceInfo = "";
        }
        if (DeyiApplication.weiboSecret == null) {
            DeyiApplication.weiboSecret = "";
        }
        // post(requestBody) makes the request a POST carrying the original body, and url sets the
        // URL after the host override above.
        builder
                .removeHeader("User-Agent")
                .addHeader("User-Agent", AppUtils.getUserAgent()) //添加真正的头部
                .addHeader("USERID", uid)
                .addHeader("TYPE", "android")
                .addHeader("DEVICEID", clientId)
                .addHeader("SIGN", sign == null ? "" : sign)
                .addHeader("TIMESTAMP", "" + time)
                .addHeader("VERSION", version)
                .addHeader("AREAID", cityId)
                .addHeader("TOKEN", token)
                .addHeader("DEVICE", Build.MODEL)//手机型号
                .addHeader("IMEI", DeyiApplication.uuid)//唯一标识
                .addHeader("MAC", DeyiApplication.deviceInfo)
                .addHeader("ANDROIDID", DeyiApplication.weiboSecret)
                .post(requestBody)
                .url(request.url());//添加url

        Response response;//服务器返回的信息
        Request newRequest = builder.build();
        // Progress wrappers apply only to multipart bodies: progress 0 tracks the upload, 1 the
        // download. Form requests send the converted JSON; a multipart body goes as it is, with
        // or without a listener; any other request is sent with an empty body.
        if (listener != null && listener.progress == 0 && requestBody instanceof MultipartBody) {
            // Wraps the already built body in a ProgressRequestBody that reports upload progress
            // to the listener.
            ProgressRequestBody progressRequestBody = new ProgressRequestBody<>(newRequest.body(), listener);//创建一个进度的body
            newRequest = builder.method(newRequest.method(), progressRequestBody).build();//在替换之前的请求
        } else if (bodyIsFrom) {
            newRequest = builder.post(changeBody).build();
        } else if (!(requestBody instanceof MultipartBody)) {
            newRequest = builder.post(createRequestBody(null)).build();
        }
        response = chain.proceed(newRequest);

        ResponseBody responseBody = response.body();
        // Uses the same listener and multipart test as the upload case, but with progress 1, so
        // the response body reports download progress instead.
        if (listener != null && listener.progress == 1 && requestBody instanceof MultipartBody) {
            ProgressResponseBody progressResponseBody = new ProgressResponseBody(responseBody, listener);
            response = response.newBuilder().body(progressResponseBody).build();

        } else {
            JsonResponseBody jsonResponseBody = new JsonResponseBody(responseBody);
            response = response.newBuilder().body(jsonResponseBody).build();

        }
        return response;
    }
}
