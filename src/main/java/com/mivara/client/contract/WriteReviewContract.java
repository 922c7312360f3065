/*
 * Posts a product review and uploads images for a WriteReviewView. dianPingPost fills a parameter
 * map with order id, score and message and reports through the view under the dianping post path.
 * updateImage passes a list of image paths to DataRepository's upload along with a progress
 * callback. It reports each response or failure to the activity itself rather than the view,
 * tagged with the api string it was given. Both chains run on the io scheduler, end when the
 * activity is destroyed and call back on the main thread.
 */
package com.mivara.client.contract;

import android.content.Context;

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
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class WriteReviewContract {

    public interface WriteReviewView extends BaseView {
    }

    public class Presenter extends BasePresenter<WriteReviewView, BaseRxActivity> {

        public Presenter(WriteReviewView view, BaseRxActivity activity) {
            super(view, activity);
        }

        /**
         * 商品评论
         *
         * @param order_id
         * @param score
         * @param message
         */
        public void dianPingPost(String order_id, String score, String message) {
            // The map is filled when the chain is subscribed; score is sent as given, with no
            // range check here.
            Observable.just(new NullSafeMap())
                    .concatMap(hashMap -> {
                        hashMap.put("order_id", order_id);
                        hashMap.put("score", score);
                        hashMap.put("message", message);
                        return DataRepository.getInstance().dianPingPost(hashMap);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>((Context) mActivity, true, "/yitao/dianping/post") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/yitao/dianping/post");
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> result) {
                            // The payload type is Void, so only the path tells the view which
                            // request succeeded.
                            mView.onSuccess(result.getData(), "/yitao/dianping/post");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/dianping/post");
                        }
                    });
        }

        /**
         * 批量上传图片
         * @param api
         * @param netType
         * @param imagePaths
         */
        public void updateImage(String api,String netType,List<String> imagePaths){
            // concatMap ignores the list that just emits and uploads the captured imagePaths,
            // which is the same list.
            Observable.just(imagePaths)
                    .concatMap(strings ->
                            DataRepository.getInstance().uploadImages(api, netType, imagePaths, new RetrofitCallback() {
                                @Override
                                public void completedCount(int completed, int total) {
                                    // Progress counts go only to the base RetrofitCallback;
                                    // nothing here updates the UI.
                                    super.completedCount(completed, total);
                                }
                            })
                    )
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        // This is a plain Observer, not a ProgressSubscriber. The Disposable is
                        // not kept and completion does nothing, so cancelling relies on the
                        // lifecycle binding above.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            // Delivers each raw response to the activity with the api string as
                            // its tag; the body is not parsed here.
                            mActivity.onSuccess(responseBodyResponse,api);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Wraps any failure in a new ApiException that carries only the
                            // throwable's message, which can be null, so the activity gets the
                            // same error type as the other requests.
                            ApiException apiException =new ApiException();
                            apiException.setStrMsg(e.getMessage());
                            mActivity.onError(apiException,api);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
