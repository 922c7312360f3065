/*
 * Part of the stand-in for the app's server (stubs/server/README.md): the cloud storage that the app's videos go to
 * (PublishPresenter's Qiniu UploadManager, whose upload host the setting mivara.server points at this server). The
 * token /app/video/gettoken hands out is signed here and names the key it may store; the SDK's form upload (POST / as
 * multipart: token, key, file) is kept as an upload, served at /files/ID, and answered as the app reads it:
 * {"success":"ok","id":ID}. A thread's [media]ID[/media] names the video by that id.
 */
package com.mivara.server;

import com.mivara.server.MivaraServer.ApiError;
import com.mivara.server.MivaraServer.Handler;
import com.mivara.server.MivaraServer.Raw;
import com.mivara.server.MivaraServer.Req;
import com.mivara.server.MivaraServer.Upload;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import static com.mivara.server.MivaraServer.GSON;
import static com.mivara.server.MivaraServer.fail;
import static com.mivara.server.MivaraServer.m;

final class StorageApi {
    private static final byte[] SECRET = Store.token().getBytes(StandardCharsets.UTF_8);

    private StorageApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("/", StorageApi::formUpload);
    }

    /** An upload token as the SDK reads it (UpToken): access key, signature, and the URL-safe Base64 policy: the key it may store, until when. */
    static String token(String key) {
        String policy = Base64.getUrlEncoder().encodeToString(GSON.toJson(m("scope", "videos:" + key, "deadline", Store.now() + 3600)).getBytes(StandardCharsets.UTF_8));
        return "mivara:" + sign(policy) + ":" + policy;
    }

    static Object formUpload(Req q) throws Exception {
        String[] token = q.s("token").split(":");
        if (token.length != 3 || !sign(token[2]).equals(token[1])) throw new ApiError(401, "bad token");
        Map<?, ?> policy = GSON.fromJson(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8), Map.class);
        if (((Number) policy.get("deadline")).longValue() < Store.now()) throw new ApiError(401, "expired token");
        if (!policy.get("scope").equals("videos:" + q.s("key"))) throw new ApiError(403, "key doesn't match with scope");
        Upload file = q.files.stream().filter(f -> f.field.equals("file")).findFirst().orElseThrow(() -> fail("file is empty"));
        String type = URLConnection.guessContentTypeFromName(q.s("key"));
        if (type != null) file.type = type;
        String id = ForumApi.saveUpload(q, file).get("aid").toString();
        return new Raw("application/json", GSON.toJson(m("success", "ok", "id", id, "key", q.s("key"))).getBytes(StandardCharsets.UTF_8));
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
