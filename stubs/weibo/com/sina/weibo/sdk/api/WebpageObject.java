// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.api.WebpageObject: the link part of a Weibo share.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
