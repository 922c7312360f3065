/*
 * Node of a title or navigation tree whose children are more TitleModel nodes.
 */
package com.mivara.client.model;

import com.google.gson.annotations.SerializedName;

import com.mivara.client.model.base.BaseRestult;

import java.util.List;

public class TitleModel extends BaseRestult {

    private static final long serialVersionUID = 6374472544772525649L;
    
    /**
     * 首页数据
     */
    public static final String TITLE_DATA = "titleData";
    public String id;
    public String type;
    public String name;

    /**
     * Fills from "list", "express" or "nav", so one class serves all three response shapes at any
     * depth.
     */
    @SerializedName(value = "list",alternate = {"express","nav"})
    public List<TitleModel> list;


}
