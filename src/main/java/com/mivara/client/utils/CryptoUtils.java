package com.mivara.client.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES of the signed parameters that own-site links carry.
 */
public class CryptoUtils {

    /**
     * The first 8 bytes form the key.
     */
    private static final String KEY = "YOUR_DES_KEY";

    /**
     * DES/ECB/PKCS5Padding of the UTF-8 text, as Base64 without line breaks.
     */
    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes("UTF-8"))));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
