/*
 * Message menu response: aboutme holds four int counters, and list holds the menu rows, each with
 * a name, an ismenu flag string, a jumpto and an int num. Fields are private with getters only, so
 * reflection-based deserialization is the only way they get set. Every class here declares
 * Serializable.
 */
package com.mivara.client.model;

import java.io.Serializable;
import java.util.List;

public class NewMeaasgeMenu implements Serializable {

    private AboutmeBean aboutme;
    private List<ListBean> list;

    public AboutmeBean getAboutme() {
        return aboutme;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class AboutmeBean implements Serializable {
        /**
         * Counters are ints, so an absent count reads as 0.
         */
        private int newlike;
        private int newnotice;
        private int newreply;
        private int newsuber;

        public int getNewlike() {
            return newlike;
        }

        public int getNewnotice() {
            return newnotice;
        }

        public int getNewreply() {
            return newreply;
        }

        public int getNewsuber() {
            return newsuber;
        }
    }

    public static class ListBean implements Serializable {
        /**
         * name : 我关注的
         * ismenu : 0
         * jumpto : {"code":5005,"url":"","attr":""}
         */

        private String name;
        private String ismenu;
        private Jumpto jumpto;
        private int num;

        public String getName() {
            return name;
        }

        public String getIsmenu() {
            return ismenu;
        }

        public Jumpto getJumpto() {
            return jumpto;
        }

        public int getNum() {
            return num;
        }
    }
}
