/*
 * Drives the payment screen: it runs the Alipay and WeChat client flows, asks the server to prepay
 * an order, loads the wallet and pays from it with a password. Server calls go through ApiManager
 * and report to the view with a per-endpoint tag. The two client flows instead call methods on
 * PaymentActivity directly, so model must be a PaymentActivity for them. Every chain does its work
 * on the io scheduler, is disposed when the activity is destroyed, and delivers on the main
 * thread.
 */
package com.mivara.client.presenter;

import android.app.Activity;
import android.content.Context;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import com.alipay.sdk.app.PayTask;
import com.mivara.client.DeyiApplication;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.DeyiVallteBean;
import com.mivara.client.model.OrderModel;
import com.mivara.client.model.PayData;
import com.mivara.client.model.alipay.PayResult;
import com.mivara.client.ui.activity.PaymentActivity;
import com.mivara.client.utils.Base64Utils;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.NullSafeMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.json.JSONObject;

public class PaymentContract {

    public interface PaymentView extends BaseView {
        /**
         * Receives wallet-payment failures together with the server state code, so the screen can
         * branch on the error number instead of the generic failure callback.
         */
        void onWalletPayResult(String msg, int err_no, String module);
    }

    public class PaymentPresenter extends BasePresenter<PaymentView, BaseRxActivity> {

        public PaymentPresenter(PaymentView view, BaseRxActivity rxContext) {
            super(view, rxContext);
        }

        /**
         * Decodes the Base64 order string and hands it to the Alipay SDK's PayTask, whose pay call
         * returns only when the pay flow ends. The raw result string is then wrapped in a
         * PayResult. The cast requires model to be an Activity.
         */
        private PayResult payByAlipay(String info) throws Exception {
            String result = new PayTask((Activity) model).pay(Base64Utils.decode(info), true);
            return new PayResult(result);
        }

        // Sends the decoded WeChat pay request and passes the original info on.
        String showToast(String info) throws Exception {
            // The info string is Base64-encoded JSON. A missing key or a non-integer "timestamp"
            // makes the JSONObject getters throw, which ends the submitPayUrl chain with an error
            // instead of sending a request.
            JSONObject object = new JSONObject(Base64Utils.decode(info));
            PayReq request = new PayReq();
            request.appId = object.getString("appid");
            request.partnerId = "YOUR_WECHAT_PARTNER_ID";
            request.packageValue = object.getString("package");
            request.nonceStr = object.getString("noncestr");
            // The timestamp is read as an int and appended to "" because PayReq holds it as a
            // string.
            request.timeStamp = object.getInt("timestamp") + "";
            request.prepayId = object.getString("prepayid");
            request.sign = object.getString("sign");
            // Dispatches through the WeChat API object kept on the application class. The method
            // returns info unchanged so submitPayUrl's chain has a value to emit once the request
            // is sent.
            DeyiApplication.wxApi.sendReq(request);
            return info;
        }

        /**
         * 支付宝支付
         */
        public void startAlipay(String order) {
            // Observable.just plus map moves the blocking payByAlipay call onto the io thread. The
            // parsed PayResult then comes back on the main thread to
            // PaymentActivity.handlePayResult.
            Observable
                    .just(order)
                    .map(info -> payByAlipay(info))
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PayResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(PayResult payResult) {
                            ((PaymentActivity) model).handlePayResult(payResult);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        public void loadWallet() {
            // The wallet request reports under "/wallet/user/index" and, on success, hands only
            // the unwrapped DeyiVallteBean to the view.
            ApiManager.getInstance().getDeyiVallet()
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<DeyiVallteBean>>(((Context) model), false, "/wallet/user/index") {
                        @Override
                        public void onFailure(String msg, int stateCode) {
                            view.onApiFailure(msg, "/wallet/user/index");
                        }

                        @Override
                        public void onErrorResult(ApiException apiException) {
                            view.onApiError(apiException, "/wallet/user/index");
                        }

                        @Override
                        public void onSuccess(HttpResult<DeyiVallteBean> httpResult) {
                            view.onReceive(httpResult.getData(), "/wallet/user/index");
                        }
                    });
        }

        public void prepayOrder(final PayData mPayData) {
            // Wrapping the call in just(...).concatMap defers building the params and calling
            // payOrder until subscription, so both happen on the io scheduler. The map holds only
            // order_id and pay_way from the given PayData.
            Observable
                    .just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<OrderModel>>>() {
                        @Override
                        public Observable<HttpResult<OrderModel>> apply(NullSafeMap params) {
                            params.put("order_id", mPayData.orderId);
                            params.put("pay_way", mPayData.payType);
                            return ApiManager.getInstance().payOrder(params);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<OrderModel>>(((Context) model), true, "/yitao/order/prepay") {
                        @Override
                        public void onFailure(String msg, int stateCode) {
                            view.onApiFailure(msg, "/yitao/order/prepay");
                        }

                        @Override
                        public void onErrorResult(ApiException apiException) {
                            view.onApiError(apiException, "/yitao/order/prepay");
                        }

                        @Override
                        public void onSuccess(HttpResult<OrderModel> httpResult) {
                            OrderModel orderModel = httpResult.getData();
                            view.onReceive(orderModel, "/yitao/order/prepay");
                        }
                    });
        }

        public void submitPayUrl(String url) {
            // Same shape as startAlipay: showToast builds and sends the WeChat request on the io
            // thread. The original string is then handed to PaymentActivity.onRequestFailed on the
            // main thread.
            Observable
                    .just(url)
                    .map(info -> showToast(info))
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            ((PaymentActivity) model).onRequestFailed(s);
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
         * 德币支付
         */
        public void payByWallet(final String orderId, final String password) {
            // The password is MD5-hashed over its UTF-8 bytes inside concatMap, so hashing happens
            // at subscription on the io scheduler. Only the hash is sent, as "passwd", alongside
            // order_id.
            Observable
                    .just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult>>() {
                        @Override
                        public Observable<HttpResult> apply(NullSafeMap params) throws Exception {
                            String passwordMd5 = CryptoUtils2.md5(password.getBytes("UTF-8"));
                            params.put("order_id", orderId);
                            params.put("passwd", passwordMd5);
                            return ApiManager.getInstance().payByWallet(params);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(((Context) model), true, "/yitao/order/wallet") {
                        // Failures go to onWalletPayResult with the state code rather than to
                        // onApiFailure, unlike the other requests here. Errors carrying an
                        // ApiException still go to onApiError.
                        @Override
                        public void onFailure(String msg, int stateCode) {
                            view.onWalletPayResult(msg, stateCode, "/yitao/order/wallet");
                        }

                        @Override
                        public void onErrorResult(ApiException apiException) {
                            view.onApiError(apiException, "/yitao/order/wallet");
                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            view.onReceive(httpResult.getData(), "/yitao/order/wallet");
                        }
                    });
        }
    }
}
