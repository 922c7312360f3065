/*
 * Callbacks from a web-based post page to its host: avatar and attention taps, page loading
 * results, link jumps and phone calls, plus the inherited reply-popup clicks.
 */
package com.mivara.client.contract.web;

public interface ReceiveTitleListener extends PopReplyItemClickListener{

    void onClickAvatar(int position);

    void onPageFinished();

    void onWebloadError(String info);

    void onPageJumpTo(String url);

    void onClickAvatar(String touid, String tousername, int quoteRdeplyId, boolean isAddAndUnsubscribe);

    void onClickSetCallPhone(String mobile);

    void onClickAttention(int userId);

}
