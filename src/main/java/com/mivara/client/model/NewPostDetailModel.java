/*
 * Holds one row of a post detail view, either a reply or the opening post, together with share,
 * ad, picture, tag and topic data. The caller picks the row kind through mType in a constructor,
 * and Gson fills the remaining public fields from JSON. Several fields accept alternate JSON keys,
 * so payloads that name the same value differently still land in one field.
 */
package com.mivara.client.model;

import com.google.gson.annotations.SerializedName;

import com.mivara.client.model.base.BaseRestult;

import java.util.List;

public class NewPostDetailModel extends BaseRestult {

    /**
     * Row kind tag. Only the constructors set it, and it stays 0 if nothing else assigns it.
     */
    public int mType = 0;

    public boolean isHotData = false;

    public String html;
    public List<String> praiselist;


    //评论
    public String pid;
    public String fid;
    public String authorid;
    public String address;

    /**
     * Gson fills this from authorname, author or username. If a payload carries more than one of
     * these keys, the value processed last wins.
     */
    @SerializedName(value = "authorname", alternate = {"author", "username"})
    public String authorname;
    public String dateline;
    @SerializedName(value = "groupname", alternate = {"usergroup", "grouptitle"})
    public String groupname;
    public String avatar;
    @SerializedName(value = "mfloor", alternate = {"floor", "position"})
    public String mfloor;
    public String shortmsg;
    public String likenum;
    @SerializedName(value = "mislike", alternate = {"ispraised", "liked"})
    public String mislike;
    public String isauthor;
    public String issubscribed;

    public String iswarn;

    //首楼
    public String tid;
    /**
     * Gson reads mtilte, tilte or message into this one field, so a reply's message and a thread
     * title share it.
     */
    @SerializedName(value = "mtilte", alternate = {"tilte", "message"})
    public String mtilte;
    @SerializedName(value = "mviews", alternate = "views")
    public String mviews;
    @SerializedName(value = "mreplies", alternate = "replies")
    public String mreplies;
    public String isfun;
    public String isfavorited;
    public String stick;
    public String jumpto;


    public String shareimage;
    public String shareurl;
    public String deyihao;
    public String is_ad;
    @SerializedName(value = "img", alternate = "cover")
    public String img;
    public List<String> pics;
    public List<String> tag;
    public String topic;
    public String topicId;
    public int mPrePosition;

    public boolean isLine = false;

    /**
     * Sets only the type tag. Every other field keeps its Java default of null, false or 0.
     */
    public NewPostDetailModel(int type) {
        this.mType = type;
    }

    /**
     * Sets the type tag and html together, and all parsed fields stay null.
     */
    public NewPostDetailModel(int type, String html) {
        this.mType = type;
        this.html = html;
    }
}
