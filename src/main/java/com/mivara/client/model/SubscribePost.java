/*
 * Subscribed-post item that also acts as a page wrapper through list and nextpage, and carries
 * unread counters for coupons, notices, shops, replies and broadcasts. Flags and counts stay as
 * strings such as "0" or "1", so callers compare text rather than numbers.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

import java.util.List;

/**
 * 今日草稿
 */

public class SubscribePost extends BaseRestult {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 5473009164935867484L;
    
    public String tid;
    public String id;
    public String uid;
    public String subject;
    public String author;
    public String dateline;
    public String time;
    public List<String> images;
    public String biz;
    public String video;
    public String avatar;
    public String intro;
    public String isnew;//新消息: 0 否 1 是
    public String isfun;//收藏状态: 0 否 1 是
    public String isretweet;
    public Jumpto jumpto;
    
    /**
     * These counters are strings, so a caller doing arithmetic must parse them first and cope with
     * null when a key is absent.
     */
    public String coupon;//优惠活动阅读量
    public String pm;//系统通知阅读量
    public String shop;//新的订阅店铺
    public String reply;//订阅文章回复状态
    public String system;//订阅文章回复阅读量
    public String subscribe;
    public String daren; //邻客播报
    
    /**
     * Entries have the same type as the wrapper, so one object can be both a page and one of its
     * items.
     */
    public List<SubscribePost> list;
    public int nextpage;

    public String getTid() {
        return tid;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getAuthor() {
        return author;
    }

    public String getVideo() {
        return video;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIsnew() {
        return isnew;
    }

    /**
     * The only setter, so isnew is the one field that callers change after parsing.
     */
    public void setIsnew(String mIsnew) {
        this.isnew = mIsnew;
    }

    public String getIsfun() {
        return isfun;
    }

    public String getIsretweet() {
        return isretweet;
    }

    public Jumpto getJumpto() {
        return jumpto;
    }

    public String getIntro() {
        return intro;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {
        // Leaves out time, intro, isretweet, all counters, list and nextpage, so two objects with
        // equal output can still differ.
        return "SubscribePost{" +
                "tid='" + tid + '\'' +
                ", id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", subject='" + subject + '\'' +
                ", author='" + author + '\'' +
                ", dateline='" + dateline + '\'' +
                ", images=" + images +
                ", biz='" + biz + '\'' +
                ", video='" + video + '\'' +
                ", avatar='" + avatar + '\'' +
                ", isnew='" + isnew + '\'' +
                ", isfun='" + isfun + '\'' +
                ", jumpto=" + jumpto +
                '}';
    }
}
