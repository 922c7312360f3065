/*
 * Declares the HTTP endpoints of a client as a Retrofit service interface. Each method turns its
 * arguments into one request and its reply into an RxJava Observable. Most methods POST
 * form-encoded fields to a fixed path and read an HttpResult envelope around a model. A few send
 * multipart files, a few take the whole URL at call time, and a few GET third-party JSON with no
 * envelope. The interface holds no state and imposes no order among calls; with the RxJava 2 call
 * adapter nothing is sent until the Observable is subscribed, and each subscription sends the
 * request again.
 */
package com.mivara.client.api;

import io.reactivex.Observable;

import com.mivara.client.api2.HttpResult;
import com.mivara.client.model.Account;
import com.mivara.client.model.Address;
import com.mivara.client.model.AppWealsRegisterBean;
import com.mivara.client.model.BindModel;
import com.mivara.client.model.ChatWithModel;
import com.mivara.client.model.CheckModel;
import com.mivara.client.model.ChildRelevanceYtaoBean;
import com.mivara.client.model.CreateTagTopicBean;
import com.mivara.client.model.DeyiVallteBean;
import com.mivara.client.model.DeyiVallteDetailBean;
import com.mivara.client.model.DybMainBean;
import com.mivara.client.model.DyhPostShopBean;
import com.mivara.client.model.DyhTotalNumBean;
import com.mivara.client.model.FunBean;
import com.mivara.client.model.FunRecommendBean;
import com.mivara.client.model.GoodsDetail;
import com.mivara.client.model.GoodsDiscass;
import com.mivara.client.model.GoodsList;
import com.mivara.client.model.GoodsListModel;
import com.mivara.client.model.HistoryListBean;
import com.mivara.client.model.HomeChildBean;
import com.mivara.client.model.HomeChildTopBean;
import com.mivara.client.model.HomeModel;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.model.HotTopicModel;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.model.LocalServiceBean;
import com.mivara.client.model.ManuscriptModel;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.MobileInfo;
import com.mivara.client.model.MyCollectedDeyihaoBean;
import com.mivara.client.model.MyCollectedPostBean;
import com.mivara.client.model.MyCollectedShopGoodsBean;
import com.mivara.client.model.MyExchangeShopDetailBean;
import com.mivara.client.model.MyInviteCodeBean;
import com.mivara.client.model.MyInviteListBean;
import com.mivara.client.model.NewMeaasgeMenu;
import com.mivara.client.model.NewPushMsmBean;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.model.OrderInfo;
import com.mivara.client.model.OrderModel;
import com.mivara.client.model.PagedListData;
import com.mivara.client.model.PostChooseTimeBean;
import com.mivara.client.model.PostDetailModel;
import com.mivara.client.model.PostReplyModel;
import com.mivara.client.model.QuickLoginUserInfo;
import com.mivara.client.model.QuickTokenData;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.model.ReplyModel;
import com.mivara.client.model.ResetPwdVerify;
import com.mivara.client.model.SafeCaptcha;
import com.mivara.client.model.SearchBean;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.model.ShopDetailModel;
import com.mivara.client.model.SiteSms;
import com.mivara.client.model.StateModel;
import com.mivara.client.model.SubscribePost;
import com.mivara.client.model.SubscribePostPagedListData;
import com.mivara.client.model.TitleModel;
import com.mivara.client.model.VerifySmsData;
import com.mivara.client.model.VideoPlayListBean;
import com.mivara.client.model.VideoToken;
import com.mivara.client.model.WBUser;
import com.mivara.client.model.WelfareBean;
import com.mivara.client.model.WelfareDetailBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit resolves each path against the base URL of the Retrofit instance that builds this
 * interface: a path starting with / replaces the base path, and one without it is appended to it.
 * With a base path of api/, /forum/post/reply goes to the host root as /forum/post/reply, while
 * app/weals/draw becomes api/app/weals/draw. Adding or dropping a leading slash therefore changes
 * which endpoint is hit.
 */
public interface DeyiApi {

    /**
     * 添加关注
     *
     * @param fuid 用户ID
     */
    @FormUrlEncoded
    @POST("/subscribe/user/add")
    Observable<HttpResult<Object>> subscribeUser(@Field("fuid") String fuid);

    /**
     * @param page 页码
     * @return 我的福利
     */
    @FormUrlEncoded
    @POST("app/weals/myweals")
    Observable<HttpResult<WelfareBean>> listMyWelfare(
            @Field("page") int page
    );

    /**
     * @param params 请求参数
     * @return 热门话题（按标签）
     */
    @FormUrlEncoded
    @POST("/forum/tag/topiclist")
    Observable<HttpResult<HotTopicModel>> getHotTopicPage(@FieldMap Map<String, Object> params);

    /**
     * @param params 请求参数
     * @return 发送私信
     */
    @FormUrlEncoded
    @POST("/message/pm/send")
    Observable<HttpResult<Void>> sendPrivateMessage(@FieldMap Map<String, Object> params);

    /**
     * @param tid 主体ID
     * @param pid 楼层ID
     * @return 取消置顶回复
     */
    @FormUrlEncoded
    @POST("/forum/post/delstick")
    Observable<HttpResult> unstickReply(
            @Field("tid") String tid,
            @Field("pid") String pid
    );

