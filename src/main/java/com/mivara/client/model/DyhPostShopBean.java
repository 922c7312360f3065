/*
 * Holds one page of ListBean entries with nextpage and cid, plus navbanner entries that pair cname
 * with cid.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

import java.io.Serializable;
import java.util.List;

public class DyhPostShopBean extends BaseRestult {

    public int                      nextpage;
    public String                   cid;
    public List<ListBean>           list;
    public List<NavbannerBean> navbanner;

    public static class NavbannerBean {

        public String cname;
        public String cid;

    }

    public static class ListBean implements Serializable {

        public String id;
        public String name;
        public String cover;
        /**
         * Prices and sales are strings, so callers must parse them before doing arithmetic.
         */
        public String original_price;
        public String current_price;
        public String weight;
        public String sales;
        /**
         * Starts false and is not among the constructor arguments.
         */
        public boolean isSelected;

        /**
         * This is the only constructor and it fills six fields; weight stays null and isSelected
         * stays false.
         */
        public ListBean(String id, String name, String cover, String original_price, String current_price, String sales) {
            this.id = id;
            this.name = name;
            this.cover = cover;
            this.original_price = original_price;
            this.current_price = current_price;
            this.sales = sales;
        }
    }
}
