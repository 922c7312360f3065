/*
 * Loads one page of manuscripts for a user and hands it to the view. The request parameters go
 * into a NullSafeMap inside the stream, the call runs on the io scheduler, the subscription ends
 * when the fragment reaches DESTROY, and results arrive on the main thread. Every outcome is
 * tagged with the same endpoint path.
 */
package com.mivara.client.contract.manuscript;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.ManuscriptModel;
import com.mivara.client.model.PagedListData;
import com.mivara.client.ui.fragment.ManuscriptManagementFragment;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ManuscriptPresenters {


    public class ManuscriptListPresenter extends BasePresenter<BaseView, ManuscriptManagementFragment> {
        public ManuscriptListPresenter(BaseView view, ManuscriptManagementFragment manuscriptManagementFragment) {
            super(view, manuscriptManagementFragment);
        }

        public void loadManuscripts(int page, String sort, String uid) {
            // The map is filled inside concatMap, not before the chain. Because subscribeOn(io)
            // covers the whole chain, both filling the map and calling getManuscripts happen on
            // the io thread when the chain is subscribed.
            Observable.just(new NullSafeMap())
                    .concatMap(stringObjectNullSafeMap -> {
                        stringObjectNullSafeMap.put("sort", sort);
                        stringObjectNullSafeMap.put("page", page);
                        stringObjectNullSafeMap.put("uid", uid);
                        return ApiManager.getInstance().getManuscripts(stringObjectNullSafeMap);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PagedListData<ManuscriptModel>>>(model.getContext(), "/app/dyh/threadlist") {

                        // Failures and errors go to onApiFailure. The view receives a result only on
                        // success.
                        @Override
                        public void onFailure(String message, int code) {
                            view.onApiFailure(message, "/app/dyh/threadlist");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            // getStrMsg turns the exception into a plain message, so the view
                            // handles it through the same method as an ordinary failure.
                            view.onApiFailure(e.getStrMsg(), "/app/dyh/threadlist");
                        }

                        @Override
                        public void onSuccess(HttpResult<PagedListData<ManuscriptModel>> result) {
                            // The paged data goes out unchanged; paging and sorting come only from
                            // the page, sort and uid sent in the request.
                            PagedListData<ManuscriptModel> models = result.getData();
                            view.onReceive(models, "/app/dyh/threadlist");
                        }
                    });
        }
    }
}
