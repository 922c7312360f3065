/*
 * Part of the stand-in for the app's server (stubs/server/README.md): the cloud storage that the app's videos go to
 * (PublishPresenter's Qiniu UploadManager, whose upload host the setting mivara.server points at this server). The
 * token /app/video/gettoken hands out is signed here and names the key it may store; the SDK's form upload (POST / as
 * multipart: token, key, file) is kept as an upload, served at /files/ID, and answered as the app reads it:
 * {"success":"ok","id":ID}. A file over 4 MiB comes by the SDK's resumable upload: each 4 MiB block's first chunk to
 * /mkblk/SIZE, its next ones to /bput/CTX/OFFSET (answered with the block's ctx and the chunk's crc32, which the SDK
 * checks), then /mkfile/SIZE/.../key/KEY with the blocks' ctx list, which keeps the blocks joined and answers as the
 * form upload does. A thread's [media]ID[/media] names the video by that id.
 */
package com.mivara.server;

import com.mivara.server.MivaraServer.ApiError;
import com.mivara.server.MivaraServer.Handler;
import com.mivara.server.MivaraServer.Raw;
import com.mivara.server.MivaraServer.Req;
import com.mivara.server.MivaraServer.Upload;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import static com.mivara.server.MivaraServer.GSON;
import static com.mivara.server.MivaraServer.fail;
import static com.mivara.server.MivaraServer.m;

final class StorageApi {
    private static final byte[] SECRET = Store.token().getBytes(StandardCharsets.UTF_8);
    /** The resumable upload's blocks under way, by their ctx. */
    private static final Map<String, ByteArrayOutputStream> BLOCKS = new HashMap<>();
    private static int blocks;

    private StorageApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("/", StorageApi::formUpload);
        r.put("/mkblk/", StorageApi::chunk);
        r.put("/bput/", StorageApi::chunk);
        r.put("/mkfile/", StorageApi::makeFile);
    }

    /** An upload token as the SDK reads it (UpToken): access key, signature, and the URL-safe Base64 policy: the key it may store, until when. */
    static String token(String key) {
        String policy = Base64.getUrlEncoder().encodeToString(GSON.toJson(m("scope", "videos:" + key, "deadline", Store.now() + 3600)).getBytes(StandardCharsets.UTF_8));
        return "mivara:" + sign(policy) + ":" + policy;
    }

    static Object formUpload(Req q) throws Exception {
        check(q.s("token"), q.s("key"));
        return keep(q, q.files.stream().filter(f -> f.field.equals("file")).findFirst().orElseThrow(() -> fail("file is empty")), q.s("key"));
    }

    /** /mkblk/SIZE (a block's first chunk) or /bput/CTX/OFFSET (its next chunk, at that offset in the block), token in Authorization. */
    static Object chunk(Req q) {
        check(q.header("Authorization").replaceFirst("^UpToken ", ""), null);
        String[] p = q.path.split("/");
        boolean first = p[1].equals("mkblk");
        String ctx = first ? "blk" + ++blocks : p[2];
        ByteArrayOutputStream block = first ? new ByteArrayOutputStream() : BLOCKS.get(ctx);
        if (block == null || !first && block.size() != Integer.parseInt(p[3])) throw fail("no such block or offset");
        block.write(q.body, 0, q.body.length);
        BLOCKS.put(ctx, block);
        CRC32 crc = new CRC32();
        crc.update(q.body);
        return json(m("ctx", ctx, "crc32", crc.getValue(), "offset", block.size()));
    }

    /** /mkfile/SIZE/mimeType/M/fname/F/key/K (values URL-safe Base64), the blocks' ctx list as the body: the file kept as the form upload's is. */
    static Object makeFile(Req q) throws Exception {
        String[] p = q.path.split("/");
        Map<String, String> v = new HashMap<>();
        for (int i = 3; i + 1 < p.length; i += 2) v.put(p[i], new String(Base64.getUrlDecoder().decode(p[i + 1]), StandardCharsets.UTF_8));
        check(q.header("Authorization").replaceFirst("^UpToken ", ""), v.getOrDefault("key", ""));
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (String ctx : new String(q.body, StandardCharsets.UTF_8).split(",")) {
            if (!BLOCKS.containsKey(ctx)) throw fail("no such block");
            BLOCKS.remove(ctx).writeTo(all);
        }
        if (all.size() != Long.parseLong(p[2])) throw fail("file size doesn't match");
        Upload file = new Upload();
        file.field = "file";
        file.filename = v.get("fname");
        file.type = v.get("mimeType");
        file.data = all.toByteArray();
        return keep(q, file, v.getOrDefault("key", ""));
    }

    /** The token signed here, not expired, and (key not null) for that key. */
    private static void check(String token, String key) {
        String[] t = token.split(":");
        if (t.length != 3 || !sign(t[2]).equals(t[1])) throw new ApiError(401, "bad token");
        Map<?, ?> policy = GSON.fromJson(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8), Map.class);
        if (((Number) policy.get("deadline")).longValue() < Store.now()) throw new ApiError(401, "expired token");
        if (key != null && !policy.get("scope").equals("videos:" + key)) throw new ApiError(403, "key doesn't match with scope");
    }

    /** Keeps the file as an upload (typed by its key's name) and answers as the app reads it. */
    private static Raw keep(Req q, Upload file, String key) {
        String type = URLConnection.guessContentTypeFromName(key);
        if (type != null) file.type = type;
        String id = ForumApi.saveUpload(q, file).get("aid").toString();
        return json(m("success", "ok", "id", id, "key", key));
    }

    private static Raw json(Object o) {
        return new Raw("application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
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
