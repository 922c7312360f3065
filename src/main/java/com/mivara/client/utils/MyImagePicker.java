/*
 * Declares picker calls for rximagepicker: the @Gallery method picks from the gallery and the
 * @Camera method from the camera, each emitting a Result.
 */
package com.mivara.client.utils;

import android.content.Context;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Camera;
import com.qingmei2.rximagepicker.entity.sources.Gallery;

import io.reactivex.Observable;

public interface MyImagePicker {
    @Gallery
    Observable<Result> openGallery(Context context);

    @Camera
    Observable<Result> openCamera(Context context);
}
