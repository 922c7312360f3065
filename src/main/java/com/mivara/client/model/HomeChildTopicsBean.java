/*
 * A topic or tag card holding a name, a count, an intro, a picture, a topic id and a string list.
 */
package com.mivara.client.model;

import java.util.List;

/**
 * des:话题标签
 */

public class HomeChildTopicsBean {


    public String name;
    public String num;
    public String intro;
    public String pic;
    public String topicid;
    //0 左边 1 右边
    public int position;

    public List<String> data;
}
