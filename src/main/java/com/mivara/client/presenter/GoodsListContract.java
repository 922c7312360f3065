/*
 * Loads a page of goods from an endpoint the caller chooses, filtered and scoped to the current
 * user, and forwards the result to the view. GoodsListPresenter builds the query on an IO thread
 * and binds it to the fragment until DESTROY. On the main thread it calls onReceive, onApiFailure
 * or onApiError with the path as tag.
 */
package com.mivara.client.presenter;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.GoodsList;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class GoodsListContract {

    public interface GoodsListView extends BaseView {

    }

    /**
     * This is an inner, non-static class, so instances need an enclosing GoodsListContract, as in
     * new GoodsListContract().new GoodsListPresenter(view, fragment).
     */
    public class GoodsListPresenter extends BasePresenter<GoodsListView, BaseListFragment> {

        public GoodsListPresenter(GoodsListView view, BaseListFragment fragment) {
            super(view, fragment);
        }

        /**
         * path is both the endpoint and the tag for the view callbacks. model.getContext() is read
         * as soon as this is called and is null if the fragment is detached.
         */
        public void loadGoodsList(final int page, final String path, final String filter) {
            // A new map on each call, filled in concatMap, keeps concurrent loads from sharing
            // parameters.
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<GoodsList>>>() {
                        @Override
                        public Observable<HttpResult<GoodsList>> apply(NullSafeMap nullSafeMap) {
                            // The uid is read when the chain is subscribed, on the IO thread, so
                            // it reflects the account current at that moment rather than at the
                            // call to loadGoodsList.
                            nullSafeMap.put("uid", AccountManager.getInstance().getUid());
                            nullSafeMap.put("filter", filter);
                            nullSafeMap.put("page", page);
                            return ApiManager.getInstance().getGoodsList(path, nullSafeMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<GoodsList>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<GoodsList>>(model.getContext(), path) {
                        @Override
                        public void onFailure(String s, int e) {
                            view.onApiFailure(s, path);
                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                            view.onApiError(baseException, path);
                        }

                        @Override
                        public void onSuccess(HttpResult<GoodsList> t) {
                            // Only t.getData() is passed on, not the whole HttpResult.
                            view.onReceive(t.getData(), path);
                        }
                    });
        }
    }
}
