/*
 * Sends three values (id, cid, express) for a return, and uploads a list of images to a given URL
 * under a field key. The first uses the shared ProgressSubscriber and reports to the view. The
 * upload uses a plain Observer and reports raw Retrofit responses and wrapped errors to the
 * activity, tagged with the URL. Both run the network work on an IO thread, stop at DESTROY and
 * deliver results on the main thread.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.net.RetrofitCallback;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ReturnLogisticsContract {

    public interface ReturnLogisticsView extends BaseView {

    }

    public class Presenter extends BasePresenter<ReturnLogisticsView, BaseRxActivity>{

        public Presenter(ReturnLogisticsView mView, BaseRxActivity mActivity) {
            super(mView, mActivity);
        }

        public void addReturnMoney(String id, String cid, String express){
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("id", id);
                        hmnn.put("cid", cid);
                        hmnn.put("express", express);
                        return DataRepository.getInstance().addReturnMoney(hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>() {
                        @Override
                        public void onEmpty(@NonNull String msg, int errorCode) {
                            mView.onEmpty(msg,"/yitao/order/express");
                        }

                        @Override
                        public void onSuccess(@NonNull HttpResult<Void> httpResult) {
                            // Passes the whole HttpResult rather than getData(), so the view can
                            // read code and message itself.
                            mView.onSuccess(httpResult,"/yitao/order/express");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,"/yitao/order/express");
                        }
                    });
        }

        /**
         * list is emitted once, and the lambda uses the captured list, not its argument s; both
         * are the same object. url is both the upload target and the tag for the activity
         * callbacks.
         */
        public void updateImage(String url, String key, List<String> list) {
            Observable.just(list)
                    .concatMap(s -> DataRepository.getInstance().uploadImages(url, key, list, new RetrofitCallback() {
                        @Override
                        public void completedCount(int success, int total) {
                            super.completedCount(success, total);
                        }
                    }))
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {

                        // The Disposable is not kept; cancellation relies on the bindUntilEvent
                        // step above.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> httpResult) {
                            // Called once for each response the upload observable emits; the raw
                            // Response is forwarded with no status check here.
                            mActivity.onSuccess(httpResult,url);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any Throwable is wrapped into a new ApiException that carries only
                            // its message, so the activity can use the same onError path as for
                            // API failures.
                            ApiException apiException = new ApiException();
                            apiException.setStrMsg(e.getMessage());
                            mActivity.onError(apiException,url);
                        }

                        @Override
                        public void onComplete() {

                        }


                    });
        }

    }
}
