/*
 * Holds one goods list entry with prices and sales as strings, and can nest further entries in
 * mList.
 */
package com.mivara.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsListModel implements Serializable {
    public static final String GOODS_ID = "goodsId";//传过来的是一个String
    public static final String GOODS_SHOP_ID = "goodsshopId";//传过来的是一个String


    private static final long serialVersionUID = 4028775056791310426L;


    public String                     id;
    public String                     name;
    public String                     cover;
    public String                     original_price;
    public String                     current_price;
    public String                     sales;
    public String                     nextpage;
    /**
     * Gson fills mList from list or hotgoods as well as from mList, and writes it back as mList.
     */
    @SerializedName(alternate = {"list", "hotgoods"}, value = "mList")
    public List<GoodsListModel> mList;
    /**
     * Defaults to 0, and nothing here sets it.
     */
    public int                 index;
}
