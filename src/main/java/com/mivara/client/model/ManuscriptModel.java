/*
 * One saved draft: date, tid, cover, title, and view and reply counts, all strings.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

/**
 * des:草稿箱
 */

public class ManuscriptModel extends BaseRestult {

    public String dateline;
    public String tid;
    public String cover;
    public String title;
    public String views;
    public String replies;
}
