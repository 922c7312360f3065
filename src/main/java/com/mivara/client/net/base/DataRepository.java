/*
 * A single shared object puts the app's server endpoints behind plain Java methods, and most of
 * those methods hand their arguments unchanged to the same-named, or similarly named, method of
 * the service object returned by NetworkProxy.network(), returning its RxJava Observable. The
 * upload methods first turn a local image path into multipart parts, either scaled by
 * ImageUtils.scaleImgForUpload or read as-is by ImageUtils.image2Bytes. When given a
 * RetrofitCallback, they reset it and register it on ServerMethod.interceptor before the request
 * is built. The nested Converter parses a JSON string, on subscription, into the type argument
 * declared by a subclass, using the Gson that NetworkProxy supplies.
 */
package com.mivara.client.net.base;

import android.text.TextUtils;

import com.mivara.client.DeyiApplication;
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
import com.mivara.client.net.RetrofitCallback;
import com.mivara.client.utils.ImageUtils;
import com.mivara.client.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.MalformedParameterizedTypeException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Keeps no per-request state: its fields are the proxy built at construction, the lazily created
 * instance and a constant, so callers can share the one instance freely between screens.
 */
public class DataRepository {
    /**
     * Assigned once in the constructor from the application instance; the request methods below
     * reach the service through the static NetworkProxy.network() call rather than through this
     * field.
     */
    private NetworkProxy networkProxy;
    /**
     * Filled on the first getInstance call and never cleared, so every later call returns the same
     * object and the proxy is built only once per process.
     */
    private static DataRepository INSTANCE;
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Calling this early, for example during application start-up, moves the cost of building the
     * proxy there instead of onto the first request.
     */
    public static void init(){
        getInstance();
    }
    public static DataRepository getInstance(){
        if (INSTANCE==null){
            // Creation happens only when INSTANCE is still null, so the private constructor runs
            // at most once per successful check.
            INSTANCE = new DataRepository();
        }
        return INSTANCE;
    }
    private DataRepository(){
        if (networkProxy==null){
            // The proxy is built with the application-wide instance, so that instance must be
            // available before the first getInstance call.
            networkProxy = NetworkProxy.build(DeyiApplication.getInstance());
        }
    }

    /**
     * Hands out the same Gson that NetworkProxy uses, so code outside this package parses server
     * JSON with the same adapters and settings as the requests here.
     */
    public Gson outPacakgeGetGson() {
        return NetworkProxy.gson();
    }

    /**
     * Wraps a string into a body of the given content type and then defers to the three-argument
     * overload, so the only skip rule is the one there; a null value still gets stored, as an
     * empty body.
     */
    private  void putRequestBodyMap(final Map map, final String key, final String value,String contentType) {
        final RequestBody vBody = createPartFromString(value,contentType);
        putRequestBodyMap(map, key, vBody);
    }

    /**
     * create RequestBody
     *
     * @param descriptionString content
     * @return RequestBody
     */
    private  RequestBody createPartFromString(final String descriptionString, String typeName) {
        // Mapping null to "" keeps the body creation below from receiving null content; for
        // example, a null nickname is sent as a zero-length part.
        String desStr = descriptionString == null ? "" : descriptionString;
        // MediaType.parse returns null for a string it cannot parse, and the body is then created
        // without a content type instead of failing.
        return FormBody.create(
                MediaType.parse(typeName), desStr);
    }
    /**
     * The map is raw, so any key and value types compile; the guards mean an empty or null key, or
     * a null body, leaves the map untouched rather than adding a blank entry.
     */
    private  void putRequestBodyMap(final Map map, final String key, final RequestBody value) {
        if (TextUtils.isEmpty(key))
            return;
        if (value == null)
            return;
        map.put(key, value);
    }

    /**
     * Each request method below returns the service's Observable as-is, and the caller owns
     * subscription, threading and error handling.
     */
    public Observable<HttpResult<Account>> login(Map<String, Object> params){
        return NetworkProxy.network().login(params);
    }
    public Observable<HttpResult<Account>> loginSms(Map<String, Object> params){
        return NetworkProxy.network().loginSms(params);
    }

    /**
     * The public name differs from the service method it calls, bindAccount, which is the name to
     * search for on the service side.
     */
    public Observable<HttpResult<BindModel>> bindWxAndWb(Map<String, Object> params){
        return NetworkProxy.network().bindAccount(params);
    }

    //QQ登录
    public Observable<HttpResult<Account>> loginQQ(Map<String, Object> params){
        return NetworkProxy.network().loginQQ(params);
    }

    //获取验证码
    public Observable<HttpResult<SafeCaptcha>> getVerficationCode(){
        return NetworkProxy.network().getVerficationCode();
    }

    /**
     * Uses the same SafeCaptcha result type as the fetch above, so one model serves both getting
     * and checking the captcha.
     */
    public Observable<HttpResult<SafeCaptcha>> safeVerifyCaptcha(Map<String, Object> params){
        return NetworkProxy.network().safeVerifyCaptcha(params);
    }

    //获取验证码
    public Observable<HttpResult<Void>> getMobileCode(String id, Map<String, Object> params){
        return NetworkProxy.network().getMobileCode(id,params);
    }
    //版本更新
    public Observable<HttpResult<CheckModel>> CheckVersion(Map<String, Object> params){
        return NetworkProxy.network().checkVersion(params);
    }

