/*
 * Loads the search screen data and fuzzy keyword suggestions for SearchActivity. Each request runs
 * on an IO thread, is disposed at DESTROY and reports to the view on the main thread with a path
 * tag. The screen data reports all three outcomes, while suggestions report only success, and then
 * only their list.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.SearchBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.SearchActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class SearchContract {

    public interface SearchView extends BaseView {

    }

    public class Presenter extends BasePresenter<SearchView, SearchActivity>{

        public Presenter(SearchView mView, SearchActivity mActivity) {
            super(mView, mActivity);
        }

        /**
         * url is not sent, because getSearchData takes no arguments; it only serves as the tag for
         * the progress subscriber and every view callback.
         */
        public void loadSearchData(String url) {

            DataRepository.getInstance()
                    .getSearchData()
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SearchBean>>(mActivity,url) {


                        @Override
                        public void onEmpty(@NonNull String msg, int errorCode) {
                            mView.onEmpty(msg,url);
                        }
                        @Override
                        public void onSuccess(@NonNull HttpResult<SearchBean> httpResult) {
                            mView.onSuccess(httpResult.getData(),url);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,url);
                        }
                    });
        }

        /**
         * The typed text is sent under the key keywords, and results are tagged
         * /search/suggest/fuzzy.
         */
        public void loadSearchKeyWordsData(String key) {
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("keywords",key);
                       return DataRepository.getInstance().loadSearchKeyWordsData( hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SearchBean>>(mActivity,"/search/suggest/fuzzy") {
                        @Override
                        public void onSuccess(@NonNull HttpResult<SearchBean> stringHttpResult) {
                            // Only the list field of the SearchBean reaches the view, not the
                            // whole bean as in loadSearchData; empty and error outcomes are not
                            // passed on.
                            mView.onSuccess(stringHttpResult.getData().list,"/search/suggest/fuzzy");
                        }

                        @Override
                        public void onEmpty(@NonNull String msg, int errorCode) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }
    }
}
