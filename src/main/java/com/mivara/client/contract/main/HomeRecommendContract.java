/*
 * Drives the recommendation home tab: loadData fetches the first screen for the user's saved city,
 * and loadNextPagedData fetches later recommendation pages. Both run on the io scheduler, end at
 * the fragment's DESTROY event and report on the main thread to a CloseRefreshView, tagged with
 * the endpoint path. On the first load, empty and failed responses stop the refresh indicator and
 * a failure also shows the fragment's error state; during paging, empty and failed responses get
 * no handling.
 */
package com.mivara.client.contract.main;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.CloseRefreshView;
import com.mivara.client.model.HomeModel;
import com.mivara.client.model.PagedListData;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.fragment.HomeRecommendFragment;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.PrefUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HomeRecommendContract {

    /**
     * Non-static inner class, so creating one needs an enclosing HomeRecommendContract instance.
     */
    public class Presenter extends BasePresenter<CloseRefreshView, HomeRecommendFragment> {

        public Presenter(CloseRefreshView mView, HomeRecommendFragment mActivity) {
            super(mView, mActivity);
        }

        /**
         * The city is read inside flatMap, so the preference lookup happens when the chain is
         * subscribed, on the io scheduler rather than the caller's thread.
         */
        public void loadData() {
            Observable.just(new NullSafeMap())
                    .flatMap(new Function<NullSafeMap, ObservableSource<HttpResult<HomeModel>>>() {
                        @Override
                        public ObservableSource<HttpResult<HomeModel>> apply(NullSafeMap map) throws Exception {
                            // PrefUtils.getCity is given the fragment's host activity, which
                            // getActivity returns as null once the fragment is detached.
                            map.put("city", PrefUtils.getCity(((HomeRecommendFragment) mActivity).getActivity()));
                            return DataRepository.getInstance().getHomeData(map);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(((HomeRecommendFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeModel>>(((HomeRecommendFragment) mActivity).getActivity(), "/app/index/home") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.closeRefreshLoading();
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeModel> result) {
                            mView.onSuccess(result.getData(), "/app/index/home");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Stops the refresh indicator before the fragment switches to its
                            // error display.
                            mView.closeRefreshLoading();
                            ((HomeRecommendFragment) mActivity).showError();
                        }
                    });
        }

        /**
         * Later pages send only the page number in a plain HashMap; the city is not included.
         */
        public void loadNextPagedData(int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            DataRepository.getInstance().loadNextPagedData(map)
                    .subscribeOn(Schedulers.io())
                    .compose(((HomeRecommendFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PagedListData<HomeModel.RecommendBean.ListBeanX>>>(((HomeRecommendFragment) mActivity).getActivity(), "/app/index/more") {
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onSuccess(HttpResult<PagedListData<HomeModel.RecommendBean.ListBeanX>> result) {
                            // Passes the paged list rather than a HomeModel, so the view tells the
                            // two results apart by the /app/index/more path.
                            mView.onSuccess(result.getData(), "/app/index/more");
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }

    }
}
