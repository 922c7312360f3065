/*
 * Sends a refund request for one order, with a reason, and reports the outcome to the host
 * activity. applyRefund builds the request on the io scheduler, ends it when the activity is
 * destroyed, and runs the callbacks on the main thread, each labelled "/yitao/order/applyrefund".
 */
package com.mivara.client.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ApplyRefundPresenter {
    public interface ApplyRefundView extends BaseView {

    }

    /**
     * Inner, non-static class, so it needs an enclosing ApplyRefundPresenter instance; model is
     * the activity, used both for the lifecycle binding and to receive results.
     */
    public class ApplyRefundPresenterImpl extends BasePresenter<ApplyRefundView, BaseRxActivity> {
        public ApplyRefundPresenterImpl(ApplyRefundView view, BaseRxActivity activity) {
            super(view, activity);
        }

        /**
         * 申请退款
         */
        public void applyRefund(String id, String reason) {

            // just() creates the map once per call; concatMap fills it on the io thread and swaps
            // it for the request, and the reason is sent under the key tips.
            Observable.just(new NullSafeMap())
                    .concatMap(param -> {
                        param.put("id", id);
                        param.put("tips", reason);
                        return ApiManager.getInstance().applyRefund(param);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(model, true, "/yitao/order/applyrefund") {

                        /**
                         * 退款请求或者网络连接失败
                         *
                         * @param code 错误码
                         * @param msg  错误消息
                         */
                        @Override
                        public void onFailure(String msg, int code) {
                            // Every outcome goes to the activity rather than the view, with the
                            // same path string that is given to ProgressSubscriber, so change both
                            // together.
                            model.onApiFailure(msg, "/yitao/order/applyrefund");
                        }

                        /**
                         * ApiException异常处理
                         */
                        @Override
                        public void onErrorResult(ApiException e) {
                            model.onApiError(e, "/yitao/order/applyrefund");
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> object) {
                            model.onReceive(object.getData(), "/yitao/order/applyrefund");
                        }
                    });
        }
    }
}
