/*
 * Logs in with a username and password from the change-account screen. loginWithCredentials fills
 * the request map inside the stream, so the encoding and the API call both run on the io
 * scheduler. The request is bound to the activity until DESTROY. Failures are shown as toasts, and
 * a successful Account goes to the view through onReceive.
 */
package com.mivara.client.i.account;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.Account;
import com.mivara.client.ui.activity.ChangeAccountActivity;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ChangeAccountPresenter {

    /**
     * Empty beyond BaseView; the login result reaches the screen through the inherited onReceive.
     */
    public interface ChangeAccountView extends BaseView {

    }

    public class ChangeAccountActionPresenter extends BasePresenter<ChangeAccountView, ChangeAccountActivity> {

        public ChangeAccountActionPresenter(ChangeAccountView view, ChangeAccountActivity component) {
            super(view, component);
        }

        public void loginWithCredentials(final String username, final String password) {
           // Starting from just(new NullSafeMap()) defers filling the map to concatMap, so
           // getBytes and encoding run on the io thread chosen by subscribeOn rather than on the
           // caller's thread.
           Observable
                   .just(new NullSafeMap())
                   .concatMap(map -> {
                       // Both fields are sent as UTF-8 bytes passed through CryptoUtils2.encode.
                       // The checked UnsupportedEncodingException from getBytes may escape the
                       // lambda because an RxJava 2 Function is allowed to throw.
                       map.put("username", CryptoUtils2.encode(username.getBytes("UTF-8")));
                       map.put("password", CryptoUtils2.encode(password.getBytes("UTF-8")));

                       return ApiManager.getInstance().loginByPhone(map);
                   })
                   .subscribeOn(Schedulers.io())
                   .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                   .unsubscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new ProgressSubscriber<HttpResult<Account>>(model, true, "/user/account/login") {
                       @Override
                       public void onFailure(String msg, int code) {
                           ToastUtils.show(msg);
                       }

                       @Override
                       public void onErrorResult(ApiException exception) {
                           ToastUtils.show(exception.toString());
                       }

                       @Override
                       public void onSuccess(HttpResult<Account> result) {
                           view.onReceive(result.getData(), "/user/account/login");
                       }
                   });
        }
    }
}
