/*
 * Loads the profile data for the mine fragment, caches it to files, and uploads a new face image.
 * The two info requests run on an io thread and write their payload to the file cache in a map
 * step before moving to the main thread. They then pass the data to the view and are disposed when
 * the fragment reaches DESTROY. The face upload posts the file, parses the raw response body as
 * JSON and reports either the returned path or the server message. The cache helpers rethrow
 * unexpected errors unchanged through sneakyThrow, so those errors end the stream in onError.
 */
package com.mivara.client.i.mvp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api.ProgressListener;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.DyhTotalNumBean;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.fragment.MineFragment;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Contract for the profile screen. The user info and the deyihao summary are cached under
 * separate keys.
 */
public class MineContract {
    /**
     * writeNewUserCache saves under this name; writeUserCache saves under a separate name derived
     * from it.
     */
    private String userCacheKey = "user";

    public interface MineView extends BaseView {

    }

    /**
     * Uses the fragment as its model: its context for progress and its lifecycle for disposal.
     */
    public class MinePresenter extends BasePresenter<MineView, MineFragment> {

        public MinePresenter(MineView view, MineFragment fragment) {
            super(view, fragment);
        }

        public void loadDyhSummary() {
            // cacheUser runs in the map step on the io thread, so the summary is written under
            // "user_dyh" (userCacheKey plus "_dyh") before the view receives it.
            ApiManager.getInstance().getDyhSummary()
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<DyhTotalNumBean>>bindUntilEvent(FragmentEvent.DESTROY))
                    .map(this::cacheUser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<DyhTotalNumBean>>(model.getContext(), "/app/dyh/summary") {
                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, "/app/dyh/summary");
                        }

                        @Override
                        public void onSuccess(HttpResult<DyhTotalNumBean> result) {
                            view.onReceive(result.getData(), "/app/dyh/summary");
                        }
                    });
        }

        public void loadNewUserInfo() {
            // Same flow as loadDyhSummary, but cached through cacheNewUser under plain
            // userCacheKey, "user".
            ApiManager.getInstance().getNewUserInfo()
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<NewUserInfo>>bindUntilEvent(FragmentEvent.DESTROY))
                    .map(this::cacheNewUser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<NewUserInfo>>(model.getContext(), "/user/newinfo/my") {
                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            // Only API errors with code 2 reach the view; any other code, and
                            // every plain failure, is dropped.
                            if (e.getCode() == 2) {
                                view.onApiError(e, "/user/newinfo/my");
                            }
                        }

                        @Override
                        public void onSuccess(HttpResult<NewUserInfo> result) {
                            view.onReceive(result.getData(), "/user/newinfo/my");
                        }
                    });
        }

        public void uploadFaceImage(String faceImagePath) {
            // The upload and the parsing run on a new thread, taken from the subscribeOn nearest
            // the source; the result is read on the main thread.
            Observable.just(faceImagePath)
                    .flatMap(s -> requestFaceUpload(faceImagePath, s))
                    .subscribeOn(Schedulers.newThread())
                    .map(new Function<Response<ResponseBody>, JSONObject>() {
                        @Override
                        public JSONObject apply(Response<ResponseBody> tResponse) throws Exception {
                            JSONObject jSONObject = null;
                            String jsonStr = null;
                            // A missing body throws with the HTTP status and message, so that case
                            // ends in onError instead of onNext.
                            if (tResponse.body() != null) {
                                jsonStr = tResponse.body().string();
                                jSONObject = new JSONObject(jsonStr);
                            } else {
                                throw new IOException(tResponse.code() + " " + tResponse.message());
                            }
                            return jSONObject;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<JSONObject>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JSONObject>() {

                        @Override
                        public void onNext(JSONObject t) {
                            // A body code of 200 means success, and the view receives data.path
                            // tagged "/user/face/upload". Any other code shows the server's msg as
                            // a toast instead.
                            if (200 == t.optInt("code")) {
                                String faceImagePath = t.optJSONObject("data").optString("path");
                                view.onReceive(faceImagePath, "/user/face/upload");
                            } else {
                                ToastUtils.show(t.optString("msg"));
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network, parsing and upload errors all reach the view as a toast of the
                            // throwable's toString text.
                            view.showToast(e.toString());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        }

        private ObservableSource requestFaceUpload(String path, String s) throws Exception {
            // Both listener overrides only call their parent methods, so progress is not passed on
            // to the view.
            return ApiManager.getInstance().uploadFace(path, new ProgressListener() {
                @Override
                public void onPercent(int progress, int max) {
                    super.onPercent(progress, max);
                }

                @Override
                public void onProgress(long contentLength, long bytesWritten) {
                    super.onProgress(contentLength, bytesWritten);
                }
            });
        }

        /**
         * 将数据缓存到本地后原样返回
         */
        private <R extends HttpResult> R writeUserCache(R result) throws Exception {
            // An IOException from the write is printed and swallowed, so a failed cache still
            // returns the result and the view gets its data. The cast to Serializable throws
            // ClassCastException if the data does not implement it.
            try {
                FileUtils.writeObjectToCache((Serializable) result.getData(), userCacheKey + "_dyh");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        public <R extends HttpResult> R cacheUser(R result) {
            try {
                return this.writeUserCache(result);
            } catch (Throwable throwable) {
                // Wraps writeUserCache so it fits a map function; any throwable other than the
                // handled IOException is rethrown as itself.
                throw this.<RuntimeException>sneakyThrow(throwable);
            }
        }

        private <R extends HttpResult> R writeNewUserCache(R result) throws Exception {
            try {
                FileUtils.writeObjectToCache((Serializable) result.getData(), userCacheKey);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Same wrapper as cacheUser, around writeNewUserCache.
         */
        public <R extends HttpResult> R cacheNewUser(R result) {
            try {
                return this.writeNewUserCache(result);
            } catch (Throwable throwable) {
                throw this.<RuntimeException>sneakyThrow(throwable);
            }
        }

        /**
         * 不包装，原样抛出受检异常
         */
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // The unchecked cast to T is erased, so the original throwable is thrown as is. The
            // RuntimeException return type only lets callers write throw sneakyThrow(...), so the
            // compiler sees their method end.
            throw (T) throwable;
        }
    }
}
