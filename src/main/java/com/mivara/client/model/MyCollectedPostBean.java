/*
 * Page of collected posts: nextpage, havebag and a list of ListBean rows. ListBean fields are
 * private with no setters, so only reflection-based deserialization fills them. Getters cover only
 * some fields; dateline, replies, time and views have none, so code outside the class cannot read
 * them.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

import java.util.List;

public class MyCollectedPostBean extends HttpResult {
    public int nextpage;
    public List<ListBean> list;
    public String havebag;

    public static class ListBean {

        private String avatar;
        private String dateline;
        private String img;
        private String isvideo;
        private String newtime;
        private String replies;
        private String subject;
        private String time;
        private String tid;
        private String uid;
        private String username;
        private String views;

        public String getAvatar() {
            return avatar;
        }

        public String getImg() {
            return img;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getNewtime() {
            return newtime;
        }

        public String getSubject() {
            return subject;
        }

        public String getTid() {
            return tid;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }
    }
}
