/*
 * Pairs a thread id with a list position and a top offset.
 */
package com.mivara.client.model;

public class PostModel {

    public String tid;
    public int position;
    public int lastTop;     //记录滑动到顶部的位置
}
