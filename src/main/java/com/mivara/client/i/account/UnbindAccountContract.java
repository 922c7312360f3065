/*
 * Drives two account flows, cancelling the user account or unbinding it, chosen by the type
 * string. sendSmsCode issues one request and reports its result to the view. verifyAndUnbind
 * chains two requests: first a verification post, where a non-200 answer ends the chain with a
 * toast, then the final request, with one parameter map shared between them. Every chain runs on
 * an io thread, is bound to the activity's DESTROY event and delivers results on the main thread.
 */
package com.mivara.client.i.account;

import android.view.View;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.ui.activity.UnBindAccountActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UnbindAccountContract {

    public interface UnbindAccountView extends BaseView {

        void getMobileCode(View view);

        void verifyCode(View view);

    }

    /**
     * A non-static inner class, so it can only be created through an UnbindAccountContract
     * instance.
     */
    public class UnbindAccountPresenter extends BasePresenter<UnbindAccountView, UnBindAccountActivity> {

        /**
         * Same object as model, kept with its concrete type for getMobile, bindType, runOnUiThread
         * and lifecycle binding.
         */
        private UnBindAccountActivity activity;

        public UnbindAccountPresenter(UnbindAccountView view, UnBindAccountActivity model) {
            super(view, model);
            activity = model;
        }

        /**
         * Must run on the main thread because it shows a Toast; verifyAndUnbind reaches it through
         * runOnUiThread.
         */
        private void notifyResult(HttpResult<Void> httpResult, String action){
            view.onReceive(httpResult, action);
            Toast.makeText(activity, httpResult.getMsg(), Toast.LENGTH_SHORT).show();
        }

        public void sendSmsCode(String type) {
            final String action;
            // Only the exact string "detele_user" selects the cancel path. Any other value, null
            // included, selects the unbind path, since equals is called on the literal.
            if ("detele_user".equals(type)){
                //注销用户账号
                action = "user/cancel/sendsms";
            }else{
                //解绑账号
                action = "/user/unbind/sendsms";
            }
            // The request runs on an io thread and is dropped when the activity is destroyed. Its
            // result is observed on the main thread so the view can be touched.
            ApiManager.getInstance()
                    .removeFavorite(action)
                    .subscribeOn(Schedulers.io())
                    .compose(activity.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(activity, true, action) {
                        @Override
                        public void onFailure(String msg, int errCode) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Void> httpResult) {
                            // The whole HttpResult goes to the view, tagged with the chosen send
                            // action.
                            view.onReceive(httpResult, action);
                        }

                        @Override
                        public void onErrorResult(ApiException exceptionResult) {

                        }
                    });
        }

        /**
         * 验证短信验证码后提交解绑帐号请求
         *
         * @param type 操作类型
         */
        public void verifyAndUnbind(String type) {
            String verifyAction = "";
            String unbindAction = "";
            if ("detele_user".equals(type)){
                //验证注销用户账号验证码
                verifyAction = "user/cancel/verifysms";
            }else{
                //验证解绑账号验证码
                verifyAction = "/user/unbind/verifysms";
            }
            if ("detele_user".equals(type)){
                //注销用户账号
                unbindAction = "user/cancel/user";
            }else{
                //解绑账号
                unbindAction = "/user/unbind/userunbind";
            }
            // Final copies are needed because the anonymous Functions below capture only
            // effectively final locals, and the originals are reassigned.
            final String action = verifyAction;
            final String postUnionIdAction = unbindAction;
            // One map serves both requests: the first fills "code", then the map is cleared and
            // refilled with "type".
            final NullSafeMap params = new NullSafeMap();
            Observable.just(params).concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Void>>>() {
                @Override
                public ObservableSource<HttpResult<Void>> apply(NullSafeMap params) throws Exception {
                    params.put("code", activity.getMobile());
                    return ApiManager.getInstance().updatePost(action, params);
                }
            }).concatMap(new Function<HttpResult<Void>, ObservableSource<HttpResult<Void>>>() {
                @Override
                public ObservableSource<HttpResult<Void>> apply(HttpResult<Void> httpResult) throws Exception {
                    // This step runs on the io thread, so the toast is posted to the UI thread.
                    // Returning empty skips the second request, and the subscriber completes
                    // without onSuccess.
                    if (httpResult.getCode() != 200) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyResult(httpResult, action);
                            }
                        });
                        return Observable.empty();
                    }

                    // Clearing keeps the first request's "code" entry out of the second request.
                    params.clear();
                    params.put("type", activity.bindType);
                    return ApiManager.getInstance().updateAvatar(postUnionIdAction, params);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .compose(activity.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(activity, true, postUnionIdAction) {
                        @Override
                        public void onFailure(String msg, int errCode) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Void> voidHttpResult) {
                            // Only a result of the second request reaches here, tagged with its
                            // action. A failed verification was already reported through
                            // notifyResult.
                            view.onReceive(voidHttpResult, postUnionIdAction);
                        }

                        @Override
                        public void onErrorResult(ApiException exceptionResult) {

                        }
                    });
        }
    }


}
