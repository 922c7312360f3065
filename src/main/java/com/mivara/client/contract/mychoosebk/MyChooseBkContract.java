/*
 * Loads guide navigation, submits the user's chosen guide type ids, and loads further pages of a
 * guide list. Every request runs on the io scheduler, is bound to the activity until DESTROY, and
 * reports back to the view on the main thread. Each result carries a route string as its tag, so
 * one view can tell which request answered. The paged list request also echoes back a
 * caller-supplied position.
 */
package com.mivara.client.contract.mychoosebk;

import android.content.Context;

import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.BaseAttentionPresenter;
import com.mivara.client.model.HomeChildBean;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyChooseBkContract {


    /**
     * loadGuideList is the only caller of these two methods. For onError, is is true when the
     * request failed and false when the server returned an empty result.
     */
    public interface MyNewUserView extends BaseView {
        void onSuccess(Object object, String tag, int pos);

        void onError(int pos, boolean is);
    }

    /**
     * Inner non-static class, so creating it needs an enclosing MyChooseBkContract instance.
     */
    public class Presenter extends BaseAttentionPresenter<MyNewUserView, BaseActivity> {


        public Presenter(MyNewUserView view, BaseActivity activity) {
            super(view, activity);
        }

        /**
         * 获取我的 引导
         * use为true就是用户的，false就是游客的
         */
        public void getGuideNav(boolean use) {
            // The tag depends on use: true gives "app/guide/usernav" and false gives
            // "app/guide/nav". All three callbacks pass the same tag, so the view can route empty,
            // success and error results for either variant.
            DataRepository.getInstance().loadGuideNav(use)
                    .subscribeOn(Schedulers.io())
                    .compose(((BaseActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeTopBean>>() {


                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, use ? "app/guide/usernav" : "app/guide/nav");
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeTopBean> result) {
                            mView.onSuccess(result.getData(), use ? "app/guide/usernav" : "app/guide/nav");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, use ? "app/guide/usernav" : "app/guide/nav");
                        }

                    });
        }

        /**
         * 提交引导用户
         */
        public void loadGuideAddfavor(List<String> mList) {
            // The map is created when the chain is assembled but filled inside concatMap. Because
            // of subscribeOn(io), the puts and the repository call run on the io thread at
            // subscription time.
            Observable.just(new NullSafeMap())
                    .concatMap(getObjectHashMapNonNull -> {
                        // The list itself is stored under "typeids", not a joined string.
                        getObjectHashMapNonNull.put("typeids", mList);
                        return DataRepository.getInstance().loadGuideAddfavor(getObjectHashMapNonNull);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(((BaseActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(((Context) mActivity), true, "/app/guide/addfavor") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/app/guide/addfavor");
                        }

                        @Override
                        public void onSuccess(HttpResult result) {
                            mView.onSuccess(result.getData(), "/app/guide/addfavor");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/app/guide/addfavor");
                        }
                    });
        }

        /**
         * 数据更多
         */
        public void loadGuideList(int page, String tag, int mPosition) {
            // Only typeid and page go to the server. mPosition is never sent; it is handed back to
            // the view so the result can be matched to the item that asked for it.
            Observable.just(new NullSafeMap())
                    .concatMap(getObjectHashMapNonNull -> {
                        getObjectHashMapNonNull.put("typeid", tag);
                        getObjectHashMapNonNull.put("page", page);
                        return DataRepository.getInstance().loadGuideList(getObjectHashMapNonNull);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(((BaseActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(((Context) mActivity), false, "app/guide/more") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            // An empty page is reported as onError(mPosition, false) rather than
                            // onEmpty, so the view handles both "no more data" and failure through
                            // one method, told apart by the flag.
                            mView.onError(mPosition, false);
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> result) {
                            mView.onSuccess(result.getData(), "app/guide/more", mPosition);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(mPosition, true);
                        }
                    });
        }
    }
}
