/*
 * Loads pages of posts from subscribed users for a fragment with pull-to-refresh. The request runs
 * on io, ends on fragment DESTROY and reports on the main thread. Success passes the whole
 * response to the view; failures and errors only stop the refresh animation.
 */
package com.mivara.client.i.mvp;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.SubscribePost;
import com.mivara.client.model.SubscribePostPagedListData;
import com.mivara.client.presenter.RefreshableView;
import com.mivara.client.ui.fragment.HomeDynamicFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HomeDynamicPresenters {

    public class HomeDynamicPresenter extends BasePresenter<RefreshableView, HomeDynamicFragment> {

        public HomeDynamicPresenter(RefreshableView refreshableView, HomeDynamicFragment homeDynamicFragment) {
            super(refreshableView, homeDynamicFragment);
        }

        public void loadSubscribePosts(final int page) {
            // A plain HashMap carries only the page number as the request parameter.
            Map<String, Object> params = new HashMap<>();
            params.put("page", page);
            ApiManager.getInstance().getSubscribePosts(params).subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SubscribePostPagedListData<SubscribePost>>>(model.getActivity(), "/subscribe/user/thread") {
                        @Override
                        public void onFailure(String message, int code) {
                            // No message reaches the view on failure. Stopping the refresh is the
                            // only visible reaction, so the user never sees a spinner left
                            // running.
                            view.stopRefresh();//取消下拉刷新动画
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.stopRefresh();//取消下拉刷新动画
                        }

                        @Override
                        public void onSuccess(HttpResult<SubscribePostPagedListData<SubscribePost>> result) {
                            // Unlike the other loaders, this passes the whole HttpResult rather
                            // than getData(), so the view receives the wrapper and must take the
                            // data out itself.
                            view.onReceive(result, "/subscribe/user/thread");
                        }
                    });
        }
    }
}
