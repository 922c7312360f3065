/*
 * Page of a hot topic or tag: header details (intro, fid, name, picture, type id, total, joinnum),
 * followed by posts in list and nextpage for fetching more. Every scalar except nextpage is a
 * string. In ListBean the jump target field is named jump, not jumpto, and it holds two string
 * lists, img and images.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

import java.util.List;

public class HotTopicModel extends BaseRestult {
    public String status;
    public String topic_intro;
    public String topic_fid;
    public String topicname;
    public String topic_tid;
    public String tagname;
    public String topic_pic;
    public String topic_typeid;
    public String total;
    public String joinnum;
    public int nextpage;
    public List<ListBean> list;

    public static class ListBean {
        public String tid;
        public String views;
        public String author;
        public String biz;
        public String shortmsg;
        public List<String> img;
        public String replies;
        public String video_url;
        public String authorid;
        public String dateline;
        public Jumpto jump;
        public String isfun;
        public String lottery;
        public String is_video;
        public String uid;
        public String time;
        public String avatar;
        public String subject;
        public List<String> images;
        public String username;
    }
}
