/*
 * Sends thread report, close and abuse requests for a report screen and closes the screen on
 * success. Each call packs its arguments into a NullSafeMap inside the chain, so the ApiManager
 * request is made at subscription on the io scheduler. Results come back on the main thread until
 * the activity is destroyed. Server messages are shown as short toasts on the activity; whether it
 * sets RESULT_OK and finishes depends on the method.
 */
package com.mivara.client.presenter;

import android.app.Activity;
import android.widget.Toast;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.ui.activity.ReportActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ReportContract {

    /**
     * Non-static inner class, so construction needs an enclosing ReportContract instance. model is
     * the ReportActivity used for toasts, setResult and finish.
     */
    public class ReportPresenter extends BasePresenter<BaseView, ReportActivity> {

        public ReportPresenter(BaseView view, ReportActivity rxContext) {
            super(view, rxContext);
        }

        /**
         * Sends tid, pid and reason to warnThread. The server message is always toasted, but
         * RESULT_OK is set and the activity finished only when the result code is 200; any other
         * code leaves the screen open.
         */
        public void reportThread(final String tid, final String pid, final String reason) {
            Observable
                    .just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult>>() {
                        @Override
                        public Observable<HttpResult> apply(NullSafeMap params) throws Exception {
                            params.put("tid", tid);
                            params.put("pid", pid);
                            params.put("reason", reason);
                            return ApiManager.getInstance().warnThread(params);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(model, "/discuz/report/abuse") {
                        @Override
                        public void onFailure(String s, int i) {
                            Toast.makeText(model, s, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onErrorResult(ApiException apiException) {

                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            Toast.makeText(model, httpResult.getMsg(), Toast.LENGTH_SHORT).show();
                            if (httpResult.getCode() == 200) {
                                model.setResult(Activity.RESULT_OK);
                                model.finish();
                            }
                        }
                    });
        }

        /**
         * action is sent under the key "page", next to tid, pid and reason, to closeThread.
         * flatMap and concatMap behave alike here because only one map is emitted.
         */
        public void closeThread(final String tid, final String pid, final String reason, final int action) {
            Observable
                    .just(new NullSafeMap())
                    .flatMap(new Function<NullSafeMap, Observable<HttpResult<Object>>>() {
                        @Override
                        public Observable<HttpResult<Object>> apply(NullSafeMap params) throws Exception {
                            params.put("tid", tid);
                            params.put("pid", pid);
                            params.put("page", action);
                            params.put("reason", reason);
                            return ApiManager.getInstance().closeThread(params);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Object>>(model, true, "/forum/thread/close") {
                        @Override
                        public void onFailure(String s, int i) {
                        }

                        @Override
                        public void onErrorResult(ApiException apiException) {
                            view.onApiError(apiException, "/forum/thread/close");
                        }

                        // Unlike reportThread, success here does not check the result code: the
                        // message is toasted, RESULT_OK is set and the activity finishes.
                        @Override
                        public void onSuccess(HttpResult<Object> httpResult) {
                            Toast.makeText(model, httpResult.getMsg(), Toast.LENGTH_SHORT).show();
                            model.setResult(Activity.RESULT_OK);
                            model.finish();
                        }
                    });
        }

        /**
         * action goes out as "type" and reason as "message" to reportAbuse. Replies use the same
         * "/discuz/report/abuse" tag as reportThread.
         */
        public void reportAbuse(final String tid, final String pid, final int action, final String reason) {
            Observable
                    .just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult>>() {
                        @Override
                        public Observable<HttpResult> apply(NullSafeMap params) throws Exception {
                            params.put("tid", tid);
                            params.put("pid", pid);
                            params.put("type", action);
                            params.put("message", reason);
                            return ApiManager.getInstance().reportAbuse(params);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(model, "/discuz/report/abuse") {
                        @Override
                        public void onFailure(String s, int i) {
                            Toast.makeText(model, s, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            Toast.makeText(model, httpResult.getMsg(), Toast.LENGTH_SHORT).show();
                            // A 200 code finishes the activity without calling setResult, so the
                            // caller receives whatever result was set before, by default
                            // RESULT_CANCELED.
                            if (httpResult.getCode() == 200) {
                                model.finish();
                            }
                        }

                        @Override
                        public void onErrorResult(ApiException apiException) {

                        }
                    });
        }
    }
}
