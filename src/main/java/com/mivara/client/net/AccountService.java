/*
 * Declares the app's HTTP API as a Retrofit service interface, with one abstract method per server
 * endpoint and each returning an RxJava Observable. Most calls are form-encoded POSTs whose JSON
 * body is parsed into HttpResult wrapping a model type. Calls taking @Url build their path at
 * runtime from a caller-supplied string. The multipart uploads and the privacy and order-buy calls
 * instead return Response<ResponseBody>, which hands the raw status and body to the caller. The
 * third-party login lookups are GETs with query parameters and a url_name header of weixin or
 * weibo.
 */
package com.mivara.client.net;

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
import com.mivara.client.net.base.HttpResult;

import io.reactivex.Observable;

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

public interface AccountService {

    /**
     * 微信登录获取授权token
     *
     * @param appid         appid
     * @param secret        secret
     * @param code          code
     * @param grant_type    grant_type（ authorization_code）
     * @return
     */
    @GET("oauth2/access_token")
    Observable<Object> getLogigToken(
            @Query("appid") String appid,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grant_type
    );

    /**
     * 微信登录（获取授权token）
     *
     * @return
     */
    @Headers("url_name:weixin")
    @GET("sns/oauth2/access_token")
    Observable<QuickTokenData> getLogigToken(@QueryMap Map<String, Object> map);


    /**
     * 微信登录（获取用户个人信息）
     *
     * @return
     */
    @Headers("url_name:weixin")
    @GET("sns/userinfo")
    Observable<QuickUserData> getLoginUserInfo(@QueryMap Map<String, Object> map);


    /**
     * 登录获取用户个人信息
     *
     * @param access_token 授权token
     * @param openid       授权用户唯一标识
     * @return
     */
    @GET("userinfo")
    Observable<QuickLoginUserInfo> getLoginUserInfo(
            @Query("access_token") String access_token,
            @Query("openid") String openid
    );


    /**
     * 微博获取授权信息,验证是否获取到授权信息
     *
     * @return
     */
    @Headers("url_name:weibo")
    @GET("2/users/show.json")
    Observable<WBUser> getWBLoginUserInfo(@QueryMap Map<String, Object> map);


    /**
     * 获取首页数据
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/app/index/home")
    Observable<HttpResult<HomeModel>> getHomeData(@FieldMap Map<String, Object> map);


    /**
     * 首页数据递归查询下一页数据
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/app/index/more")
    Observable<HttpResult<PagedListData<HomeModel.RecommendBean.ListBeanX>>> loadNextPagedData(@FieldMap Map<String, Object> map);


    /**
     * 获取商城首页数据
     *
     * @param shop_id
     * @return
     */

    @FormUrlEncoded
    @POST("/yitao/shop/index")
    Observable<HttpResult<ShopDetailModel>> getShopHomeData(@Field("shop_id") String shop_id);

    /**
     * 获取最近购买
     *
     * @param order_id
     * @return
     */

    @FormUrlEncoded
    @POST("/yitao/order/hotgoods")
    Observable<HttpResult<ShopDetailModel.HotGoods>> hotGoods(@Field("order_id") String order_id);


    /**
     * 获取灯塔资讯数据
     *
     * @param cid 根据分类id查询数据
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/news/home")
    Observable<HttpResult<TitleModel>> getTitle(@Field("cid") String cid);


    /**
     * 获取灯塔资讯置顶新闻的详情
     *
     * @param news_id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/news/detail")
    Observable<HttpResult<ItalianAmoyModel>> getYiTaoTopDetail(@Field("news_id") String news_id);

    /**
     * 获取意淘商城资讯下其他数据
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/shop/morenews")
    Observable<HttpResult<ItalianAmoyModel>> getYiTaoShopList(@FieldMap Map<String, Object> map);


    /**
     * 获取灯塔资讯除置顶新闻以外的其他数据
     *
     * @param map
     * @return
     */

    @FormUrlEncoded
    @POST("/yitao/news/more")
    Observable<HttpResult<ItalianAmoyModel>> getYiTaoList(@FieldMap Map<String, Object> map);


