/*
 * Runs WeChat and Weibo sign-in: it turns a third-party authorization into an account on the app's
 * own server, or links it to the signed-in account, and then routes the user onward. A lazily
 * created singleton holds the caller's listener and the fetched third-party user data, while
 * static fields hold the activity that began the flow. For WeChat, loginWx sends the SDK auth
 * request, and the returned code must later be passed to getWxAcceccToken, which exchanges it for
 * a token, fetches the profile, then either binds or calls weixinLogin. Weibo enters through
 * getWeiBoLogin with an SDK token and takes the same bind-or-login split. Logins that succeed or
 * get a 416 reply end in gotoNext, and dump resets the shared state on several failure paths.
 */
package com.mivara.client.mananger;

import android.app.Activity;
import com.mivara.client.manager.ActivityStack;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.DeyiApplication;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.Account;
import com.mivara.client.model.BindModel;
import com.mivara.client.model.QuickTokenData;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.BindWxAndWbActivity;
import com.mivara.client.ui.activity.LoginsActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.utils.PushUtils;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.CryptoUtils2;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

/**
 * All entry points are static and act on one shared instance kept in theThirdLoginManager, so only
 * one flow's listener and user data are held at a time; a second flow started before the first
 * finishes replaces the listener.
 */
public class TheThirdLoginManager {

    private static TheThirdLoginManager theThirdLoginManager;
    /**
     * Set only by the first initTheThirdLogin call while still null; dump clears the referent but
     * keeps the WeakReference object itself.
     */
    private static WeakReference<Context> contextWeakReference;
    /**
     * Static and strongly held; set from the previous activity on the stack when a WeChat code or
     * Weibo token arrives, and also used as the context for the WeChat server-login subscriber and
     * the Weibo failure toast.
     */
    private static Context FROM_ACTIVITY;//activity that started the login; binds instead of logging in when it is BindWxAndWbActivity

    /**
     * Token reply from the code exchange; kept because the WeChat success callback only receives
     * the profile and must copy access_token from here.
     */
    private QuickTokenData quickTokenData;//wx
    /**
     * WeChat and Weibo profiles of the current flow; gotoNext and bindTheThirdLogin read them
     * after the network calls finish.
     */
    private QuickUserData quickWxUserData;
    private QuickUserData quickWbUserData;

    /**
     * Kept only for the bind path, where bindTheThirdLogin reads uid and access token from it
     * instead of from quickWbUserData.
     */
    private Oauth2AccessToken oauth2AccessToken;


    /**
     * Creates the shared instance and stores the context only while each is still null, so
     * repeated calls keep the first ones.
     */
    public static void initTheThirdLogin(Context context){
        if (theThirdLoginManager == null){
            theThirdLoginManager = new TheThirdLoginManager();
        }
        if (contextWeakReference == null){
            contextWeakReference = new WeakReference<>(context);
        }
    }


    /**
     * Receives the outcome of the current flow; cleared after a successful login or bind and by
     * dump.
     */
    private LoginByThirdListner loginByThirdListner;
    /**
     * onLoginStart can fire twice in one WeChat flow: once in loginWx and again when the code
     * arrives in getWxAcceccToken.
     */
    public interface LoginByThirdListner{
        void onLoginFailed();
        void onLoginStart();
        void onLoginSuccess(QuickUserData quickUserData);
    }

    private static boolean islonging;

    /**
     * Starts WeChat sign-in by sending an auth request through the app-wide WeChat API object; the
     * answer arrives asynchronously and is expected to be handed to getWxAcceccToken. With a
     * listener, onLoginStart fires before the install check, so an install failure always follows
     * a start.
     */
    public static void loginWx(Context context, LoginByThirdListner loginByThirdListner){
        if (loginByThirdListner != null){
            if (theThirdLoginManager == null){
                theThirdLoginManager = new TheThirdLoginManager();
            }
            theThirdLoginManager.loginByThirdListner = loginByThirdListner;
            loginByThirdListner.onLoginStart();
        }

        // When WeChat is missing or unsupported the flow stops with onLoginFailed, and the shared
        // state is not reset.
        if (!AppUtils.isWXAppInstalledAndSupported(context)){
            if (loginByThirdListner != null) {
                loginByThirdListner.onLoginFailed();
            }
            return;
        }

        // The snsapi_userinfo scope requests profile access, which getLoginUserInfo later relies
        // on; state is a fixed tag sent with the request.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        DeyiApplication.iWxapi.sendReq(req);
    }

