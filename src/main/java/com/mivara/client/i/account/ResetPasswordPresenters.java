/*
 * Runs the three steps of resetting a password by phone: sending a reset code, checking it and
 * setting the new password. Each ResetPasswordPresenter method fills an empty NullSafeMap on the
 * io scheduler and calls one ApiManager method. The chain is bound to the activity's DESTROY event
 * and passes a successful HttpResult to the view's showResult on the main thread, tagged with the
 * request path. Failure and error callbacks are empty, so only successes reach the view. The
 * presenter keeps no state between the steps, so the activity decides their order and passes the
 * mobile and code to each call.
 */
package com.mivara.client.i.account;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.ResetPwdVerify;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.ui.activity.ResetPasswordActivity;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.UnsupportedEncodingException;

/**
 * 处理界面交互逻辑
 */
public class ResetPasswordPresenters {


    /**
     * The three click handlers belong to the screen; the presenter calls only showResult, passing
     * a tag and the whole HttpResult.
     */
    public interface ResetPasswordView extends BaseView
    {
        void doSendMobileCode(View btnRequestForgetCode);

        void showResult(String tag,Object o);

        void doVerifyMobileCode(View btnNewPasswordComfirm);

        void doRegist(View btnResetPasswordCommit);
    }

    /**
     * model is the ResetPasswordActivity. It supplies the lifecycle for bindUntilEvent and the
     * context for each progress subscriber.
     */
    public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView, ResetPasswordActivity> {


        public ResetPasswordPresenter(ResetPasswordView view, ResetPasswordActivity model) {
            super(view, model);
        }

        /**
         * Asks the server, through sendResetPasswordSms, to send a reset code to the given mobile. Only
         * the mobile is sent.
         */
        public void sendResetSms(final String mobileCode)
        {
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Void>>>()
                    {

                        @Override
                        public Observable<HttpResult<Void>> apply(NullSafeMap optionMap)
                                throws Exception
                        {
                            optionMap.put( "mobile", mobileCode);

                            return ApiManager.getInstance().sendResetPasswordSms(optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Void>> bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(model, true, "/user/resetpw/sendsms") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> result) {

                            // The view receives the whole result with the send-code path, which is
                            // how it tells this step from the other two.
                            view.showResult("/user/resetpw/sendsms",result);
                        }
                    });
        }

        /**
         * Sends the mobile and code as given and the new password encoded; the view receives the
         * whole result tagged /user/resetpw/change. flatMap acts like concatMap here because the
         * source emits a single map.
         */
        public void resetPassword (final String mobileCode,final String password,final String inputRandomCode)
        {

            Observable.just(new NullSafeMap())
                    .flatMap(new Function<NullSafeMap, Observable<HttpResult<Void>>>() {

                        @Override
                        public Observable<HttpResult<Void>> apply(NullSafeMap optionMap) throws Exception {

                            // mobile and code are put before the try, so they are sent even when
                            // encoding the password fails.
                            optionMap.put("mobile", mobileCode);
                            optionMap.put("code", inputRandomCode);
                            try {
                                String encryptPassword = CryptoUtils2.encode(password.getBytes("UTF-8"));
                                optionMap.put("password", encryptPassword);
                            } catch (UnsupportedEncodingException e) {
                                // the request is still sent without the password
                            }
                            return ApiManager.getInstance().changePassword(optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(model, true, "/user/resetpw/change") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> result) {

                            view.showResult("/user/resetpw/change",result);

                        }
                    });
        }

        /**
         * Checks the reset code for the mobile through verifyResetPwd. The tag passed to
         * showResult depends on the result code.
         */
        public void verifyResetCode(final String mobileCode,final String inputRandomCode)
        {

            Observable.just(new NullSafeMap())
                    .flatMap(new Function<NullSafeMap, Observable<HttpResult<ResetPwdVerify>>>() {

                        @Override
                        public Observable<HttpResult<ResetPwdVerify>> apply(NullSafeMap optionMap) throws Exception {


                            optionMap.put("mobile", mobileCode);
                            optionMap.put("code", inputRandomCode);
                            return ApiManager.getInstance().verifyResetPwd(optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<ResetPwdVerify>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new ProgressSubscriber<HttpResult<ResetPwdVerify>>(model, true, "/user/resetpw/verifysms") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                        }

                        @Override
                        public void onSuccess(HttpResult<ResetPwdVerify> result){
                            // A code of 310 is passed on with an empty tag instead of the path.
                            // For example, code 310 gives showResult("", result), while any other
                            // code that reaches onSuccess gives
                            // showResult("/user/resetpw/verifysms", result).
                            if ( result.getCode() == 310 )
                            {
                                view.showResult("", result);
                            }
                            else
                            {
                                view.showResult("/user/resetpw/verifysms", result);

                            }
                        }
                    });
        }

    }
}
