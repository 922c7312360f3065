package com.mivara.client.post.listener;

/**
 * Adds the header web view's callbacks (load error, links, first draw) and the header-avatar,
 * reply-avatar and subscribe taps to ShareView.
 */
public interface ShareMvpView extends ShareView {

    void showPageErrorDialog(String message);

    void openSystemLink(String url);

    void markReloadDue();

    void onReplyAvatarClick(String authorId, String pid, int position, boolean isHost);

    void onSubscribeClick(int position);

    void onLinkClick(String url);

    void onHeaderAvatarClick(int position);
}