    /**
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST("/yitao/shop/query")
    Observable<HttpResult<ChildRelevanceYtaoBean>> getChildRelevance(@FieldMap Map<String, Object> params);

    /**
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("/user/newinfo/getviewhistory")
    Observable<HttpResult<HistoryListBean>> getHistoryList(@Field("page") int page);

    /**
     * @param cid
     * @return 意淘新闻首页
     */
    @FormUrlEncoded
    @POST("/yitao/news/home")
    Observable<HttpResult<TitleModel>> getTitleDetail(@Field("cid") String cid);

    /**
     * @param params 请求参数
     * @return 赠送礼物
     */
    @FormUrlEncoded
    @POST("/gift/user/grant")
    Observable<HttpResult<Void>> grantGift(@FieldMap Map<String, Object> params);

    /**
     * @param page 页码
     * @return 订阅信息
     */
    @FormUrlEncoded
    @POST("/message/notify/newsubermsg")
    Observable<HttpResult<ReplyModel>> listSubscribeNotify(@Field("page") int page);

    @FormUrlEncoded
    @POST("/forum/thread/replyunlike")
    Observable<HttpResult> unlikeReply(@Field("pid") String pid);

    /**
     * @param shop_id
     * @return 商铺首页
     */
    @FormUrlEncoded
    @POST("/yitao/shop/index")
    Observable<HttpResult<ShopDetailModel>> getShopDetail(@Field("shop_id") String shop_id);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> postUrlForVoid(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<HomeChildBean>> postUrlForHomeChild(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Has no leading slash, so app/guide/more is appended to the base URL's path rather than
     * replacing it.
     */
    @FormUrlEncoded
    @POST("app/guide/more")
    Observable<HttpResult<HomeChildBean>> getHomeChild(@FieldMap Map<String, Object> params);

    /**
     * 设置隐私
     *
     * @param enable
     * @return
     */
    @FormUrlEncoded
    @POST("/discuz/setting/privacy")
    Observable<Response<ResponseBody>> setPrivacy(@Field("enable") int enable);

    /**
     * 申请退款
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/applyrefund")
    Observable<HttpResult<Void>> applyRefund(@FieldMap Map<String, Object> params);

    /**
     * Identical in signature and annotations to postUrlForVoid, postUrlForVoidG and
     * postUrlForVoidH. For the same url and map all four build the same request, so the choice
     * among them does not change what is sent.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> postUrlForVoidB(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 获取商品评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/goods/index/discuss")
    Observable<HttpResult<List<GoodsDiscass>>> getGoodsDiscuss(@FieldMap Map<String, Object> params);

    /**
     * 启动检查
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/app/startup/android")
    Observable<HttpResult<CheckModel>> checkStatus(@FieldMap Map<String, Object> params);

    /**
     * 关闭帖子
     */
    @FormUrlEncoded
    @POST("/forum/thread/close")
    Observable<HttpResult<Object>> closeThread(@FieldMap Map<String, Object> params);

    /**
     * 订阅更新
     */
    @FormUrlEncoded
    @POST("/subscribe/user/thread")
    Observable<HttpResult<SubscribePostPagedListData<SubscribePost>>> getSubscribePosts(@FieldMap Map<String, Object> params);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/user/resetpw/change")
    Observable<HttpResult<Void>> changePassword(@FieldMap Map<String, Object> params);

    /**
     * 帖子点赞
     */
    @FormUrlEncoded
    @POST("/forum/thread/praise")
    Observable<HttpResult> praiseThread(@FieldMap Map<String, Object> params);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/yitao/order/createorder")
    Observable<HttpResult<OrderModel>> createOrder(@FieldMap Map<String, Object> params);

    /**
     * Posts the map as form fields to the goods list path. An empty map still sends a form-encoded
     * POST, with an empty body.
     */
    @FormUrlEncoded
    @POST("/yitao/goods/list")
    Observable<HttpResult<GoodsListModel>> getGoodsListModel(@FieldMap Map<String, Object> params);

    /**
     * 查看热销商品
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/hotgoods")
    Observable<HttpResult<ShopDetailModel.HotGoods>> getHotGoods(@Field("order_id") String id);

    /**
     * 获取商品详情
     */
    @FormUrlEncoded
    @POST("/goods/index/detail/")
    Observable<HttpResult<GoodsDetail>> getGoodsDetail(@FieldMap Map<String, Object> params);

    /**
     * Reads ItalianAmoyModel.Comment, the same type getAmoyComments reads from the news
     * morecomment path, so one model serves both comment lists.
     */
    @FormUrlEncoded
    @POST("/yitao/dianping/list")
    Observable<HttpResult<ItalianAmoyModel.Comment>> getAmoyComment(@FieldMap Map<String, Object> params);

    /**
     * 福利列表
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("app/weals/list")
    Observable<HttpResult<WelfareBean>> getWelfareById(@Field("page") int page);

    /**
     * @param tid 主体ID
     * @param pid 楼层ID
     * @return 置顶回复
     */
    @FormUrlEncoded
    @POST("/forum/post/addstick")
    Observable<HttpResult> stickReply(
            @Field("tid") String tid,
            @Field("pid") String pid
    );

    @Multipart
    @POST("/message/pm/postimage")
    Observable<HttpResult<ChatWithModel>> createChatWith(@Part MultipartBody.Part file);

    /**
     * Despite the getter name, this POSTs the given map to the reply path and reads a
     * PostReplyModel back.
     */
    @FormUrlEncoded
    @POST("/forum/post/reply")
    Observable<HttpResult<PostReplyModel>> getPostReply(@FieldMap Map<String, Object> params);

    /**
     * This uses the same endpoint as updateAccount but reads data as Void. Use the
     * other method when the returned Account is needed.
     */
    @FormUrlEncoded
    @POST("/user/register/verifysms")
    Observable<HttpResult<Void>> verifyRegisterSms(@FieldMap Map<String, Object> params);

    @POST("/user/newinfo/my")
    Observable<HttpResult<NewUserInfo>> getNewUserInfo();

    /**
     * Posts a thread's fields as a form and reads a HomeChildTopBean from the reply.
     */
    @FormUrlEncoded
    @POST("/forum/post/thread")
    Observable<HttpResult<HomeChildTopBean>> postThread(@FieldMap Map<String, Object> params);

    /**
     * Same map-in, Comment-out shape as getAmoyComment, aimed at the news morecomment path instead
     * of the dianping list.
     */
    @FormUrlEncoded
    @POST("/yitao/news/morecomment")
    Observable<HttpResult<ItalianAmoyModel.Comment>> getAmoyComments(@FieldMap Map<String, Object> params);

    /**
     * The path keeps a trailing slash, which Retrofit sends as written; /goods/order/info and
     * /goods/order/info/ are distinct paths to the server.
     */
    @FormUrlEncoded
    @POST("/goods/order/info/")
    Observable<HttpResult<OrderInfo>> getOrderInfo(@FieldMap Map<String, Object> params);

    /**
     * 发送绑定短信验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/user/safe/bindsendsms")
    Observable<HttpResult<Void>> sendBindSms(@FieldMap Map<String, Object> params);

    /**
     * 投票
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/app/voting/actvote")
    Observable<HttpResult> vote(@FieldMap Map<String, Object> params);

    /**
     * 首页
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/app/index/home")
    Observable<HttpResult<HomeModel>> getHomeModel(@FieldMap Map<String, Object> params);

    /**
     * Sends the target uid as a form field and reads NewUserInfo, the same model getNewUserInfo
     * reads for the parameterless call.
     */
    @FormUrlEncoded
    @POST("/user/newinfo/ta")
    Observable<HttpResult<NewUserInfo>> getUserInfo(@Field("uid") String uid);

    /**
     * Posts the caller's fields to the captcha verification path and reads a SafeCaptcha, the same
     * model getSafeCaptcha returns.
     */
    @FormUrlEncoded
    @POST("/user/safe/verifycaptcha")
    Observable<HttpResult<SafeCaptcha>> getCaptcha(@FieldMap Map<String, Object> params);

    /**
     * Despite its name, this posts to a login path under /user/ and reads an Account.
     * loginByPhone, loginAccount, registerAccount and weiboLogin read the same type.
     */
    @FormUrlEncoded
    @POST("/user/weixin/login")
    Observable<HttpResult<Account>> changeAccount(@FieldMap Map<String, Object> params);

    /**
     * @param page 页码
     * @return 系统通知
     */
    @FormUrlEncoded
    @POST("/message/notify/systemlist")
    Observable<HttpResult<ReplyModel>> getReplyByPage(@Field("page") int page);

    /**
     * Takes the URL at call time, so one method can read a GoodsList from any endpoint that
     * returns one. The map becomes the form body.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<GoodsList>> getGoodsList(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 账号登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/user/account/login")
    Observable<HttpResult<Account>> loginByPhone(@FieldMap Map<String, Object> params);

    /**
     * Identical signature to postUrlForHomeChild; both build the same request for the same url and
     * map.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<HomeChildBean>> postUrlForHomeChildB(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * POST with no parameters, hence an empty body. getHomeChildPage posts to the sibling more
     * path with a page number.
     */
    @POST("/app/indexv2/featured")
    Observable<HttpResult<HomeChildBean>> getHomeChildDefault();

    /**
     * The int page is sent in decimal as a form field, so page 2 posts page=2. An int cannot be
     * null, so the field is always present.
     */
    @FormUrlEncoded
    @POST("/app/indexv2/more")
    Observable<HttpResult<HomeChildBean>> getHomeChildPage(@Field("page") int page);

    /**
     * Pages the push message list one page at a time through the page field.
     */
    @FormUrlEncoded
    @POST("/message/pushmsg/list")
    Observable<HttpResult<NewPushMsmBean>> getPushMessage(@Field("page") int page);

    /**
     * Data is typed as String rather than a model, so any parsing of the counts is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("/app/comment/countlist")
    Observable<HttpResult<String>> getCommentCount(@FieldMap Map<String, Object> params);

    /**
     * Shares /user/register/verifysms with verifyRegisterSms. The request is the same for the same
     * map; only this method reads the data as an Account.
     */
    @FormUrlEncoded
    @POST("/user/register/verifysms")
    Observable<HttpResult<Account>> updateAccount(@FieldMap Map<String, Object> params);

    /**
     * 手机号绑定验证码验证
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/user/safe/bindverifycode")
    Observable<HttpResult<Void>> verifyBindCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<FunBean>> postUrlForFun(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 话题编辑
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("forum/post/updatetags")
    Observable<HttpResult> updatePostTags(@FieldMap Map<String, Object> params);

    /**
     * 重置密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/user/safe/resetpassword")
    Observable<HttpResult<Void>> resetPassword(@FieldMap Map<String, Object> params);

    /**
     * Reads PostChooseTimeBean, which replyByUid and newThread also read, so three /forum/user/
     * list paths share one model.
     */
    @FormUrlEncoded
    @POST("/forum/user/getretweetlistv2")
    Observable<HttpResult<PostChooseTimeBean>> getPostChooseTime(@FieldMap Map<String, Object> params);

    /**
     * 搜索查询列表
     */
    @POST("/search/suggest/index")
    Observable<HttpResult<SearchBean>> getSearchHotWords();

    /**
     * 获取消息菜单
     */
    @POST("/message/summary/menu")
    Observable<HttpResult<NewMeaasgeMenu>> getMessageMenu();

    /**
     * 头像上传
     *
     * @param files
     * @return
     */
    @Multipart
    @POST("/user/face/upload")
    Observable<HttpResult<CheckModel>> checkUpload(@Part List<MultipartBody.Part> files);

    /**
     * 解除绑定
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/user/unbind/userbind")
    Observable<HttpResult<BindModel>> getBindModel(@FieldMap Map<String, Object> params);


    /**
     * Empty-body POST whose reply carries a VideoToken.
     */
    @POST("/app/video/gettoken")
    Observable<HttpResult<VideoToken>> getVideoToken();

    /**
     * Sends the search input as form fields and reads the same SearchBean that the parameterless
     * getSearchHotWords returns.
     */
    @FormUrlEncoded
    @POST("/search/suggest/fuzzy")
    Observable<HttpResult<SearchBean>> getSearch(@FieldMap Map<String, Object> params);

    /**
     * 兑换详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/goods/voucher/detail")
    Observable<HttpResult<MyExchangeShopDetailBean>> getExchangeShopDetail(@Field("id") String id);

    /**
     * 订单地址
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/address")
    Observable<HttpResult<Address>> getOrderAddress(@FieldMap Map<String, Object> params);

    /**
     * 帖子详情
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("/forum/thread/view")
    Observable<HttpResult<PostDetailModel>> getPostDetail(@FieldMap Map<String, Object> params);

    /**
     * Has no leading slash, so app/weals/draw is appended to the base path like the other
     * app/weals calls. The id goes as form field id.
     */
    @FormUrlEncoded
    @POST("app/weals/draw")
    Observable<HttpResult> drawWeal(@Field("id") String id);

    /**
     * Posts the map to the per-user reply list and reads the same PostChooseTimeBean as newThread.
     */
    @FormUrlEncoded
    @POST("/forum/user/replybyuid")
    Observable<HttpResult<PostChooseTimeBean>> replyByUid(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> updateAvatar(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * @param page 页码
     * @return
     */
    @FormUrlEncoded
    @POST("/subscribe/favorite/deyihao")
    Observable<HttpResult<MyCollectedDeyihaoBean>> getCollectedDeyihao(@Field("page") int page);

    /**
     * Reads manuscripts as a PagedListData, the generic page wrapper also used here for
     * subscriptions, recommendations and chats.
     */
    @FormUrlEncoded
    @POST("/app/dyh/threadlist")
    Observable<HttpResult<PagedListData<ManuscriptModel>>> getManuscripts(@FieldMap Map<String, Object> params);

    /**
     * Takes the URL at call time and reads a page of MeSubcribe items, with the map sent as form
     * fields.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<PagedListData<MeSubcribe>>> getMeSubscribes(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 意淘点评
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/dianping/post")
    Observable<HttpResult<Void>> postDianping(@FieldMap Map<String, Object> params);

    /**
     * 意淘新闻点赞
     *
     * @param news_id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/news/like")
    Observable<HttpResult<StateModel>> likeNews(@Field("news_id") String news_id);

    /**
     * Same shape as updateAvatar: the URL is given at call time, the map is the form body, and
     * Void declares no payload type.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> updateRecord(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Posts type_id as a form field. A null type_id is left out of the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("/app/indexv2/gettypenav")
    Observable<HttpResult<HomeChildBean>> getHomeChildByTag(@Field("type_id") String type_id);

    /**
     * Relative path without a leading slash, so it is joined to the base path. The POST has no
     * body.
     */
    @POST("app/weals/register")
    Observable<HttpResult<AppWealsRegisterBean>> registerWeals();

    @GET("sns/oauth2/access_token")
    @Headers({"url_name:weixin"})
    Observable<QuickTokenData> getQuickToken(@QueryMap Map<String, Object> params);

    /**
     * Despite the method name, this posts to the pushtorec path, with the map sent as the form
     * body.
     */
    @FormUrlEncoded
    @POST("/forum/thread/pushtorec")
    Observable<HttpResult> saveDraft(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload to a URL chosen at call time; each part in the list is added in order.
     * Response<ResponseBody> hands back status, headers and the unconverted body. A non-2xx reply
     * arrives in onNext rather than as an error, so callers need to check isSuccessful and close
     * the body.
     */
    @Multipart
    @POST
    Observable<Response<ResponseBody>> uploadImages(@Url String url, @Part List<MultipartBody.Part> file);

    /**
     * Same signature as updatePost and updateAvatar; the url and map given by the caller alone
     * decide the request.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> deleteResource(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Form post to a caller-supplied URL with no payload type declared.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> updatePost(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Relative GET with access_token and openid as query parameters. Unlike the other third-party
     * GETs here, it has no url_name header. Retrofit URL-encodes each value and drops a null one
     * from the query.
     */
    @GET("userinfo")
    Observable<QuickLoginUserInfo> fetchQqUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);

    /**
     * Reads VerifySmsData, shared with getVerifySmsCode, getVerifySmsResult and verifySms, which
     * differ only in path or in taking the URL at call time.
     */
    @FormUrlEncoded
    @POST("/user/qq/verifysms")
    Observable<HttpResult<VerifySmsData>> getVerifySms(@FieldMap Map<String, Object> params);

    /**
     * The id is a String form field posted to the relative app/weals/detail path.
     */
    @FormUrlEncoded
    @POST("app/weals/detail")
    Observable<HttpResult<WelfareDetailBean>> getWelfareDetail(@Field("id") String id);

    /**
     * 退出登录
     *
     * @return 无返回数据
     */
    @POST("/user/account/logout")
    Observable<HttpResult<Void>> logoutAccount();

    /**
     * 分享帖子
     *
     * @param tid
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/thread/share")
    Observable<HttpResult> applyById(@Field("tid") String tid);

    /**
     * 我的邀请
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/app/invite/my")
    Observable<HttpResult<MyInviteListBean>> getInviteList(@Field("page") int page);

    /**
     * 更多新闻
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/news/more")
    Observable<HttpResult<ItalianAmoyModel>> getItalianAmoy2(@FieldMap Map<String, Object> params);

    /**
     * Despite its generic name, this is bound to the wallet sendmsg path. The data is typed
     * Object, so any payload comes back untyped.
     */
    @FormUrlEncoded
    @POST("/wallet/user/sendmsg")
    Observable<HttpResult<Object>> postForObject(@FieldMap Map<String, Object> params);

    /**
     * Same map-in, VerifySmsData-out shape as getVerifySms, aimed at a different verifysms path
     * under /user/.
     */
    @FormUrlEncoded
    @POST("/user/weixin/verifysms")
    Observable<HttpResult<VerifySmsData>> getVerifySmsCode(@FieldMap Map<String, Object> params);

    /**
     * @param params
     * @return 关联商品
     */
    @FormUrlEncoded
    @POST("/yitao/goods/linkgoodlist")
    Observable<HttpResult<DyhPostShopBean>> getDyhPostShop(@FieldMap Map<String, Object> params);

    /**
     * 钱包支付
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/wallet")
    Observable<HttpResult> payByWallet(@FieldMap Map<String, Object> params);

    /**
     * 上传附件
     *
     * @param files
     */
    @Multipart
    @POST("discuz/attachment/upload")
    Observable<Response<ResponseBody>> uploadImage(@Part List<MultipartBody.Part> files);

    /**
     * 新帖列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/thread/newlist")
    Observable<HttpResult<HomeChildBean>> getHomeChildFromMap(@FieldMap Map<String, Object> params);

    /**
     * 上传手机华为标识符
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/app/startup/hwtoken")
    Observable<HttpResult> uploadHwToken(@Field("token") String token);

    /**
     * 查询话题
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/tag/search")
    Observable<HttpResult<CreateTagTopicBean>> createTagTopic(@FieldMap Map<String, Object> params);

    /**
     * This shares its path with getSubscribePosts. Here only page is sent, and data is read as
     * a single SubscribePost rather than a paged list.
     */
    @FormUrlEncoded
    @POST("/subscribe/user/thread")
    Observable<HttpResult<SubscribePost>> getSubscribePost(@Field("page") int page);

    /**
     * @param params 商品id
     * @return 商品收藏
     */
    @FormUrlEncoded
    @POST("/yitao/goods/collect")
    Observable<HttpResult<StateModel>> collectGoods(@FieldMap Map<String, Object> params);

    /**
     * Posts the map to the newthread list path and reads the shared PostChooseTimeBean.
     */
    @FormUrlEncoded
    @POST("/forum/user/newthread")
    Observable<HttpResult<PostChooseTimeBean>> newThread(@FieldMap Map<String, Object> params);

    /**
     * 去购买
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("/goods/order/buy/")
    Observable<Response<ResponseBody>> buyOrder(@FieldMap Map<String, Object> params);

    /**
     * 上传图片
     *
     * @param files
     * @return
     */
    @Multipart
    @POST("/discuz/attachment/postimage")
    Observable<Response<ResponseBody>> uploadPostImage(@Part List<MultipartBody.Part> files);

    //有趣精华
    @POST("/fun/recommend/index")
    Observable<HttpResult<FunRecommendBean>> getFunRecommend();

    /**
     * 清除订阅小红点
     */
    @POST("/subscribe/user/cleandot")
    Observable<HttpResult<Void>> cleanSubscribeDot();

    /**
     * 注册资料
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("/user/register/profile")
    Observable<HttpResult<Account>> registerProfile(@FieldMap Map<String, Object> params);

    /**
     * GET with a query map and the same static url_name header as getQuickToken. Its sns path has
     * no leading slash, so it is joined to the base path, and the reply is read straight into
     * QuickUserData.
     */
    @GET("sns/userinfo")
    @Headers({"url_name:weixin"})
    Observable<QuickUserData> getQuickUser(@QueryMap Map<String, Object> params);

    /**
     * Relative path joined to the base path; the reply is read as a VideoPlayListBean.
     */
    @FormUrlEncoded
    @POST("forum/video/list")
    Observable<HttpResult<VideoPlayListBean>> getVideoPlayList(@FieldMap Map<String, Object> params);

    /**
     * 获取安全验证码
     *
     * @return
     */
    @POST("/user/safe/captcha")
    Observable<HttpResult<SafeCaptcha>> getSafeCaptcha();

    /**
     * Posts a single id field to a URL chosen at call time. A null id leaves the form body empty
     * rather than sending id with no value.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> postIdToUrl(@Url String url, @Field("id") String id);

    /**
     * Pages the site messages through the page field.
     */
    @FormUrlEncoded
    @POST("/message/pm/list")
    Observable<HttpResult<SiteSms>> getSiteSms(@Field("page") int page);

    /**
     * Sends the bio text as one form field; form encoding escapes spaces and symbols in it.
     */
    @FormUrlEncoded
    @POST("/user/info/updatemybio")
    Observable<HttpResult> updateBio(@Field("bio") String bio);

    /**
     * 邀请首页
     *
     * @return
     */
    @POST("/app/invite/index")
    Observable<HttpResult<MyInviteCodeBean>> getInviteCode();

    /**
     * 话题详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/tag/view")
    Observable<HttpResult<CreateTagTopicBean>> createTopic(@FieldMap Map<String, Object> params);

    /**
     * 退款详情
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("/yitao/order/refunddetail")
    Observable<HttpResult<OrderModel>> getRefundDetail(@FieldMap Map<String, Object> params);

    /**
     * Relative GET with appid, secret, code and grant_type as query parameters. The reply type is
     * Object, so the caller gets whatever the converter builds from the body, with no envelope.
     */
    @GET("oauth2/access_token")
    Observable<Object> fetchOfficialToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * Empty-body POST to the relative usernav path. getHomeTopLater, getHomeTopCache and
     * getMessageTotal read the same HomeTopBean.
     */
    @POST("app/guide/usernav")
    Observable<HttpResult<HomeTopBean>> getHomeTopFirst();

    /**
     * 订单预览
     *
     * @param goods_id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/preview")
    Observable<HttpResult<OrderModel>> previewOrder(@Field("goods_id") String goods_id);

    /**
     * Paired with unlikeReply: it sends the same pid field to the replylike path instead of
     * replyunlike.
     */
    @FormUrlEncoded
    @POST("/forum/thread/replylike")
    Observable<HttpResult> likeReply(@Field("pid") String pid);

    /**
     * 取消关注
     *
     * @param fuid 用户ID
     * @return 无返回数据
     */
    @FormUrlEncoded
    @POST("/subscribe/user/cancel")
    Observable<HttpResult<Object>> unsubscribeUser(@Field("fuid") String fuid);

    /**
     * @param page 页码
     * @return 回复我的
     */
    @FormUrlEncoded
    @POST("/message/notify/replypostmsg")
    Observable<HttpResult<ReplyModel>> getReplyList(@Field("page") int page);

    /**
     * @param tid
     * @return 收藏主题帖
     */
    @FormUrlEncoded
    @POST("/subscribe/favorite/addthread")
    Observable<HttpResult> addFavoriteThread(@Field("tid") String tid);

    /**
     * 钱包首页
     *
     * @return
     */
    @POST("/wallet/user/index")
    Observable<HttpResult<DeyiVallteBean>> getDeyiVallet();

    /**
     * 新版-账户详情接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/wallet/user/newdetail")
    Observable<HttpResult<DeyiVallteDetailBean>> getVallteDetail(@FieldMap Map<String, Object> params);

    /**
     * A further VerifySmsData call, bound to another verifysms path under /user/.
     */
    @FormUrlEncoded
    @POST("/user/weibo/verifysms")
    Observable<HttpResult<VerifySmsData>> getVerifySmsResult(@FieldMap Map<String, Object> params);

    /**
     * 发布新闻的信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/news/post")
    Observable<HttpResult<Void>> postNewsComment(@FieldMap Map<String, Object> params);

    /**
     * Undoes addFavoriteThread: it sends the same tid field to the cancelthread path.
     */
    @FormUrlEncoded
    @POST("/subscribe/favorite/cancelthread")
    Observable<HttpResult> cancelFavoriteThread(@Field("tid") String tid);

    /**
     * The map becomes the form body, and Void declares no payload type.
     */
    @FormUrlEncoded
    @POST("/user/resetpw/sendsms")
    Observable<HttpResult<Void>> sendResetPasswordSms(@FieldMap Map<String, Object> params);

    /**
     * 根据UID获取地址
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/getaddr")
    Observable<HttpResult<Address>> getAddressDetail(@Field("uid") String uid);

    /**
     * POST to a caller-supplied URL with no body annotation, so Retrofit sends an empty body.
     */
    @POST
    Observable<HttpResult<Void>> postUrlOnly(@Url String url);

    /**
     * Reads an OrderModel, the same model that getOrderByNo, previewOrder, payOrder, createOrder
     * and getRefundDetail read.
     */
    @FormUrlEncoded
    @POST("/yitao/order/list")
    Observable<HttpResult<OrderModel>> listOrders(@FieldMap Map<String, Object> params);

    /**
     * 获取手机信息
     *
     * @return
     */
    @POST("/user/info/getmobile")
    Observable<HttpResult<MobileInfo>> getMobileInfo();

    /**
     * Posts the map to the thread warn path; the raw HttpResult leaves the payload untyped.
     */
    @FormUrlEncoded
    @POST("/forum/thread/warn")
    Observable<HttpResult> warnThread(@FieldMap Map<String, Object> params);

    /**
     * 达人关注
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/daren/home/subscribe")
    Observable<HttpResult<String>> subscribeDaren(@FieldMap Map<String, Object> params);

    /**
     * 登录
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("/user/login/login")
    Observable<HttpResult<Account>> loginAccount(@FieldMap Map<String, Object> params);

    /**
     * Despite the method name, this posts to a login path under /user/ and reads an Account.
     */
    @FormUrlEncoded
    @POST("/user/qq/login")
    Observable<HttpResult<Account>> registerAccount(@FieldMap Map<String, Object> params);

    /**
     * Search results come from a URL chosen at call time, with the map sent as form fields.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<SearchResultBean>> searchResult(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Sends the new name in form field rename; a null rename is left out of the body.
     */
    @FormUrlEncoded
    @POST("/user/info/updatename")
    Observable<HttpResult<Void>> updateNickname(@Field("rename") String rename);

    /**
     * 获取首页推荐的更多
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/app/index/more")
    Observable<HttpResult<PagedListData<HomeModel.RecommendBean.ListBeanX>>> getRecommendList(@FieldMap Map<String, Object> params);

    /**
     * 店铺首页
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/goods/index/shopIndex")
    Observable<HttpResult<DybMainBean>> getDybMain(@FieldMap Map<String, Object> params);

    /**
     * 订单详情
     *
     * @param id 订单ID
     * @return 订单信息
     */
    @FormUrlEncoded
    @POST("/yitao/order/detail")
    Observable<HttpResult<OrderModel>> getOrderByNo(@Field("id") String id);

    /**
     * Sends the token in form field token, as uploadHwToken does, but to a different startup path.
     */
    @FormUrlEncoded
    @POST("/app/startup/oppotoken")
    Observable<HttpResult> startupOppoToken(@Field("token") String token);

    /**
     * Relative GET to 2/users/show.json with a query map and its own url_name header value. The
     * reply is read straight into WBUser without an HttpResult envelope.
     */
    @GET("2/users/show.json")
    @Headers({"url_name:weibo"})
    Observable<WBUser> getWeiboUser(@QueryMap Map<String, Object> params);

    /**
     * Undoes praiseThread: it sends the same map shape to the cpraise path.
     */
    @FormUrlEncoded
    @POST("/forum/thread/cpraise")
    Observable<HttpResult> cancelPraiseThread(@FieldMap Map<String, Object> params);

    /**
     * Posts the map to /app/guide/addfavor. With its leading slash it ignores the base path,
     * unlike the app/guide/more and app/guide/nav calls.
     */
    @FormUrlEncoded
    @POST("/app/guide/addfavor")
    Observable<HttpResult> addFavor(@FieldMap Map<String, Object> params);

    /**
     * 重置密码短信验证
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/user/resetpw/verifysms")
    Observable<HttpResult<ResetPwdVerify>> verifyResetPwd(@FieldMap Map<String, Object> params);

    /**
     * 店铺更多新闻
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/shop/morenews")
    Observable<HttpResult<ItalianAmoyModel>> getItalianAmoyDetail(@FieldMap Map<String, Object> params);

    /**
     * 商品分类
     *
     * @param shop_id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/goods/classify")
    Observable<HttpResult<List<TitleModel>>> getTitles(@Field("shop_id") String shop_id);

    /**
     * Takes the verify path at call time, so one method can serve any verifysms endpoint that
     * returns VerifySmsData.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<VerifySmsData>> verifySms(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 预支付
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/prepay")
    Observable<HttpResult<OrderModel>> payOrder(@FieldMap Map<String, Object> params);

    /**
     * 取消退款
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/cancelrefund")
    Observable<HttpResult<Void>> cancelRefund(@Field("id") String id);

    /**
     * 汇总数据
     *
     * @return
     */
    @POST("/app/dyh/summary")
    Observable<HttpResult<DyhTotalNumBean>> getDyhSummary();

    /**
     * Despite the ById name, the only field is the page number, posted to the hotrank path.
     */
    @FormUrlEncoded
    @POST("/app/indexv2/hotrank")
    Observable<HttpResult<HomeChildBean>> getHomeChildById(@Field("page") int page);

    /**
     * 意淘查询
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/search/yitao/query")
    Observable<HttpResult<ItalianAmoyModel>> getItalianAmoy(@FieldMap Map<String, Object> params);

    /**
     * 头像上传
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/user/face/upload")
    Observable<Response<ResponseBody>> uploadFaceSingle(@Part MultipartBody.Part file);

    /**
     * 意淘商品详情
     *
     * @param goods_id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/goods/detail")
    Observable<HttpResult<GoodsDetail>> getGoodsDetailById(@Field("goods_id") String goods_id);

    /**
     * Has no leading slash, so app/guide/nav joins the base path, while getHomeTopCache's
     * /app/indexv2/gettopnav starts at the host root.
     */
    @POST("app/guide/nav")
    Observable<HttpResult<HomeTopBean>> getHomeTopLater();

    /**
     * 举报接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/discuz/report/abuse")
    Observable<HttpResult> reportAbuse(@FieldMap Map<String, Object> params);

    /**
     * Multipart list upload to a relative path whose reply is the raw Response, so checking the
     * status and closing the body fall to the caller.
     */
    @Multipart
    @POST("forum/thread/recupload")
    Observable<Response<ResponseBody>> uploadRecAttachments(@Part List<MultipartBody.Part> files);

    /**
     * 查看物流信息
     *
     * @return
     */
    @POST("/yitao/order/expressinfo")
    Observable<HttpResult<TitleModel>> getExpressInfo();

    /**
     * 赞过我
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/message/notify/likemsg")
    Observable<HttpResult<ReplyModel>> getLikeMessages(@Field("page") int page);

    /**
     * 获取头部菜单
     *
     * @return
     */
    @POST("/app/indexv2/gettopnav")
    Observable<HttpResult<HomeTopBean>> getHomeTopCache();

    /**
     * 查看消息总数
     *
     * @return
     */
    @POST("/message/summary/total")
    Observable<HttpResult<HomeTopBean>> getMessageTotal();

    /**
     * One of four identical Void form posts to a caller-supplied URL.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> postUrlForVoidG(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 同城服务
     *
     * @return
     */
    @POST("/app/bianmin/api")
    Observable<HttpResult<LocalServiceBean>> getLocalServices();

    /**
     * Reads a page of ChatWithModel; getChatWith fetches a single message by pmid into the same
     * model.
     */
    @FormUrlEncoded
    @POST("/message/pm/dialogue")
    Observable<HttpResult<PagedListData<ChatWithModel>>> getChatList(@FieldMap Map<String, Object> options);

    /**
     * 提交快递信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/express")
    Observable<HttpResult<Void>> submitExpress(@FieldMap Map<String, Object> params);

    /**
     * pmid is a String form field; a null one is dropped from the body.
     */
    @FormUrlEncoded
    @POST("/message/pm/getmessage")
    Observable<HttpResult<ChatWithModel>> getChatWith(@Field("pmid") String pmid);

    /**
     * @param page 页码
     * @return 我收藏的
     */
    @FormUrlEncoded
    @POST("/subscribe/favorite/mylist")
    Observable<HttpResult<MyCollectedPostBean>> getCollectedPosts(@Field("page") int page);

    /**
     * Empty-body POST whose reply comes back as the raw Response, so the caller reads the status
     * and unconverted body itself.
     */
    @POST("/discuz/setting/summary")
    Observable<Response<ResponseBody>> getSettingSummary();

    /**
     * Posts login fields and reads an Account, like the other login calls under /user/.
     */
    @FormUrlEncoded
    @POST("/user/weibo/login")
    Observable<HttpResult<Account>> weiboLogin(@FieldMap Map<String, Object> params);

    /**
     * 意淘新闻详情
     *
     * @param news_id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/news/detail")
    Observable<HttpResult<ItalianAmoyModel>> getNewsDetail(@Field("news_id") String news_id);

    /**
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("/yitao/goods/collectlist")
    Observable<HttpResult<MyCollectedShopGoodsBean>> getCollectedGoods(@Field("page") int page);

    /**
     * 查找话题
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/tag/taglist")
    Observable<HttpResult<HotTopicModel>> getHotTopics(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> postUrlForVoidH(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Map-based video list call that reads a HomeChildBean rather than a VideoPlayListBean, from
     * the listrec path.
     */
    @FormUrlEncoded
    @POST("/forum/video/listrec")
    Observable<HttpResult<HomeChildBean>> getHomeChildByParams(@FieldMap Map<String, Object> params);
}
