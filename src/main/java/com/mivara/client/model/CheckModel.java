/*
 * Holds the result of a startup check: update info, a share banner, a start page, popups and
 * several plain string flags. The only logic is Update.canUpdate, which tests canup.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

import java.util.ArrayList;

/**
 * 检查更新版本的信息
 */

public class CheckModel extends BaseRestult {

    private static final long serialVersionUID = -3253496063218694412L;

    public Update update;
    public ShareBean sharead;
    public StartPage startpage;
    public String expire;
    public ArrayList<PopupBean> popup;
    public String skipmobile;
    public String awakenotice;
    public String user_type;
    public String share_icon_url;
    public String yt_service_name; //客服名称
    public String yt_service_uid; //客服id

    public static class StartPage {
        public String pic2;
        public String pic1;
        public Jumpto jumpto;
        public String enable;
        /**
         * stime and etime are longs, unlike the string fields around them.
         */
        public long stime;
        public long etime;
    }

    /**
     * ShareBean and Update extend BaseRestult themselves, so each one also carries those shared
     * fields.
     */
    public static class ShareBean extends BaseRestult{
        public String img;
        public String x_offset;
        public String y_offset;
        public String height;
        public String width;
        public Jumpto jumpto;
    }

    public static class Update extends BaseRestult {

        public String description;
        public String url;
        public String date;
        public String force;
        public String version;
        public String canup;
        public String tip;

        /**
         * True only when canup is exactly "1"; null, "0" or any other text gives false, and
         * putting the constant first avoids a null dereference.
         */
        public boolean canUpdate() {
            return "1".equals(canup);
        }
    }

    public static class PopupBean {
        public Jumpto jumpto;
        public String pic;//图片
        public long   time;//显示时长
        public int    isFirstAdd;//是否只展示一次:0是,1不是
        public String area;//区域:旅行,首页,商圈
    }

}
