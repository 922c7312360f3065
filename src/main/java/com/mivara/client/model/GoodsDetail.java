/*
 * Holds a goods detail response with a nested Goods record that carries shop data and picture
 * lists; both classes are Serializable. Most values are strings, while marked, use, left and
 * newDiscuss are ints.
 */
package com.mivara.client.model;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail implements Serializable {
    /**
     * GoodsDetailModel defines the same two detail key values, so either class's constants give
     * the same keys.
     */
    public static final String GOODS_DETAIL_DATA = "goodsDetail";
    public static final String GOODS_DETAIL_IMAGE_DATA = "goodsImageDetail";
    public static final String GOODS_DETAIL_ID = "goodsId";
    private static final long serialVersionUID = 4803501459676298013L;


    public String collect;//是否被收藏1是，0没有

    public Goods goods;

    //下面的是公用的
    public String id;
    public String name;
    public String price_l1;
    public String img;
    public String seller;//电子券卖家
    public int marked;//是否购买，0：否，其他是订单id


    //电子券的字段
    public int    use;//是否可以使用,0为可使用，其他为不可以使用
    public String rmb;//历史的金额

    //美食的字段
    public String expirytime;//过期的时间
    public String descript;
    public String offer;//优惠详情

    public List<Moreimgs>           moreimgs;
    public List<String>             attribs;
    /**
     * Reuses the Comment type from ItalianAmoyModel, which GoodsDetailModel also uses.
     */
    public ItalianAmoyModel.Comment dianping;


    public int left;//优惠券剩余数量，可用不可用
    public String share_url;
    public int newDiscuss;

    /**
     * A nested record with its own id and name alongside the outer ones, plus shop fields and two
     * picture lists.
     */
    public static class Goods implements Serializable {

        public String id;
        public String name;
        public String price;
        public String sales;
        public String info;
        public String shop_name;
        public String shop_logo;
        public String shop_level;
        public String shop_id;//关联店铺的id
        public String shop_uid;
        public String shop_total;
        public String carriage;
        public String status;
        public List<String> carousel_pics;
        public String          hexiao;
        public List<String>    info_pics;
    }
}
