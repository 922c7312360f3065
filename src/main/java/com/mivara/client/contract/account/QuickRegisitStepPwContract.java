/*
 * Registers a quick-login user's profile and closes the host screen. getUserProfile takes unionid,
 * username and openid from the QuickRegisitStep fragment's getters, mobile and code from its
 * arguments, and type from quickUserData, then posts them through DataRepository.regisitAccount on
 * the io scheduler. On the main thread it marks the returned Account active, registers it with
 * AccountManager, sets RESULT_OK on the host activity and finishes it. The stream is not bound to
 * a lifecycle event.
 */
package com.mivara.client.contract.account;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.QuickLoginUserInfo;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.fragment.QuickRegisitStep;
import com.mivara.client.utils.NullSafeMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class QuickRegisitStepPwContract {

    public interface QuickLoginStepPw extends BaseView {
        void userProfile(View view);
    }

    public class Presenter extends BasePresenter<QuickLoginStepPw, QuickRegisitStep> {

        public Presenter(QuickLoginStepPw pw, QuickRegisitStep step) {
            super(pw, step);
        }

        public void getUserProfile(final QuickLoginUserInfo quickUserData, final String mobile, final String code) {
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Account>>>() {
                        @Override
                        public ObservableSource<HttpResult<Account>> apply(NullSafeMap hmnn) {
                            // The emptiness test looks at quickUserData.unionid, but the value
                            // sent is read from the fragment's getUserUnionid.
                            if (!TextUtils.isEmpty(quickUserData.unionid)) {
                                String unionid = ((QuickRegisitStep) mActivity).getUserUnionid();
                                hmnn.put("unionid", unionid);
                            }
                            // username and openid are sent as the fragment returns them; no encode
                            // call is applied here.
                            hmnn.put("username", ((QuickRegisitStep) mActivity).getUserNanme());
                            hmnn.put("openid", ((QuickRegisitStep) mActivity).getUserOpenId());
                            hmnn.put("mobile", mobile);
                            hmnn.put("code", code);
                            hmnn.put("type", quickUserData.type);
                            return DataRepository.getInstance().regisitAccount(hmnn);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Account>>(((QuickRegisitStep) mActivity).getContext(), true, "/user/register/profile") {
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Account> accountHttpResult) {

                            Account account = accountHttpResult.getData();
                            account.isActive = true;

                            // register runs before setResult and finishActivity, so the account is
                            // stored before the screen closes, and RESULT_OK is set before
                            // finishing so the caller receives it.
                            AccountManager.getInstance().register(account);
                            ((QuickRegisitStep) mActivity).getActivity().setResult(Activity.RESULT_OK);
                            ((QuickRegisitStep) mActivity).finishActivity();
                        }

                        @Override
                        public void onError(ApiException e) {

                        }

                    });

        }
    }
}
