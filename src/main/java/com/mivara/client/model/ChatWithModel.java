/*
 * Represents one chat message row for a multi-type list. getItemType tells the adapter library
 * which layout to use, and Gson folds size fields sent under several key names into imgwidths and
 * imgheigths.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class ChatWithModel implements MultiItemEntity {

    public String id;
    public String previd;
    public String nextid;

    public String oid;
    public String avatar;
    public String content;
    public String time;
    public String ts;
    public TainFoBean tainfo;

    public String fromid;//消息来源
    public String toid;//消息去向

    public String imgpath;
    public String duration;

    public String cardgroup;//标签，空或者商家
    public String isblack;//1代表被拉黑
    public Jumpto jumpto;//card的path

    public String cardavatar;//得一好友之头像
    public String cardname;//得一好友之昵称
    /**
     * Gson fills this from imgwidths, imgwidth or width and writes it back as imgwidths; it stays
     * 0 when none of them is present.
     */
    @SerializedName(alternate = {"imgwidth", "width"}, value = "imgwidths")
    public int imgwidths = 0;//宽
    @SerializedName(alternate = {"imgheigth", "height", "imgheight"}, value = "imgheigths")
    public int imgheigths = 0;//高
    /**
     * Only itemType feeds getItemType; the separate type field below does not change the chosen
     * layout.
     */
    public int itemType;//ViewType，标记视图类型
    public int isLoadFinish = 1;//-1：失败，0：正在加载，1：成功
    public String cash;//电子消费券


    @Override
    public int getItemType() {
        return itemType;
    }

    //   用于查询是否要加一个是否上级
    public static class TainFoBean {
        public String is_worker;
    }

    public ChatWithModel msg;//用于消息的转发
    public int type;//消息的类型，1纯文本   2图片消息   3语音消息  4定位 5优惠书 6,视频 7more
    public int position;

    public static final String CHAT_WITH_MODEL_NAME = "ChatWithModelName";
    public static final String CHAT_WITH_MODEL_ID = "ChatWithModelId";

}
