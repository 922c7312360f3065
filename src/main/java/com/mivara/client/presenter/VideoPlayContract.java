/*
 * Handles a video play list screen: toggling a video as a favorite and loading a page of the video
 * list. Both calls run on an IO thread, end at activity DESTROY and deliver on the main thread.
 * toggleFavorite picks the add or cancel endpoint from its flag, tags results with the matching
 * path, and shows server messages as toasts on the activity held in model. loadVideoList reports
 * to the view, tagged with a list path.
 */
package com.mivara.client.presenter;

import android.widget.Toast;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.VideoPlayListBean;
import com.mivara.client.ui.activity.VideoPlayListActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class VideoPlayContract {

    public interface VideoPlayView extends BaseView {

    }

    /**
     * This is an inner, non-static class; model is the VideoPlayListActivity, used both for
     * lifecycle binding and as the Context for toasts.
     */
    public class VideoPlayPresenter extends BaseActionPresenter<VideoPlayView, VideoPlayListActivity> {

        public VideoPlayPresenter(VideoPlayView view, VideoPlayListActivity listActivity) {
            super(view, listActivity);
        }

        /**
         * 收藏或取消收藏
         */
        public void toggleFavorite(String whichVideo, final boolean add) {
            ProgressSubscriber<HttpResult> response = null;
            // The flag is emitted and branched on in concatMap, so the chosen request is built
            // only on the IO thread at subscription: true adds the favorite, false cancels it.
            Observable.just(add)
                    .concatMap(new Function<Boolean, Observable<HttpResult>>() {
                        @Override
                        public Observable<HttpResult> apply(Boolean aBoolean) {
                            if (aBoolean) {
                                return ApiManager.getInstance().addFavoriteThread(whichVideo);
                            } else {
                                return ApiManager.getInstance().cancelFavoriteThread(whichVideo);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(model.<HttpResult>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response = new ProgressSubscriber<HttpResult>(model, false, add ? "/subscribe/favorite/addthread" : "/subscribe/favorite/cancelthread") {
                        @Override
                        public void onFailure(String s, int e) {
                            // A failure surfaces only as a toast on the activity, not through the
                            // view.
                            Toast.makeText(model, s, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                            view.onApiError(baseException, add ? "/subscribe/favorite/addthread" : "/subscribe/favorite/cancelthread");
                        }

                        @Override
                        public void onSuccess(HttpResult t) {
                            Toast.makeText(model, t.getMsg(), Toast.LENGTH_SHORT).show();
                            // The whole HttpResult goes to the view, not just its data, after its
                            // message is toasted.
                            view.onReceive(t, add ? "/subscribe/favorite/addthread" : "/subscribe/favorite/cancelthread");
                        }
                    });
        }

        /**
         * 视频播放列表
         *
         * @param whichVideo 视频id
         * @param page       页数
         */
        public void loadVideoList(String whichVideo, final int page) {
            // This tag has no leading slash, unlike the other paths in these presenters, so a view
            // comparing tags must use it exactly as written.
            final String api = "forum/video/list";
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<VideoPlayListBean>>>() {
                        @Override
                        public Observable<HttpResult<VideoPlayListBean>> apply(NullSafeMap nullSafeMap) {
                            // The keys sent are video for the id and page for the page number.
                            nullSafeMap.put("video", whichVideo);
                            nullSafeMap.put("page", page);
                            return ApiManager.getInstance().getVideoPlayList(nullSafeMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<VideoPlayListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<VideoPlayListBean>>(model, api) {
                        @Override
                        public void onFailure(String s, int e) {
                            view.onApiFailure(s, api);
                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                            view.onApiError(baseException, api);
                        }

                        @Override
                        public void onSuccess(HttpResult<VideoPlayListBean> t) {
                            view.onReceive(t.getData(), api);
                        }
                    });
        }
    }
}
