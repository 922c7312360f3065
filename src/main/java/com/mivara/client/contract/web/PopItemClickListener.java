package com.mivara.client.contract.web;

/**
 * Popup menu actions. The callbacks take no arguments, so the listener must hold any state it
 * needs.
 */
public interface PopItemClickListener {
    /*func func文字类型*/
    void onTypeFaceClick();

    /*func 引用*/
    void onPostClick();

    /*func 回复*/
    void onReplyClick();

    /*func 查看楼主*/
    void onLandlordClick();
}
