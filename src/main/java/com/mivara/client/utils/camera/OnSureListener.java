/*
 * Callback taking a picture path, or a video path plus one more string.
 */
package com.mivara.client.utils.camera;

public interface OnSureListener{
    void clickSurePicture(String path);
    void clickSureVideo(String path, String thumnail);
}
