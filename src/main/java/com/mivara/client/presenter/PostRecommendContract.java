/*
 * Uploads a list of images for a thread one at a time and, once every upload has come back
 * successfully, publishes the thread with the returned image paths. uploadAndPublish resets the
 * counter and calls uploadImages. uploadImages clears the path list and returns a chain that
 * compresses each image if needed and posts it. Each parsed response appends its first path to
 * uploadedPaths and raises uploadCount. When the count reaches the image count, publishThread
 * sends tid, title, tips and the collected paths, and on success closes the activity. Both fields
 * are shared across calls, so one batch must run at a time.
 */
package com.mivara.client.presenter;


import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import com.mivara.client.api.ProgressListener;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.ui.activity.PostRecommendActivity;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class PostRecommendContract {
    public interface PostRecommendView extends BaseView {
        void onRestart2();
    }

    public class PostRecommendPresenter extends BasePresenter<PostRecommendView, PostRecommendActivity> {
        /**
         * Number of successful uploads in the current batch. It is reset in uploadAndPublish and
         * compared with images.size() to decide when to publish.
         */
        private int uploadCount;
        /**
         * Server paths of uploaded images, in the order they arrive. Because concatMap uploads one
         * at a time, this follows the input order for the uploads that succeed. The list is
         * cleared in uploadImages.
         */
        private List<String> uploadedPaths = new ArrayList<>();

        public PostRecommendPresenter(PostRecommendView view, PostRecommendActivity activity) {
            super(view, activity);
        }

        /**
         * The size is taken in whole kilobytes by integer division, and only files above 450 KB
         * are compressed. For example, 460,800 bytes gives 450 and the file is sent as is, while
         * 461,824 bytes gives 451 and it goes through ImageUtils with the activity. A missing file
         * has length 0 and its path is returned unchanged.
         */
        private String compressIfLarge(String imagePath) throws Exception {
            File imageFile = new File(imagePath);
            long size = imageFile.length() / 1024;
            if (size > 450) {
                return ImageUtils.compress(imagePath, model);
            }
            return imagePath;
        }

        public Observable<Response<ResponseBody>> uploadImages(List<String> images, String tid) {
            uploadedPaths.clear();
            // Nothing runs until a subscriber arrives. The list is then emitted item by item and
            // each path is compressed if large. concatMap waits for each upload to finish before
            // starting the next, so requests never overlap.
            return Observable
                    .just(images)
                    .flatMap(new Function<List<String>, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(List<String> strings) throws Exception {
                            return Observable.fromIterable(images);
                        }
                    })
                    .map(new Function<String, String>() {
                        @Override
                        public String apply(String file) throws Exception {
                            return compressIfLarge(file);
                        }
                    })
                    .concatMap(new Function<String, ObservableSource<? extends Response<ResponseBody>>>() {
                        @Override
                        public ObservableSource<? extends Response<ResponseBody>> apply(String s) throws Exception {
                            // Each upload sends one file with the thread id. The progress listener
                            // only forwards to its parent's behaviour.
                            return ApiManager.getInstance().uploadMultiPart(
                                    s,
                                    null,
                                    tid,
                                    null, new ProgressListener() {

                                        @Override
                                        public void onPercent(int part, int count) {
                                            super.onPercent(part, count);
                                        }

                                        @Override
                                        public void onProgress(long current, long total) {
                                            super.onProgress(current, total);
                                        }
                                    },
                                    1);
                        }
                    });
        }


        public void uploadAndPublish(final List<String> images, final String tid, String action, final String title, final String tips) {
            // uploadCount is reset here and uploadImages clears uploadedPaths, so both start fresh
            // before the first response is counted.
            uploadCount = 0;
            // In RxJava the subscribeOn nearest the source decides where the chain starts, so the
            // uploads begin on a new thread and the later io subscribeOn does not move them.
            uploadImages(images, tid)
                    .subscribeOn(Schedulers.newThread())
                    .map(new Function<Response<ResponseBody>, JSONObject>() {
                        @Override
                        public JSONObject apply(Response<ResponseBody> response) throws Exception {
                            String dataReq = null;
                            // A response without a body or with a non-2xx status maps to null.
                            // RxJava 2 does not allow map to emit null, so such a response ends
                            // the chain through onError, which dismisses the progress.
                            if (response.body() != null && response.isSuccessful()) {
                                dataReq = response.body().string();
                                return new JSONObject(dataReq);
                            }
                            return null;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JSONObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(JSONObject jsonObject) {
                            JSONObject dataObj = null;
                            try {
                                if (jsonObject != null) {
                                    int code = jsonObject.optInt("code");
                                    dataObj = jsonObject.optJSONObject("data");
                                    // Any code other than 200 shows the server message, hides
                                    // progress and skips counting. The batch then never reaches
                                    // images.size() and publishThread is not called.
                                    if (code != 200) {
                                        ToastUtils.show(jsonObject.optString("msg"));
                                        model.dismissProgress();
                                        return;
                                    }

                                    JSONArray pathArr = dataObj.optJSONArray("path");
                                    // Only the first entry of data.path is kept, one path per
                                    // uploaded image. For example, with three images the third
                                    // successful response makes uploadCount 3 and publishes with
                                    // all three paths.
                                    String imagePath = pathArr.getString(0);
                                    uploadedPaths.add(imagePath);
                                    uploadCount++;
                                    if (uploadCount == images.size()) {
                                        publishThread(tid, title, tips, uploadedPaths);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                model.dismissProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            model.dismissProgress();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


        /**
         * cover is sent only when the list is non-empty, while tid, title and tips are always put,
         * and the request goes to saveDraft. On success the server message is shown and the
         * activity finishes. Both failure paths show a toast and hide progress but leave the
         * screen open.
         */
        public void publishThread(final String tid, final String title, final String tips, final List<String> cover) {
            Observable
                    .just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult>>() {
                        @Override
                        public Observable<HttpResult> apply(NullSafeMap params) throws Exception {
                            params.put("tid", tid);
                            params.put("title", title);
                            if (!CollectionUtils.isListEmpty(cover)) {
                                params.put("cover", cover);
                            }
                            params.put("tips", tips);
                            return ApiManager.getInstance().saveDraft(params);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(model, false, "/forum/thread/pushtorec") {
                        @Override
                        public void onFailure(String msg, int stateCode) {
                            ToastUtils.show(msg);
                            model.dismissProgress();
                        }

                        @Override
                        public void onErrorResult(ApiException apiException) {
                            ToastUtils.show(apiException.toString());
                            model.dismissProgress();
                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            ToastUtils.show(httpResult.getMsg());
                            model.dismissProgress();
                            model.finish();
                        }
                    });
        }
    }
}
