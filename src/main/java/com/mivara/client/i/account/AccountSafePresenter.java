/*
 * Fetches the signed-in user's mobile info for the account-safety screen and hands each outcome
 * back to the view. getMobileInfo runs the API call on the io scheduler, binds it to the activity
 * so it is dropped at DESTROY, and delivers on the main thread. Each callback tags its result with
 * the same endpoint path, so the view can tell which request answered.
 */
package com.mivara.client.i.account;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.MobileInfo;
import com.mivara.client.ui.activity.AccountSafeActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 账号安全界面
 */
public class AccountSafePresenter {

    /**
     * Adds nothing to BaseView; the screen gets results only through the inherited onReceive,
     * onApiFailure and onApiError callbacks.
     */
    public interface AccountSafeView extends BaseView {

    }

    public class MobilePresenter extends BasePresenter<AccountSafeView, AccountSafeActivity> {
        public MobilePresenter(AccountSafeView view, AccountSafeActivity component) {
            super(view, component);
        }

        public void getMobileInfo() {
            ApiManager.getInstance().getMobileInfo()
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MobileInfo>>(model, "/user/info/getmobile") {
                        @Override
                        public void onFailure(String msg, int code) {
                            view.onApiFailure(msg, "/user/info/getmobile");
                        }

                        @Override
                        public void onErrorResult(ApiException exception) {
                            view.onApiError(exception, "/user/info/getmobile");
                        }

                        @Override
                        public void onSuccess(HttpResult<MobileInfo> result) {
                            // Only the payload goes to the view, not the HttpResult wrapper, so
                            // onReceive sees the MobileInfo itself.
                            view.onReceive(result.getData(), "/user/info/getmobile");
                        }
                    });
        }
    }
}
