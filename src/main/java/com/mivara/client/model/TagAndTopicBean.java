/*
 * Tag or topic entry for a list adapter, carrying an id, a name, a participation count and a
 * creation flag.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivara.client.api2.HttpResult;

public class TagAndTopicBean extends HttpResult implements MultiItemEntity{
    public String id;
    public String name;
    public String join_num;
    public boolean isCreat;
    public int itemType;

    /**
     * Leaves join_num null and isCreat false.
     */
    public TagAndTopicBean(String id, String name){
        this.id = id;
        this.name = name;
    }

    public TagAndTopicBean(String id, String name, String join_num, boolean isCreat) {
        this.id = id;
        this.name = name;
        this.join_num = join_num;
        this.isCreat = isCreat;
    }

    public TagAndTopicBean() {
        super();
    }

    /**
     * Always returns 0 and ignores the itemType field, so every instance uses the same adapter
     * view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
