/*
 * Replaces an OkHttp response body with a rewritten copy of its JSON before a consumer reads it.
 * On the first call to source, the whole body is read as a string, parsed as a JSON object,
 * adjusted and served from memory; later calls return that cached source.
 */
package com.mivara.client.api;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.mivara.client.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class JsonResponseBody extends ResponseBody {
    private ResponseBody delegate;
    private BufferedSource bufferedSource;
    public JsonResponseBody(ResponseBody delegate){
        this.delegate = delegate;
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        try {
            if(bufferedSource == null){
                // string() consumes the delegate, so the result must be cached in bufferedSource
                // for repeat calls.
                String result = delegate.string();
                LogUtils.d("main", "=========返回的result============="+result);
                // An empty body is served as an empty source.
                if(!TextUtils.isEmpty(result)){
                    JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                    // An absent data key becomes the text null here and matches neither case
                    // below.
                    String data = String.valueOf(jsonObject.get("data"));
                    // data 为空数组时标记 empty，为空数组或空对象时移除 data
                    if ("[]".equals(data)) {
                        // Gson renders 1 as the string "1", so the added empty property holds that
                        // string.
                        jsonObject.addProperty("empty", new com.google.gson.Gson().toJson(1));
                    }
                    if ("[]".equals(data) || "{}".equals(data)) {
                        jsonObject.remove("data");
                    }
                    LogUtils.d("data", jsonObject.toString());
                    bufferedSource = Okio.buffer(Okio.source(new ByteArrayInputStream(jsonObject.toString().getBytes())));
                } else {
                    bufferedSource = Okio.buffer(Okio.source(new ByteArrayInputStream(new byte[0])));
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            final IOException error = e;
            // A failed read is deferred: the returned source throws the original IOException on
            // its first read, so the consumer sees the error there.
            bufferedSource = Okio.buffer(Okio.source(new InputStream() {
                @Override
                public int read() throws IOException {
                    throw error;
                }
            }));
        }
        return bufferedSource;
    }
}
