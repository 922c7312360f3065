/*
 * Loads one page of posts from subscribed users for HomeDynamicFragment and reports to a
 * CloseRefreshView. The request runs on the io scheduler, stops at the fragment's DESTROY event
 * and reports on the main thread. Empty and failed responses only stop the refresh indicator,
 * while a success passes the whole HttpResult tagged with the subscribe/user/thread path.
 */
package com.mivara.client.contract.main;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.CloseRefreshView;
import com.mivara.client.model.SubscribePost;
import com.mivara.client.model.SubscribePostPagedListData;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.fragment.HomeDynamicFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HomeDynamicContract {

    /**
     * Non-static inner class, so creating one needs an enclosing HomeDynamicContract instance.
     */
    public class Presenter extends BasePresenter<CloseRefreshView, HomeDynamicFragment> {

        public Presenter(CloseRefreshView mView, HomeDynamicFragment mActivity) {
            super(mView, mActivity);
        }

        /**
         * The page number is sent in a plain HashMap under the key "page".
         */
        public void loadDynamicData(int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            DataRepository.getInstance().loadDynamicData(map)
                    .subscribeOn(Schedulers.io())
                    .compose(((HomeDynamicFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SubscribePostPagedListData<SubscribePost>>>(((HomeDynamicFragment) mActivity).getActivity(), "/subscribe/user/thread") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            // Nothing is shown for an empty page beyond ending the refresh.
                            mView.closeRefreshLoading();
                        }

                        @Override
                        public void onSuccess(HttpResult<SubscribePostPagedListData<SubscribePost>> result) {
                            // Unlike the other presenters here, the wrapper itself is passed
                            // rather than getData(), so the view unwraps it.
                            mView.onSuccess(result,"/subscribe/user/thread");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.closeRefreshLoading();
                        }
                    });
        }
    }
}
