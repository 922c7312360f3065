/*
 * Drives the main screen: startup configuration, new-user gifts, push-token uploads, the message
 * summary, and switching of bottom-tab fragments. Every network call is requested on an io thread,
 * bound to the activity's DESTROY event and delivered on the main thread through a
 * ProgressSubscriber tagged with its path. Startup results are written to preferences and to the
 * file cache. Tab switching keeps one fragment per tab in the activity's fragments list and hides
 * or shows it in R.id.content rather than replacing it.
 */
package com.mivara.client.i.mvp;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.dialog.NewUserGiftDialog;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.AppWealsRegisterBean;
import com.mivara.client.model.CheckModel;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.ui.activity.MainActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DeyiUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.PrefUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainContract {
    public interface MainView extends BaseView {
        void onTabSelected(int position);

        void onTabReselected(int position);

        void setupNavigation(int defaultPos, BottomNavigationBar.OnTabSelectedListener onTabSelectedListener);
    }

    /**
     * Registers itself as the bottom bar's listener through attachNavigation, so tab events reach
     * onTabSelected, onTabUnselected and onTabReselected below.
     */
    public class MainPresenter extends BasePresenter<MainView, MainActivity> implements BottomNavigationBar.OnTabSelectedListener {

        public MainPresenter(MainView view, MainActivity activity) {
            super(view, activity);
        }

        /**
         * @param info 为"0"时只保存配置，不处理开屏、更新和弹窗
         */
        public void loadCheckVersion(String info) {
            //不在开屏有效期内时删除本地开屏文件
            long startPage = PrefUtils.getSplashStartTime(model);
            long endPage = PrefUtils.getSplashEndTime(model);
            // Times are compared in seconds: the milliseconds from Date are divided by 1000 to
            // match the stored splash start and end.
            long current = new Date().getTime() / 1000L;
            // The splash file survives only strictly inside the window. With start 100 and end
            // 200, a current time of 150 keeps it, while 100 or 200 deletes it.
            if (current <= startPage || current >= endPage) {
                File file = FileUtils.getSplashFile(model);
                if (file != null && file.exists()) {
                    file.delete();
                }
            }
            // buildCommonParams runs inside concatMap after subscribeOn(io), so the preference
            // reads and the checkStatus call happen off the main thread.
            Observable.just(new NullSafeMap())
                    .concatMap(params -> buildCommonParams(params))
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<CheckModel>>bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<CheckModel>>(model, "/app/startup/android") {

                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException e) {

                        }

                        @Override
                        public void onSuccess(HttpResult<CheckModel> response) {
                            if (response != null) {
                                // This local model is the CheckModel and shadows the presenter's
                                // model field, which is why the activity is reached as
                                // MainPresenter.this.model below.
                                CheckModel model = response.getData();
                                PrefUtils.setSkipMobile(MainPresenter.this.model, model.skipmobile);
                                PrefUtils.setUserType(MainPresenter.this.model, model.user_type);
                                PrefUtils.setAwakeNotice(context, model.awakenotice);
                                PrefUtils.setYiTaoService(context, model.yt_service_uid);
                                PrefUtils.setYiTaoServiceName(context, model.yt_service_name);
                                // The service entry is flagged visible only when yt_service_uid is
                                // non-empty, so an empty or null uid hides it.
                                PrefUtils.setShowService(context, !TextUtils.isEmpty(model.yt_service_uid));
                                PrefUtils.setShareIcon(context, model.share_icon_url);
                                // The old share cache is removed before any rewrite. If the new
                                // response has no sharead, or one with an empty img, nothing stale
                                // remains under "shared_name".
                                FileUtils.deleteObjectCache("shared_name");
                                PrefUtils.setExpire(context, model.expire);
                                //分享图片本地化
                                CheckModel.ShareBean shareBean = model.sharead;
                                if (shareBean != null && !TextUtils.isEmpty(shareBean.img)) {
                                    try {
                                        // A failed write is ignored, which leaves no share cache
                                        // at all because the old one was already deleted.
                                        FileUtils.writeObjectToCache(model.sharead, "shared_name");
                                    } catch (IOException e) {
                                    }
                                }
                                // Comparing from the literal keeps a null info usable: null goes
                                // to the else branch and is passed on to handleUpdate.
                                if ("0".equals(info)) {

                                } else {
                                    DeyiUtils.cacheStartPage(model.startpage, MainPresenter.this.model);
                                    // info reaches handleUpdate unchanged, together with a false
                                    // flag.
                                    DeyiUtils.handleUpdate(model.update, MainPresenter.this.model, info, false);
                                    DeyiUtils.showPopup(model.popup);
                                }
                            }
                        }
                    });
        }

        /**
         * 获取注册福利，未登录时弹出新人礼包
         */
        public void loadWealsRegister() {
            // On any success, the request time is stored in seconds and the gift is marked as
            // registered before the list is checked. Both are therefore set even when the list is
            // empty.
            ApiManager.getInstance().registerWeals()
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<AppWealsRegisterBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<AppWealsRegisterBean>>(model, "app/weals/register") {
                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onSuccess(HttpResult<AppWealsRegisterBean> result) {
                            //更新成功时间戳
                            PrefUtils.setWealsRegisterTime(getModel(), System.currentTimeMillis() / 1000);
                            //用户已经领取
                            PrefUtils.setWealsRegistered(getModel(), true);
                            //得到数据，开启红包dialog
                            List<AppWealsRegisterBean> list = result.getData().list;
                            // Names fill the shared DeyiApplication.recentKeywords list, which is
                            // created on first use and refilled on each call.
                            if (!CollectionUtils.isListEmpty(list)) {
                                try {
                                    if (DeyiApplication.recentKeywords == null)
                                        DeyiApplication.recentKeywords = new ArrayList<>();
                                    else
                                        DeyiApplication.recentKeywords.clear();
                                    for (AppWealsRegisterBean bean : list) {
                                        DeyiApplication.recentKeywords.add(bean.name);
                                    }
                                    // The gift dialog needs both a non-empty name list and no
                                    // active account. A signed-in user still gets recentKeywords
                                    // filled but sees no dialog.
                                    if (!AccountManager.getInstance().hasActiveAccount() && !CollectionUtils.isListEmpty(DeyiApplication.recentKeywords)) {
                                        new NewUserGiftDialog(getModel(), true, DeyiApplication.recentKeywords).show();
                                    }
                                } catch (Exception e) {
                                    // Any exception while filling the list or showing the dialog
                                    // is printed and swallowed, so the success callback does not
                                    // throw.
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onErrorResult(ApiException e) {

                        }
                    });
        }

        /**
         * 上传OPPO推送token
         */
        public void sendOppoToken(String token) {
            // The upload's result is not used: all three callbacks are empty, so nothing is shown
            // to the user.
            ApiManager.getInstance().postOppoToken(token)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult>bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(this.model, "/app/startup/hwtoken") {

                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException e) {

                        }

                        @Override
                        public void onSuccess(HttpResult response) {

                        }
                    });
        }

        /**
         * Uploads the Huawei push token through postHwToken, reported under the same path as
         * sendOppoToken.
         */
        public void sendHwToken(String token) {
            ApiManager.getInstance().postHwToken(token)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult>bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(this.model, "/app/startup/hwtoken") {

                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException e) {

                        }

                        @Override
                        public void onSuccess(HttpResult response) {

                        }
                    });
        }

        /**
         * Fetches the message totals. A plain failure reaches the view with "0" as its message
         * instead of the server text, and errors and data are both tagged
         * "/message/summary/total".
         */
        public void loadHomeSummary() {
            ApiManager.getInstance().getMessageSummary()
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<HomeTopBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeTopBean>>(this.model, "/message/summary/total") {

                        @Override
                        public void onFailure(String msg, int code) {
                            view.onApiFailure("0", "/message/summary/total");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, "/message/summary/total");
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeTopBean> response) {
                            view.onReceive(response.getData(), "/message/summary/total");
                        }
                    });
        }

        /**
         * 公共参数
         */
        private ObservableSource buildCommonParams(NullSafeMap params) throws Exception {
            // Latitude and longitude are the city coordinates saved in preferences, sent as the
            // strings read there.
            String latitude = PrefUtils.getCityLatitude(this.model);
            String longitude = PrefUtils.getCityLongitude(this.model);
            params.put("osver", Build.VERSION.RELEASE);
            params.put("versioncode", AppUtils.getVersionCode(this.model));
            params.put("uid", AccountManager.getInstance().getUid());
            params.put("deviceid", DeyiApplication.uuid);
            params.put("latitude", latitude);
            params.put("longitude", longitude);

            // The filled map is handed to checkStatus, whose observable becomes the stream that
            // loadCheckVersion subscribes to. Declaring throws Exception is allowed because
            // concatMap's function may throw.
            return ApiManager.getInstance().checkStatus(params);
        }

        public void attachNavigation() {
            // Starts the bar at position 0, with this presenter as its listener.
            view.setupNavigation(0, this);
        }

        @Override
        public void onTabSelected(int position) {
            // Position 2 is skipped entirely: no fragment is switched and view.onTabSelected is
            // not called, while onTabReselected still forwards it.
            if (position == 2) return;
            // A position outside the fragments list makes no transaction, but the view is still
            // told. With four fragments, position 3 is switched, while position 5 only reaches
            // view.onTabSelected.
            if (getModel().fragments != null && position < getModel().fragments.size()) {
                FragmentManager fm = getModel().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment fragment = getModel().fragments.get(position);
                // The first selection adds the fragment to R.id.content and later ones only show
                // it, so each fragment is added once and keeps its state while onTabUnselected
                // hides it.
                if (!fragment.isAdded()) {
                    ft.add(R.id.content, fragment);
                } else {
                    ft.show(fragment);
                }
                // commitAllowingStateLoss lets the switch go through even after the activity has
                // saved its state, where commit would throw IllegalStateException.
                ft.commitAllowingStateLoss();
            }
            view.onTabSelected(position);
        }

        @Override
        public void onTabUnselected(int position) {
            // Mirrors onTabSelected: position 2 is left alone. The outgoing tab's fragment is hidden, not
            // removed.
            if (position == 2) return;
            if (getModel().fragments != null && position < getModel().fragments.size()) {
                FragmentManager fm = getModel().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(getModel().fragments.get(position));
                ft.commitAllowingStateLoss();
            }
        }

        @Override
        public void onTabReselected(int position) {
            // Reselection is forwarded for every position, including 2.
            view.onTabReselected(position);
        }
    }
}
