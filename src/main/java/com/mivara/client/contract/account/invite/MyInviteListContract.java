/*
 * Loads one page of the user's invite list and reports the outcome to a view. Each call issues one
 * request, runs it on an I/O thread, delivers to the main thread, and is cut off when the activity
 * reaches DESTROY. All three outcomes, success, error and empty, reach the view tagged with the
 * same path string, so the view can tell which request they belong to.
 */
package com.mivara.client.contract.account.invite;

import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.web.BaseSharePresenter;
import com.mivara.client.model.MyInviteListBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.MyInviteListActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyInviteListContract {

    public interface MyInviteCodeView extends BaseView {}

    public class Presenter extends BaseSharePresenter<MyInviteCodeView, MyInviteListActivity> {
        public Presenter(MyInviteCodeView view, MyInviteListActivity activity) {
            super(view, activity);
        }

        /**
         * No page state is kept here: the caller passes each page number, and successive calls are
         * independent of one another.
         */
        public void loadMyInviteListData(int page) {

            DataRepository.getInstance()
                    .myInviteList(page)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MyInviteListBean>>(mActivity, "/app/invite/my") {
                        @Override
                        public void onSuccess(HttpResult<MyInviteListBean> beanHttpResult) {
                            mView.onSuccess(beanHttpResult.getData(),"/app/invite/my");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // An error both shows a centred toast and notifies the view, whereas
                            // the invite-code presenter only shows the toast.
                            mView.showToastOnCenter(e.getStrMsg());
                            mView.onError(e,"/app/invite/my");
                        }

                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg,"/app/invite/my");
                        }
                    });
        }
    }
}