    /**
     * 灯塔资讯 点赞
     *
     * @param news_id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/news/like")
    Observable<HttpResult<StateModel>> yiTaoLike(@Field("news_id") String news_id);

    /**
     * 灯塔评论列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/news/morecomment")
    Observable<HttpResult<ItalianAmoyModel.Comment>> getYiTaoCommentList(@FieldMap Map<String, Object> map);

    /**
     * 发表评论
     *
     * @param map
     * @return
     */

    @FormUrlEncoded
    @POST("/yitao/news/post")
    Observable<HttpResult<Void>> sendYiTaoComment(@FieldMap Map<String, Object> map);


    /**
     * 获取分类
     *
     * @param shop_id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/goods/classify")
    Observable<HttpResult<List<TitleModel>>> getSort(@Field("shop_id") String shop_id);


    /**
     * 获取意淘商城商品详情
     *
     * @param goods_id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/goods/detail")
    Observable<HttpResult<GoodsDetail>> getYiTaoGoodsDetailData(@Field("goods_id") String goods_id);


    /**
     * 意淘商城使用优惠券
     *
     * @param map
     * @param newVoucherUrl
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> getEmptyData(@Url String newVoucherUrl, @FieldMap Map<String, Object> map);


    /**
     * 意淘商城商品列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/goods/list")
    Observable<HttpResult<GoodsListModel>> getYiTaoGoodsList(@FieldMap Map<String, Object> map);


    /**
     * 获取商品评价
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/dianping/list")
    Observable<HttpResult<ItalianAmoyModel.Comment>> getDianPingList(@FieldMap Map<String, Object> map);


    /**
     * 发表商品评价
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/dianping/post")
    Observable<HttpResult<Void>> dianPingPost(@FieldMap Map<String, Object> map);


    /**
     * 收藏商品
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/goods/collect")
    Observable<HttpResult<StateModel>> loadGoodsCollect(@FieldMap Map<String, Object> map);


    /**
     * 帖子关联的商品列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/goods/linkgoodlist")
    Observable<HttpResult<DyhPostShopBean>> getDyhPostShopList(@FieldMap Map<String, Object> map);


    /**
     * 查询关联的意淘店铺
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/shop/query")
    Observable<HttpResult<ChildRelevanceYtaoBean>> getRelevanceYtaoData(@FieldMap Map<String, Object> map);

    /**
     * 是否进行微信绑定
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/unbind/userbind")
    Observable<HttpResult<BindModel>> bindAccount(@FieldMap Map<String, Object> map);


    /**
     * 验证账号
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<VerifySmsData>> getVerifySmsData(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * 购买商品
     *
     * @param goods_id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/preview")
    Observable<HttpResult<OrderModel>> getSubmitDetail(@Field("goods_id") String goods_id);


    /**
     * 创建订单
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/createorder")
    Observable<HttpResult<OrderModel>> createOrder(@FieldMap Map<String, Object> map);


    /**
     * 获取收货地址
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/getaddr")
    Observable<HttpResult<Address>> getAddress(@Field("uid") String uid);


    /**
     * 添加，修改收货地址
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/address")
    Observable<HttpResult<Address>> changeAddress(@FieldMap Map<String, Object> map);


    /**
     * 意淘商城支付订单
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/prepay")
    Observable<HttpResult<OrderModel>> prePay(@FieldMap Map<String, Object> map);


    /**
     * 钱包支付
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/wallet")
    Observable<HttpResult> prePayWallet(@FieldMap Map<String, Object> map);


    /**
     * 意淘订单列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/list")
    Observable<HttpResult<OrderModel>> orderList(@FieldMap Map<String, Object> map);


    /**
     * 订单详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/detail")
    Observable<HttpResult<OrderModel>> getOrderDetail(@Field("id") String id);


    /**
     * 申请退款
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/applyrefund")
    Observable<HttpResult<Void>> applyrefund(@FieldMap Map<String, Object> map);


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
     * 退款详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/refunddetail")
    Observable<HttpResult<OrderModel>> refundDetail(@FieldMap Map<String, Object> map);


    /**
     * 退货填写物流信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/yitao/order/express")
    Observable<HttpResult<Void>> addReturnMoney(@FieldMap Map<String, Object> map);


    /**
     * 获取用户手机号
     *
     * @return
     */
    @POST("/user/info/getmobile")
    Observable<HttpResult<MobileInfo>> getMobile();


