/*
 * Content of a reply: reply names the user and post being answered, quote holds the quoted text
 * with its author and time, and list holds the body as typed segments. Picture segments also use
 * img, width and height, kept as strings.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

import java.util.List;

public class MessageBean extends BaseRestult {
    public ReplyBean reply;
    public QuoteBean quote;
    public List<ListBean> list;

    public static class QuoteBean extends BaseRestult {
        public String pid;
        public String tid;
        public String text;
        public String type;
        public String quote;
        public String quoteuser;
        public String quotetime;
    }

    public static class ReplyBean extends BaseRestult {
        public String username;
        public String tid;
        public String pid;
        public String text;
        public String type;
    }

    public static class ListBean extends BaseRestult {
        public String text;
        public String type;

        //type=pic
        public String height;
        public String img;
        public String width;
        public String url;

        public String pid;
        public String tid;
        public String video_url;
        public String video_cover;

        /**
         * Builds a segment from a type and text; every other field stays null until assigned.
         */
        public ListBean(String type, String text) {
            this.type = type;
            this.text = text;
        }
    }
}
