/*
 * Provides a base presenter that reports device details and the stored city coordinates to the
 * startup-check endpoint, then applies the answer. checkUpdate builds the parameter map on io,
 * posts it to checkStatus and, on the main thread, saves the skip-mobile and awake-notice
 * preferences. The type argument then decides whether to stop there or go on to cache the start
 * page and handle an app update. Subclasses such as the login presenter reuse it through the
 * protected activity and boundView fields.
 */
package com.mivara.client.i.account;

import android.app.Activity;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivara.client.DeyiApplication;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.CheckModel;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DeyiUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.PrefUtils;

/**
 * 启动检查
 */
public class StartupPresenter {

    /**
     * Keeps the component as a plain Activity for preferences and utilities, and the view under
     * its generic type so subclasses can call their own view methods on boundView.
     */
    public class StartupCheckPresenter<V extends BaseView, T extends BaseActivity> extends BasePresenter<V, T> {
        protected Activity activity;
        protected V boundView;

        public StartupCheckPresenter(V view, T component) {
            super(view, component);
            this.activity = component;
            boundView = view;
        }

        /**
         * The deviceid comes from the application's uuid, and latitude and longitude come from the
         * city values saved in preferences, not from a live location.
         */
        private ObservableSource buildStartupParams(NullSafeMap map) throws Exception {
            final String cityLatitude = PrefUtils.getCityLatitude(activity);
            final String cityLongitude = PrefUtils.getCityLongitude(activity);

            map.put("osver", Build.VERSION.RELEASE);
            map.put("versioncode", AppUtils.getVersionCodeString(activity));
            map.put("uid", AccountManager.getInstance().getUid());
            map.put("deviceid", DeyiApplication.uuid);
            map.put("latitude", cityLatitude);
            map.put("longitude", cityLongitude);

            return ApiManager.getInstance().checkStatus(map);
        }

        /**
         * Example: type "0" stops after the two preferences. Type "2" also calls back the view
         * when an update is present and canUpdate() is false. Other values run the start-page and
         * update handling without that callback.
         */
        public void checkUpdate(String type) {
            Observable
                    .just(new NullSafeMap())
                    .concatMap(map -> buildStartupParams(map))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<CheckModel>>(activity, true,
                            "/app/startup/android") {
                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException exception) {

                        }

                        @Override
                        public void onSuccess(HttpResult<CheckModel> result) {
                            if (result != null) {
                                final CheckModel checkModel = result.getData();
                                // 跳过手机认证页面
                                PrefUtils.setSkipMobile(activity, checkModel.skipmobile);

                                PrefUtils.setNewAwakeNotice(activity, checkModel.awakenotice);

                                // SKIP_UPDATE relies on this return: logins refresh the two
                                // preferences without reaching cacheStartPage or handleUpdate.
                                if ("0".equals(type)) return;

                                // 更新启动页面
                                DeyiUtils.cacheStartPage(checkModel.startpage, activity);
                                CheckModel.Update update = checkModel.update;
                                DeyiUtils.handleUpdate(update, activity, type, true);

                                // Example: with type "2" and an update whose canUpdate() is false,
                                // the view gets onReceive with an empty string tagged with the
                                // startup path, after handleUpdate has already run.
                                if (update != null && !update.canUpdate() && "2".equals(type)) {
                                    boundView.onReceive("", "/app/startup/android");
                                }
                            }
                        }
                    });
        }
    }

}
