/*
 * A lighter Serializable goods detail record with price, carriage, status, carousel and info
 * picture lists and a dianping comment. Its two key constants hold the same strings as those in
 * GoodsDetail.
 */
package com.mivara.client.model;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailModel implements Serializable {
    public static final String GOODS_DETAIL_DATA = "goodsDetail";
    public static final String GOODS_DETAIL_IMAGE_DATA = "goodsImageDetail";

    private static final long serialVersionUID = 4803501459676298013L;


    public String id;
    public String name;
    public String info;
    public String carriage;
    public String status;
    public String          price;
    public List<String>    carousel_pics;
    public List<String>    info_pics;
    public ItalianAmoyModel.Comment dianping;
}