    /**
     * Second half of WeChat sign-in. Network calls run on the io scheduler and the callbacks on
     * the main thread, which the toasts and activity changes in them need.
     */
    public static void getWxAcceccToken(String code){

        if (theThirdLoginManager != null){
            if (theThirdLoginManager.loginByThirdListner != null) {
                theThirdLoginManager.loginByThirdListner.onLoginStart();
            }
        }

        // An empty or null code ends the flow; dump runs only when a listener was registered, so
        // without one the shared state is kept.
        if (TextUtils.isEmpty(code)){
            if (theThirdLoginManager != null){
                if (theThirdLoginManager.loginByThirdListner != null) {
                    theThirdLoginManager.loginByThirdListner.onLoginFailed();
                    dump();
                }
            }
            return;
        }

        // Captured before the requests start; onSuccess uses it to choose bind versus login, and
        // weixinLogin passes it to its progress subscriber.
        FROM_ACTIVITY = ActivityStack.getInstance().getPreviousActivity();

        // Each concatMap waits for the previous request's result, so the token exchange completes
        // before the profile request uses its access_token and openid.
        Observable.just(new NullSafeMap()).concatMap(hmnn -> {
            hmnn.put("appid", "YOUR_WX_APP_ID");
            hmnn.put("secret", "YOUR_WX_APP_SECRET");
            hmnn.put("code", code);
            hmnn.put("grant_type", "authorization_code");
            return DataRepository.getInstance().getLogigToken(hmnn);
        }).concatMap(quickTokenData -> {
            // Stored on the shared instance because onSuccess later needs its access_token and
            // only receives the profile.
            theThirdLoginManager.quickTokenData = quickTokenData;
            NullSafeMap hmnn = new NullSafeMap();
            hmnn.put("access_token", quickTokenData.access_token);
            hmnn.put("openid", quickTokenData.openid);
            return DataRepository.getInstance().getLoginUserInfo(hmnn);
        }).map(data -> {
            HttpResult<QuickUserData> httpResult = new HttpResult<>();
            httpResult.setData(data);
            return httpResult;
         }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ProgressSubscriber<HttpResult<QuickUserData>>() {

                @Override
                public void onEmpty(String msg, int responseCode) {
                    if(theThirdLoginManager.loginByThirdListner != null){
                        theThirdLoginManager.loginByThirdListner.onLoginFailed();
                    }
                    ToastUtils.showShort(msg);
                }

                @Override
                public void onSuccess(HttpResult<QuickUserData> quickTokenData) {
                    QuickUserData data = quickTokenData.getData();
                    data.access_token = theThirdLoginManager.quickTokenData.access_token;
                    data.quickType = "weixin";
                    theThirdLoginManager.quickWxUserData = data;
                    if (FROM_ACTIVITY instanceof BindWxAndWbActivity){
                        bindTheThirdLogin(data.quickType);
                    }else{
                        weixinLogin(data);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    if(theThirdLoginManager.loginByThirdListner != null){
                        theThirdLoginManager.loginByThirdListner.onLoginFailed();
                    }
                    ToastUtils.showShort(e.getStrMsg());
                }
            });
    }

    /**
     * Logs in on the app's server with the WeChat identity. openid, unionid and access token are
     * each converted to UTF-8 bytes and passed through CryptoUtils2.encode before sending;
     * getBytes throws a checked exception, which RxJava's Function allows and routes to onError.
     */
    private static void weixinLogin(QuickUserData quickUserData){
        Observable.just(new NullSafeMap()).concatMap(hmnn -> {
            String unencodeString = quickUserData.openid;
            byte[] midBytes = unencodeString.getBytes("UTF-8");
            String encodeString = CryptoUtils2.encode(midBytes);
            String unionidString = quickUserData.unionid;
            byte[] midBytesunionid = unionidString.getBytes("UTF-8");
            String encodeStringunionid = CryptoUtils2.encode(midBytesunionid);
            String accessTokenString = quickUserData.access_token;
            byte[] accessTokenMidBytes = accessTokenString.getBytes("UTF-8");
            String encodeStringAccessToken = CryptoUtils2.encode(accessTokenMidBytes);
            hmnn.put("openid", encodeString);
            hmnn.put("unionid", encodeStringunionid);
            hmnn.put("accesstoken", encodeStringAccessToken);
            return DataRepository.getInstance().loginWx(hmnn);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<Account>>(FROM_ACTIVITY, "/user/weixin/login") {

                    @Override
                    public void onEmpty(String msg, int responseCode) {
                        // Code 416 is not reported as a failure: the profile goes to gotoNext,
                        // which can open LoginsActivity with it; any other empty reply reports
                        // failure and shows the server message.
                        if(responseCode == 416){
                            gotoNext(theThirdLoginManager.quickWxUserData);
                        }else{
                            if(theThirdLoginManager.loginByThirdListner != null){
                                theThirdLoginManager.loginByThirdListner.onLoginFailed();
                            }
                            ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<Account> httpResult) {
                        if(theThirdLoginManager.loginByThirdListner != null){
                            theThirdLoginManager.loginByThirdListner.onLoginSuccess(theThirdLoginManager.quickWxUserData);
                        }
                        Account account = httpResult.getData();
                        account.isActive = true;
                        AccountManager.getInstance().register(account);
                        gotoNext(theThirdLoginManager.quickWxUserData);
                        // Clears only the flow's activity and listener; the instance and the
                        // stored user data stay.
                        FROM_ACTIVITY = null;
                        theThirdLoginManager.loginByThirdListner = null;
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(theThirdLoginManager.loginByThirdListner != null){
                            theThirdLoginManager.loginByThirdListner.onLoginFailed();
                        }
                        ToastUtils.showShort(e.getStrMsg());
                    }
                });
    }


    /**
     * Weibo sign-in with a token already obtained from the Weibo SDK, so no code exchange is
     * needed: it either binds at once or fetches the Weibo profile and logs in. The subscriber
     * reports to the listener passed in here, not to the one on the shared instance.
     */
    public static void getWeiBoLogin(Oauth2AccessToken oauth2AccessToken, LoginByThirdListner loginByThirdListner){
        if(loginByThirdListner != null){
            if (theThirdLoginManager == null){
                theThirdLoginManager = new TheThirdLoginManager();
            }
            theThirdLoginManager.loginByThirdListner = loginByThirdListner;
            loginByThirdListner.onLoginStart();
        }

        Activity activity = ActivityStack.getInstance().getPreviousActivity();
        FROM_ACTIVITY = activity;
        // On the bind screen only the token is needed, so it is stored and no profile is fetched.
        if (FROM_ACTIVITY instanceof BindWxAndWbActivity){
            theThirdLoginManager.oauth2AccessToken = oauth2AccessToken;
            bindTheThirdLogin("weibo");
            return;
        }

        Observable.just(new NullSafeMap()).concatMap(hmnn -> {
            hmnn.put("access_token", oauth2AccessToken.getAccessToken());
            hmnn.put("uid", oauth2AccessToken.getUid());
            return DataRepository.getInstance().getWBLoginUserInfo(hmnn);
        }).concatMap(wbUser ->  {
            QuickUserData quickUserData = new QuickUserData();
            quickUserData.quickType = "weibo";
            quickUserData.access_token = oauth2AccessToken.getAccessToken();
            quickUserData.openid = oauth2AccessToken.getUid();
            quickUserData.headimgurl = wbUser.profile_image_url;
            quickUserData.nickname = wbUser.screen_name;
            theThirdLoginManager.quickWbUserData = quickUserData;
            NullSafeMap hmnn = new NullSafeMap();
            String unencodeString = quickUserData.openid;
            byte[] midBytes = unencodeString.getBytes("UTF-8");
            String encodeString = CryptoUtils2.encode(midBytes);
            String accessTokenString = quickUserData.access_token;
            byte[] accessTokenMidBytes = accessTokenString.getBytes("UTF-8");
            String encodeStringAccessToken = CryptoUtils2.encode(accessTokenMidBytes);
            hmnn.put("openid", encodeString);
            hmnn.put("accesstoken", encodeStringAccessToken);
            return DataRepository.getInstance().loginWb(hmnn);
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<Account>>(){

                    @Override
                    public void onEmpty(String msg, int responseCode) {
                        // Same 416 routing as WeChat; other empty replies show a Toast through
                        // FROM_ACTIVITY instead of ToastUtils.
                        if(responseCode == 416){
                            gotoNext(theThirdLoginManager.quickWbUserData);
                        }else{
                            if(loginByThirdListner != null){
                                loginByThirdListner.onLoginFailed();
                            }
                            Toast.makeText(FROM_ACTIVITY, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<Account> httpResult) {
                        Account account = httpResult.getData();
                        account.isActive = true;
                        AccountManager.getInstance().register(account);
                        if(loginByThirdListner != null){
                            loginByThirdListner.onLoginSuccess(theThirdLoginManager.quickWbUserData);
                        }
                        gotoNext(theThirdLoginManager.quickWbUserData);
                        FROM_ACTIVITY = null;
                        theThirdLoginManager.loginByThirdListner = null;
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(loginByThirdListner != null){
                            loginByThirdListner.onLoginFailed();
                        }
                    }
                });
    }

    /**
     * Links a WeChat or Weibo identity to the signed-in account. "weixin" needs quickWxUserData
     * from getWxAcceccToken and "weibo" needs oauth2AccessToken from getWeiBoLogin; any other type
     * sends only the type field. Values go as they are, without the CryptoUtils2 encoding the
     * login calls apply.
     */
    public static void bindTheThirdLogin(String type){
        Observable.just(type).concatMap(s -> {
            NullSafeMap hmnn = new NullSafeMap();
            if ("weixin".equals(type)){
                hmnn.put("openid", theThirdLoginManager.quickWxUserData.openid);
                hmnn.put("accesstoken", theThirdLoginManager.quickWxUserData.access_token);
                hmnn.put("unionid", theThirdLoginManager.quickWxUserData.unionid);

            }else if ("weibo".equals(type)){
                hmnn.put("openid", theThirdLoginManager.oauth2AccessToken.getUid());
                hmnn.put("accesstoken", theThirdLoginManager.oauth2AccessToken.getAccessToken());
            }
            hmnn.put("type", type);
            return DataRepository.getInstance().bindWxAndWb(hmnn);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<BindModel>>() {

                    @Override
                    public void onEmpty(String msg, int responseCode) {
                        if(theThirdLoginManager.loginByThirdListner != null){
                            theThirdLoginManager.loginByThirdListner.onLoginFailed();
                        }
                        ToastUtils.showShort(msg);
                        dump();
                    }

                    @Override
                    public void onSuccess(HttpResult<BindModel> result) {
                        // A reply can reach onSuccess with a code other than 200; only 200 counts
                        // as bound, and the listener then gets a QuickUserData holding just the
                        // nickname from the bind reply.
                        if (result.getCode() == 200){
                            if(theThirdLoginManager.loginByThirdListner != null) {
                                QuickUserData quickUserData = new QuickUserData();
                                quickUserData.nickname = result.getData().nickname;
                                theThirdLoginManager.loginByThirdListner.onLoginSuccess(quickUserData);
                            }
                            FROM_ACTIVITY = null;
                            theThirdLoginManager.loginByThirdListner = null;
                        }else {
                            if(theThirdLoginManager.loginByThirdListner != null) {
                                theThirdLoginManager.loginByThirdListner.onLoginFailed();
                            }
                            // Non-200 and error replies call dump, dropping the whole shared
                            // instance, while success clears only the activity and listener.
                            dump();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(theThirdLoginManager.loginByThirdListner != null){
                            theThirdLoginManager.loginByThirdListner.onLoginFailed();
                        }
                        dump();
                    }
                });
    }


    /**
     * Finds RegisterLoginActivity on top or anywhere in the stack and does nothing without one.
     * With no account logged in it opens LoginsActivity carrying the third-party profile;
     * otherwise it binds the push alias and closes the register screen. Example: a Weibo profile
     * with no session starts LoginsActivity with viewType 3 and extra wbuserdata, while WeChat
     * uses viewType 2 and wxuserdata.
     */
    private static void gotoNext(QuickUserData quickUserData) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        RegisterLoginActivity registerLoginActivity = null;
        if (activity instanceof RegisterLoginActivity){
            registerLoginActivity = (RegisterLoginActivity)activity;
        }else{
            registerLoginActivity = (RegisterLoginActivity)ActivityStack.getInstance().findActivity(RegisterLoginActivity.class);
        }
        if (registerLoginActivity != null) {
            if (!AccountManager.getInstance().hasLogin()) {
                // When LoginsActivity is already in the stack nothing is started, so repeated
                // replies don't stack duplicate screens.
                if (!ActivityStack.getInstance().containsActivity(LoginsActivity.class)) {
                    Intent intent = new Intent(registerLoginActivity, LoginsActivity.class);
                    // quickType is read without a null check; a type other than "weibo" or
                    // "weixin" starts LoginsActivity with neither viewType nor profile extras.
                    if (quickUserData.quickType.equals("weibo")) {
                        intent.putExtra("viewType", 3);
                        intent.putExtra("wbuserdata", quickUserData);
                    } else if (quickUserData.quickType.equals("weixin")) {
                        intent.putExtra("viewType", 2);
                        intent.putExtra("wxuserdata", quickUserData);
                    }
                    // Request code 22 is the value RegisterLoginActivity receives back in its
                    // result callback.
                    registerLoginActivity.startActivityForResult(intent, 22);
                }
            } else {
                PushUtils.bindPushAlias(registerLoginActivity,false);
                registerLoginActivity.finish();
            }
        }
    }

    /**
     * Resets all shared state: the origin activity, the listener and the singleton itself; the
     * next loginWx, getWeiBoLogin or initTheThirdLogin call creates a fresh instance.
     */
    public static void dump(){
        FROM_ACTIVITY = null;
        if (theThirdLoginManager != null){
            theThirdLoginManager.loginByThirdListner = null;
            theThirdLoginManager = null;
        }
        if (contextWeakReference != null){
            contextWeakReference.clear();
        }
    }

}
