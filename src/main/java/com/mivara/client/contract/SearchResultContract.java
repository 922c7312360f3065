/*
 * Runs three paged searches for a search result screen: thread or post search by keywords, a
 * keyword query on one list endpoint, and a category list by cid. Each fills a parameter map on an
 * IO thread, is disposed at DESTROY and reports to the view on the main thread. Results carry a
 * path tag so one view can tell which request answered.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class SearchResultContract {

    public interface SearchResultView extends BaseView {

    }

    /**
     * Extends BaseAttentionPresenter instead of BasePresenter; mView and mActivity are used as in
     * the other contracts.
     */
    public class Presenter extends BaseAttentionPresenter<SearchResultView, BaseActivity>{

        public Presenter(SearchResultView mView, BaseActivity mActivity) {
            super(mView, mActivity);
        }

        /**
         * url selects both the endpoint and the parameter set, and must not be null, because
         * equals is called on it.
         */
        public void loadSearchThreadPostData(String url, String keywords, int page, String fid, String orderby, String range) {

            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        // Only the thread query takes filters. Example: url /search/thread/query
                        // with page 2 gives five keys (fid, orderby, range, keywords, page), while
                        // any other url gives just keywords and page.
                        if (url.equals("/search/thread/query")) {
                            hmnn.put("fid", fid);                    //	ID
                            hmnn.put("orderby", orderby);            //	排序条件
                            hmnn.put("range", range);                //	时间
                        }
                        hmnn.put("keywords", keywords);
                        hmnn.put("page", page);
                        return DataRepository.getInstance().loadSearchThreadPostData(url, hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SearchResultBean>>(mActivity, url) {
                        @Override
                        public void onEmpty(@NonNull String msg, int errorCode) {

                        }

                        @Override
                        public void onSuccess(@NonNull HttpResult<SearchResultBean> searchResultBeanHttpResult) {
                            // Results are tagged with the url passed in, so one view can route
                            // different search types; empty and error outcomes are not passed on.
                            mView.onSuccess(searchResultBeanHttpResult.getData(), url);
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }

        /**
         * Sends page and query as a map; all three outcomes reach the view tagged
         * /search/yitao/query.
         */
        public void getSearchYitaoList(String query,int page) {
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("page", page);
                        hmnn.put("query", query);
                        return DataRepository.getInstance().getSearchYiTaoList(hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel>>() {
                        @Override
                        public void onEmpty(@NonNull String msg, int errorCode) {
                            mView.onEmpty(msg,"/search/yitao/query");
                        }
                        @Override
                        public void onSuccess(@NonNull HttpResult<ItalianAmoyModel> httpResult) {
                            mView.onSuccess(httpResult.getData(),"/search/yitao/query");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,"/search/yitao/query");
                        }
                    });
        }

        /**
         * Loads a list page by cid into the same model type as getSearchYitaoList, but tagged
         * /yitao/news/more, so the view can tell which of the two lists a result belongs to.
         */
        public void loadListData(String cid ,int page) {
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("cid", cid);
                        hmnn.put("page", page);
                        return DataRepository.getInstance().getYiTaoList(hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel>>() {
                        @Override
                        public void onEmpty(@NonNull String msg, int errorCode) {
                            mView.onEmpty(msg,"/yitao/news/more");
                        }

                        @Override
                        public void onSuccess(@NonNull HttpResult<ItalianAmoyModel> httpResult) {
                            mView.onSuccess(httpResult.getData(),"/yitao/news/more");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,"/yitao/news/more");
                        }
                    });
        }
    }
}
