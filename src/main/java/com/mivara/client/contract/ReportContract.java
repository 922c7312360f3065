/*
 * Sends three requests about a post identified by tid and pid: a report with a type and message, a
 * warning with a reason, and a deletion with a reason and page. Each builds its parameter map on
 * an IO thread, is disposed when the activity reaches DESTROY, and handles the result on the main
 * thread. There the server message is shown as a Toast and the activity may be finished, while
 * failures go to the view tagged with a path string.
 */
package com.mivara.client.contract;

import android.app.Activity;
import android.widget.Toast;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.ReportActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class ReportContract {
    /**
     * Uses plain BaseView because results are handled here through Toasts and activity calls; the
     * view only receives errors.
     */
    public class Presenter extends BasePresenter<BaseView, ReportActivity> {


        public Presenter(BaseView mView, ReportActivity mActivity) {
            super(mView, mActivity);
        }

        /**
         * type is stored in the map as an int, while tid, pid and message are stored as strings.
         */
        public void loadData(String tid, String pid, int type, String message){
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("tid", tid);
                        hmnn.put("pid", pid);
                        hmnn.put("type", type);
                        hmnn.put("message",message);
                        return DataRepository.getInstance().loadReport(hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity,"/discuz/report/abuse") {
                        @Override
                        public void onEmpty(@NonNull String msg, int errorCode) {
                            // An empty response still shows its message to the user and leaves the
                            // activity open.
                            Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(@NonNull HttpResult httpResult) {
                            // The message is shown for every response, but the activity only
                            // finishes on code 200; any other code leaves it open.
                            Toast.makeText(mActivity,httpResult.getMsg(),Toast.LENGTH_SHORT).show();
                            if (httpResult.getCode()==200){
                                mActivity.finish();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,"/discuz/report/abuse");
                        }
                    });
        }

        /**
         * Same chain as loadData, with a reason in place of type and message.
         */
        public void loadPostWarn(String tid, String pid, String reason) {
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("tid", tid);
                        hmnn.put("pid", pid);
                        hmnn.put("reason",reason);
                        return DataRepository.getInstance().loadPostWarn(hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity,"/discuz/report/abuse") {
                        @Override
                        public void onEmpty(@NonNull String msg, int errorCode) {
                            Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(@NonNull HttpResult httpResult) {
                            Toast.makeText(mActivity,httpResult.getMsg(),Toast.LENGTH_SHORT).show();
                            if (httpResult.getCode()==200){
                                // Unlike loadData, success sets RESULT_OK before finishing, so the
                                // calling activity can detect the outcome in its result callback.
                                mActivity.setResult(Activity.RESULT_OK);
                                mActivity.finish();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,"/discuz/report/abuse");
                        }
                    });
        }

        /**
         * Uses flatMap rather than concatMap; with the single map emitted by just, the two behave
         * the same. page is sent along with the ids and reason.
         */
        public void doPostDelete(String tid, String pid, String reason,int page) {

            Observable
                    .just(new NullSafeMap())

                    .flatMap(hmnn -> {

                        hmnn.put("tid", tid);
                        hmnn.put("pid", pid);
                        hmnn.put("page",  page);
                        hmnn.put("reason",reason);
                        return DataRepository.getInstance().loadPostDelete(hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Object>>(mActivity, true,"/forum/thread/close") {

                        /**
                         * @param objectHttpResult 回调返回的数据
                         */
                        @Override
                        public void onSuccess(HttpResult<Object> objectHttpResult) {
                            // Finishes with RESULT_OK for any response that reaches onSuccess; no
                            // code check is made here, unlike the report and warning requests.
                            Toast.makeText(mActivity,objectHttpResult.getMsg(),Toast.LENGTH_SHORT).show();
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        }

                        @Override
                        public void onError(ApiException e) {

                            // Errors are tagged /forum/thread/close, the same tag given to the
                            // subscriber.
                            mView.onError(e,"/forum/thread/close");
                        }

                        @Override
                        public void onEmpty(@NonNull String msg, int errorCode) {

                        }
                    });
        }
    }
}