    /**
     * 关闭或者删除订单
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> orderCloseAndDelete(@Url String url, @Field("id") String id);


    /**
     * 解绑获取验证码
     *
     * @return
     */
    @POST
    Observable<HttpResult<Void>> getUnbindMobleCode(@Url String url);


    /**
     * 解除绑定
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> unBindUser(@Url String url, @FieldMap Map<String, Object> map);


    /**
     * 将接收到推送过来的订单消息标记已读
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> setReadItem(@Url String url, @FieldMap Map<String, Object> map);


    /**
     * 获取物流信息
     *
     * @return
     */
    @POST("/yitao/order/expressinfo")
    Observable<HttpResult<TitleModel>> getCourierData();


    /**
     * 获取redirect_url
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> getUserverifySms(@Url String url, @FieldMap Map<String, Object> map);


    /**
     * 主页顶部图标集合
     *
     * @return
     */
    @POST("/app/indexv2/gettopnav")
    Observable<HttpResult<HomeTopBean>> loadHomeTopIndexData();


    /**
     * 主页顶部精选
     *
     * @return
     */
    @POST("/app/indexv2/featured")
    Observable<HttpResult<HomeChildBean>> loadHomeChildSelectData();

    /**
     * 精选-加载更多
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/app/indexv2/more")
    Observable<HttpResult<HomeChildBean>> loadHomeChildSelectMoreData(@Field("page") int page);


    /**
     * 主页顶部最新
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/thread/newlist")
    Observable<HttpResult<HomeChildBean>> loadHomeChildNewData(@FieldMap Map<String, Object> map);


    /**
     * 主页顶部 行业最新 下拉列表
     *
     * @param fid 模块id
     * @return
     */
    @FormUrlEncoded
    @POST("/app/indexv2/gettypenav")
    Observable<HttpResult<HomeChildBean>> loadHomeChildIndustryHeadData(@Field("type_id") String fid);

    /**
     * 主页顶部 行业最新数据
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<HomeChildBean>> loadHomeChildIndustryData(@Url String url, @FieldMap Map<String, Object> map);


    /**
     * 获取板块列表数据
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<HomeChildBean>> loadBkListData(@Url String url, @FieldMap Map<String, Object> map);


    /**
     * 主页顶部热门数据
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/app/indexv2/hotrank")
    Observable<HttpResult<HomeChildBean>> loadHomeChildHotData(@Field("page") int page);


    /**
     * 主页视频列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/video/listrec")
    Observable<HttpResult<HomeChildBean>> loadHomeVideoListData(@FieldMap Map<String, Object> map);

    /**
     * 附近
     *
     * @return
     */
    @POST("/app/bianmin/api")
    Observable<HttpResult<LocalServiceBean>> loadLocalServiceData();

    /**
     * 迪蚁圈
     *
     * @return
     */
    @POST("/fun/recommend/index")
    Observable<HttpResult<FunRecommendBean>> loadFunRecommendData();


    /**
     * 获取迪蚁发的帖子
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<FunBean>> getFunData(@Url String url, @FieldMap Map<String, Object> map);


    /**
     * 获取消息
     *
     * @return
     */
    @POST("/message/summary/total")
    Observable<HttpResult<HomeTopBean>> loadMessageTotalData();


    /**
     * 获取帖子数量
     *
     * @return
     */
    @POST("/app/dyh/summary")
    Observable<HttpResult<DyhTotalNumBean>> loadDeyihaoNumData();


    /**
     * 获取帖子列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/app/dyh/threadlist")
    Observable<HttpResult<PagedListData<ManuscriptModel>>> getThreadListData(@FieldMap Map<String, Object> map);


    /**
     * 获取个人个人信息
     *
     * @return
     */
    @POST("/user/newinfo/my")
    Observable<HttpResult<NewUserInfo>> loadUserData();


