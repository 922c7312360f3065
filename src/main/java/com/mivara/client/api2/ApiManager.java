/*
 * Wraps the API service from ApiManager2 in a lazily created singleton whose request methods each
 * return an RxJava Observable for one endpoint. Each request method fetches the service through
 * the static ApiManager2.getApiService() on every call and hands its map, id or page to it,
 * sometimes under a different method name or after choosing between two endpoints. The image
 * upload methods first reset the caller's ProgressListener and register it with NetworkConfig.
 * They then read the file bytes and build the multipart parts, all before the Observable is
 * returned. The nested JsonParser turns a JSON string into a one-shot Observable, using the shared
 * Gson and the type argument of an anonymous subclass.
 */
package com.mivara.client.api2;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.mivara.client.DeyiApplication;
import com.mivara.client.api.DeyiApi;
import com.mivara.client.api.ProgressListener;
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
import com.mivara.client.utils.ImageUtils;
import com.mivara.client.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.MalformedParameterizedTypeException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Singleton front for ApiManager2's API service. Most methods pass their arguments unchanged to
 * the matching DeyiApi method and return its Observable as is. Only the upload methods do
 * extra work first: they build multipart parts and reset and register the progress listener.
 */
public class ApiManager {

    /**
     * Media type put on the body of every file part built in this class; the FORM type set on each
     * MultipartBody.Builder is separate and applies to the enclosing body.
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Created on the first getInstance call; later calls return this same object.
     */
    private static ApiManager instance;
    /**
     * Holds the ApiManager2 instance that the constructor obtains with the application object.
     */
    private ApiManager2 service;

    /**
     * Private, so instances come only from getInstance. Passes DeyiApplication.getInstance() to
     * ApiManager2.getInstance, so whatever that call sets up happens when the singleton is first
     * built.
     */
    private ApiManager() {
        if (null == service) {
            service = ApiManager2.getInstance(DeyiApplication.getInstance());
        }
    }

