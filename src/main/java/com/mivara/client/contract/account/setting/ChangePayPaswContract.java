/*
 * Drives the pay-password flow: sending the SMS verification request, and submitting a new or
 * changed pay password. Each method fills a fresh NullSafeMap of form fields inside concatMap, so
 * filling it and reading the account's mobile number happen on the I/O thread chosen by
 * subscribeOn. The map is then posted through DataRepository.getEmptyData to a path. Responses
 * carry no data: success passes the server message and path to the view, while errors and empty
 * results are only shown as short toasts. The two methods share no state.
 */
package com.mivara.client.contract.account.setting;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.ChangePayPassWordActivity;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.CryptoUtils2;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePayPaswContract {
    public interface ChangePayPaswView extends BaseView {
        void onSuccess(String url, boolean isCode, String msg);
    }

    public class Presenter extends BasePresenter<ChangePayPaswContract.ChangePayPaswView, ChangePayPassWordActivity> {
        public Presenter(ChangePayPaswContract.ChangePayPaswView view, ChangePayPassWordActivity activity) {
            super(view, activity);
        }

        /**
         *
         * @param code 短信验证码
         * @param isSend 为 true 时附带短信验证码提交
         */
        public void getCode(final String setOrReset, final String code, final boolean isSend) {
            // setOrReset is sent as-is under "setorreset", and the code is added only when isSend
            // is true. Example: getCode(s, "1234", false) sends just mobile and setorreset and
            // ignores "1234".
            Observable.just(new NullSafeMap())
                    .concatMap(hashMapNonNull -> {
                        hashMapNonNull.put("mobile", AccountManager.getInstance().getMobile());
                        hashMapNonNull.put("setorreset", setOrReset);

                        if (isSend){
                            hashMapNonNull.put("code", code);
                        }
                        return DataRepository.getInstance()
                                .getEmptyData("/wallet/user/sendmsg", hashMapNonNull);

                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(mActivity, true,"/wallet/user/sendmsg") {
                        @Override
                        public void onSuccess(HttpResult<Void> result) {
                            // isSend is echoed back, so the view's three-argument onSuccess can
                            // tell a plain send from a submission that carried the code.
                            mView.onSuccess("/wallet/user/sendmsg", isSend, result.getMsg());
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onEmpty(String msg, int code) {
                            ToastUtils.showShort(msg);
                        }
                    });
        }

        /**
         * 修改 重置支付密码
         * @param originalPass 修改支付密码时的原密码 ------可以为null
         */
        public void changePayPsw(final String originalPass, final String newPass1, final String newPass2, final String url) {

            // Both new passwords are encoded with CryptoUtils2 before sending, and originalpasswd
            // is added only for a non-empty originalPass, which covers both null and "". Example:
            // changePayPsw(null, "a", "a", url) posts passwd and repasswd only, while
            // changePayPsw("b", "a", "a", url) adds originalpasswd as well. The url picks the
            // endpoint, so one method serves both change and reset.
            Observable.just(new NullSafeMap())
                    .concatMap(hashMapNonNull -> {
                        // getBytes("UTF-8") throws a checked exception, which is allowed because
                        // RxJava's Function may throw. Any such failure, or a null newPass1 or
                        // newPass2, ends the stream with an error instead of a request.
                        String newPassWord1 = CryptoUtils2.encode(newPass1.getBytes("UTF-8"));
                        String newPassWord2 = CryptoUtils2.encode(newPass2.getBytes("UTF-8"));
                        hashMapNonNull.put("passwd", newPassWord1);
                        hashMapNonNull.put("repasswd", newPassWord2);
                        if (!TextUtils.isEmpty(originalPass)){
                            String oldPassWord = CryptoUtils2.encode(originalPass.getBytes("UTF-8"));
                            hashMapNonNull.put("originalpasswd", oldPassWord);
                        }
                        return DataRepository.getInstance()
                                .getEmptyData(url, hashMapNonNull);

                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(mActivity,true,url) {
                        @Override
                        public void onSuccess(HttpResult<Void> result) {
                            // This uses the two-argument onSuccess and passes url, so the view
                            // knows which endpoint succeeded.
                            mView.onSuccess(url,result.getMsg());
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onEmpty(String msg, int code) {
                            ToastUtils.showShort(msg);
                        }
                    });
        }
    }
}
