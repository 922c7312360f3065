/*
 * Holds the client's endpoint strings as constants; interface fields are implicitly public static
 * final, so callers read them as ApiUrls.name without an instance. Most values are server paths
 * that start with a slash, some leave the slash out, and some are complete addresses: base hosts
 * (newApiBaseUrl, m2BaseUrl, mBaseUrl, the WeChat and Weibo roots), full pages or third-party
 * services. A relative path becomes a request address only once it is joined to a base. Nothing
 * here does that joining, and the constants carry no state, logic or call order.
 */
package com.mivara.client.callback.sms;

public interface ApiUrls {
    /**
     * The /user group pairs each social login path with its verifysms path, for qq, weixin and
     * weibo alike.
     */
    String qqLoginUrl = "/user/qq/login";
    String cleanAllNotifyUrl = "/message/notify/cleanall";

    String threadCpraiseUrl = "/forum/thread/cpraise";
    String appDyhSummaryUrl = "/app/dyh/summary";
    String userSafeCaptchaUrl = "/user/safe/captcha";
    String cleanAllSubscribeUrl = "/subscribe/user/cleanall";
    /**
     * A complete https address on api.ai.qq.com, not a server path. It is used as it stands,
     * because putting a base in front would yield two schemes in one string.
     */
    String aiSpeechRecognitionUrl = "https://api.ai.qq.com/fcgi-bin/aai/aai_wxasrs";
    String pmGetMessageUrl = "/message/pm/getmessage";
    String verifyCaptchaUrl = "/user/safe/verifycaptcha";
    String pmCleanAllUrl = "/message/pm/cleanall";
    String forumPostReplyUrl = "/forum/post/reply";
    String reportAbuseUrl = "/discuz/report/abuse";
    /**
     * The register, resetpw, unbind and cancel paths each come as a sendsms and verifysms pair,
     * and /user/safe pairs resetsendsms with resetverifycode and bindsendsms with bindverifycode.
     * loginSendSmsUrl has no matching verify path in this list.
     */
    String registerSendSmsUrl = "/user/register/sendsms";
    String pmDeleteUrl = "/message/pm/delete";
    String searchSuggestIndexUrl = "/search/suggest/index";
    String threadWarnUrl = "/forum/thread/warn";
    String loginSendSmsUrl = "/user/login/sendsms";
    String notifyCleanAllReplyPostUrl = "/message/notify/cleanallreplypost";

