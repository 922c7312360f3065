/*
 * One banner, activity or icon tile: Gson fills mMame from name or title and mPic from icon or
 * pic, and jumpto is the tap target.
 */
package com.mivara.client.model;

import com.google.gson.annotations.SerializedName;

public class HomeChildTopBean {
    @SerializedName(value = "mMame", alternate = {"name", "title"})
    public String mMame;//name:图片名称 title：广告标题
    @SerializedName(value = "mPic", alternate = {"icon", "pic"})
    public String mPic;
    public String is_ad;//banner判断是不是广告
    public Jumpto jumpto;
    public String needcheck;
    public String tid;


}