    /**
     * 获取他人信息
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("/user/newinfo/ta")
    Observable<HttpResult<NewUserInfo>> loadHeInfoData(@Field("uid") String uid);


    /**
     * 获取迪蚁广场消息界面
     *
     * @return
     */
    @POST("/message/summary/menu")
    Observable<HttpResult<NewMeaasgeMenu>> loadSubscribeData();

    /**
     * 迪蚁广场 新消息列表 - 赞
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/message/notify/likemsg")
    Observable<HttpResult<ReplyModel>> loadFavorData(@Field("page") int page);


    /**
     * 退出登录
     *
     * @return
     */
    @POST("/user/account/logout")
    Observable<HttpResult<Void>> logout();


    /**
     * 迪蚁广场 新消息列表 - 回复
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/message/notify/replypostmsg")
    Observable<HttpResult<ReplyModel>> loadReplyData(@Field("page") int page);


    /**
     * 迪蚁广场 新消息列表 - 关注
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/message/notify/newsubermsg")
    Observable<HttpResult<ReplyModel>> loadFollowMeData(@Field("page") int page);


    /**
     * 迪蚁广场 新消息列表 - 通知
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/message/notify/systemlist")
    Observable<HttpResult<ReplyModel>> loadNoticeMeData(@Field("page") int page);


    /**
     * 添加关注
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/subscribe/user/add")
    Observable<HttpResult<Object>> addSubcribe(@Field("fuid") String uid);


    /**
     * 取消关注
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/subscribe/user/cancel")
    Observable<HttpResult<Object>> cancleSubcribe(@Field("fuid") String uid);

    /**
     * 分享迪蚁号给他人
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/message/pm/send")
    Observable<HttpResult<Void>> shareSubcribeTo(@FieldMap Map<String, Object> map);


    /**
     * 分享礼品给他人
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/gift/user/grant")
    Observable<HttpResult<Void>> shareShopIdToOther(@FieldMap Map<String, Object> map);


    /**
     * 验证验证码并获取登录cookie
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/user/register/verifysms")
    Observable<HttpResult<Account>> regist(@FieldMap Map<String, Object> map);


    /**
     * 获取动态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/subscribe/user/thread")
    Observable<HttpResult<SubscribePostPagedListData<SubscribePost>>> loadDynamicData(@FieldMap Map<String, Object> map);


    /**
     * 获取关注用户
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/subscribe/user/thread")
    Observable<HttpResult<SubscribePost>> loadIsHappeningData(@Field("page") int page);


    /**
     * 获取私信数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/message/pm/list")
    Observable<HttpResult<SiteSms>> loadToChatData(@Field("page") int page);

    /**
     * 收藏帖子
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/subscribe/favorite/addthread")
    Observable<HttpResult> loadPostCollect(@Field("tid") String id);

    /**
     * 取消收藏帖子
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/subscribe/favorite/cancelthread")
    Observable<HttpResult> loadPostUnCollect(@Field("tid") String id);

    /**
     * 收藏
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> loadCollect(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * 获取私信回话数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/message/pm/dialogue")
    Observable<HttpResult<PagedListData<ChatWithModel>>> chatList(@FieldMap Map<String, Object> map);


    /**
     * 获取私信图片
     *
     * @param pmid
     * @return
     */
    @FormUrlEncoded
    @POST("/message/pm/getmessage")
    Observable<HttpResult<ChatWithModel>> chatGetMessage(@Field("pmid") String pmid);

    /**
     * 上传私信图片
     *
     * @param body
     * @return
     */
    @Multipart
    @POST("/message/pm/postimage")
        /*
         * 私信图片需要特殊处理，当成文件流上传，等待服务器给出id和string路径
         */
    Observable<HttpResult<ChatWithModel>> updataPmPostPic(@Part MultipartBody.Part body);


