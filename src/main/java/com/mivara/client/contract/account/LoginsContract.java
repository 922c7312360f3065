/*
 * Sends account requests for login, SMS verification, registration profile and password reset, and
 * every request is built the same way. Observable.just hands a fresh NullSafeMap to concatMap
 * (flatMap in resetPwd), which fills it and calls a DataRepository method on the io scheduler. The
 * stream is bound to the fragment's DESTROY event and delivered on the main thread to a
 * ProgressSubscriber. Results reach the view through onSuccess, onEmpty and onError with a tag
 * equal to the endpoint path, so one view can tell the calls apart. Password login, social logins
 * and profile registration also mark the returned Account active, hand it to AccountManager and
 * rebind the push alias around that change.
 */
package com.mivara.client.contract.account;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.model.VerifySmsData;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.PushUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.PrefUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LoginsContract {
    public interface LoginsVeiw extends BaseView{}

    /**
     * Presenter is an inner, non-static class, so an instance needs an enclosing LoginsContract,
     * as in new LoginsContract().new Presenter(view, fragment); mView and mActivity come from
     * BasePresenter.
     */
    public class Presenter extends BasePresenter<LoginsVeiw,BaseRxFragment>{

        public Presenter(LoginsVeiw mView, BaseRxFragment mActivity) {
            super(mView, mActivity);
        }


        /**
         * Asks the server to send an SMS code through the given path, and what goes in the map
         * depends on that path. "/user/safe/resetsendsms" sends an empty map,
         * "/user/register/sendsms" sends mobile and third, and any other path sends mobile alone.
         */
        public void getMobileCode(final String path,final String mobile,final int third){
            // The tag is the path itself, so the view receives whatever endpoint the caller chose
            // rather than a fixed string.
            String tag = path;
            Observable.just(new NullSafeMap ())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Void>>>() {
                        @Override
                        public ObservableSource<HttpResult<Void>> apply(NullSafeMap hmnn) throws Exception {
                            // the reset flow sends no mobile number
                            if(!path.equals("/user/safe/resetsendsms")){
                                hmnn.put("mobile",mobile);
                                // third is added only for registration; for any other path it is
                                // ignored even when nonzero.
                                if(path.equals("/user/register/sendsms")){
                                    hmnn.put("third",third);
                                }
                            }
                            return DataRepository.getInstance().getMobileCode(path, hmnn);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void> >(mActivity.getContext(),true,tag) {
                                @Override
                                public void onEmpty(String path, int code) {
                                    // The view gets the subscriber's first argument and this
                                    // call's tag; the code argument is dropped.
                                    mView.onEmpty(path,tag);
                                }

                                @Override
                                public void onSuccess(HttpResult<Void> voidHttpResult) {
                                    voidHttpResult.getCode();
                                    // Only the server message is forwarded to the view, not the
                                    // HttpResult itself.
                                    mView.onSuccess(voidHttpResult.getMsg(),tag);
                                }

                                @Override
                                public void onError(ApiException e) {
                                    mView.onError(e,tag);
                                }
                            }
                    );
        }

        /**
         * Checks an SMS code at the given path and forwards the VerifySmsData payload. code is
         * always sent, and for "/user/safe/resetverifycode" nothing else is added. On other paths
         * with quickUserData present, its access_token and openid go through CryptoUtils2.encode
         * and its own mobile is sent, ignoring the mobile argument. When quickUserData is null,
         * only the mobile argument is added.
         */
        public void verifyCode(final QuickUserData quickUserData,final String  mobile, final String code, final String path){
            String tag = path;
            Observable.just(new NullSafeMap ())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<VerifySmsData>>>() {
                        @Override
                        public ObservableSource<HttpResult<VerifySmsData>> apply(NullSafeMap hmnn) throws Exception {

                            // code goes in first and is the only entry the reset path sends.
                            hmnn.put("code",code);
                            if(!path.equals("/user/safe/resetverifycode")){
                                if(quickUserData!=null){
                                    // access_token and openid are read without a null check, so if
                                    // either is missing, getBytes throws inside apply and this
                                    // surfaces as an error event in the stream instead of a
                                    // request.
                                    String accessToken = CryptoUtils2.encode(quickUserData.access_token.getBytes("UTF-8"));
                                    String openID = CryptoUtils2.encode(quickUserData.openid.getBytes("UTF-8"));
                                    // unionid is added only for "/user/weixin/verifysms"; other
                                    // social paths send openid, accesstoken and mobile.
                                    if(path.equals("/user/weixin/verifysms")){
                                        String unionid = CryptoUtils2.encode(quickUserData.unionid.getBytes("UTF-8"));
                                        hmnn.put("unionid",unionid);
                                    }
                                    hmnn.put("openid",openID);
                                    hmnn.put("accesstoken",accessToken);
                                    hmnn.put("mobile",quickUserData.mobile);
                                }else {
                                    hmnn.put("mobile",mobile);
                                }
                            }

                            return DataRepository.getInstance().getVerifySmsData(path,hmnn);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<VerifySmsData>>(mActivity.getContext(),true,tag) {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg,tag);
                        }

                        @Override
                        public void onSuccess(HttpResult<VerifySmsData> verifySmsDataHttpResult) {
                            // Unlike getMobileCode, the view receives the unwrapped data object,
                            // not the message.
                            mView.onSuccess(verifySmsDataHttpResult.getData(),tag);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,tag);
                        }
                    });
        }

        /**
         * Logs in with a mobile number and SMS code. This subscriber uses the no-argument
         * ProgressSubscriber constructor, while most calls here pass the context, a flag and the
         * tag.
         */
        public void loginSms(String mobile, String code){
            String tag = "/user/login/login";
            Observable.just(new NullSafeMap ())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Account>>>() {
                        @Override
                        public ObservableSource<HttpResult<Account>> apply(NullSafeMap hmnn) throws Exception {
                            hmnn.put("mobile",mobile);
                            hmnn.put("code",code);
                            return DataRepository.getInstance().loginSms(hmnn);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg,tag);
                        }

                        @Override
                        public void onSuccess(HttpResult<Account> accountHttpResult) {
                            Account account = accountHttpResult.getData();
                            // Only the user type is stored here. The account is not handed to
                            // AccountManager and the push alias is not touched, unlike login and
                            // the social logins.
                            PrefUtils.setUserType(mActivity.getActivity(), account.user_type);
                            // The view receives the Account object under the tag
                            // "/user/login/login".
                            mView.onSuccess(accountHttpResult.getData(),tag);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,tag);
                        }
                    });
        }

        /**
         * Submits the registration profile for a quick-login user. unionid and openid are each
         * sent only when non-empty, and always through CryptoUtils2.encode. username is encoded
         * too. mobile, code and type are taken from quickUserData, and invitecode is passed from
         * the argument without an emptiness check.
         */
        public void getUserProfile(final QuickUserData quickUserData, final String userName, final String inviteCode){
            String tag = "/user/register/profile";
            Observable.just(new NullSafeMap ())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Account>>>() {
                        @Override
                        public ObservableSource<HttpResult<Account>> apply(NullSafeMap hmnn) throws Exception {
                            if (!TextUtils.isEmpty(quickUserData.unionid)) {
                                String unionid = CryptoUtils2.encode(quickUserData.unionid.getBytes("UTF-8"));
                                hmnn.put("unionid",unionid);
                            }

                            if (!TextUtils.isEmpty(quickUserData.openid)) {
                                String openID = CryptoUtils2.encode(quickUserData.openid.getBytes("UTF-8"));
                                hmnn.put("openid",openID);
                            }
                            hmnn.put("mobile",quickUserData.mobile);
                            hmnn.put("username", CryptoUtils2.encode(userName.getBytes("UTF-8")));
                            hmnn.put("code",quickUserData.code);
                            hmnn.put("type",quickUserData.quickType);
                            hmnn.put("invitecode",inviteCode);

                            return DataRepository.getInstance().regisitAccount(hmnn);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg,tag);
                        }

                        @Override
                        public void onSuccess(HttpResult<Account> accountHttpResult) {
                            // The push alias is unbound before the returned account reaches
                            // AccountManager.register and bound again after it, so the two calls
                            // bracket the account switch; keep that order when editing.
                            PushUtils.unbindPushAlias(mActivity.getContext());
                            Account account = accountHttpResult.getData();
                            // isActive is set before register so the account is already marked
                            // active when AccountManager receives it.
                            account.isActive = true;
                            AccountManager.getInstance().register(account);
                            PushUtils.bindPushAlias(mActivity.getContext(), false);
                            // Here the view gets the whole HttpResult, whereas loginSms passes
                            // only the data and login passes null.
                            mView.onSuccess(accountHttpResult,tag);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,tag);
                        }
                    });

        }

        /**
         * Logs in with username and password; both are sent as UTF-8 bytes passed through
         * CryptoUtils2.encode.
         */
        public void login(final String name, final String password){
            String tag = "/user/account/login";
            Observable.just(new NullSafeMap ())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Account>>>() {
                        @Override
                        public ObservableSource<HttpResult<Account>> apply(NullSafeMap hmnn) throws Exception {

                            hmnn.put("username", CryptoUtils2.encode(name.getBytes("UTF-8")));
                            hmnn.put("password",CryptoUtils2.encode(password.getBytes("UTF-8")));
                            return DataRepository.getInstance().login(hmnn);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(mActivity.getContext(),true,tag) {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg,tag);
                        }

                        @Override
                        public void onSuccess(HttpResult<Account> accountHttpResult) {
                            PushUtils.unbindPushAlias(mActivity.getContext());
                            Account account = accountHttpResult.getData();
                            account.isActive = true;
                            // encryptPassword receives the password argument as passed in, not the
                            // encoded form placed in the request map.
                            account.encryptPassword = password;
                            AccountManager.getInstance().login(account);
                            PushUtils.bindPushAlias(mActivity.getContext(), false);
                            // The user type is saved after the push alias is bound, using the host
                            // activity rather than the context.
                            PrefUtils.setUserType(mActivity.getActivity(), account.user_type);
                            // The view gets null as its payload; the tag alone signals that login
                            // completed.
                            mView.onSuccess(null,tag);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,tag);
                        }
                    });

        }

        /**
         * Changes the password using the mobile, code and password carried in verifySmsData, and
         * only the password is encoded. flatMap behaves like the concatMap used elsewhere because
         * Observable.just emits a single map.
         */
        public void resetPwd(final VerifySmsData verifySmsData){
            String tag = "/user/resetpw/change";
            Observable.just(new NullSafeMap ())
                    .flatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Void>>>() {
                        @Override
                        public ObservableSource<HttpResult<Void>> apply(NullSafeMap hmnn) throws Exception {
                            String psw = CryptoUtils2.encode(verifySmsData.password.getBytes("UTF-8"));
                            hmnn.put("mobile", verifySmsData.mobile);
                            hmnn.put("code", verifySmsData.code);
                            hmnn.put("password", psw);
                            return DataRepository.getInstance().resetPwd(hmnn);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(mActivity.getContext(),true,tag) {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg,tag);
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> voidHttpResult) {
                            // The whole HttpResult goes to the view under "/user/resetpw/change".
                            mView.onSuccess(voidHttpResult,tag);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,tag);
                        }
                    });
        }

        /**
         * Logs in through the weixin endpoint with encoded access_token, openid and unionid, all
         * three read without null checks. Empty and error results are shown as toasts and never
         * reach the view. The subscriber is built with false as its flag, where most other calls
         * here pass true.
         */
        public void weixinLogin(final QuickUserData quickUserData){
            String tag = "/user/weixin/login";
            Observable.just(new NullSafeMap ())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Account>>>() {
                        @Override
                        public ObservableSource<HttpResult<Account>> apply(NullSafeMap hmnn) throws Exception {
                            String acesstoken = CryptoUtils2.encode(quickUserData.access_token.getBytes("UTF-8"));
                            String openID = CryptoUtils2.encode(quickUserData.openid.getBytes("UTF-8"));
                            String unionID = CryptoUtils2.encode(quickUserData.unionid.getBytes("UTF-8"));
                            hmnn.put("openid",openID);
                            hmnn.put("unionid",unionID);
                            hmnn.put("accesstoken", acesstoken);
                            return DataRepository.getInstance().loginWx(hmnn);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(mActivity.getContext(),false,tag) {
                        @Override
                        public void onEmpty(String msg, int code) {
                            ToastUtils.showShort(msg);
                        }

                        @Override
                        public void onSuccess(HttpResult<Account> accountHttpResult) {
                            // The context is read once so unbind and bind use the same object.
                            final Context mContext = mActivity.getContext();
                            PushUtils.unbindPushAlias(mContext);
                            Account account = accountHttpResult.getData();
                            account.isActive = true;
                            // The account goes through AccountManager.register, not login as in
                            // the password flow, and the user type is stored after the push alias
                            // is rebound.
                            AccountManager.getInstance().register(account);
                            PushUtils.bindPushAlias(mContext, false);
                            PrefUtils.setUserType(mActivity.getActivity(), account.user_type);
                            mView.onSuccess(accountHttpResult,tag);
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Only the text from getStrMsg is toasted; the view gets no callback,
                            // so it cannot react to a failed login.
                            ToastUtils.showShort(e.getStrMsg());
                        }
                    });
        }

        /**
         * Same flow as weixinLogin without unionid, calling loginWb instead. It also applies
         * unsubscribeOn(Schedulers.io()), so disposal of the upstream runs on the io scheduler,
         * and it uses the no-argument ProgressSubscriber constructor.
         */
        public void weiboLogin(final QuickUserData quickUserData){
            String tag = "/user/weibo/login";
            Observable.just(new NullSafeMap ())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Account>>>() {
                        @Override
                        public ObservableSource<HttpResult<Account>> apply(NullSafeMap hmnn) throws Exception {
                            String acesstoken = CryptoUtils2.encode(quickUserData.access_token.getBytes("UTF-8"));
                            String openID = CryptoUtils2.encode(quickUserData.openid.getBytes("UTF-8"));
                            hmnn.put("openid",openID);
                            hmnn.put("accesstoken", acesstoken);
                            return DataRepository.getInstance().loginWb(hmnn);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            ToastUtils.showShort(msg);
                        }

                        @Override
                        public void onSuccess(HttpResult<Account> accountHttpResult) {
                            final Context mContext = mActivity.getContext();
                            PushUtils.unbindPushAlias(mContext);
                            Account account = accountHttpResult.getData();
                            account.isActive = true;
                            AccountManager.getInstance().register(account);
                            PushUtils.bindPushAlias(mContext, false);
                            PrefUtils.setUserType(mActivity.getActivity(), account.user_type);
                            // On success the view receives the whole HttpResult under
                            // "/user/weibo/login".
                            mView.onSuccess(accountHttpResult,tag);
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.showShort(e.getStrMsg());
                        }
                    });
        }



    }

}