    /**
     * The /yitao/order entries cover preview, prepay, create, list, detail, refund, express,
     * address, upload, close and delete.
     */
    String yitaoOrderPreviewUrl = "/yitao/order/preview";
    String threadCloseUrl = "/forum/thread/close";
    String weixinLoginUrl = "/user/weixin/login";
    String notifyCleanAllPostLikeUrl = "/message/notify/cleanallpostlike";
    String yitaoOrderPrepayUrl = "/yitao/order/prepay";
    String threadDelRetweetUrl = "/forum/thread/delretweet";
    String resetSendSmsUrl = "/user/safe/resetsendsms";
    String notifyCleanAllSubscriberMsgUrl = "/message/notify/cleanallnewsubermsg";
    /**
     * Despite the name, this path sits under /yitao/order and not under /wallet.
     */
    String yitaoWalletUrl = "/yitao/order/wallet";
    String threadReplyLikeUrl = "/forum/thread/replylike";
    String resetVerifyCodeUrl = "/user/safe/resetverifycode";
    /**
     * Holds the same string as faceUploadAltUrl.
     */
    String uploadFaceUrl = "/user/face/upload";
    String yitaoCreateOrderUrl = "/yitao/order/createorder";
    String threadReplyUnlikeUrl = "/forum/thread/replyunlike";
    String bindSendSmsUrl = "/user/safe/bindsendsms";
    String newInfoTaUrl = "/user/newinfo/ta";
    String yitaoNewsLikeUrl = "/yitao/news/like";
    String favoriteAddThreadUrl = "/subscribe/favorite/addthread";
    String bindVerifyCodeUrl = "/user/safe/bindverifycode";
    String blacklistAddUrl = "/user/blacklist/add";
    String yitaoGoodsCollectUrl = "/yitao/goods/collect";
    String favoriteCancelThreadUrl = "/subscribe/favorite/cancelthread";
    /**
     * The /app/startup group places vendor token paths (hwtoken, oppotoken) beside the android
     * startup path.
     */
    String startupAndroidUrl = "/app/startup/android";
    String blacklistCancelUrl = "/user/blacklist/cancel";
    String yitaoOrderListUrl = "/yitao/order/list";
    String threadPraiseUrl = "/forum/thread/praise";
    String weiboLoginUrl = "/user/weibo/login";
    String subscribeCancelUrl = "/subscribe/user/cancel";
    String yitaoOrderDetailUrl = "/yitao/order/detail";
    /**
     * Holds the same string as threadCpraiseUrl, so either name yields an identical path.
     */
    String threadCpraiseAltUrl = "/forum/thread/cpraise";
    String weixinVerifySmsUrl = "/user/weixin/verifysms";
    String subscribeAddUrl = "/subscribe/user/add";
    String yitaoDianpingListUrl = "/yitao/dianping/list";
    String startupHwTokenUrl = "/app/startup/hwtoken";
    String weiboVerifySmsUrl = "/user/weibo/verifysms";
    String indexMoreUrl = "/app/index/more";
    String yitaoDianpingUploadUrl = "/yitao/dianping/upload";
    String startupOppoTokenUrl = "/app/startup/oppotoken";
    String qqVerifySmsUrl = "/user/qq/verifysms";
    String commentCountListUrl = "/app/comment/countlist";
    String yitaoDianpingPostUrl = "/yitao/dianping/post";
    String postAddStickUrl = "/forum/post/addstick";
    String registerProfileUrl = "/user/register/profile";
    String pmSendUrl = "/message/pm/send";
    String yitaoApplyRefundUrl = "/yitao/order/applyrefund";
    String postDelStickUrl = "/forum/post/delstick";
    String resetPwSendSmsUrl = "/user/resetpw/sendsms";
    /**
     * The path ends in getretweetlistv2, while the constant name leaves out the v2.
     */
    String userRetweetListUrl = "/forum/user/getretweetlistv2";
    String yitaoRefundDetailUrl = "/yitao/order/refunddetail";
    String pmPostImageUrl = "/message/pm/postimage";
    String resetPwVerifySmsUrl = "/user/resetpw/verifysms";
    String userNewThreadUrl = "/forum/user/newthread";
    String yitaoExpressUrl = "/yitao/order/express";
    String threadShareUrl = "/forum/thread/share";
    String resetPwChangeUrl = "/user/resetpw/change";
    String userReplyByUidUrl = "/forum/user/replybyuid";
    String yitaoExpressInfoUrl = "/yitao/order/expressinfo";
    String walletSendMsgUrl = "/wallet/user/sendmsg";
    String resetPasswordUrl = "/user/safe/resetpassword";
    String subscribeSetReadUrl = "/subscribe/user/setread";
    String yitaoUploadOrderUrl = "/yitao/order/upload";
    String walletSetPayPwdUrl = "/wallet/user/setpaypwd";
    String addressUrl = "/yitao/order/address";
    String notifySetReadUrl = "/message/notify/setread";
    String yitaoCloseOrderUrl = "/yitao/order/close";
    String walletModifyPayPwdUrl = "/wallet/user/modifypaypwd";
    String getAddrUrl = "/yitao/order/getaddr";
    String notifySetPushMsgReadUrl = "/message/notify/setpushmsgread";
    String yitaoDeleteOrderUrl = "/yitao/order/delete";
    String wealsListUrl = "app/weals/list";
    String subscribeCleanDotUrl = "/subscribe/user/cleandot";
    String pushMsgCleanAllUrl = "/message/pushmsg/cleanall";
    String yitaoCancelRefundUrl = "/yitao/order/cancelrefund";
    String wealsMyUrl = "app/weals/myweals";
    String registerVerifySmsUrl = "/user/register/verifysms";
    String tagTopicListUrl = "/forum/tag/topiclist";
    String yitaoHotGoodsUrl = "/yitao/order/hotgoods";
    String wealsDetailUrl = "app/weals/detail";
    String loginLoginUrl = "/user/login/login";
    String tagListUrl = "/forum/tag/taglist";
    String yitaoSearchQueryUrl = "/search/yitao/query";
    String wealsDrawUrl = "app/weals/draw";

    /**
     * The /app/index and /app/indexv2 paths are separate groups, for example homeUrl here and
     * featuredUrl under indexv2.
     */
    String homeUrl = "/app/index/home";
    String darenSubscribeUrl = "/daren/home/subscribe";
    String videoTokenUrl = "/app/video/gettoken";
    String threadPushToRecUrl = "/forum/thread/pushtorec";

