/*
 * Loads pages of a video list and toggles a post's favorite state for a VideoPlayListView. Both
 * methods run a DataRepository request on the io scheduler, end it when the VideoPlayListActivity
 * is destroyed and call back on the main thread. The list loader passes data, empty replies and
 * errors to the view under forum/video/list. The favorite toggle chooses collect or uncollect from
 * a boolean, shows the server message as a toast and reports to the view under the matching
 * favorite path.
 */
package com.mivara.client.contract;

import android.content.Context;
import android.widget.Toast;

import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.VideoPlayListBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.VideoPlayListActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoPlayListContract {

    public interface VideoPlayListView extends BaseView {
    }

    /**
     * Extends BaseAttentionPresenter and is tied to VideoPlayListActivity, which must also be a
     * Context for the casts below.
     */
    public class Presenter extends BaseAttentionPresenter<VideoPlayListView, VideoPlayListActivity> {

        public Presenter(VideoPlayListView view, VideoPlayListActivity activity) {
            super(view, activity);
        }

        /**
         * 获取视频列表
         *
         * @param video
         * @param page
         */
        public void loadVideoListData(String video, int page) {
            // Sends video and page as the request body; the path given to the subscriber matches
            // the one used in its callbacks.
            Observable.just(new NullSafeMap())
                    .concatMap(param -> {
                        param.put("video", video);
                        param.put("page", page);
                        return DataRepository.getInstance().loadVideoListData(param);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<VideoPlayListBean>>((Context) mActivity, "forum/video/list") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "forum/video/list");
                        }

                        @Override
                        public void onSuccess(HttpResult<VideoPlayListBean> result) {
                            mView.onSuccess(result.getData(), "forum/video/list");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "forum/video/list");
                        }
                    });
        }

        public void doPostCollect(String tid, boolean iscollect) {
            // Chooses the request from iscollect: true adds the post to favorites and false
            // removes it. The same choice sets the path used by the subscriber and all three
            // callbacks.
            Observable.just(iscollect)
                    .concatMap(
                            b -> {
                                if (b) {
                                    return DataRepository.getInstance().loadPostCollect(tid);
                                } else {
                                    return DataRepository.getInstance().loadPostUnCollect(tid);
                                }
                            })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>((Context) mActivity, false, iscollect ?
                            "/subscribe/favorite/addthread" : "/subscribe/favorite/cancelthread") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            // An empty reply only shows a toast, and the view is not told.
                            Toast.makeText((Context) mActivity, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(HttpResult result) {
                            // Shows the server message first, then gives the view the raw
                            // HttpResult rather than its data.
                            Toast.makeText((Context) mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                            mView.onSuccess(result, iscollect ? "/subscribe/favorite/addthread" : "/subscribe/favorite/cancelthread");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, iscollect ?
                                    "/subscribe/favorite/addthread" : "/subscribe/favorite/cancelthread");
                        }
                    });
        }

    }
}
