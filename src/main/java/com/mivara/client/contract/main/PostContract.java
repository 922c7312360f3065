/*
 * Loads community list pages and the recommendation block for a BaseListFragment and hands each
 * result to PostView tagged with its request path. Both requests run on the io scheduler, return
 * on the main thread and stop when the fragment is destroyed. Presenter extends
 * BaseAttentionPresenter and adds only these two loaders, so each list fragment can reuse it with
 * a different path.
 */
package com.mivara.client.contract.main;

import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.BaseAttentionPresenter;
import com.mivara.client.model.FunBean;
import com.mivara.client.model.FunRecommendBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PostContract {

    public interface PostView extends BaseView {

    }

    public class Presenter extends BaseAttentionPresenter<PostView, BaseListFragment> {

        public Presenter(PostView mView, BaseListFragment mActivity) {
            super(mView, mActivity);
        }

        /**
         * 加载社区列表
         * 第page页，非头版列表时传递"starttime"(Unix时间戳)
         */
        public void loadFunData(final String path, final int page, final String startTime) {
            // The map is filled inside concatMap, so it is built when the request is subscribed.
            // For example, path "/fun/thread/new" with page 2 sends page=2 plus starttime, while
            // "/fun/thread/top" with page 2 sends only page=2.
            Observable.just(new NullSafeMap())
                    .concatMap(map -> {
                        if (!path.equals("/fun/thread/top")) {
                            //非头版列表时传入时间戳
                            map.put("starttime", startTime);
                        }
                        map.put("page", page);
                        return DataRepository.getInstance().getFunData(path, map);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<FunBean>>(mActivity.getActivity(), path) {
                        @Override
                        public void onSuccess(HttpResult<FunBean> result) {
                            mView.onSuccess(result.getData(), path);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, path);
                        }

                        // Unlike loadFunRecommendData, an empty page is not reported to the view.
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                    });
        }

        /**
         * 加载推荐数据
         */
        public void loadFunRecommendData() {
            // Fixed-path request whose success, empty and error callbacks all go to the view under
            // "/fun/recommend/index".
            DataRepository.getInstance()
                    .getFunRecommendData()
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<FunRecommendBean>>(mActivity.getActivity(), "/fun/recommend/index") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            // The server message is passed on unchanged for an empty reply.
                            mView.onEmpty(msg, "/fun/recommend/index");
                        }

                        @Override
                        public void onSuccess(HttpResult<FunRecommendBean> result) {
                            mView.onSuccess(result.getData(), "/fun/recommend/index");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/fun/recommend/index");
                        }

                    });
        }
    }
}
