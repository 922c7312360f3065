/*
 * Signs speech API requests. buildQueryString sorts the parameters by name through a TreeMap and
 * joins the non-empty ones. signParams appends "&app_key=" and the encoded key to that string,
 * hashes its UTF-8 bytes with MD5 and writes the digest as 32 uppercase hex characters.
 * randomString makes random strings of letters and digits.
 */
package com.mivara.client.utils.audio;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing of the speech recognition API: parameters sorted by name, URL-encoded, the app
 * key appended, MD5 in uppercase hex.
 */
public class SignUtils {

    private static final String APP_KEY = "YOUR_QQ_AI_APP_KEY";
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 letters and digits.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String signParams(Map<String, Object> params) throws Exception {
        String plain = buildQueryString(params) + "&app_key=" + URLEncoder.encode(APP_KEY, "UTF-8");
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"))) {
            // %02X pads each byte to two digits and prints a negative byte unsigned (byte -1 gives
            // "FF"), so the 16 digest bytes always give 32 characters.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * name=value pairs sorted by name, values URL-encoded; empty values are left out.
     */
    public static String buildQueryString(Map<String, Object> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<String, Object>(params).entrySet()) {
            // Null or empty values are skipped, so they are left out of the signed string too. For
            // example, {b=2, a=1, c=""} gives "a=1&b=2".
            if (e.getValue() == null || "".equals(e.getValue().toString())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue().toString(), "UTF-8"));
        }
        return sb.toString();
    }
}
