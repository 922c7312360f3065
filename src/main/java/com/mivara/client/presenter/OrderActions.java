/*
 * Loads a page of orders filtered by status, and posts an order id to a caller-given URL, for
 * MyOrderListActivity. Unlike the other presenters, callbacks go to the activity (model) rather
 * than the view, with a third argument. That argument is status for list loads and state for
 * updates, so the activity can tell which request a reply belongs to.
 */
package com.mivara.client.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.activity.MyOrderListActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class OrderActions {
    public interface OrderView extends BaseView {
    }

    /**
     * The activity type is fixed to MyOrderListActivity, whose three-argument onReceive,
     * onApiFailure and onApiError receive every callback here.
     */
    public class OrderPresenter extends BasePresenter<OrderView, MyOrderListActivity> {
        public OrderPresenter(OrderView view, MyOrderListActivity myOrderListActivity) {
            super(view, myOrderListActivity);
        }

        /**
         * cursor is sent as page and status as status, and status is also handed back with each
         * callback.
         */
        public void loadOrderList(final int cursor, final String status) {
            final String path = "/yitao/order/list";
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<OrderModel>>>() {
                        @Override
                        public ObservableSource<HttpResult<OrderModel>> apply(NullSafeMap map) throws Exception {
                            map.put("page", cursor);
                            map.put("status", status);
                            return ApiManager.getInstance().listOrders(map);
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<OrderModel>>() {


                        @Override
                        public void onFailure(String msg, int code) {
                            model.onApiFailure(msg, path, status);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            model.onApiError(e, path, status);
                        }

                        @Override
                        public void onSuccess(HttpResult<OrderModel> orderModelHttpResult) {
                            model.onReceive(orderModelHttpResult.getData(), path, status);
                        }
                    });
        }

        public void updateOrderStatus(final String url, final String id, final String state) {
            // The url doubles as the callback tag, so the activity can tell which action an
            // update belongs to.
            final String path = url;
            ApiManager.getInstance()
                    .postIdToUrl(url, id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>() {
                        @Override
                        public void onSuccess(HttpResult<Void> voidHttpResult) {
                            // The whole HttpResult is passed, not getData(). state is never sent
                            // in the request, because postIdToUrl gets only url and id, and it
                            // only labels the reply.
                            model.onReceive(voidHttpResult, path, state);
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            model.onApiFailure(msg, path, state);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            model.onApiError(e, path, state);
                        }
                    });
        }
    }
}
