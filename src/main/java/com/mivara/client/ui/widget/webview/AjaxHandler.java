/*
 * Turns a page's JSON request description into an OkHttp call on one shared client, sent
 * asynchronously, and turns the outcome into JSON for a ResultObserver. Bad input is reported at
 * once on the calling thread, while network and body-reading errors arrive later on OkHttp's
 * callback thread. On every path the observer gets onSuccess or onFailure, then complete.
 */
package com.mivara.client.ui.widget.webview;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

/**
 * Runs a page's ajax request natively (so it isn't bound by the page's origin). The request is
 * {url, method (GET when absent), headers: {name: value}, data: the body text}; the answer, to
 * observer.onSuccess, is {statusCode, statusMessage, responseText, headers: {name: value}}; a
 * request that can't be sent answers onFailure with {statusCode: 0, responseText: the error}.
 * complete follows either.
 */
public class AjaxHandler {

    /**
     * One client for all calls, so its connection pool and dispatcher threads are reused instead
     * of being built per request.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @SuppressWarnings("unchecked")
    public static void handleRequest(JSONObject request, final ResultObserver observer) {
        try {
            // Uppercased so a page's "post" is treated as POST by the body check and by
            // builder.method.
            String method = request.optString("method", "GET").toUpperCase();
            // Kept from the page's headers so the body's media type matches the Content-Type
            // header it sent.
            String contentType = null;
            Request.Builder builder = new Request.Builder().url(request.getString("url"));
            JSONObject headers = request.optJSONObject("headers");
            if (headers != null) {
                Iterator<String> names = headers.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    builder.header(name, headers.optString(name));
                    // Compared without case because pages may write Content-Type, content-type or
                    // any mix.
                    if ("content-type".equalsIgnoreCase(name)) {
                        contentType = headers.optString(name);
                    }
                }
            }
            RequestBody body = null;
            // GET and HEAD get a null body, since builder.method throws for a body on them and
            // also for a missing body on POST or PUT.
            if (HttpMethod.permitsRequestBody(method)) {
                // Without a Content-Type header the body is sent as form data; a type
                // MediaType.parse cannot read becomes null, leaving the body untyped.
                MediaType type = MediaType.parse(contentType == null ? "application/x-www-form-urlencoded" : contentType);
                // A POST without data sends a zero-length body, not null, which builder.method
                // would reject.
                body = RequestBody.create(type, request.optString("data", ""));
            }
            builder.method(method, body);
            // enqueue returns at once, and the callbacks below run on OkHttp's thread, not the
            // caller's.
            CLIENT.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    observer.onFailure(failure(e.getMessage()));
                    observer.complete();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    JSONObject answer = new JSONObject();
                    try {
                        answer.put("statusCode", response.code());
                        answer.put("statusMessage", response.message());
                        // Reads the whole body into memory; a read that breaks off throws
                        // IOException, handled below.
                        answer.put("responseText", response.body() == null ? "" : response.body().string());
                        JSONObject responseHeaders = new JSONObject();
                        Headers all = response.headers();
                        // JSONObject.put replaces, so for a repeated header such as two Set-Cookie
                        // lines only the last value is kept.
                        for (int i = 0; i < all.size(); i++) {
                            responseHeaders.put(all.name(i), all.value(i));
                        }
                        answer.put("headers", responseHeaders);
                    } catch (JSONException ignored) {
                        // the keys are plain strings; put throws only for bad numbers
                    } catch (IOException e) {
                        // A body that cannot be read is reported like a failed send; the return
                        // skips onSuccess.
                        observer.onFailure(failure(e.getMessage()));
                        observer.complete();
                        return;
                    } finally {
                        // Runs on every path, the early return included, releasing the connection.
                        response.close();
                    }
                    observer.onSuccess(answer);
                    observer.complete();
                }
            });
        } catch (JSONException | IllegalArgumentException e) {
            // A missing url gives JSONException, while a malformed url or a method and body
            // mismatch gives IllegalArgumentException; either is reported before anything is sent.
            observer.onFailure(failure(e.getMessage()));
            observer.complete();
        }
    }

    /**
     * statusCode 0 marks failures apart from any HTTP status, and a null exception message becomes
     * "".
     */
    private static JSONObject failure(String message) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("statusCode", 0);
            answer.put("responseText", message == null ? "" : message);
        } catch (JSONException ignored) {
            // the keys are plain strings
        }
        return answer;
    }
}
