/*
 * Fetches hot search words and keyword suggestions for the search activity and reports them to its
 * view. Both calls run on the io scheduler, stop at the activity's DESTROY event and deliver on
 * the main thread; only searchResults reports failures, while loadSuggestions passes on successes
 * alone.
 */
package com.mivara.client.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.SearchBean;
import com.mivara.client.ui.activity.SearchActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SearchPresenter {

    public interface SearchView extends BaseView {

    }

    /**
     * Bound to SearchActivity rather than a general activity; model provides the lifecycle binding
     * and goes to ProgressSubscriber with the label.
     */
    public class SearchPresenterImpl extends BasePresenter<SearchView, SearchActivity> {
        public SearchPresenterImpl(SearchView view, SearchActivity activity) {
            super(view, activity);
        }

        public void searchResults(String path) {
            // path is not sent with the request; getSearchHotWords takes no arguments, and path
            // only labels the subscriber and every outcome.
            ApiManager.getInstance().getSearchHotWords()
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SearchBean>>(model, path) {

                        /**
                         * 网络连接失败
                         *
                         * @param code 错误码
                         * @param msg  错误消息
                         */
                        @Override
                        public void onFailure(String msg, int code) {
                            // Failures and API errors both go to the view with path as their key.
                            view.onApiFailure(msg, path);
                        }

                        /**
                         * ApiException异常处理
                         */
                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, path);
                        }

                        @Override
                        public void onSuccess(HttpResult<SearchBean> object) {
                            // Only the SearchBean data reaches the view.
                            view.onReceive(object.getData(), path);
                        }
                    });
        }

        public void loadSuggestions(String strKeywords) {

            // just() creates the map once per call; concatMap fills it with the keywords on the io
            // thread and swaps it for the request.
            Observable.just(new NullSafeMap())
                    .concatMap(param -> {
                        param.put("keywords", strKeywords);
                        return ApiManager.getInstance().getSearch(param);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SearchBean>>(model, "/search/suggest/fuzzy") {
                        /**
                         * 网络连接失败
                         *
                         * @param code 错误码
                         * @param msg  错误消息
                         */
                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        /**
                         * ApiException异常处理
                         */
                        @Override
                        public void onErrorResult(ApiException e) {

                        }

                        // Both callbacks above are empty, so a failed suggestion lookup gives the
                        // view no notice; only this success path reports.
                        @Override
                        public void onSuccess(HttpResult<SearchBean> object) {
                            // Only the list field of the data goes to the view, under
                            // "/search/suggest/fuzzy".
                            view.onReceive(object.getData().list, "/search/suggest/fuzzy");
                        }
                    });

        }
    }
}
