/*
 * Serializable model in which one class is both the response and a row of its own list. The
 * response fills banner, news_info, like, shop, comment and the paged list. Each row's itemType,
 * one of the four ITALIAN_AMOY constants, picks its layout in a multi-type adapter. Comment
 * repeats the pattern with its own nextpage, total and list of child Comment rows. Each class
 * declares its own fixed serialVersionUID.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ItalianAmoyModel implements Serializable, MultiItemEntity {

    /**
     * Changing this id makes previously serialized instances fail to deserialize with
     * InvalidClassException; the nested classes keep separate ids.
     */
    private static final long serialVersionUID = -1862857064252310652L;

    //item类型
    public static final int ITALIAN_AMOY_ONE = 1;   //wap密语
    public static final int ITALIAN_AMOY_TWO = 2;   //shop信息
    public static final int ITALIAN_AMOY_THREE = 3; //like信息
    public static final int ITALIAN_AMOY_FOUR = 4;  //comment评论信息

    public static final String ITALIAN_AMOY_ID = "ItalianAmoyid";
    public static final String ITALIAN_AMOY_MODEL = "ItalianAmoyModel";

    //wap密语
    public List<Banner> banner;
    public NewsInfo news_info;

    //like信息
    public Like like;
    //shop信息
    public Shop shop;
    //comment评论
    public Comment comment;
    //list
    public List<ItalianAmoyModel> list;

    //列表nextpage
    public String nextpage;
    /**
     * Nothing here sets it; a row left unassigned reports 0, which matches none of the four
     * ITALIAN_AMOY constants.
     */
    public int itemType;
    public String cname;
    public String groupname;

    @Override
    public int getItemType() {
        return itemType;
    }

    public static class Banner implements Serializable {
        private static final long serialVersionUID = 7415688740613879497L;

        public String is_ad;
        public Jumpto jumpto;
        public String pic;
    }

    public static class NewsInfo implements Serializable {

        private static final long serialVersionUID = 8730578296581972837L;

        public static final String NEWS_INFO_SHOP_ID = "shopId";

        public String dateline;
        public String id;
        public String shop_id;
        public String text;
        public String type;

        public List<String> pics;
        /**
         * Each GoodInfo keeps price, cover and goods_id as strings.
         */
        public List<GoodInfo> good_info;

        public static class GoodInfo implements Serializable {
            private static final long serialVersionUID = -4342549276839052976L;

            public String price;
            public String cover;
            public String goods_id;

        }
    }


    public static class Shop implements Serializable {

        private static final long serialVersionUID = -6070090533008831675L;

        public String distance;
        public String level;
        public String name;
        public String logo;
    }

    public static class Like implements Serializable {

        private static final long serialVersionUID = -7494031410027503879L;

        /**
         * already_like, number and total all arrive as strings.
         */
        public String already_like;
        public String number;
        public String total;

        public List<String> list;
    }

    /**
     * Serves both as a single comment and, at the top level, as a page: nextpage and total are
     * strings, and list holds child rows whose itemType picks their layout.
     */
    public static class Comment implements Serializable, MultiItemEntity {

        private static final long serialVersionUID = 4081284903459762429L;

        public String atuid;
        public String atuser;
        public String avatar;
        public String dateline;
        public String grouptitle;
        public String message;
        public String score;
        public String uid;
        public String username;

        public String nextpage;
        public String  total;
        public int     itemType;
        public List<String> pics;
        public List<Comment> list;

        @Override
        public int getItemType() {
            return itemType;
        }

    }
}
