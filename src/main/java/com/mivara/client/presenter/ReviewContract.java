/*
 * Submits an order review, either as plain fields or together with image files. submitReview sends
 * the order id, score and message through a ProgressSubscriber and reports to the view, tagged
 * with the post path. submitReviewWithImages passes the image list to an upload call that yields a
 * raw Retrofit response, and reports to the activity held in model, tagged with the order id
 * instead. Both run on an IO thread, stop at activity DESTROY and deliver on the main thread.
 */
package com.mivara.client.presenter;

import com.mivara.client.api.ProgressListener;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ReviewContract {
    public interface ReviewView extends BaseView {

    }

    /**
     * This is an inner, non-static class, so it is created through a ReviewContract instance.
     */
    public class ReviewPresenter extends BasePresenter<ReviewView, BaseRxActivity> {

        public ReviewPresenter(ReviewView view, BaseRxActivity rxActivity) {
            super(view, rxActivity);
        }

        /**
         * 直接提交评论, 不带照片
         */
        public void submitReview(final String order, final String score, final String message) {
            final String api = "/yitao/dianping/post";
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Void>>>() {
                        @Override
                        public Observable<HttpResult<Void>> apply(NullSafeMap nullSafeMap) {
                            // The keys sent are order_id, score and message; score is passed as
                            // the caller's string.
                            nullSafeMap.put("order_id", order);
                            nullSafeMap.put("score", score);
                            nullSafeMap.put("message", message);
                            return ApiManager.getInstance().postDianping(nullSafeMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(model, true, api) {
                        @Override
                        public void onFailure(String str, int code) {
                            view.onApiFailure(str, api);
                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                            view.onApiError(baseException, api);
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> t) {
                            // getData() on an HttpResult<Void> can only be null, so the view
                            // learns of success from the tag alone.
                            view.onReceive(t.getData(), api);
                        }
                    });
        }

        /**
         * Delegates to ApiManager.uploadImages with the order, remark and paths, plus a
         * ProgressListener whose onPercent just calls the inherited method. The throws clause lets
         * apply below call it directly.
         */
        private ObservableSource<Response<ResponseBody>> uploadImages(String order, String remark, List<String> paths, List<String> images) throws Exception {
            return ApiManager.getInstance().uploadImages(order, remark, paths, new ProgressListener() {
                @Override
                public void onPercent(int percent, final int total) {
                    super.onPercent(percent, total);
                }
            });
        }

        public void submitReviewWithImages(final String order, final String remark, List<String> images) {
            // images travels both as the emitted item and as the captured list, so uploadImages
            // receives the same list twice. An exception thrown by the upload inside apply ends
            // the chain through onError.
            Observable.just(images).concatMap(new Function<List<String>, ObservableSource<Response<ResponseBody>>>() {
                @Override
                public ObservableSource<Response<ResponseBody>> apply(List<String> imgs) throws Exception {
                    return uploadImages(order, remark, images, imgs);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<Response<ResponseBody>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            // Success and failure go to model, not view, and use the order id as
                            // tag rather than an endpoint path.
                            model.onReceive(response, order);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Any failure, network or otherwise, is wrapped in a new ApiException
                            // that carries only the throwable's message, so the activity handles
                            // it like an API error.
                            ApiException baseException = new ApiException();
                            baseException.setStrMsg(throwable.getMessage());
                            model.onApiError(baseException, order);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}
