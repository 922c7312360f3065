/*
 * Presenter for the welfare screens: it lists the available welfare items and the ones the user
 * has claimed, loads one item's detail, and claims an item. Each method asks the shared
 * DataRepository for data on the io scheduler and binds the subscription to the hosting activity's
 * DESTROY event. Results come back on the main thread. The loaders hand every outcome to the
 * WelfareView through onSuccess, onEmpty or onError, tagged with the request path so a view
 * serving several calls can tell which one answered. Claiming reports its empty and error outcomes
 * as toasts instead.
 */
package com.mivara.client.contract.account.welfare;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.web.BaseSharePresenter;
import com.mivara.client.model.WelfareBean;
import com.mivara.client.model.WelfareDetailBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述: 福利发放中心
 */

public class WelfareContract {

    /**
     * Declares nothing of its own, so the presenter relies only on the onSuccess, onEmpty and
     * onError callbacks it inherits from BaseView.
     */
    public interface WelfareView extends BaseView {

    }

    /**
     * This is an inner, non-static class, so creating one needs an enclosing instance, for example
     * new WelfareContract().new Presenter(view, activity).
     */
    public class Presenter extends BaseSharePresenter<WelfareView, BaseRxActivity> {


        public Presenter(WelfareView mView, BaseRxActivity mActivity) {
            super(mView, mActivity);
        }

        // 福利列表
        public void loadWelfareList(int page) {
            // Fetches one page of the general welfare list, and page is passed through with no
            // range check. bindUntilEvent ends the stream on the activity's DESTROY event, so no
            // callback reaches the view after the screen is gone.
            DataRepository.getInstance().getDeYiWealsList(page)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<WelfareBean>>(mActivity, "app/weals/list") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            // The path given to the subscriber is repeated as the tag, so the view
                            // can match empty, success and error to this request.
                            mView.onEmpty(msg, "app/weals/list");
                        }

                        @Override
                        public void onSuccess(HttpResult<WelfareBean> welfareBeanHttpResult) {
                            // Only the payload of the HttpResult is handed on, and the envelope's
                            // message and code are dropped.
                            mView.onSuccess(welfareBeanHttpResult.getData(), "app/weals/list");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // The error goes to the view unchanged, and no toast is shown here.
                            mView.onError(e, "app/weals/list");
                        }
                    });

        }

        // 我领取的福利
        public void loadMyWelfare(int page) {
            // Uses the same pipeline as the general list, but for the items the current user has
            // claimed. Its results are tagged app/weals/myweals so the view can route them
            // separately.
            DataRepository.getInstance().getMyWealsList(page)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<WelfareBean>>(mActivity, "app/weals/myweals") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "app/weals/myweals");
                        }

                        @Override
                        public void onSuccess(HttpResult<WelfareBean> welfareBeanHttpResult) {
                            mView.onSuccess(welfareBeanHttpResult.getData(), "app/weals/myweals");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "app/weals/myweals");
                        }
                    });
        }

        // 福利详情
        public void loadWelfareDetail(String wid) {
            // Loads one item by its id, with wid passed as given. Unlike the list calls, the
            // payload type is WelfareDetailBean.
            DataRepository.getInstance().getWealsDetail(wid)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<WelfareDetailBean>>(mActivity, "app/weals/detail") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "app/weals/detail");
                        }

                        @Override
                        public void onSuccess(HttpResult<WelfareDetailBean> welfareDetailBeanHttpResult) {
                            mView.onSuccess(welfareDetailBeanHttpResult.getData(), "app/weals/detail");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "app/weals/detail");
                        }
                    });
        }

        // 领取福利
        public void GetWelfareDraw(String wid) {
            // Claims the item identified by wid. Unlike the loaders, only a success reaches the
            // view, while empty and error outcomes become short toasts and the view is not told.
            DataRepository.getInstance().getWealsDraw(wid)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity, "app/weals/draw") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            // The server message is shown as it is, and the code argument is
                            // ignored.
                            ToastUtils.showShort(msg);
                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            // HttpResult is used without a type argument, so getData() is passed
                            // on as an untyped object and the view must cast it for the
                            // app/weals/draw tag.
                            mView.onSuccess(httpResult.getData(), "app/weals/draw");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Shows e.toString() rather than e.getMessage(), and the view gets no
                            // onError for a failed claim.
                            ToastUtils.showShort(e.toString());
                        }
                    });
        }

    }
}
