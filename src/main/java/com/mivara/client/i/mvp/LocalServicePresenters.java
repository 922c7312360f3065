/*
 * Fetches local service data once, with no paging, for a fragment. The request runs on io, ends
 * when the fragment reaches DESTROY and delivers on the main thread. Each outcome is routed to a
 * different view callback, and all of them carry the same endpoint tag.
 */
package com.mivara.client.i.mvp;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.LocalServiceBean;
import com.mivara.client.presenter.BaseActionPresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LocalServicePresenters {

    /**
     * Adds nothing to BaseView; the presenter only uses onReceive, onApiFailure and onApiError.
     */
    public interface LocalServiceView extends BaseView {
    }

    public class LocalServicePresenter extends BaseActionPresenter<LocalServiceView, BaseFragment> {

        public LocalServicePresenter(LocalServiceView localServiceView, BaseFragment baseFragment) {
            super(localServiceView, baseFragment);
        }

        /**
         * A single unpaged request. Success goes to onReceive, errors to onApiError, and failures are
         * only logged, all tagged "/app/bianmin/api".
         */
        public void loadLocalServices() {
            ApiManager.getInstance().getLocalServices()
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<LocalServiceBean>>(model.getActivity(), "/app/bianmin/api") {
                        @Override
                        public void onFailure(String message, int code) {
                            // A failure goes to the view's onApiFailure with the message and tag,
                            // so the view decides how to show it.
                            view.onApiFailure(message, "/app/bianmin/api");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            // An ApiException goes to onApiError as the full exception, not just
                            // its message.
                            view.onApiError(e, "/app/bianmin/api");
                        }

                        @Override
                        public void onSuccess(HttpResult<LocalServiceBean> result) {
                            LocalServiceBean data = result.getData();
                            // Only the data part of the response reaches the view.
                            view.onReceive(data, "/app/bianmin/api");
                        }
                    });
        }
    }
}
