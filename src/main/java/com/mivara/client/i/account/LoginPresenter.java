/*
 * Drives the login screen: account-and-password login, QQ, Weibo and Weixin login, and the
 * third-party authorization steps that feed them. Each login fills its request map inside an Rx
 * stream on the io scheduler and binds the stream to the activity until DESTROY. On the main
 * thread, each third-party login either routes a 416 code to the bind prompt or the quick-login
 * screen, or calls onLoginSuccess. The success paths set the mine-log preference to false, run
 * checkUpdate with SKIP_UPDATE, pass the returned Account to AccountManager.replaceAllAccounts and
 * call finishPage. For Weixin, fetchWeixinToken stores the access token in accessToken, which
 * buildWxParams later reads.
 */
package com.mivara.client.i.account;

import android.text.TextUtils;
import android.view.View;


import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivara.client.api.DeyiApi;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.QuickLoginUserInfo;
import com.mivara.client.model.WBUser;
import com.mivara.client.ui.activity.LoginActivity;
import com.mivara.client.ui.activity.QuickLoginActivity;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.PrefUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 登陆
 */
public class LoginPresenter extends StartupPresenter {

    /**
     * Written by parseWxToken during fetchWeixinToken and read by buildWxParams, so a Weixin login
     * depends on the token step having run first. The field lives on the outer LoginPresenter, so
     * every LoginActionPresenter created from one LoginPresenter shares it.
     */
    private String accessToken;

    public interface LoginView extends BaseView {

        void onLoginClick(View view);

        void showBindPrompt(final QuickLoginUserInfo info);

        void onForgetPwd(View view);

        void onLoginQQ(View view);

        void onloginWeiBo(View view);

        void onLoginWx(View view);

        String getUsername();

        String getPassword();

        void finishPage();
    }

    /**
     * Extends StartupCheckPresenter so that checkUpdate and boundView are available. It keeps a
     * typed LoginActivity for bindUntilEvent, startActivityForResult and showToast.
     */
    public class LoginActionPresenter extends StartupCheckPresenter<LoginView, LoginActivity> {

        /**
         * Passed to checkUpdate after every successful login. In StartupCheckPresenter a type of
         * "0" saves the skip-mobile and awake-notice preferences and then returns before the
         * start-page and update handling.
         */
        private static final String SKIP_UPDATE = "0";
        //请求码
        public static final int REQUEST_QUICK_LOGIN = 1;
        private LoginActivity loginActivity;

        public LoginActionPresenter(LoginView view, LoginActivity component) {
            super(view, component);
            loginActivity = component;
        }

        /**
         * Encodes openid and unionid as UTF-8 bytes through CryptoUtils2.encode, adds the stored
         * accessToken as it is, and sends the map to changeAccount. UTF-8 is a charset every Java
         * runtime must support, so the catch exists only to satisfy the checked exception.
         */
        private ObservableSource buildWxParams(QuickLoginUserInfo info, NullSafeMap map) throws Exception {
            try {
                final String openId = CryptoUtils2.encode(info.openid.getBytes("UTF-8"));
                final String unionid = CryptoUtils2.encode(info.unionid.getBytes("UTF-8"));
                map.put("openid", openId);
                map.put("unionid", unionid);
                com.orhanobut.logger.Logger.d("main", "获取到accesToken");
                // Unlike the QQ and Weibo paths, the token is not encoded here; it is whatever
                // parseWxToken last stored on the outer presenter.
                map.put("accesstoken", LoginPresenter.this.accessToken);
            } catch (UnsupportedEncodingException e) {

            }
            return ApiManager.getInstance().changeAccount(map);
        }