    /**
     * 获取账号密码登录的cookie
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/user/account/login")
    Observable<HttpResult<Account>> login(@FieldMap Map<String, Object> map);

    /**
     * 获取微信登录的cookie
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/weixin/login")
    Observable<HttpResult<Account>> loginWx(@FieldMap Map<String, Object> map);

    /**
     * 获取QQ登录的cookie
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/qq/login")
    Observable<HttpResult<Account>> loginQQ(@FieldMap Map<String, Object> map);

    /**
     * 获取微博登录的cookie
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/weibo/login")
    Observable<HttpResult<Account>> loginWb(@FieldMap Map<String, Object> map);


    /**
     * 微信用户 验证验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/weixin/verifysms")
    Observable<HttpResult<VerifySmsData>> getVerifySmsWxData(@FieldMap Map<String, Object> map);

    /**
     * qq用户 验证验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/qq/verifysms")
    Observable<HttpResult<VerifySmsData>> getVerifySmsQqData(@FieldMap Map<String, Object> map);

    /**
     * 微博用户 验证验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/weibo/verifysms")
    Observable<HttpResult<VerifySmsData>> getVerifySmsWbData(@FieldMap Map<String, Object> map);


    /**
     * 注册 根据手机号 获取验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> getMobileCode(@Url String url, @FieldMap Map<String, Object> map);


    /**
     * 注册+验证手机号
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/register/verifysms")
    Observable<HttpResult<Void>> verifyMobileCode(@FieldMap Map<String, Object> map);


    /**
     * 注册用户
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/register/profile")
    Observable<HttpResult<Account>> regisitAccount(@FieldMap Map<String, Object> map);


    /**
     * 获取推送消息列表
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/message/pushmsg/list")
    Observable<HttpResult<NewPushMsmBean>> loadPushData(@Field("page") int page);

    /**
     * 获取转发列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/user/getretweetlistv2")
    Observable<HttpResult<PostChooseTimeBean>> loadForwardData(@FieldMap Map<String, Object> map);

    /**
     * 获取回复列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/user/replybyuid")
    Observable<HttpResult<PostChooseTimeBean>> loadRepliesData(@FieldMap Map<String, Object> map);


    /**
     * 验证码 直接登陆
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/login/login")
    Observable<HttpResult<Account>> loginSms(@FieldMap Map<String, Object> map);


    /**
     * 绑定账号验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/safe/bindsendsms")
    Observable<HttpResult<Void>> bindMobileSms(@FieldMap Map<String, Object> map);


    /**
     * 绑定手机验证码验证
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/safe/bindverifycode")
    Observable<HttpResult<Void>> bindMobileVerfify(@FieldMap Map<String, Object> map);


    /**
     * 安全认证 短信敏感操作验证码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/user/resetpw/verifysms")
    Observable<HttpResult<ResetPwdVerify>> getVerifyMobileCode(@FieldMap Map<String, Object> map);


    /**
     * 获取图片验证码
     *
     * @return
     */
    @POST("/user/safe/captcha")
    Observable<HttpResult<SafeCaptcha>> getVerficationCode();


    /**
     * 图片验证码验证
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/safe/verifycaptcha")
    Observable<HttpResult<SafeCaptcha>> safeVerifyCaptcha(@FieldMap Map<String, Object> map);


    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/safe/resetpassword")
    Observable<HttpResult<Void>> changeAccountPwd(@FieldMap Map<String, Object> map);


    /**
     * 忘记密码。 根据手机号 获取验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/resetpw/sendsms")
    Observable<HttpResult<Void>> resetPasswordMobileCode(@FieldMap Map<String, Object> map);


    /**
     * 重置密码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/resetpw/change")
    Observable<HttpResult<Void>> resetPwd(@FieldMap Map<String, Object> map);


    /**
     * 获取七牛云token，并获取上传的imageUrl的前缀
     *
     * @return
     */
    @POST("/app/video/gettoken")
    Observable<HttpResult<VideoToken>> getVideoToken();


