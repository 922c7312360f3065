/*
 * Loads a list of hot topics for a fragment from one of two endpoints, chosen by the url string
 * the caller passes. The fragment builds the request parameters itself through buildParams, and
 * the call runs on the io scheduler, is bound to the fragment's DESTROY event and is observed on
 * the main thread. Every outcome (success data, failure message or API exception) is handed back
 * to the view together with the same url. One view can therefore run several lists and route each
 * response by that tag.
 */
package com.mivara.client.presenter.hottopic;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.model.HotTopicModel;
import com.mivara.client.ui.fragment.HotTopicFragment;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class HotTopicContract {

    /**
     * Uses plain BaseView, so onReceive, onApiFailure and onApiError are BaseView methods.
     */
    public class HotTopicPresenter extends BasePresenter<BaseView, HotTopicFragment> {


        public HotTopicPresenter(BaseView view, HotTopicFragment model) {
            super(view, model);
        }


        /**
         * The url both selects the endpoint and tags every callback, so callers pass the same
         * string they later match on.
         */
        public void loadTopicList(final String url) {

            LogUtils.d("main","url 是"+url);
            Observable.just(url)
                    .flatMap(new Function<String, ObservableSource<? extends HttpResult<HotTopicModel>>>() {
                        @Override
                        public ObservableSource<? extends HttpResult<HotTopicModel>> apply(String url) throws Exception {
                            // Runs inside flatMap on the io thread, because subscribeOn applies to
                            // the source, so buildParams reads the fragment's state off the main
                            // thread.
                            NullSafeMap params = model.buildParams();
                            // Only the exact string "/forum/tag/topiclist" selects
                            // getHotTopicPage; any other string selects getHotTopics.
                            return ("/forum/tag/topiclist".equals(url)) ? ApiManager.getInstance().getHotTopicPage(params) : ApiManager.getInstance().getHotTopics(params);
                        }
                    })
                    .compose(model.<HttpResult<HotTopicModel>>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HotTopicModel>>(model.getContext(),url) {

                        @Override
                        public void onFailure(String msg, int state) {
                            // The failure message and the url go to the view unchanged.
                            view.onApiFailure(msg, url);
                        }

                        @Override
                        public void onErrorResult(com.mivara.client.base.callback.ApiException e) {
                            view.onApiError(e, url);
                        }

                        @Override
                        public void onSuccess(HttpResult<HotTopicModel> listHttpResult) {
                            // Only the response data and the url reach the view.
                            view.onReceive(listHttpResult.getData(),url);
                        }

                    });
        }
    }
}
