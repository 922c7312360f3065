/*
 * Presenter for the "about me" message screens. Four loaders each fetch one page of a notification
 * list from the DataRepository singleton, and loadClear posts a clear or mark-read request. Each
 * request runs on the io scheduler and its result comes back on the Android main thread. There an
 * anonymous ProgressSubscriber passes it to the view's onSuccess, onEmpty or onError. The view
 * gets the request path as a tag, so one view implementation can tell the four lists apart.
 */
package com.mivara.client.contract.message;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.ReplyModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能: 我的关于我
 */

public class AboutMeContract {

    /**
     * Adds nothing to BaseView, so the presenter reaches the view only through the inherited
     * onSuccess, onEmpty and onError callbacks.
     */
    public interface AboutMeView extends BaseView {

    }

    /**
     * An inner (non-static) class, so creating one needs an enclosing instance, as in new
     * AboutMeContract().new Presenter(view, fragment).
     */
    public class Presenter extends BasePresenter<AboutMeView, BaseRxFragment> {

        public Presenter(AboutMeView aboutMeView, BaseRxFragment baseRxFragment) {
            super(aboutMeView, baseRxFragment);
        }

        /**
         * 回复区我的数据
         */
        public void loadRepleData(int page) {

            // subscribeOn(Schedulers.io()) keeps the network call off the UI thread, and observeOn
            // moves the callbacks to the main thread so they can touch views. The page number is
            // forwarded unchanged.
            DataRepository.getInstance().loadRepleData(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ReplyModel>>(mActivity.getContext(), "/message/notify/replypostmsg") {
                        // The empty message reaches the view, but the int code is dropped, so the
                        // view cannot tell different empty codes apart.
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg,"/message/notify/replypostmsg");
                        }

                        @Override
                        public void onSuccess(HttpResult<ReplyModel> replyModelHttpResult) {
                            mView.onSuccess(replyModelHttpResult.getData(), "/message/notify/replypostmsg");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,"/message/notify/replypostmsg");
                        }
                    });
        }

        /**
         * 好赞区我的数据
         */
        public void loadFavorData(int page) {
            // Same flow as loadRepleData, with only the repository call and tag changed. All four
            // loaders deliver a ReplyModel, so the view must tell them apart by tag, not by
            // payload type.
            DataRepository.getInstance().loadFavorData(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ReplyModel>>(mActivity.getContext(), "/message/notify/likemsg") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg,"/message/notify/likemsg");
                        }

                        @Override
                        public void onSuccess(HttpResult<ReplyModel> replyModelHttpResult) {
                            mView.onSuccess(replyModelHttpResult.getData(), "/message/notify/likemsg");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,"/message/notify/likemsg");
                        }
                    });
        }

        /**
         * 跟着我的数据
         */
        public void loadFollowMeData(int page) {
            DataRepository.getInstance().loadFollowMeData(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ReplyModel>>(mActivity.getContext(), "/message/notify/newsubermsg") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg,"/message/notify/newsubermsg");
                        }

                        @Override
                        public void onSuccess(HttpResult<ReplyModel> replyModelHttpResult) {
                            mView.onSuccess(replyModelHttpResult.getData(), "/message/notify/newsubermsg");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,"/message/notify/newsubermsg");
                        }
                    });
        }

        /**
         * 通知我的数据
         */
        public void loadNoticeMeData(int page) {
            // The tag given to the subscriber and the tag given to the view are the same string,
            // so both report the same request. Keep them matching if the path changes.
            DataRepository.getInstance().loadNoticeMeData(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ReplyModel>>(mActivity.getContext(), "/message/notify/systemlist") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg,"/message/notify/systemlist");
                        }

                        @Override
                        public void onSuccess(HttpResult<ReplyModel> replyModelHttpResult) {
                            mView.onSuccess(replyModelHttpResult.getData(), "/message/notify/systemlist");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,"/message/notify/systemlist");
                        }
                    });
        }

        /**
         * 清空关于我的
         */
        public void loadClear(final String key,final String id ) {
            // The request body depends on key. "/message/notify/cleanall" sends {type=system},
            // "/message/notify/setread" sends {id=id}, and any other key sends an empty map with
            // id ignored. key must be non-null because equals is called on it.
            NullSafeMap hashMapNonNull = new NullSafeMap();
            if (key.equals("/message/notify/cleanall")){
                hashMapNonNull.put("type", "system");
            }else if (key.equals("/message/notify/setread")){
                hashMapNonNull.put("id", id);
            }
            // key is both the endpoint passed to the repository and the tag given back to the
            // view, so callers should match on the same string they passed in.
            DataRepository.getInstance().loadClear(key, hashMapNonNull)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(mActivity.getContext(), key) {
                        // Empty responses are swallowed, and the view gets no callback for them.
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Void> voidHttpResult) {
                            // The whole HttpResult is passed on, because its Void payload holds
                            // nothing to unwrap.
                            mView.onSuccess(voidHttpResult,key);
                        }

                        @Override
                        public void onError(ApiException e) {
                            // A failure only shows a short toast with the server message, so the
                            // view never learns that the request failed.
                            ToastUtils.showShort(e.getStrMsg());
                        }
                    });

        }
    }
}