    public Observable<HttpResult<Account>> loginWb(Map<String, Object> params){
        return NetworkProxy.network().loginWb(params);
    }
    //微信验证码
    public Observable<HttpResult<VerifySmsData>> getVerifySmsWxData(Map<String, Object> params){
        return NetworkProxy.network().getVerifySmsWxData(params);
    }

    //QQ验证码
    public Observable<HttpResult<VerifySmsData>> getVerifySmsQqData(Map<String, Object> params){
        return NetworkProxy.network().getVerifySmsQqData(params);
    }
    //微博 验证码
    public Observable<HttpResult<VerifySmsData>> getVerifyWbSmsData(Map<String, Object> params){
        return NetworkProxy.network().getVerifySmsWbData(params);
    }


    //登录、注册提交
    public Observable<HttpResult<Account>> regisitAccount(Map<String, Object> params){
        return NetworkProxy.network().regisitAccount(params);
    }

    public Observable<HttpResult<Account>> loginWx(Map<String, Object> params){
        return NetworkProxy.network().loginWx(params);
    }

    public Observable<HttpResult<Void>> resetPasswordMobileCode(Map<String, Object> params){
        return NetworkProxy.network().resetPasswordMobileCode(params);
    }

    /**
     * The result is a ResetPwdVerify model rather than Void, so this step returns data the later
     * reset step can use.
     */
    public Observable<HttpResult<ResetPwdVerify>> getVerifyMobileCode(Map<String, Object>params){
        return NetworkProxy.network().getVerifyMobileCode(params);
    }

    public Observable<HttpResult<Void> > resetPwd(Map<String, Object>params){
        return NetworkProxy.network().resetPwd(params);
    }

    public Observable<HttpResult<HomeModel>> getHomeData(Map<String, Object>params){
        return NetworkProxy.network().getHomeData(params);
    }
    /**
     * The mobile number is passed alone, without a parameter map.
     */
    public Observable<HttpResult<Void>> getUnbindMobleCode(String mobile){
        return NetworkProxy.network().getUnbindMobleCode(mobile);
    }
    public Observable<HttpResult<Void>> getUserverifySms(String type,Map<String, Object>params){
        return NetworkProxy.network().getUserverifySms(type,params);
    }
    public Observable<HttpResult<Void>> unbinAccount(String type,Map<String, Object>params){
        return NetworkProxy.network().unBindUser(type,params);
    }
    public Observable<HttpResult<Void>> verifyMobileCode(Map<String, Object>params){
        return NetworkProxy.network().verifyMobileCode(params);
    }
    public Observable<HttpResult<Account>> regist(Map<String, Object>params){
        return NetworkProxy.network().regist(params);
    }
    /**
     * Pages are decoded as PagedListData of the nested HomeModel.RecommendBean.ListBeanX, the same
     * item type the home feed model carries.
     */
    public Observable<HttpResult<PagedListData<HomeModel.RecommendBean.ListBeanX>>> loadNextPagedData(Map<String, Object> params){
        return NetworkProxy.network().loadNextPagedData(params);
    }
    /**
     * Uses the subscription-specific paged wrapper, SubscribePostPagedListData, rather than
     * PagedListData.
     */
    public Observable<HttpResult<SubscribePostPagedListData<SubscribePost>>> loadDynamicData(Map<String, Object>params){
        return NetworkProxy.network().loadDynamicData(params);
    }
    public Observable<HttpResult<Void>>  shareSubcribeTo(Map<String, Object>params){
        return NetworkProxy.network().shareSubcribeTo(params);
    }
    //上传图片
    public Observable<HttpResult<CheckModel>> uploadImgs(List<MultipartBody.Part> params){
        return NetworkProxy.network().uploadImgs(params);
    }
    public Observable<HttpResult<DybMainBean>> loadMineData(Map<String, Object>params){
        return NetworkProxy.network().loadMineData(params);
    }

    ///loadGoodsDetail
    public Observable<HttpResult<GoodsDetail>> loadGoodsDetail(Map<String, Object>params){
        return NetworkProxy.network().loadGoodsDetail(params);
    }

    /**
     * The result is a bare list inside the HttpResult envelope, with no paging wrapper.
     */
    public Observable<HttpResult<List<GoodsDiscass>>> loadGoodsDetailDiscass(Map<String, Object>params){
        return NetworkProxy.network().loadGoodsDetailDiscass(params);
    }

    public Observable<HttpResult<Void>> logout(){
        return NetworkProxy.network().logout();
    }
    /**
     * Returns the raw Retrofit Response, so the caller reads the status and body itself instead of
     * getting an HttpResult envelope.
     */
    public Observable<Response<ResponseBody>>  loadGetPrivacy(){
        return NetworkProxy.network().loadGetPrivacy();
    }
    /**
     * The int is sent to the service as-is; this method adds no range check.
     */
    public Observable<Response<ResponseBody>>  setPrivacy(int last_post){
        return NetworkProxy.network().setPrivacy(last_post);
    }

