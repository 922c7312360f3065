/*
 * Loads one page of exchange goods for a list fragment. The caller chooses the request URL, which
 * is sent with the logged-in user id, a filter and the page number. The same URL string tags every
 * result, so the view can tell which list a result belongs to. The request runs on the io
 * scheduler, is bound to the fragment's destroy event, and reports success, empty or error to the
 * view on the main thread.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.model.GoodsList;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExchangeContract {

    public interface ExchangeView extends BaseView {

    }

    /**
     * The host is a BaseListFragment, so lifecycle binding uses FragmentEvent and the progress
     * subscriber takes the fragment's context instead of an activity.
     */
    public class Presenter extends BasePresenter<ExchangeView, BaseListFragment> {

        public Presenter(ExchangeView view, BaseListFragment activity) {
            super(view, activity);
        }

        public void loadData(int page, String url, String filter) {
            Observable.just(new NullSafeMap())
                    .concatMap(hashMapNonNull -> {
                        // The user id is read each time a request is built, so a page loaded after
                        // an account change uses the new id.
                        hashMapNonNull.put("uid", AccountManager.getInstance().getUserId());
                        hashMapNonNull.put("filter", filter);
                        hashMapNonNull.put("page", page);
                        return DataRepository.getInstance().loadExchangeData(url, hashMapNonNull);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<GoodsList>>(mActivity.getContext(), url) {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, url);
                        }

                        @Override
                        public void onSuccess(HttpResult<GoodsList> goodsListHttpResult) {
                            mView.onSuccess(goodsListHttpResult.getData(), url);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, url);
                        }
                    });
        }
    }
}
