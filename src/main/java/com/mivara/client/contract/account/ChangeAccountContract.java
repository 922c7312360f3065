/*
 * Presenter for switching accounts: login encodes the typed username and password with
 * CryptoUtils2 and posts them to the login endpoint. Success passes the returned Account to the
 * view tagged "/user/account/login". Empty and error results are shown as short toasts instead of
 * going to the view.
 */
package com.mivara.client.contract.account;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.Account;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.ChangeAccountActivity;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.CryptoUtils2;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 切换账号
 */
public class ChangeAccountContract {

    public interface ChangeAccountView extends BaseView{

    }

    public class Presenter extends BasePresenter<ChangeAccountView, ChangeAccountActivity> {
        public Presenter(ChangeAccountView view, ChangeAccountActivity activity) {
            super(view, activity);
        }

        public void login(String username, String password) {
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        // getBytes("UTF-8") throws a checked exception, which compiles here
                        // because RxJava's Function may throw. UTF-8 is always supported, so the
                        // exception does not fire in practice. A null username or password throws
                        // inside the lambda and ends the stream with an error.
                        hmnn.put("username", CryptoUtils2.encode(username.getBytes("UTF-8")));
                        hmnn.put("password", CryptoUtils2.encode(password.getBytes("UTF-8")));
                        return DataRepository.getInstance().login(hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>((Context) mActivity, true, "/user/account/login") {


                        @Override
                        public void onEmpty(String message, int code) {
                            ToastUtils.showShort(message);
                        }

                        @Override
                        public void onSuccess(HttpResult<Account> result) {
                            mView.onSuccess(result.getData(), "/user/account/login");
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.showShort(e.toString());
                        }
                    });
        }

    }
}
