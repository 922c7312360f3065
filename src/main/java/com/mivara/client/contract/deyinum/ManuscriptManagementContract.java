/*
 * Presenter for the manuscript management list: it fetches one page of a user's threads in a given
 * sort order and hands that page to the view. It runs inside a fragment, so the subscription is
 * bound to the fragment's DESTROY event and the progress subscriber receives the fragment's
 * context instead of an activity.
 */
package com.mivara.client.contract.deyinum;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.ManuscriptModel;
import com.mivara.client.model.PagedListData;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.fragment.ManuscriptManagementFragment;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：文稿管理
 */

public class ManuscriptManagementContract {

    /**
     * The host type is a fragment even though the constructor calls it mActivity, and the
     * bindUntilEvent and getContext calls below are fragment methods.
     */
    public class Presenter extends BasePresenter<BaseView, ManuscriptManagementFragment>{

        public Presenter(BaseView mView, ManuscriptManagementFragment mActivity) {
            super(mView, mActivity);
        }

        public void getThreadListData(int page, String sort, String uid) {

            // page, sort and uid are put into one map on the io scheduler and sent in a single
            // request. None of them is checked, so a null sort or uid is passed on as given.
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("sort", sort);
                        hmnn.put("page", page);
                        hmnn.put("uid", uid);
                        return DataRepository.getInstance().getThreadList(hmnn);
                    }).subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PagedListData<ManuscriptModel>>>(mActivity.getContext(), "/app/dyh/threadlist") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            // An empty page is reported under the /app/dyh/threadlist tag with the
                            // server message.
                            mView.onEmpty(msg, "/app/dyh/threadlist");
                        }

                        @Override
                        public void onSuccess(HttpResult<PagedListData<ManuscriptModel>> httpResult) {
                            PagedListData<ManuscriptModel> data = httpResult.getData();
                            // The PagedListData is forwarded unchanged, under the same tag as the
                            // empty and error callbacks.
                            mView.onSuccess(data,"/app/dyh/threadlist");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Errors reach the view through onEmpty with the exception message.
                            // The view therefore handles a failed load the same way as an empty
                            // page and never gets onError for this request.
                            mView.onEmpty(e.getMessage(), "/app/dyh/threadlist");
                        }
                    });

        }
    }
}
