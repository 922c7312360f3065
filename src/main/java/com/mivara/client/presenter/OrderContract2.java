/*
 * Pairs an empty view interface with a presenter that makes two order requests through ApiManager.
 * Each request is subscribed on the io scheduler, tied to the activity's lifecycle so it is
 * dropped on destroy, and delivered on the main thread. Results go to the activity held in model
 * rather than to the view. Each result carries a string tag that tells the shared callbacks which
 * request answered.
 */
package com.mivara.client.presenter;

import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.OrderModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderContract2 {

    public interface OrderView extends BaseView {

    }

    /**
     * Being a non-static inner class, the presenter can only be built through an enclosing
     * instance, as in new OrderContract2().new OrderPresenter(view, activity).
     */
    public class OrderPresenter extends BasePresenter<OrderView, BaseRxActivity> {

        public OrderPresenter(OrderView view, BaseRxActivity activity) {
            super(view, activity);
        }

        // The first argument is also the tag passed to the activity callbacks.
        public void updateOrderStatus(final String url, final String id) {
            ApiManager.getInstance().postIdToUrl(url, id)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>() {
                        @Override
                        public void onFailure(String msg, int stateCode) {
                            model.onApiFailure(msg, url);
                        }

                        @Override
                        public void onErrorResult(ApiException apiException) {
                            model.onApiError(apiException, url);
                        }

                        // The whole HttpResult is handed over rather than getData(), whose type
                        // here is Void, so the receiver works with the result object itself.
                        @Override
                        public void onSuccess(HttpResult<Void> httpResult) {
                            model.onReceive(httpResult, url);
                        }
                    });
        }


        /**
         * 获取订单详情
         */
        public void loadOrderDetail(final String orderNo) {
            // The order number is the only input. Every callback reports under the fixed tag
            // "/yitao/order/detail", so receivers tell this response apart by that string. On
            // success only the unwrapped OrderModel is delivered.
            ApiManager.getInstance().getOrderByNo(orderNo)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<OrderModel>>() {
                        @Override
                        public void onFailure(String msg, int stateCode) {
                            model.onApiFailure(msg, "/yitao/order/detail");
                        }

                        @Override
                        public void onErrorResult(ApiException apiException) {
                            model.onApiError(apiException, "/yitao/order/detail");
                        }

                        @Override
                        public void onSuccess(HttpResult<OrderModel> httpResult) {
                            model.onReceive(httpResult.getData(), "/yitao/order/detail");
                        }
                    });
        }
    }
}
