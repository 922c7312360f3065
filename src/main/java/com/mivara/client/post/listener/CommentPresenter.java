/*
 * Pairs a view interface for the post detail screen with an inner Presenter that sends its
 * requests through ApiManager. Each request is subscribed on the io scheduler, bound to the
 * fragment's DESTROY event and observed on the main thread. The answer then goes to a
 * ProgressSubscriber whose onSuccess, onFailure and onErrorResult call back into the view.
 * Presenter is a non-static inner class, so it is built from a CommentPresenter instance, and it
 * uses the view, model, share and shareWithImage members it inherits through ShareHelper.
 */
package com.mivara.client.post.listener;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.mivara.client.DeyiApplication;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.PostDetailModel;
import com.mivara.client.model.alipay.PayResult;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.NullSafeMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The post detail's view contract and presenter (modelled on the stack-B
 * contract/web/PostDetailContract, on ApiManager). Every answer reaches the view under its
 * endpoint path: the thread, replies, follow, delete and reply likes through onResponse,
 * favourite and praise through onReceive, a vote through onVoteResult, and the Alipay result
 * under "alipay_success".
 */
public class CommentPresenter {

    /**
     * BasePostDeatailFragment implements the abstract methods. The defaults are the callbacks only
     * one of the two post-detail fragments takes, or that the fragment base classes supply.
     */
    public interface CommentView extends BaseView {

        void onMoreClick(int page);

        void reportThread(String pid);

        void editTagTopic();

        void stopRefresh();

        void onReportClick(String pid);

        void onUserClick(String username);

        void openLinkWithPermission(String url);

        void openUrl(String url);

        void showConfirmDialog(String content);

        /**
         * These defaults do nothing, so a view that does not override one simply drops that
         * callback.
         */
        default void onResponse(Object data, String path) {
        }

        default void showLoadError(ApiException e, String path) {
        }

        default void onRequestFailed(ApiException e, String path) {
        }

        /**
         * vote calls this with its endpoint path as both arguments.
         */
        default void onRequestFinished(String requestId, String path) {
        }

        default void onVoteResult(String id, String oid) {
        }

        default void reload() {
        }

        default void reloadFirstPage() {
        }

        default void onLoadEmpty(String message) {
        }

        default void onTextAction(String text, String action) {
        }
    }

    public class Presenter extends ShareHelper<CommentView, BaseRxFragment> implements CommentContract.CommentPresenter {

        /**
         * Every thread load reports under this path, in success and failure alike.
         */
        private static final String THREAD_VIEW = "/forum/thread/view";

        public Presenter(CommentView view, BaseRxFragment fragment) {
            super(view, fragment);
        }

        public void requestPostDetail(String tid, String authorid, int page, String pid) {
            // Only requestPostDetail and loadFloor pass showProgress true; the other entry points
            // pass false. loadPostDetail without pid, loadComments and loadMoreReplies all send
            // the same request.
            loadThread(tid, authorid, page, 0, pid, true);
        }

        public void loadPostDetail(String tid, String authorid, int page) {
            loadThread(tid, authorid, page, 0, null, false);
        }

        public void loadPostDetail(String tid, String authorid, int page, String pid) {
            loadThread(tid, authorid, page, 0, pid, false);
        }

        public void loadComments(String tid, String userName, int page) {
            loadThread(tid, userName, page, 0, null, false);
        }

        public void loadReplies(String tid, String userName, int page, String pid) {
            loadThread(tid, userName, page, 0, pid, false);
        }

        public void loadFloor(String tid, String userName, int page, int floor) {
            loadThread(tid, userName, page, floor, null, true);
        }

        @Override
        public void loadMoreReplies(String tid, String userName, int page) {
            loadThread(tid, userName, page, 0, null, false);
        }

