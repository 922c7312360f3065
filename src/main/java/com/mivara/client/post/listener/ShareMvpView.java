package com.mivara.client.post.listener;

/**
 * Adds title, preview, count, notice and status display to ShareView.
 */
public interface ShareMvpView extends ShareView {

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void hideLoading();

    void showPreview(String url, String keyboard, int realHeight, boolean autoScroll);

    void setCount(int i);

    void showNotice(String notice);

    void setStatus(int status);
}
