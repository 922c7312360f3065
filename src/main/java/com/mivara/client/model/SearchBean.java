/*
 * Search page data made of string lists, topic entries and hot entries. TopicsBean implements the
 * adapter library's MultiItemEntity and returns the item type given to its constructor. That lets
 * one list mix topic rows with rows that only wrap a hot list.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchBean {



    public List<String> list;

    public List<String> input;



    public List<TopicsBean> topics;

    public List<HotBean> hot;

    public static class HotBean {

        public String name;
        public String pic;
        public String desc;
        public Jumpto jumpto;
    }

    public static class TopicsBean implements MultiItemEntity {

        public String id;
        public String name;
        public String post_num;
        public String join_num;
        public String is_hot;

        public List<HotBean> hot;

        /**
         * Sets the row type and attaches a hot list. id, name and the counts stay null for rows
         * built this way.
         */
        public TopicsBean(int itemType, List<HotBean> hot) {
            mItemType = itemType;
            this.hot = hot;
        }

        /**
         * Public, so it can also be changed after construction, and getItemType reports the
         * current value.
         */
        public int mItemType;

        @Override
        public int getItemType() {
            return mItemType;
        }

    }

}
