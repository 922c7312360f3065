/*
 * Tab bar response: a status, a bubble image with its jump target, and the nav tabs. Each NavBean
 * is also a multi-type list item. Its constructors fill different subsets: name with id, name with
 * type_id and fid (optionally type), or only a view type, leaving the rest null or zero.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivara.client.api2.HttpResult;

import java.util.List;

/**
 * des:顶部信息
 */

public class HomeTopBean extends HttpResult {
    public String status;
    public BubbleBean bubble;
    public List<NavBean> nav;

    public int total;

    public static class NavBean extends HttpResult implements MultiItemEntity {
        public String id;
        public String name;
        public String type;

        public boolean isChooseLead;
        public String type_id;
        public String fid;

        public NavBean() {
        }

        public NavBean(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public NavBean(String name, String type_id, String fid) {
            this.name = name;
            this.type_id = type_id;
            this.fid = fid;
        }

        public NavBean(String name, String type_id, String fid, String type) {
            this.name = name;
            this.type_id = type_id;
            this.fid = fid;
            this.type = type;
        }

        /**
         * Bare row carrying only a view type; name, id, type_id and fid stay null.
         */
        public NavBean(int itemType) {
            mItemType = itemType;
        }

        public int mItemType;

        @Override
        public int getItemType() {
            return mItemType;
        }

        /**
         * Concatenates name, type_id, type, mItemType and fid with JSON-style keys for logging;
         * null fields print as null.
         */
        @Override
        public String toString() {
            return "{\"name\":" + name + "\",\"type_id\":" + type_id + "\",\"type\":" + type
                    + "\",\"mItemType\":" + mItemType
                    + "\",\"fid\":" + fid + "}";
        }
    }
    public static class BubbleBean {
        public String pic;
        public Jumpto jumpto;
    }
}