    /**
     * The endpoint path is chosen by the caller through url and passed to the service together
     * with the parameters.
     */
    public Observable<HttpResult<Void>> loadCollect(String url,Map<String, Object>params){
        return NetworkProxy.network().loadCollect(url,params);
    }
    public Observable<HttpResult<StateModel>> loadGoodsCollect(Map<String, Object>params){
        return NetworkProxy.network().loadGoodsCollect(params);
    }
    public Observable<HttpResult<OrderInfo>> getOrderInfo(Map<String, Object>params){
        return NetworkProxy.network().getOrderInfo(params);
    }
    /**
     * Like the privacy calls, the order purchase result comes back as a raw Response rather than a
     * decoded envelope.
     */
    public Observable<Response<ResponseBody>> buyGoodsOrder(Map<String, Object>params){
        return NetworkProxy.network().buyGoodsOrder(params);
    }

    /**
     * The code argument is passed ahead of the parameter map so the service can use it separately
     * from the other values.
     */
    public Observable<HttpResult<GoodsList>> loadExchangeData(String code,Map<String, Object>params){
        return NetworkProxy.network().loadExchangeData(code,params);
    }
    public Observable<HttpResult<NewUserInfo>> loadUserData(){
        return NetworkProxy.network().loadUserData();
    }

    public Observable<HttpResult<PagedListData<MeSubcribe>>> loadFans(String id,Map<String, Object>params){
        return NetworkProxy.network().loadFans(id,params);
    }
    public Observable<HttpResult<MobileInfo>> getMobile(){
        return NetworkProxy.network().getMobile();
    }
    public Observable<HttpResult<Void>> updaeName(String name){
        return NetworkProxy.network().updaeName(name);
    }
    public Observable<HttpResult<Void>> changeAccountPwd(Map<String, Object>params){
        return NetworkProxy.network().changeAccountPwd(params);
    }
    public Observable<HttpResult<Address>> changeAddress(Map<String, Object>params){
        return NetworkProxy.network().changeAddress(params);
    }
    public Observable<HttpResult<Address>> getAddress(String code){
        return NetworkProxy.network().getAddress(code);
    }


    /**
     * Paged message lists below take a plain int page number and pass it straight through.
     */
    public Observable<HttpResult<SubscribePost>> loadIsHappeningData(int page){
        return NetworkProxy.network().loadIsHappeningData(page);
    }
    public Observable<HttpResult<SiteSms>> loadToChatData(int page){
        return NetworkProxy.network().loadToChatData(page);
    }
    public Observable<HttpResult<NewPushMsmBean>> loadPushData(int page){
        return NetworkProxy.network().loadPushData(page);
    }
    public Observable<HttpResult<NewMeaasgeMenu>> loadSubscribeData(){
        return NetworkProxy.network().loadSubscribeData();
    }

    /**
     * The public name loadRepleData maps to the service method loadReplyData.
     */
    public Observable<HttpResult<ReplyModel>> loadRepleData(int page){
        return NetworkProxy.network().loadReplyData(page);
    }

    public Observable<HttpResult<ReplyModel>> loadFavorData(int page){
        return NetworkProxy.network().loadFavorData(page);
    }
    public Observable<HttpResult<ReplyModel>> loadFollowMeData(int page){
        return NetworkProxy.network().loadFollowMeData(page);
    }
    public Observable<HttpResult<ReplyModel>> loadNoticeMeData(int page){
        return NetworkProxy.network().loadNoticeMeData(page);
    }
    public Observable<HttpResult<Void>> loadClear(String id,Map<String, Object> params){
        return NetworkProxy.network().loadClear(id,params);
    }
    public Observable<HttpResult<Void>> setReadItem(String id,Map<String, Object> params){
        return NetworkProxy.network().setReadItem(id,params);
    }

    /**
     * Decoded as HttpResult<String>, so the payload is handed back unparsed as a string.
     */
    public Observable<HttpResult<String>>  captureData(Map<String, Object> params){
        return NetworkProxy.network().captureData(params);
    }
    public Observable<HttpResult<Void>>  captureDataJoin(String type,Map<String, Object> params){
        return NetworkProxy.network().captureDataJoin(type,params);
    }

    /**
     * Forwards to loadTagTopicData; searchTagData below shares the same CreateTagTopicBean result
     * but calls loadSearchTagTopicData.
     */
    public Observable<HttpResult<CreateTagTopicBean>>  createTagData(Map<String, Object> params){
        return NetworkProxy.network().loadTagTopicData(params);
    }

    public Observable<HttpResult<CreateTagTopicBean>>  searchTagData(Map<String, Object> params){
        return NetworkProxy.network().loadSearchTagTopicData(params);
    }


    /**
     * The callback is reset to kind 0 with a 0 of 0 count and set on the shared interceptor before
     * the file part is built, so progress reported for this upload starts from zero; with a null
     * callback, whatever the interceptor already holds is left alone.
     */
    public Observable<Response<ResponseBody>> updateAvatar(String filePath, RetrofitCallback callback) {
        if (callback != null) {
            callback.kind = 0;
            callback.completedCount(0, 0);
            ServerMethod.interceptor.setCallBack(callback);
        }
        // prepareFilePart is evaluated here, at call time and on the calling thread, so the image
        // is read and scaled before anything subscribes; a null filePath throws
        // NullPointerException from trim.
        return NetworkProxy.network().updateAvatar(prepareFilePart(filePath));
    }

    public Observable<HttpResult<NewUserInfo>>  loadHeInfoData(String id){
        return NetworkProxy.network().loadHeInfoData(id);
    }

