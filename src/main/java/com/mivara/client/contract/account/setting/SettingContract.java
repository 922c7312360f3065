/*
 * Handles the settings screen's logout and its privacy read and write. logout uses the shared
 * ProgressSubscriber with a typed HttpResult, and on success it clears local login state and
 * returns to the home screen. The two privacy methods instead read the raw response body as a
 * string and parse the JSON by hand, switching on its code field: 200 passes data to the view, and
 * 410 clears the login and opens a login screen. Every stream is bound to the activity's DESTROY
 * event and delivers on the main thread.
 */
package com.mivara.client.contract.account.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.LoginActivity;
import com.mivara.client.ui.activity.MainActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.activity.SettingActivity;
import com.mivara.client.utils.PushUtils;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingContract {
    public interface SettingView extends BaseView{
        void logout();

        void getPrivacy();
    }

    public class Presenter extends BasePresenter<SettingView, SettingActivity> {
        public Presenter(SettingView view, SettingActivity activity) {
            super(view, activity);
        }

        /**
         * Local logout runs only once the server call ends as a success, or as an empty result
         * with code 200. An error shows a toast and leaves the user logged in.
         */
        public void logout() {
            DataRepository.getInstance()
                    .logout()
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(mActivity,
                            "/user/account/logout") {
                        @Override
                        public void onSuccess(HttpResult<Void> userInfoBeanHttpResult) {
                            // The push alias is unbound, the account is cleared and the home
                            // screen opened in this order. The same sequence runs in onEmpty, so
                            // both reply shapes log the user out.
                            PushUtils.unbindPushAlias(mActivity);
                            AccountManager.getInstance().logOut();
                            MainActivity.goHome(mActivity);
                        }
                        @Override
                        public void onError(ApiException e) {
                            Toast.makeText(mActivity, e.getStrMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onEmpty(String msg, int code) {
                            // Any other code reaching onEmpty does nothing: no toast and no
                            // logout.
                            if (code == 200){
                                PushUtils.unbindPushAlias(mActivity);
                                AccountManager.getInstance().logOut();
                                MainActivity.goHome(mActivity);
                            }
                        }
                    });
        }

        /**
         * 获取个人隐私设置数据
         */
        public void loadGetPrivacy() {
            // map sits above subscribeOn, so body().string(), which reads the whole body, runs on
            // the I/O thread rather than the main thread.
            DataRepository.getInstance().loadGetPrivacy()
                    .map(response->{
                        // A null body makes map return null, which RxJava 2 turns into an error.
                        // That error goes to onError, which reports it to the view.
                        return response.body() != null ? response.body().string() : null;
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            // An empty body string produces no view callback and no error.
                            if (!TextUtils.isEmpty(s)){
                                // The body is parsed twice: Gson to walk "data", org.json to read
                                // "code". A Gson parse failure here is caught by the
                                // handler below.
                                try {
                                    com.google.gson.JsonObject jsonObjectResult = new JsonParser().parse(s).getAsJsonObject();
                                    JSONObject jsonObject = new JSONObject(s);
                                    // A missing "code" key throws JSONException, and a non-numeric
                                    // value throws NumberFormatException; both are caught below
                                    // and only logged.
                                    int code = Integer.parseInt(jsonObject.get("code").toString());
                                    if (code == 200){
                                        com.google.gson.JsonElement jsonElement = jsonObjectResult.get("data");
                                        // jsonObjectResult is local, so removing data affects only
                                        // this parsed copy, and the view receives no callback in
                                        // this case.
                                        if ("[]".equals(jsonElement.toString())){
                                            jsonObjectResult.remove("data");
                                        }else {
                                            // Walks data.setting.privacy. A missing key yields
                                            // null and then a NullPointerException, and a
                                            // non-object value throws IllegalStateException; both
                                            // are caught below and only logged. Example:
                                            // {"code":200,"data":{"setting":{"privacy":{...}}}}
                                            // hands the inner privacy object to the view.
                                            com.google.gson.JsonObject objectData = jsonElement.getAsJsonObject();
                                            com.google.gson.JsonObject objectSetting = objectData.get("setting").getAsJsonObject();
                                            com.google.gson.JsonObject objectPrivacy = objectSetting.get("privacy").getAsJsonObject();
                                            mView.onSuccess(objectPrivacy, "/discuz/setting/summary");
                                        }
                                    }else if (code == 410){
                                        //请重新登陆
                                        AccountManager.getInstance().logOut();//退出登录
                                        // Code 410 clears the stored login and opens
                                        // RegisterLoginActivity. Any code other than 200 and 410
                                        // is ignored.
                                        mActivity.startActivity(new Intent(mActivity, RegisterLoginActivity.class));//跳转到登录页面
                                    }
                                } catch (JSONException | RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Any failure, including a null body, ends here and is reported to the view.
                        @Override
                        public void onError(Throwable t) {
                            // The view gets null instead of the throwable, so it learns only that
                            // this path failed.
                            mView.onError(null, "/discuz/setting/summary");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * 设置隐私设置
         */
        public void setPrivacy(int privacy) {
            // privacy is passed to DataRepository unchanged, and the body is again read as a
            // string on the I/O thread.
            DataRepository.getInstance().setPrivacy(privacy)
                    .map(response->{
                        return response.body() != null ? response.body().string() : null;
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)){
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Unlike loadGetPrivacy, only JSONException is caught here,
                                    // and that exception is also reported to the view.
                                    int code = Integer.parseInt(jsonObject.get("code").toString());
                                    if (code == 200){
                                        // getJSONObject throws JSONException if "data" is missing
                                        // or not an object, for example "[]". That exception is
                                        // logged and reported to the view.
                                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                        // Example: {"code":200,"data":{"desc":"x"}} sends "x" to
                                        // the view, while a missing desc throws JSONException,
                                        // which is handled below.
                                        String desc = jsonObjectData.get("desc").toString();
                                        mView.onSuccess(desc, "/discuz/setting/privacy");
                                    }else if (code == 410){
                                        //请重新登陆
                                        AccountManager.getInstance().logOut();//退出登录
                                        // Code 410 here opens LoginActivity, not the
                                        // RegisterLoginActivity used by loadGetPrivacy.
                                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));//跳转到登录页面
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mView.onError(null, "/discuz/setting/privacy");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Network failures and a null body land here and are reported with a
                            // null exception, like the JSON failure above.
                            mView.onError(null, "/discuz/setting/privacy");

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
