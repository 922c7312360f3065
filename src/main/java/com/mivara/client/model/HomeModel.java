/*
 * Home page response on the shared result base: weather, a dot count, an activity block,
 * navigation and banner tiles, audio entries and a paged recommend feed. Each leaf entry (weather,
 * audio, activity item, nav, banner, recommend item) carries a Jumpto for its tap target, as does
 * the activity block's more link. Scalar values are strings, except dotnum and nextpage, which are
 * ints.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

import java.util.List;

public class HomeModel extends BaseRestult {
    public WeatherBean weather;
    public int dotnum;
    public ActivityBean activity;
    public List<NavBean> nav;
    public List<BannerBean> banner;
    public List<AudioBean> audio;
    public RecommendBean recommend;

    public static class RecommendBean {
        public int nextpage;
        public List<ListBeanX> list;

        /**
         * One recommended post. Unlike HomeChildListBean, it has no alternate names, so the avatar
         * arrives only as uavatar and the images only as moreimgs. jumptype is a String here
         * rather than an int.
         */
        public static class ListBeanX {
            public String tid;
            public String fid;
            public String authorid;
            public String typeid;
            public String noneauthor;
            public String username;
            public String title;
            public String time;
            public String pubtime;
            public String intro;
            public String img;
            public String taskid;
            public String fname;
            public String ad;
            public String areaname;
            public String tag;
            public Jumpto jumpto;
            public String id;
            public String jumpattr;
            public String rectime;
            public String img2;
            public String uavatar;
            public String uid;
            public String sort;
            public List<String> moreimgs;
            public String jumptype;
            public String replies;
            public String attr;
        }
    }

    public static class AudioBean {
        public Jumpto jumpto;
        public String title;
    }

    /**
     * Two temperature and weather pairs, temp/weather and temp2/weather2, all kept as strings.
     */
    public static class WeatherBean {
        public String status;
        public String area;
        public Jumpto jumpto;
        public String temp;
        public String weather;
        public String temp2;
        public String weather2;
        public String icon;
        public String pm25;
    }

    /**
     * more links the whole section, while each ListBean entry has its own jumpto.
     */
    public static class ActivityBean {
        public Jumpto more;
        public List<ListBean> list;

        public static class ListBean {
            public String desc;
            public Jumpto jumpto;
            public String pic;
            public String title;
        }
    }

    public static class NavBean {
        public String pic;
        public String name;
        public Jumpto jumpto;
    }

    public static class BannerBean {
        public Jumpto jumpto;
        public String pic;

    }
}
