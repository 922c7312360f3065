package com.mivara.client.ui.common;

/**
 * The share targets ShareDialog hands to its caller: each gets the title, description, link and
 * image url to share.
 */
public interface ShareInterface {
    void shareSjna(String title, String desc, String shareUrl, String imgUrl);

    void shareWechat(String title, String desc, String shareUrl, String imgUrl);

    void sharePyq(String title, String desc, String shareUrl, String imgUrl);
}
