/*
 * Drives the register screen. verifyMobileCode sends the mobile number and code read from
 * RegisterActivity and forwards the result to the view. regisit sends the encoded username and
 * password with mobile, code and an optional invite code. Both streams run their request on the io
 * scheduler, are bound to the activity's DESTROY event and deliver on the main thread. In regisit,
 * a map step still on the io scheduler registers the returned account with AccountManager when the
 * response code equals SUCCESS_CODE, before the subscriber tells the view to set the activity
 * result.
 */
package com.mivara.client.contract.account;

import android.text.TextUtils;
import android.view.View;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.RegisterActivity;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.CryptoUtils2;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

public class RegisiterContract {
    public interface RegisterView extends BaseView {
        void doSendMobileCode(View view);

        void doVerifyMobileCode(View view);

        void doRegist(View view);

        void startWebBroserAct(View view);
    }

    /**
     * Inner non-static class, so create it through a RegisiterContract instance.
     */
    public class Presenter extends BasePresenter<RegisterView, RegisterActivity> {

        public Presenter(RegisterView mView, RegisterActivity mActivity) {
            super(mView, mActivity);
        }

        /**
         * Takes no arguments. mobile and code come from getMobleNum and getVerificationCode on the
         * activity when apply runs, which is on the io scheduler.
         */
        public void verifyMobileCode() {
            String tag = "/user/register/verifysms";
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Void>>>() {
                        @Override
                        public ObservableSource<HttpResult<Void>> apply(NullSafeMap hmnn) {
                            hmnn.put("mobile", ((RegisterActivity) mActivity).getMobleNum());
                            hmnn.put("code", ((RegisterActivity) mActivity).getVerificationCode());
                            return DataRepository.getInstance().verifyMobileCode(hmnn);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new ProgressSubscriber<HttpResult<Void>>(mActivity, true, tag) {
                                @Override
                                public void onEmpty(String path, int code) {

                                }

                                @Override
                                public void onSuccess(HttpResult<Void> voidHttpResult) {
                                    // The whole HttpResult goes to the view under the verifysms
                                    // tag.
                                    mView.onSuccess(voidHttpResult,tag);
                                }

                                @Override
                                public void onError(ApiException e) {

                                }
                            }
                    );
        }

        public void getMobileCode() {
        }


        /**
         * mobile is not declared final but is captured by the anonymous Function. That compiles
         * only because it is effectively final, so reassigning it in this method would break the
         * build.
         */
        public void regisit(String mobile, final String username, final String password, final String dFCode, final String mInviteCode){
            String tag = "/user/register/profile";
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Account>>>() {
                        @Override
                        public ObservableSource<HttpResult<Account>> apply(NullSafeMap hmnn) {
                            // UTF-8 is a charset every Java platform must support, so
                            // getBytes("UTF-8") does not throw here in practice; the catch only
                            // satisfies the checked exception.
                            try {
                                String name = CryptoUtils2.encode(username.getBytes("UTF-8"));
                                String psw = CryptoUtils2.encode(password.getBytes("UTF-8"));

                                hmnn.put("username", name);
                                hmnn.put("password", psw);
                                hmnn.put("mobile", mobile);
                                hmnn.put("code", dFCode);
                                // invitecode is omitted when null or empty; for example,
                                // mInviteCode "" sends four keys: username, password, mobile and
                                // code.
                                if (!TextUtils.isEmpty(mInviteCode))
                                    hmnn.put("invitecode", mInviteCode);
                            } catch (UnsupportedEncodingException e) {

                            }
                            return DataRepository.getInstance().regist(hmnn);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .map(new Function<HttpResult<Account>, HttpResult<Account>>() {
                        // Runs before observeOn, so the account is registered on the io thread. A
                        // response whose code differs from SUCCESS_CODE passes through unchanged
                        // to the subscriber.
                        @Override
                        public HttpResult<Account> apply(HttpResult<Account> accountHttpResult) throws Exception {
                            if (accountHttpResult.getCode() == SUCCESS_CODE) {
                                Account account = accountHttpResult.getData();
                                account.isActive = true;
                                // The password is encoded again here, the same way as in the
                                // request, and stored in encryptPassword.
                                account.encryptPassword = CryptoUtils2.encode(password.getBytes("UTF-8"));
                                AccountManager.getInstance().register(account);
                            }
                            return accountHttpResult;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(mActivity,true,tag) {
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Account> accountHttpResult) {
                            // The view only receives a signal to set its activity result; the
                            // account data is already in AccountManager from the map step.
                            mView.setResultActivity();
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });

        }


    }
}
