/*
 * Handles one order: it fetches the order details, submits the payment request, and starts a
 * payment provider's flow. pay sends the hex-encoded password and payment type, then passes the
 * server's "pay" string to the view under "/goods/order/buy/". aliPay, payReqWX and upPayYL each
 * start one provider's flow (Alipay, WeChat or UnionPay) from such a string. The Rx requests stop
 * when the activity is destroyed.
 */
package com.mivara.client.contract.shop;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.DeyiApplication;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.model.OrderInfo;
import com.mivara.client.model.PayData;
import com.mivara.client.model.alipay.PayResult;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.OrderInfoActivity;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.StringMatchUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.unionpay.UPPayAssistEx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/*
 *
 *
 *订单管理处理
 *
 *
 * */
public class OrderInfoContract {
    public interface OrderInfoView extends BaseView {
        /**
         * Receives the original JSON string after the WeChat request has been sent.
         */
        void payReqWX(String message);

        /**
         * Receives the parsed Alipay result.
         */
        void aliPay(PayResult payResult);
    }

    public class Presenter extends BasePresenter<OrderInfoView, OrderInfoActivity> {

        public Presenter(OrderInfoView view, OrderInfoActivity activity) {
            super(view, activity);
        }

        //获取订单信息
        public void getOrderInfo(final String number) {
            // Sends the order number as "id" along with the current user id; the path doubles as
            // the result key for the view.
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<OrderInfo>>>() {
                        @Override
                        public ObservableSource<HttpResult<OrderInfo>> apply(NullSafeMap hashMap) throws Exception {
                            hashMap.put("id", number);
                            hashMap.put("uid", AccountManager.getInstance().getUserId());
                            return DataRepository.getInstance().getOrderInfo(hashMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(((OrderInfoActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<OrderInfo>>(mActivity, "/goods/order/info/") {
                        @Override
                        public void onSuccess(HttpResult<OrderInfo> orderInfoHttpResult) {
                            mView.onSuccess(orderInfoHttpResult.getData(), "/goods/order/info/");
                        }

                        @Override
                        public void onEmpty(String msg, int state) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }

        //支付
        public void pay(final PayData info) {
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, ObservableSource<Response<ResponseBody>>>() {
                        @Override
                        public ObservableSource<Response<ResponseBody>> apply(NullSafeMap hashMap) throws Exception {
                            // The password is hex-encoded with bin2hex before it is sent.
                            hashMap.put("passwd", StringMatchUtils.bin2hex(info.passWord));
                            hashMap.put("ptype", info.payType);
                            //商品类型
                            if (info.goodsType == 213765) {
                                hashMap.put("uid", AccountManager.getInstance().getUserId());
                                hashMap.put("id", info.id);
                                return DataRepository.getInstance().buyGoodsOrder(hashMap);
                            } else {
                                hashMap.put("uid", AccountManager.getInstance().getUserId());
                                hashMap.put("id", info.id);
                                return DataRepository.getInstance().buyGoodsOrder(hashMap);
                            }
                        }
                    })
                    .map(responseBodyResponse -> {
                        JSONObject jsonObject = null;
                        // When the body is null the mapper returns null, which RxJava 2 turns into
                        // an error, so the failure toast in onError is shown.
                        if (responseBodyResponse.body() != null) {
                            String data = responseBodyResponse.body().string();
                            jsonObject = new JSONObject(data);
                        }
                        return jsonObject;
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(((OrderInfoActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JSONObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(JSONObject jsonObject) {
                            // A response without data ends here. Its "pay" string is passed on under
                            // the "/goods/order/buy/" key for the view to route.
                            JSONObject object = jsonObject.optJSONObject("data");
                            if (object == null) {
                                ToastUtils.showShort("支付失败");
                                return;
                            }
                            String data = object.optString("pay");
                            mView.onSuccess(data, "/goods/order/buy/");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network, parse and null-result errors all show the same toast.
                            ToastUtils.showShort("支付失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        //支付宝支付
        public void aliPay(final String payInfo) {
            // The payment string is hex-decoded with toStringHex before it reaches the Alipay
            // PayTask. pay blocks until the user finishes, which is why it runs on the io thread.
            Observable.just(payInfo)
                    .map(new Function<String, PayResult>() {
                        @Override
                        public PayResult apply(String orderInfo) throws Exception {
                            PayTask alipay = new PayTask(mActivity);
                            String result = alipay.pay(StringMatchUtils.toStringHex(orderInfo), true);
                            // The raw result string from the SDK is wrapped in PayResult for the
                            // view.
                            return new PayResult(result);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(((OrderInfoActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PayResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PayResult payResult) {
                            mView.aliPay(payResult);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        //微信支付
        public void payReqWX(final String data) {
            // Builds the WeChat PayReq from the JSON fields and sends it through the app-wide API
            // object on the io thread. The view then gets the untouched input string. A missing
            // field throws JSONException before sendReq, so no request is sent.
            Observable.just(data)
                    .map(s -> {
                        JSONObject json = new JSONObject(s);
                        PayReq req = new PayReq();
                        req.appId = json.getString("appid");
                        req.partnerId = "YOUR_WX_PARTNER_ID";
                        req.packageValue = json.getString("package");
                        req.nonceStr = json.getString("noncestr");
                        // The timestamp is read as an int and turned into text, so 1234567890
                        // becomes "1234567890".
                        req.timeStamp = "" + json.getInt("timestamp");
                        req.prepayId = json.getString("prepayid");
                        req.sign = json.getString("sign");
                        DeyiApplication.iWxapi.sendReq(req);
                        return s;
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(((OrderInfoActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String data) {
                            mView.payReqWX(data);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        //银联支付
        public void upPayYL(String data) {
            // Runs on the calling thread; a return of -1 means the UnionPay plugin could not be
            // started, so the user is asked to install it.
            int ret = UPPayAssistEx.startPay(mActivity, null, null, data, "00");
            if (ret == -1) {
                // 银联支付插件未安装，提示安装
                ToastUtils.showShort("请安装银联");
            }
        }
    }
}
