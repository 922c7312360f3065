/*
 * Fetches the user's invite code on each call and hands its data to the view, tagged
 * "/app/invite/index". The request runs on an io thread, is dropped when the activity is
 * destroyed, and reports on the main thread. API errors become a toast.
 */
package com.mivara.client.i.account.invite;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.MyInviteCodeBean;
import com.mivara.client.post.listener.ShareHelper;
import com.mivara.client.ui.activity.MyInviteCodeActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class InviteCodeContract {

    public interface InviteCodeView extends BaseView {

    }

    /**
     * Built on ShareHelper, whose view and model fields the request below uses; model is the
     * activity itself.
     */
    public class InviteCodePresenter extends ShareHelper<InviteCodeView, MyInviteCodeActivity> {

        public InviteCodePresenter(InviteCodeView view, MyInviteCodeActivity myInviteCodeActivity) {
            super(view, myInviteCodeActivity);
        }

        public void loadInviteCode() {
            ApiManager.getInstance()
                    .getInviteCode()
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<MyInviteCodeBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MyInviteCodeBean>>(model, "/app/invite/index") {
                        @Override
                        public void onFailure(String msg, int errCode) {

                        }

                        @Override
                        public void onSuccess(HttpResult<MyInviteCodeBean> httpResult) {
                            // Only the data payload is passed on, not the HttpResult wrapper.
                            view.onReceive(httpResult.getData(), "/app/invite/index");
                        }

                        @Override
                        public void onErrorResult(ApiException exceptionResult) {
                            // API errors go to the view's showToast, not to onApiError.
                            view.showToast(exceptionResult.getStrMsg());
                        }
                    });
        }


    }
}
