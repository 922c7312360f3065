/*
 * Loads, searches and updates forum tags for the create-tag-topic activity. Each method builds a
 * NullSafeMap inside concatMap and calls one ApiManager method on the io scheduler. The stream
 * ends with the activity's DESTROY event, and results arrive on the main thread through
 * ProgressSubscriber. loadTagView and searchTags report only successes and ApiExceptions to the
 * view, while updateTags also toasts its outcome. The view matches results by exact key, and
 * "forum/post/updatetags" has no leading slash, unlike the two tag keys.
 */
package com.mivara.client.forum.tag;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.CreateTagTopicBean;
import com.mivara.client.ui.activity.CreateTagTopicActivity;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class TagTopicContract {

    public interface TagTopicView extends BaseView {

    }

    public class TagTopicPresenter extends BasePresenter<TagTopicView, CreateTagTopicActivity> {
        public TagTopicPresenter(TagTopicView view, CreateTagTopicActivity activity) {
            super(view, activity);
        }

        /**
         * fid is sent through ApiManager.createTopic, and the CreateTagTopicBean data reaches the
         * view keyed "/forum/tag/view".
         */
        public void loadTagView(final String fid) {
            Observable.just(new NullSafeMap())
                    .concatMap(map -> {
                        map.put("fid", fid);
                        return ApiManager.getInstance().createTopic(map);
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult<CreateTagTopicBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<CreateTagTopicBean>>((Context) model, "/forum/tag/view") {

                        // Server failures are dropped here, and the view hears only ApiExceptions
                        // through onApiError.
                        @Override
                        public void onFailure(String message, int errorCode) {
                        }


                        @Override
                        public void onErrorResult(ApiException ex) {
                            view.onApiError(ex, "/forum/tag/view");
                        }

                        @Override
                        public void onSuccess(HttpResult<CreateTagTopicBean> res) {

                            view.onReceive(res.getData(), "/forum/tag/view");
                        }
                    });
        }

        /**
         * query is always sent. fid is added only when it is non-empty and not "0", so
         * searchTags("a", "0") and searchTags("a", "") send just the query, while searchTags("a",
         * "12") also sends fid 12. The request goes through ApiManager.createTagTopic.
         */
        public void searchTags(final String query, final String fid) {
            Observable.just(new NullSafeMap())
                    .concatMap(map -> {
                        map.put("query", query);
                        if (!TextUtils.isEmpty(fid) && !"0".equals(fid)) {
                            map.put("fid", fid);
                        }
                        return ApiManager.getInstance().createTagTopic(map);
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult<CreateTagTopicBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<CreateTagTopicBean>>((Context) model, "/forum/tag/search") {

                        // As in loadTagView, server failures reach neither the view nor a toast.
                        @Override
                        public void onFailure(String message, int errorCode) {


                        }

                        @Override
                        public void onErrorResult(ApiException ex) {
                            view.onApiError(ex, "/forum/tag/search");
                        }

                        @Override
                        public void onSuccess(HttpResult<CreateTagTopicBean> res) {

                            view.onReceive(res.getData(), "/forum/tag/search");
                        }
                    });
        }

        /**
         * tid is sent as "tid" and topicId as "topicid". Unlike the other calls, unsubscription is
         * moved onto the subscription's scheduler.
         */
        public void updateTags(final String tid, final String topicId, final List<String> tags) {
            Observable.just(new NullSafeMap())
                    .concatMap(map -> {
                        map.put("tid", tid);
                        map.put("topicid", topicId);
                        // tags is added only when CollectionUtils reports the list non-empty, so
                        // an empty list sends no tags field at all rather than an empty one.
                        if (!CollectionUtils.isListEmpty(tags)) { //标签可选
                            map.put("tags", tags);
                        }
                        return ApiManager.getInstance().updatePostTags(map);
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult>bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>((Context) model, true, "forum/post/updatetags") {

                        @Override
                        public void onFailure(String message, int errorCode) {
                            ToastUtils.showToast(message);
                        }

                        @Override
                        public void onErrorResult(ApiException ex) {
                            ToastUtils.showToast(ex.toString());
                        }

                        @Override
                        public void onSuccess(HttpResult res) {
                            // On success the server message is toasted before the data reaches the
                            // view.
                            ToastUtils.showToast(res.getMsg());
                            // With the raw HttpResult type, getData is typed Object, so the view
                            // must cast what it receives under this key.
                            view.onReceive(res.getData(), "forum/post/updatetags");
                        }


                    });
        }
    }
}
