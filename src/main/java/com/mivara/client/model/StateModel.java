/*
 * Holds a like or collect state that Gson reads from whichever of the keys state, like or collect
 * is present.
 */
package com.mivara.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * @description 点赞或收藏
 */

public class StateModel {

    /**
     * 点赞状态 1 已经点过赞
     */
    public static final String STATE = "0";

    @SerializedName(value = "state",alternate = {"like","collect"})
    public String state;

}
