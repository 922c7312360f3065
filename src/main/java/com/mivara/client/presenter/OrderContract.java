/*
 * Handles the order step of buying: previewing an order by id, and creating one from goods,
 * quantity, remark and address. Both calls run on an IO thread, stop delivering at activity
 * DESTROY, and report to the view on the main thread through onReceive, onApiFailure or
 * onApiError. Each report is tagged with its endpoint path, so one view can tell the preview reply
 * from the creation reply.
 */
package com.mivara.client.presenter;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.OrderModel;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class OrderContract {

    public interface OrderView extends BaseView {

    }

    /**
     * This is an inner, non-static class, so it is created through an OrderContract instance. The
     * view and model fields are inherited from BasePresenter, and model is the activity used for
     * lifecycle binding.
     */
    public class OrderPresenter extends BasePresenter<OrderView, BaseRxActivity> {
        public OrderPresenter(OrderView orderView, BaseRxActivity activity) {
            super(orderView, activity);
        }

        /**
         * The api string only tags the view callbacks; the request itself is
         * previewOrder(orderId). Failures go to onApiFailure, API errors to onApiError, and data to
         * onReceive. Delivery stops at activity DESTROY.
         */
        public void loadPreview(String orderId) {
            final String api = "/yitao/order/preview";
            ApiManager.getInstance().previewOrder(orderId)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<OrderModel>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<OrderModel>>() {
                        @Override
                        public void onFailure(String s, int e) {
                            view.onApiFailure(s, api);
                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                            view.onApiError(baseException, api);
                        }

                        @Override
                        public void onSuccess(HttpResult<OrderModel> t) {
                            view.onReceive(t.getData(), api);
                        }
                    });
        }

        /**
         * @param goodsId : 产品id
         * @param count   : 购买的件数
         * @param remark  : 留言
         * @param addr    : 地址id
         * @description 提交订单
         */
        public void createOrder(final String goodsId, final String count, final String remark, final String addr) {
            final String api = "/yitao/order/createorder";
            // The parameters are put in the map inside concatMap, so they are collected when the
            // chain is subscribed on IO.
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<OrderModel>>>() {
                        @Override
                        public Observable<HttpResult<OrderModel>> apply(NullSafeMap nullSafeMap) {
                            // Arguments map to server keys: goodsId to goods_id, count to buy_num,
                            // remark to tips and addr to address_id. count is sent as the given
                            // string, with no parsing.
                            nullSafeMap.put("goods_id", goodsId);
                            nullSafeMap.put("buy_num", count);
                            nullSafeMap.put("tips", remark);
                            nullSafeMap.put("address_id", addr);
                            return ApiManager.getInstance().createOrder(nullSafeMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<OrderModel>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<OrderModel>>() {
                        @Override
                        public void onFailure(String s, int e) {
                            view.onApiFailure(s, api);
                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                            view.onApiError(baseException, api);
                        }

                        @Override
                        public void onSuccess(HttpResult<OrderModel> t) {
                            view.onReceive(t.getData(), api);
                        }
                    });
        }
    }
}
