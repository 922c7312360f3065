package com.mivara.client.contract.web;

/**
 * Actions on one reply. Most callbacks pass only the post id. onZanClick also passes the count and
 * the liked state so the listener can update both.
 */
public interface PopReplyItemClickListener {
    /**
     * func 点赞
     *
     * @param postId 帖子id
     * @param support   点赞数
     * @param isSupport 是否点赞
     */
    void onZanClick(String postId, int support, boolean isSupport);

    /**
     * func 引用
     */
    void onPostDataClick(String param);

    /**
     * func 回复
     *
     * @param replyId 回复id
     * @param pid     帖子id
     */
    void onReplyItemClick(String replyId, String pid);

    /**
     * func 删除
     *
     * @param pid 帖子id
     */
    void onDeleteClick(String pid);

    /**
     * func 转发
     *
     * @param pid 帖子id
     */
    void onRepostClick(String pid);

    /**
     * func 警告
     *
     * @param pid 帖子id
     */
    void onWarinClick(String pid);

    /**
     * func 只看楼主
     */
    void onJustLookClick(boolean isLandlord, String tip);
}