    public Observable<HttpResult<PostChooseTimeBean>>  loadPostData(Map<String, Object> params){
        return NetworkProxy.network().loadPostData(params);
    }

    public Observable<HttpResult<PostChooseTimeBean>>  loadRepliesData(Map<String, Object> params){
        return NetworkProxy.network().loadRepliesData(params);
    }

    public Observable<HttpResult<PostChooseTimeBean>>  loadForwardData(Map<String, Object> params){
        return NetworkProxy.network().loadForwardData(params);
    }

    public Observable<HttpResult<MyExchangeShopDetailBean>>  loadExchangeDetailData(String id){
        return NetworkProxy.network().loadExchangeDetailData(id);
    }

    /**
     * These three endpoints return their models directly, with no HttpResult envelope, so callers
     * must not look for a status field on them.
     */
    public Observable<QuickTokenData> getLogigToken(Map<String,Object> params) {
        return NetworkProxy.network().getLogigToken(params);
    }

    public Observable<QuickUserData> getLoginUserInfo(Map<String,Object> params) {
        return NetworkProxy.network().getLoginUserInfo(params);
    }

    public Observable<WBUser> getWBLoginUserInfo(Map<String,Object> params) {
        return NetworkProxy.network().getWBLoginUserInfo(params);
    }

    /**
     * The id goes before the parameter map as its own argument.
     */
    public Observable<HttpResult<VerifySmsData>> getVerifySmsData(String id, Map<String,Object>params) {
        return NetworkProxy.network().getVerifySmsData(id,params);
    }

    public Observable<HttpResult<TitleModel>> getTitle(String id){
        return NetworkProxy.network().getTitle(id);
    }

    public Observable<HttpResult<ItalianAmoyModel>>  getYiTaoList(Map<String, Object> params){
        return NetworkProxy.network().getYiTaoList(params);
    }

    public Observable<HttpResult<ItalianAmoyModel>>  getYiTaoTopDetail(String id){
        return NetworkProxy.network().getYiTaoTopDetail(id);
    }

    public Observable<HttpResult<ItalianAmoyModel.Comment>>  getYiTaoCommentList(Map<String, Object> params){
        return NetworkProxy.network().getYiTaoCommentList(params);
    }

    public Observable<HttpResult<GoodsListModel>>  getYiTaoGoodsList(Map<String, Object> params){
        return NetworkProxy.network().getYiTaoGoodsList(params);
    }


    /**
     * Shares the GoodsDetail model with loadGoodsDetail but is looked up by a single id.
     */
    public Observable<HttpResult<GoodsDetail>> getYiTaoGoodsDetailData(String id){
        return NetworkProxy.network().getYiTaoGoodsDetailData(id);
    }
    public Observable<HttpResult<ShopDetailModel>> getShopHomeData(String id){
        return NetworkProxy.network().getShopHomeData(id);
    }

    public Observable<HttpResult<ItalianAmoyModel>>  getYiTaoShopList(Map<String, Object> params){
        return NetworkProxy.network().getYiTaoShopList(params);
    }

    //获取父级fun信息
    public Observable<HttpResult<FunBean>>  getFunData(String id, Map<String, Object> params){
        return NetworkProxy.network().getFunData(id,params);
    }
    //get接口
    public Observable<HttpResult<Void>>  getEmptyData(String id, Map<String, Object> params){
        return NetworkProxy.network().getEmptyData(id,params);
    }

    public Observable<HttpResult<SearchBean>>  getSearchData(){
        return NetworkProxy.network().getSearchData();
    }

    //获取报名详情
    public Observable<HttpResult<OrderModel>> getSubmitDetail(String id){
        return NetworkProxy.network().getSubmitDetail(id);
    }

    //下单
    public Observable<HttpResult<OrderModel>>  createOrder(Map<String, Object> params){
        return NetworkProxy.network().createOrder(params);
    }

    //点赞
    public Observable<HttpResult<StateModel>> yiTaoLike(String id){
        return NetworkProxy.network().yiTaoLike(id);
    }

    /**
     * 获取订单列表
     * @param params
     * @return
     */
    public Observable<HttpResult<OrderModel>> orderList(Map<String, Object> params){
        return NetworkProxy.network().orderList(params);
    }

    public Observable<HttpResult<OrderModel>> getOrderDetail(String id){
        return NetworkProxy.network().getOrderDetail(id);
    }
    //获取搜索关键字
    public Observable<HttpResult<SearchBean>>  loadSearchKeyWordsData(Map<String, Object> params){
        return NetworkProxy.network().loadSearchKeyWordsData(params);
    }

    //更多帖子搜索
    public Observable<HttpResult<SearchResultBean>>  loadSearchThreadPostData(String type,Map<String, Object> params){
        return NetworkProxy.network().loadSearchThreadPostData(type,params);
    }

    //请求分类
    public Observable<HttpResult<List<TitleModel>>>  getSort(String id){
        return NetworkProxy.network().getSort(id);
    }

    //评论
    public Observable<HttpResult<Void>> sendYiTaoComment(Map<String, Object> params){
        return NetworkProxy.network().sendYiTaoComment(params);
    }

