package com.mivara.client;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Stand-in for the native request signer (its .so is not in the project). sg computes an MD5 hex
 * digest over the same inputs the native call took: body, timestamp, path and key, joined in that
 * order. It is not the original algorithm; the replacement server does not check SIGN.
 */
public class HttpUtils {

    public static String sg(Context context, byte[] body, byte[] time, byte[] path, byte[] key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(body);
            md5.update(time);
            md5.update(path);
            md5.update(key);
            StringBuilder sb = new StringBuilder();
            for (byte b : md5.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
