/*
 * Drives the phone-number registration screen: sending an SMS code, checking it and creating the
 * account. Each RegisterPresenter method starts from an empty NullSafeMap, fills it on the io
 * scheduler and calls one ApiManager method. The chain is bound to the activity's DESTROY event
 * and delivers on the main thread to a ProgressSubscriber built with the activity and the request
 * path. Only successes reach the view, because the failure and error callbacks are empty.
 * registerAccount stores the new account on the io thread before the result reaches the main
 * thread, so the view only has to finish.
 */
package com.mivara.client.i.account;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.ui.activity.RegisterActivity;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.UnsupportedEncodingException;

/**
 * The presenter is a non-static inner class, so an instance of this holder is needed to create it.
 */
public class RegisterPresenters {

    /**
     * These are click handlers of the register screen; the presenter never calls them and reports
     * only through onReceive and finishWithResultOk.
     */
    public interface RegisterView extends BaseView {
        void doSendMobileCode(View btnReceiveRandomCode);
        void doVerifyMobileCode(View btnNext);
        void doRegist(View regist);
        void startWebBroserAct(View regist00);
    }

    /**
     * model is the RegisterActivity itself. It provides the lifecycle for bindUntilEvent and the
     * context for each progress subscriber, and in verifyMobileCode it also supplies the phone
     * number and code.
     */
    public class RegisterPresenter extends BasePresenter<RegisterView, RegisterActivity> {


        public RegisterPresenter(RegisterView view, RegisterActivity model) {
            super(view, model);
        }

        public void clearState() {
        }

        /**
         * Asks the server to send the register SMS code to mobile. On success the view starts its
         * countdown.
         */
        public void sendMobileCode(final String mobile) {

            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Void>>>() {

                        @Override
                        public Observable<HttpResult<Void>> apply(NullSafeMap builder) throws Exception {

                            // Only the mobile is sent, under the same register path that
                            // sendSmsCode in LoginPresenters uses, but without the third field.
                            builder.put("mobile", mobile);
                            return ApiManager.getInstance().updateRecord("/user/register/sendsms", builder);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(model, true, "/user/register/sendsms") {

                        @Override
                        public void onFailure(String message, int errorCode) {
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> codeResponse) {

                            // The whole Void result is passed on, so the tag is what tells the
                            // view which step succeeded.
                            view.onReceive(codeResponse,"/user/register/sendsms");
                        }
                    });
        }

        /**
         * Phone and code are read from the activity when apply runs, on the subscribeOn scheduler,
         * not when this method is called. The request goes through verifyRegisterSms, and the view
         * receives the whole result.
         */
        public void verifyMobileCode() {

            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Void>>>() {

                        @Override
                        public Observable<HttpResult<Void>> apply(NullSafeMap builder) throws Exception {

                            builder.put("mobile", model.getPhone());
                            builder.put("code", model.getImageCode());
                            return ApiManager.getInstance().verifyRegisterSms(builder);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(model, true, "/user/register/verifysms") {

                        @Override
                        public void onFailure(String message, int errorCode) {
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> codeResponse) {

                            // The verify path tag distinguishes this success from the send-code
                            // one, which hands the view the same result type.
                            view.onReceive(codeResponse,"/user/register/verifysms");
                        }
                    });
        }

        /**
         * Creates an account from the phone, nickname, password, SMS code and optional invite
         * code, with the name and password encoded. A CODE_OK result is stored by the map step
         * before the main-thread callback runs.
         */
        public void registerAccount(final String phone,final String nickName,
                                     final  String password,final String imageCode,
                                     final String inviteCode) {


            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Account>>>() {

                        @Override
                        public Observable<HttpResult<Account>> apply(NullSafeMap optionMap) throws Exception {

                            try {
                                // Both getBytes calls sit inside the try, so an encoding failure
                                // skips every put below it, including mobile and code.
                                String encryptName = CryptoUtils2.encode(nickName.getBytes("UTF-8"));
                                String encryptPassword = CryptoUtils2.encode(password.getBytes("UTF-8"));

                                optionMap.put("username",encryptName);
                                optionMap.put("password",encryptPassword);
                                optionMap.put("mobile",phone);
                                optionMap.put("code",imageCode);
                                // The invite code is sent only when it is non-empty, so a null or
                                // blank one leaves the key out of the request.
                                if ( !TextUtils.isEmpty(inviteCode) )
                                {
                                    optionMap.put("invitecode",inviteCode);
                                }
                            } catch (UnsupportedEncodingException e) {
                                // the request is still sent with whatever fields were set
                            }

                            // The map is sent whether or not the fields above were filled.
                            return ApiManager.getInstance().registerProfile(optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Account>>bindUntilEvent(ActivityEvent.DESTROY))
                    .map(new Function<HttpResult<Account>, HttpResult<Account>>() {

                        @Override
                        public HttpResult<Account> apply(HttpResult<Account> result) throws Exception {
                            // This map runs after bindUntilEvent and before observeOn, so storing
                            // happens on the io thread and does not run for a result that arrives
                            // after DESTROY has ended the stream.
                            return storeEncryptedPassword(password, result);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(model, true, "/user/register/profile") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                        }

                        @Override
                        public void onSuccess(HttpResult<Account> result) {
                            // The view is only told that registration succeeded, by finishing with
                            // RESULT_OK. The account was already stored in storeEncryptedPassword.
                            view.finishWithResultOk();
                        }
                    });
        }

        /**
         * Stores the account as active, with its encoded password, only when the code equals
         * CODE_OK. The result is returned unchanged either way, so the subscriber still sees
         * it. An encoding failure here becomes a stream error.
         */
        private HttpResult<Account> storeEncryptedPassword(String password, HttpResult<Account> result) throws Exception {

            if ( result.getCode() == ProgressSubscriber.CODE_OK )
            {
                Account account = result.getData();

                account.isActive = true;
                // The stored password is encoded the same way as the one sent in the request, so
                // the two stay consistent.
                account.encryptPassword = CryptoUtils2.encode(password.getBytes("UTF-8"));

                // Saving happens before the result reaches the main thread, so by the time
                // onSuccess finishes the activity the account is already stored.
                AccountManager.getInstance().saveSingleAccount(account);
            }
            return result;
        }






    }
}
