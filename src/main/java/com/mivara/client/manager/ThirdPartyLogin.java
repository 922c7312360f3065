/*
 * Runs WeChat and Weibo sign-in and account binding through static methods that share one lazily
 * created instance holding the listener and the tokens and profiles gathered along the way.
 * startWeixinLogin only sends the WeChat auth request, and loginWithWeixin takes an authorization
 * code, swaps it for a token and a profile, then binds or logs in. loginWithWeibo does the same
 * from a Weibo token. In both, the choice to bind or log in depends on the activity that
 * ActivityStack.getPreviousActivity returns. Requests run on the io scheduler, results arrive on
 * the main thread, and reset drops the shared state.
 */
package com.mivara.client.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivara.client.DeyiApplication;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.Account;
import com.mivara.client.model.BindModel;
import com.mivara.client.model.QuickTokenData;
import com.mivara.client.model.QuickUserData;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.ui.activity.BindWxAndWbActivity;
import com.mivara.client.ui.activity.LoginsActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.PushUtils;
import com.mivara.client.utils.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.ref.WeakReference;

public class ThirdPartyLogin {

    /**
     * This is created by init, by startWeixinLogin or by loginWithWeibo when a callback is given,
     * and reset sets it to null, so its fields last for one flow.
     */
    private static ThirdPartyLogin instance;
    private static WeakReference<Context> contextRef;
    /**
     * This is the activity captured at the start of a flow: it picks bind or login, serves as the
     * Toast and ProgressSubscriber context, and is cleared on success or reset.
     */
    private static Context currentContext;
    private static boolean initialized = false;
    /**
     * These hold results gathered within a flow: weiboToken for binding, tokenData from the WeChat
     * code exchange, and the profiles passed to listeners and to LoginsActivity.
     */
    private Oauth2AccessToken weiboToken;
    private QuickTokenData tokenData;
    private QuickUserData wbUserData;
    private QuickUserData wxUserData;

    private ThirdPartyLoginListener listener;

