/*
 * Page of posts with a nextpage counter. Each ListBean holds one post's ids, author, text, counts,
 * images, optional video and year and month fields. It can also nest another ListBean through its
 * list field.
 */
package com.mivara.client.model;

import com.google.gson.annotations.SerializedName;

import com.mivara.client.model.base.BaseRestult;

import java.util.List;

public class PostChooseTimeBean extends BaseRestult {


    public int nextpage;



    public List<ListBean> list;


    public static class ListBean {

        public String tid;
        public String pid;
        public String id;
        public String uid;
        public String username;
        public String avatar;
        public String subject;
        public String message;
        public String dateline;
        public String newtime;
        public String replies;
        public String views;
        public String isfun;
        public String img;
        public String isvideo;
        // 视频地址
        public String video_url;
        public List<String> images;
        public String intro;
        /**
         * Gson accepts mMonth, month or mouth as the key. If several are present, the value
         * processed last wins.
         */
        @SerializedName(value = "mMonth", alternate = {"month", "mouth"})
        public String mMonth;
        public String  year;
        public ListBean list;
    }


}
