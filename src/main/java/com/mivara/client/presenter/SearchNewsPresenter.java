/*
 * Runs three searches and reports results to the view: a cid-and-page request through
 * getItalianAmoy2, a thread search with optional filters, and a query search through
 * getItalianAmoy. Each call fills a map on the io scheduler, stops at the activity's DESTROY event
 * and delivers on the main thread. The class extends BaseActionPresenter, so its request and
 * action methods serve the same view. searchThreads passes the caller's operation to searchResult
 * and also uses it as result key; the other two use fixed keys.
 */
package com.mivara.client.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SearchNewsPresenter {
    public interface SearchNewsView extends BaseView {

    }

    /**
     * model is the activity, used for the lifecycle binding and, in searchThreads, for
     * ProgressSubscriber; results go to view.
     */
    public class SearchNewsPresenterImpl extends BaseActionPresenter<SearchNewsView, BaseActivity> {
        public SearchNewsPresenterImpl(SearchNewsView view, BaseActivity activity) {
            super(view, activity);
        }

        public void loadMoreNews(String strTypeId, int page) {

            // just() creates the map once per call; concatMap fills it on the io thread with cid
            // and page and swaps it for the request.
            Observable.just(new NullSafeMap())
                    .concatMap(param -> {
                        param.put("cid", strTypeId);
                        param.put("page", page);
                        return ApiManager.getInstance().getItalianAmoy2(param);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel>>() {
                        /**
                         * 网络连接失败
                         *
                         * @param code 错误码
                         * @param msg  错误消息
                         */
                        @Override
                        public void onFailure(String msg, int code) {
                            view.onApiFailure(msg, "/yitao/news/more");
                        }

                        /**
                         * ApiException异常处理
                         */
                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, "/yitao/news/more");
                        }

                        @Override
                        public void onSuccess(HttpResult<ItalianAmoyModel> object) {
                            // Only the data goes to the view, under "/yitao/news/more".
                            view.onReceive(object.getData(), "/yitao/news/more");
                        }
                    });
        }

        public void searchThreads(String operation, String keywords, int page, String strSearchRegionId, String strSearchSortId, String strSearchTimeId) {
            Observable.just(new NullSafeMap())
                    .concatMap(param -> {
                        // Only "/search/thread/query" adds the fid, orderby and range filters; any
                        // other operation sends just keywords and page. operation must not be null
                        // because equals is called on it.
                        if (operation.equals("/search/thread/query")) {
                            param.put("fid", strSearchRegionId);
                            param.put("orderby", strSearchSortId);
                            param.put("range", strSearchTimeId);
                        }

                        // Example: ("/search/thread/query", "pasta", 2, "5", "1", "7") sends
                        // fid=5, orderby=1, range=7, keywords=pasta and page=2.
                        param.put("keywords", keywords);
                        param.put("page", page);
                        // operation is passed to searchResult along with the map and reused below
                        // as the ProgressSubscriber label and the result key.
                        return ApiManager.getInstance().searchResult(operation, param);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SearchResultBean>>(model, operation) {
                        /**
                         * 网络连接失败
                         *
                         * @param code 错误码
                         * @param msg  错误消息
                         */
                        @Override
                        public void onFailure(String msg, int code) {
                            // Failure, error and success all carry operation, so one view can
                            // separate the results of different searches.
                            view.onApiFailure(msg, operation);
                        }

                        /**
                         * ApiException异常处理
                         */
                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, operation);
                        }

                        @Override
                        public void onSuccess(HttpResult<SearchResultBean> object) {
                            view.onReceive(object.getData(), operation);
                        }
                    });
        }

        public void searchYitao(String strSearch, int page) {

            // Same pattern as loadMoreNews, but the search text goes out as query, and the
            // subscriber is given no activity or label.
            Observable.just(new NullSafeMap())
                    .concatMap(param -> {
                        param.put("page", page);
                        param.put("query", strSearch);
                        return ApiManager.getInstance().getItalianAmoy(param);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel>>() {
                        /**
                         * 网络连接失败
                         *
                         * @param code 错误码
                         * @param msg  错误消息
                         */
                        @Override
                        public void onFailure(String msg, int code) {
                            view.onApiFailure(msg, "/search/yitao/query");
                        }

                        /**
                         * ApiException异常处理
                         */
                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, "/search/yitao/query");
                        }

                        @Override
                        public void onSuccess(HttpResult<ItalianAmoyModel> object) {
                            view.onReceive(object.getData(), "/search/yitao/query");
                        }
                    });
        }

    }
}
