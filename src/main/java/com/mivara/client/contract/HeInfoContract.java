/*
 * Fetches another user's profile and that user's thread, forward and reply lists, and deletes a
 * post. Each is an RxJava request that runs on the io scheduler and is delivered on the Android
 * main thread. Presenter takes each stream from the DataRepository singleton and ends it at the
 * host activity's DESTROY event through RxLifecycle. A ProgressSubscriber then forwards data,
 * errors and empty replies to the HeInfoView, each with an endpoint tag, which is how one view
 * tells which of its several requests answered.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.model.PostChooseTimeBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * P is the concrete host activity type; each Presenter receives one so its streams can be bound to
 * that activity's DESTROY event.
 */
public class HeInfoContract<P extends BaseRxActivity> {

    /**
     * Presenter is a non-static inner class, so it can only be created through an existing
     * HeInfoContract instance, e.g. contract.new Presenter(view, activity).
     */
    public class Presenter extends BaseAttentionPresenter<HeInfoContract.HeInfoView, P> {

        public Presenter(HeInfoView heInfoView, P act) {
            super(heInfoView, act);
        }

        /**
         * Loads the profile for uid; the view receives the NewUserInfo payload, not the HttpResult
         * wrapper, tagged "/user/newinfo/ta" in every callback.
         */
        public void loadHeInfoData(String uid) {
            DataRepository.getInstance().loadHeInfoData(uid)
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())//后台线程取数据,主线程显示
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<NewUserInfo>>(mActivity, "/user/newinfo/ta") {

                        @Override
                        public void onEmpty(String msg, int statusCode) {
                            mView.onEmpty(msg, "/user/newinfo/ta");
                        }

                        @Override
                        public void onSuccess(HttpResult<NewUserInfo> pageEntity) {
                            mView.onSuccess(pageEntity.getData(), "/user/newinfo/ta");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/user/newinfo/ta");
                        }
                    });
        }


        /**
         * The url both selects the repository call and becomes the tag passed back to the view, so
         * a caller must pass one of the recognised paths to get the thread or forward list.
         */
        public void loadPostData(String url, NullSafeMap params) {
            // A null url is replaced by an empty string because RxJava 2's just rejects null; the
            // branch below still compares the original url, which then matches neither path.
            Observable.just(url == null ? "" : url)
                    .flatMap((Function<String, ObservableSource<HttpResult<PostChooseTimeBean>>>) s -> {
                        // Endpoint choice: "/forum/user/newthread" loads threads,
                        // "/forum/user/getretweetlistv2" loads forwards, and anything else,
                        // including null or an empty string, falls through to the reply list.
                        if ("/forum/user/newthread".equals(url)) {
                            return DataRepository.getInstance().loadPostData(params);
                        } else if ("/forum/user/getretweetlistv2".equals(url)) {
                            return DataRepository.getInstance().loadForwardData(params);
                        } else {
                            return DataRepository.getInstance().loadRepliesData(params);
                        }
                    })
                    .subscribeOn(Schedulers.io())//后台线程取数据,主线程显示
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PostChooseTimeBean>>(mActivity, url) {
                        @Override
                        public void onEmpty(String msg, int statusCode) {
                            // Only the status code reaches the view here, through HeInfoView's int
                            // overload; the message text is dropped.
                            mView.onEmpty(statusCode);
                        }

                        @Override
                        public void onSuccess(HttpResult<PostChooseTimeBean> pageEntity) {
                            mView.onSuccess(pageEntity.getData(), url);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, url);
                        }
                    });
        }

        /**
         * Deletes the post identified by tid and pid; the whole HttpResult, not just its data, is
         * handed to the view under the "/forum/thread/close" tag.
         */
        public void doPostDelete(String tid, String pid) {
            Observable.just(new NullSafeMap())
                    .flatMap(hmnn -> {
                        // The request map is filled inside flatMap, which runs on the io thread
                        // set by subscribeOn, and page is always sent as "1".
                        hmnn.put("tid", tid);
                        hmnn.put("pid", pid);
                        hmnn.put("page", "1");
                        return DataRepository.getInstance().loadPostDelete(hmnn);
                    })
                    .subscribeOn(Schedulers.io())//后台线程取数据
                    .unsubscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Object>>(mActivity, true, "/forum/thread/close") {
                        @Override
                        public void onSuccess(HttpResult<Object> voidHttpResult) {
                            mView.onSuccess(voidHttpResult, "/forum/thread/close");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/forum/thread/close");
                        }

                        // An empty reply is ignored, so the view gets no callback at all in that
                        // case.
                        @Override
                        public void onEmpty(String msg, int statusCode) {

                        }
                    });
        }
    }

    /**
     * Adds an int overload of onEmpty to BaseView, used here by loadPostData.
     */
    public interface HeInfoView extends BaseView {
        void onEmpty(int totalNum);
    }
}
