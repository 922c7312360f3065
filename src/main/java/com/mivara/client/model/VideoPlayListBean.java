/*
 * Video playback page: a paged list of video posts, each with a cover, flags and comments, plus
 * one user summary. Items can come from parsing, or can be built in code through the video-only
 * ListBean constructor and the full UserBean constructor.
 */
package com.mivara.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * 视频播放页面列表类
 */

public class VideoPlayListBean implements Serializable{
    public List<ListBean> list;
    public int nextpage;
    /**
     * Gson matches this field by its own name, so without an annotation the response key would
     * have to be mUserBean.
     */
    public UserBean mUserBean;

    public static class ListBean implements Serializable {
        /**
         * tid : 2184170
         * id : 5417804
         * authorid : 39309
         * isfav : 0
         * ispraised : 0
         * issubscribe : 0
         * subject : 自拍
         * video : 20180328/aa159bfc03.mp4
         * videocover : {"attachment":"20180328/b8982db582.jpg","width":540,"height":960}
         * post : [{"author":"686620","message":"对对对了吧你"},{"author":"106202","message":"[a=84]对对对[/a]"},{"author":"106202","message":"不不不"},{"author":"106202","message":"啊啊啊"},{"author":"106202","message":"啊啊啊"}]
         */

        public String tid;
        public String id;
        public String authorid;
        public String author;
        /**
         * Flags are strings; the sample shows "0" for not favourited, not praised and not
         * subscribed.
         */
        public String isfav;
        public String ispraised;
        public String issubscribe;
        public String subject;
        public String avatar;
        public String video;
        public VideoCoverBean videocover;
        public List<PostBean> post;

        /**
         * Sets only video; every other field stays null, so code reading a constructed item must
         * handle null cover and post.
         */
        public ListBean(String video) {
            this.video = video;
        }

        public static class VideoCoverBean implements Serializable {
            /**
             * attachment : 20180328/b8982db582.jpg
             * width : 540
             * height : 960
             */

            public String attachment;
            /**
             * Pixel sizes as ints; the sample 540 by 960 is a portrait frame.
             */
            public int width;
            public int height;
        }

        public static class PostBean implements Serializable {
            /**
             * author : 686620
             * message : 对对对了吧你
             */

            public String author;
            /**
             * The sample shows author as a numeric id in text and message possibly holding [a=..]
             * markup.
             */
            public String message;
        }
    }
    public static class UserBean implements Serializable {
        /**
         * tid : 2172668
         * authorid : 497583
         * isfav : 0
         * ispraised : 0
         * issubscribe : 0
         * subject : 哪个哪个吃海鲜那两天最多
         */
        public String tid;
        public String authorid;
        public String author;
        public String isfav;
        public String ispraised;
        public String issubscribe;
        public String subject;
        public String avatar;

        /**
         * Argument order differs from field order, with avatar first and tid fourth; all arguments
         * are Strings, so a swapped argument still compiles.
         */
        public UserBean(String avatar, String authorid, String author, String tid, String isfav, String ispraised, String issubscribe, String subject) {
            this.avatar = avatar;
            this.authorid = authorid;
            this.author = author;
            this.tid = tid;
            this.isfav = isfav;
            this.ispraised = ispraised;
            this.issubscribe = issubscribe;
            this.subject = subject;
        }
    }
}
