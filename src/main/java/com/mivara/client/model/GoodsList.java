/*
 * Wraps a voucher page, with nextpage and ListEntityX entries, and a filter list of ChooseTypeBean
 * choices.
 */
package com.mivara.client.model;

import java.util.List;

public class GoodsList {

    public VoucherEntity voucher;
    public FilterEntity filter;

    public static class VoucherEntity {

        public int                 nextpage;
        public List<ListEntityX> list;

        /**
         * Every ListEntityX value, prices and id included, is a string.
         */
        public static class ListEntityX {

            public String name;
            public String pay_way;
            public String is_give;
            public String buy_coin;
            public String img;
            public String buy_rmb;
            public String statusstr;
            public String type;
            public String id;
            public String color;
        }
    }

    public static class FilterEntity {
        public List<ChooseTypeBean> list;
    }
}
