/*
 * Runs the welfare requests: claiming a welfare, the welfare list, one welfare's detail and the
 * user's own welfares. Each method makes one ApiManager call on the io scheduler and ends it on
 * the activity's DESTROY event. Results are handled on the main thread through ProgressSubscriber,
 * keyed by an "app/weals/..." string. drawWelfare turns failures into toasts, while the three
 * loaders forward them to the view.
 */
package com.mivara.client.welfare;

import android.content.Context;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.WelfareBean;
import com.mivara.client.model.WelfareDetailBean;
import com.mivara.client.post.listener.ShareHelper;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 福利管理
 */
public class WelfareContract {

    /**
     * Declares no methods of its own. Results arrive through the inherited onReceive, onApiFailure and
     * onApiError, each tagged with a request key.
     */
    public interface WelfareView extends BaseView {

    }

    /**
     * Extends ShareHelper rather than BasePresenter. The view and activity reach the fields used
     * below through its constructor, and the activity is cast to Context for each subscriber.
     */
    public class WelfarePresenter extends ShareHelper<WelfareView, BaseRxActivity> {
        public WelfarePresenter(WelfareView view, BaseRxActivity activity) {
            super(view, activity);
        }

        /**
         * 领取福利
         */
        public void drawWelfare(String id) {
            // The welfare id is sent as the id field; the result is always keyed
            // "app/weals/draw".
            ApiManager
                    .getInstance()
                    .drawWeal(id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>((Context) model,  "app/weals/draw") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            // Server failures and ApiExceptions are only toasted here, so the view
                            // hears about the draw key only on success.
                            ToastUtils.showToast(message);
                        }

                        @Override
                        public void onErrorResult(ApiException ex) {
                            ToastUtils.showToast(ex.toString());
                        }

                        @Override
                        public void onSuccess(HttpResult result) {
                            // With the raw HttpResult type, getData is typed Object, so the view
                            // receives the claim result without a declared type.
                            view.onReceive(result.getData(),"app/weals/draw");

                        }
                    });
        }

        /**
         * 福利列表
         */
        public void loadWelfareList(int page) {
            // page is forwarded unchanged. Server failures go to onApiFailure and ApiExceptions to
            // onApiError, both keyed "app/weals/list", and no toast is shown, so the view decides how
            // to report them.
            ApiManager
                    .getInstance()
                    .getWelfareById(page)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult<WelfareBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<WelfareBean>>((Context) model, "app/weals/list") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            view.onApiFailure(message,"app/weals/list");
                        }

                        @Override
                        public void onErrorResult(ApiException ex) {
                            view.onApiError(ex, "app/weals/list");

                        }

                        @Override
                        public void onSuccess(HttpResult<WelfareBean> res) {
                            view.onReceive(res.getData(),"app/weals/list");

                        }
                    });
        }

        /**
         * 福利详情
         */
        public void loadWelfareDetail(String urlPath) {
            // urlPath goes unchanged to ApiManager.getWelfareDetailById, and the WelfareDetailBean
            // data reaches the view keyed "app/weals/detail". Failures are routed as in
            // loadWelfareList, under the detail key.
            ApiManager
                    .getInstance()
                    .getWelfareDetailById(urlPath)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult<WelfareDetailBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<WelfareDetailBean>>((Context) model, "app/weals/detail") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            view.onApiFailure(message,"app/weals/detail");
                        }

                        @Override
                        public void onErrorResult(ApiException ex) {
                            view.onApiError(ex, "app/weals/detail");

                        }

                        @Override
                        public void onSuccess(HttpResult<WelfareDetailBean> res) {
                            view.onReceive(res.getData(),"app/weals/detail");

                        }
                    });
        }

        /**
         * 我的福利
         */
        public void loadMyWelfares(int page) {
            // page goes to ApiManager.getWelfareDetail, and the reply is a WelfareBean, the same
            // type as the full list. The view therefore tells the two apart only by the keys
            // "app/weals/myweals" and "app/weals/list".
            ApiManager
                    .getInstance()
                    .getWelfareDetail(page)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult<WelfareBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<WelfareBean>>((Context) model,  "app/weals/myweals") {
                        @Override
                        public void onFailure(String message, int errorCode) {
                            view.onApiFailure(message,"app/weals/myweals");
                        }

                        @Override
                        public void onErrorResult(ApiException ex) {
                            view.onApiError(ex, "app/weals/myweals");

                        }

                        @Override
                        public void onSuccess(HttpResult<WelfareBean> res) {
                            view.onReceive(res.getData(),"app/weals/myweals");

                        }
                    });
        }




    }

}
