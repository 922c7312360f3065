/*
 * Sends SMS codes for, and then carries out, either an account unbind or a user cancel, picking
 * one of two sets of endpoints from a type string. getUnBindMobleCode asks the server to send a
 * code. verify then checks the code typed into the activity, and only when that check returns 200
 * does it send the unbind or cancel request. Both chains do their network work on the io
 * scheduler, deliver results on the main thread, stop when the activity is destroyed, and report
 * to the view through onSuccess(result, path).
 */
package com.mivara.client.contract.account;

import android.view.View;
import android.widget.Toast;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.UnBindAccountActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UnbindAccountContract {
    public interface UnbindAccoonntView extends BaseView{
        void getMobileCode(View view);
        void verifyCode(View view);
    }

    public class Presenter extends BasePresenter<UnbindAccoonntView,UnBindAccountActivity>{
        /**
         * Holds the same activity that was given to super, typed as UnBindAccountActivity so that
         * verify can read getMobileCode() and mType from it.
         */
        private UnBindAccountActivity mActivity;

        public Presenter(UnbindAccoonntView mView, UnBindAccountActivity mActivity) {
            super(mView, mActivity);
            this.mActivity = mActivity;
        }

        public void getUnBindMobleCode(String type){
            // Only the exact string "detele_user" selects the cancel path. Any other value,
            // including null, selects the unbind path, because equals is called on the literal and
            // so null cannot throw here.
            String mApi = "detele_user".equals(type)? "user/cancel/sendsms": "/user/unbind/sendsms";
            DataRepository.getInstance().getUnbindMobleCode(mApi)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(mActivity,true,mApi) {
                        @Override
                        public void onSuccess(HttpResult<Void> result) {
                            mView.onSuccess(result,mApi);
                        }

                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }

        public void verify(String type){
            String verifyApi = "detele_user".equals(type)? "user/cancel/verifysms": "/user/unbind/verifysms";
            String url = "detele_user".equals(type)? "user/cancel/user": "/user/unbind/userunbind";
            // The map is created outside the chain so the second step can clear it and reuse it
            // for the unbind request.
            NullSafeMap hmnn = new NullSafeMap();

            Observable.just(hmnn)
                    .concatMap(hashMapNonNull -> {
                        // The code is read from the activity when the chain is subscribed, on an
                        // io thread, not at the moment verify is called.
                        hashMapNonNull.put("code",mActivity.getMobileCode());
                        return DataRepository.getInstance().getUserverifySms(verifyApi,hashMapNonNull);
                    }).concatMap(result -> {
                        // This step runs before observeOn, so it is not guaranteed to be on the
                        // main thread. That is why the view call and the Toast are posted through
                        // runOnUiThread.
                        if(result.getCode() != 200){
                            mActivity.runOnUiThread(() -> {
                                mView.onSuccess(result,verifyApi);
                                Toast.makeText(mActivity,result.getMsg(),Toast.LENGTH_SHORT).show();
                            });
                            // Returning empty ends the chain without an item, so the final
                            // subscriber's onSuccess is never called when the check fails.
                            return Observable.empty();
                        }else {
                            // Clearing removes the "code" entry, so the second request carries
                            // only "type".
                            hmnn.clear();
                            hmnn.put("type",mActivity.mType);
                            return DataRepository.getInstance().unbinAccount(url,hmnn);
                        }
            }).subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(mActivity,true,url) {
                        @Override
                        public void onSuccess(HttpResult<Void> result) {
                            mView.onSuccess(result,url);
                        }

                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }
    }
}
