/*
 * Holds a Uri and opens it through the ContentResolver on request, turning a null stream into an
 * IOException so callers deal with just one failure path.
 */
package com.mivara.client.ui.widget.bigImage;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a {@link SubsamplingScaleImageView} reads its picture from.
 */
public class ImageSourceHelper {

    private final Uri uri;

    private ImageSourceHelper(Uri uri) {
        this.uri = uri;
    }

    /** A file:// or content:// picture. */
    public static ImageSourceHelper fromUri(Uri uri) {
        return new ImageSourceHelper(uri);
    }

    /**
     * The caller owns the returned stream and has to close it.
     */
    InputStream open(Context context) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        return in;
    }
}
