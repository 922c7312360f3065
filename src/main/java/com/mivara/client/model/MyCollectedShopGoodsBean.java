/*
 * Self-nesting page: outer nextpage and list, with each element one good holding cover, price,
 * goods_id and name.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

import java.util.List;

/**
 * des:我的收藏 商家
 */

public class MyCollectedShopGoodsBean extends HttpResult {
    public String cover;
    public String price;
    public String goods_id;
    public String name;

    public int nextpage;
    public List<MyCollectedShopGoodsBean> list;
}
