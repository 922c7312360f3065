/*
 * Drives the settings screen's three requests, each run on the io scheduler, bound to the
 * activity's DESTROY event and observed on the main thread. The privacy and summary calls read the
 * raw response body as a string and parse it by hand, branching on the JSON code field. A code of
 * 200 passes data to the view, and 410 deactivates the current account and opens a login screen.
 * Logout goes through ProgressSubscriber and, once the server accepts it, unbinds the push alias,
 * deactivates the account and returns to MainActivity.
 */
package com.mivara.client.account.security;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.ui.activity.LoginActivity;
import com.mivara.client.ui.activity.MainActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.activity.SettingActivity;
import com.mivara.client.utils.PushUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairs the settings view with the presenter that sets the privacy switch, loads the settings
 * summary and logs out.
 */
public class SettingContract {

    public interface SettingView extends BaseView {

        void onLoginRequired();

        void onCacheCleared();
    }


    public class SettingPresenter extends BasePresenter<SettingView, SettingActivity> {
        public SettingPresenter(SettingView view, SettingActivity activity) {
            super(view, activity);
        }

        /**
         * 设置隐私
         */
        public void setPrivacy(int enable) {
            // enable is forwarded unchanged, and the body is read as a string on the io thread.
            // RxJava 2 does not let map return null, so a missing body ends in onError rather than
            // reaching the empty check in onNext. A reply such as
            // {"code":200,"data":{"desc":"..."}} gives the view only the desc string, keyed
            // "/discuz/setting/privacy".
            ApiManager
                    .getInstance()
                    .setPrivacy(enable)
                    .map(response -> response.body() != null ? response.body().string() : null)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String jsonStr) {
                            if (!TextUtils.isEmpty(jsonStr)) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(jsonStr);
                                    // Parsing through toString accepts the code as a JSON number
                                    // or a numeric string, so 410 and "410" both give 410. A
                                    // missing code, data or desc throws JSONException, which sends
                                    // a null error to the view under the privacy path. Any code
                                    // other than 200 or 410 is dropped without telling the view.
                                    int code = Integer.parseInt(jsonObject.get("code").toString());
                                    if (code == 200) {
                                        String desc = jsonObject.getJSONObject("data").get("desc").toString();
                                        view.onReceive(desc, "/discuz/setting/privacy");
                                    } else if (code == 410) {
                                        AccountManager.getInstance().deactivateCurrent();
                                        model.startActivity(new Intent(model, LoginActivity.class));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    view.onApiError(null, "/discuz/setting/privacy");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On transport error the view gets null through onApiError, keyed by the
                            // privacy path.
                            view.onApiError(null, "/discuz/setting/privacy");

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /***
         * 获取设置
         */
        public void loadSettingSummary() {
            // Only the data.setting.privacy object reaches the view, keyed
            // "/discuz/setting/summary", and it is passed as a Gson JsonObject rather than a
            // string.
            ApiManager
                    .getInstance()
                    .getSettingSummary()
                    .map(response -> response.body() != null ? response.body().string() : null)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String jsonStr) {
                            if (!TextUtils.isEmpty(jsonStr)) {
                                JSONObject jsonObject;
                                try {
                                    // The body is parsed twice: Gson's tree supplies data, while
                                    // org.json reads code the same way setPrivacy does.
                                    JsonParser parser = new JsonParser();
                                    JsonObject root = parser.parse(jsonStr).getAsJsonObject();
                                    jsonObject = new JSONObject(jsonStr);
                                    int code = Integer.parseInt(jsonObject.get("code").toString());
                                    if (code == 200) {
                                        JsonElement data = root.get("data");

                                        // When data is the empty array "[]", it is treated as no
                                        // settings. It is removed from the local root only, and
                                        // the view hears nothing.
                                        if ("[]".equals(data.toString())) {
                                            root.remove("data");
                                        } else {
                                            // If data, setting or privacy is missing or is not an
                                            // object, Gson throws a RuntimeException such as
                                            // IllegalStateException or NullPointerException. The
                                            // catch below takes these as well, so a malformed
                                            // summary is logged and dropped.
                                            JsonObject setting = data.getAsJsonObject().get("setting").getAsJsonObject();
                                            JsonObject privacy = setting.get("privacy").getAsJsonObject();
                                            view.onReceive(privacy, "/discuz/setting/summary");
                                        }
                                    } else if (code == 410) {
                                        // A 410 here opens RegisterLoginActivity, while
                                        // setPrivacy opens LoginActivity for the same code.
                                        AccountManager.getInstance().deactivateCurrent();
                                        model.startActivity(new Intent(model, RegisterLoginActivity.class));
                                    }

                                } catch (JSONException | RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Transport errors end here without notifying the view, unlike in
                        // setPrivacy.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * 注销登录
         */
        public void logout() {
            // Local logout state is cleared only after the server replies. If the request fails
            // with any code other than 200, the account stays active and the screen does not
            // change.
            ApiManager
                    .getInstance()
                    .logout()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>((Context) model,  "/user/account/logout") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            // A failure carrying errorCode 200 is handled exactly like onSuccess,
                            // and the same three steps run in the same order. Every other code is
                            // ignored.
                            switch (errorCode){
                                case 200:
                                    PushUtils.unbindPushAlias(model);
                                    AccountManager.getInstance().deactivateCurrent();
                                    MainActivity.startMainActivity(model);
                                    break;
                            }
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> res) {
                            PushUtils.unbindPushAlias(model);
                            AccountManager.getInstance().deactivateCurrent();
                            MainActivity.startMainActivity(model);
                        }

                        @Override
                        public void onErrorResult(ApiException ex) {
                            // ApiExceptions are shown as a short toast built from getStrMsg, and
                            // the account stays active.
                            Toast.makeText(model,ex.getStrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }


}
