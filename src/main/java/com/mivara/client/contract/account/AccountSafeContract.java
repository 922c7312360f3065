/*
 * Presenter for the account-safety screen, which fetches the user's bound mobile info and hands
 * the result to its view. getMobile runs the request on an IO thread and delivers callbacks on the
 * main thread. The stream is tied to the activity's lifecycle, so it is disposed on DESTROY. Every
 * outcome goes to the view tagged with the request path "/user/info/getmobile", so one view
 * callback can serve several requests.
 */
package com.mivara.client.contract.account;

import android.content.Context;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.MobileInfo;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.AccountSafeActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @info : 账户安全 Contract
 */
public class AccountSafeContract {

    public interface AccountSafeView extends BaseView {
    }

    public class Presenter extends BasePresenter<AccountSafeView, AccountSafeActivity> {
        public Presenter(AccountSafeView view, AccountSafeActivity activity) {
            super(view, activity);
        }

        /**
         * Nothing is returned here; the result arrives later through the view callbacks, and
         * calling it twice starts two independent requests.
         */
        public void getMobile() {
            DataRepository.getInstance()
                    .getMobile()
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MobileInfo>>((Context) mActivity, "/user/info/getmobile") {
                        @Override
                        public void onEmpty(String message, int code) {
                            mView.onEmpty(message, "/user/info/getmobile");
                        }

                        @Override
                        public void onSuccess(HttpResult<MobileInfo> result) {
                            mView.onSuccess(result.getData(), "/user/info/getmobile");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/user/info/getmobile");
                        }
                    });
        }
    }

}
