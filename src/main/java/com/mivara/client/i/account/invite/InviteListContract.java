/*
 * Loads one page of the user's invite list and hands its data to the view, tagged
 * "/app/invite/my". The request runs on an io thread, stops when the activity is destroyed, and
 * reports on the main thread. Failures and API errors also reach the view under the same tag.
 */
package com.mivara.client.i.account.invite;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.MyInviteListBean;
import com.mivara.client.post.listener.ShareHelper;
import com.mivara.client.ui.activity.MyInviteListActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class InviteListContract {

    public interface InviteListView extends BaseView {


    }

    public class InviteListPresenter extends ShareHelper<InviteListView, MyInviteListActivity> {

        public InviteListPresenter(InviteListView view, MyInviteListActivity myInviteListActivity) {
            super(view, myInviteListActivity);
        }

        /**
         * page is passed to the API unchanged, and each call issues its own request.
         */
        public void loadInviteList(int page) {
            ApiManager.getInstance()
                    .getInviteList(page)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<MyInviteListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MyInviteListBean>>(model, "/app/invite/my") {
                        @Override
                        public void onFailure(String msg, int errCode) {
                            view.onApiFailure(msg, "/app/invite/my");
                        }

                        @Override
                        public void onSuccess(HttpResult<MyInviteListBean> httpResult) {
                            // Only the data payload is passed to the view, not the HttpResult
                            // wrapper.
                            view.onReceive(httpResult.getData(), "/app/invite/my");
                        }

                        // API errors both show a toast and go to onApiError with the request path, in
                        // that order. Plain failures only reach onApiFailure.
                        @Override
                        public void onErrorResult(ApiException exceptionResult) {
                            view.showToast(exceptionResult.getStrMsg());
                            view.onApiError(exceptionResult, "/app/invite/my");
                        }
                    });
        }
    }
}
