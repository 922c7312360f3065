/*
 * Holds an HTTP result made of a user profile and a block of link entries. Each link entry and the
 * profile's medals and editor settings sit in static nested beans that implement Serializable.
 * Gson maps JSON objects onto these public fields.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

import java.io.Serializable;
import java.util.List;

public class NewUserInfo extends HttpResult {

    public LinksBean links;
    public UserBean user;


    /**
     * Link entries plus a havenew flag kept as a String, as the JSON gives it.
     */
    public static class LinksBean implements Serializable {

        public String havenew;
        public List<ItemsBean> items;

        public static class ItemsBean implements Serializable {

            public String id;
            public String name;
            public String logo;
            public String isnew;
            public String dateline;
            public Jumpto jumpto;
        }
    }


    /**
     * Counters such as reply, thread, retweet, signstatus, subscribe, reader and dyh_num are int.
     * If one of them is missing, it stays 0. If one arrives as a non-numeric string, Gson parsing
     * fails. Coin, credit and balance amounts are Strings, so they keep the server's formatting.
     */
    public static class UserBean implements Serializable {

        public String uid;
        public String username;
        public String groupname;
        public String avatar;
        public String deyihao;
        public String credits;
        public int reply;
        public int thread;
        public int retweet;
        public int signstatus;
        public String owncoin;
        public String actcoin;
        public String totalcoin;
        public int subscribe;
        public String isblack;
        public String issubscribed;
        public String balance;
        public String unsafe;
        public List<MedalsBean> medals;

        public String yitao;
        public String yitao_sid;
        public String bio;
        public List<String> tags;
        public TempeditorBean tempeditor;
        public String duration;
        public String regdate;

        public int reader;
        public int dyh_num;

        public String signnum;

        public static class MedalsBean implements Serializable {
            public String name;
            public String image;
        }

        public static class TempeditorBean implements Serializable {
            public String allow;
            public String url;
        }
    }


    /**
     * Image plus Jumpto pair.
     */
    public static class InviteBean implements Serializable{

        public String img;
        public Jumpto jumpto;


    }

}
