package com.mivara.client.ui.common;

/**
 * The post page's actions in ShareDialog's bottom row.
 */
public interface SharePostInterface {
    void shareImage(String imagePath);

    void onPostTj();

    void onChangeTopic();

    void onlyLooklandlord(boolean isLookLand);

    void onOpenWeb(String url);

    void onRefreshBottom();
}
