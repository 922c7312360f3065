/*
 * Callbacks for the video overlay controls; the boolean arguments carry state read from the tapped
 * control.
 */
package com.mivara.client.ui.widget.video;

/**
 * description：vod的交互监听事件
 */

public interface VideoControlListener {
    void onAvatarClick();

    void onClose();

    void onReply();

    void onLike(boolean like);

    void onShare();

    void onCollect(boolean collect);

    void onAttentionChanged(boolean attention);
}
