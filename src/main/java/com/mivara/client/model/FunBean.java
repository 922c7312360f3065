/*
 * Holds one page of a feed: nextpage, nexttime, list items and banners. Each ListBean is a
 * Serializable multi-type list item whose itemType, kept apart from the type field, drives the
 * layout, and it carries text, counts, media fields, images and its own banners. ReplylistBean
 * serves both replylist and praiseusers, with two constructors for the two shapes.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FunBean {


    public int                 nextpage;
    public String              nexttime;
    public List<ListBean> list;
    public List<BannerBean>       banner;

    public static class ListBean implements Serializable,MultiItemEntity {

        public int          type;
        public String       tid;
        public String       time;
        public String       pid;
        public String       uid;
        public String       subject;
        public String       username;
        public String       intro;
        public String       avatar;
        public String       image;
        /**
         * replies and praisecount are ints, while views is a string.
         */
        public int          replies;
        public int          praisecount;
        public String       views;
        public String       dateline;
        public String       video;
        public String       videourl;
        public String       pic;
        public String       position;
        public int          height;
        public int          width;
        public String       grouptitle;
        public String       issubscribed;
        public String       ispraised;
        public String       message;
        public String       topicid;
        public String       name;
        public String       num;
        public ArrayList<String> images;
        public List<ReplylistBean> replylist;
        public List<ReplylistBean> praiseusers;
        public List<String>        bannerImg;
        public List<String>        data;
        public List<BannerBean>    banner;


        /**
         * Set by the caller; getItemType returns it and ignores type.
         */
        public int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }

        public static class ReplylistBean implements Serializable {
            /**
             * Fills uid and avatar only, leaving username and message null.
             */
            public ReplylistBean(String uid, String avatar) {
                this.uid = uid;
                this.avatar = avatar;
            }

            /**
             * Fills uid, username and message, leaving avatar null.
             */
            public ReplylistBean(String uid, String username, String message) {
                this.uid = uid;
                this.username = username;
                this.message = message;
            }

            public String uid;
            public String username;
            public String message;
            public String avatar;

        }
    }


    /**
     * Pairs a pic with an is_ad string and a jumpto target.
     */
    public static class BannerBean implements Serializable {

        public String pic;
        public String  is_ad;
        public Jumpto jumpto;

    }
}
