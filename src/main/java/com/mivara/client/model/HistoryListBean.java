/*
 * One history post entry that also serves as its own page wrapper: list holds nested entries and
 * nextpage the paging value. getItemType returns mItemType, which a caller assigns, to the
 * multi-type adapter.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HistoryListBean implements MultiItemEntity {
    public String tid;
    public String username;
    public String subject;
    public String avatar;
    public String replies;
    public String views;
    public List<String> images;
    public String is_video;
    public String deyihao;
    public int nextpage;
    public List<HistoryListBean> list;

    public int mItemType;
    @Override
    public int getItemType() {
        return mItemType;
    }
}