    String newApiBaseUrl = "https://newapi.portal.example";
    /**
     * Holds the same string as uploadFaceUrl.
     */
    String faceUploadAltUrl = "/user/face/upload";
    String coinCallbackUrl = "/coin/callback/coinback";
    String dyhThreadListUrl = "/app/dyh/threadlist";
    /**
     * Written without a leading slash, as are threadRecUploadUrl, videoListUrl, guideNavUrl,
     * guideUserNavUrl, guideMoreUrl, attachmentUploadUrl and the three user/cancel paths.
     */
    String postUpdateTagsUrl = "forum/post/updatetags";

    /**
     * A base host of the same form as newApiBaseUrl, with no trailing slash; mBaseUrl follows the
     * same pattern.
     */
    String m2BaseUrl = "https://m2.portal.example";
    String shopIndexUrl = "/goods/index/shopIndex";
    /**
     * The trailing slash leaves room for one more path segment, and goodsDetailUrl, markAddUrl,
     * markDelUrl, orderInfoUrl, orderBuyUrl and voucherListUrl end the same way. For example,
     * "/goods/index/detail/" + "42" gives "/goods/index/detail/42".
     */
    String signJoinUrl = "/activity/sign/join/";
    String suggestFuzzyUrl = "/search/suggest/fuzzy";
    String threadRecUploadUrl = "forum/thread/recupload";
    String mBaseUrl = "https://m.portal.example";
    String logoutUrl = "/user/account/logout";
    String tagViewUrl = "/forum/tag/view";
    String threadQueryUrl = "/search/thread/query";
    String videoListUrl = "forum/video/list";
    /**
     * Already a full address, equal to newApiBaseUrl + "/app/bianmin/info". ruleIndexUrl,
     * yitaoIndexUrl, checkDayUrl, dyhInfoUrl and eventV2IndexUrl likewise include the host and
     * need no base.
     */
    String bianminInfoUrl = "https://newapi.portal.example/app/bianmin/info";
    String settingSummaryUrl = "/discuz/setting/summary";
    String tagSearchUrl = "/forum/tag/search";
    String userQueryUrl = "/search/user/query";
    String guideNavUrl = "app/guide/nav";
    /**
     * A static page on its own host, served next to rule1Url's rule1.html.
     */
    String ruleUrl = "https://static.portal.example/app/rule.html";
    String settingPrivacyUrl = "/discuz/setting/privacy";
    String inviteIndexUrl = "/app/invite/index";
    String goodsClassifyUrl = "/yitao/goods/classify";
    String guideAddFavorUrl = "/app/guide/addfavor";
    String rule1Url = "https://static.portal.example/app/rule1.html";
    String goodsDetailUrl = "/goods/index/detail/";
    String inviteMyUrl = "/app/invite/my";
    String newsPostUrl = "/yitao/news/post";
    String guideUserNavUrl = "app/guide/usernav";
    String ruleIndexUrl = "https://newapi.portal.example/app/rule/index";
    String goodsDiscussUrl = "/goods/index/discuss";
    String voucherDetailUrl = "/goods/voucher/detail";
    String messageSummaryTotalUrl = "/message/summary/total";
    String guideMoreUrl = "app/guide/more";
    String yitaoIndexUrl = "https://newapi.portal.example/yitao/index/index";
    String markAddUrl = "/goods/mark/add/";
    String walletIndexUrl = "/wallet/user/index";
    String topNavUrl = "/app/indexv2/gettopnav";
    String votingActVoteUrl = "/app/voting/actvote";
    /**
     * A full address on the m2 host using the http scheme, unlike the https bases above.
     */
    String kefuUrl = "http://m2.portal.example/kefu";
    String markDelUrl = "/goods/mark/del/";
    String walletNewDetailUrl = "/wallet/user/newdetail";
    String featuredUrl = "/app/indexv2/featured";
    String linkGoodListUrl = "/yitao/goods/linkgoodlist";
    String checkDayUrl = "https://newapi.portal.example/app/checkday/index";
    String orderInfoUrl = "/goods/order/info/";
    String favoriteMyListUrl = "/subscribe/favorite/mylist";
    String indexV2MoreUrl = "/app/indexv2/more";
    String attachmentUploadUrl = "discuz/attachment/upload";
    String dyhInfoUrl = "https://newapi.portal.example/app/dyh/info";
    String orderBuyUrl = "/goods/order/buy/";
    String threadViewUrl = "/forum/thread/view";
    String hotRankUrl = "/app/indexv2/hotrank";
    String videoListRecUrl = "/forum/video/listrec";
    String dyhDetailUrl = "https://newapi.portal.example/app/dyh/detail?tid=";
    String voucherListUrl = "/goods/voucher/list/";
    String postThreadUrl = "/forum/post/thread";
    String threadNewListUrl = "/forum/thread/newlist";
    String wealsRegisterUrl = "app/weals/register";
    String eventV2IndexUrl = "https://newapi.portal.example/activity/eventv2/index";
    String myPrizeUrl = "/my_personal_center_gift/user/myprize";
    String attachmentPostImageUrl = "/discuz/attachment/postimage";
    String app652HotUrl = "/forum/app652/hot";
    String recommendIndexUrl = "/fun/recommend/index";
    String weixinSnsBaseUrl = "https://api.weixin.qq.com/sns/";
    String newInfoMyUrl = "/user/newinfo/my";
    String threadRecommendUrl = "/fun/thread/recommend";
    String app652NewUrl = "/forum/app652/new";
    String bianminApiUrl = "/app/bianmin/api";
    String weixinBaseUrl = "https://api.weixin.qq.com/";
    String subscribeMyListUrl = "/subscribe/user/mylist";
    String threadNewUrl = "/fun/thread/new";
    String typeNavUrl = "/app/indexv2/gettypenav";
    String giftGrantUrl = "/gift/user/grant";
    String weiboBaseUrl = "https://api.weibo.com/";
    String subscribeMyReaderUrl = "/subscribe/user/myreader";
    String threadTopUrl = "/fun/thread/top";
    String pmDialogueUrl = "/message/pm/dialogue";
    String cancelSendSmsUrl = "user/cancel/sendsms";
    String usersShowPath = "2/users/show.json";
    String getMobileUrl = "/user/info/getmobile";
    String yitaoNewsHomeUrl = "/yitao/news/home";
    String yitaoShopQueryUrl = "/yitao/shop/query";
    String cancelVerifySmsUrl = "user/cancel/verifysms";
    /**
     * A relative segment that takes its host from a base ending in a slash, such as weiboBaseUrl
     * or weixinSnsBaseUrl.
     */
    String oauthAccessTokenPath = "oauth2/access_token";
    String updateNameUrl = "/user/info/updatename";
    String yitaoNewsMoreUrl = "/yitao/news/more";
    String viewHistoryUrl = "/user/newinfo/getviewhistory";
    String cancelUserUrl = "user/cancel/user";
    String snsOauthAccessTokenPath = "sns/oauth2/access_token";
    String subscribeThreadUrl = "/subscribe/user/thread";
    String yitaoNewsDetailUrl = "/yitao/news/detail";
    String delViewHistoryUrl = "/user/newinfo/delviewhistory";
    String userInfoPath = "userinfo";
    String pmListUrl = "/message/pm/list";
    String yitaoGoodsListUrl = "/yitao/goods/list";
    String updateBioUrl = "/user/info/updatemybio";
    String snsUserInfoPath = "sns/userinfo";
    String pushMsgListUrl = "/message/pushmsg/list";
    String yitaoGoodsDetailUrl = "/yitao/goods/detail";
    String communityHotUrl = "/forum/community/hot";
    String accountLoginUrl = "/user/account/login";
    String menuSummaryUrl = "/message/summary/menu";
    String yitaoMoreCommentUrl = "/yitao/news/morecomment";
    String communityNewUrl = "/forum/community/new";
    /**
     * userBindUrl and userUnbindUrl both sit under /user/unbind and are told apart only by their
     * last segment.
     */
    String userBindUrl = "/user/unbind/userbind";
    String replyPostMsgUrl = "/message/notify/replypostmsg";
    String yitaoNewsLikeListUrl = "/yitao/news/likelist";
    String taReaderUrl = "/subscribe/user/tareader";
    String unbindSendSmsUrl = "/user/unbind/sendsms";
    String likeMsgUrl = "/message/notify/likemsg";
    String yitaoShopIndexUrl = "/yitao/shop/index";
    String taListUrl = "/subscribe/user/talist";
    String userUnbindUrl = "/user/unbind/userunbind";
    String newSubscriberMsgUrl = "/message/notify/newsubermsg";
    String yitaoShopMoreNewsUrl = "/yitao/shop/morenews";
    String yitaoGoodsCollectListUrl = "/yitao/goods/collectlist";
    String unbindVerifySmsUrl = "/user/unbind/verifysms";
    String systemListUrl = "/message/notify/systemlist";
    /**
     * Holds the same string as threadPraiseUrl.
     */
    String threadPraiseAltUrl = "/forum/thread/praise";
    String favoriteDeyihaoUrl = "/subscribe/favorite/deyihao";

}