        /**
         * Parses the token response text as JSON, keeps access_token in the shared field, then
         * chains fetchQqUserInfo with that token and the openid. optString yields an empty string
         * for a missing key, so absent fields become empty arguments rather than exceptions. If
         * the text is not valid JSON, it prints the stack trace and returns null.
         */
        private ObservableSource parseWxToken(DeyiApi api, Object t) throws Exception {
            try {
                final JSONObject jsonObject = new JSONObject(t.toString());
                accessToken = jsonObject.optString("access_token");
                return api.fetchQqUserInfo(jsonObject.optString("access_token"),
                        jsonObject.optString("openid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Unlike loginWithCredentials in ChangeAccountPresenter, the username and password go into
         * the map exactly as the view returns them, without CryptoUtils2 encoding.
         */
        private ObservableSource buildLoginParams(NullSafeMap map) throws Exception {
            map.put("username", boundView.getUsername());
            map.put("password", boundView.getPassword());

            return ApiManager.getInstance().loginByPhone(map);
        }

        /**
         * Password login. Both failure callbacks are empty, so a failed request changes no state
         * here beyond whatever ProgressSubscriber does with the activity and path it is given.
         */
        public void loginAccount() {
            Observable
                    .just(new NullSafeMap())
                    .concatMap(map -> buildLoginParams(map))
                    .subscribeOn(Schedulers.io())
                    .compose(loginActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(loginActivity, true, "/user/account/login") {
                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException exception) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Account> result) {
                            // 这里是普通登录方式 保存用户名和密码
                            PrefUtils.setMineLog(loginActivity, false);

                            // From here the steps match onLoginSuccess, except that the account
                            // keeps the password the view returns instead of having it cleared.
                            checkUpdate(SKIP_UPDATE);

                            Account account = result.getData();
                            account.isActive = true;
                            account.encryptPassword = boundView.getPassword();
                            AccountManager.getInstance().replaceAllAccounts(account);
                            boundView.finishPage();
                        }
                    });
        }

        // QQ登录
        public void loginQq(final QuickLoginUserInfo info) {
            // QQ login: encodes openid and accesstoken from the QuickLoginUserInfo and posts them
            // to registerAccount. subscribeOn still moves the subscription to io even though it
            // comes after compose, because it acts on everything upstream.
            Observable
                    .just(new NullSafeMap())
                    .concatMap(map -> {
                        try {
                            final String openId =
                                    CryptoUtils2.encode(info.openid.getBytes("UTF-8"));
                            final String token =
                                    CryptoUtils2.encode(info.accesstoken.getBytes("UTF-8"));
                            map.put("openid", openId);
                            map.put("accesstoken", token);
                        } catch (UnsupportedEncodingException e) {

                        }

                        return ApiManager.getInstance().registerAccount(map);
                    })
                    .compose(loginActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(loginActivity, true, "/user/qq/login") {
                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException exception) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Account> result) {
                            // A 416 code from the server sends the user info to showBindPrompt
                            // instead of logging in; any other code that reaches onSuccess is
                            // handled as a completed login.
                            if (result.getCode() == 416) {
                                boundView.showBindPrompt(info);
                            } else {
                                onLoginSuccess(result);
                            }
                        }
                    });
        }

