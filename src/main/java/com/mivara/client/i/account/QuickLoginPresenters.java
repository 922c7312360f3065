/*
 * Verifies the SMS step of a third-party quick login and, when the server reports a new user,
 * moves the login fragment on to its next step. QuickLoginPresenter builds a map of the encoded
 * openid and access token, adds the encoded unionid in one mode and picks one of three ApiManager
 * calls by the request path. The result is delivered on the main thread to a ProgressSubscriber
 * tagged with that path. The QuickLoginStep fragment supplies the context, the phone number and
 * the step change, and failures are not passed on.
 */
package com.mivara.client.i.account;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.QuickLoginUserInfo;
import com.mivara.client.model.VerifySmsData;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.ui.fragment.QuickLoginStep;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.NullSafeMap;

/**
 * The presenter is a non-static inner class, so it can only be created through an instance of this
 * holder.
 */
public class QuickLoginPresenters {

    /**
     * The presenter shown here calls none of these methods; only the step change on the fragment
     * is used.
     */
    public interface QuickLoginView extends BaseView {

        void onSendCodeClick(View v);

        void onNextClick(View v);

        void dismissProgress();

        void goToNextStep(QuickLoginUserInfo info, String mobileNumber, String nextCode);
    }

    public class QuickLoginPresenter extends BasePresenter<QuickLoginView, QuickLoginStep> {

        private final String unionMode="0";

        /**
         * Holds the same object the base class holds as model, typed as QuickLoginStep; verifySms
         * takes the subscriber's Context from it.
         */
        private QuickLoginStep step;

        public QuickLoginPresenter(QuickLoginView view, QuickLoginStep model) {
            super(view, model);
            this.step = model;
        }

        public void clearError(String url) {
        }

        /**
         * The unionMode parameter hides the field of the same name, and unionid is encoded and sent
         * only when that parameter is "0", so info.unionid may be null for the other modes.
         */
        public void verifySms(final String unionMode, final QuickLoginUserInfo info, final String url) {


            // Unlike the chains in LoginPresenters, this one has no bindUntilEvent step, so the
            // fragment's lifecycle does not cut it off.
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<VerifySmsData>>>() {
                        @Override
                        public Observable<HttpResult<VerifySmsData>> apply(NullSafeMap paramMap) throws Exception {

                            String encodeOpenId = CryptoUtils2.encode(info.openid.getBytes("UTF-8"));
                            String encodeAccessToken = CryptoUtils2.encode(info.accesstoken.getBytes("UTF-8"));

                            paramMap.put("openid", encodeOpenId);
                            paramMap.put("accesstoken", encodeAccessToken);

                            if (unionMode.equals("0")) {
                                paramMap.put("unionid", CryptoUtils2.encode(info.unionid.getBytes("UTF-8")));
                            }

                            // The url picks the ApiManager call: the weixin path goes to
                            // getVerifySmsCode, the qq path to getVerifySms and the weibo path to
                            // getVerifySmsResult.
                            if (url.equals("/user/weixin/verifysms")) {
                                return ApiManager.getInstance().getVerifySmsCode(paramMap);
                            } else if (url.equals("/user/qq/verifysms")) {
                                return ApiManager.getInstance().getVerifySms(paramMap);
                            } else if (url.equals("/user/weibo/verifysms")) {
                                return ApiManager.getInstance().getVerifySmsResult(paramMap);
                            }

                            return null;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<VerifySmsData>>(step.getContext(), true, url) {
                        @Override
                        public void onSuccess(HttpResult<VerifySmsData> verifyResponse) {

                            // Only a nonzero newuser moves the flow on; with newuser 0 this
                            // callback does nothing. The next step takes the phone number from the
                            // fragment and the next code from the server.
                            if (verifyResponse.getData().newuser != 0) {

                                model.goToNextStep(info, model.getPhone(), verifyResponse.getData().nextcode);
                            }
                        }

                        @Override
                        public void onFailure(String message, int errorCode) {
                        }
                        @Override
                        public void onErrorResult(ApiException e) {
                        }
                    });

        }
    }
}
