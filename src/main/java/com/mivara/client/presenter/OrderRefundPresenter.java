/*
 * Reads the refund state of an order and cancels a refund, reporting both to the host activity.
 * refundDetail sends the order id in a map, while cancelRefund passes the refund id straight to
 * ApiManager; each runs on the io scheduler, stops at the activity's DESTROY event and delivers on
 * the main thread, keyed by its own path.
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
import com.mivara.client.model.OrderModel;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class OrderRefundPresenter {

    public interface OrderRefundView extends BaseView {

    }

    /**
     * Inner, non-static class; model is the activity, which both binds the lifecycle and receives
     * every outcome.
     */
    public class OrderRefundPresenterImpl extends BasePresenter<OrderRefundView,BaseRxActivity> {
        public OrderRefundPresenterImpl(OrderRefundView view, BaseRxActivity activity) {
            super(view, activity);
        }

        /**
         * 获取退款状态
         *
         * @param strOrderId 订单Id
         */
        public void refundDetail(String strOrderId) {

            // just() creates the map once per call; concatMap fills it with the order id on the io
            // thread and swaps it for the request.
            Observable.just(new NullSafeMap())
                    .concatMap(param -> {
                        param.put("id", strOrderId);
                        return ApiManager.getInstance().getRefundDetail(param);
                        //此处返回结果
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<OrderModel>>() {
                        // Only the OrderModel data reaches the activity, under
                        // "/yitao/order/refunddetail".
                        @Override
                        public void onSuccess(HttpResult<OrderModel> object) {
                            model.onReceive(object.getData(), "/yitao/order/refunddetail");
                        }

                        /**
                         * 网络连接失败
                         *
                         * @param code 错误码
                         * @param msg  错误消息
                         */
                        @Override
                        public void onFailure(String msg, int code) {
                            // Network failures and API errors both reach the activity, through
                            // separate methods, with the same key.
                            model.onApiFailure(msg, "/yitao/order/refunddetail");
                        }

                        /**
                         * ApiException异常处理
                         */
                        @Override
                        public void onErrorResult(ApiException e) {
                            model.onApiError(e, "/yitao/order/refunddetail");
                        }
                    });
        }
        /**
         * 取消退款任务
         *
         * @param strRefundId 退款id
         */
        public void cancelRefund(String strRefundId) {

            // No map here: the refund id is an argument of cancelRefund itself.
            ApiManager.getInstance().cancelRefund(strRefundId)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(model, true,"/yitao/order/cancelrefund") {

                        /**
                         * 退款请求或者网络连接失败
                         *
                         * @param code 错误码
                         * @param msg  错误消息
                         */
                        @Override
                        public void onFailure(String msg, int code) {
                            // The same path string labels the subscriber and every callback;
                            // change them together.
                            model.onApiFailure(msg, "/yitao/order/cancelrefund");
                        }

                        /**
                         * ApiException异常处理
                         */
                        @Override
                        public void onErrorResult(ApiException e) {
                            model.onApiError(e, "/yitao/order/cancelrefund");
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> object) {
                            // The payload is typed Void, so the activity learns only that the
                            // cancel succeeded.
                            model.onReceive(object.getData(), "/yitao/order/cancelrefund");
                        }
                    });
        }
    }
}
