/*
 * Holds recommendation entries of several shapes in one multi-type list item, and user, topic and
 * dyh nest lists of the same class. Each constructor fills a different subset of fields and sets
 * mItemType, which getItemType returns.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FunRecommendBean implements MultiItemEntity {


    public int mItemType;

    @Override
    public int getItemType() {
        return mItemType;
    }


    public List<FunRecommendBean> user;
    public List<FunRecommendBean> topic;
    public List<FunRecommendBean> dyh;
    public String intro;
    public Jumpto jumpto;
    public String title;
    /**
     * Gson reads this from mAuthorId, authorid or uid and writes it back as mAuthorId.
     */
    @SerializedName(alternate = {"authorid", "uid"}, value = "mAuthorId")
    public  String mAuthorId;
    public String img;
    public String issubscribed;
    public List<String> tag;
    public String username;
    public String deyihao;
    public String  des;
    public String avatar;


    public FunRecommendBean(int itemType, String authorid, String title, String avatar, String img, String username, Jumpto jumpto) {
        this.mAuthorId = authorid;
        this.title = title;
        this.avatar = avatar;
        this.img = img;
        this.username = username;
        this.jumpto = jumpto;
        this.mItemType = itemType;
    }


    /**
     * Stores nickName into username. A bare null as the last argument would not compile here or in
     * the other seven-argument form, since it matches both String and Jumpto, so cast it.
     */
    public FunRecommendBean(int itemType, String authorid, String avatar, String des, String issubscribed, String deyihao, String nickName) {
        this.mItemType = itemType;
        this.mAuthorId = authorid;
        this.avatar = avatar;
        this.des = des;
        this.issubscribed = issubscribed;
        this.deyihao = deyihao;
        this.username = nickName;
    }


    public FunRecommendBean(int itemType, String title, String img, String intrO, Jumpto jumpto) {
        this.mItemType = itemType;
        this.title = title;
        this.img = img;
        this.intro = intrO;
        this.jumpto = jumpto;
    }


    public FunRecommendBean(int itemType, String title) {
        this.mItemType = itemType;
        this.title = title;
    }

    /**
     * Only tag and mItemType are set; title and the other strings stay null.
     */
    public FunRecommendBean(int itemType, List<String> tag) {
        this.tag = tag;
        this.mItemType = itemType;
    }

}
