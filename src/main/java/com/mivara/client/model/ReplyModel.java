/*
 * Serializable page of reply entries with new-count totals and a String nextpage cursor. Each
 * ListData entry names the user and the post (tid, pid), holds quote and reply text and a Jumpto,
 * and nests a Note with its own Jumpto and ids.
 */
package com.mivara.client.model;

import java.io.Serializable;
import java.util.List;

public class ReplyModel implements Serializable {

    private static final long serialVersionUID = -90441850496145330L;


    public CountsData counts;


    /**
     * New like, subscriber and reply counts, kept as Strings.
     */
    public static class CountsData {
        public String newlike;
        public String newsuber;
        public String newreply;
    }

    public String nextpage;
    public List<ListData> list;

    /**
     * The fields are private with only getters, so values reach them through reflection, such as
     * Gson, or through code inside ReplyModel.
     */
    public static class Note {
        private Jumpto jumpto;
        private String msg;
        private String tid;
        private String pid;
        private String uid;

        public Jumpto getJumpto() {
            return jumpto;
        }

        public String getMsg() {
            return msg;
        }

        public String getTid() {
            return tid;
        }

        public String getPid() {
            return pid;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * The fields are public, so the getters are extra. isat, isfun, pid, id, isnew and jumpto have
     * no getter.
     */
    public static class ListData {
        public String dateline;
        public String quote;
        public String uid;
        public String avatar;
        public String isat;
        public String reply;
        public String isreply;
        public Note note;
        public String isfun;
        public String subject;
        public String tid;
        public String pid;
        public String image;
        public String id;
        public String isnew;
        public String username;
        public Jumpto jumpto;

        public String getDateline() {
            return dateline;
        }

        public String getQuote() {
            return quote;
        }

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getReply() {
            return reply;
        }

        public String getIsreply() {
            return isreply;
        }

        public Note getNote() {
            return note;
        }

        public String getSubject() {
            return subject;
        }

        public String getTid() {
            return tid;
        }

        public String getImage() {
            return image;
        }
    }

}
