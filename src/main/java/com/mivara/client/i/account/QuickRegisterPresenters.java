/*
 * Registers a user who arrived from a third-party login and, on success, stores the account as
 * active and finishes the hosting activity with RESULT_OK. QuickRegisterPresenter fills the
 * request map from the QuickLoginUserInfo, the given mobile and code, and values the
 * QuickRegisitStep fragment has already encoded, then sends it through registerProfile on the io
 * scheduler. The result comes back on the main thread to a ProgressSubscriber tagged
 * /user/register/profile, whose failure and error callbacks do nothing.
 */
package com.mivara.client.i.account;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.QuickLoginUserInfo;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.ui.fragment.QuickRegisitStep;
import com.mivara.client.utils.NullSafeMap;

public class QuickRegisterPresenters {

    public interface QuickRegisterView extends BaseView {
        void onRegisterClick(View v);
    }


    public class QuickRegisterPresenter extends BasePresenter<QuickRegisterView, QuickRegisitStep> {


        public QuickRegisterPresenter(QuickRegisterView view, QuickRegisitStep model) {
            super(view, model);

        }

        /**
         * The chain has no lifecycle binding, so a response that arrives after the fragment is
         * gone still reaches onSuccess.
         */
        public void registerQuickUser(final QuickLoginUserInfo info, final String mobile, final String code) {


            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Account>>>() {


                        @Override
                        public Observable<HttpResult<Account>> apply(NullSafeMap paramMap) throws Exception {
                            // The emptiness test reads info.unionid, but the value sent comes from
                            // the fragment's encodedUnionId, so the two must describe the same
                            // user.
                            if ( !TextUtils.isEmpty(info.unionid) )
                            {
                                paramMap.put("unionid", model.encodedUnionId());
                            }

                            // username and openid are always sent, already encoded by the
                            // fragment; mobile, code and type are sent as given.
                            paramMap.put("username", model.encodedUsername());
                            paramMap.put("openid", model.encodedOpenId());
                            paramMap.put("mobile", mobile);
                            paramMap.put("code", code);
                            paramMap.put("type", info.type);

                            return ApiManager.getInstance().registerProfile(paramMap);
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(model.getContext(), true, "/user/register/profile") {
                        @Override
                        public void onFailure(String message, int errorCode) {

                        }

                        @Override
                        public void onErrorResult(ApiException e) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Account> registerResult) {

                            Account account = registerResult.getData();
                            account.isActive = true;
                            // The account is saved before the activity check, so it is stored even
                            // when the fragment is detached and the screen can no longer be
                            // finished.
                            AccountManager.getInstance().saveSingleAccount(account);
                            Activity activity = model.getActivity();
                            if (activity == null) {
                                return;
                            }
                            // RESULT_OK is set before finishing, so the activity that started this
                            // one for a result sees the registration as done.
                            activity.setResult(Activity.RESULT_OK);
                            model.finishActivity();


                        }
                    });


        }
    }
}
