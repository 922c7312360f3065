/*
 * Uploads a list of images and submits an express string for an id and cid. uploadExpressPhotos
 * wraps the list in a stream, turns it into one uploadImages call and hands the raw HTTP response,
 * or a wrapped error, to the activity keyed by path; submitExpress sends a map and reports to the
 * view under "/yitao/order/express". Both run the request on the io scheduler, stop at the
 * activity's DESTROY event and deliver on the main thread.
 */
package com.mivara.client.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api.ProgressListener;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OrderExpressPresenter {
    public interface OrderExpressView extends BaseView {

    }

    /**
     * Inner, non-static class; model is the activity, which here receives upload results while
     * submitExpress reports to view.
     */
    public class OrderExpressPresenterImpl extends BasePresenter<OrderExpressView, BaseRxActivity> {
        public OrderExpressPresenterImpl(OrderExpressView view, BaseRxActivity activity) {
            super(view, activity);
        }

        /**
         * 上传图片
         */
        private ObservableSource<Response<ResponseBody>> uploadPhotos(String path, String cid, List<String> tagList, List<String> o) throws Exception {
            // path, cid and tagList go straight to uploadImages, whose result becomes the stream
            // that concatMap switches to.
            return ApiManager.getInstance().uploadImages(path, cid, tagList, new ProgressListener() {
                /**
                 * 上传进度
                 *
                 * @param percent 百分比
                 */
                @Override
                public void onPercent(int percent, int objectLength) {
                    super.onPercent(percent, objectLength);
                }
            });
        }

        /**
         * 上传多张图片
         */
        public void uploadExpressPhotos(String path, String cid, List<String> strTextCache) {
            // The list is emitted once and replaced by the upload; since uploadPhotos may throw,
            // RxJava routes any thrown exception to onError below.
            Observable.just(strTextCache).concatMap(o ->uploadPhotos(path, cid, strTextCache,o))
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {

                        // The disposable is not kept; termination comes from the lifecycle binding
                        // or the stream ending.
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> s) {
                            // The raw Retrofit Response is passed on, not an HttpResult, so the
                            // activity must read the body itself; path doubles as the result key.
                            model.onReceive(s, path);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Wraps any Throwable in an ApiException that keeps only its message;
                            // the code stays 0 from the no-argument constructor, so the activity
                            // sees every upload error through onApiError, never onApiFailure.
                            ApiException exception = new ApiException();
                            exception.setStrMsg(e.getMessage());
                            model.onApiError(exception, path);

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * 提交物流信息
         */
        public void submitExpress(String path, String cid, String express) {

            // path, despite its name, is sent as the id parameter, next to cid and express.
            Observable.just(new NullSafeMap())
                    .concatMap(param -> {
                        param.put("id", path);
                        param.put("cid", cid);
                        param.put("express", express);
                        return ApiManager.getInstance().submitExpress(param);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>() {
                        /**
                         * 网络连接失败
                         *
                         * @param code 错误码
                         * @param msg  错误消息
                         */
                        @Override
                        public void onFailure(String msg, int code) {
                            view.onApiFailure(msg, "/yitao/order/express");
                        }

                        /**
                         * ApiException异常处理
                         */
                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, "/yitao/order/express");
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> object) {
                            // Success passes the whole HttpResult rather than its data, unlike
                            // most presenters here.
                            view.onReceive(object, "/yitao/order/express");
                        }
                    });
        }
    }
}
