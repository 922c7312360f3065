/*
 * Sends pay-password requests for the change-pay-password screen and hands the results back to its
 * view. Each presenter method starts from an empty NullSafeMap and fills it inside concatMap. It
 * then passes the map with an endpoint path to ApiManager's deleteResource. Subscribing on the io
 * scheduler keeps the map building and the request off the main thread, bindUntilEvent ends the
 * stream when the activity is destroyed, and observeOn runs the callbacks on the main thread.
 * Server failures and ApiExceptions become toasts, and only successes reach the view.
 */
package com.mivara.client.account.security;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.ui.activity.ChangePayPassWordActivity;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PayPasswordContract {

    public interface PayPasswordView extends BaseView {

        void showSendMsgResult(String path, boolean isTransformMobile, String msg);
    }

    /**
     * Being a non-static inner class, a presenter can only be created through an existing
     * PayPasswordContract instance.
     */
    public class PayPasswordPresenter extends BasePresenter<PayPasswordView, ChangePayPassWordActivity> {
        public PayPasswordPresenter(PayPasswordView view, ChangePayPassWordActivity activity) {
            super(view, activity);
        }

        /**
         * 发送短信
         */

        public void sendSmsCode(final String set, final String code, final boolean isTransformMobile) {
            // The mobile number always comes from AccountManager's current account, and set is
            // sent as setorreset. The code field is added only when isTransformMobile is true, so
            // code is ignored otherwise. On success the view gets the sendmsg path, the same flag
            // and the server message.
            Observable.just(new NullSafeMap())
                    .concatMap(map -> {
                        map.put("mobile", AccountManager.getInstance().getMobile());
                        map.put("setorreset", set);
                        if (isTransformMobile) {
                            map.put("code", code);
                        }
                        return ApiManager.getInstance().deleteResource("/wallet/user/sendmsg", map);
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>((Context) model, true, "/wallet/user/sendmsg") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            ToastUtils.showToast(message);
                        }

                        @Override
                        public void onErrorResult(ApiException ex) {
                            ToastUtils.showToast(ex.getMessage());
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> res) {
                            view.showSendMsgResult("/wallet/user/sendmsg", isTransformMobile, res.getMsg());

                        }
                    });
        }

        /**
         * 设置支付密码
         * 修改支付密码
         * 重置支付密码
         */
        public void changePayPassword(String originalPassword, String passWord, String rePassWord, String path) {
            // Each password is UTF-8 encoded and run through CryptoUtils2.encode before it is
            // sent. originalpasswd is added only when originalPassword is neither null nor empty,
            // so the same call covers requests with and without an old password. path picks the
            // endpoint and is also the key in the ProgressSubscriber and in view.onReceive, so the
            // view tells results apart by it.
            Observable.just(new NullSafeMap())
                    .concatMap(map -> {
                        // getBytes with a charset name throws the checked
                        // UnsupportedEncodingException, which the lambda may throw because
                        // RxJava's Function allows it. Any exception here, including one from a
                        // null password, ends the stream as an error instead of sending a request.
                        String passwd = CryptoUtils2.encode(passWord.getBytes("UTF-8"));
                        String repasswd = CryptoUtils2.encode(rePassWord.getBytes("UTF-8"));
                        map.put("passwd", passwd);
                        map.put("repasswd", repasswd);
                        if (!TextUtils.isEmpty(originalPassword)) {
                            String repassword = CryptoUtils2.encode(originalPassword.getBytes("UTF-8"));
                            map.put("originalpasswd", repassword);
                        }
                        return ApiManager.getInstance().deleteResource(path, map);
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>((Context) model, true, path) {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            ToastUtils.showToast(message);
                        }

                        @Override
                        public void onErrorResult(ApiException ex) {
                            ToastUtils.showToast(ex.getMessage());
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> res) {
                            view.onReceive(res.getMsg(), path);
                        }
                    });
        }
    }

}
