/*
 * Data logic for an activity's message list. Four loaders fetch the subscribed-thread, chat, push
 * and summary-menu data, and two write calls clear or delete items and mark one read. Each call
 * builds a DataRepository observable and runs it on the io scheduler. The stream is bound to the
 * activity so it ends at DESTROY, and its result reaches a ProgressSubscriber on the main thread.
 * The loaders pass each result to the view tagged with its request path. onSuccess receives four
 * different payload types, so the view must dispatch on that tag.
 */
package com.mivara.client.contract.message;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.NewMeaasgeMenu;
import com.mivara.client.model.NewPushMsmBean;
import com.mivara.client.model.SiteSms;
import com.mivara.client.model.SubscribePost;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能:  消息列表的数据逻辑
 */

public class InformationListContract {

    /**
     * Adds nothing to BaseView; the presenter uses only the inherited onSuccess, onEmpty and
     * onError callbacks.
     */
    public interface InformationListVeiw extends BaseView {
    }

    /**
     * An inner non-static class, created through an InformationListContract instance. The activity
     * serves as the lifecycle source for bindUntilEvent and, after a cast, as every subscriber's
     * Context.
     */
    public class Presenter extends BasePresenter<InformationListVeiw, BaseActivity> {

        public Presenter(InformationListVeiw informationListVeiw, BaseActivity baseActivity) {
            super(informationListVeiw, baseActivity);
        }

        /**
         * 崖州事宜的数据
         */
        public void loadIsHappeningData(int page) {
            // compose(bindUntilEvent(ActivityEvent.DESTROY)) ends the stream when the activity is
            // destroyed, so a late response does not call into a destroyed screen. The (Context)
            // cast below needs the BaseActivity object to be an Android Context at runtime, or it
            // throws ClassCastException.
            DataRepository.getInstance()
                    .loadIsHappeningData(page)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.<HttpResult<SubscribePost>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SubscribePost>>((Context) mActivity, "/subscribe/user/thread") {

                        @Override
                        public void onEmpty(String msg, int code) {

                            // An empty page still reaches the view with its message; the int code
                            // is not passed on.
                            mView.onEmpty(msg, "/subscribe/user/thread");
                        }

                        @Override
                        public void onSuccess(HttpResult<SubscribePost> subscribePostHttpResult) {

                            // Only getData() is handed over, tagged "/subscribe/user/thread" so
                            // the view knows this is a SubscribePost.
                            mView.onSuccess(subscribePostHttpResult.getData(), "/subscribe/user/thread");

                        }

                        @Override
                        public void onError(ApiException e) {

                            mView.onError(e, "/subscribe/user/thread");
                        }
                    });

        }

        /**
         * 崖州聊天的数据
         */
        public void loadToChatData(int page) {
            // Same pipeline as loadIsHappeningData, with a SiteSms payload under the tag
            // "/message/pm/list".
            DataRepository.getInstance()
                    .loadToChatData(page)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.<HttpResult<SiteSms>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SiteSms>>((Context) mActivity, "/message/pm/list") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/message/pm/list");
                        }

                        @Override
                        public void onSuccess(HttpResult<SiteSms> siteSmsHttpResult) {
                            mView.onSuccess(siteSmsHttpResult.getData(), "/message/pm/list");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/message/pm/list");
                        }
                    });

        }

        /**
         * 推送的数据
         */
        public void loadPushData(int page) {
            // Push list: the payload is NewPushMsmBean and the tag is "/message/pushmsg/list".
            DataRepository.getInstance()
                    .loadPushData(page)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.<HttpResult<NewPushMsmBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<NewPushMsmBean>>((Context) mActivity, "/message/pushmsg/list") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/message/pushmsg/list");
                        }

                        @Override
                        public void onComplete() {
                            // Completion is left entirely to ProgressSubscriber's own handling.
                            super.onComplete();
                        }

                        @Override
                        public void onSuccess(HttpResult<NewPushMsmBean> newPushMsmBeanHttpResult) {
                            mView.onSuccess(newPushMsmBeanHttpResult.getData(), "/message/pushmsg/list");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/message/pushmsg/list");
                        }
                    });

        }

        /**
         * 崖州订阅的数据
         */
        public void loadSubscribeData() {
            // Unlike the other loaders this takes no page. The summary menu comes in one request
            // and is delivered as NewMeaasgeMenu under "/message/summary/menu".
            DataRepository.getInstance()
                    .loadSubscribeData()
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.<HttpResult<NewMeaasgeMenu>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<NewMeaasgeMenu>>((Context) mActivity, "/message/summary/menu") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/message/summary/menu");
                        }

                        @Override
                        public void onSuccess(HttpResult<NewMeaasgeMenu> messageHomeBeanHttpResult) {
                            mView.onSuccess(messageHomeBeanHttpResult.getData(), "/message/summary/menu");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/message/summary/menu");
                        }
                    });
        }

        /**
         * 清空接口
         */
        public void loadClear(final String key, final String id) {
            // Only "/message/pm/delete" gets a body, {touid=id}. Every other key is sent with an
            // empty map and id is ignored. key must be non-null because equals is called on it.
            NullSafeMap hashMapNonNull = new NullSafeMap();
            if (key.equals("/message/pm/delete")) {
                hashMapNonNull.put("touid", id);
            }
            // The caller's key is both the repository endpoint and the tag reported to the view,
            // so one view can tell a delete from a clear. In this file, this is the only
            // subscriber built with the extra true argument.
            DataRepository.getInstance().loadClear(key, hashMapNonNull)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>((Context) mActivity, true, key) {
                        // Empty responses are dropped here; errors are passed to the view under
                        // the request key.
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Void> voidHttpResult) {
                            // The whole HttpResult is passed on, since its Void payload has
                            // nothing to unwrap.
                            mView.onSuccess(voidHttpResult, key);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, key);
                        }
                    });

        }

        /**
         * 设置消息已读
         */
        public void setReadItem(final String key, final String id) {
            // Observable.just evaluates its argument at once, so the map is created when
            // setReadItem is called. The map is filled and the request is built only inside
            // concatMap once the stream is subscribed. Because of subscribeOn(io) below, that work
            // runs on an io thread.
            Observable.just(new NullSafeMap())

                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Void>>>() {
                        @Override
                        public Observable<HttpResult<Void>> apply(NullSafeMap hashMapNonNull) throws Exception {
                                // The body is always {id=id}; unlike loadClear, the key does not
                                // change what is sent.
                                hashMapNonNull.put("id", id);
                            return DataRepository.getInstance().setReadItem(key, hashMapNonNull);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>((Context) mActivity, key) {
                        // Empty responses produce no view callback.
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Void> voidHttpResult) {
                            mView.onSuccess(voidHttpResult, key);
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Errors show a short toast and never reach the view, so its onError
                            // is not told that marking an item read failed.
                            ToastUtils.showShort(e.getStrMsg());
                        }
                    });

        }
    }
}
