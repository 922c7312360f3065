/*
 * Wraps an OkHttp ResponseBody and rewrites its JSON on first read: an empty "data" array is
 * replaced by an "empty" flag, and an empty "data" object is simply dropped. Content type and
 * length come from the wrapped body.
 */
package com.mivara.client.net;

import android.text.TextUtils;

import com.mivara.client.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class DefaultResposeBody extends ResponseBody {
    private ResponseBody responseBody;
    private BufferedSource source;

    public DefaultResposeBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        try {
            // string() consumes the wrapped body, so the rewritten source is built once and reused
            // on later calls.
            if (source == null) {
                String result = responseBody.string();
                LogUtils.e("main","=========返回的result============="+result);
                if (!TextUtils.isEmpty(result)) {
                    JsonObject jsonObject =new JsonParser().parse(result).getAsJsonObject();
                    // A missing "data" prints as "null", and a nonempty value never matches.
                    // Example: {"code":"410","data":[]} becomes {"code":"410","empty":"1"},
                    // because toJson(1) yields the string "1".
                    String data = String.valueOf(jsonObject.get("data"));
                    if("[]".equals(data)){
                        jsonObject.addProperty("empty",new Gson().toJson(1));
                    }
                    if("[]".equals(data)||"{}".equals(data)){
                        jsonObject.remove("data");
                    }
                    LogUtils.e("data",jsonObject.toString());
                    source = Okio.buffer(Okio.source(new ByteArrayInputStream(jsonObject.toString().getBytes())));
                } else {
                    // An empty reply becomes an empty source rather than an error.
                    source = Okio.buffer(Okio.source(new ByteArrayInputStream(new byte[0])));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return source;
    }
}
