/*
 * Search results with suggestions, a total, a nextpage, sort, range and board filters, result rows
 * and a top-level shop list. ListBean implements MultiItemEntity, so each row reports its own
 * itemType. A row can carry a shop list next to or instead of post fields.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchResultBean {

    public List<String> suggests;
    public String total;


    public static class ListBean implements MultiItemEntity {

        public String dateline;
        public String tid;
        public String avatar;
        public String title;
        public String fid;
        public String fname;
        public String uid;
        public String replies;
        public String message;
        public String is_dyh;
        public String subscribed;
        public String is_deyihao;
        public String username;
        public String views;
        public String is_yitao;
        public List<ShopList> shop_list;


        public int itemType;


        /**
         * Builds a row of a chosen type around a shop list. The post fields stay null.
         */
        public ListBean(int itemType, List<ShopList> list) {
            this.itemType = itemType;
            this.shop_list = list;
        }


        @Override
        public int getItemType() {
            return itemType;
        }
    }


    public static class ShopList {

        public String level;
        public String logo;
        public String name;
        public String shop_id;


        /**
         * Arguments come as logo, name, level, which differs from the field order. shop_id stays
         * null.
         */
        public ShopList(String logo, String name, String level) {
            this.level = level;
            this.logo = logo;
            this.name = name;
        }
    }

    public List<SortfilterBean> sortfilter;

    public List<RangefilterBean> rangefilter;

    public List<BoardfilterBean> boardfilter;
    public int nextpage;
    public List<ListBean> list;
    /**
     * Top-level shop list, separate from each row's shop_list.
     */
    public List<ShopList> shop_list;

    public static class SortfilterBean {
        public String orderby;
        public String name;

        /**
         * The first argument goes into orderby.
         */
        public SortfilterBean(String order, String name) {
            this.orderby = order;
            this.name = name;
        }
    }

    public static class RangefilterBean {
        public String name;
        public String offset;
    }

    public static class BoardfilterBean {
        public String fid;
        public String name;
        public String counts;

        /**
         * Lets code create board filter entries directly. counts is kept as a String.
         */
        public BoardfilterBean(String fid, String name, String counts) {
            this.fid = fid;
            this.name = name;
            this.counts = counts;
        }
    }
}
