/*
 * Drives the main screen: Presenter listens to the bottom navigation bar and swaps the activity's
 * fragments in and out of R.id.content. It also runs the startup and background requests the
 * screen needs. Each request runs on the io scheduler, delivers on the main thread and is dropped
 * when the activity is destroyed. Results either go into PrefUtils and file caches (startup check,
 * new-user gift) or back to MainView tagged with the request path. initDefault hands the presenter
 * to the view as the tab listener, with position 0 as the start. Presenter is a non-static inner
 * class, so it is created through a MainContract instance.
 */
package com.mivara.client.contract.main;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.model.AppWealsRegisterBean;
import com.mivara.client.model.CheckModel;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.MainActivity;
import com.mivara.client.ui.dialog.NewUserGiftDialog;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.Util;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainContract {

    /**
     * Callbacks the presenter uses to drive the bottom bar: setDefault receives the start index
     * and the listener, setPosition the newly selected index, and setOnTabReselected a repeated
     * tap.
     */
    public interface MainView extends BaseView {
        void setDefault(int position, BottomNavigationBar.OnTabSelectedListener listener);

        void setPosition(int position);

        void setOnTabReselected(int index);
    }

    /**
     * getActivity().fragments is indexed by tab position, so tab i maps to fragments.get(i); index
     * 2 is skipped in both select and unselect.
     */
    public class Presenter extends BasePresenter<MainView, MainActivity> implements BottomNavigationBar.OnTabSelectedListener {

        public Presenter(MainView mView, MainActivity mActivity) {
            super(mView, mActivity);
        }


        /**
         * Passes start position 0 and this presenter to the view, so the view can attach it as the
         * bottom bar's tab listener.
         */
        public void initDefault() {
            mView.setDefault(0, this);
        }

        @Override
        public void onTabSelected(int position) {
            // Returning here also skips setPosition below, so the view is not told when tab 2 is
            // tapped.
            if (position == 2) {
                return; // 忽略中间的一个
            }
            // When the fragment list is gone or shorter than the tab index, no transaction is
            // made, but setPosition below still runs.
            if (getActivity().fragments != null && position < getActivity().fragments.size()) { // 防止被回收的异常处理

                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

                Fragment mFragment = getActivity().fragments.get(position);
                // A fragment is added to R.id.content the first time its tab is chosen and only
                // shown afterwards, so each tab keeps one instance and its state. Together with
                // the hide in onTabUnselected, switching from tab 0 to tab 3 hides fragment 0 and
                // adds or shows fragment 3.
                if (!mFragment.isAdded()) {
                    fragmentTransaction.add(R.id.content, mFragment);
                } else {
                    fragmentTransaction.show(mFragment);
                }
                // commitAllowingStateLoss lets the switch go through even after the activity has
                // saved its state; the change may then be lost if the activity is restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
            mView.setPosition(position);
        }

        @Override
        public void onTabUnselected(int position) {
            if (position == 2) {
                return; // 忽略中间的一个
            }

            if (getActivity().fragments == null || position >= getActivity().fragments.size()) {
                return; // 防止被回收的异常处理
            }

            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment mFragment = getActivity().fragments.get(position);
            // Hides rather than removes, so the fragment stays added and the next onTabSelected
            // for this position takes the show branch.
            fragmentTransaction.hide(mFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        @Override
        public void onTabReselected(int position) {
            // A second tap on the current tab is passed straight to the view with its index;
            // unlike select and unselect, position 2 is not filtered here.
            mView.setOnTabReselected(position);
        }

        /**
         * 启动检查：清理过期的启动页图片并获取启动配置
         */
        public void check(String mType) {
            //当前时间不在启动页图片的有效期内时删除该图片
            long startTime = PrefUtils.getLoadingPicStime(mActivity);
            long endTime = PrefUtils.getLoadingPicEtime(mActivity);
            // The stored bounds are in seconds, so the millisecond clock is divided by 1000. The
            // image is kept only while start < now < end: with start 1000 and end 2000, now 1500
            // keeps it and now 2000 deletes it.
            long currentTime = new Date().getTime() / 1000;
            if (currentTime <= startTime || currentTime >= endTime) {
                File startPicFile = FileUtils.getStartPicFile(mActivity);
                // The null and existence checks make this a no-op when no splash image was ever
                // saved.
                if (startPicFile != null && startPicFile.exists()) {
                    startPicFile.delete();
                }
            }
            // The map is filled inside concatMap rather than before the chain, so the preference
            // reads and version lookup run on the io thread picked by subscribeOn. It carries OS
            // release, version code, user id, device id and the cached city coordinates.
            Observable.just(new NullSafeMap())
                    .concatMap(map -> {
                        String mLatitude = PrefUtils.getCityLatitude(mActivity);
                        String mLongitude = PrefUtils.getCityLongitude(mActivity);
                        map.put("osver", Build.VERSION.RELEASE);
                        map.put("versioncode", AppUtils.getVersionCode(mActivity));
                        map.put("uid", AccountManager.getInstance().getUserId());
                        map.put("deviceid", DeyiApplication.IMEI);
                        map.put("latitude", mLatitude);
                        map.put("longitude", mLongitude);
                        return DataRepository.getInstance().CheckVersion(map);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<CheckModel>>(mActivity, "/app/startup/android") {
                        @Override
                        public void onSuccess(HttpResult<CheckModel> result) {
                            if (result != null) {
                                CheckModel info = result.getData();
                                // These fields are written to preferences on every successful
                                // check, whatever mType is, so later code reading PrefUtils sees
                                // the latest server config.
                                PrefUtils.setSkipMobile(mActivity, info.skipmobile);
                                PrefUtils.setUserType(mActivity, info.user_type);
                                //唤醒开关数据保存
                                PrefUtils.setNewAwakeNotice(context, info.awakenotice);
                                PrefUtils.setYiTaoService(context, info.yt_service_uid);
                                PrefUtils.setYiTaoServiceName(context, info.yt_service_name);
                                PrefUtils.setPostShareIconUrl(context, info.share_icon_url);
                                //删除分享图标缓存
                                FileUtils.deleteObj("shared_name");
                                PrefUtils.setExpire(context, info.expire);
                                // The old share cache is deleted first, and a new one is written
                                // only when sharead has a non-empty image. A reply without one
                                // therefore leaves no share object on disk, and a failed write is
                                // ignored, leaving the cache empty.
                                if (info.sharead != null && !TextUtils.isEmpty(info.sharead.img)) {
                                    try {
                                        FileUtils.saveObject(info.sharead, "shared_name");
                                    } catch (IOException ignored) {
                                    }
                                }

                                // 类型为0时只保存配置信息，不保存启动页图片也不更新app
                                if ("0".equals(mType)) {
                                    return;
                                }

                                // Types other than "0" go on to save the new splash image, run the
                                // update check with mType passed through, and apply the popup
                                // config.
                                Util.saveStartPic(info.startpage, mActivity);
                                Util.updateApp(info.update, mActivity, mType, false);
                                Util.updatePopup(info.popup);
                            }
                        }

                        // Empty replies and errors are dropped silently, leaving the previously
                        // stored preferences in place.
                        @Override
                        public void onEmpty(String msg, int code) {
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }

        /**
         * Sends the given push token once; every subscriber callback is empty, so neither success
         * nor failure reaches the view.
         */
        public void uploadhwToken(String token) {
            DataRepository.getInstance()
                    .uploadhwToken(token)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity, "/app/startup/hwtoken") {
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(HttpResult result) {

                        }
                    });
        }

        /**
         * Same fire-and-forget upload as uploadhwToken, but through uploadOppoToken; every result
         * is discarded.
         */
        public void uploadOppoToken(String token) {
            DataRepository.getInstance()
                    .uploadOppoToken(token)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity, "/app/startup/hwtoken") {
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(HttpResult result) {

                        }
                    });
        }

        /**
         * 加载消息汇总数据
         */
        public void loadTotalData() {
            // Every outcome goes to the view tagged with the summary path, so a view handling
            // several requests can tell them apart.
            DataRepository.getInstance()
                    .loadMessageTotalData()
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeTopBean>>(mActivity, "/message/summary/total") {
                        @Override
                        public void onSuccess(HttpResult<HomeTopBean> result) {
                            mView.onSuccess(result.getData(), "/message/summary/total");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/message/summary/total");
                        }

                        @Override
                        public void onEmpty(String msg, int code) {
                            // An empty reply is reported as "0" rather than with the server
                            // message.
                            mView.onEmpty("0", "/message/summary/total");
                        }
                    });
        }

        /**
         * 获取公益新用户注册数据
         */
        public void getAppWealsRegisterData() {
            DataRepository.getInstance()
                    .getAppWealsRegisterData()
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<AppWealsRegisterBean>>(mActivity, "app/weals/register") {
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onSuccess(HttpResult<AppWealsRegisterBean> result) {
                            // The gift time in seconds and the show flag are recorded on every
                            // successful reply, before the list is looked at.
                            PrefUtils.setNewUserGiftTime(getActivity(), System.currentTimeMillis() / 1000);
                            PrefUtils.setShowNewUserGift(getActivity(), true);
                            List<AppWealsRegisterBean> list = result.getData().list;
                            if (!CollectionUtils.isEmpty(list)) {
                                try {
                                    // mWealsList is application-wide and is refilled here on each
                                    // successful call.
                                    if (DeyiApplication.mWealsList == null) {
                                        DeyiApplication.mWealsList = new ArrayList<>();
                                    } else {
                                        DeyiApplication.mWealsList.clear();
                                    }
                                    // Only each bean's name is kept in the shared list, in server
                                    // order.
                                    for (AppWealsRegisterBean bean : list) {
                                        DeyiApplication.mWealsList.add(bean.name);
                                    }
                                    // The dialog is shown only to users who are not logged in and
                                    // only when at least one name was collected. Any exception in
                                    // this block is printed, and the dialog is not shown.
                                    if (!AccountManager.getInstance().hasLogin()) {
                                        if (!CollectionUtils.isEmpty(DeyiApplication.mWealsList)) {
                                            new NewUserGiftDialog(getActivity(), true, DeyiApplication.mWealsList).show();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Failures are ignored; the gift preferences are written only on success.
                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }
    }

}
