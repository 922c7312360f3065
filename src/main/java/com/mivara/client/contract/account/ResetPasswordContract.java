/*
 * Runs the three network steps of a password reset by phone: asking for an SMS code, checking that
 * code, and sending the new password together with the mobile number and code. Each Presenter
 * method fills a NullSafeMap of form fields inside an Rx chain and calls the matching
 * DataRepository request on the io scheduler. Results are delivered on the main thread, and each
 * chain stops when the activity is destroyed. Successful replies reach the one view callback
 * onSuccess, tagged with the request path so the view can tell the three replies apart. The
 * presenter keeps no state between calls, so mobile and code are passed in again on each call.
 */
package com.mivara.client.contract.account;

import android.content.Context;
import android.view.View;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.ResetPwdVerify;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.ResetPasswordActivity;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.CryptoUtils2;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

public class ResetPasswordContract {
    public interface ResetPasswordView extends BaseView{
        void doSendMobileCode(View view);

        void doVerifyMobileCode(View view);

        void doRegist(View view);

        void onSuccess(String url, Object data);
    }

    /**
     * Non-static inner class, so creating it needs an enclosing instance, as in new
     * ResetPasswordContract().new Presenter(view, activity).
     */
    public class Presenter extends BasePresenter<ResetPasswordView, ResetPasswordActivity> {

        public Presenter(ResetPasswordView mView, ResetPasswordActivity mActivity) {
            super(mView, mActivity);
        }

        public void getMobileCode(String mobile) {
            // Observable.just wraps the map so the fields are filled inside the chain. Because
            // subscribeOn(Schedulers.io()) comes later, the concatMap body and the request run on
            // an io thread, and observeOn moves the callbacks back to the main thread.
            Observable.just(new NullSafeMap()).concatMap(hmnn -> {
                hmnn.put("mobile", mobile);
                return DataRepository.getInstance().resetPasswordMobileCode(hmnn);
            }).subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(mActivity, true, "/user/resetpw/sendsms") {
                                   @Override
                                   public void onSuccess(HttpResult<Void> result) {
                                       // The path string is the tag the view switches on, and the
                                       // whole HttpResult is passed on, not only its data.
                                       mView.onSuccess("/user/resetpw/sendsms", result);
                                   }

                                   // Empty and error outcomes are not forwarded to the view from
                                   // this presenter.
                                   @Override
                                   public void onEmpty(String msg, int code) {

                                   }

                                   @Override
                                   public void onError(ApiException e) {

                                   }
                               }
                    );
        }

        public void verifyMobileCode(String mobile,String code){
            // flatMap and concatMap behave the same here, since just emits a single map.
            Observable.just(new NullSafeMap()).flatMap(hmnn -> {
                hmnn.put("mobile",mobile);
                hmnn.put("code",code);
                return DataRepository.getInstance().getVerifyMobileCode(hmnn);
            }).subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ResetPwdVerify>>(mActivity, true, "/user/resetpw/verifysms") {
                                   @Override
                                   public void onSuccess(HttpResult<ResetPwdVerify> result) {
                                       // A result code of exactly 310 goes to the view with an
                                       // empty path instead of "/user/resetpw/verifysms", so the
                                       // view can handle it on a separate branch. Every other code
                                       // that reaches onSuccess carries the verify path.
                                       if(result.getCode() == 310){
                                           mView.onSuccess("",result);
                                       }else {
                                           mView.onSuccess("/user/resetpw/verifysms",result);
                                       }
                                   }

                                   @Override
                                   public void onEmpty(String msg, int code) {

                                   }

                                   @Override
                                   public void onError(ApiException e) {

                                   }
                               }
                    );
        }

        public void resetPwd(String mobile, String password, String code){
            Observable.just(new NullSafeMap()).flatMap(hmnn -> {
                hmnn.put("mobile", mobile);
                hmnn.put("code", code);
                // getBytes needs this try only because its signature declares a checked exception.
                // Every Java platform must support UTF-8, so the catch is not expected to run. If
                // it did run, the map would be sent with no "password" entry.
                try {
                    // The password is turned into UTF-8 bytes and passed through
                    // CryptoUtils2.encode before it goes into the map, so the raw string is never
                    // put into the request fields.
                    hmnn.put("password", CryptoUtils2.encode(password.getBytes("UTF-8")));
                } catch (UnsupportedEncodingException e) {

                }
                return DataRepository.getInstance().resetPwd(hmnn);
            }).subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(mActivity, true, "/user/resetpw/change") {
                                   @Override
                                   public void onSuccess(HttpResult<Void> result) {
                                       // Reports completion with the change path, the last of the
                                       // three tags this view receives.
                                       mView.onSuccess("/user/resetpw/change", result);
                                   }

                                   @Override
                                   public void onEmpty(String msg, int code) {

                                   }

                                   @Override
                                   public void onError(ApiException e) {

                                   }
                               }
                    );

        }
    }

}