    //获取搜索列表
    public Observable<HttpResult<ItalianAmoyModel>> getSearchYiTaoList(Map<String, Object> params){
        return NetworkProxy.network().getSearchYiTaoList(params);
    }

    //退款详情
    public Observable<HttpResult<OrderModel>>  refundDetail(Map<String, Object> params){
        return NetworkProxy.network().refundDetail(params);
    }

    //申请退货
    public Observable<HttpResult<Void>>  applyrefund(Map<String, Object> params){
        return NetworkProxy.network().applyrefund(params);
    }

    /**
     * 源数据顺序上传图片url
     */
    public Observable<Response<ResponseBody>> uploadImages(String oid,String action,List<String> imgs, RetrofitCallback callback) {
        // concatMap subscribes to one upload at a time in list order, so image N+1 is built and
        // sent only after image N's request completes, and responses come out in the order of
        // imgs. prepareFilePart1 runs inside the lambda, so each file is scaled only when its turn
        // comes and the callback is reset and registered again before each image. An empty list
        // completes with no request, and the first failing upload ends the stream and skips the
        // rest.
        return Observable.fromIterable(imgs)
                .concatMap(path -> NetworkProxy.network().uploadImages(action,prepareFilePart1(oid,path,callback)));
    }
    //点评
    public Observable<HttpResult<Void>>  dianPingPost(Map<String, Object> params){
        return NetworkProxy.network().dianPingPost(params);
    }


    /**
     * Builds two form parts in this order, order_id then file, and returns them as a list for the
     * service; the callback handling matches updateAvatar. A null filePath throws
     * NullPointerException at trim.
     */
    public static List<MultipartBody.Part>  prepareFilePart1(String oid,String filePath, RetrofitCallback callback) {
        if (callback != null) {
            callback.kind = 0;  //上传数据
            callback.completedCount(0, 0);
            ServerMethod.interceptor.setCallBack(callback);
        }
        // Trimming removes stray leading and trailing whitespace so the path names the real file;
        // for example, " /sdcard/a.jpg " becomes "/sdcard/a.jpg".
        File file = new File(filePath.trim());

        // Only the last path segment is sent as the file name, so in the example above the server
        // sees "a.jpg", not the directory.
        String fileName = file.getName();
        // The bytes sent are those returned by ImageUtils.scaleImgForUpload for the absolute path,
        // not the file read as-is.
        byte[] buf = ImageUtils.scaleImgForUpload(file.getAbsolutePath());
        // Building a whole MultipartBody and taking parts() yields parts in insertion order; the
        // body's own boundary is dropped, because the service receives only the part list.
        List<MultipartBody.Part> temp = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("order_id",oid)
                .addFormDataPart("file",
                        fileName, // file param name
                        RequestBody.create(MediaType.parse("multipart/form-data"), buf)
                ).build().parts();
        return temp;
    }


