/*
 * Forms a tree of entries, each with its own list of children, a nextpage number and a client-side
 * isSelected flag.
 */
package com.mivara.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * 二级下属关联信息
 */

public class ChildRelevanceYtaoBean implements Serializable {

    public String                   shop_id;
    public String                   logo;//logo,yq,shop
    public String                   name;
    public String                   level;
    public String                   classify;//分类，1: 美食，2: 酒店，4: 景点，8: 交通，16: 生活
    /**
     * Entries here are of this same type, which is what gives the nesting.
     */
    public List<ChildRelevanceYtaoBean> list;
    public int                      nextpage;
    public boolean                  isSelected;//是否是选择的状态

    /**
     * Includes list, and printing the list calls this method on each child, so every nested level
     * appears in the output.
     */
    @Override
    public String toString() {
        return "ChildRelevanceYtaoBean{" +
                "shop_id='" + shop_id + '\'' +
                ", logo='" + logo + '\'' +
                ", name='" + name + '\'' +
                ", level='" + level + '\'' +
                ", classify='" + classify + '\'' +
                ", list=" + list +
                ", nextpage=" + nextpage +
                ", isSelected=" + isSelected +
                '}';
    }
}