    /**
     * 视频播放界面获取视频播放源列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("forum/video/list")
    Observable<HttpResult<VideoPlayListBean>> loadVideoListData(@FieldMap Map<String, Object> map);


    /**
     * 发帖
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/post/thread")
    Observable<HttpResult<HomeChildTopBean>> doPost(@FieldMap Map<String, Object> map);


    /**
     * 帖子详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/thread/view")
    Observable<HttpResult<PostDetailModel>> getPostDetail(@FieldMap Map<String, Object> map);


    /**
     * 举报
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/discuz/report/abuse")
    Observable<HttpResult> loadReport(@FieldMap Map<String, Object> map);


    /**
     * 投票
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/app/voting/actvote")
    Observable<HttpResult> loadVote(@FieldMap Map<String, Object> map);


    /**
     * 提交版本更新
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/app/startup/android")
    Observable<HttpResult<CheckModel>> checkVersion(@FieldMap Map<String, Object> map);


    /**
     * 提交警告
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/thread/warn")
    Observable<HttpResult> loadWarn(@FieldMap Map<String, Object> map);

    /**
     * 搜索单个数据列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<SearchResultBean>> loadSearchThreadPostData(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * 获取搜索推荐
     *
     * @return
     */
    @POST("/search/suggest/index")
    Observable<HttpResult<SearchBean>> getSearchData();

    /**
     * 搜索
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/search/yitao/query")
    Observable<HttpResult<ItalianAmoyModel>> getSearchYiTaoList(@FieldMap Map<String, Object> map);


    /**
     * 搜索建议
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/search/suggest/fuzzy")
    Observable<HttpResult<SearchBean>> loadSearchKeyWordsData(@FieldMap Map<String, Object> map);

    /**
     * 新的标签序列
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/tag/topiclist")
    Observable<HttpResult<HotTopicModel>> loadTopicList(@FieldMap Map<String, Object> params);

    /**
     * 所有标签及其帖子数
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/tag/taglist")
    Observable<HttpResult<HotTopicModel>> loadTagList(@FieldMap Map<String, Object> params);


    /**
     * 标签检索
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/tag/search")
    Observable<HttpResult<CreateTagTopicBean>> loadSearchTagTopicData(@FieldMap Map<String, Object> params);


    /**
     * 获取当前标签文案
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/tag/view")
    Observable<HttpResult<CreateTagTopicBean>> loadTagTopicData(@FieldMap Map<String, Object> params);


    /**
     * 上传表情图片
     *
     * @param body
     */
    @Multipart
    @POST("/discuz/attachment/postimage")
    Observable<Response<ResponseBody>> updataPostPic(@Part List<MultipartBody.Part> body);


    /**
     * 上传首发图片
     *
     * @param body
     */
    @Multipart
    @POST("discuz/attachment/upload")
    Observable<Response<ResponseBody>> updataDyhFirstPic(@Part List<MultipartBody.Part> body);


    /**
     * 上传推荐帖子图片
     *
     * @param body
     */
    @Multipart
    @POST("forum/thread/recupload")
    Observable<Response<ResponseBody>> updataPostPicToPost(@Part List<MultipartBody.Part> body);

    /**
     * 转发加积分
     *
     * @param tid
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/thread/share")
    Observable<HttpResult> doShareCallback(@Field("tid") String tid);


    /**
     * 修改个人信息
     *
     * @param rename
     * @return
     */
    @FormUrlEncoded
    @POST("/user/info/updatename")
    Observable<HttpResult<Void>> updaeName(@Field("rename") String rename);

    /**
     * 上传图片
     *
     * @param body
     */
    @Multipart
    @POST("/user/face/upload")
    Observable<Response<ResponseBody>> updateAvatar(@Part MultipartBody.Part body);

    /**
     * 上传图片
     *
     * @param body
     */
    @Multipart
    @POST("/user/face/upload")
    Observable<HttpResult<CheckModel>> uploadImgs(@Part List<MultipartBody.Part> body);


    /**
     * 回复帖子
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/post/reply")
    Observable<HttpResult<PostReplyModel>> doReply(@FieldMap Map<String, Object> map);


    /**
     * 上传图片
     *
     * @param url
     * @param parts
     * @return
     */
    @Multipart
    @POST
    Observable<Response<ResponseBody>> uploadImages(@Url String url, @Part List<MultipartBody.Part> parts);

    /**
     * 修改个人简介
     *
     * @param bio
     * @return
     */
    @FormUrlEncoded
    @POST("/user/info/updatemybio")
    Observable<HttpResult> updateMybio(@Field("bio") String bio);


