/*
 * Fetches one page of a list from an endpoint the caller chooses and hands the result to a view.
 * BkListPresenter builds the query on an IO thread. It stops delivery when the fragment is
 * destroyed. On the main thread it reports success, failure or an API error to the view, each
 * tagged with the endpoint path.
 */
package com.mivara.client.presenter;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.HomeChildBean;
import com.mivara.client.ui.fragment.BkListFragment;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class BkListContract {

    public interface BkListView extends BaseView {
    }

    /**
     * This is an inner, non-static class, so it needs an enclosing BkListContract instance, as in
     * new BkListContract().new BkListPresenter(view, fragment).
     */
    public class BkListPresenter extends BaseActionPresenter<BkListView, BkListFragment> {
        public BkListPresenter(BkListView bkListView, BkListFragment fragment) {
            super(bkListView, fragment);
        }


        /**
         * apiPath is both the endpoint and the tag passed back with every view callback, so the
         * view can tell responses apart. model.getActivity() is read as soon as this is called, and
         * it is null if the fragment is not attached.
         */
        public void loadBkList(final int page, final String fid, final String starttime, final String apiPath) {
            // The map is filled inside concatMap, so the parameters are put and the request is
            // made only when the chain is subscribed, on the IO thread set by subscribeOn below.
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<HomeChildBean>>>() {
                        @Override
                        public Observable<HttpResult<HomeChildBean>> apply(NullSafeMap optionMap) {
                            optionMap.put("page", page);
                            optionMap.put("fid", fid);
                            optionMap.put("starttime", starttime);
                            return ApiManager.getInstance().getHomeChildBySearch(apiPath, optionMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<HomeChildBean>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(model.getActivity(), apiPath) {

                        @Override
                        public void onFailure(String str, int code) {
                            // Both error paths and the success path pass apiPath through
                            // unchanged, so two loads with different paths stay distinguishable in
                            // the view.
                            view.onApiFailure(str, apiPath);
                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                            view.onApiError(baseException, apiPath);
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> t) {
                            view.onReceive(t.getData(), apiPath);
                        }
                    });

        }
    }
}
