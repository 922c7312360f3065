/*
 * Groups the post detail screen's view callbacks with a presenter that runs its network and
 * payment actions. Each presenter method builds an RxJava stream that makes one DataRepository
 * request on the io scheduler, ends it when the fragment reaches DESTROY, and delivers the result
 * on the main thread. ProgressSubscriber routes each reply to onEmpty, onSuccess or onError. The
 * presenter then passes the result to mView with a path string as a tag, so one view callback can
 * tell which action finished. The two payment methods hand the work to the Alipay and WeChat SDKs
 * instead of the repository.
 */
package com.mivara.client.contract.web;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.DeyiApplication;
import com.mivara.client.base.BaseProgressFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.PostDetailModel;
import com.mivara.client.model.alipay.PayResult;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.StringMatchUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class PostDetailContract {

    /**
     * Callbacks the presenter needs beyond BaseView: ending a pull-to-refresh, showing a server
     * message in a dialog, and reporting a finished vote.
     */
    public interface PostDetailView extends BaseView {

        void closeRefresh();

        void showMessageAlertDialog(String message);

        /**
         * Receives the option id first and the vote id second, the reverse of the order
         * votecallback takes them.
         */
        void onSuccessVote(String oId, String id);
    }

    /**
     * A non-static inner class, so creating one needs an enclosing PostDetailContract instance;
     * mView and mActivity are inherited, and mActivity supplies the Context for toasts and
     * progress and the lifecycle binding.
     */
    public class Presenter extends BaseSharePresenter<PostDetailView, BaseProgressFragment> {

        public Presenter(PostDetailView view, BaseProgressFragment activity) {
            super(view, activity);
        }

        //获取帖子详情
        public void getPostDetailData(String tid, String postAuthorid, int page, String pid) {
            // Jumps to a reply by pid; floorId is fixed at 0 here, so page is always sent with the
            // request.
            getPostDetailData(tid, postAuthorid, page, 0, pid);
        }


        public void getPostDetailData(String tid, String postAuthorid, int page) {
            // Plain page load with no floor and no pid.
            getPostDetailData(tid, postAuthorid, page, 0, null);
        }

        public void getPostDetailData(String tid, String authorid, int page, int floorId) {
            // Locates a floor; pass page 0 to leave page out of the request and let floorid alone
            // choose the position.
            getPostDetailData(tid, authorid, page, floorId, null);
        }


        public void getPostDetailData(String tid, String authorid, int page, int floorId, String pid) {
            // The map is created at call time but filled inside flatMap, so the parameters are put
            // on the io thread when the stream runs; each call gets its own map.
            Observable.just(new NullSafeMap())
                    .flatMap(map -> {
                        map.put("tid", tid);
                        // && binds tighter than ||, so page is sent when no floor is targeted or
                        // when a floor is targeted with page above 0. Example: floorId 5 and page
                        // 0 omits page; floorId 5 and page 2 sends it; floorId 0 and page 0 sends
                        // page 0; a negative floorId never sends page.
                        if (floorId > 0 && page > 0 || floorId == 0) {//页码大于0，或者不是定位到楼层
                            map.put("page", page);
                        }
                        map.put("authorid", authorid);
                        map.put("noimg", "0");
                        // pid takes precedence, so floorid is not sent whenever pid is non-empty,
                        // even if floorId is above 0.
                        if (!TextUtils.isEmpty(pid)) {
                            map.put("pid", pid);
                        } else if (floorId > 0) {
                            map.put("floorid", floorId);//楼层id
                        }
                        map.put("format", "app65");
                        return DataRepository.getInstance().getPostDetail(map);
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PostDetailModel>>(mActivity.getContext(), "/forum/thread/view") {
                        @Override
                        public void onEmpty(String strMsg, int iCode) {
                            // An empty reply still ends the refresh indicator before the dialog
                            // shows the server message.
                            mView.closeRefresh();
                            mView.showMessageAlertDialog(strMsg);
                        }

                        @Override
                        public void onSuccess(HttpResult<PostDetailModel> httpResult) {
                            PostDetailModel postDetailModel = httpResult.getData();
                            // Stamps the requested authorid onto the thread so the view knows
                            // which author filter produced this page; getData().thread is used
                            // directly with no null check.
                            postDetailModel.thread.currentAuthorid = authorid;
                            mView.onSuccess(postDetailModel, "/forum/thread/view");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.closeRefresh();
                            // Errors also end the refresh indicator, mirroring onEmpty, before the
                            // view gets the exception.
                            mView.onError(e, "/forum/thread/view");
                        }
                    });
        }

        //添加或取消收藏
        public void doPostCollect(String tid, boolean isCollect) {
            // The add-or-remove choice is made inside concatMap, so the repository call runs on
            // the io scheduler at subscription.
            Observable.just(isCollect)
                    .concatMap(aBoolean -> {
                        if (aBoolean) {
                            return DataRepository.getInstance().loadPostCollect(tid);
                        } else {
                            return DataRepository.getInstance().loadPostUnCollect(tid);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity.getContext(), true, "/subscribe/favorite/addthread") {
                        @Override
                        public void onEmpty(String strMsg, int iCode) {
                            Toast.makeText(mActivity.getContext(), strMsg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            Toast.makeText(mActivity.getContext(), httpResult.getMsg(), Toast.LENGTH_SHORT).show();
                            // The server message is toasted first, then the view gets the add or
                            // cancel path so it can flip its favourite state.
                            mView.onSuccess(httpResult, isCollect ? "/subscribe/favorite/addthread" : "/subscribe/favorite/cancelthread");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, isCollect ? "/subscribe/favorite/addthread" : "/subscribe/favorite/cancelthread");
                        }
                    });
        }

        //添加或取消点赞
        public void doPostLike(String tid, boolean isZan) {
            // Same shape as doPostCollect: isZan picks like or unlike, and the request runs on the
            // io scheduler.
            Observable.just(isZan)
                    .concatMap(aBoolean -> {
                        if (aBoolean) {
                            return DataRepository.getInstance().loadPostlike(tid);
                        } else {
                            return DataRepository.getInstance().loadPostcanclelike(tid);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity.getContext(), true, "/forum/thread/replylike") {
                        @Override
                        public void onEmpty(String strMsg, int iCode) {
                            Toast.makeText(mActivity.getContext(), strMsg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            // onSuccess picks the path by isZan, while onError below always
                            // reports the like path, even when unliking.
                            mView.onSuccess(httpResult, isZan ? "/forum/thread/replylike" : "/forum/thread/replyunlike");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/forum/thread/replylike");
                        }
                    });

        }


        //评价  点赞 取消点赞
        public void markPraise(String tid, String praise_auth_id, boolean isPraiseLike) {
            // Sends the praised user's id as uid together with tid; isPraiseLike selects praise or
            // cancel praise.
            Observable.just(new NullSafeMap())
                    .concatMap(hashMapNonNull -> {
                        hashMapNonNull.put("uid", praise_auth_id);
                        hashMapNonNull.put("tid", tid);
                        if (isPraiseLike) {
                            return DataRepository.getInstance().markPraiselike(hashMapNonNull);
                        } else {
                            return DataRepository.getInstance().unMarkPraiselike(hashMapNonNull);
                        }
                    })
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity.getContext(), true, "/forum/thread/praise") {
                        @Override
                        public void onEmpty(String strMsg, int iCode) {
                            Toast.makeText(mActivity.getContext(), strMsg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            Toast.makeText(mActivity.getContext(), httpResult.getMsg(), Toast.LENGTH_SHORT).show();
                            // The view tells praise from cancel by the path passed here.
                            mView.onSuccess(httpResult, isPraiseLike ? "/forum/thread/praise" : "/forum/thread/cpraise");
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }


        //添加订阅和取消订阅
        public void doAddAndUnsubribe(String subId, final String url) {
            // The url serves both as the action choice and as the tag given to ProgressSubscriber
            // and to the view.
            Observable.just(url)
                    .concatMap(s -> {
                        // Exact string match: only "/subscribe/user/add" subscribes, and any other
                        // url cancels.
                        if (url.equals("/subscribe/user/add")) {
                            return DataRepository.getInstance().addSubcibe(subId);
                        } else {
                            return DataRepository.getInstance().cancleSubcribe(subId);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Object>>(mActivity.getContext(), true, url) {
                        @Override
                        public void onEmpty(String strMsg, int iCode) {
                            Toast.makeText(mActivity.getContext(), strMsg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(HttpResult<Object> httpResult) {
                            Toast.makeText(mActivity.getContext(), httpResult.getMsg(), Toast.LENGTH_SHORT).show();
                            mView.onSuccess(httpResult, url);
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Errors show only a toast with the exception message; the view is not
                            // notified.
                            ToastUtils.showShort(e.getStrMsg());
                        }
                    });

        }

        public void doMarkTop(String tid, String pid, String url) {
            Observable.just(url)
                    .concatMap(s -> {
                        // Only "/forum/post/addstick" sticks the post; any other url unsticks it.
                        if (url.equals("/forum/post/addstick")) {
                            return DataRepository.getInstance().markTop(tid, pid);
                        } else {
                            return DataRepository.getInstance().cancleTop(tid, pid);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity.getContext(), true, url) {
                        @Override
                        public void onEmpty(String strMsg, int iCode) {
                            Toast.makeText(mActivity.getContext(), strMsg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            // No toast on success; the view gets the url it passed in as its tag.
                            mView.onSuccess(httpResult, url);
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }

        /**
         * 删除帖子或回复
         *
         * @param tid
         * @param pid
         * @param page
         */
        public void doPostDelete(String tid, String pid, int page) {
            // Sends tid, pid and page together. The view receives the "/forum/thread/close" tag
            // whether a thread or a reply was deleted.
            Observable.just(new NullSafeMap())
                    .flatMap(hashMapNonNull -> {
                        hashMapNonNull.put("tid", tid);
                        hashMapNonNull.put("pid", pid);
                        hashMapNonNull.put("page", page);
                        return DataRepository.getInstance().loadPostDelete(hashMapNonNull);
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Object>>(mActivity.getContext(), true, "/forum/thread/close") {
                        @Override
                        public void onEmpty(String strMsg, int iCode) {
                        }

                        @Override
                        public void onSuccess(HttpResult<Object> httpResult) {
                            // The server's message is toasted before the view is notified, so the
                            // user sees it even if the view then closes the page.
                            Toast.makeText(mActivity.getContext(), httpResult.getMsg(), Toast.LENGTH_SHORT).show();
                            mView.onSuccess(httpResult, "/forum/thread/close");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/forum/thread/close");
                        }
                    });

        }

        //分享统计
        public void doShare(String tid) {
            // Reports a share to the server. Only success shows anything, a toast of the server
            // message; empty and error replies are ignored.
            DataRepository.getInstance().doShareCallback(tid)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity.getContext(), "/forum/thread/share") {
                        @Override
                        public void onEmpty(String strMsg, int iCode) {
                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            Toast.makeText(mActivity.getContext(), httpResult.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }

        //支付宝付款
        public void aliPay(String payInfo) {
            // PayTask.pay waits for the Alipay flow to finish, so it runs inside map on the io
            // scheduler instead of the main thread.
            Observable.just(payInfo)
                    .map(s -> {
                        PayTask alipay = new PayTask(mActivity.getActivity());
                        // payInfo goes through StringMatchUtils.toStringHex before it reaches the
                        // SDK, and the SDK's raw result string is wrapped in PayResult.
                        String result = alipay.pay(StringMatchUtils.toStringHex(s), true);
                        return new PayResult(result);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PayResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PayResult s) {
                            // Every PayResult reaches the view tagged "alipay_success", so the
                            // view must inspect the result to learn whether the payment went
                            // through.
                            mView.onSuccess(s, "alipay_success");
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        // 调用微信支付api
        public void payReqWX(String s) {
            // JSONObject.getString and getInt throw JSONException on a missing key. That ends the
            // stream in onError, where it is dropped, before sendReq is reached.
            Observable.just(s)
                    .map(s1 -> {
                        //微信支付 payReq
                        JSONObject jsonObject = new JSONObject(s);
                        PayReq request = new PayReq();
                        request.appId = jsonObject.getString("appid");
                        request.partnerId = "YOUR_WX_PARTNER_ID";
                        request.packageValue = jsonObject.getString("package");
                        request.nonceStr = jsonObject.getString("noncestr");
                        // timestamp is read as an int and turned back into a string because PayReq
                        // holds it as a string.
                        request.timeStamp = jsonObject.getInt("timestamp") + "";
                        request.prepayId = jsonObject.getString("prepayid");
                        request.sign = jsonObject.getString("sign");

                        DeyiApplication.iWxapi.sendReq(request);
                        Constant.isPaySuccess = true;
                        return s1;
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        public void votecallback(String id, String oId) {
            // Sends the vote id as id and the chosen option id as oid.
            Observable.just(new NullSafeMap())
                    .concatMap(hashMapNonNull -> {
                        hashMapNonNull.put("id", id);
                        hashMapNonNull.put("oid", oId);
                        return DataRepository.getInstance().loadVote(hashMapNonNull);
                    })
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity.getContext(), true, "/app/voting/actvote") {
                        @Override
                        public void onEmpty(String strMsg, int iCode) {
                            ToastUtils.showShort(strMsg);
                            // Empty replies toast the server message and also reach the view
                            // through onEmpty with the vote path.
                            mView.onEmpty(strMsg, "/app/voting/actvote");
                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            // Success shows fixed text rather than the server message, then hands
                            // both ids to the view.
                            ToastUtils.showShort("投票成功");
                            mView.onSuccessVote(oId, id);
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.showShort(e.getStrMsg());
                            // Errors reuse onEmpty with the vote path and pass the exception's
                            // toString rather than its message.
                            mView.onEmpty(e.toString(), "/app/voting/actvote");
                        }
                    });
        }
    }

}