    /**
     * 点赞帖子
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/thread/praise")
    Observable<HttpResult> markPraiselike(@FieldMap Map<String, Object> map);


    /**
     * 取消点赞帖子
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/thread/cpraise")
    Observable<HttpResult> unMarkPraiselike(@FieldMap Map<String, Object> map);

    /**
     * 回复置顶
     *
     * @param tid
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/post/addstick")
    Observable<HttpResult> markTop(@Field("tid") String tid, @Field("pid") String pid);

    /**
     * 取消回复置顶
     *
     * @param tid
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/post/delstick")
    Observable<HttpResult> cancleTop(@Field("tid") String tid, @Field("pid") String pid);

    /**
     * 取消点赞回复
     *
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/thread/replyunlike")
    Observable<HttpResult> loadPostcanclelike(@Field("pid") String pid);

    /**
     * 点赞回复
     *
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/thread/replylike")
    Observable<HttpResult> loadPostlike(@Field("pid") String pid);

    /**
     * 删除我的帖子
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/thread/close")
    Observable<HttpResult<Object>> loadPostDelete(@FieldMap Map<String, Object> params);


    /**
     * 清除未读
     *
     * @return
     */
    @POST("/subscribe/user/cleandot")
    Observable<HttpResult<Void>> clearDot();


    /**
     * 关闭或开启隐私
     *
     * @param enable
     * @return
     */
    @FormUrlEncoded
    @POST("/discuz/setting/privacy")
    Observable<Response<ResponseBody>> setPrivacy(@Field("enable") int enable);

    /**
     * 获取隐私信息（是否开启隐私）
     *
     * @return
     */
    @POST("/discuz/setting/summary")
    Observable<Response<ResponseBody>> loadGetPrivacy();


    /**
     * 迪蚁圈-顶部
     *
     * @return
     */
    @POST("app/guide/nav")
    Observable<HttpResult<HomeTopBean>> loadGuideNav();

    /**
     * 迪蚁圈-我的圈子
     *
     * @return
     */
    @POST("app/guide/usernav")
    Observable<HttpResult<HomeTopBean>> loadGuideUsernav();


