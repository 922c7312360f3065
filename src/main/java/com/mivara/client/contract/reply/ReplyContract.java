/*
 * Sends a forum reply, optionally after uploading the reply's images first. doPicturePost uploads
 * the images one at a time through getFastObservable and adds each returned aid to mList. When the
 * number of upload responses equals the number of image entries, it calls createPost in picture
 * mode. createPost then takes aids from the front of mList to place attachment tags, builds the
 * request map and posts it through DataRepository.doReply, reporting to FastReplyView. The four
 * presenter fields are shared state across these calls, so createPost empties both builders before
 * it starts and clears mList after it reads the edited content.
 */
package com.mivara.client.contract.reply;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.EditData;
import com.mivara.client.model.FastModel;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.PostReplyModel;
import com.mivara.client.net.RetrofitCallback;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ImageUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Groups the view callbacks and the presenter for the reply screen.
 */
public class ReplyContract {
    public interface FastReplyView extends BaseView {
        /**
         * Receives the reply data, the endpoint path and the isFromFastReply flag passed into
         * createPost.
         */
        void onSuccess(Object o, String url, boolean reqFrom);

        /**
         * isActive is true only after an image upload succeeds; on failure or an empty result it
         * is false, and msg carries an error message, an empty string or the onEmpty url.
         */
        void closeDialog(boolean isActive, String msg);
    }

    /**
     * A non-static inner class, so it can only be created through an enclosing instance, as in new
     * ReplyContract().new Presenter(view, activity).
     */
    public class Presenter extends BasePresenter<FastReplyView, BaseActivity> {

        public Presenter(FastReplyView view, BaseActivity activity) {
            super(view, activity);
        }


        //保存已上传图片的 aid
        private List<String> mList = new ArrayList<>();
        /**
         * Collects attachment aids, each followed by a comma; the trailing comma is cut off when
         * the map is built.
         */
        private StringBuilder messageAid = new StringBuilder();
        /**
         * Holds the message body built from the edited entries; reused across calls, which is why
         * createPost clears it first.
         */
        private StringBuilder messageSb = new StringBuilder();
        /**
         * Counts upload responses in the current doPicturePost run; reset to 0 at the start of
         * each run.
         */
        private int mPictureCount = 0;

