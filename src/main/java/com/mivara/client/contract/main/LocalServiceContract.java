/*
 * Fetches local service data for a fragment and hands each outcome to a PostView through
 * BaseView's callbacks, tagged with the bianmin/api path. The request runs on the io scheduler, is
 * dropped at the fragment's DESTROY event and reports on the main thread.
 */
package com.mivara.client.contract.main;

import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.BaseAttentionPresenter;
import com.mivara.client.model.LocalServiceBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LocalServiceContract {

    /**
     * Adds nothing to BaseView; the onEmpty, onSuccess and onError calls below all come from it.
     */
    public interface PostView extends BaseView {
    }

    /**
     * mActivity is cast to BaseFragment both to bind the request to its lifecycle and to supply
     * the host activity to ProgressSubscriber.
     */
    public class Presenter extends BaseAttentionPresenter<PostView, BaseFragment> {

        public Presenter(PostView mView, BaseFragment mActivity) {
            super(mView, mActivity);
        }

        /**
         * Takes no parameters; the endpoint path is both the subscriber tag and the tag passed
         * back to the view.
         */
        public void getLocalServiceData() {
            DataRepository.getInstance().getLocalServiceData()
                    .subscribeOn(Schedulers.io())
                    .compose(((BaseFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<LocalServiceBean>>(((BaseFragment) mActivity).getActivity(), "/app/bianmin/api") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/app/bianmin/api");
                        }

                        @Override
                        public void onSuccess(HttpResult<LocalServiceBean> result) {
                            mView.onSuccess(result.getData(), "/app/bianmin/api");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/app/bianmin/api");
                        }
                    });
        }

    }
}