        /**
         * page goes out unless a floor is targeted with no page; a pid locates a reply and wins
         * over the floor.
         */
        private void loadThread(String tid, String authorid, int page, int floor, String pid, boolean showProgress) {
            // The map is filled inside concatMap, which runs once subscribeOn has moved the
            // subscription to the io scheduler, so building it and calling getPostDetail happen
            // off the main thread.
            Observable.just(new NullSafeMap())
                    .concatMap(map -> {
                        map.put("tid", tid);
                        // Examples: page 2, floor 0 sends page=2; page 0, floor 7 sends floorid=7
                        // and no page; page 0, floor 0 still sends page=0; a non-empty pid is sent
                        // and the floor is then dropped.
                        if (floor == 0 || page > 0) {
                            map.put("page", page);
                        }
                        map.put("authorid", authorid);
                        map.put("noimg", "0");
                        if (!TextUtils.isEmpty(pid)) {
                            map.put("pid", pid);
                        } else if (floor > 0) {
                            map.put("floorid", floor);
                        }
                        map.put("format", "app65");
                        return ApiManager.getInstance().getPostDetail(map);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<PostDetailModel>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PostDetailModel>>(model.getActivity(), showProgress, THREAD_VIEW) {
                        @Override
                        public void onFailure(String msg, int code) {
                            // Both failure paths stop the refresh first; the error path then calls
                            // showLoadError and onRequestFailed, in that order.
                            view.stopRefresh();
                            view.onApiFailure(msg, THREAD_VIEW);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.stopRefresh();
                            view.showLoadError(e, THREAD_VIEW);
                            view.onRequestFailed(e, THREAD_VIEW);
                        }

                        @Override
                        public void onSuccess(HttpResult<PostDetailModel> result) {
                            PostDetailModel detail = result.getData();
                            // The thread is stamped with the authorid the request used, so the
                            // view can tell which author filter this page answers. A null detail
                            // or thread skips the stamp, and a null detail still reaches
                            // onResponse.
                            if (detail != null && detail.thread != null) {
                                detail.thread.currentAuthorid = authorid;
                            }
                            view.onResponse(detail, THREAD_VIEW);
                        }
                    });
        }

        public void collectThread(String tid, boolean collect) {
            // Both the add and the cancel answers go to onReceive, with a toast of the server
            // message.
            final String path = collect ? "/subscribe/favorite/addthread" : "/subscribe/favorite/cancelthread";
            send(collect ? ApiManager.getInstance().addFavoriteThread(tid) : ApiManager.getInstance().cancelFavoriteThread(tid), path, false, true);
        }

        public void likeThread(String tid, String uid, boolean like) {
            NullSafeMap map = new NullSafeMap();
            map.put("tid", tid);
            map.put("uid", uid);
            send(like ? ApiManager.getInstance().praiseThread(map) : ApiManager.getInstance().cancelPraiseThread(map),
                    like ? "/forum/thread/praise" : "/forum/thread/cpraise", false, false);
        }

        public void subscribeUser(String uid, String path) {
            // Any path other than "/subscribe/user/add" unsubscribes, and the answer is reported
            // under the path given, so the caller's path decides both the request and the report.
            send("/subscribe/user/add".equals(path) ? ApiManager.getInstance().subscribeUser(uid)
                    : ApiManager.getInstance().unsubscribeUser(uid), path, true, true);
        }

        public void closeThread(String tid, String pid, int page) {
            NullSafeMap map = new NullSafeMap();
            map.put("tid", tid);
            map.put("pid", pid);
            map.put("page", page);
            // Unlike the favourite and praise calls, the close answer's data goes to onResponse,
            // with a toast.
            send(ApiManager.getInstance().closeThread(map), "/forum/thread/close", true, true);
        }

        /**
         * Likes (like true) or unlikes the reply pid.
         */
        public void likeReply(String pid, boolean like) {
            // Reply likes report their data through onResponse without a toast.
            send(like ? ApiManager.getInstance().likeReply(pid) : ApiManager.getInstance().unlikeReply(pid),
                    like ? "/forum/thread/replylike" : "/forum/thread/replyunlike", true, false);
        }

        /**
         * asResponse picks onResponse over onReceive for the answer; toast shows the server msg.
         */
        private <T extends HttpResult> void send(Observable<T> request, String path, boolean asResponse, boolean toast) {
            // The favourite, praise, follow, close and reply-like calls all go through here;
            // failure and error report the path to onApiFailure and onApiError.
            request.subscribeOn(Schedulers.io())
                    .compose(model.<T>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<T>(model.getActivity(), false, path) {
                        @Override
                        public void onFailure(String msg, int code) {
                            view.onApiFailure(msg, path);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, path);
                        }

                        @Override
                        public void onSuccess(T result) {
                            // The toast needs a non-empty server msg and a non-null getActivity;
                            // if either is missing, the toast is skipped without error.
                            if (toast && !TextUtils.isEmpty(result.getMsg()) && model.getActivity() != null) {
                                Toast.makeText(model.getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            // onResponse receives only result.getData(); onReceive receives the
                            // whole HttpResult, msg included.
                            if (asResponse) {
                                view.onResponse(result.getData(), path);
                            } else {
                                view.onReceive(result, path);
                            }
                        }
                    });
        }

        public void vote(String id, String oid) {
            final String path = "/app/voting/actvote";
            NullSafeMap map = new NullSafeMap();
            map.put("id", id);
            map.put("oid", oid);
            ApiManager.getInstance().vote(map)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(model.getActivity(), true, path) {
                        @Override
                        public void onFailure(String msg, int code) {
                            view.showToast(msg);
                            view.onRequestFinished(path, path);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, path);
                            view.onRequestFinished(path, path);
                        }

                        @Override
                        public void onSuccess(HttpResult result) {
                            view.showToast("投票成功");
                            view.onVoteResult(id, oid);
                        }
                    });
        }

