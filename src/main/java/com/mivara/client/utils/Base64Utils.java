package com.mivara.client.utils;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base64 of UTF-8 text, and the checks and id extraction for phone numbers and scanned links.
 */
public class Base64Utils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * Forum board links: forum-{fid}-{page}.html or forumdisplay&fid={fid}.
     */
    private static final Pattern FORUM_ID = Pattern.compile("forum-(\\d+)-\\d+|forumdisplay&fid=(\\d+)");
    /**
     * Sign-in codes carry the activity as activityid={id}.
     */
    private static final Pattern ACTIVITY_ID = Pattern.compile("[?&]activityid=(\\d+)");

    public static String encode(String text) {
        return Base64Util.encode(text.getBytes(UTF_8));
    }

    public static String decode(String text) {
        return new String(Base64Util.decode(text), UTF_8);
    }

    /**
     * Eleven digits starting with 1.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isMobileNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean startsWithScheme(String scheme, String text) {
        return text != null && text.startsWith(scheme);
    }

    /**
     * The board id of a forum link, or "".
     */
    public static String extractForumId(String text) {
        Matcher m = FORUM_ID.matcher(text);
        if (!m.find()) {
            return "";
        }
        return m.group(1) != null ? m.group(1) : m.group(2);
    }

    /**
     * The activity id of a sign-in code, or "".
     */
    public static String extractActivityId(String text) {
        Matcher m = ACTIVITY_ID.matcher(text);
        return m.find() ? m.group(1) : "";
    }

    /**
     * thread-{tid}-{page}-{x}.html gives tid.
     */
    public static String extractThreadIdFromThread(String url) {
        String[] parts = url.substring(url.indexOf("thread")).split("-");
        return parts.length > 1 ? parts[1] : "";
    }

    /**
     * What follows "&tid=", further parameters included.
     */
    public static String extractTidFromQuery(String url) {
        int i = url.indexOf("&tid=");
        return i < 0 ? "" : url.substring(i + "&tid=".length());
    }

    /**
     * /t{tid}-{page} gives tid.
     */
    public static String extractTidFromMobile(String url) {
        int start = url.indexOf("/t") + 2;
        int end = url.indexOf('-', start);
        return end < 0 ? "" : url.substring(start, end);
    }
}