    /**
     * Builds only the "file" part, named after the file and holding the scaled bytes; it registers
     * no callback, so callers such as updateAvatar and updataPmPostPic do that first.
     */
    public static MultipartBody.Part prepareFilePart(String filePath) {
        File file = new File(filePath.trim());

        String fileName = file.getName();
        byte[] buf = ImageUtils.scaleImgForUpload(file.getAbsolutePath());

        return MultipartBody.Part.createFormData("file", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), buf));
    }


    public Observable<HttpResult<Object>>  addSubcibe(String id){
        return NetworkProxy.network().addSubcribe(id);
    }
    public Observable<HttpResult<Object>>  cancleSubcribe(String id){
        return NetworkProxy.network().cancleSubcribe(id);
    }


    public Observable<HttpResult<HotTopicModel>>  loadTopicList(Map<String, Object> params){
        return NetworkProxy.network().loadTopicList(params);
    }

    public Observable<HttpResult<HotTopicModel>>  loadTagList(Map<String, Object> params){
        return NetworkProxy.network().loadTagList(params);
    }

    public Observable<HttpResult<PostDetailModel>>  getPostDetail(Map<String, Object> params){
        return NetworkProxy.network().getPostDetail(params);
    }


    public Observable<HttpResult<MyInviteCodeBean>>  myInviteCode(){
        return NetworkProxy.network().loadMyInviteCodeData();
    }
    public Observable<HttpResult<MyInviteListBean>>  myInviteList(int page){
        return NetworkProxy.network().loadMyInviteListData(page);
    }

    public Observable<HttpResult<DeyiVallteDetailBean>>  loadDeyiValletDetailData(Map<String, Object> params){
        return NetworkProxy.network().loadDeyiValletDetailData(params);
    }

    public Observable<HttpResult<DeyiVallteBean>>  loadDeyiValletData (){
        return NetworkProxy.network().loadDeyiValletData();
    }

    public Observable<HttpResult<MyCollectedPostBean>>  loadMyCollectedPostData(int page){
        return NetworkProxy.network().loadMyCollectedPostData(page);
    }

    /**
     * A signed-in user gets the user-specific navigation endpoint and everyone else the generic
     * one; both decode to HomeTopBean, so callers handle the result the same way.
     */
    public Observable<HttpResult<HomeTopBean>> loadGuideNav(boolean isLogin){
        if (isLogin==true){
            return NetworkProxy.network().loadGuideUsernav();
        }else {
            return NetworkProxy.network().loadGuideNav();
        }
    }

    /**
     * The raw HttpResult type leaves the payload undecoded into a specific model; callers can rely
     * only on the envelope.
     */
    public Observable<HttpResult>  loadGuideAddfavor(Map<String,Object> map){
        return NetworkProxy.network().loadGuideAddfavor(map);
    }


    public Observable<HttpResult<HomeChildBean>> loadGuideList(Map<String,Object> params){
        return NetworkProxy.network().loadGuideList(params);
    }
    /**
     * Unlike prepareFilePart, the image is read through ImageUtils.image2Bytes without the upload
     * scaling, and the part's file name is always the literal "file". fid, tid and rpid are each
     * added only when non-null, so an empty string is still sent. For example, fid "12" with null
     * tid and rpid gives the parts file and fid. type 1 sends the parts to updataPostPicToPost;
     * any other value goes to updataPostPic.
     */
    public Observable<Response<ResponseBody>> updataPostPic(String filePath,String fid,String tid,String rpid, RetrofitCallback callback,int type) {
        if (callback != null) {
            callback.kind = 0;  //上传数据
            callback.completedCount(0, 0);
            ServerMethod.interceptor.setCallBack(callback);
        }
        byte[] buf = ImageUtils.image2Bytes(filePath.trim());
        // Logs the byte count under the tag main11, which shows how large the unscaled image is
        // before it is sent.
        LogUtils.e("main11",buf.length+"================");
        MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                                                               .setType(MultipartBody.FORM);

        multipartBody.addFormDataPart("file","file",RequestBody.create(MediaType.parse("multipart/form-data"),buf));

        if (fid !=null){
            multipartBody.addFormDataPart("fid",fid);
        }
        if (tid !=null){
            multipartBody.addFormDataPart("tid",tid);
        }
        if (rpid !=null){
            multipartBody.addFormDataPart("rpid",rpid);
        }
        // parts() is taken in insertion order, so the file part always precedes whichever of fid,
        // tid and rpid were added.
        List<MultipartBody.Part> temp = multipartBody.build().parts();
        if (type ==1){
            return NetworkProxy.network().updataPostPicToPost(temp);
        }

        return NetworkProxy.network().updataPostPic(temp);
    }


    //iguide首帖
    public Observable<Response<ResponseBody>> updataDyhFirstPic(String filePath,RetrofitCallback callback) {
        if (callback != null) {
            callback.kind = 0;  //上传数据
            callback.completedCount(0, 0);
            ServerMethod.interceptor.setCallBack(callback);
        }
        byte[] buf = ImageUtils.image2Bytes(filePath.trim());
        MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        multipartBody.addFormDataPart("file","file",RequestBody.create(MediaType.parse("multipart/form-data"),buf));
        List<MultipartBody.Part> temp = multipartBody.build().parts();
        return NetworkProxy.network().updataDyhFirstPic(temp);
    }

    /**
     * 发表帖子
     */
    public Observable<HttpResult<HomeChildTopBean>> doPost(Map<String,Object> params){
        return NetworkProxy.network().doPost(params);
    }
    /**
     * 获取视频密钥
     */
    public Observable<HttpResult<VideoToken>> getVideoToken(){
        return NetworkProxy.network().getVideoToken();
    }

    /**
     * 回复主题
     */
    public Observable<HttpResult<PostReplyModel>> doReply(Map<String,Object> params){
        return NetworkProxy.network().doReply(params);
    }

    /**
     * 预支付
     */
    public Observable<HttpResult<OrderModel>> pay(Map<String,Object> params){
        // The public name pay maps to the service method prePay, and the result is an OrderModel.
        return NetworkProxy.network().prePay(params);
    }

    /**
     * 支付
     */
    public Observable<HttpResult> payWallet(Map<String,Object> params){
        /*预支付*/
        return NetworkProxy.network().prePayWallet(params);
    }

    public Observable<HttpResult<ItalianAmoyModel.Comment>> getDianPingList(Map<String, Object> params){
        return NetworkProxy.network().getDianPingList(params);
    }

    public Observable<HttpResult<HomeTopBean>>loadMessageTotalData(){
        return NetworkProxy.network().loadMessageTotalData();
    }

    public Observable<HttpResult<HomeTopBean>>loadHomeTopIndexData(){
        return NetworkProxy.network().loadHomeTopIndexData();
    }

    public Observable<HttpResult<HomeChildBean>>loadHomeChildSelectData(){
        return NetworkProxy.network().loadHomeChildSelectData();
    }

    public Observable<HttpResult<HomeChildBean>>loadHomeChildSelectMoreData(int page){
        return NetworkProxy.network().loadHomeChildSelectMoreData(page);
    }

    public Observable<HttpResult<HomeChildBean>>loadHomeChildHotData(int page){
        return NetworkProxy.network().loadHomeChildHotData(page);
    }

    public Observable<HttpResult<HomeChildBean>>loadHomeChildIndustryData(String type, Map<String,Object> params){
        return NetworkProxy.network().loadHomeChildIndustryData(type,params);
    }

    public Observable<HttpResult<HomeChildBean>>loadHomeChildIndustryHeadData(String type){
        return NetworkProxy.network().loadHomeChildIndustryHeadData(type);
    }

    /**
     * The public name getThreadList maps to getThreadListData; items are ManuscriptModel pages.
     */
    public Observable<HttpResult<PagedListData<ManuscriptModel>>> getThreadList(Map<String,Object> params){
        return NetworkProxy.network().getThreadListData(params);
    }

    public Observable<HttpResult<TitleModel>> getCourierData(){
        return NetworkProxy.network().getCourierData();

    }

    public Observable<HttpResult<Void>> addReturnMoney(Map<String,Object> params){
        return NetworkProxy.network().addReturnMoney(params);
    }

    /**
     * Forwards to orderCloseAndDelete, with the type argument passed alongside the order id.
     */
    public Observable<HttpResult<Void>>  closeAndDelete(String id,String type){
        return NetworkProxy.network().orderCloseAndDelete(id,type);
    }

    public Observable<HttpResult<Void>>  cancelRefund(String id){
        return NetworkProxy.network().cancelRefund(id);
    }
    public Observable<HttpResult<ShopDetailModel.HotGoods>>  hotGoods(String id){
        return NetworkProxy.network().hotGoods(id);
    }
    public Observable<HttpResult<PagedListData<ChatWithModel>>>  chatList(Map<String, Object> params){
        return NetworkProxy.network().chatList(params);
    }
    public Observable<HttpResult<ChatWithModel>>  chatGetMessage(String id){
        return NetworkProxy.network().chatGetMessage(id);
    }

    public  Observable<HttpResult<ChildRelevanceYtaoBean>> getRelevanceYtaoData(Map<String, Object> params){
        return NetworkProxy.network().getRelevanceYtaoData(params);
    }

    /**
     * Despite its name, params is a single int passed straight through, with no map built.
     */
    public  Observable<HttpResult<HistoryListBean>> getHistoryData(int params){
        return NetworkProxy.network().getHistoryData(params);
    }

    /**
     * The bio string is passed as-is and the reply is a raw HttpResult.
     */
    public  Observable<HttpResult> updateMybio(String bio){
        return NetworkProxy.network().updateMybio(bio);
    }

    public  Observable<HttpResult<HomeChildBean>> loadBkListData(String id, Map<String, Object>params){
        return NetworkProxy.network().loadBkListData(id,params);
    }

    public Observable<HttpResult<MyCollectedShopGoodsBean>>  loadMyCollectedShopGoodsData(int page){
        return NetworkProxy.network().loadMyCollectedShopGoodsData(page);
    }

    public Observable<HttpResult<MyCollectedDeyihaoBean>>  loadMyCollectedDeyihaoData(int page){
        return NetworkProxy.network().loadMyCollectedDeyihaoData(page);
    }

    public Observable<HttpResult<DyhTotalNumBean>>  loadDeyihaoNumData(){
        return NetworkProxy.network().loadDeyihaoNumData();
    }

    //举报帖子
    public Observable<HttpResult>  loadReport(Map<String,Object>params){
        return NetworkProxy.network().loadReport(params);
    }

    //提醒帖子
    public Observable<HttpResult>  loadPostWarn(Map<String,Object>params){
        return NetworkProxy.network().loadWarn(params);
    }

    public Observable<HttpResult<Object>>  loadPostDelete(Map<String,Object>params){
        return NetworkProxy.network().loadPostDelete(params);
    }

    /**
     * The post collect, like and top toggles below come in pairs of separate add and cancel
     * endpoints, each returning a raw HttpResult.
     */
    public Observable<HttpResult>  loadPostCollect(String tid){
        return NetworkProxy.network().loadPostCollect(tid);
    }

    public Observable<HttpResult>  loadPostUnCollect(String tid){
        return NetworkProxy.network().loadPostUnCollect(tid);
    }

    public Observable<HttpResult>  loadPostlike(String tid){
        return NetworkProxy.network().loadPostlike(tid);
    }

    public Observable<HttpResult>  loadPostcanclelike(String tid){
        return NetworkProxy.network().loadPostcanclelike(tid);
    }
    public Observable<HttpResult>  markPraiselike(Map<String, Object> params){
        return NetworkProxy.network().markPraiselike(params);
    }

    public Observable<HttpResult>  unMarkPraiselike(Map<String, Object> params){
        return NetworkProxy.network().unMarkPraiselike(params);
    }

    /**
     * Each push registration value is forwarded to its own endpoint as a single string.
     */
    public Observable<HttpResult>  uploadhwToken(String token){
        return NetworkProxy.network().uploadhwToken(token);
    }

    public Observable<HttpResult>  uploadOppoToken(String registration_id){
        return NetworkProxy.network().uploadOppoToken(registration_id);
    }

    public Observable<HttpResult>  markTop(String id,String type){
        return NetworkProxy.network().markTop(id,type);
    }

    public Observable<HttpResult>  cancleTop(String id,String type){
        return NetworkProxy.network().cancleTop(id,type);
    }


    /**
     * 发送验证码
     */
    public Observable<HttpResult<Object>> walletSendMsg(Map<String,Object> params) {
        return NetworkProxy.network().walletSendMsg(params);
    }

    public Observable<HttpResult>  doShareCallback(String iId){
        return NetworkProxy.network().doShareCallback(iId);
    }

    public Observable<HttpResult<HomeChildBean>> loadHomeChildNewData (Map<String,Object> params){
        return NetworkProxy.network().loadHomeChildNewData(params);
    }

    public Observable<HttpResult<WelfareBean>> getDeYiWealsList(int page){
        return NetworkProxy.network().getDeYiWealsList(page);
    }

    public Observable<HttpResult<WelfareBean>> getMyWealsList(int page){
        return NetworkProxy.network().getMyWealsList(page);
    }

    public Observable<HttpResult<WelfareDetailBean>> getWealsDetail(String id){
        return NetworkProxy.network().getWealsDetail(id);
    }

    public Observable<HttpResult> getWealsDraw(String id){
        return NetworkProxy.network().getWealsDraw(id);
    }

    public Observable<HttpResult> getPushTorec(Map<String,Object>params){
        return NetworkProxy.network().getPushTorec(params);
    }
    public Observable<HttpResult> getPushPostTopic(Map<String,Object>params){
        return NetworkProxy.network().getPushPostTopic(params);
    }
    public Observable<HttpResult<VideoPlayListBean>> loadVideoListData(Map<String,Object>params){
        return NetworkProxy.network().loadVideoListData(params);
    }
    public Observable<HttpResult> loadVote(Map<String,Object>params){
        return NetworkProxy.network().loadVote(params);
    }
    //获取详情帖子
    public Observable<HttpResult<DyhPostShopBean>> getDyhPostShopList(Map<String,Object>params){
        return NetworkProxy.network().getDyhPostShopList(params);
    }

    /**
     * The public name getVideoListData maps to loadHomeVideoListData, which differs from
     * loadVideoListData above in both endpoint and result type.
     */
    public Observable<HttpResult<HomeChildBean>>getVideoListData(Map<String, Object> params){
        return NetworkProxy.network().loadHomeVideoListData(params);
    }

    public Observable<HttpResult<AppWealsRegisterBean>> getAppWealsRegisterData(){
        return NetworkProxy.network().loadAppWealsRegisterData();
    }

    public Observable<HttpResult<FunRecommendBean>> getFunRecommendData(){
        return NetworkProxy.network().loadFunRecommendData();
    }

    public Observable<HttpResult<LocalServiceBean>> getLocalServiceData(){
        return NetworkProxy.network().loadLocalServiceData();
    }

    public Observable<HttpResult<Void>> shareShopIdToOther (Map<String,Object> params){
        return NetworkProxy.network().shareShopIdToOther(params);
    }

    //上传图片
    public Observable<HttpResult<ChatWithModel>> updataPmPostPic(String filePath, RetrofitCallback callback) {
        if (callback != null) {
            callback.kind = 0;  //上传数据
            callback.completedCount(0, 0);
            ServerMethod.interceptor.setCallBack(callback);
        }
        return NetworkProxy.network().updataPmPostPic(prepareFilePart(filePath));
    }

    /**
     * Must be used through a subclass that fixes T, such as new Converter<Account>() {}, because
     * getTypeOfT reads the type argument from the runtime class's generic superclass. A plain new
     * Converter<Account>() has Object as its superclass, and the cast there fails with
     * ClassCastException.
     */
    public static class Converter<T> {

        /**
         * Taken from NetworkProxy once, at construction, so parsing here uses the same adapters
         * and settings as the network layer.
         */
        final Gson mGson;

        public Converter() {
            mGson = NetworkProxy.gson();
        }

        /**
         * Nothing is parsed until subscription, and every subscriber parses the string again. A
         * null or empty string completes without emitting, and without reaching Gson.
         */
        public Observable<T> convert(String responseBody) {
            return Observable.create(new ObservableOnSubscribe<T>() {

                @Override
                public void subscribe(ObservableEmitter<T> observer) {
                    // Returning before any Gson call means "" or null never reaches the reader.
                    if (TextUtils.isEmpty(responseBody)) {
                        observer.onComplete();
                        return;
                    }
                    JsonReader jsonReader = mGson.newJsonReader(new StringReader(responseBody));
                    // The type is resolved again on every subscription; if getTypeOfT throws here,
                    // outside the try, RxJava's create still routes the throwable to onError.
                    Type type = getTypeOfT();
                    // The unchecked cast is needed because getAdapter is looked up by a runtime
                    // Type; Gson picks the adapter for the full generic type, so List<Account>
                    // yields a list adapter.
                    TypeAdapter<T> adapter = (TypeAdapter<T>) mGson.getAdapter(TypeToken.get(type));
                    try {
                        T t = adapter.read(jsonReader);
                        // A JSON literal null decodes to null, so an input of "null" completes
                        // with no item, just like an empty string.
                        if (t != null) {
                            observer.onNext(t);
                        }
                        observer.onComplete();
                    } catch (IOException | RuntimeException e) {
                        observer.onError(e);
                    }
                }
            });
        }

        /**
         * For class AccountConverter extends Converter<Account>, this returns Account; for a
         * subclass declared with List<Account>, it returns that ParameterizedType. A class two
         * levels down, such as B extends AccountConverter, has a plain Class as its generic
         * superclass, and the cast throws ClassCastException.
         */
        public final Type getTypeOfT() throws TypeNotPresentException, MalformedParameterizedTypeException {

            ParameterizedType superClass = (ParameterizedType) getClass().getGenericSuperclass();

            // Index 0 is the only type argument Converter declares.
            return superClass.getActualTypeArguments()[0];
        }

    }
}
