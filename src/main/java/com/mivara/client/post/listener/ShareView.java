package com.mivara.client.post.listener;

/**
 * The post menu's callbacks (AvatarChooseDialog): report, warn, delete or manage, filter by
 * author, open a profile; and share progress and images.
 */
public interface ShareView {

    void openReport(String pid);

    void showProgress(String text, int progress, boolean isCompleted);

    void deleteOrManagePost(String pid);

    void showImage(String url, String id);

    void filterByAuthor(boolean onlyAuthor, String authorId);

    void openUserProfile(String uid);

    void openWarning(String pid);
}
