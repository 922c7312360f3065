/*
 * Shared startup check that posts device and location data to "/app/startup/android" and applies
 * the server's answer. checkVersionPresenter is a generic base that LoginContract's presenter
 * extends to inherit check(). The request map is built on an IO thread from stored city
 * coordinates, app version code, user id and device id. The answer then updates preferences and,
 * depending on the caller's type code, the start-page image and the update prompt.
 */
package com.mivara.client.contract.account;

import android.app.Activity;
import android.os.Build;

import com.mivara.client.DeyiApplication;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.model.CheckModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckVersionContract {

    /**
     * Generic over any view and BaseActivity so several screens can reuse check(). It keeps its
     * own mView and mActivity so check() can use them typed as V and as a plain Activity.
     */
    public class checkVersionPresenter<V extends BaseView, T extends BaseActivity> extends BasePresenter<V, T> {

        protected V mView;
        protected Activity mActivity;
        public checkVersionPresenter(V mView, T mActivity) {
            super(mView, mActivity);
            this.mActivity = mActivity;
            this.mView = mView;
        }
        /**
         * mType steers the reply: "0" only stores the skip-mobile and awake-notice flags. Any
         * other value also saves the start page and runs the update flow, and "2" additionally
         * reports to the view when an update exists but cannot be applied. This stream is not
         * bound to the activity lifecycle, and errors or empty replies are ignored.
         */
        public void check(String mType) {
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        final String latitude = PrefUtils.getCityLatitude(mActivity);
                        final String longitude = PrefUtils.getCityLongitude(mActivity);
                        hmnn.put("osver", Build.VERSION.RELEASE);
                        hmnn.put("versioncode", AppUtils.getVersionCode(mActivity));
                        hmnn.put("uid", AccountManager.getInstance().getUserId());
                        hmnn.put("deviceid", DeyiApplication.IMEI);
                        hmnn.put("latitude", latitude);
                        hmnn.put("longitude", longitude);
                        return DataRepository.getInstance().CheckVersion(hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<CheckModel>>(mActivity, true, "/app/startup/android") {
                        @Override
                        public void onEmpty(String message, int code) {

                        }

                        @Override
                        public void onSuccess(HttpResult<CheckModel> result) {
                            if (result != null) {
                                CheckModel data = result.getData();
                                PrefUtils.setSkipMobile(mActivity, data.skipmobile);
                                PrefUtils.setNewAwakeNotice(mActivity,data.awakenotice);
                                if ("0".equals(mType)) {

                                    return;
                                }
                                Util.saveStartPic(data.startpage, mActivity);
                                CheckModel.Update update = data.update;

                                // 服务端返回update字段
                                Util.updateApp(update, mActivity, mType, true);

                                // 如果app不可以更新，需要手动回调result
                                if (update != null && !update.canUpdate() && "2".equals(mType)) {
                                    mView.onSuccess("","/app/startup/android");
                                }
                            }
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }

    }

}
