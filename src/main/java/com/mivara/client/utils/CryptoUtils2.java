package com.mivara.client.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodings of account values (names, passwords, third-party ids) before they are sent.
 */
public class CryptoUtils2 {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Lowercase hex, two digits per byte.
     */
    public static String encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = DIGITS[(data[i] & 0xf0) >> 4];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0f];
        }
        return new String(out);
    }

    /**
     * Base64, for the third-party login ids and tokens.
     */
    public static String encrypt(byte[] data) {
        return Base64Util.encode(data);
    }

    /**
     * MD5 digest as lowercase hex.
     */
    public static String md5(byte[] data) {
        try {
            return encode(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
