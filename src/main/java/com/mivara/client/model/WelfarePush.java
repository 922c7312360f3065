package com.mivara.client.model;

/**
 * @description 远程推送而启用的福利
 */

public class WelfarePush {

    public int code;//1 可用福利，2 被领取福利，3 福利过期 ， 4 有新的装修活动
    public String id; //福利ID  装修活动id 或优惠券发放id
    public String msg;//提示语 用于本地通知展示
    /**
     * As a Java boolean this starts false until set.
     */
    public boolean isUse ;//是否已使用 默认：undo
}
