// Stand-in for RxImagePicker (com.qingmei2.rximagepicker) entity.Result: the image the system picker returned.
package com.qingmei2.rximagepicker.entity;

import android.net.Uri;

public class Result {
    private final Uri uri;

    public Result(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
