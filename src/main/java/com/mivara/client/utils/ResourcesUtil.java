/*
 * Reads assets bundled with the app, either as a raw stream that the caller must close or as one
 * string, and looks up resource ids by name in the com.mivara.client package.
 */
package com.mivara.client.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResourcesUtil {
    /**
     * 获取assets目录中的资源
     */
    public static InputStream getFromAssets(Context context,String path){
        InputStream inputStream;
        try {
            inputStream = context.getResources().getAssets().open(path);
        } catch (Exception e) {
            // Any failure to open gives null instead of an exception, so callers must null-check.
            inputStream = null;
            e.printStackTrace();
        }
        return inputStream;
    }


    /**
     * 获取assets目录中的资源并返回字符串
     */
    public static String getStrFromAssets(Context context,String path) {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader br = null;
        String str = null;
        try {
            inputStream = context.getResources().getAssets().open(path);
            inputStreamReader = new InputStreamReader(inputStream);
            br = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null){
                // readLine strips line terminators and nothing is added back, so a file holding
                // "a\nb" yields "ab".
                sb.append(line);
            }
            str = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Closing the reader also closes the stream beneath it, and any error while closing is
            // ignored.
            try {
                if (inputStreamReader != null){
                    inputStreamReader.close();
                }
                if (inputStream != null){
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }
        // A failed open or read returns an empty string, so a missing asset looks the same as an
        // empty one.
        return str == null ? "" : str;
    }
    /**
     * 得到资源
     */
    public static int getResourceId(Context context,String name,String type){
        // getIdentifier returns 0 when no resource matches the name and type.
        return context.getResources().getIdentifier(name, type, "com.mivara.client");
    }

}