        /**
         * Alipay: the order string goes to the SDK, whose answer comes back as "alipay_success".
         */
        public void payWithInfo(String info) {
            Observable.just(info)
                    .map(s -> new PayResult(new PayTask(model.getActivity()).pay(s, true)))
                    .subscribeOn(Schedulers.io())
                    .compose(model.<PayResult>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PayResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(PayResult payResult) {
                            view.onResponse(payResult, "alipay_success");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure is only printed; the view receives no callback.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        /**
         * WeChat Pay: the page's JSON carries the prepay fields under "info" (or at its top level);
         * the result comes back through WXPayEntryActivity.
         */
        public void requestPayment(String json) {
            try {
                JSONObject object = new JSONObject(json);
                // optJSONObject returns null when "info" is missing or holds a string. Example: in
                // {"info":"{\"appid\":...}"} the value is a string, so it is parsed again; with no
                // "info" key, the top-level object supplies the fields.
                JSONObject info = object.optJSONObject("info");
                if (info == null && object.has("info")) {
                    info = new JSONObject(object.getString("info"));
                }
                if (info == null) {
                    info = object;
                }
                PayReq request = new PayReq();
                // getString throws JSONException when a field is missing, and the catch turns that
                // into the failure toast; only partnerid has a default.
                request.appId = info.getString("appid");
                request.partnerId = info.optString("partnerid", "YOUR_WECHAT_PARTNER_ID");
                request.packageValue = info.getString("package");
                request.nonceStr = info.getString("noncestr");
                request.timeStamp = info.getString("timestamp");
                request.prepayId = info.getString("prepayid");
                request.sign = info.getString("sign");
                DeyiApplication.wxApi.sendReq(request);
                // The flag is set as soon as the request is sent, before any payment result
                // arrives.
                Constant.isPaySuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
                view.showToast("支付失败");
            }
        }

        /**
         * The share dialog's WeChat-moments ("2") and Weibo ("0") choices.
         */
        public void sendAction(String title, String desc, String url, String imageUrl, String shareType) {
            share(title, desc, url, imageUrl, shareType);
        }

        /**
         * The share dialog's WeChat-friend choice, which also names the thread.
         */
        public void sendThreadAction(String title, String desc, String url, String imageUrl, String shareType, String tid) {
            // Same arguments as sendAction, with the thread id added, passed on to shareWithImage.
            shareWithImage(title, desc, url, imageUrl, shareType, tid);
        }
    }
}
