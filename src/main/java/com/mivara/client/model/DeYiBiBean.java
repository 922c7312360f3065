/*
 * Holds a page of ListBean entries with nextpage, and is also a multi-type list item whose view
 * type is fixed when it is built.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivara.client.model.base.BaseRestult;

import java.util.List;

public class DeYiBiBean extends BaseRestult implements MultiItemEntity {

    public int nextpage;
    public int mType;

    /**
     * This is the only constructor, so each instance needs a type, and getItemType returns it
     * unchanged.
     */
    public DeYiBiBean(int type) {
        mType = type;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String weal_id;
        public String name;
        public String hx_url;
        public String hx_time;
        public String get_stime;
        public String hx_stime;
        public String hx_etime;
        public String cover;
        /**
         * ListBean.mType is separate and is not read by getItemType.
         */
        public int mType;
    }
}
