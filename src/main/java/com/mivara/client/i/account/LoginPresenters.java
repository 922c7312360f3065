/*
 * Runs the login screen's account requests as RxJava chains that are all built the same way:
 * password, SMS, Weibo and Weixin logins, quick registration, SMS code sending and checking, and
 * password reset. Every method starts from one empty NullSafeMap, fills it inside concatMap or
 * flatMap on the io scheduler and calls one ApiManager method. The chain is bound to the
 * fragment's DESTROY event and delivers on the main thread to a ProgressSubscriber. Failures
 * either go back to the LoginView tagged with a request path or are shown as a toast. Most
 * successful logins unbind the push alias, store the account as active, bind the alias again and
 * then notify the view.
 */
package com.mivara.client.i.account;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.model.VerifySmsData;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.PushUtils;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * Groups the login view contract with its presenter. LoginPresenter is a non-static inner class,
 * so creating one needs an enclosing LoginPresenters instance.
 */
public class LoginPresenters {

    /**
     * Marker contract. The callbacks used below (onReceive, onApiFailure, onApiError) all come from
     * BaseView.
     */
    public interface LoginView extends BaseView {

    }

    /**
     * view is the LoginView that receives results and model is the fragment that supplies the
     * lifecycle, Context and Activity. Each public method starts its own request and keeps nothing
     * between calls, so two calls send two independent requests.
     */
    public class LoginPresenter extends BasePresenter<LoginView, BaseRxFragment> {

        public LoginPresenter(LoginView view, BaseRxFragment model) {
            super(view,model);
        }

        //验证短信
        public void loginWithSms(String phone, String imageCode) {
            // The mobile number and code are sent as typed, with no encoding, unlike the
            // third-party flows. The account is not stored here: only the user type reaches
            // preferences, and the view is given the Account itself rather than the whole
            // HttpResult.
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Account>>>() {
                        @Override
                        public Observable<HttpResult<Account>> apply(NullSafeMap optionMap) throws Exception {

                            optionMap.put("mobile", phone);
                            optionMap.put("code", imageCode);
                            return ApiManager.getInstance().loginBySms(optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Account>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>() {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            // Tagging both failure paths with the login path lets the view tell
                            // this request apart from the others that share its callbacks.
                            view.onApiFailure(message, "/user/login/login");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,"/user/login/login");
                        }

                        @Override
                        public void onSuccess(HttpResult<Account> result) {
                            Account account = result.getData();
                            // The user type is written through the hosting activity before the
                            // view is called, so the view's handler can already read it.
                            PrefUtils.setUserType(model.getActivity(), account.user_type);
                            view.onReceive(result.getData(), "/user/login/login");
                        }
                    });
        }

