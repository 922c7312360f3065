/*
 * Carries tag strings and topic entries at top level, plus a ListBean with create text and its own
 * tag and topic lists.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivara.client.api2.HttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 创建标签的时候查询标签
 */
public class CreateTagTopicBean extends HttpResult implements MultiItemEntity {

    public List<String> tag;
    public List<TagAndTopicBean> topic;
    public ListBean list;


    /**
     * Always 0, so every instance takes the same view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public static class ListBean implements Serializable {


        public String create;
        public List<TagAndTopicBean> tag;
        public List<TagAndTopicBean> topic;
    }
}
