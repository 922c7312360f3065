/*
 * Page of invited users, with total and totalcoin as strings and an int nextpage. Each ListBean
 * row keeps username, dateline, coin and avatar private with no setters, so only reflection-based
 * deserialization fills them, and getters expose them read-only.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

import java.util.List;

/**
 * des:我的邀请列表和累计得到的德币数量
 */

public class MyInviteListBean extends HttpResult {
    public String total;
    public String totalcoin;

    public int nextpage;

    public List<ListBean> list;

    public static class ListBean {
        private String username;
        private String dateline;
        private String coin;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getCoin() {
            return coin;
        }

        public String getDateline() {
            return dateline;
        }

        public String getUsername() {
            return username;
        }
    }
}