    /**
     * Lazily creates the instance on the first call; every later call returns the object stored in
     * the static field.
     */
    public static ApiManager getInstance() {
        if (null == instance) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Returns the Gson held by ApiManager2, which is the same source each JsonParser takes its own
     * gson field from.
     */
    public Gson getGson() {
        return ApiManager2.getGson();
    }

    /**
     * Builds one form part named "file" from an image path. The path is trimmed, the file's own
     * name becomes the part's filename, and the bytes come from ImageUtils.scaleImgForUpload on
     * the absolute path. Example: " /sdcard/a.jpg " gives the filename "a.jpg". The image is read
     * when this is called, not when a request is later subscribed.
     */
    public static MultipartBody.Part createImagePart(String filePath) {
        File file = new File(filePath.trim());
        String name = file.getName();
        byte[] bytes = ImageUtils.scaleImgForUpload(file.getAbsolutePath());
        return MultipartBody.Part.createFormData("file", name, RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), bytes));
    }

    /**
     * Returns two parts for one image of an order: the order_id text part first, then the image
     * under "file". A non-null listener is set back to 0 and registered with NetworkConfig before
     * the image is read. uploadImages calls this once per path, so the same listener is reset and
     * registered again for each image.
     */
    public static List<MultipartBody.Part> createOrderImageParts(String orderId, String path, ProgressListener listener) {
        if (listener != null) {
            listener.progress = 0;
            listener.onPercent(0, 0);
            NetworkConfig.instance.addProgressListener(listener);
        }
        // Like createImagePart, the path is trimmed and the filename is the file's own name. The
        // bytes also come from scaleImgForUpload rather than the raw image2Bytes used by
        // uploadImage and uploadMultiPart.
        File file = new File(path.trim());
        String name = file.getName();
        byte[] bytes = ImageUtils.scaleImgForUpload(file.getAbsolutePath());

        // A whole MultipartBody is built only so its parts list can be taken; the parts keep the
        // order in which they were added.
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("order_id", orderId)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), bytes))
                .build().parts();
    }

    /**
     * Adds a text field with the given content type. A null value becomes an empty body instead of
     * being dropped, so only an empty or null key leaves the map unchanged. Example: ("fid", null,
     * "text/plain") stores fid with empty content, while ("", "5", …) stores nothing.
     */
    private void putFormField(Map<String, RequestBody> parts, String key, String value, String contentType) {
        putBodyIfPresent(parts, key, createRequestBody(value, contentType));
    }

    /**
     * An empty or null key, or a null body, returns without touching the map. Otherwise put
     * replaces any body already stored under the same key.
     */
    private void putBodyIfPresent(Map<String, RequestBody> parts, String key, RequestBody body) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (body == null) {
            return;
        }
        parts.put(key, body);
    }

    @NonNull
    private RequestBody createRequestBody(String value, String contentType) {
        // Mapping null to "" means RequestBody.create always gets a string, which lets this method
        // keep its @NonNull return.
        String safeValue = value == null ? "" : value;
        return RequestBody.create(MediaType.parse(contentType), safeValue);
    }


    /**
     * Building the singleton here runs the constructor's ApiManager2 setup at a chosen point, such
     * as application start, rather than on the first request.
     */
    public static void init() {
        getInstance();
    }


    /**
     * Must be used as an anonymous subclass, such as new JsonParser<Foo>() {}, so that
     * getTypeArgument can read T at runtime.
     */
    public static class JsonParser<T> {
        /**
         * Taken from ApiManager2 once per parser instance, when it is constructed.
         */
        final Gson gson = ApiManager2.getGson();

        /**
         * Parses the whole string with the adapter for T and signals the observer. Null or empty
         * input only completes, with no item. A successful read emits exactly one item and then
         * completes. getTypeArgument and the adapter lookup run before the try block, so a failure
         * in either is thrown to the caller instead of being sent to onError.
         */
        private void parseInto(String jsonString, Observer emitter) {
            if (TextUtils.isEmpty(jsonString)) {
                emitter.onComplete();
                return;
            }
            JsonReader reader = gson.newJsonReader(new StringReader(jsonString));
            // The adapter is looked up from the full runtime Type. A parameterized T such as
            // List<Foo> therefore gets a list adapter that builds Foo elements, not untyped maps.
            TypeAdapter adapter = gson.getAdapter(TypeToken.get(getTypeArgument()));
            // An IOException or runtime exception thrown while reading is passed to onError.
            Object value;
            try {
                value = adapter.read(reader);
            } catch (IOException | RuntimeException e) {
                emitter.onError(e);
                return;
            }
            emitter.onNext(value);
            emitter.onComplete();
        }

        // Type argument given by the concrete subclass, e.g. new JsonParser<Foo>() {}
        public final Type getTypeArgument() throws TypeNotPresentException, MalformedParameterizedTypeException {
            // A direct JsonParser instance has Object as its superclass, which is a Class and not
            // a ParameterizedType, so the cast throws ClassCastException. A deeper subclass reads
            // the first type argument of its own direct superclass.
            return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        /**
         * Nothing is parsed until subscription, and each subscriber triggers a separate parse that
         * runs synchronously inside subscribe on the subscribing thread. Example: new
         * JsonParser<List<String>>() {}.fromJson("[\"a\"]") emits a one-element list and then
         * completes.
         */
        public Observable<T> fromJson(final String jsonString) {
            return Observable.unsafeCreate(emitter -> {
                // unsafeCreate does not call onSubscribe itself, so it is sent here before any
                // other signal. The empty Disposable means that disposing cannot stop a parse
                // already under way.
                emitter.onSubscribe(Disposables.empty());
                parseInto(jsonString, emitter);
            });
        }


    }

    /**
     * Returns a raw HttpResult, so no payload type is declared for the data.
     */
    public Observable<HttpResult> updatePostTags(Map<String, Object> map) {
        return ApiManager2.getApiService().updatePostTags(map);
    }


    public Observable<HttpResult<DyhPostShopBean>> getDyhPostShop(Map<String, Object> map) {
        return ApiManager2.getApiService().getDyhPostShop(map);
    }

    public Observable<HttpResult<MobileInfo>> getMobileInfo() {
        return ApiManager2.getApiService().getMobileInfo();
    }

    public Observable<HttpResult<GoodsList>> getGoodsList(String cid, Map<String, Object> map) {
        return ApiManager2.getApiService().getGoodsList(cid, map);
    }

    public Observable<HttpResult<PostReplyModel>> getPostReply(Map<String, Object> map) {
        return ApiManager2.getApiService().getPostReply(map);
    }

    public Observable<HttpResult<String>> subscribeDaren(Map<String, Object> map) {
        return ApiManager2.getApiService().subscribeDaren(map);
    }

    public Observable<HttpResult<VerifySmsData>> getVerifySms(Map<String, Object> map) {
        return ApiManager2.getApiService().getVerifySms(map);
    }

    public Observable<HttpResult<PostChooseTimeBean>> getPostChooseTime(Map<String, Object> map) {
        return ApiManager2.getApiService().getPostChooseTime(map);
    }

    public Observable<HttpResult> addFavor(Map<String, Object> map) {
        return ApiManager2.getApiService().addFavor(map);
    }

    public Observable<HttpResult> payByWallet(Map<String, Object> map) {
        return ApiManager2.getApiService().payByWallet(map);
    }

    public Observable<HttpResult> stickReply(String uid, String tagName) {
        return ApiManager2.getApiService().stickReply(uid, tagName);
    }

    /**
     * Calls the service method getMessageTotal, not a method named getMessageSummary.
     */
    public Observable<HttpResult<HomeTopBean>> getMessageSummary() {
        return ApiManager2.getApiService().getMessageTotal();
    }

    public Observable<HttpResult<HomeTopBean>> getHomeTopCache() {
        return ApiManager2.getApiService().getHomeTopCache();
    }

    public Observable<HttpResult> warnThread(Map<String, Object> map) {
        return ApiManager2.getApiService().warnThread(map);
    }

    /**
     * Both endpoints return HomeTopBean. true selects getHomeTopFirst and false selects
     * getHomeTopLater; getHomeTopCache above is a third variant of the same data.
     */
    public Observable<HttpResult<HomeTopBean>> getHomeTop(boolean first) {
        if (first) {
            return ApiManager2.getApiService().getHomeTopFirst();
        } else {
            return ApiManager2.getApiService().getHomeTopLater();
        }
    }

    public Observable<HttpResult<SubscribePost>> getSubscribePost(int fid) {
        return ApiManager2.getApiService().getSubscribePost(fid);
    }

    public Observable<HttpResult> cancelFavoriteThread(String tid) {
        return ApiManager2.getApiService().cancelFavoriteThread(tid);
    }

    public Observable<HttpResult<HomeChildBean>> getHomeChild(Map<String, Object> map) {
        return ApiManager2.getApiService().getHomeChild(map);
    }

    /**
     * Does no listener setup; the caller supplies ready-built parts.
     */
    public Observable<HttpResult<CheckModel>> checkUpload(List<MultipartBody.Part> parts) {
        return ApiManager2.getApiService().checkUpload(parts);
    }

    /**
     * A non-null listener is reset and registered before the image is read. The part is then built
     * at call time through createImagePart, so the image is scaled on the calling thread even if
     * the Observable is subscribed later.
     */
    public Observable<HttpResult<ChatWithModel>> createChatWith(String filePath, ProgressListener listener) {
        if (listener != null) {
            listener.progress = 0;
            listener.onPercent(0, 0);
            NetworkConfig.instance.addProgressListener(listener);
        }
        DeyiApi apiService2 = ApiManager2.getApiService();
        MultipartBody.Part filePart = createImagePart(filePath);
        return apiService2.createChatWith(filePart);
    }

    /**
     * Same sequence as createChatWith, but it sends the part to uploadFaceSingle and returns the
     * raw Retrofit Response, so the caller reads the status and body itself.
     */
    public Observable<Response<ResponseBody>> uploadFace(String path, ProgressListener listener) {
        if (listener != null) {
            listener.progress = 0;
            listener.onPercent(0, 0);
            NetworkConfig.instance.addProgressListener(listener);
        }
        DeyiApi apiService2 = ApiManager2.getApiService();
        MultipartBody.Part filePart = createImagePart(path);
        return apiService2.uploadFaceSingle(filePart);
    }

    public Observable<QuickTokenData> getQuickToken(Map<String, Object> map) {
        return ApiManager2.getApiService().getQuickToken(map);
    }

    /**
     * One request per path, in list order. concatMap subscribes to the next upload only after the
     * previous one completes, and an error stops the remaining paths. The mapper, which resets the
     * listener and scales the image, runs for each path just before its request. An empty list
     * completes without any request.
     */
    public Observable<Response<ResponseBody>> uploadImages(String id, String orderId, List<String> paths, ProgressListener listener) {
        return Observable.fromIterable(paths)
                .concatMap(path -> ApiManager2.getApiService().uploadImages(id, createOrderImageParts(orderId, path, listener)));
    }

    public Observable<QuickUserData> getQuickUser(Map<String, Object> map) {
        return ApiManager2.getApiService().getQuickUser(map);
    }

    public Observable<HttpResult<PagedListData<ChatWithModel>>> getChatList(Map<String, Object> map) {
        return ApiManager2.getApiService().getChatList(map);
    }

    public Observable<HttpResult<CreateTagTopicBean>> createTopic(Map<String, Object> map) {
        return ApiManager2.getApiService().createTopic(map);
    }

    public Observable<HttpResult<SearchBean>> getSearch(Map<String, Object> map) {
        return ApiManager2.getApiService().getSearch(map);
    }

    public Observable<HttpResult<Void>> verifyBindCode(Map<String, Object> map) {
        return ApiManager2.getApiService().verifyBindCode(map);
    }

    public Observable<HttpResult<VerifySmsData>> getVerifySmsResult(Map<String, Object> map) {
        return ApiManager2.getApiService().getVerifySmsResult(map);
    }

    public Observable<HttpResult<VerifySmsData>> getVerifySmsCode(Map<String, Object> map) {
        return ApiManager2.getApiService().getVerifySmsCode(map);
    }

    public Observable<HttpResult<NewUserInfo>> getUserInfo(String userSlug) {
        return ApiManager2.getApiService().getUserInfo(userSlug);
    }


    public Observable<HttpResult<ReplyModel>> getLikeMessages(int page) {
        return ApiManager2.getApiService().getLikeMessages(page);
    }

    /**
     * Delegates to the generic service method postUrlForVoid, with mId as its first argument.
     */
    public Observable<HttpResult<Void>> updateComment(String mId, Map<String, Object> map) {
        return ApiManager2.getApiService().postUrlForVoid(mId, map);
    }

    public Observable<HttpResult> saveDraft(Map<String, Object> map) {
        return ApiManager2.getApiService().saveDraft(map);
    }

    /**
     * Delegates to postUrlForVoidB, with the comment id as its first argument.
     */
    public Observable<HttpResult<Void>> removeComment(String cId, Map<String, Object> params) {
        return ApiManager2.getApiService().postUrlForVoidB(cId, params);
    }

    public Observable<HttpResult<Void>> changePassword(Map<String, Object> map) {
        return ApiManager2.getApiService().changePassword(map);
    }

    public Observable<HttpResult> vote(Map<String, Object> map) {
        return ApiManager2.getApiService().vote(map);
    }

    public Observable<HttpResult<Void>> verifyRegisterSms(Map<String, Object> map) {
        return ApiManager2.getApiService().verifyRegisterSms(map);
    }

    public Observable<HttpResult<HomeChildTopBean>> postThread(Map<String, Object> map) {
        return ApiManager2.getApiService().postThread(map);
    }

    /**
     * One of several HomeChildBean lookups. This one takes a tag id; the others take an int id, a
     * parameter map, a page number or no argument.
     */
    public Observable<HttpResult<HomeChildBean>> getHomeChildByTag(String tagId) {
        return ApiManager2.getApiService().getHomeChildByTag(tagId);
    }

    public Observable<HttpResult<HomeChildBean>> getHomeChildDefault() {
        return ApiManager2.getApiService().getHomeChildDefault();
    }

    public Observable<HttpResult<HomeChildBean>> getHomeChildById(int fid) {
        return ApiManager2.getApiService().getHomeChildById(fid);
    }

    public Observable<HttpResult<HomeChildBean>> getHomeChildByParams(Map<String, Object> map) {
        return ApiManager2.getApiService().getHomeChildByParams(map);
    }

    public Observable<HttpResult<ItalianAmoyModel.Comment>> getAmoyComment(Map<String, Object> map) {
        return ApiManager2.getApiService().getAmoyComment(map);
    }

    public Observable<HttpResult<ItalianAmoyModel.Comment>> getAmoyComments(Map<String, Object> map) {
        return ApiManager2.getApiService().getAmoyComments(map);
    }

    public Observable<HttpResult<OrderModel>> createOrder(Map<String, Object> map) {
        return ApiManager2.getApiService().createOrder(map);
    }

    public Observable<HttpResult<HomeChildBean>> getHomeChildPage(int page) {
        return ApiManager2.getApiService().getHomeChildPage(page);
    }

    public Observable<HttpResult<HomeChildBean>> getHomeChildFromMap(Map<String, Object> map) {
        return ApiManager2.getApiService().getHomeChildFromMap(map);
    }

    public Observable<HttpResult<PagedListData<MeSubcribe>>> getMeSubscribes(String uId, Map<String, Object> map) {
        return ApiManager2.getApiService().getMeSubscribes(uId, map);
    }

    public Observable<HttpResult<VideoPlayListBean>> getVideoPlayList(Map<String, Object> map) {
        return ApiManager2.getApiService().getVideoPlayList(map);
    }

    public Observable<HttpResult<ChildRelevanceYtaoBean>> getChildRelevance(Map<String, Object> map) {
        return ApiManager2.getApiService().getChildRelevance(map);
    }

    public Observable<HttpResult<GoodsListModel>> getGoodsListModel(Map<String, Object> map) {
        return ApiManager2.getApiService().getGoodsListModel(map);
    }

    public Observable<HttpResult<GoodsDetail>> getGoodsDetail(Map<String, Object> map) {
        return ApiManager2.getApiService().getGoodsDetail(map);
    }

    public Observable<HttpResult<Void>> sendPrivateMessage(Map<String, Object> map) {
        return ApiManager2.getApiService().sendPrivateMessage(map);
    }

    public Observable<HttpResult<Void>> updateAvatar(String uId, Map<String, Object> map) {
        return ApiManager2.getApiService().updateAvatar(uId, map);
    }

    public Observable<HttpResult<GoodsDetail>> getGoodsDetailById(String gId) {
        return ApiManager2.getApiService().getGoodsDetailById(gId);
    }

    public Observable<HttpResult<DybMainBean>> getDybMain(Map<String, Object> map) {
        return ApiManager2.getApiService().getDybMain(map);
    }

    public Observable<HttpResult<Void>> updateRecord(String uId, Map<String, Object> map) {
        return ApiManager2.getApiService().updateRecord(uId, map);
    }

    public Observable<HttpResult<DeyiVallteBean>> getDeyiVallet() {
        return ApiManager2.getApiService().getDeyiVallet();
    }

    public Observable<HttpResult<DeyiVallteDetailBean>> getVallteDetail(Map<String, Object> map) {
        return ApiManager2.getApiService().getVallteDetail(map);
    }

    public Observable<HttpResult<Void>> deleteResource(String rId, Map<String, Object> params) {
        return ApiManager2.getApiService().deleteResource(rId, params);
    }

    /**
     * Delegates to the service method postUrlForFun, with fId as its first argument.
     */
    public Observable<HttpResult<FunBean>> getFunList(String fId, Map<String, Object> map) {
        return ApiManager2.getApiService().postUrlForFun(fId, map);
    }

    public Observable<HttpResult<DyhTotalNumBean>> getDyhSummary() {
        return ApiManager2.getApiService().getDyhSummary();
    }

    public Observable<HttpResult<ItalianAmoyModel>> getItalianAmoy(Map<String, Object> map) {
        return ApiManager2.getApiService().getItalianAmoy(map);
    }

    public Observable<HttpResult<FunRecommendBean>> getFunRecommend() {
        return ApiManager2.getApiService().getFunRecommend();
    }

    public Observable<HttpResult<SearchResultBean>> searchResult(String fId, Map<String, Object> map) {
        return ApiManager2.getApiService().searchResult(fId, map);
    }

    /**
     * Like getQuickToken and getQuickUser, the result is not wrapped in HttpResult.
     */
    public Observable<WBUser> getWeiboUser(Map<String, Object> map) {
        return ApiManager2.getApiService().getWeiboUser(map);
    }

    public Observable<HttpResult<Account>> loginByPhone(Map<String, Object> map) {
        return ApiManager2.getApiService().loginByPhone(map);
    }

    public Observable<HttpResult<Account>> weiboLogin(Map<String, Object> map) {
        return ApiManager2.getApiService().weiboLogin(map);
    }

    public Observable<HttpResult<Account>> registerProfile(Map<String, Object> map) {
        return ApiManager2.getApiService().registerProfile(map);
    }

    public Observable<HttpResult<Account>> changeAccount(Map<String, Object> map) {
        return ApiManager2.getApiService().changeAccount(map);
    }

    public Observable<HttpResult<Account>> registerAccount(Map<String, Object> map) {
        return ApiManager2.getApiService().registerAccount(map);
    }

    public Observable<HttpResult<Account>> updateAccount(Map<String, Object> map) {
        return ApiManager2.getApiService().updateAccount(map);
    }

    public Observable<HttpResult<Void>> sendResetPasswordSms(Map<String, Object> map) {
        return ApiManager2.getApiService().sendResetPasswordSms(map);
    }

    public Observable<HttpResult<Object>> closeThread(Map<String, Object> map) {
        return ApiManager2.getApiService().closeThread(map);
    }

    public Observable<HttpResult<Object>> subscribeUser(String fuid) {
        return ApiManager2.getApiService().subscribeUser(fuid);
    }

    /**
     * Returns the raw Retrofit Response rather than a parsed HttpResult.
     */
    public Observable<Response<ResponseBody>> getSettingSummary() {
        return ApiManager2.getApiService().getSettingSummary();
    }

    public Observable<HttpResult<Object>> unsubscribeUser(String fuid) {
        return ApiManager2.getApiService().unsubscribeUser(fuid);
    }

    public Observable<HttpResult<BindModel>> getBindModel(Map<String, Object> map) {
        return ApiManager2.getApiService().getBindModel(map);
    }

    public Observable<HttpResult<CheckModel>> checkStatus(Map<String, Object> map) {
        return ApiManager2.getApiService().checkStatus(map);
    }

    /**
     * The int is passed on unchanged, and the raw Response is returned.
     */
    public Observable<Response<ResponseBody>> setPrivacy(int enable) {
        return ApiManager2.getApiService().setPrivacy(enable);
    }

    public Observable<HttpResult<SiteSms>> getSiteSms(int type) {
        return ApiManager2.getApiService().getSiteSms(type);
    }

    public Observable<HttpResult<PagedListData<ManuscriptModel>>> getManuscripts(Map<String, Object> map) {
        return ApiManager2.getApiService().getManuscripts(map);
    }

    /**
     * Takes the ids as one string and returns a list. getTitleDetail below takes the same kind of
     * string but returns a single TitleModel.
     */
    public Observable<HttpResult<List<TitleModel>>> getTitles(String ids) {
        return ApiManager2.getApiService().getTitles(ids);
    }

    public Observable<HttpResult<TitleModel>> getTitleDetail(String ids) {
        return ApiManager2.getApiService().getTitleDetail(ids);
    }

    public Observable<HttpResult<Void>> cancelRefund(String id) {
        return ApiManager2.getApiService().cancelRefund(id);
    }

    public Observable<HttpResult<CreateTagTopicBean>> createTagTopic(Map<String, Object> map) {
        return ApiManager2.getApiService().createTagTopic(map);
    }

    public Observable<HttpResult<HotTopicModel>> getHotTopics(Map<String, Object> map) {
        return ApiManager2.getApiService().getHotTopics(map);
    }

    public Observable<HttpResult<Void>> grantGift(Map<String, Object> map) {
        return ApiManager2.getApiService().grantGift(map);
    }

    public Observable<HttpResult<HotTopicModel>> getHotTopicPage(Map<String, Object> map) {
        return ApiManager2.getApiService().getHotTopicPage(map);
    }

    public Observable<HttpResult<SubscribePostPagedListData<SubscribePost>>> getSubscribePosts(Map<String, Object> map) {
        return ApiManager2.getApiService().getSubscribePosts(map);
    }

    public Observable<HttpResult<LocalServiceBean>> getLocalServices() {
        return ApiManager2.getApiService().getLocalServices();
    }

    public Observable<HttpResult<AppWealsRegisterBean>> registerWeals() {
        return ApiManager2.getApiService().registerWeals();
    }

    public Observable<HttpResult<Address>> getAddressDetail(String addressId) {
        return ApiManager2.getApiService().getAddressDetail(addressId);
    }

    public Observable<HttpResult<Void>> submitExpress(Map<String, Object> map) {
        return ApiManager2.getApiService().submitExpress(map);
    }

    /**
     * Delegates to postUrlOnly, passing only postType.
     */
    public Observable<HttpResult<Void>> removeFavorite(String postType) {
        return ApiManager2.getApiService().postUrlOnly(postType);
    }

    public Observable<HttpResult<Void>> applyRefund(Map<String, Object> map) {
        return ApiManager2.getApiService().applyRefund(map);
    }

    public Observable<HttpResult<OrderModel>> getOrderByNo(String orderNo) {
        return ApiManager2.getApiService().getOrderByNo(orderNo);
    }

    public Observable<HttpResult> drawWeal(String id) {
        return ApiManager2.getApiService().drawWeal(id);
    }

    public Observable<HttpResult<OrderInfo>> getOrderInfo(Map<String, Object> map) {
        return ApiManager2.getApiService().getOrderInfo(map);
    }

    public Observable<HttpResult<OrderModel>> listOrders(Map<String, Object> map) {
        return ApiManager2.getApiService().listOrders(map);
    }

    public Observable<HttpResult<OrderModel>> payOrder(Map<String, Object> map) {
        return ApiManager2.getApiService().payOrder(map);
    }

    public Observable<HttpResult<VideoToken>> getVideoToken() {
        return ApiManager2.getApiService().getVideoToken();
    }

    public Observable<HttpResult<MyCollectedDeyihaoBean>> getCollectedDeyihao(int page) {
        return ApiManager2.getApiService().getCollectedDeyihao(page);
    }

    public Observable<HttpResult<MyCollectedPostBean>> getCollectedPosts(int page) {
        return ApiManager2.getApiService().getCollectedPosts(page);
    }

    public Observable<HttpResult<MyCollectedShopGoodsBean>> getCollectedGoods(int page) {
        return ApiManager2.getApiService().getCollectedGoods(page);
    }

    public Observable<HttpResult<ReplyModel>> getReplyByPage(int page) {
        return ApiManager2.getApiService().getReplyByPage(page);
    }

    public Observable<HttpResult<ReplyModel>> getReplyList(int page) {
        return ApiManager2.getApiService().getReplyList(page);
    }

    public Observable<HttpResult<MyInviteCodeBean>> getInviteCode() {
        return ApiManager2.getApiService().getInviteCode();
    }

    public Observable<HttpResult<MyInviteListBean>> getInviteList(int page) {
        return ApiManager2.getApiService().getInviteList(page);
    }

    /**
     * Calls the service method listMyWelfare. The service method named getWelfareDetail is reached
     * through getWelfareDetailById below instead.
     */
    public Observable<HttpResult<WelfareBean>> getWelfareDetail(int caseid) {
        return ApiManager2.getApiService().listMyWelfare(caseid);
    }

    /**
     * The unchecked cast passes the caller's same map object. Generic types are erased at runtime,
     * so the value types are not checked here.
     */
    public Observable<HttpResult<List<GoodsDiscass>>> getGoodsDiscuss(Map<String, ?> map) {
        return ApiManager2.getApiService().getGoodsDiscuss((Map<String, Object>) map);
    }

    public Observable<HttpResult<ShopDetailModel>> getShopDetail(String shopId) {
        return ApiManager2.getApiService().getShopDetail(shopId);
    }

    public Observable<HttpResult<WelfareBean>> getWelfareById(int caseId) {
        return ApiManager2.getApiService().getWelfareById(caseId);
    }

    /**
     * Calls the service method updateNickname.
     */
    public Observable<HttpResult<Void>> updateUserName(String s) {
        return ApiManager2.getApiService().updateNickname(s);
    }

    public Observable<HttpResult<MyExchangeShopDetailBean>> getExchangeShopDetail(String id) {
        return ApiManager2.getApiService().getExchangeShopDetail(id);
    }

    public Observable<HttpResult<ChatWithModel>> getChatWith(String bId) {
        return ApiManager2.getApiService().getChatWith(bId);
    }

    /**
     * Takes a String id and calls the service method getWelfareDetail, returning WelfareDetailBean
     * rather than WelfareBean.
     */
    public Observable<HttpResult<WelfareDetailBean>> getWelfareDetailById(String bId) {
        return ApiManager2.getApiService().getWelfareDetail(bId);
    }

    /**
     * Same unchecked cast as getGoodsDiscuss: the caller's map object goes through unchanged.
     */
    public Observable<HttpResult<StateModel>> collectGoods(Map<String, ?> map) {
        return ApiManager2.getApiService().collectGoods((Map<String, Object>) map);
    }

    public Observable<HttpResult<StateModel>> likeNews(String newsId) {
        return ApiManager2.getApiService().likeNews(newsId);
    }

    public Observable<HttpResult> praiseThread(Map<String, Object> map) {
        return ApiManager2.getApiService().praiseThread(map);
    }

    public Observable<HttpResult> cancelPraiseThread(Map<String, Object> map) {
        return ApiManager2.getApiService().cancelPraiseThread(map);
    }

    public Observable<HttpResult<HistoryListBean>> getHistoryList(int page) {
        return ApiManager2.getApiService().getHistoryList(page);
    }

    public Observable<HttpResult<SearchBean>> getSearchHotWords() {
        return ApiManager2.getApiService().getSearchHotWords();
    }

    public Observable<HttpResult<ItalianAmoyModel>> getItalianAmoyDetail(Map<String, Object> map) {
        return ApiManager2.getApiService().getItalianAmoyDetail(map);
    }

    public Observable<HttpResult<ItalianAmoyModel>> getItalianAmoy2(Map<String, Object> map) {
        return ApiManager2.getApiService().getItalianAmoy2(map);
    }

    public Observable<HttpResult<NewMeaasgeMenu>> getMessageMenu() {
        return ApiManager2.getApiService().getMessageMenu();
    }

    public Observable<HttpResult<NewPushMsmBean>> getPushMessage(int page) {
        return ApiManager2.getApiService().getPushMessage(page);
    }

    public Observable<HttpResult<Void>> updatePost(String postId, Map<String, Object> map) {
        return ApiManager2.getApiService().updatePost(postId, map);
    }

    public Observable<HttpResult<SafeCaptcha>> getCaptcha(Map<String, Object> map) {
        return ApiManager2.getApiService().getCaptcha(map);
    }

    public Observable<HttpResult<ShopDetailModel.HotGoods>> getHotGoods(String shopId) {
        return ApiManager2.getApiService().getHotGoods(shopId);
    }

    public Observable<HttpResult<Void>> postNewsComment(Map<String, Object> map) {
        return ApiManager2.getApiService().postNewsComment(map);
    }

    public Observable<HttpResult> reportAbuse(Map<String, Object> map) {
        return ApiManager2.getApiService().reportAbuse(map);
    }

    public Observable<HttpResult> addFavoriteThread(String tid) {
        return ApiManager2.getApiService().addFavoriteThread(tid);
    }

    public Observable<HttpResult> unstickReply(String code, String platform_type) {
        return ApiManager2.getApiService().unstickReply(code, platform_type);
    }

    /**
     * The target url is supplied by the caller along with the id.
     */
    public Observable<HttpResult<Void>> postIdToUrl(String url, String id) {
        return ApiManager2.getApiService().postIdToUrl(url, id);
    }

    public Observable<HttpResult<ResetPwdVerify>> verifyResetPwd(Map<String, Object> map) {
        return ApiManager2.getApiService().verifyResetPwd(map);
    }

    /**
     * Delegates to postUrlForVoidG, with the caller's url as its first argument.
     */
    public Observable<HttpResult<Void>> modifyItem(String url, Map<String, Object> map) {
        return ApiManager2.getApiService().postUrlForVoidG(url, map);
    }

    public Observable<HttpResult<NewUserInfo>> getNewUserInfo() {
        return ApiManager2.getApiService().getNewUserInfo();
    }

    public Observable<HttpResult<VerifySmsData>> verifySms(String url, Map<String, Object> map) {
        return ApiManager2.getApiService().verifySms(url, map);
    }

    public Observable<HttpResult<PagedListData<HomeModel.RecommendBean.ListBeanX>>> getRecommendList(Map<String, Object> map) {
        return ApiManager2.getApiService().getRecommendList(map);
    }

    public Observable<HttpResult<OrderModel>> getRefundDetail(Map<String, Object> map) {
        return ApiManager2.getApiService().getRefundDetail(map);
    }

    /**
     * Delegates to postUrlForVoidH, with id as its first argument.
     */
    public Observable<HttpResult<Void>> postPath(String id, Map<String, Object> map) {
        return ApiManager2.getApiService().postUrlForVoidH(id, map);
    }

    /**
     * Calls the service method loginAccount; phone login above uses loginByPhone.
     */
    public Observable<HttpResult<Account>> loginBySms(Map<String, Object> map) {
        return ApiManager2.getApiService().loginAccount(map);
    }

    /**
     * Calls the service method getHomeModel.
     */
    public Observable<HttpResult<HomeModel>> getHomeData(Map<String, Object> map) {
        return ApiManager2.getApiService().getHomeModel(map);
    }

    /**
     * Calls the service method logoutAccount and takes no arguments.
     */
    public Observable<HttpResult<Void>> logout() {
        return ApiManager2.getApiService().logoutAccount();
    }

    public Observable<HttpResult<ReplyModel>> listSubscribeNotify(int page) {
        return ApiManager2.getApiService().listSubscribeNotify(page);
    }

    public Observable<HttpResult<PostDetailModel>> getPostDetail(Map<String, Object> map) {
        return ApiManager2.getApiService().getPostDetail(map);
    }

    /**
     * Delegates to postUrlForHomeChild, with id as its first argument.
     */
    public Observable<HttpResult<HomeChildBean>> getHomeChildList(String id, Map<String, Object> map) {
        return ApiManager2.getApiService().postUrlForHomeChild(id, map);
    }

    public Observable<HttpResult<OrderModel>> previewOrder(String id) {
        return ApiManager2.getApiService().previewOrder(id);
    }

    public Observable<HttpResult<Void>> resetPassword(Map<String, Object> map) {
        return ApiManager2.getApiService().resetPassword(map);
    }

    public Observable<HttpResult<SafeCaptcha>> getSafeCaptcha() {
        return ApiManager2.getApiService().getSafeCaptcha();
    }

    public Observable<HttpResult<PostChooseTimeBean>> newThread(Map<String, Object> map) {
        return ApiManager2.getApiService().newThread(map);
    }

    /**
     * A non-null listener is reset and registered first. The bytes come from
     * ImageUtils.image2Bytes on the trimmed path, not from scaleImgForUpload, and the part's
     * filename is the fixed string "file" rather than the file's own name. No other form fields
     * are added.
     */
    public Observable<Response<ResponseBody>> uploadImage(String path, ProgressListener listener) {
        if (listener != null) {
            listener.progress = 0;
            listener.onPercent(0, 0);
            NetworkConfig.instance.addProgressListener(listener);
        }
        byte[] bytes = ImageUtils.image2Bytes(path.trim());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "file", RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), bytes));
        return ApiManager2.getApiService().uploadImage(builder.build().parts());
    }

    /**
     * Post and reply images: the same upload with type 0, so they go to uploadPostImage.
     */
    public Observable<Response<ResponseBody>> uploadMultiPart(String path, String fid, String tid, String rpid, ProgressListener listener) {
        return uploadMultiPart(path, fid, tid, rpid, listener, 0);
    }

    /**
     * Builds the body at call time: a file part read with image2Bytes, plus optional fid, tid and
     * rpid text fields. The type value selects which of two upload endpoints receives the parts.
     */
    public Observable<Response<ResponseBody>> uploadMultiPart(String path, String fid, String tid, String rpid, ProgressListener listener, int type) {
        if (listener != null) {
            listener.progress = 0;
            listener.onPercent(0, 0);
            NetworkConfig.instance.addProgressListener(listener);
        }
        byte[] bytes = ImageUtils.image2Bytes(path.trim());
        LogUtils.log("main11", bytes.length + "================");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "file", RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), bytes));
        // Only null omits a field; an empty string is still sent as an empty value. Example: fid
        // "12" with tid and rpid null gives the parts file and fid, in that order.
        if (fid != null) {
            builder.addFormDataPart("fid", fid);
        }
        if (tid != null) {
            builder.addFormDataPart("tid", tid);
        }
        if (rpid != null) {
            builder.addFormDataPart("rpid", rpid);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        // Only type 1 goes to uploadRecAttachments; 0 and every other value fall through to
        // uploadPostImage.
        if (type == 1) {
            return ApiManager2.getApiService().uploadRecAttachments(parts);
        }
        return ApiManager2.getApiService().uploadPostImage(parts);
    }

    /**
     * Calls the service method getOrderAddress.
     */
    public Observable<HttpResult<Address>> getAddressList(Map<String, Object> map) {
        return ApiManager2.getApiService().getOrderAddress(map);
    }

    /**
     * Calls the service method startupOppoToken with the id.
     */
    public Observable<HttpResult> postOppoToken(String id) {
        return ApiManager2.getApiService().startupOppoToken(id);
    }

    /**
     * Calls the service method uploadHwToken with the id.
     */
    public Observable<HttpResult> postHwToken(String id) {
        return ApiManager2.getApiService().uploadHwToken(id);
    }

    public Observable<HttpResult> updateBio(String bio) {
        return ApiManager2.getApiService().updateBio(bio);
    }

    public Observable<HttpResult> likeReply(String id) {
        return ApiManager2.getApiService().likeReply(id);
    }

    public Observable<HttpResult> unlikeReply(String id) {
        return ApiManager2.getApiService().unlikeReply(id);
    }

    public Observable<HttpResult> applyById(String id) {
        return ApiManager2.getApiService().applyById(id);
    }

    public Observable<HttpResult<Void>> postDianping(Map<String, Object> map) {
        return ApiManager2.getApiService().postDianping(map);
    }

    public Observable<HttpResult<Object>> postForObject(Map<String, Object> map) {
        return ApiManager2.getApiService().postForObject(map);
    }

    public Observable<HttpResult<ItalianAmoyModel>> getNewsDetail(String id) {
        return ApiManager2.getApiService().getNewsDetail(id);
    }

    /**
     * Delegates to postUrlForHomeChildB, with the key as its first argument.
     */
    public Observable<HttpResult<HomeChildBean>> getHomeChildBySearch(String key, Map<String, Object> map) {
        return ApiManager2.getApiService().postUrlForHomeChildB(key, map);
    }

    public Observable<HttpResult<TitleModel>> getExpressInfo() {
        return ApiManager2.getApiService().getExpressInfo();
    }

    /**
     * Returns PostChooseTimeBean, the same type that newThread and getPostChooseTime return.
     */
    public Observable<HttpResult<PostChooseTimeBean>> replyByUid(Map<String, Object> map) {
        return ApiManager2.getApiService().replyByUid(map);
    }
}
