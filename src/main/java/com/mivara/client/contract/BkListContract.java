/*
 * Pairs a marker view with a fragment-hosted presenter that loads one page of HomeChildBean data
 * from a url the caller supplies, and that also inherits the attention and share requests of
 * BaseAttentionPresenter.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.HomeChildBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.fragment.BkListFragment;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BkListContract {

    public interface BkListView extends BaseView {

    }

    public class Presenter extends BaseAttentionPresenter<BkListView, BkListFragment> {

        public Presenter(BkListView mView, BkListFragment activity) {
            super(mView, activity);
        }

        /**
         * page, fid and starttime are sent to whatever url the caller gives, and the same url tags
         * every callback, so one view can serve several list endpoints.
         */
        public void loadData(int page, String fid, String starttime, String url) {
            Observable.just(new NullSafeMap()).concatMap(hmnn -> {
                hmnn.put("page", page);
                hmnn.put("fid", fid);
                hmnn.put("starttime", starttime);
                return DataRepository.getInstance().loadBkListData(url, hmnn);
            }).subscribeOn(Schedulers.io())
                    .compose(mActivity.<HttpResult<HomeChildBean>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(mActivity.getActivity(), url) {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, url);
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> httpResult) {
                            // Only the payload reaches the view.
                            mView.onSuccess(httpResult.getData(), url);
                        }

                        @Override
                        public void onError(ApiException ex) {
                            mView.onError(ex, url);
                        }
                    });

        }
    }
}
