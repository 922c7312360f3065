/*
 * Presenter for choosing tags and topics when creating a post: it loads the tag and topic options
 * for a forum, searches them by text, and saves the chosen topic and tags for a post. Each request
 * fills a NullSafeMap inside concatMap, so the parameters are built on the io scheduler when the
 * stream is subscribed. The repository is then called, the stream is bound to the activity's
 * DESTROY event, and handling returns to the main thread. Loading and searching report to the
 * CreateTagView with their path as a tag, while saving toasts its outcome and forwards only
 * success to the view.
 */
package com.mivara.client.contract.createtag;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.CreateTagTopicBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.CreateTagTopicActivity;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 描述：创建帖子 选择标签 和 话题的  contract
 */

public class CreateTagTopicContract {

    public interface CreateTagView extends BaseView {
    }

    /**
     * Its activity type is fixed to CreateTagTopicActivity, so another activity cannot host it
     * without changing the type argument.
     */
    public class Presenter extends BasePresenter<CreateTagView, CreateTagTopicActivity> {
        public Presenter(CreateTagView mView, CreateTagTopicActivity mActivity){
            super(mView, mActivity);
        }

        public void loadTagTopicData(String fid){

                      // Observable.just emits a single map created when this method is called, so
                      // concatMap runs once and exactly one request is made per call.
                      Observable.just(new NullSafeMap())
                        .concatMap(hmnn -> {
                            // Unlike in the search below, fid is added with no check.
                            hmnn.put("fid", fid);
                            return DataRepository.getInstance().createTagData(hmnn);
                        }).subscribeOn(Schedulers.io())
                        .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<HttpResult<CreateTagTopicBean>>(mActivity, "/forum/tag/view") {

                            // An empty result is ignored, so the view gets no callback and keeps
                            // what it showed before.
                            @Override
                            public void onEmpty(String message, int code) {
                                // no data
                            }

                            @Override
                            public void onSuccess(HttpResult<CreateTagTopicBean> o) {
                                mView.onSuccess(o.getData(), "/forum/tag/view");
                            }

                            @Override
                            public void onError(ApiException e) {
                                mView.onError(e, "/forum/tag/view");
                            }
                        });


        }

        public void loadSeqarchTagTopicData(String query, String fid){

            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("query", query);
                        // fid is sent only when it is non-empty and not "0". For example, a fid of
                        // "0" or "" leaves the map holding just query.
                        if (!TextUtils.isEmpty(fid) && !"0".equals(fid)) {
                            hmnn.put("fid", fid);
                        }
                        return DataRepository.getInstance().searchTagData(hmnn);
                    }).subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<CreateTagTopicBean>>(mActivity, "/forum/tag/search") {

                        // As with loading, an empty search result produces no callback.
                        @Override
                        public void onEmpty(String message, int code) {
                            // no data
                        }

                        @Override
                        public void onSuccess(HttpResult<CreateTagTopicBean> o) {
                            mView.onSuccess(o.getData(), "/forum/tag/search");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/forum/tag/search");
                        }
                    });
        }

        /**
         *  根据tid 更新帖子的标签和话题
         */
        public void doPushPostTopic(String tid, String fid, List<String> tagsName) {
            // Updates the topic and tags of post tid. Unlike the two loaders, this call moves
            // disposal to the io scheduler through unsubscribeOn and builds its subscriber with an
            // extra true argument.
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("tid",tid);
                        // The value of the fid parameter is sent under the key topicid.
                        hmnn.put("topicid",fid);
                        // tags is left out entirely when the list is null or empty, so the request
                        // then carries only tid and topicid.
                        if(!CollectionUtils.isEmpty(tagsName)){
                            hmnn.put("tags",tagsName);
                        }
                        return DataRepository.getInstance().getPushPostTopic(hmnn);
                    }).subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY)).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity, true,"forum/post/updatetags") {

                        @Override
                        public void onEmpty(String message, int code) {
                            ToastUtils.showShort(message);
                        }

                        @Override
                        public void onSuccess(HttpResult o) {
                            // The server message is toasted first, and then the data is forwarded.
                            // The forum/post/updatetags tag has no leading slash, unlike the
                            // loaders' tags, so a view matching on tags must use this exact
                            // string.
                            ToastUtils.showShort(o.getMsg());
                            mView.onSuccess(o.getData(),"forum/post/updatetags");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // A failure is shown only as a toast, and the view gets no onError for
                            // this request.
                            ToastUtils.showShort(e.toString());
                        }
                    });
        }

    }
}
