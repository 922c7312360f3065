/*
 * Loads one page of the user's view history and passes it to the HistoryPostView, which adds
 * nothing to BaseView. The request runs on the io scheduler and ends at the host
 * HistoryPostActivity's DESTROY event. Its callbacks run on the main thread with the fixed tag
 * "/user/newinfo/getviewhistory", so the view can tell this request apart.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.HistoryListBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.HistoryPostActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HistoryPostContract {
    public interface HistoryPostView extends BaseView {
    }

    /**
     * Being a non-static inner class, Presenter needs an enclosing HistoryPostContract instance to
     * be created.
     */
    public class Presenter extends BaseAttentionPresenter<HistoryPostView, HistoryPostActivity> {
        public Presenter(HistoryPostView historyPostView, HistoryPostActivity activity) {
            super(historyPostView, activity);

        }

        /**
         * page is passed straight to the repository; on success the view gets the HistoryListBean
         * from inside the HttpResult, not the wrapper.
         */
        public void getHistoryData(int page) {
            DataRepository.getInstance().getHistoryData(page)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HistoryListBean>>(mActivity, "/user/newinfo/getviewhistory") {
                        @Override
                        public void onEmpty(String msg, int statusCode) {
                            mView.onEmpty(msg, "/user/newinfo/getviewhistory");
                        }

                        @Override
                        public void onSuccess(HttpResult<HistoryListBean> pageEntity) {
                            mView.onSuccess(pageEntity.getData(), "/user/newinfo/getviewhistory");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/user/newinfo/getviewhistory");
                        }
                    });
        }


    }
}
