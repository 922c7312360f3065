package com.mivara.client.post.listener;

/**
 * Adds title, notice and status display and the reply-avatar and subscribe taps to ShareView.
 */
public interface ShareMvpView extends ShareView {

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void hideLoading();

    void onReplyAvatarClick(String authorId, String pid, int position, boolean isHost);

    void onSubscribeClick(int position);

    void showNotice(String notice);

    void setStatus(int status);
}
