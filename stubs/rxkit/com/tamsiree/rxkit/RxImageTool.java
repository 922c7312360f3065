// Stand-in for RxTool's RxKit (com.tamsiree.rxkit) RxImageTool: reads a bitmap from a file or web URL.
package com.tamsiree.rxkit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RxImageTool {

    /** Decodes the image at url (file://, http(s):// or a plain path); null when it can't be read. */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        if (url == null) {
            return null;
        }
        try (InputStream in = url.contains("://") ? new URL(url).openStream() : new FileInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
