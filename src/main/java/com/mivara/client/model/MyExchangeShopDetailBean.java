/*
 * Detail of an exchanged item: name, image, color, description, status strings and goods data.
 * Several values, such as price_l1, take_adr, coupon_code, mobile, valid_time and market_price,
 * are each paired with a field of the same name ending in _title. Every value is a string, and
 * moreimgs holds the extra images. The class and MoreimgsBean declare Serializable.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

import java.io.Serializable;
import java.util.List;

public class MyExchangeShopDetailBean extends HttpResult implements Serializable{
    public String name;
    public String img;
    public String color;
    public String description;
    public String receivestr;
    public String statestr;
    public String givestr;
    public String is_give;
    public String rmb;
    public String price_l1;
    public String goods_type;
    public String take_adr;
    public String coupon_code;
    public String username;
    public String mobile;
    public String valid_time;
    public String is_scancode;

    public String price_l1_title;
    public String take_adr_title;
    public String coupon_code_title;
    public String usernametitle;
    public String mobile_title;
    public String valid_time_title;
    public String market_price_title;
    public String market_price;

    public List<MoreimgsBean> moreimgs;

    public static class MoreimgsBean implements Serializable {

        public String height;
        public String width;
        public String url;
    }
}
