/*
 * Login flows for the login screen: account/password login and three third-party logins, each
 * ending in the same success steps. Each server login builds its request map on an IO thread and
 * posts it through DataRepository. On success it marks the returned Account active, stores it in
 * AccountManager, runs the inherited startup check with type "0" and tells the view to finish with
 * a result. The WeChat path has two stages: getWxFormUserInfo exchanges an authorization code for
 * a token and user info directly against the WeChat API, keeps the token in a contract field, then
 * calls loginWx. A server code of 416 means no bound account and leads to the quick-login flow.
 */
package com.mivara.client.contract.account;

import android.view.View;

import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.QuickLoginUserInfo;
import com.mivara.client.net.AccountService;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.LoginActivity;
import com.mivara.client.ui.activity.QuickLoginActivity;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.PrefUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Extending CheckVersionContract makes this outer instance a CheckVersionContract, which is what
 * lets the inner Presenter extend the non-static inner class checkVersionPresenter.
 */
public class LoginContract extends CheckVersionContract {

    /**
     * Access token from the last WeChat code exchange, written by getWxFormUserInfo and read by
     * loginWx. It stays null until an exchange runs on this contract instance, and it is shared by
     * every presenter created from it.
     */
    private String accessToken;

    public interface LoginView extends BaseView{
        String getUserName();
        String getPassword();
        void onLoginClick(View view);
        void onForgetPwd(View view);
        void onLoginWx(View view);
        void onLoginQQ(View view);
        void onloginWeiBo(View view);
        void startQuickLoginAct(QuickLoginUserInfo quickLoginUserInfo);
    }

    public class Presenter extends checkVersionPresenter<LoginView, LoginActivity> {

        /**
         * Request code for the quick-login screen started by loginWb; LoginActivity receives the
         * outcome in its activity-result callback under this code.
         */
        public static final int REQUEST_CODE_REGISTER = 1;
        /**
         * Type code for check(): "0" makes it store only the preference flags and skip the start
         * page and update flow after a login.
         */
        private static final String CHECK_CODE="0";
        /**
         * Held typed as LoginActivity, shadowing the inherited Activity-typed field, so
         * bindUntilEvent can be called on it.
         */
        private LoginActivity mActivity;
        public Presenter(LoginView view, LoginActivity mActivity) {
            super(view,mActivity);
            this.mActivity = mActivity;
        }
        /**
         * Sends the view's username and password unencoded, unlike the third-party paths. On
         * success the password from the view is kept in the Account as encryptPassword, while
         * empty and error replies are ignored.
         */
        public void login() {

            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("username", mView.getUserName());
                        hmnn.put("password", mView.getPassword());
                        return DataRepository.getInstance().login(hmnn);
                    }).subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(mActivity, true, "/user/account/login") {

                        @Override
                        public void onSuccess(HttpResult<Account> result) {

                            PrefUtils.isMineLog(mActivity, false);
                            check(CHECK_CODE);
                            Account data = result.getData();
                            data.isActive = true;
                            data.encryptPassword = mView.getPassword();
                            AccountManager.getInstance().login(data);
                            mView.setResultActivity();
                        }

                        @Override
                        public void onEmpty(String message, int code) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }

