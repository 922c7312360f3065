/*
 * Loads the details of one refund by id and cancels a refund, delivering every outcome to the
 * hosting activity rather than to the view. Both requests run on an IO thread, are disposed at
 * DESTROY and report on the main thread. The endpoint path is passed as a tag so the activity's
 * shared onSuccess, onEmpty and onError methods can tell the two requests apart.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.OrderModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class RequestDetailsContract {

    public interface RequestDetailsView extends BaseView {

    }

    /**
     * Typed on BaseRxActivity, so any activity of that type that supplies bindUntilEvent and the
     * callback methods can host it.
     */
    public class Presenter extends BasePresenter<RequestDetailsView, BaseRxActivity>{

        public Presenter(RequestDetailsView mView, BaseRxActivity mActivity) {
            super(mView, mActivity);
        }

        /**
         * Uses the no-argument ProgressSubscriber, while cancelRefund passes the activity, a true
         * flag and the path.
         */
        public void refundDetail(String id){
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("id", id);
                        return DataRepository.getInstance().refundDetail(hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<OrderModel>>() {

                        @Override
                        public void onEmpty(@NonNull String msg, int errorCode) {
                            mActivity.onEmpty(msg,"/yitao/order/refunddetail");
                        }

                        @Override
                        public void onSuccess(HttpResult<OrderModel> httpResult) {
                            mActivity.onSuccess(httpResult.getData(),"/yitao/order/refunddetail");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Errors from both requests land in the same activity method and
                            // differ only in their tag.
                            mActivity.onError(e,"/yitao/order/refunddetail");
                        }
                    });
        }

        public void cancelRefund(String id){
            // id is passed to the repository directly instead of through a parameter map.
            DataRepository.getInstance().cancelRefund(id)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(mActivity,true,"/yitao/order/cancelrefund") {
                        @Override
                        public void onEmpty(@NonNull String msg, int errorCode) {
                            mActivity.onEmpty(msg,"/yitao/order/cancelrefund");
                        }

                        @Override
                        public void onSuccess(@NonNull HttpResult<Void> httpResult) {
                            // A HttpResult<Void> can only carry null data, so the tag is what
                            // signals a successful cancel to the activity.
                            mActivity.onSuccess(httpResult.getData(),"/yitao/order/cancelrefund");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mActivity.onError(e,"/yitao/order/cancelrefund");
                        }
                    });
        }
    }
}