        /**
         * Bound to the fragment's destroy, like the other login methods. unsubscribeOn keeps
         * disposal on the same scheduler as the request.
         */
        public void loginWithWeibo(final QuickUserData quickUser)
        {

            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Account>>>() {

                        @Override
                        public Observable<HttpResult<Account>> apply(NullSafeMap optionMap) throws Exception {

                            // Each id becomes UTF-8 bytes and then a CryptoUtils2 string. Because
                            // this runs inside apply, a null openid or access_token throws into
                            // the stream and ends on the subscriber's error path instead of in the
                            // caller.
                            optionMap.put("openid",CryptoUtils2.encode(quickUser.openid.getBytes("UTF-8")));
                            optionMap.put("accesstoken",CryptoUtils2.encode(quickUser.access_token.getBytes("UTF-8")));
                            return ApiManager.getInstance().weiboLogin(optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Account>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>() {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            // Problems are shown to the user as a toast and never reach the view,
                            // so the view hears about this request only when it succeeds.
                            ToastUtils.show(message);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            ToastUtils.show(e.getStrMsg());
                        }

                        @Override
                        public void onSuccess(HttpResult<Account> result) {

                            // The alias is unbound before the new account is saved and bound again
                            // only after saving, so the rebind happens with the new account
                            // already stored.
                            PushUtils.unbindPushAlias(model.getContext());
                            Account account = result.getData();
                            // The account is marked active before it is handed to AccountManager,
                            // so the stored copy is the active one.
                            account.isActive = true;
                            AccountManager.getInstance().saveSingleAccount(account);
                            PushUtils.bindPushAlias(model.getContext(), false);
                            PrefUtils.setUserType(model.getActivity(), account.user_type);
                            // Unlike the SMS login, the view receives the whole HttpResult and not
                            // just the Account.
                            view.onReceive(result, "/user/weibo/login");
                        }
                    });
        }

        /**
         * Works like the Weibo flow but also sends unionid, and the request goes through
         * getWeiboUser.
         */
        public void loginWithWeixin(final QuickUserData quickUser)
        {

            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Account>>>() {

                        @Override
                        public Observable<HttpResult<Account>> apply(NullSafeMap optionMap) throws Exception {

                            optionMap.put("openid", CryptoUtils2.encode(quickUser.openid.getBytes("UTF-8")));
                            // unionid is always encoded and sent here, with no emptiness check,
                            // unlike registerQuickUser, which skips an empty one.
                            optionMap.put("unionid",CryptoUtils2.encode(quickUser.unionid.getBytes("UTF-8")));
                            optionMap.put("accesstoken",CryptoUtils2.encode(quickUser.access_token.getBytes("UTF-8")));
                            return ApiManager.getInstance().changeAccount(optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Account>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(model.getContext(), false, "/user/weixin/login") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            ToastUtils.show(message);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            ToastUtils.show(e.getStrMsg());
                        }

                        @Override
                        public void onSuccess(HttpResult<Account> result) {

                            PushUtils.unbindPushAlias(model.getContext());
                            Account account = result.getData();
                            account.isActive = true;
                            AccountManager.getInstance().saveSingleAccount(account);
                            PushUtils.bindPushAlias(model.getContext(), false);
                            PrefUtils.setUserType(model.getActivity(), account.user_type);
                            // The success steps match the Weibo flow, and only this tag lets the
                            // view tell which provider's result it was given.
                            view.onReceive(result, "/user/weixin/login");
                        }
                    });
        }

        /**
         * Registers a user who arrived through a third-party login, sending the phone, SMS code,
         * quick type and invite code along with the encoded nickname and ids. On success the
         * account is stored as active between an unbind and a rebind of the push alias, but unlike
         * the login methods no user type is written to preferences.
         */
        public void registerQuickUser(final QuickUserData quickUser,
                                      final String nickName,
                                      final String inviteCode) {

            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Account>>>() {


                        @Override
                        public Observable<HttpResult<Account>> apply(NullSafeMap optionMap) throws Exception {

                            // TextUtils.isEmpty treats null as empty, so a missing unionid or
                            // openid is left out of the map rather than dereferenced, and a
                            // QuickUserData that has only one of the two still produces a request.
                            if ( !TextUtils.isEmpty(quickUser.unionid) )
                            {
                                optionMap.put("unionid",CryptoUtils2.encode(quickUser.unionid.getBytes("UTF-8")));
                            }

                            if ( !TextUtils.isEmpty(quickUser.openid) )
                            {
                                optionMap.put("openid",CryptoUtils2.encode(quickUser.openid.getBytes("UTF-8")));
                            }

                            // These four values go unencoded. inviteCode is put even when it is
                            // empty, unlike registerAccount in RegisterPresenters, which leaves
                            // out an empty one.
                            optionMap.put("mobile",quickUser.mobile);
                            // nickName must not be null: getBytes would throw inside apply and end
                            // the stream with an error before any request is sent.
                            optionMap.put("username",CryptoUtils2.encode(nickName.getBytes("UTF-8")));
                            optionMap.put("code",quickUser.code);
                            optionMap.put("type",quickUser.quickType);
                            optionMap.put("invitecode",inviteCode);
                            return ApiManager.getInstance().registerProfile(optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Account>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>() {

                        @Override
                        public void onFailure(String message, int errorCode) {
                            view.onApiFailure(message, "/user/register/profile");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,"/user/register/profile");
                        }

                        @Override
                        public void onSuccess(HttpResult<Account> registerResult) {

                            PushUtils.unbindPushAlias(model.getContext());
                            Account account = registerResult.getData();
                            account.isActive = true;
                            AccountManager.getInstance().saveSingleAccount(account);
                            PushUtils.bindPushAlias(model.getContext(), false);
                            // The view receives the whole registration result under the profile
                            // path, and it is the only caller that is told of the new account.
                            view.onReceive(registerResult, "/user/register/profile");
                        }
                    });
        }


        /**
         * Both name and password are encoded before sending. On success the account goes to
         * replaceAllAccounts, where the other logins call saveSingleAccount, and the user type is
         * stored as in the other logins.
         */
        public void loginWithPassword(final String name, final String password) {

            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Account>>>()
                    {

                        @Override
                        public Observable<HttpResult<Account>> apply(NullSafeMap optionMap) throws Exception
                        {

                            optionMap.put("username", CryptoUtils2.encode(name.getBytes("UTF-8")));
                            optionMap.put("password", CryptoUtils2.encode(password.getBytes("UTF-8")));
                            return ApiManager.getInstance().loginByPhone(optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Account>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(model.getContext(), true, "/user/account/login") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            view.onApiFailure(message, "/user/account/login");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,"/user/account/login");
                        }

                        @Override
                        public void onSuccess(HttpResult<Account> result) {

                            PushUtils.unbindPushAlias(model.getContext());
                            Account account = result.getData();
                            account.isActive = true;
                            // The typed password is stored, as LoginPresenter stores it: 切换账号 and
                            // the pre-filled password form encode it when they send it.
                            account.encryptPassword = password;
                            AccountManager.getInstance().replaceAllAccounts(account);
                            PushUtils.bindPushAlias(model.getContext(), false);
                            PrefUtils.setUserType(model.getActivity(), account.user_type);
                            // The view gets null as data, so only the tag tells it that the
                            // password login succeeded.
                            view.onReceive(null, "/user/account/login");

                        }
                    });
        }

        /**
         * tag names the verification flow. It is handed to verifySms with the map and is used as
         * the tag on every callback. Which fields go into the map depends on tag and on whether
         * quickUser is null. On success the view receives the VerifySmsData.
         */
        public void verifySmsCode(QuickUserData quickUser, String mobile, String imageCode, final String tag) {

            Observable.just(new NullSafeMap()).
                    concatMap(new Function<NullSafeMap, Observable<HttpResult<VerifySmsData>>>() {

                        @Override
                        public Observable<HttpResult<VerifySmsData>> apply(NullSafeMap optionMap) throws Exception
                        {

                            // The code is sent for every tag.
                            optionMap.put("code", imageCode);

                            // For /user/safe/resetverifycode nothing but the code is sent: no
                            // mobile number and no third-party ids.
                            if ( !tag.equals("/user/safe/resetverifycode") )
                            {

                                // With a QuickUserData, its own mobile is sent and the mobile
                                // argument is ignored; without one, only the mobile argument is
                                // added. For example, tag /user/weixin/verifysms with a
                                // QuickUserData sends code, unionid, openid, accesstoken and
                                // mobile, while any other tag sends the same fields minus unionid.
                                if ( quickUser != null )
                                {
                                    String encodeOpenId = CryptoUtils2.encode(quickUser.openid.getBytes("UTF-8"));
                                    String encodeAccessToken = CryptoUtils2.encode(quickUser.access_token.getBytes("UTF-8"));
                                    if ( tag.equals("/user/weixin/verifysms") )
                                    {
                                        // Only the Weixin tag reads unionid, so it may be null for
                                        // the other tags.
                                        optionMap.put("unionid",CryptoUtils2.encode(quickUser.unionid.getBytes("UTF-8")));
                                    }
                                    optionMap.put("openid",encodeOpenId);
                                    optionMap.put("accesstoken",encodeAccessToken);
                                    optionMap.put("mobile",quickUser.mobile);
                                }
                                else
                                {
                                    optionMap.put("mobile",mobile);

                                }
                            }

                            // ApiManager receives the tag together with the map, so one map
                            // builder serves every verification flow.
                            return ApiManager.getInstance().verifySms(tag,optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<VerifySmsData>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<VerifySmsData>>(model.getContext(), true, tag) {

                        @Override
                        public void onFailure(String message, int errorCode) {
                            view.onApiFailure(message, tag);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,tag);
                        }

                        @Override
                        public void onSuccess(HttpResult<VerifySmsData> result) {
                            // Only the data part is handed to the view, under the caller's tag.
                            view.onReceive(result.getData(), tag);
                        }
                    });
        }


        /**
         * Changes the password using the mobile, code and password carried in VerifySmsData, and
         * only the password is encoded. flatMap behaves like concatMap here because the source
         * emits exactly one map.
         */
        public void resetPassword(final VerifySmsData verifySmsData)
        {

            Observable.just(new NullSafeMap())
                    .flatMap(new Function<NullSafeMap, Observable<HttpResult<Void>>>() {

                        @Override
                        public Observable<HttpResult<Void>> apply(NullSafeMap optionMap) throws Exception {

                            // A null password in verifySmsData throws at getBytes inside apply, so
                            // the stream ends in an error and no request is sent.
                            String password = verifySmsData.password;
                            String encodePassword = CryptoUtils2.encode(password.getBytes("UTF-8"));

                            optionMap.put("mobile",verifySmsData.mobile);
                            optionMap.put("code", verifySmsData.code);
                            optionMap.put("password", encodePassword);
                            return ApiManager.getInstance().changePassword(optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Void>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(model.getContext(), true, "/user/resetpw/change") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            view.onApiFailure(message, "/user/resetpw/change");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,"/user/resetpw/change");
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> result) {

                            // The view receives the whole result, whose payload is Void, so the
                            // tag alone signals that the password was changed.
                            view.onReceive(result,"/user/resetpw/change");

                        }
                    });
        }

        /**
         * Asks the server to send an SMS code for the flow named by tag. updateRecord receives the
         * tag with the map, and the view receives the server's message.
         */
        public void sendSmsCode(final String tag,final String mobile, final int type) {
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Void>>>()
                    {

                        @Override
                        public Observable<HttpResult<Void>> apply(NullSafeMap optionMap) throws Exception
                        {

                            // For /user/safe/resetsendsms the map stays empty. Any other tag sends
                            // the mobile, and /user/register/sendsms alone also sends type under
                            // the key third. For example, tag /user/register/sendsms with mobile m
                            // and type 2 sends mobile=m and third=2.
                            if ( !tag.equals("/user/safe/resetsendsms") )
                            {
                                optionMap.put( "mobile", mobile);

                                if ( tag.equals("/user/register/sendsms") )
                                {
                                    optionMap.put( "third", type);
                                }
                            }
                            return ApiManager.getInstance().updateRecord(tag, optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Void>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(model.getContext(), true, tag) {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            view.onApiFailure(message, tag);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,tag);
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> verifyResponse) {
                            int code = verifyResponse.getCode();
                            // The view gets only the server's message text, tagged with the same
                            // flow path it passed in.
                            view.onReceive(verifyResponse.getMsg(), tag);

                        }
                    });
        }



    }
}
