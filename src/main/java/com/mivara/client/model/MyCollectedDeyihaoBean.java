/*
 * Self-nesting page: the outer object carries nextpage and list, and each element holds one saved
 * item's picture, subject, tid, author, avatar and date.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

import java.util.List;

/**
 * des:我的收藏
 */

public class MyCollectedDeyihaoBean extends HttpResult {
    public String pic;
    public String subject;
    public String tid;
    public String author;
    public String avatar;
    public String dateline;
    public int nextpage;

    public List<MyCollectedDeyihaoBean> list;
}
