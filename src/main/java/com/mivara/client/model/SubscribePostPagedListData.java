package com.mivara.client.model;

/**
 * 订阅头部 model
 */

public class SubscribePostPagedListData<T> extends PagedListData<T> {
    /**
     * Adds the subscription header counters, all strings, to a paged list of any item type.
     */
    public String coupon;//优惠活动阅读量
    public String pm;//系统通知阅读量
    public String shop;//新的订阅店铺
    public String reply;//订阅文章回复状态
    public String system;//订阅文章回复阅读量
    public String subscribe; //订阅数量
    public String daren; //邻客播报
}
