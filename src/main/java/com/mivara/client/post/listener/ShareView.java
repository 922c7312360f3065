package com.mivara.client.post.listener;

/**
 * View contract for share progress, messages, images and results.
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
