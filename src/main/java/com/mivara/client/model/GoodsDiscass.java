/*
 * Holds an entry with tid, gid, author, title and images, and also serves as a multi-type list
 * item.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivara.client.api2.HttpResult;

import java.util.ArrayList;

public class GoodsDiscass extends HttpResult implements MultiItemEntity  {

    private static final long serialVersionUID = -8575318279332114489L;
    /**
     * Its value matches the gid field name.
     */
    public static final String GOODS_DISCASS_GID="gid";

    public String             tid;
    public String             gid;
    public String             dateline;
    public String             author;
    public String             avatar;
    public String             title;
    public ArrayList<String> img;

    public int spanSize;
    public int itemType;
    public String imageUrl;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Builds a layout-only row from itemType, spanSize and imageUrl; the content fields stay null.
     */
    public GoodsDiscass(int itemType,int spanSize,  String imageUrl) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.imageUrl = imageUrl;
    }

    /**
     * Leaves itemType and spanSize at 0.
     */
    public GoodsDiscass() {
    }
}
