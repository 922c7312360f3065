/*
 * Holds the view contract and the presenter for the guide screen: NavPresenter sends API requests
 * for the top navigation, for adding favourites and for paging child lists, and reports each
 * outcome to GuideView. Each request runs on an io thread, stops delivering once the activity is
 * destroyed, and calls back on the main thread. Results and errors reach the view with a string
 * tag that names the request, so one view can tell the replies apart. Paging results go to
 * showLoadState or showChildList instead, along with the list position the caller passed in.
 */
package com.mivara.client.presenter.guide;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.HomeChildBean;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.presenter.BaseActionPresenter;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class GuidePresenter {


    /**
     * Extends the base view, whose onReceive, onApiFailure and onApiError receive the tagged
     * results; the two methods declared here serve only loadMoreChild.
     */
    public interface GuideView extends BaseView {

        /**
         * loadMoreChild passes false when its request fails and true when it ends in an
         * ApiException.
         */
        void showLoadState(int position, boolean complete);

        /**
         * Receives the page data, the tag "app/guide/more" and the position the caller gave
         * loadMoreChild.
         */
        void showChildList(Object data, String code, int position);
    }


    /**
     * A non-static inner class, so it can only be created through a GuidePresenter instance; view
     * and model come from the base presenter.
     */
    public class NavPresenter extends BaseActionPresenter<GuideView, BaseActivity> {

        public NavPresenter(GuideView view, BaseActivity activity) {
            super(view, activity);
        }

        /**
         * isLogin chooses both the request and the tag: true uses "app/guide/usernav" and false
         * uses "app/guide/nav", and that same tag goes with each of the three callbacks.
         */
        public void loadTopNav(final boolean isLogin) {
            ApiManager.getInstance().getHomeTop(isLogin)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeTopBean>>() {
                        @Override
                        public void onFailure(String message, int code) {
                            // A failure message goes to onApiFailure, not to a toast.
                            view.onApiFailure(message, isLogin ? "app/guide/usernav" : "app/guide/nav");
                        }

                        @Override
                        public void onErrorResult(ApiException error) {
                            view.onApiError(error, isLogin ? "app/guide/usernav" : "app/guide/nav");
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeTopBean> httpResult) {
                            view.onReceive(httpResult.getData(), isLogin ? "app/guide/usernav" : "app/guide/nav");
                        }


                    });
        }

        /**
         * Sends stList under the key "typeids" through addFavor, and tags every result with
         * "/app/guide/addfavor". The list is put into the map when the stream is subscribed, not
         * when this method is called.
         */
        public void addFavorite(List<String> stList) {
            @SuppressWarnings("unchecked") NullSafeMap parameter = new NullSafeMap();
            Observable.just(parameter)
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult>>() {
                        @Override
                        public ObservableSource<HttpResult> apply(NullSafeMap m) throws Exception {
                            m.put("typeids", stList);
                            return ApiManager.getInstance().addFavor(m);
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(model, true, "/app/guide/addfavor") {
                        @Override
                        public void onFailure(String message, int code) {
                            view.onApiFailure(message, "/app/guide/addfavor");
                        }

                        @Override
                        public void onErrorResult(ApiException error) {
                            view.onApiError(error, "/app/guide/addfavor");
                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            view.onReceive(httpResult.getData(), "/app/guide/addfavor");
                        }
                    });
        }

        /**
         * 加载更多数据
         *
         * @param fid
         * @param page
         */
        public void loadMoreChild(int page, final String fid, final int position) {
            // A fresh map is made for each call, so parameters from earlier pages never carry
            // over.
            @SuppressWarnings("unchecked") NullSafeMap parameter = new NullSafeMap();
            Observable.just(parameter)
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<HomeChildBean>>>() {
                        @Override
                        public ObservableSource<HttpResult<HomeChildBean>> apply(NullSafeMap parameter) throws Exception {
                            // fid is sent under "typeid" and page under "page"; for example, page
                            // 2 with fid "5" gives the map {typeid=5, page=2}.
                            parameter.put("typeid", fid);
                            parameter.put("page", page);
                            return ApiManager.getInstance().getHomeChild(parameter);
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(model, false, "app/guide/more") {
                        @Override
                        public void onFailure(String message, int code) {
                            view.showLoadState(position, false);
                        }

                        @Override
                        public void onErrorResult(ApiException ex) {
                            view.showLoadState(position, true);
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> result) {
                            view.showChildList(result.getData(), "app/guide/more", position);
                        }
                    });
        }


    }
}