        /**
         * The code is exchanged with grant type authorization_code, and the JSON reply supplies
         * access_token and openid for the user-info request. optString yields an empty string for
         * a missing field, so a failed exchange still reaches the second request with blank
         * values.
         */
        public void getWxFormUserInfo(String code) {
            // The client is built anew on each call and points at WeChat's API rather than at
            // DataRepository's backend.
            AccountService service = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/sns/").addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(AccountService.class);
            service.getLogigToken("YOUR_WECHAT_APP_ID","YOUR_WECHAT_APP_SECRET",code,"authorization_code")
                    .concatMap(response -> {
                        try {
                            final JSONObject object = new JSONObject(response.toString());
                            accessToken = object.optString("access_token");
                            return service.getLoginUserInfo(object.optString("access_token"),object.optString("openid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // On a JSON parse failure the mapper returns null, which RxJava 2 turns
                        // into an error signal rather than an item.
                        return null;
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<QuickLoginUserInfo>(mActivity,true,"/user/weixin/login") {
                        @Override
                        public void onSuccess(QuickLoginUserInfo quickLoginUserInfo) {
                            // The user info from WeChat is handed straight on to the app's server
                            // login.
                            loginWx(quickLoginUserInfo);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.showToastOnCenter(e.getMessage());
                        }

                        @Override
                        public void onEmpty(String message, int code) {

                        }
                    });
        }

        /**
         * 微信登录
         * @param quickLoginUserInfo
         */
        public void loginWx(QuickLoginUserInfo quickLoginUserInfo) {
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        try {
                            final String openid = CryptoUtils2.encode(quickLoginUserInfo.openid.getBytes("UTF-8"));
                            final String unionid = CryptoUtils2.encode(quickLoginUserInfo.unionid.getBytes("UTF-8"));
                            hmnn.put("openid",openid);
                            hmnn.put("unionid",unionid);

                            hmnn.put("accesstoken",accessToken);
                        } catch (UnsupportedEncodingException e) {
                        }
                        return DataRepository.getInstance().loginWx(hmnn);
                    })
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(mActivity,true,"/user/weixin/login") {
                        @Override
                        public void onSuccess(HttpResult<Account> result) {
                            // 416 arrives as a successful reply, so it is checked here before the
                            // result is treated as a login.
                            if (result.getCode() == 416) {
                                //没有绑定账号
                                //跳转到快速绑定页面
                                mView.startQuickLoginAct(quickLoginUserInfo);
                                return;
                            }
                            setLoginSuccess(result);
                        }

                        @Override
                        public void onEmpty(String message, int code) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }

        /**
         * loginQQ
         * @param quickLoginUserInfo
         */
        public void loginQQ(QuickLoginUserInfo quickLoginUserInfo) {
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        try {
                            final String openid = CryptoUtils2.encode(quickLoginUserInfo.openid.getBytes("UTF-8"));
                            final String unionid = CryptoUtils2.encode(quickLoginUserInfo.accesstoken.getBytes("UTF-8"));
                            hmnn.put("openid",openid);
                            hmnn.put("accesstoken",unionid);
                        } catch (UnsupportedEncodingException e) {
                        }
                        return DataRepository.getInstance().loginQQ(hmnn);
                    })
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(mActivity,true,"/user/qq/login") {
                        @Override
                        public void onSuccess(HttpResult<Account> result) {
                            if (result.getCode() == 416) {
                                //没有绑定账号
                                //跳转到快速绑定页面
                                mView.startQuickLoginAct(quickLoginUserInfo);
                                return;
                            }
                            setLoginSuccess(result);
                        }

                        @Override
                        public void onEmpty(String message, int code) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }

        /**
         * loginWb
         * @param loginUserInfo
         */
        public void loginWb(QuickLoginUserInfo loginUserInfo ) {
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        try {
                            final String openid = CryptoUtils2.encode(loginUserInfo.openid.getBytes("UTF-8"));
                            final String unionid = CryptoUtils2.encode(loginUserInfo.accesstoken.getBytes("UTF-8"));
                            hmnn.put("openid",openid);
                            hmnn.put("accesstoken",unionid);
                        } catch (UnsupportedEncodingException e) {
                        }
                        return DataRepository.getInstance().loginWb(hmnn);
                    })
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(mActivity,true,"/user/weibo/login") {

                        @Override
                        public void onEmpty(String message, int code) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Account> result) {
                            if (result.getCode() == 416) {
                                //没有绑定账号
                                //跳转到快速绑定页面
                                mActivity.startActivityForResult(
                                        QuickLoginActivity.createIntent(mActivity,loginUserInfo),
                                        REQUEST_CODE_REGISTER);
                                return;
                            }
                            setLoginSuccess(result);
                        }
                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }
        /**
         * 登录成功后
         * @param result
         */
        public void setLoginSuccess(HttpResult<Account> result) {
            PrefUtils.isMineLog(mActivity, false);
            check(CHECK_CODE);
            Account data = result.getData();
            data.isActive = true;
            data.encryptPassword = "";
            AccountManager.getInstance().login(data);
            mView.setResultActivity();
        }
    }
}
