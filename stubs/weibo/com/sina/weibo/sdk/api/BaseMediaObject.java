// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.api.BaseMediaObject: the fields shared by Weibo media objects.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
    public String actionUrl;
}
