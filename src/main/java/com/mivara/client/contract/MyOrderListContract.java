/*
 * Loads a page of orders filtered by status, and closes or deletes an order. Each call runs
 * through DataRepository on an io thread and returns its result on the main thread while the
 * activity lives. Callbacks go to MyOrderListActivity rather than to the view, each tagged with an
 * endpoint path so the activity can tell which request answered.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.OrderModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.MyOrderListActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MyOrderListContract {

	public interface MyOrderListView extends BaseView {

	}

	public class Presenter extends BasePresenter<MyOrderListView, MyOrderListActivity> {

		public Presenter(MyOrderListView view, MyOrderListActivity activity) {
			super(view, activity);
		}

		/**
		 * Sends page and status in a NullSafeMap. Building the map inside concatMap defers it to
		 * subscription time, so it is filled on the io scheduler.
		 */
		public void orderList(final int page, final String status) {
			Observable.just(new NullSafeMap())
					.concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<OrderModel>>>() {
						@Override
						public ObservableSource<HttpResult<OrderModel>> apply(NullSafeMap hmnn) throws Exception {
							hmnn.put("page", page);
							hmnn.put("status", status);
							return DataRepository.getInstance().orderList(hmnn);
						}
					})
					.subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<OrderModel>>() {

						@Override
						public void onEmpty(String msg, int code) {
							// The fixed order-list path tells the activity these callbacks apart
							// from closeAndDelete's, which carry the caller's url instead.
							mActivity.onEmpty(msg, "/yitao/order/list");
						}

						@Override
						public void onSuccess(HttpResult<OrderModel> orderModelHttpResult) {
							// Only the OrderModel data is passed on, not the HttpResult wrapper.
							mActivity.onSuccess(orderModelHttpResult.getData(), "/yitao/order/list");
						}

						@Override
						public void onError(ApiException e) {
							mActivity.onError(e, "/yitao/order/list");
						}
					});
		}

		/**
		 * The caller picks the endpoint with url, and that same url tags every callback. On
		 * success the whole HttpResult is handed over, since there is no data payload.
		 */
		public void closeAndDelete(final String url, final String orderId) {
			DataRepository.getInstance()
					.closeAndDelete(url, orderId)
					.subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<Void>>() {

						@Override
						public void onEmpty(String msg, int code) {
							mActivity.onEmpty(msg, url);
						}

						@Override
						public void onSuccess(HttpResult<Void> voidHttpResult) {
							mActivity.onSuccess(voidHttpResult, url);
						}

						@Override
						public void onError(ApiException e) {
							mActivity.onError(e, url);
						}
					});
		}

	}
}
