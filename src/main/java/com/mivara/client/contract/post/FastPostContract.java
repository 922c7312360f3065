/*
 * Posts a thread that may contain text, images, a cover image and videos. Images over 450 KiB are
 * compressed, then uploaded one at a time. Videos go through a token request and an UploadManager
 * upload. The presenter fields act as shared state across these asynchronous callbacks: mList
 * keeps upload results in order, messageAid and messageSb build the post, mPictureCount counts
 * finished uploads, and isCompletePost selects the flow. When the count reaches the expected
 * number, the next step runs: finished videos lead to doPicturePost or createPost, and finished
 * images lead to createPost, which assembles the message and submits it. doVideoListPost drives
 * the mixed flow and doVideoPost the single-video flow.
 */
package com.mivara.client.contract.post;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.EditData;
import com.mivara.client.model.FastModel;
import com.mivara.client.model.HomeChildTopBean;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.VideoBean;
import com.mivara.client.model.VideoToken;
import com.mivara.client.net.RetrofitCallback;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.BasePostActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ImageUtils;
import com.mivara.client.utils.LogUtils;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class FastPostContract {
    /**
     * createPost calls closeDialog on empty results and errors; it is also called on any failed
     * upload.
     */
    public interface FastPostView extends BaseView {
        void closeDialog();
    }

    /**
     * Callback that getVideoToken uses to pass the token data onward. In the shown flows it starts
     * the video upload.
     */
    public interface UploadToken {
        void getToken(VideoToken videoToken);
    }

    /**
     * All Rx results are observed on the main thread, but the UploadManager completion handler in
     * uploadVideo also touches the same counters and lists.
     */
    public class Presenter extends BasePresenter<FastPostView, BasePostActivity> {
        /**
         * Upload results kept in upload order: a path for cover uploads, an aid for image uploads.
         * createPost consumes it from the front while walking the edit entries.
         */
        private List<String> mList = new ArrayList<>();
        /**
         * Comma-terminated list of aids, such as "11,12,". createPost drops the last character
         * before sending it.
         */
        private StringBuilder messageAid = new StringBuilder();
        /**
         * Buffer for the post body. createPost resets it before each build.
         */
        private StringBuilder messageSb = new StringBuilder();
        private List<VideoBean> videoidList = new ArrayList<>();
        private UploadManager mUploadManager;
        /**
         * Counts finished uploads in the current run. Both video and image flows compare it to
         * their expected totals to decide when to move on.
         */
        private int mPictureCount = 0;
        /**
         * Set true by doVideoListPost and false by doVideoPost. The upload completion handler
         * reads it to choose between counting uploads and posting at once. It is a different
         * variable from the isCompletePost parameters of the same name.
         */
        private boolean isCompletePost;

        public Presenter(FastPostView view, BasePostActivity activity) {
            super(view, activity);
            // One UploadManager is kept per presenter and reused for every video put.
            mUploadManager = new UploadManager();
        }

        public Observable<Response<ResponseBody>> getFastObservable(FastModel fastModel, boolean isCompletePost) {

            // Runs when the method is called, not on subscription, so results of an earlier run
            // are gone before this run's responses add to mList.
            mList.clear();
            Observable<Response<ResponseBody>> mObservable;
            if (isCompletePost) {
                // Keeps entries that are images without a video, or entries with a cover
                // (firstImg). For example, an entry with both imagePath and videoPath but no
                // firstImg is skipped. Only kept entries are uploaded.
                mObservable = Observable.just(fastModel)
                        .flatMap(fastModel1 -> Observable.fromIterable(fastModel1.getEditData()))
                        .filter(editData -> (!TextUtils.isEmpty(editData.imagePath) && TextUtils.isEmpty(editData.videoPath)) || !TextUtils.isEmpty(editData.firstImg))
                        .map(editData -> {
                            if (!TextUtils.isEmpty(editData.firstImg)) {
                                File mFile = new File(editData.firstImg);
                                // Size in KiB by integer division. A 460800-byte file gives 450
                                // and is sent as is; a 461824-byte file gives 451 and is
                                // compressed.
                                long size = mFile.length() / 1024;
                                if (size > 450) {
                                    // The compressed path is written back into the EditData object
                                    // itself, and only when compression returned a non-empty path.
                                    // Otherwise the original file is uploaded.
                                    String mPath = ImageUtils.compress(editData.firstImg, mActivity);
                                    if (!TextUtils.isEmpty(mPath)) {
                                        editData.firstImg = mPath;
                                    }
                                }
                            } else {
                                File mFile = new File(editData.imagePath);
                                long size = mFile.length() / 1024;
                                if (size > 450) {
                                    String mPath = ImageUtils.compress(editData.imagePath, mActivity);
                                    if (!TextUtils.isEmpty(mPath)) {
                                        editData.imagePath = mPath;
                                    }
                                }
                            }
                            return editData;
                        })
                        .concatMap((Function<EditData, ObservableSource<? extends Response<ResponseBody>>>) editData -> {
                            if (TextUtils.isEmpty(editData.firstImg)) {
                                return DataRepository.getInstance().updataPostPic(editData.imagePath,
                                        fastModel.getFid(), null, null, new RetrofitCallback() {
                                            @Override
                                            public void completedCount(int allSize, int completedSize) {
                                                super.completedCount(allSize, completedSize);
                                            }

                                            @Override
                                            public void onLoading(long total, long progress) {
                                                super.onLoading(total, progress);
                                            }
                                        }, 2);
                            } else {
                                return DataRepository.getInstance().updataDyhFirstPic(
                                        editData.firstImg, new RetrofitCallback() {
                                            @Override
                                            public void completedCount(int allSize, int completedSize) {
                                                super.completedCount(allSize, completedSize);
                                            }

                                            @Override
                                            public void onLoading(long total, long progress) {
                                                super.onLoading(total, progress);
                                            }
                                        });
                            }
                        });
            } else {
                // Emits each path of fastModel.getPicture() in turn. The list passed through
                // just() is not used inside flatMap; the paths are read from the model again.
                mObservable = Observable.just(fastModel.getPicture())
                        .flatMap((Function<List<String>, ObservableSource<String>>) strings -> Observable.fromIterable(fastModel.getPicture()))
                        .map(path -> {
                            File mFile = new File(path);
                            long size = mFile.length() / 1024;
                            LogUtils.e("main11", "图片大小是" + size);
                            // The compressed path is used for files over 450 KiB when compression
                            // gives a non-empty result.
                            if (size > 450) {
                                String mPath = ImageUtils.compress(path, mActivity);
                                if (!TextUtils.isEmpty(mPath)) {
                                    return mPath;
                                }
                            }
                            return path;
                        })
                        .concatMap(path -> {
                            File mFile = new File(path);
                            LogUtils.e("main11", "上传的图片path是" + path + "=====" + mFile.length() / 1024);
                            return DataRepository.getInstance().updataPostPic(path,
                                    fastModel.getFid(), null, null, new RetrofitCallback() {
                                        @Override
                                        public void completedCount(int allSize, int completedSize) {
                                            super.completedCount(allSize, completedSize);
                                        }

                                        @Override
                                        public void onLoading(long total, long progress) {
                                            super.onLoading(total, progress);
                                        }
                                    }, 2);
                        });
            }
            return mObservable;
        }

        /**
         * 发圈子帖子上传图片 采用 Observable和flatmap操作符来上传
         */
        public void doPicturePost(FastModel fastModel, boolean isCompletePost) {
            // Resets the counter and the aid list so the counts and aids of this run start from
            // zero.
            mPictureCount = 0;
            messageAid.setLength(0);
            Observable<Response<ResponseBody>> mObservable = getFastObservable(fastModel, isCompletePost);
            // In RxJava the subscribeOn closest to the source decides where subscription starts,
            // so the uploads begin on a new thread. The later io call does not move them.
            mObservable.subscribeOn(Schedulers.newThread())
                    .map(response -> {
                        // The body is parsed as JSON only when the response succeeded and has a
                        // body.
                        JSONObject object = null;
                        if (response.body() != null && response.isSuccessful()) {
                            String result = response.body().string();
                            object = new JSONObject(result);
                        }
                        return object;
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JSONObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The dialog is shown only if it is not already showing. Because
                            // createPost does the same check, the chained steps share one dialog.
                            if (mActivity.getProgress() != null && !mActivity.getProgress().isShowing()) {
                                mActivity.showProgressDialog("正在发送...");
                            }
                        }

                        @Override
                        public void onNext(JSONObject object) {
                            // Counted for every response, before the code is checked, so the count
                            // tracks responses rather than successes.
                            mPictureCount++;
                            if (object != null) {
                                try {
                                    int code = object.optInt("code");
                                    String msg = object.optString("msg");
                                    JSONObject data = object.optJSONObject("data");
                                    if (code == 200) {
                                        if (isCompletePost) {

                                            //list集合装载最新的图片mList 的最后一个值
                                            if (data.toString().contains("url") && data.toString().contains("path")) {
                                                String path = data.getString("path");
                                                mList.add(path);
                                            } else {
                                                JSONArray aidArray = data.optJSONArray("aid");
                                                String Aid = aidArray.getString(0);
                                                mList.add(Aid);
                                            }

                                            // txtSize uses the same test as the upload filter, so
                                            // it equals the number of uploads. For example, 2
                                            // plain images and 1 cover give 3, and the post is
                                            // created after the third response.
                                            int txtSize = 0;
                                            for (EditData editData : fastModel.getEditData()) {
                                                if (TextUtils.isEmpty(editData.videoPath) && !TextUtils.isEmpty(editData.imagePath) || !TextUtils.isEmpty(editData.firstImg)) {
                                                    txtSize++;
                                                }
                                            }
                                            if (mPictureCount == txtSize) {
                                                // existsVideo=true makes createPost build the body
                                                // from the edit entries, placing the images from
                                                // mList.
                                                createPost(fastModel, true, true);
                                            }
                                        } else {
                                            JSONArray aidArray = data.optJSONArray("aid");
                                            String Aid = aidArray.getString(0);
                                            // For example, aids 11 then 12 give "11,12,".
                                            // createPost later trims this to "11,12".
                                            messageAid.append(Aid).append(",");
                                            if (mPictureCount == fastModel.getPicture().size()) {
                                                // Resetting after the last picture keeps a later run
                                                // from starting at the old count.
                                                mPictureCount = 0;
                                                //最新input--->createPost参数
                                                createPost(fastModel, false, false);
                                            }
                                        }
                                    } else {
                                        mView.closeDialog();
                                        ToastUtils.showShort(msg);
                                    }
                                } catch (JSONException e) {
                                    mView.closeDialog();
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort("发送失败");
                            mView.closeDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * 发圈子帖子
         *
         * @param inputModel 发帖bean
         */
        public void createPost(FastModel inputModel, boolean existsVideo, boolean isHaveImage) {
            // Builds the commit map synchronously inside map, then sends it with doPost. The
            // seeded StringBuilder collects the @-mentioned user ids.
            Observable.just(new StringBuilder())
                    .map(getObjectStringBuilder -> {
                        List<MeSubcribe> subcribeList = inputModel.getMeSubcribes();
                        NullSafeMap commitMap = new NullSafeMap();
                        String atuid;
                        // Mentioned uids are joined with commas, for example "5,9". With no
                        // mentions atuid is null.
                        if (subcribeList != null && subcribeList.size() > 0) {
                            for (int i = 0; i < subcribeList.size(); i++) {
                                String uid = subcribeList.get(i).mUid;
                                if (i > 0) {
                                    getObjectStringBuilder.append(",");
                                }
                                getObjectStringBuilder.append(uid);
                            }
                            atuid = getObjectStringBuilder.length() > 0 ? getObjectStringBuilder.toString() : null;
                        } else {
                            atuid = null;
                        }
                        String message;
                        if (existsVideo) {
                            List<EditData> videoList = inputModel.getEditData();
                            if (!CollectionUtils.isEmpty(videoList)) {
                                // Both buffers are rebuilt from the edit entries. messageAid gets
                                // the aids again as each image takes its element from mList.
                                messageSb.setLength(0);
                                messageAid.setLength(0);
                                for (EditData editData : videoList) {
                                    String mVideoPath = editData.videoPath;
                                    String mInputStr = editData.inputStr;
                                    String mImagePath = editData.imagePath;
                                    // Text takes priority within one entry; isVisible wraps it in
                                    // [hide] tags. Only entries without text reach the media
                                    // branches below.
                                    if (!TextUtils.isEmpty(mInputStr)) {
                                        if (editData.isVisible) {
                                            messageSb.append("<br>[hide]" + mInputStr + "[/hide]</br>");
                                        } else {
                                            messageSb.append("<br>" + mInputStr + "</br>");
                                        }
                                    } else if (TextUtils.isEmpty(mVideoPath) && !TextUtils.isEmpty(mImagePath)) {
                                        if (isHaveImage && mList.size() > 0) {
                                            messageSb.append("[attach]" + mList.get(0) + "[/attach]");
                                            messageAid.append(mList.get(0)).append(",");
                                            mList.remove(0);
                                        }
                                    } else if (!TextUtils.isEmpty(mVideoPath)) {
                                        messageSb.append("[media=mp4,480,480]" + editData.id + "[/media]");
                                    } else if (!TextUtils.isEmpty(editData.firstImg)) {
                                        // The cover is used only while isdeyihao is "1". It is
                                        // then set to "0", so at most one cover is sent per build.
                                        if (mList.size() > 0 && "1".equals(inputModel.getIsdeyihao())) {
                                            //有封面的情况
                                            commitMap.put("cover_pic", mList.get(0));
                                            commitMap.put("deyihao", inputModel.getIsdeyihao());
                                            inputModel.setIsdeyihao("0");
                                            mList.remove(0);
                                        }
                                    } else if (!TextUtils.isEmpty(editData.cover)) {
                                        //商品用到
                                        messageSb.append("[good]" + editData.id + "[/good]");
                                    }
                                }
                                message = messageSb.toString();
                                // Any results not used while walking the entries are dropped here,
                                // so the next run starts empty.
                                mList.clear();
                            } else {
                                // With no edit entries, the body is the text plus the single video
                                // id that uploadVideo stored on the model.
                                message = "<br>" + inputModel.getFast_content().toString() + "</br>[media=mp4,480,480]" + inputModel.getVideoid() + "[/media]";
                            }
                        } else {
                            messageSb.setLength(0);
                            // In the image-only flow the body holds just the text. The images
                            // reach the server only through the aids field, built by
                            // doPicturePost.
                            message = "<br>" + inputModel.getFast_content().toString() + "</br>" + messageSb.toString();
                        }

                        if (inputModel.getTagList() != null && inputModel.getTagList().size() > 0) {
                            commitMap.put("tags", inputModel.getTagList());
                        }

                        commitMap.put("fid", inputModel.getFid());
                        commitMap.put("typeid", "0");//快发默认为0
                        commitMap.put("subject", AppUtils.replacePostTitleMessage(inputModel.getFast_title()));
                        commitMap.put("message", AppUtils.replacePostMessage(message));
                        String thread_aids;
                        // Drops the trailing comma; with no aids the server gets "0".
                        if (messageAid.length() > 0) {
                            thread_aids = messageAid.substring(0, messageAid.length() - 1);
                        } else {
                            thread_aids = "0";
                        }
                        commitMap.put("aids", thread_aids);//图片、附件id 多个用逗号隔开
                        commitMap.put("atuid", atuid);//@id,多个用逗号隔开
                        commitMap.put("topicid", inputModel.getTopicId());//话题id
                        // Whether to show the location is sent as "1" or "0".
                        commitMap.put("posdisplay", inputModel.isShowLocal() ? "1" : "0");
                        commitMap.put("px", inputModel.getLon());
                        commitMap.put("py", inputModel.getLat());
                        commitMap.put("address", inputModel.getAddress());
                        //发规模店需要添加店id
                        commitMap.put("shopid", inputModel.getShopid());
                        return commitMap;
                    })
                    .concatMap(hashMapObjectObject -> DataRepository.getInstance().doPost(hashMapObjectObject))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildTopBean>>(((Context) mActivity), "/forum/post/thread") {

                        @Override
                        public void onEmpty(String msg, int code) {
                            ToastUtils.showShort(msg);
                            mView.closeDialog();
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Calling super first keeps the subscriber's own subscribe handling,
                            // then the shared progress dialog is shown if needed.
                            super.onSubscribe(disposable);
                            if (mActivity.getProgress() != null && !mActivity.getProgress().isShowing()) {
                                mActivity.showProgressDialog("正在发送...");
                            }
                        }

                        @Override
                        public void onNext(HttpResult<HomeChildTopBean> result) {
                            super.onNext(result);
                            mView.closeDialog();
                            // Code 705 means the post is under review. The activity returns
                            // RESULT_OK and closes.
                            if (result.getCode() == 705) {
                                ToastUtils.showShort("正在审核中");
                                mView.closeDialog();
                                mActivity.setResult(Activity.RESULT_OK);
                                mActivity.finish();
                            }
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildTopBean> result) {
                            Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                            mView.onSuccess(result.getData(), "/forum/post/thread");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Failures only close the dialog here; no message is shown in this
                            // callback.
                            mView.closeDialog();

                        }
                    });
        }

        /**
         * 获取自己的凭证
         */
        public void getVideoToken(UploadToken token) {
            // Only onNext reaches the callback. On error the dialog is closed and a toast shown.
            DataRepository.getInstance().getVideoToken()
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResult<VideoToken>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResult<VideoToken> result) {
                            token.getToken(result.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort("发送失败");
                            mView.closeDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        //上传凭证视频路径
        public void uploadVideo(FastModel inputModel, boolean isHaveImage, EditData editData,
                                String videoPath, String token, String uploadToken) {
            // A success needs all of: info.isOK(), a non-null response, "success" equal to "ok",
            // and a non-empty id. Every other outcome closes the dialog and shows the same
            // unsupported-format toast.
            UpCompletionHandler progress = (key, info, response) -> {
                if (info.isOK()) {
                    if (response != null) {
                        String success = response.optString("success");
                        String id = response.optString("id");
                        if ("ok".equals(success) && !TextUtils.isEmpty(id)) {
                            // The id is stored on the model for the single-video body; in the
                            // mixed flow it is also set on the entry.
                            inputModel.setVideoid(id);
                            if (isCompletePost) {
                                mPictureCount++;
                                // createPost writes this id into the [media=mp4,480,480] tag for
                                // this entry.
                                editData.id = id;
                                // For example, with getmVideoSize() equal to 2, the first
                                // completion brings the count to 1 and waits; the second reaches 2
                                // and moves on. Completions are counted in whatever order they
                                // arrive.
                                if (mPictureCount == inputModel.getmVideoSize()) {
                                    if (isHaveImage) {
                                        mPictureCount = 0;
                                        // The counter is cleared before image uploads begin, so
                                        // image responses are counted from zero.
                                        doPicturePost(inputModel, true);
                                    } else {
                                        createPost(inputModel, true, false);
                                    }
                                }
                            } else {
                                createPost(inputModel, true, false);
                            }
                        } else {
                            mView.closeDialog();
                            ToastUtils.showShort("上传失败,不支持此视频格式,请跟换其它视频");
                        }
                    } else {
                        mView.closeDialog();
                        ToastUtils.showShort("上传失败,不支持此视频格式,请跟换其它视频");
                    }

                } else {
                    mView.closeDialog();
                    ToastUtils.showShort("上传失败,不支持此视频格式,请跟换其它视频");
                }
            };

            // The UploadOptions only log upload progress.
            mUploadManager.put(videoPath, token, uploadToken, progress, new UploadOptions(null, null,
                    false, (s, percent) -> {
                LogUtils.e("main", "上传进度是" + percent);
            }, null));
        }

        //发布图文视频
        public void doVideoListPost(FastModel inputModel, boolean isHaveImage) {
            // Must be set before any upload finishes, so the completion handler takes the counting
            // path.
            isCompletePost = true;
            mPictureCount = 0;
            // Only entries with a video are emitted. Each one starts its own chain: path lookup,
            // then token request, then upload. The shared counter, not the emission order, decides
            // when all videos are done.
            Observable.fromIterable(inputModel.getEditData())
                    .filter(editData -> !TextUtils.isEmpty(editData.videoPath))
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EditData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EditData editData) {
                            mActivity.getVideoPath(editData.videoPath, videoPath ->
                                    getVideoToken(videoToken ->
                                            uploadVideo(inputModel, isHaveImage, editData,
                                                    videoPath, videoToken.savekey, videoToken.uploadtoken)));
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.closeDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        //上传视频凭证
        public void doVideoPost(String videoPath, FastModel inputModel) {
            // With isCompletePost false, the first successful upload goes straight to
            // createPost(inputModel, true, false). When the model has no edit entries, that builds
            // the body from the text and the stored video id.
            isCompletePost = false;
            mActivity.getVideoPath(videoPath, buildVideoPath ->
                    getVideoToken(videoToken ->
                            uploadVideo(inputModel, false, null,
                                    buildVideoPath, videoToken.savekey, videoToken.uploadtoken)));
        }
    }
}
