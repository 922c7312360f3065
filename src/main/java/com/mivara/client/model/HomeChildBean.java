/*
 * Response for one home tab: posts in list, a recommend block with its own nextpage and list,
 * banner, activity and icon rows built from HomeChildTopBean, and tag and topic cards under ext.
 */
package com.mivara.client.model;

import java.util.List;

/**
 * 首页子列表
 */

public class HomeChildBean {
    //整个tab标题
    public String fname;
    //帖子总数
    public String total;
    public String style;
    public String nexttime;
    public int nextpage;
    public RecommendBean recommend;


    public List<HomeChildListBean> list;
    public List<HomeChildTopBean> banner;

    //	活动
    public List<HomeChildTopBean> activity;
    public List<HomeChildTopBean> icons;
    public ExtBean ext;

    public static class RecommendBean {
        public int nextpage;
        public List<HomeChildListBean> list;
    }

    public static class ExtBean {
        public List<HomeChildTopicsBean> tags;
        public List<HomeChildTopicsBean> topics;
    }
}
