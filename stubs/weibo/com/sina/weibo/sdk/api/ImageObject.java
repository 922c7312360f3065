// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.api.ImageObject: the image part of a Weibo share.
package com.sina.weibo.sdk.api;

public class ImageObject {
    public byte[] imageData;
}
