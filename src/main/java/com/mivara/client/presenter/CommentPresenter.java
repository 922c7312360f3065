/*
 * Loads a page of reviews for a shop or a goods item and hands them to the host activity.
 * loadComments builds the request on the io scheduler, ends it when the activity is destroyed and
 * runs every callback on the main thread under the key "/yitao/dianping/list".
 */
package com.mivara.client.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CommentPresenter {
    public interface CommentView extends BaseView {

    }

    /**
     * Inner, non-static class; model is the activity that both binds the lifecycle and receives
     * every outcome.
     */
    public class CommentPresenterImpl extends BasePresenter<CommentView, BaseRxActivity> {
        public CommentPresenterImpl(CommentView view, BaseRxActivity activity) {
            super(view, activity);
        }

        public void loadComments(String strId, int strPageType, int page) {

            Observable.just(new NullSafeMap())
                    .concatMap(param -> {
                        // strPageType 1 sends strId as shop_id and 2 as goods_id; any other value
                        // sends no id at all. Example: ("8", 2, 3) gives goods_id=8 and page=3.
                        if (strPageType == 1) {
                            param.put("shop_id", strId);
                        } else if (strPageType == 2) {
                            param.put("goods_id", strId);
                        }
                        param.put("page", page);
                        return ApiManager.getInstance().getAmoyComment(param);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel.Comment>>() {
                        /**
                         * 网络连接失败
                         *
                         * @param code 错误码
                         * @param msg  错误消息
                         */
                        @Override
                        public void onFailure(String msg, int code) {
                            // This subscriber is built with no arguments, unlike the refund
                            // presenters, so it is given no activity or path.
                            model.onApiFailure(msg, "/yitao/dianping/list");
                        }

                        /**
                         * ApiException异常处理
                         */
                        @Override
                        public void onErrorResult(ApiException e) {
                            model.onApiError(e, "/yitao/dianping/list");
                        }

                        @Override
                        public void onSuccess(HttpResult<ItalianAmoyModel.Comment> object) {
                            // Only the data is passed on, not the HttpResult wrapper.
                            model.onReceive(object.getData(), "/yitao/dianping/list");
                        }
                    });
        }
    }
}
