package com.mivara.client.post.listener;

/**
 * The post menu's callbacks (AvatarChooseDialog): report, warn, delete or manage, filter by
 * author, open a profile; and the reply like and reply row taps.
 */
public interface ShareView {

    void openReport(String pid);

    void onReplyLikeClick(String pid, int position, boolean liked);

    void deleteOrManagePost(String pid);

    void onReplyRowClick(String pid, String authorName);

    void filterByAuthor(boolean onlyAuthor, String authorId);

    void openUserProfile(String uid);

    void openWarning(String pid);
}
