/*
 * Drives the payment screen. It asks the server to prepare an order for a chosen pay way, hands an
 * encoded payload to one of two payment SDKs, reads the wallet summary, and can pay an order from
 * the wallet. Network and SDK work runs on an io thread, and results arrive on the main thread,
 * bound to the activity's DESTROY event. Server replies reach PaymentView tagged with their
 * endpoint path. SDK outcomes go straight to PaymentActivity through aliPayCallback and payReqWX.
 */
package com.mivara.client.contract;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.mivara.client.DeyiApplication;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.DeyiVallteBean;
import com.mivara.client.model.OrderModel;
import com.mivara.client.model.PayData;
import com.mivara.client.model.alipay.PayResult;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.PaymentActivity;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.StringMatchUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class PaymentContract {


	public interface PaymentView extends BaseView {
		/**
		 * Adds the numeric error code to the empty callback. In this file only payWallet uses this
		 * form, and the other calls use the two-argument onEmpty.
		 */
		void onEmpty(String msg,int errorCode,String url);
	}


	public class Presenter extends BasePresenter<PaymentView, BaseRxActivity> {

		public Presenter(PaymentView view, BaseRxActivity activity) {
			super(view, activity);
		}

		/**
		 * 支付
		 *
		 * @param data
		 */
		public void pay(final PayData data) {
			// Sends data.orderId as order_id and data.payType as pay_way. The OrderModel in the
			// reply reaches the view under the prepay path.
			Observable.just(new NullSafeMap())
					.concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<OrderModel>>>() {
						@Override
						public ObservableSource<HttpResult<OrderModel>> apply(NullSafeMap hashMap) throws Exception {
							hashMap.put("order_id", data.orderId);
							hashMap.put("pay_way", data.payType);
							return DataRepository.getInstance().pay(hashMap);
						}
					})
					.subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<OrderModel>>((Context) mActivity, true, "/yitao/order/prepay") {
						@Override
						public void onEmpty(String msg, int code) {
							mView.onEmpty(msg, "/yitao/order/prepay");
						}

						@Override
						public void onSuccess(HttpResult<OrderModel> httpResult) {
							mView.onSuccess(httpResult.getData(), "/yitao/order/prepay");
						}

						@Override
						public void onError(ApiException e) {
							mView.onError(e, "/yitao/order/prepay");
						}
					});
		}

		/**
		 * The payload passes through StringMatchUtils.toStringHex before PayTask.pay. That call
		 * runs synchronously until the payment flow returns, which is why it sits on the io
		 * scheduler below. The raw result string is wrapped in PayResult and delivered on the main
		 * thread.
		 */
		public void aliPay(String payInfo) {
			Observable.just(payInfo)
					.map(new Function<String, PayResult>() {
						@Override
						public PayResult apply(String s) throws Exception {
							String result = new PayTask((Activity) mActivity).pay(StringMatchUtils.toStringHex(s), true);
							return new PayResult(result);
						}
					})
					.subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<PayResult>() {
						@Override
						public void onSubscribe(Disposable d) {
						}

						// The cast requires the presenter to have been built with a
						// PaymentActivity; any other BaseRxActivity would throw ClassCastException
						// here.
						@Override
						public void onNext(PayResult result) {
							((PaymentActivity) mActivity).aliPayCallback(result);
						}

						@Override
						public void onError(Throwable e) {
						}

						@Override
						public void onComplete() {

						}
					});
		}

		/**
		 * Parses the decoded payload as JSON into a PayReq and sends it through the shared iWxapi
		 * held by DeyiApplication. The original, still-encoded string is then passed to the
		 * activity on the main thread. A missing key makes JSONObject throw, which ends the chain
		 * in onError, so the activity never receives it.
		 */
		public void payReqWX(String payInfo) {
			Observable.just(payInfo).map(new Function<String, String>() {
				@Override
				public String apply(String s) throws Exception {
					JSONObject json = new JSONObject(StringMatchUtils.toStringHex(s));
					PayReq req = new PayReq();
					req.appId = json.getString("appid");
					req.partnerId = "YOUR_WECHAT_PARTNER_ID";
					req.packageValue = json.getString("package");
					req.nonceStr = json.getString("noncestr");
					// PayReq keeps timeStamp as a String, so the int read from the JSON is turned
					// back into text.
					req.timeStamp = json.getInt("timestamp") + "";
					req.prepayId = json.getString("prepayid");
					req.sign = json.getString("sign");
					DeyiApplication.iWxapi.sendReq(req);
					return s;
				}
			}).subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<String>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(String s) {
							((PaymentActivity) mActivity).payReqWX(s);
						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});
		}


		/**
		 * 获取德意钱包信息
		 */
		public void getDeyiWallet() {
			// Needs no request parameters. The DeyiVallteBean data is forwarded to the view under
			// the wallet index path, on empty, success and error alike.
			DataRepository.getInstance()
					.loadDeyiValletData()
					.subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<DeyiVallteBean>>((Context) mActivity, false, "/wallet/user/index") {
						@Override
						public void onEmpty(String msg, int code) {
							mView.onEmpty(msg, "/wallet/user/index");
						}

						@Override
						public void onSuccess(HttpResult<DeyiVallteBean> walletBeanHttpResult) {
							mView.onSuccess(walletBeanHttpResult.getData(), "/wallet/user/index");
						}

						@Override
						public void onError(ApiException e) {
							mView.onError(e, "/wallet/user/index");
						}
					});
		}

		/**
		 * The wallet value's UTF-8 bytes go through CryptoUtils2.encode, and only that result is
		 * put in the map as passwd. Doing this inside concatMap keeps the conversion on the io
		 * thread.
		 */
		public void payWallet(final String orderId, final String wallet) {
			Observable.just(new NullSafeMap())
					.concatMap(new Function<NullSafeMap, ObservableSource<HttpResult>>() {
						@Override
						public ObservableSource<HttpResult> apply(NullSafeMap map) throws Exception {
							String password = CryptoUtils2.encode(wallet.getBytes("UTF-8"));
							map.put("order_id", orderId);
							map.put("passwd", password);
							return DataRepository.getInstance().payWallet(map);
						}
					})
					.subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult>((Context) mActivity, true, "/yitao/order/wallet") {
						@Override
						public void onEmpty(String msg, int code) {
							// Passes the server's code along with the message, so the view
							// receives more than text for an empty wallet-payment reply.
							mView.onEmpty(msg, code, "/yitao/order/wallet");
						}

						@Override
						public void onSuccess(HttpResult result) {
							mView.onSuccess(result.getData(), "/yitao/order/wallet");
						}

						@Override
						public void onError(ApiException e) {
							mView.onError(e, "/yitao/order/wallet");
						}
					});
		}

	}
}