        /**
         * sendBySourceContent uses the raw fast content instead of the edited entries,
         * isFromFastReply is only passed back to the view, and isPptrureMode takes aids from mList
         * instead of each entry's own aid.
         */
        public void createPost(FastModel model, boolean sendBySourceContent, boolean isFromFastReply, boolean isPptrureMode) {
            // Without these resets, a second call would append to the previous message and aid
            // list.
            if (messageSb.length() > 0) {
                messageSb.delete(0, messageSb.length());
            }
            if (messageAid.length() > 0) {
                messageAid.delete(0, messageAid.length());
            }
            // The emitted builder gathers the mentioned uids; the map step runs on the io thread
            // because of the later subscribeOn.
            Observable.just(new StringBuilder())
                    .map(stringBuilder -> {
                        List<MeSubcribe> subcribes = model.getMeSubcribes();
                        NullSafeMap maps = new NullSafeMap();
                        String atUids = null;
                        if (null != subcribes && subcribes.size() > 0) {
                            for (int i = 0; i < subcribes.size(); i++) {
                                String uid = subcribes.get(i).mUid;
                                // A comma goes before every uid except the first, so uids "12" and
                                // "34" give "12,34".
                                if (i > 0) {
                                    stringBuilder.append(",");
                                }
                                stringBuilder.append(uid);
                            }
                        }
                        // atUids stays null when nobody is mentioned.
                        if (stringBuilder.length() > 0) {
                            atUids = stringBuilder.toString();
                        }

                        String messageSource = null;
                        if (!sendBySourceContent) {
                            List<EditData> datalist = model.getEditData();
                            if (!CollectionUtils.isEmpty(datalist)) {
                                for (EditData data : datalist) {
                                    String videoPath = data.videoPath;
                                    String inputStr = data.inputStr;
                                    String imagePath = data.imagePath;
                                    // Text wins: an entry with input text adds only the text, even
                                    // if it also has an image. An entry with a video path and no
                                    // text adds nothing.
                                    if (!TextUtils.isEmpty(inputStr)) {
                                        messageSb.append("<br>" + inputStr + "</br>");
                                    } else if (TextUtils.isEmpty(videoPath)) {
                                        if (!TextUtils.isEmpty(imagePath)) {
                                            // Each image entry takes the head of mList, so aids
                                            // pair with images in upload order. With mList
                                            // ["a1","a2"] and two images, the message gets
                                            // [attach]a1[/attach][attach]a2[/attach] and
                                            // messageAid becomes "a1,a2,". When mList is empty,
                                            // the entry's own aid is used instead.
                                            if (isPptrureMode && mList.size() > 0) {//用于图片回复，等待图片上传成功后续操作
                                                messageSb.append("[attach]" + mList.get(0) + "[/attach]");
                                                messageAid.append(mList.get(0)).append(",");
                                                mList.remove(0);
                                            } else if (!TextUtils.isEmpty(data.aid)) {
                                                messageSb.append("[attach]" + data.aid + "[/attach]");
                                                messageAid.append(data.aid).append(",");
                                            }
                                        }

                                    }
                                }
                            }
                            // Any aids left over are dropped so they cannot be attached to a later
                            // post.
                            mList.clear();
                            messageSource = messageSb.toString();
                        } else {
                            // In this branch messageAid stays empty from the reset above, so
                            // "aids" ends up null.
                            String sourceText = model.getFast_content().toString();
                            messageSource = "<br>" + sourceText + "</br>";
                        }
                        maps.put("tid", model.getTid());
                        maps.put("rpid", model.getRpid());
                        maps.put("message", AppUtils.replacePostMessage(messageSource));
                        String aid = null;
                        // Cuts the trailing comma, turning "a1,a2," into "a1,a2"; with no
                        // attachments aid stays null.
                        if (messageAid.length() > 0) {
                            aid = messageAid.substring(0, messageAid.length() - 1);
                        }
                        maps.put("aids", aid);
                        maps.put("atuid", atUids);
                        maps.put("topicid", model.getTopicId());
                        // Location display is sent as "1" or "0", and missing longitude or
                        // latitude is sent as "0.00".
                        maps.put("posdisplay", model.isShowLocal() ? "1" : "0");
                        maps.put("px", TextUtils.isEmpty(model.getLon()) ? "0.00" : model.getLon());
                        String py = !TextUtils.isEmpty(model.getLat()) ? model.getLat() : "0.00";
                        maps.put("py", py);
                        maps.put("address", model.getAddress());

                        return maps;
                    })
                    .concatMap(maps -> DataRepository.getInstance().doReply(maps))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PostReplyModel>>(mActivity, "/forum/post/reply") {
                        // The first argument is used as the dialog message. A state of 705 also
                        // sets RESULT_OK and finishes the activity.
                        @Override
                        public void onEmpty(String url, int state) {
                            mView.closeDialog(false, url);
                            if (state == 705) {
                                ((BaseActivity) mActivity).setResult(Activity.RESULT_OK);
                                ((BaseActivity) mActivity).finish();
                            }
                        }

                        @Override
                        public void onNext(HttpResult<PostReplyModel> replyModel) {
                            super.onNext(replyModel);
                        }

                        @Override
                        public void onSuccess(HttpResult<PostReplyModel> replyModel) {
                            // The fast-reply flag from createPost is forwarded as reqFrom.
                            mView.onSuccess(replyModel.getData(), "/forum/post/reply", isFromFastReply);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.closeDialog(false, e.getMessage());
                        }
                    });

        }

