/*
 * Plain order summary with the item, buyer contact and pickup address, price fields, and a list of
 * pay ways.
 */
package com.mivara.client.model;

import java.util.List;

public class OrderInfo {

    public String id;
    public String name;
    public String img;
    public String username;
    public String mobile;
    public String take_adr;
    public String rmb;
    public List<PayWays> payways;

    public String authentic;
    public String use;
    public String left;
    public String seller;
    public String market_price;
    public String price_l1;
    public String moreimgs;


    /**
     * PayWays is a non-static inner class, so creating one in code needs an enclosing OrderInfo
     * instance.
     */
    public class PayWays {
        public String id;
        public String title;
        public String descript;
        public String status;

    }
}
