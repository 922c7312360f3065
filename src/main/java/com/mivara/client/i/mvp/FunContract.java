/*
 * Fetches fun-section lists and recommendations off the main thread and hands the results to the
 * view, tagged with the request path. Each request runs on an io thread, delivers on the Android
 * main thread, and is disposed when the owning fragment reaches DESTROY. Success goes to
 * view.onReceive and API errors go to view.onApiError. loadRecommendList also reports plain
 * failures through onApiFailure, while loadFunList drops them.
 */
package com.mivara.client.i.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.FunBean;
import com.mivara.client.model.FunRecommendBean;
import com.mivara.client.presenter.BaseActionPresenter;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class FunContract {
    public interface FunView extends BaseView {
    }

    public class FunPresenter extends BaseActionPresenter<FunView, BaseListFragment> {

        public FunPresenter(FunView view, BaseListFragment fragment) {
            super(view, fragment);
        }

        /**
         * @param apiurl     接口地址，置顶接口不传starttime
         * @param page       页码
         * @param beforetime 起始时间
         */
        public void loadFunList(String apiurl, int page, String beforetime) {
            // The parameters go into a fresh NullSafeMap inside concatMap, so the map is built on
            // the io thread at subscribe time and the observable from getFunList takes its place
            // in the stream.
            Observable.just(new NullSafeMap())
                    .concatMap(params -> {
                        // Only the top-thread path skips starttime; any other apiurl sends
                        // beforetime along with the page. For example, page 2 on a list path sends
                        // both starttime and page, while "/fun/thread/top" sends only page. apiurl
                        // must be non-null because equals is called on it.
                        if (!apiurl.equals("/fun/thread/top")) {
                            params.put("starttime", beforetime);
                        }
                        params.put("page", page);
                        return ApiManager.getInstance().getFunList(apiurl, params);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<FunBean>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<FunBean>>(model.getActivity(), apiurl) {

                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            // apiurl also serves as the tag, which lets one view tell apart
                            // results from different list endpoints.
                            view.onApiError(e, apiurl);
                        }

                        @Override
                        public void onSuccess(HttpResult<FunBean> response) {
                            view.onReceive(response.getData(), apiurl);
                        }
                    });
        }

        /**
         * All three callbacks use the fixed path "/fun/recommend/index" as their tag, so the view
         * can match results against that constant.
         */
        public void loadRecommendList() {
            ApiManager.getInstance().getFunRecommend()
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<FunRecommendBean>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<FunRecommendBean>>(this.model.getActivity(), "/fun/recommend/index") {

                        @Override
                        public void onFailure(String msg, int code) {
                            view.onApiFailure(msg, "/fun/recommend/index");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, "/fun/recommend/index");
                        }

                        @Override
                        public void onSuccess(HttpResult<FunRecommendBean> response) {
                            view.onReceive(response.getData(), "/fun/recommend/index");
                        }
                    });
        }
    }
}