        /**
         * Clears mList and emits one upload response for each edit entry that has an image path,
         * in entry order. concatMap waits for each upload to finish before starting the next,
         * which keeps the aids in mList in the same order as the image entries createPost walks.
         * Compression writes the new path back into the model's entries.
         */
        public Observable<Response<ResponseBody>> getFastObservable(final FastModel fastModel) {
            mList.clear();
            return Observable
                    .just(fastModel)
                    .flatMap(fastModel1 -> Observable.fromIterable(fastModel1.getEditData()))
                    .filter(editData -> !TextUtils.isEmpty(editData.imagePath))
                    .map(editData -> {
                        File file = new File(editData.imagePath);
                        // Integer kilobytes: 460800 bytes gives 450 and is sent as is, while
                        // 461824 bytes gives 451 and is compressed. A file that does not exist has
                        // length 0.
                        long size = file.length() / 1024;
                        if (size > 450) {//超过450K 开启压缩
                            String path = ImageUtils.compress(editData.imagePath, (Context) mActivity);
                            // If compression yields no path, the original file is uploaded.
                            if (!TextUtils.isEmpty(path)) {
                                editData.imagePath = path;
                            }
                        }
                        return editData;
                    })
                    .concatMap(new Function<EditData, ObservableSource<? extends Response<ResponseBody>>>() {
                        @Override
                        public ObservableSource<? extends Response<ResponseBody>> apply(EditData editData) throws Exception {
                            return DataRepository.getInstance().updataPostPic(editData.imagePath, fastModel.getFid(), null, null, new RetrofitCallback() {
                                @Override
                                public void onLoading(long total, long progress) {
                                    super.onLoading(total, progress);
                                }

                                @Override
                                public void completedCount(int completed, int count) {
                                    super.completedCount(completed, count);
                                }
                            }, 2);

                        }
                    });

        }

        /**
         * Resets the response counter, parses each upload response into JSON on a background
         * thread, and handles results on the main thread until the activity is destroyed.
         */
        public void doPicturePost(FastModel fastModel) {
            mPictureCount = 0;
            getFastObservable(fastModel).subscribeOn(Schedulers.newThread())
                    .map(response -> {
                        JSONObject objects = null;
                        // The body is read once into a string. If the HTTP call failed or the body
                        // is null, the mapper returns null; RxJava 2 rejects that with a
                        // NullPointerException, so the chain ends in onError.
                        if (response.body() != null && response.isSuccessful()) {
                            String data = response.body().string();
                            objects = new JSONObject(data);
                        }
                        return objects;
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(((BaseActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JSONObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(JSONObject jsonObject) {
                            // Counts every parsed response, including ones whose code is not 200.
                            mPictureCount++;
                            if (null != jsonObject) {
                                try {
                                    int code = jsonObject.optInt("code");
                                    JSONObject object = jsonObject.optJSONObject("data");
                                    if (code == 200) {
                                        // Only the first element of the "aid" array in "data" is
                                        // kept.
                                        String aid = object.optJSONArray("aid").getString(0);
                                        mList.add(aid);
                                        int pSize = 0;//用于判断所有图片是否已经上传成功
                                        // pSize applies the same non-empty image path filter as
                                        // getFastObservable. With three image entries, the reply
                                        // is posted only when the third response arrives with code
                                        // 200.
                                        for (EditData editData : fastModel.getEditData()) {
                                            if (!TextUtils.isEmpty(editData.imagePath)) {
                                                pSize++;
                                            }
                                        }
                                        if (mPictureCount == pSize) {
                                            createPost(fastModel, false, true, true);
                                        }
                                        // Runs after every successful upload, not only the last
                                        // one.
                                        mView.closeDialog(true, "");
                                    } else {
                                        //上传图片失败，请稍后重试
                                        ToastUtils.showShort(jsonObject.optString("msg"));
                                        // The failure is reported, but the observer does not
                                        // dispose, so the remaining uploads still run.
                                        mView.closeDialog(false, "");

                                    }

                                } catch (JSONException e) {
                                    // A JSON error inside one response is only logged; that image
                                    // gets no aid.
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any upload, compression or parse error ends the whole chain, so the
                            // remaining images are not sent.
                            mView.closeDialog(false, e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

}
