/*
 * Result of posting a reply: the thread and reply ids, credit, reward and group values, and an
 * echo bean with the reply's author, like data and message parsed into a MessageBean.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

public class PostReplyModel extends BaseRestult {

    public String tid;
    public String pid;
    public String credits;
    public String rewardcredits;
    public String newgroup;
    public EchoBean echo;


    public static class EchoBean extends BaseRestult {
        public MessageBean message;
        public String isauthor;
        public String usergroup;
        public String liked;
        public String likenum;
        public String authorid;
        public String username;
        public String avatar;
        public String dateline;
        public String pid;
    }
}
