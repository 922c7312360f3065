/*
 * Verifies a social-login SMS step. verifyCode encodes openid and accesstoken, adds an encoded
 * unionid when type is "0", and picks the DataRepository call from the tag path. The request runs
 * on the io scheduler and returns on the main thread, with no lifecycle binding. When the server
 * reports a new user, the presenter passes the user info, the step's phone number and nextcode to
 * the step's regisitAccount.
 */
package com.mivara.client.contract.account;

import android.view.View;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.QuickLoginUserInfo;
import com.mivara.client.model.VerifySmsData;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.fragment.QuickLoginStep;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.CryptoUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class QuickLoginStepContract {

    public interface QuickLoginStepView extends BaseView {
        void getMobileCodeSuccess();
        void retryCode(View view);
        void nextStep(View view);
        void regisitAccount(QuickLoginUserInfo quickLoginUserInfo, String mobile, String code);
    }

    public class Presenter extends BasePresenter<QuickLoginStepView,QuickLoginStep> {
        /**
         * Compared as type.equals(WX_CODE), so type must not be null.
         */
        private final String WX_CODE = "0";
        private QuickLoginStep activity;

        public Presenter(QuickLoginStepView mView, QuickLoginStep mActivity) {
            super(mView, mActivity);
            // Kept as the concrete QuickLoginStep so the subscriber can call getContext,
            // getPhoneNumber and regisitAccount on it.
            activity = (QuickLoginStep) mActivity;
        }

        /**
         * tag selects both the endpoint and the subscriber's tag; the recognized values are
         * "/user/weixin/verifysms", "/user/qq/verifysms" and "/user/weibo/verifysms".
         */
        public void verifyCode(final String type, final QuickLoginUserInfo quickUserData, final String tag){
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<VerifySmsData>>>() {
                        @Override
                        public ObservableSource<HttpResult<VerifySmsData>> apply(NullSafeMap hmnn) throws Exception {

                            String openID = CryptoUtils2.encode(quickUserData.openid.getBytes("UTF-8"));
                            String accesstoken = CryptoUtils2.encode(quickUserData.accesstoken.getBytes("UTF-8"));
                            hmnn.put("openid", openID);
                            hmnn.put("accesstoken", accesstoken);
                            // unionid is only sent for WeChat logins
                            if (type.equals(WX_CODE)) {
                                hmnn.put("unionid", CryptoUtils2.encode(quickUserData.unionid.getBytes("UTF-8")));
                            }

                            if (tag.equals("/user/weixin/verifysms")) {
                                return DataRepository.getInstance().getVerifySmsWxData(hmnn);
                            }else if(tag.equals("/user/qq/verifysms")){
                                return DataRepository.getInstance().getVerifySmsQqData(hmnn);
                            }else if(tag.equals("/user/weibo/verifysms")){
                                return DataRepository.getInstance().getVerifyWbSmsData(hmnn);
                            }

                            return null;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<VerifySmsData>>(activity.getContext(),true,tag) {
                        @Override
                        public void onEmpty(String msg, int code) {}

                        @Override
                        public void onSuccess(HttpResult<VerifySmsData> dataHttpResult) {
                            VerifySmsData data = dataHttpResult.getData();
                            // A newuser of 0 ends the flow here with no further call. Any other
                            // value, for example 1, goes straight to registration with the
                            // server-supplied nextcode.
                            if (data.newuser != 0)
                                activity.regisitAccount(quickUserData, activity.getPhoneNumber(), data.nextcode);
                        }

                        @Override
                        public void onError(ApiException e) {

                        }

                    });
        }

        public void getMobileCode(final String tag){
        }
    }

}
