/*
 * Fetches one order's detail, and closes or deletes an order. Each DataRepository call runs on an
 * io thread, and its result comes back on the main thread while the activity lives. Results go to
 * the activity rather than to OrderDetailView, each tagged with an endpoint path so the activity
 * can route it.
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
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailContract {

	public interface OrderDetailView extends BaseView {

	}

	public class Presenter extends BasePresenter<OrderDetailView, BaseRxActivity> {


		public Presenter(OrderDetailView view, BaseRxActivity activity) {
			super(view, activity);
		}

		/**
		 * The repository builds the request from orderId directly, so no parameter map is needed.
		 * Callbacks carry the fixed detail path, and success hands over only the OrderModel data.
		 */
		public void getOrderDetail(String orderId) {
			DataRepository.getInstance()
					.getOrderDetail(orderId)
					.subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<OrderModel>>() {

						@Override
						public void onEmpty(String msg, int code) {
							mActivity.onEmpty(msg, "/yitao/order/detail");
						}

						@Override
						public void onSuccess(HttpResult<OrderModel> orderModelHttpResult) {
							mActivity.onSuccess(orderModelHttpResult.getData(), "/yitao/order/detail");
						}

						@Override
						public void onError(ApiException e) {
							mActivity.onError(e, "/yitao/order/detail");
						}
					});
		}

		/**
		 * Same shape as the order list's closeAndDelete. The caller's url selects the endpoint and
		 * tags each callback, and success passes the whole HttpResult.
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
						public void onSuccess(HttpResult<Void> v) {
							mActivity.onSuccess(v, url);
						}

						@Override
						public void onError(ApiException e) {
							mActivity.onError(e, url);
						}
					});
		}
	}

}
