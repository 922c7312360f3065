package com.mivara.client.post.listener;

/**
 * The reply-list side of the post detail presenter, as PostDetailCommentFragment's paging sees
 * it. CommentPresenter.Presenter implements it.
 */
public class CommentContract {

    public interface CommentPresenter {

        void loadMoreReplies(String tid, String userName, int page);
    }
}
