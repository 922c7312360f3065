/*
 * Holds a paged response of icon, ad, category and new_list entries on top of HttpResult.
 * NewListBean repeats the iconurl, adv and cates lists, so each item can carry lists of its own.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivara.client.api2.HttpResult;

import java.util.List;

public class DybMainBean extends HttpResult implements MultiItemEntity {

    public int nextpage;
    public List<IconUrlBean>   iconurl;
    public List<AdvBean>       adv;
    public List<CatesBean>     cates;
    public List<NewListBean>   new_list;


    /**
     * Always 0, so the outer bean and each NewListBean share one view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public static class NewListBean implements MultiItemEntity{

        public String        rmb;
        public String        img;
        public String        coin;
        public String id;
        public String        name;
        public int left;
        public String cash_back;
        public String use;
        public List<IconUrlBean>   iconurl;
        public List<AdvBean>       adv;
        public List<CatesBean>     cates;

        /**
         * Also fixed at 0; a different layout would need a stored type, as other beans here keep
         * in itemType.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class CatesBean {

        public String nameimg;
        public String name;
        public String id;
        public String intro;

    }

    public static class AdvBean {

        public String img;
        public Jumpto jumpto;
    }

    public static class IconUrlBean {

        public String id;
        public String moduleid;
        public String logo2;
        public String name;
        public String logo;
        public String areaid;
        public String weight;
        public String dateline;
        public String description;
        public String endtime;
        public String begintime;
        /**
         * jumpattr and jumptype are raw strings kept beside the jumpto object.
         */
        public String jumpattr;
        public String jumptype;
        public Jumpto  jumpto;
    }
}
