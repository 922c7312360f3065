/*
 * Loads a title's detail and pages through shops for a category and keyword search. Both requests
 * run on the io scheduler, are dropped when the activity is destroyed and answer on the main
 * thread. Title results go to the activity held in model, while shop results go to the view
 * through showShops together with the paging arguments.
 */
package com.mivara.client.presenter;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.ChildRelevanceYtaoBean;
import com.mivara.client.model.TitleModel;
import com.mivara.client.ui.activity.RelevanceYtaoActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class RelevanceYtaoContract {
    public interface RelevanceYtaoView extends BaseView {
        /**
         * Receives one page of shops with the page number, page size and category that were
         * requested, so the view can tell where the page belongs.
         */
        void showShops(Object data, int page, int pageSize, String cid);
    }

    public class RelevanceYtaoPresenter extends BasePresenter<RelevanceYtaoView, RelevanceYtaoActivity> {

        public RelevanceYtaoPresenter(RelevanceYtaoView view, RelevanceYtaoActivity rxContext) {
            super(view, rxContext);
        }

        public void loadTitles(String titleId) {
            // Title responses are tagged "/yitao/news/home" and only the unwrapped TitleModel is
            // delivered on success. An ApiException is reported to the activity under the same
            // tag.
            ApiManager.getInstance().getTitleDetail(titleId)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<TitleModel>>() {
                        @Override
                        public void onFailure(String s, int i) {
                        }

                        @Override
                        public void onErrorResult(ApiException apiException) {
                            model.onApiError(apiException, "/yitao/news/home");
                        }

                        @Override
                        public void onSuccess(HttpResult<TitleModel> httpResult) {

                            model.onReceive(httpResult.getData(), "/yitao/news/home");
                        }
                    });
        }

        public void queryYtaoShops(final int page, final String cid, final String keywords, final int pageSize) {
            // Only page, cid and keywords go into the request. pageSize is not sent and is kept
            // only to pass back to showShops, along with the page and cid captured from this call.
            // For example, queryYtaoShops(2, "5", "", 20) requests page 2 of category "5" and
            // reports showShops(data, 2, 20, "5").
            Observable
                    .just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<ChildRelevanceYtaoBean>>>() {
                        @Override
                        public Observable<HttpResult<ChildRelevanceYtaoBean>> apply(NullSafeMap params) {
                            params.put("page", page);
                            params.put("cid", cid);
                            params.put("keywords", keywords);
                            return ApiManager.getInstance().getChildRelevance(params);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ChildRelevanceYtaoBean>>((Context) model, "/yitao/shop/query") {
                        // The subscriber is built with the activity as context and the request
                        // tag. Failures and API errors go to the view under "/yitao/shop/query".
                        @Override
                        public void onFailure(String msg, int stateCode) {
                            view.onApiFailure(msg, "/yitao/shop/query");
                        }

                        @Override
                        public void onErrorResult(ApiException apiException) {
                            view.onApiError(apiException, "/yitao/shop/query");
                        }

                        @Override
                        public void onSuccess(HttpResult<ChildRelevanceYtaoBean> httpResult) {
                            view.showShops(httpResult.getData(), page, pageSize, cid);
                        }
                    });
        }
    }
}
