/*
 * Handles order details, buying, and the three payment hand-offs. loadGoodsInfo uses ApiManager's
 * typed HttpResult. submitOrder reads the raw ApiManager2 response body as JSON itself and gives
 * the view the "pay" string, which is what the start methods take. Each request runs its work on
 * the io thread, stops at the activity's DESTROY and reaches the view on the main thread.
 */
package com.mivara.client.presenter.goods;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.mivara.client.DeyiApplication;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.ApiManager2;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.OrderInfo;
import com.mivara.client.model.PayData;
import com.mivara.client.model.alipay.PayResult;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.StringMatchUtils;
import com.mivara.client.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.unionpay.UPPayAssistEx;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Old goods order flow: order info and buy go through /goods/order/info/ and /goods/order/buy/,
 * whose results reach the view's onReceive under those paths; the buy answer's "pay" string is
 * then handed to Alipay, WeChat or UnionPay.
 */
public class OrderInfoContract {

    /**
     * onPayResult carries the PayTask outcome; onRequestFailed carries a failure message from any
     * of these requests.
     */
    public interface OrderInfoView extends BaseView {
        void onPayResult(PayResult payResult);

        void onRequestFailed(String error);
    }

    public class OrderInfoPresenter extends BasePresenter<OrderInfoView, BaseRxActivity> {

        public OrderInfoPresenter(OrderInfoView view, BaseRxActivity activity) {
            super(view, activity);
        }

        public void loadGoodsInfo(String id) {
            final String api = "/goods/order/info/";
            NullSafeMap params = new NullSafeMap();
            params.put("id", id);
            params.put("uid", AccountManager.getInstance().getUid());
            ApiManager.getInstance().getOrderInfo(params)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<OrderInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<OrderInfo>>((Context) model, api) {
                        @Override
                        public void onFailure(String msg, int code) {
                            // Server failures reach the view as a message only; transport errors
                            // go through onApiError with the path.
                            view.onRequestFailed(msg);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, api);
                        }

                        @Override
                        public void onSuccess(HttpResult<OrderInfo> result) {
                            view.onReceive(result.getData(), api);
                        }
                    });
        }

        /**
         * Buys with the chosen pay type; the password goes as hex. A failed request or an answer
         * without data reaches the view's onRequestFailed.
         */
        public void submitOrder(PayData payData) {
            NullSafeMap params = new NullSafeMap();
            params.put("passwd", StringMatchUtils.bin2hex(payData.passWord));
            params.put("ptype", payData.payType);
            params.put("uid", AccountManager.getInstance().getUid());
            params.put("id", payData.id);
            ApiManager2.getApiService().buyOrder(params)
                    .map(response -> new JSONObject(response.body() == null ? "{}" : response.body().string()))
                    .subscribeOn(Schedulers.io())
                    .compose(model.<JSONObject>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(json -> {
                        JSONObject data = json.optJSONObject("data");
                        if (data == null) {
                            view.onRequestFailed(json.optString("msg"));
                        } else {
                            // optString gives an empty string when "pay" is missing, and that
                            // empty string still reaches onReceive.
                            view.onReceive(data.optString("pay"), "/goods/order/buy/");
                        }
                    }, e -> view.onRequestFailed(e.getMessage()));
        }

        /**
         * The order string comes hex-encoded; PayTask blocks, so it runs off the main thread.
         */
        public void startAlipay(String order) {
            // The hex order string is decoded before being passed to PayTask.pay, and the returned
            // result is wrapped in PayResult for the view.
            Observable.just(order)
                    .map(info -> new PayResult(new PayTask((Activity) model).pay(StringMatchUtils.toStringHex(info), true)))
                    .subscribeOn(Schedulers.io())
                    .compose(model.<PayResult>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::onPayResult, e -> view.onRequestFailed(e.getMessage()));
        }

        public void startWechatPay(String data) {
            // getString and getInt throw when a field is missing, and that reaches
            // onRequestFailed. The int timestamp is turned into text for the request. sendReq runs
            // inside map on the io thread, and the empty consumer means only errors are reported
            // back.
            Observable.just(data)
                    .map(s -> {
                        JSONObject json = new JSONObject(s);
                        PayReq req = new PayReq();
                        req.appId = json.getString("appid");
                        req.partnerId = "YOUR_WX_PARTNER_ID";
                        req.packageValue = json.getString("package");
                        req.nonceStr = json.getString("noncestr");
                        req.timeStamp = "" + json.getInt("timestamp");
                        req.prepayId = json.getString("prepayid");
                        req.sign = json.getString("sign");
                        DeyiApplication.wxApi.sendReq(req);
                        return s;
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<String>) s -> { }, e -> view.onRequestFailed(e.getMessage()));
        }

        /**
         * Pay type 3 is UnionPay; -1 means its plugin is missing.
         */
        public void startWalletPay(String tn) {
            // startPay returns -1 when it cannot start, and then only a toast is shown.
            if (UPPayAssistEx.startPay((Context) model, null, null, tn, "00") == -1) {
                ToastUtils.show("请安装银联");
            }
        }
    }
}
