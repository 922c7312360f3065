/*
 * Static helpers that read bundled assets through the context's AssetManager and look up resource
 * ids in the app's package. Failures are printed and turned into a null stream or an empty string
 * instead of being thrown.
 */
package com.mivara.client.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * @packageName com.mivara.client.utils.AssetUtils
 */
public class AssetUtils {
    /**
     * Returns an open stream that the caller must close, or null when the asset cannot be opened.
     */
    public static InputStream openAssetStream(Context context, String assetName) {
        InputStream is  = null;
        try {
             is = context.getResources().getAssets().open(assetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    public static int getResourceId(Context context, String resName, String resType) {
        // getIdentifier returns 0 when no resource of that name and type exists in the fixed
        // package passed here.
        return context.getResources().getIdentifier(resName, resType,
                "com.mivara.client");
    }

    public static String readAssetText(Context context, String assetName) {
        InputStream input = null;
        InputStreamReader inputReader = null;
        StringBuilder sb = new StringBuilder();

        try {
            input = context.getResources().getAssets().open(assetName);
            inputReader = new InputStreamReader(input);
            BufferedReader buffreader = new BufferedReader(inputReader);
            String inputString ;
            while ((inputString = buffreader.readLine()) != null) {
                // readLine strips line terminators and nothing is put back, so lines are joined
                // directly: an asset holding "a\nb" yields "ab".
                sb.append(inputString);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputReader != null) {
                    inputReader.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
            }
        }
        // Reached only after an exception, once the finally block has closed the reader and the
        // stream.
        return "";
    }
}
