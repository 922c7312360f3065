/*
 * Fetches the current user's invite-code data once and hands it to a view. The request goes
 * through DataRepository on an I/O thread, and callbacks are delivered on the main thread. The
 * stream is tied to the activity so that it stops at DESTROY. MyInviteCodeView declares nothing of
 * its own, so results reach the view through BaseView methods, each tagged with the path string
 * that also labels the ProgressSubscriber.
 */
package com.mivara.client.contract.account.invite;

import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.web.BaseSharePresenter;
import com.mivara.client.model.MyInviteCodeBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.MyInviteCodeActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyInviteCodeContract {

    public interface MyInviteCodeView extends BaseView {}

    public class Presenter extends BaseSharePresenter<MyInviteCodeView, MyInviteCodeActivity> {
        public Presenter(MyInviteCodeView view, MyInviteCodeActivity activity) {
            super(view, activity);
        }

        public void loadMyInviteCodeData() {

            DataRepository.getInstance()
                    .myInviteCode()
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MyInviteCodeBean>>(mActivity, "/app/invite/index") {
                        @Override
                        public void onSuccess(HttpResult<MyInviteCodeBean> beanHttpResult) {
                            // The path string is passed along with the data, so the view's
                            // onSuccess learns which request produced it.
                            mView.onSuccess(beanHttpResult.getData(),"/app/invite/index");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.showToastOnCenter(e.getStrMsg());
                        }

                        @Override
                        public void onEmpty(String msg, int code) {

                        }
                    });
        }
    }
}