    /**
     * 迪蚁广场-积分商城/迪蚁券等-商品详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/goods/index/detail/")
    Observable<HttpResult<GoodsDetail>> loadGoodsDetail(@FieldMap Map<String, Object> map);


    /**
     * 迪蚁广场-积分商城/迪蚁券等-商品详情-评论
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/goods/index/discuss")
    Observable<HttpResult<List<GoodsDiscass>>> loadGoodsDetailDiscass(@FieldMap Map<String, Object> map);


    /**
     * 积分商城-购买商品
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/goods/order/buy/")
    Observable<Response<ResponseBody>> buyGoodsOrder(@FieldMap Map<String, Object> map);


    /**
     * 积分商城-订单信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/goods/order/info/")
    Observable<HttpResult<OrderInfo>> getOrderInfo(@FieldMap Map<String, Object> map);


    /**
     * 我的圈子- 获取列表数据
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app/guide/more")
    Observable<HttpResult<HomeChildBean>> loadGuideList(@FieldMap Map<String, Object> map);


    /**
     * 我的圈子-添加圈子
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/app/guide/addfavor")
    Observable<HttpResult> loadGuideAddfavor(@FieldMap Map<String, Object> map);


    /**
     * 我的-我的浏览历史
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/user/newinfo/getviewhistory")
    Observable<HttpResult<HistoryListBean>> getHistoryData(@Field("page") int page);


    /**
     * 获取粉丝/关注列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<PagedListData<MeSubcribe>>> loadFans(@Url String ulr, @FieldMap Map<String, Object> map);


    /**
     * 我收入的点赞列表清除
     *
     * @param map
     * @return
     */

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> loadClear(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * 迪蚁圈首页评论点赞功能
     *
     * @param map
     * @return
     */

    @FormUrlEncoded
    @POST("/app/comment/countlist")
    Observable<HttpResult<String>> loadCommentData(@FieldMap Map<String, Object> map);

    /**
     * 标签信息推送 - 提交标签
     *
     * @param map
     * @return
     */

    @FormUrlEncoded
    @POST("forum/post/updatetags")
    Observable<HttpResult> getPushPostTopic(@FieldMap Map<String, Object> map);


    /**
     * 标签信息推送
     *
     * @param map
     * @return
     */

    @FormUrlEncoded
    @POST("/forum/thread/pushtorec")
    Observable<HttpResult> getPushTorec(@FieldMap Map<String, Object> map);


    /**
     * 订阅达人
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/daren/home/subscribe")
    Observable<HttpResult<String>> captureData(@FieldMap Map<String, Object> map);


    /**
     * 达人加入
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Void>> captureDataJoin(@Url String url, @FieldMap Map<String, Object> map);


    /**
     * 迪蚁币获取用户数据
     *
     * @return
     */

    @POST("/wallet/user/index")
    Observable<HttpResult<DeyiVallteBean>> loadDeyiValletData();


    /**
     * 迪蚁币明细
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/wallet/user/newdetail")
    Observable<HttpResult<DeyiVallteDetailBean>> loadDeyiValletDetailData(@FieldMap Map<String, Object> map);


    /**
     * 获取用户发帖列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/user/newthread")
    Observable<HttpResult<PostChooseTimeBean>> loadPostData(@FieldMap Map<String, Object> map);


    /**
     * 获取小炉匠数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/goods/index/shopIndex")
    Observable<HttpResult<DybMainBean>> loadMineData(@FieldMap Map<String, Object> map);


    /**
     * 钱包发送短信
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/wallet/user/sendmsg")
    Observable<HttpResult<Object>> walletSendMsg(@FieldMap Map<String, Object> map);

    /**
     * 获取我的小炉匠
     */
    @FormUrlEncoded
    @POST("app/weals/myweals")
    Observable<HttpResult<WelfareBean>> getMyWealsList(@Field("page") int page);

    /**
     * 签到小炉匠
     */
    @FormUrlEncoded
    @POST("app/weals/draw")
    Observable<HttpResult> getWealsDraw(@Field("id") String id);

    /**
     * 迪蚁锅
     */
    @FormUrlEncoded
    @POST("app/weals/list")
    Observable<HttpResult<WelfareBean>> getDeYiWealsList(@Field("page") int page);

    /**
     * 小炉匠详情
     */
    @FormUrlEncoded
    @POST("app/weals/detail")
    Observable<HttpResult<WelfareDetailBean>> getWealsDetail(@Field("id") String id);

    @POST("app/weals/register")
    Observable<HttpResult<AppWealsRegisterBean>> loadAppWealsRegisterData();

    /**
     * 我的兑换/商品列表
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<GoodsList>> loadExchangeData(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * 我的兑换/商品详情
     */
    @FormUrlEncoded
    @POST("/goods/voucher/detail")
    Observable<HttpResult<MyExchangeShopDetailBean>> loadExchangeDetailData(@Field("id") String id);

    /**
     * 我的收藏/商品列表
     */
    @FormUrlEncoded
    @POST("/yitao/goods/collectlist")
    Observable<HttpResult<MyCollectedShopGoodsBean>> loadMyCollectedShopGoodsData(@Field("page") int page);

    /**
     * 我的收藏/迪蚁号
     */
    @FormUrlEncoded
    @POST("/subscribe/favorite/deyihao")
    Observable<HttpResult<MyCollectedDeyihaoBean>> loadMyCollectedDeyihaoData(@Field("page") int page);

    /**
     * 推广用户
     */
    @FormUrlEncoded
    @POST("/app/invite/my")
    Observable<HttpResult<MyInviteListBean>> loadMyInviteListData(@Field("page") int page);

    /**
     * 我的收藏/帖子
     */
    @FormUrlEncoded
    @POST("/subscribe/favorite/mylist")
    Observable<HttpResult<MyCollectedPostBean>> loadMyCollectedPostData(@Field("page") int page);

    /**
     * 上传token文件到服务器
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/app/startup/hwtoken")
    Observable<HttpResult> uploadhwToken(@Field("token") String token);

    /**
     * 上传oppoToken文件到服务器
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/app/startup/oppotoken")
    Observable<HttpResult> uploadOppoToken(@Field("token") String token);


    /**
     * 获取邀请码
     *
     * @return
     */
    @POST("/app/invite/index")
    Observable<HttpResult<MyInviteCodeBean>> loadMyInviteCodeData();


}