    /**
     * For "weixin" this sends openid, access token and unionid from wxUserData, and for "weibo"
     * the uid and token of weiboToken, each time with type; any other bindType sends only type.
     * The matching field must already be set. The map is built inside concatMap, so it runs on the
     * io scheduler.
     */
    public static void bindAccount(final String bindType) {

        Observable.just(bindType)
            .concatMap(s -> {
                    NullSafeMap params = new NullSafeMap();
                    if ("weixin".equals(bindType)) {
                        params.put("openid", instance.wxUserData.openid);
                        params.put("accesstoken", instance.wxUserData.access_token);
                        params.put("unionid", instance.wxUserData.unionid);
                    } else if ("weibo".equals(bindType)) {
                        params.put("openid", instance.weiboToken.getUid());
                        params.put("accesstoken", instance.weiboToken.getToken());
                    }

                    params.put("type", bindType);
                    return ApiManager.getInstance().getBindModel(params);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ProgressSubscriber<HttpResult<BindModel>>() {

                @Override
                public void onFailure(String message, int code) {
                    if (instance.listener != null) {
                        instance.listener.onLoginFail();
                    }
                    ToastUtils.show(message);

                    // reset sets instance to null, so the listener must be read before this call.
                    reset();
                }

                @Override
                public void onErrorResult(ApiException e) {
                    if (instance.listener != null) {
                        instance.listener.onLoginFail();
                    }

                    reset();


                }

                @Override
                public void onSuccess(HttpResult<BindModel> result) {

                    // Only a body code of 200 counts as bound, and the listener then gets a
                    // QuickUserData that carries only the returned nickname; any other code is
                    // handled as a failure and resets.
                    if (result.getCode() == 200) {
                        if (instance.listener != null) {
                            QuickUserData data = new QuickUserData();
                            data.nickname = result.getData().nickname;
                            instance.listener.onLoginSuccess(data);


                        }
                    } else {
                        if (instance.listener != null) {
                            instance.listener.onLoginFail();
                        }
                        reset();

                    }
                }
            });
    }

    /**
     * Each step checks for null first, so repeated calls do nothing further after the first,
     * except that currentContext is cleared each time.
     */
    public static void reset() {

        currentContext = null;

        if (instance != null) {
            instance.listener = null;
            instance = null;
        }

        if (contextRef != null) {
            contextRef.clear();
        }
    }

    /**
     * instance and the listener are set up only when callback is non-null; the branches below
     * still read instance, so without a callback a prior init or an earlier flow must have created
     * it.
     */
    public static void loginWithWeibo(final Oauth2AccessToken token, final ThirdPartyLoginListener callback) {

        if (callback != null) {
            if (instance == null) {
                instance = new ThirdPartyLogin();
            }
            instance.listener = callback;
            callback.onLoginStart();
        }

        currentContext = ActivityStack.getInstance().getPreviousActivity();

        // When the captured activity is the bind screen, the token is stored for
        // bindAccount("weibo") instead of logging in.
        if (currentContext instanceof BindWxAndWbActivity) {  //当前在绑定页，绑定微博
            instance.weiboToken = token;
            bindAccount("weibo");
        } else {  //微博登录
            // Two requests run in order: first the Weibo profile lookup with the token and uid,
            // then weiboLogin with openid and token, each encrypted by CryptoUtils2 from its UTF-8
            // bytes. concatMap starts the second only after the first emits.
            Observable.just(new NullSafeMap())
                .concatMap(params -> {
                        params.put("access_token", token.getToken());
                        params.put("uid", token.getUid());

                        return ApiManager.getInstance().getWeiboUser(params);
                })
                .concatMap(data2 -> {
                        QuickUserData dataTemp = new QuickUserData();
                        dataTemp.quickType = "weibo";

                        dataTemp.access_token = token.getToken();
                        dataTemp.openid = token.getUid();
                        dataTemp.headimgurl = data2.profile_image_url;
                        dataTemp.nickname = data2.screen_name;
                        // The profile is stored before the login call so that both the success
                        // handler and the 416 branch can pass it to openLoginActivity.
                        instance.wbUserData = dataTemp;

                        NullSafeMap params = new NullSafeMap();
                        String eOpenid = CryptoUtils2.encrypt(dataTemp.openid.getBytes("UTF-8"));
                        String eAccesstoken = CryptoUtils2.encrypt(dataTemp.access_token.getBytes("UTF-8"));
                        params.put("openid", eOpenid);
                        params.put("accesstoken", eAccesstoken);
                        return ApiManager.getInstance().weiboLogin(params);
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<Account>>() {
                    @Override
                    public void onFailure(String message, int code) {

                        // Code 416 is routed to openLoginActivity with the Weibo profile instead
                        // of being reported, while other codes notify the callback and show a
                        // toast.
                        if (code == 416) {
                            openLoginActivity(instance.wbUserData);
                        } else {
                            if (callback != null) {
                                callback.onLoginFail();
                            }
                            Toast.makeText(currentContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onErrorResult(ApiException e) {
                        if (callback != null) {
                            callback.onLoginFail();
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<Account> result) {
                        Account account = result.getData();
                        // The returned account is marked active and saved before the callback and
                        // openLoginActivity run.
                        account.isActive = true;
                        AccountManager.getInstance().saveSingleAccount(account);
                        if (callback != null) {
                            callback.onLoginSuccess(instance.wbUserData);

                        }
                        openLoginActivity(instance.wbUserData);
                        currentContext = null;
                    }
                });
        }
    }


    /**
     * This never creates instance and relies on startWeixinLogin or init having done so. An empty
     * or null code fails at once, and the listener is notified and reset runs only when a listener
     * is set.
     */
    public static void loginWithWeixin(final String code) {


        if (instance != null) {
            ThirdPartyLoginListener listener = instance.listener;
            if (listener != null) {
                listener.onLoginStart();
            }
        }
        if (TextUtils.isEmpty(code)) {
            if (instance != null) {
                ThirdPartyLoginListener listener = instance.listener;
                if (listener != null) {
                    listener.onLoginFail();
                    reset();
                }
            }
            return;
        }

        currentContext = ActivityStack.getInstance().getPreviousActivity();

        // The code is exchanged for a token with the app id, secret and grant_type
        // authorization_code; the profile is then fetched with the access token and openid and
        // wrapped in an HttpResult, so the same subscriber type handles it.
        Observable.just(new NullSafeMap())
                .concatMap(params -> {
                        params.put("appid", "YOUR_WX_APP_ID");
                        params.put("secret", "YOUR_WX_APP_SECRET");
                        params.put("code", code);
                        params.put("grant_type", "authorization_code");
                        return ApiManager.getInstance().getQuickToken(params);
                }).concatMap(quickTokenData -> {
                        // The token data is kept because onSuccess copies its access_token into
                        // the profile.
                        instance.tokenData = quickTokenData;
                        NullSafeMap params = new NullSafeMap();
                        params.put("access_token", quickTokenData.access_token);
                        params.put("openid", quickTokenData.openid);

                        return ApiManager.getInstance().getQuickUser(params);
                })
                .map(quickUserData -> {

                        HttpResult<QuickUserData> result = new HttpResult<>();
                        result.setData(quickUserData);
                        return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<QuickUserData>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        if (instance.listener != null) {
                            instance.listener.onLoginFail();
                        }
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onErrorResult(ApiException e) {
                        if (instance.listener != null) {
                            instance.listener.onLoginFail();
                        }
                        ToastUtils.show(e.getStrMsg());
                    }

                    @Override
                    public void onSuccess(HttpResult<QuickUserData> result) {

                        QuickUserData dataTemp = result.getData();
                        dataTemp.access_token = instance.tokenData.access_token;
                        // The "weixin" tag is what bindAccount and openLoginActivity branch on.
                        dataTemp.quickType = "weixin";
                        instance.wxUserData = dataTemp;

                        // This makes the same bind-or-login choice as the Weibo path, using the
                        // activity captured before the requests started.
                        if (currentContext instanceof BindWxAndWbActivity) {
                            bindAccount(dataTemp.quickType);
                        } else {
                            weixinLogin(dataTemp);

                        }
                    }
                });
    }

    /**
     * This acts only when a RegisterLoginActivity is on top or found in the stack. With no active
     * account it starts LoginsActivity for result with request code 22, sending viewType 3 and
     * wbuserdata for Weibo or viewType 2 and wxuserdata for WeChat, unless one is already in the
     * stack. With an active account it binds the push alias and finishes the activity.
     */
    private static void openLoginActivity(QuickUserData quickUserData) {

        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        RegisterLoginActivity activity = topActivity instanceof RegisterLoginActivity ? (RegisterLoginActivity) topActivity : (RegisterLoginActivity) ActivityStack.getInstance().findActivity(RegisterLoginActivity.class);
        if (activity == null) {
            return;
        }
        if (!AccountManager.getInstance().hasActiveAccount()) {
            if (!ActivityStack.getInstance().containsActivity(LoginsActivity.class)) {
                Intent tempIntent = new Intent(activity, LoginsActivity.class);
                if (quickUserData.quickType.equals("weibo")) {
                    tempIntent.putExtra("viewType", 3);
                    tempIntent.putExtra("wbuserdata", quickUserData);
                } else if (quickUserData.quickType.equals("weixin")) {
                    tempIntent.putExtra("viewType", 2);

                    tempIntent.putExtra("wxuserdata", quickUserData);
                }

                activity.startActivityForResult(tempIntent, 22);
            }
        } else {
            PushUtils.bindPushAlias(activity, false);
            activity.finish();
        }
    }

    /**
     * The context is stored weakly only while contextRef is null, so later calls keep the first
     * one.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new ThirdPartyLogin();
        }
        if (contextRef == null) {
            contextRef = new WeakReference<>(context);
        }
    }

    /**
     * When WeChat is not installed, the callback gets onLoginFail and a toast asks the user to
     * install the WeChat client, and no request is sent.
     */
    public static void startWeixinLogin(Context context, ThirdPartyLoginListener callback) {


        if (callback != null) {
            if (instance == null) {
                instance = new ThirdPartyLogin();
            }
            instance.listener = callback;
            callback.onLoginStart();
        }
        if (!AppUtils.checkWeChatInstalled(context)) {
            if (callback != null) {
                callback.onLoginFail();
            }
            ToastUtils.show("请安装微信客户端");
            return;
        }
        // 发送微信授权请求

        final SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for profile access, and WeChat returns state unchanged
        // with its response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        DeyiApplication.wxApi.sendReq(req);
    }

    /**
     * openid, unionid and access token are each UTF-8 encoded and encrypted, then sent to
     * changeAccount. A null field throws inside concatMap, so the error reaches the subscriber,
     * not the caller.
     */
    private static void weixinLogin(final QuickUserData userData) {
        Observable.just(new NullSafeMap())
                .concatMap(nullSafeMap -> {
                        String eOpenid = CryptoUtils2.encrypt(userData.openid.getBytes("UTF-8"));
                        String eUnionid = CryptoUtils2.encrypt(userData.unionid.getBytes("UTF-8"));
                        String eAccesstoken = CryptoUtils2.encrypt(userData.access_token.getBytes("UTF-8"));

                        nullSafeMap.put("openid", eOpenid);
                        nullSafeMap.put("unionid", eUnionid);
                        nullSafeMap.put("accesstoken", eAccesstoken);
                        return ApiManager.getInstance().changeAccount(nullSafeMap);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<Account>>(currentContext, "/user/weixin/login") {
                    @Override
                    public void onFailure(String message, int code) {
                        // As on the Weibo path, code 416 goes to openLoginActivity with the stored
                        // WeChat profile.
                        if (code == 416) {
                            openLoginActivity(instance.wxUserData);
                        } else {
                            if (instance.listener != null) {
                                instance.listener.onLoginFail();
                            }
                            ToastUtils.show(message);
                        }

                    }

                    @Override
                    public void onErrorResult(ApiException e) {
                        if (instance.listener != null) {
                            instance.listener.onLoginFail();
                        }
                        ToastUtils.show(e.getStrMsg());
                    }

                    @Override
                    public void onSuccess(HttpResult<Account> result) {
                        // Here the listener is told before the account is saved, which is the
                        // reverse of the Weibo order.
                        if (instance.listener != null) {
                            instance.listener.onLoginSuccess(instance.wxUserData);

                        }
                        Account account = result.getData();
                        account.isActive = true;
                        AccountManager.getInstance().saveSingleAccount(account);

                        openLoginActivity(instance.wxUserData);
                        currentContext = null;
                    }
                });
    }


    /**
     * onLoginStart fires as a flow begins and onLoginFail on any failure; onLoginSuccess gets the
     * third-party profile, or for a bind only the returned nickname.
     */
    public interface ThirdPartyLoginListener {
        public void onLoginFail();

        public void onLoginStart();

        public void onLoginSuccess(QuickUserData quickUserData);
    }


}
