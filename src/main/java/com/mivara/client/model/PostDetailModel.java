/*
 * Response for a thread page: the thread head, paging numbers (nextpage, totalfloor, curpage),
 * sticky replies, the reply list and recommendations. Each of the eight nested types extends
 * BaseRestult. ThreadBean links to nested beans for the author's profile, an entrance, an inline
 * ad and first-floor data.
 */
package com.mivara.client.model;

import com.google.gson.annotations.SerializedName;

import com.mivara.client.model.base.BaseRestult;

import java.util.List;

public class PostDetailModel extends BaseRestult {
    public ThreadBean thread;
    public int nextpage;
    public int totalfloor;
    public int curpage;

    /**
     * Sticky replies use a flatter bean than replylist: message is a plain String there but a
     * MessageBean in ReplylistBean.
     */
    public List<ReplyHotListBean> replysticklist;
    public List<ReplylistBean> replylist;
    public List<RecommendBean> recommend;

    public static class ThreadBean extends BaseRestult {

        public String title;
        public String author;
        public String dateline;
        public String fid;
        public String isfavorited;
        public String isfun;
        public String ismoderator;
        public String iswarn;
        public String views;
        public String replies;
        public String authorid;
        public String shareimage;
        public String deyihao;
        public String pid;
        public String ispraised;
        public String praisecnt;
        public String tid;
        public String avatar;
        public String shareurl;
        public DyhInfoBean dyhinfo;
        public String dyhcover;
        /**
         * Its jumpto is a Jumpto object, unlike InlineadBean's String jumpto.
         */
        public DyhenTranceBean dyhentrance;
        //话题标签============
        public String topicid;
        public String topicname;
        public InlineadBean inlinead;
        public FirstFloorBean firstFloor;
        public String currentAuthorid;
        public List<String> pics;
        public List<String> tags;
        public List<String> praiselist;
    }

    public static class DyhInfoBean extends BaseRestult {

        public String bio;
        public List<String> tags;
    }

    public static class DyhenTranceBean extends BaseRestult {
        public String img;
        public Jumpto jumpto;
    }

    public static class InlineadBean extends BaseRestult {

        public String is_ad;
        public String logo;
        /**
         * A String, so JSON with an object at this key fails to parse.
         */
        public String jumpto;
    }

    public static class FirstFloorBean extends BaseRestult {

        public String location;
        public String usergroup;
        public String issubscribed;
    }

    public static class RecommendBean extends BaseRestult {

        public String tid;
        public String title;
        public String replies;
        public String views;
        public String cover;
    }

    public static class ReplylistBean extends BaseRestult {

        /**
         * Set by the constructor. isHotComment starts false and hotMessage starts null.
         */
        public int mType;
        public int mPrPosition;
        public boolean isHotComment;
        public String hotMessage;

        public ReplylistBean(int type, int position) {
            this.mType = type;
            this.mPrPosition = position;
        }

        public String avatar;
        /**
         * Uses the same alternate keys as NewPostDetailModel, so both classes read the group from
         * groupname, usergroup or grouptitle and the author from authorname, author or username.
         */
        @SerializedName(value = "groupname", alternate = {"usergroup", "grouptitle"})
        public String groupname;
        public String dateline;
        public String html;
        @SerializedName(value = "authorname", alternate = {"author", "username"})
        public String authorname;
        public String pid;
        public String authorid;
        public MessageBean message;
        public String isfirst;
        public String floor;
        public String iswarn;
        public String liked;
        public String likenum;
        public String position;
        public String stick;
        public String isauthor;
        /**
         * Each reply can carry its own recommendations, typed like the top-level recommend list.
         */
        public List<RecommendBean> recommend;
        public String time;
    }

    public static class ReplyHotListBean extends BaseRestult {

        public String authorid;
        public String dateline;
        public String grouptitle;
        public String message;
        public String tid;
        public String pid;
        public String avatar;
        public String author;
        public String isauthor;
        public String likenum;
        public String position;
        public String liked;


        /**
         * Only pid is set, and every other field stays null.
         */
        public ReplyHotListBean(String pid) {
            this.pid = pid;
        }
    }

}
