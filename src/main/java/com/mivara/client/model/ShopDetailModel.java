/*
 * Plain data holder for a shop detail response: top-level shop id, share link and news, plus
 * nested ShopInfo, LatestDt and a HotGoods list. Every scalar is kept as a String, so the numbers
 * in the sample comments, such as a level of "4" or a distance of "8.59", must be parsed by
 * callers.
 */
package com.mivara.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺详情
 */

public class ShopDetailModel implements Serializable {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -175691414184430863L;
    
    public String uid;
    public String share_url;
    public ShopInfo shop_info;
    public ItalianAmoyModel news;
    public LatestDt latest_dt;
    public List<HotGoods> hot_goods;


    public static class ShopInfo{
        public String id;//": "98",
        public String name;
        public String cover;//": "aaaa",
        public String intro;//": "dsagadsg",
        public String logo;//": "ds",
        public String level;//": "4", 店铺等级
        public String distance;//": "8.59",
        public String subscribe;//收藏   1 是已收藏
        public String sub_status;//收藏状态 0 普通用户收藏  1 合作店铺收藏
        public String phone;
        public String address;//地址
        public String wechat; //微信
    }

    public static class LatestDt{
        public String id;//": "11",
        public String uid;//": "1",
        public String username;
        public String score;//": "10.00",
        public String message;
        public String dateline;//": "1445679544",
        public String total;//":"8"
        public String avatar;
        public List<String> pics;
    }

    public static class HotGoods{
        public String id;//": "2",
        public String shop_id;//": "1",
        public String name;
        public String cover;//": " hdfasf",
        public String current_price;//": "24",
        public String original_price;//": "24",
        public String sales;//": "0"
        /**
         * Nests more HotGoods inside a HotGoods item, so the list can go any number of levels
         * deep.
         */
        public List<HotGoods> hotgoods;

    }
}
