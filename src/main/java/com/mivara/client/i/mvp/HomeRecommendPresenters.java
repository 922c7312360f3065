/*
 * Loads the recommended home page and further pages of recommendations for a refreshable fragment.
 * loadHome sends the stored city and passes the home model to onReceive; loadMore asks for one
 * more page of recommended items. Both requests run on io, end on fragment DESTROY and deliver on
 * the main thread, and each result is tagged with its endpoint path so the view can tell them
 * apart.
 */
package com.mivara.client.i.mvp;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.HomeModel;
import com.mivara.client.model.PagedListData;
import com.mivara.client.presenter.RefreshableView;
import com.mivara.client.ui.fragment.HomeRecommendFragment;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.PrefUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HomeRecommendPresenters {
    public class HomeRecommendPresenter extends BasePresenter<RefreshableView, HomeRecommendFragment> {

        public HomeRecommendPresenter(RefreshableView refreshableView, HomeRecommendFragment homeRecommendFragment) {
            super(refreshableView, homeRecommendFragment);
        }

        public void loadHome() {
            // The city is read from preferences inside flatMap, so with subscribeOn(io) the read
            // happens on the io thread and uses the value current at each call.
            Observable.just(new NullSafeMap())
                    .flatMap(stringObjectNullSafeMap -> {
                        stringObjectNullSafeMap.put("city", PrefUtils.getCity(model.getActivity()));
                        return ApiManager.getInstance().getHomeData(stringObjectNullSafeMap);
                    }).subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeModel>>(model.getActivity(), "/app/index/home") {
                        @Override
                        public void onFailure(String s, int code) {
                            view.stopRefresh();//取消下拉刷新动画
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            // An ApiException stops the refresh and also asks the fragment to show
                            // its error state; a plain failure only stops the refresh.
                            view.stopRefresh();//取消下拉刷新动画
                            model.showError();
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeModel> result) {
                            // Only the data part of the response goes to the view, tagged with the
                            // home endpoint.
                            view.onReceive(result.getData(), "/app/index/home");
                        }
                    });
        }

        /**
         * The argument is sent as the "page" parameter, so callers pass a page number under the
         * name position.
         */
        public void loadMore(int position) {
            Map<String, Object> params = new HashMap<>();
            params.put("page", position);
            ApiManager.getInstance().getRecommendList(params)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PagedListData<HomeModel.RecommendBean.ListBeanX>>>(model.getActivity(), "/app/index/more") {
                        @Override
                        public void onFailure(String s, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException e) {

                        }

                        @Override
                        public void onSuccess(HttpResult<PagedListData<HomeModel.RecommendBean.ListBeanX>> result) {
                            // The page of recommended items is tagged with the more endpoint,
                            // which keeps it apart from the full home data delivered by loadHome.
                            view.onReceive(result.getData(), "/app/index/more");
                        }
                    });
        }
    }
}