        // 微博登录
        public void loginWeibo(final QuickLoginUserInfo info) {
            // Weibo login, reached from authorizeWeibo once the Weibo profile has been read. It
            // builds the same encoded openid and accesstoken pair as loginQq but posts to
            // weiboLogin.
            Observable
                    .just(new NullSafeMap())
                    .concatMap(map -> {
                        try {
                            final String openId = CryptoUtils2.encode(info.openid.getBytes("UTF-8"));
                            final String token = CryptoUtils2.encode(info.accesstoken.getBytes("UTF-8"));

                            map.put("openid", openId);
                            map.put("accesstoken", token);
                        } catch (UnsupportedEncodingException e) {

                        }

                        return ApiManager.getInstance().weiboLogin(map);
                    })
                    .compose(loginActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(loginActivity, true, "/user/weibo/login") {
                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException exception) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Account> result) {
                            // On this path a 416 opens QuickLoginActivity with the user info, and
                            // its result returns to the activity under REQUEST_QUICK_LOGIN. The QQ
                            // and Weixin paths use the bind prompt instead.
                            if (result.getCode() == 416) {
                                //未注册去快速登陆注册页
                                loginActivity.startActivityForResult(
                                        QuickLoginActivity.newIntent(loginActivity, info), REQUEST_QUICK_LOGIN);

                            } else {
                                onLoginSuccess(result);
                            }
                        }
                    });
        }

        // 微信登录
        public void loginWeixin(final QuickLoginUserInfo info) {
            // Weixin login. buildWxParams fills the map and also reads the access token stored by
            // an earlier fetchWeixinToken on this LoginPresenter.
            Observable
                    .just(new NullSafeMap())
                    .concatMap(map -> buildWxParams(info, map))
                    .compose(loginActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(loginActivity, true,
                            "/user/weixin/login") {
                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException exception) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Account> result) {
                            // Same 416 split as loginQq: a 416 shows the bind prompt, and anything
                            // else goes to onLoginSuccess.
                            if (result.getCode() == 416) {
                                boundView.showBindPrompt(info);
                            } else {
                                onLoginSuccess(result);
                            }
                        }
                    });
        }

        /**
         * The account is marked active and its password cleared before replaceAllAccounts receives
         * it. checkUpdate only subscribes to its own request and returns, so finishPage runs
         * without waiting for the startup check.
         */
        public void onLoginSuccess(HttpResult<Account> result) {
            PrefUtils.setMineLog(loginActivity, false);
            checkUpdate(SKIP_UPDATE);
            Account account = result.getData();
            account.isActive = true;
            // clear encrypt password while 3rd login
            account.encryptPassword = "";
            AccountManager.getInstance().replaceAllAccounts(account);
            boundView.finishPage();
        }

        // 获取新浪微博账户信息（openId等）
        public void authorizeWeibo(SsoHandler mSsoHandler) {
            //授权
            mSsoHandler.authorize(new WbAuthListener() {
                // An authorization failure is only logged; nothing is shown to the user.
                @Override
                public void onFailure(WbConnectErrorMessage errorMessage) {
                    com.orhanobut.logger.Logger.d("新浪" + errorMessage.getErrorMessage());
                }

                @Override
                public void onSuccess(final Oauth2AccessToken token) {
                    // Re-parses the token from its bundle, then takes the uid as the openid and
                    // the token string as the access token that loginWeibo later encodes.
                    final Oauth2AccessToken accessToken =
                            Oauth2AccessToken.parseAccessToken(token.getBundle());
                    final String weiboOpenID = accessToken.getUid();
                    final String token1 = accessToken.getToken();

                    LogUtils.i("dev", "Weibo openid: " + weiboOpenID);
                    // 通过授权信息获取用户基本信息
                    final WeiboParameters parameters = new WeiboParameters("YOUR_WEIBO_APP_KEY");
                    // The uid and access_token parameters go to a Weibo user lookup, which
                    // AsyncWeiboRunner runs asynchronously with the activity as its context.
                    parameters.put("uid", weiboOpenID);
                    parameters.put("access_token", token1);
                    final AsyncWeiboRunner asyncWeiboRunner =
                            new AsyncWeiboRunner(loginActivity);
                    asyncWeiboRunner.requestAsync("https://api.weibo.com/2/users/show.json",
                            parameters, "GET", new RequestListener() {
                                @Override
                                public void onComplete(String s) {
                                    // An empty response does nothing, and a response WBUser.parse
                                    // cannot read is shown raw as a toast. Otherwise the profile
                                    // image and screen name are copied into a new
                                    // QuickLoginUserInfo of type weibo, and loginWeibo starts the
                                    // site login.
                                    if (!TextUtils.isEmpty(s)) {
                                        LogUtils.i("dev", s);
                                        final WBUser wbUser = WBUser.parse(s);
                                        if (wbUser != null) {
                                            final QuickLoginUserInfo wbUser2 =
                                                    new QuickLoginUserInfo();
                                            wbUser2.openid = weiboOpenID;
                                            wbUser2.accesstoken = token1;
                                            wbUser2.type = "weibo";
                                            wbUser2.headimgurl = wbUser.profile_image_url;
                                            wbUser2.nickname = wbUser.screen_name;

                                            loginWeibo(wbUser2);
                                        } else {
                                            loginActivity.showToast(s);
                                        }
                                    }
                                }

                                @Override
                                public void onWeiboException(
                                        com.sina.weibo.sdk.exception.WeiboException e) {
                                    // A failed profile lookup shows a fixed retry toast.
                                    loginActivity.showToast("获取信息失败, 请重试");
                                }
                            });
                }

                @Override
                public void cancel() {
                }
            });
        }

        // 获取微信授权登录的openid
        public void fetchWeixinToken(final String code) {
            // 获取微信开放平台验证的token openid
            final DeyiApi weixinApi = new Retrofit.Builder()
                    .baseUrl("https://api.weixin.qq.com/sns/")
                    .addConverterFactory(
                            GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(DeyiApi.class);

            // Exchanges the authorization code for a token with the authorization_code grant.
            // parseWxToken then stores the access token and chains the user-info request, and the
            // resulting QuickLoginUserInfo goes to loginWeixin. A separate Retrofit client for the
            // Weixin sns base URL, with Gson conversion and the RxJava 2 call adapter, is built on
            // every call.
            weixinApi.fetchOfficialToken("YOUR_WX_APP_ID",
                    "YOUR_WX_APP_SECRET", code,
                    "authorization_code")
                    .concatMap(t -> parseWxToken(weixinApi, t))
                    .compose(loginActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<QuickLoginUserInfo>(loginActivity, true,
                            "/user/weixin/login") {
                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException exception) {
                            // Only errors reach the user, as a toast of the exception message;
                            // onFailure does nothing.
                            boundView.showToast(exception.getMessage());
                        }

                        @Override
                        public void onSuccess(QuickLoginUserInfo result) {
                            loginWeixin(result);
                        }
                    });
        }

    }
}
