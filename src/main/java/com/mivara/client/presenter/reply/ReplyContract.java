/*
 * Posts a forum reply built from a FastModel that can hold text, image and video entries, a quick
 * reply text, mentioned users and location. For a post with images, uploadImages compresses and
 * uploads each image entry one at a time. It collects the returned attachment ids in pendingAids,
 * and once every image has produced an id it calls sendReply with imagetype set. sendReply then
 * uses those ids in the same order as it walks the entries to build the message body and the aids
 * parameter. pendingAids, aidsBuilder, contentBuilder and uploadCount are instance state reused
 * across calls, so overlapping uploads or replies would share and reset them. Results reach the
 * ReplyView through onReplyResult and onReplySuccess.
 */
package com.mivara.client.presenter.reply;

import android.app.Activity;
import android.text.TextUtils;

import com.mivara.client.api.ProgressListener;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.model.EditData;
import com.mivara.client.model.FastModel;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.PostReplyModel;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ReplyContract {

    /**
     * Non-static inner class, so it is created through a ReplyContract instance; the activity acts
     * as the model and as the compression context.
     */
    public class ReplyPresenter extends BasePresenter<ReplyView, BaseActivity> {

        public ReplyPresenter(ReplyView view, BaseActivity activity) {
            super(view, activity);
        }
        /**
         * Attachment ids in upload order. buildUploadObservable clears it before each upload run,
         * and a normal sendReply clears it after using it.
         */
        private List<String> pendingAids = new ArrayList<>();
        /**
         * Comma-separated attachment ids, each followed by a comma; sendReply cuts off the last
         * comma when it adds the aids parameter.
         */
        private StringBuilder aidsBuilder = new StringBuilder();
        private StringBuilder contentBuilder = new StringBuilder();

        /**
         * isFast selects the quick reply text, isLast is passed through to onReplySuccess, and
         * imagetype makes image entries use pendingAids before their own aid.
         */
        public void sendReply(final FastModel fastModel, final boolean isFast, final boolean isLast, final boolean imagetype) {
            // Both builders are emptied on the calling thread before the chain starts, because
            // they still hold the previous reply's text and ids.
            if (contentBuilder.length() > 0) contentBuilder.delete(0, contentBuilder.length());
            if (aidsBuilder.length() > 0) aidsBuilder.delete(0, aidsBuilder.length());
            Observable.just(new StringBuilder())
                    .map(new Function<StringBuilder, NullSafeMap>() {
                        @Override
                        public NullSafeMap apply(StringBuilder id) throws Exception {
                            List<MeSubcribe> meSubcribes = fastModel.getMeSubcribes();
                            StringBuilder atuids = id;
                            NullSafeMap params = new NullSafeMap();
                            // Mentioned uids are joined with commas, for example uids 12 and 34
                            // give "12,34"; with no mentions atuidStr is null.
                            if (meSubcribes != null && meSubcribes.size() > 0) {
                                for (int i = 0; i < meSubcribes.size(); i++) {
                                    String childrenUid = meSubcribes.get(i).mUid;
                                    if (i > 0) atuids.append(",");
                                    atuids.append(childrenUid);

                                }
                            }
                            String atuidStr = atuids.length() > 0 ? atuids.toString() : null;


                            String messsageText;
                            if (!isFast) {
                                //普通评论
                                List<EditData> editDatas = fastModel.getEditData();
                                // Each entry contributes through the first of inputStr, videoPath
                                // and imagePath that is non-empty, so an entry with both text and
                                // an image adds only its text.
                                if (!CollectionUtils.isListEmpty(editDatas)) {
                                    for (EditData data : editDatas) {
                                        String videoPath = data.videoPath;
                                        String inputStr = data.inputStr;
                                        String imagePath = data.imagePath;

                                        if (!TextUtils.isEmpty(inputStr)) {

                                            // Each text entry is wrapped in its own "<br>" and
                                            // "</br>" pair.
                                            contentBuilder.append("<br>" + inputStr + "</br>");


                                        } else if (!TextUtils.isEmpty(videoPath)) {
                                            // video items add nothing to the message
                                        } else if (!TextUtils.isEmpty(imagePath)) {

                                            // Example: entries [text "hi", image, image] with
                                            // pendingAids [a1, a2] give
                                            // "<br>hi</br>[attach]a1[/attach][attach]a2[/attach]"
                                            // and aids "a1,a2". An image entry with no pending id
                                            // and no aid adds nothing.
                                            if (imagetype && pendingAids.size() > 0) {
                                                contentBuilder.append("[attach]" + pendingAids.get(0) + "[/attach]");
                                                aidsBuilder.append(pendingAids.get(0)).append(",");
                                                pendingAids.remove(0);
                                            } else {
                                                if (!TextUtils.isEmpty(data.aid)) {
                                                    contentBuilder.append("[attach]" + data.aid + "[/attach]");
                                                    aidsBuilder.append(data.aid).append(",");
                                                }
                                            }
                                        }
                                    }
                                }
                                // Clearing here stops ids left over from this post from being
                                // attached to the next one.
                                pendingAids.clear();
                                messsageText = contentBuilder.toString();
                            } else {
                                //快速回复
                                String fastStr = fastModel.getFast_content().toString();
                                messsageText = "<br>" + fastStr + "</br>";
                            }
                            params.put("tid", fastModel.getTid());

                            params.put("rpid", fastModel.getRpid());

                            // The message goes through AppUtils.replaceNewlinesWithBr before it is
                            // sent.
                            params.put("message", AppUtils.replaceNewlinesWithBr(messsageText));

                            // Cuts off the last comma, so "a1,a2," becomes "a1,a2"; an empty
                            // builder gives null.
                            params.put("aids", aidsBuilder.length() > 0 ? aidsBuilder.substring(0, aidsBuilder.length() - 1) : null);

                            params.put("atuid", atuidStr);

                            params.put("topicid", fastModel.getTopicId());

                            // The location display flag is sent as "1" or "0".
                            params.put("posdisplay", fastModel.isShowLocal() ? "1" : "0");

                            // px comes from the longitude and py from the latitude; null or empty
                            // values become "0.00".
                            params.put("px", TextUtils.isEmpty(fastModel.getLon()) ? "0.00" : fastModel.getLon());

                            params.put("py", !TextUtils.isEmpty(fastModel.getLat()) ? fastModel.getLat() : "0.00");

                            params.put("address", fastModel.getAddress());
                            return params;
                        }

                    })
                    .concatMap(new Function<NullSafeMap, ObservableSource<? extends HttpResult<PostReplyModel>>>() {
                        @Override
                        public ObservableSource<? extends HttpResult<PostReplyModel>> apply(NullSafeMap args) throws Exception {
                            return ApiManager.getInstance().getPostReply(args);
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PostReplyModel>>(model, "/forum/post/reply") {

                        @Override
                        public void onFailure(String msg, int state) {
                            view.onReplyResult(false, msg);
                            // Every failure is reported to the view, and for failure state 705 the
                            // activity also sets RESULT_OK and finishes.
                            if (state == 705) {
                                model.setResult(Activity.RESULT_OK);
                                model.finish();
                            }
                        }

                        @Override
                        public void onErrorResult(com.mivara.client.base.callback.ApiException e) {
                            view.onReplyResult(false, e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResult<PostReplyModel> httpResult) {
                            super.onNext(httpResult);
                        }

                        @Override
                        public void onSuccess(HttpResult<PostReplyModel> postReplyModelHttpResult) {
                            // The endpoint name is passed as apiName together with the isLast flag
                            // given to sendReply.
                            view.onReplySuccess(postReplyModelHttpResult.getData(), "/forum/post/reply", isLast);
                        }
                    });
        }

        /**
         * Counts upload responses in the current run, successful or not, and is reset by each
         * uploadImages call.
         */
        private int uploadCount = 0;

        public void uploadImages(final FastModel fastModel) {
            uploadCount = 0;
            // The subscribeOn nearest the source (newThread) decides where compression and uploads
            // start; the later io call only moves the subscription above it.
            buildUploadObservable(fastModel)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .map(new Function<Response<ResponseBody>, JSONObject>() {

                        @Override
                        public JSONObject apply(Response<ResponseBody> responseBodyResponse) throws Exception {
                            // An unsuccessful response or one with no body gives an empty object,
                            // whose code reads as 0, so onNext shows an empty toast and reports
                            // failure.
                            JSONObject jsObject = new JSONObject();
                            if (responseBodyResponse.body() != null && responseBodyResponse.isSuccessful()) {
                                // A body that is not valid JSON makes the JSONObject constructor
                                // throw, which ends the stream through onError.
                                String result = responseBodyResponse.body().string();
                                jsObject = new JSONObject(result);
                            }

                            return jsObject;
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<JSONObject>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JSONObject>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(JSONObject jsonObject) {
                            ReplyPresenter.this.uploadCount++;

                            if (jsonObject != null) {
                                try {
                                    int code = jsonObject.optInt("code");
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    if (code == 200) {
                                        // Expects a 200 response to carry data.aid with at least
                                        // one entry; an empty array throws JSONException here,
                                        // which is only printed.
                                        String aid = data.optJSONArray("aid").getString(0);
                                        pendingAids.add(aid);
                                        // Counts image entries with the same non-empty imagePath
                                        // test the upload filter uses, so num equals the number of
                                        // uploads.
                                        int num = 0;
                                        for (EditData data1 : fastModel.getEditData()) {
                                            if (!TextUtils.isEmpty(data1.imagePath)){
                                                num++;
                                            }
                                        }
                                        // send the reply once every image has been uploaded
                                        if (ReplyPresenter.this.uploadCount == num && pendingAids.size() == num) {
                                            // Example with three images: the first two responses
                                            // report true, the third sends the reply. If one
                                            // upload returned a non-200 code, the final check
                                            // finds 3 responses but 2 ids and reports false
                                            // without sending.
                                            sendReply(fastModel, false, true, true);
                                            view.onReplyResult(true, "");
                                        } else {
                                            // Reports true while more responses are still
                                            // expected, and false once all have arrived without
                                            // enough ids.
                                            view.onReplyResult(ReplyPresenter.this.uploadCount < num, "");
                                        }
                                    } else {
                                        ToastUtils.show(jsonObject.optString("msg"));
                                        view.onReplyResult(false, "");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error ends the stream, so the remaining uploads are not
                            // attempted.
                            view.onReplyResult(false, e.getMessage());

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * pendingAids is cleared when the Observable is built, not when it is subscribed.
         */
        public Observable<Response<ResponseBody>> buildUploadObservable(final FastModel fastModel) {
            pendingAids.clear();
            return Observable.just(fastModel)
                    .flatMap(new Function<FastModel, ObservableSource<? extends EditData>>() {
                        @Override
                        public ObservableSource<? extends EditData> apply(FastModel item) {
                            return Observable.fromIterable(item.getEditData());
                        }
                    })
                    .filter(new Predicate<EditData>() {
                        @Override
                        public boolean test(EditData editData) throws Exception {
                            // Only entries with an image path are compressed and uploaded; text
                            // and video entries are skipped.
                            return !TextUtils.isEmpty(editData.imagePath);
                        }
                    })
                    .map(new ImageCompressMapper(this))
                    .concatMap(new Function<EditData, ObservableSource<? extends Response<ResponseBody>>>() {
                        @Override
                        public ObservableSource<? extends Response<ResponseBody>> apply(EditData args) throws Exception {
                            // concatMap uploads one image at a time in entry order, which keeps
                            // the ids in pendingAids aligned with the image entries that sendReply
                            // walks.
                            return ApiManager.getInstance().uploadMultiPart(args.imagePath, fastModel.getFid(), null, null, new ProgressListener() {
                                @Override public void onPercent(int percent, int max) {
                                    super.onPercent(percent, max);
                                }

                                @Override public void onProgress(long progress, long zong) {
                                    super.onProgress(progress, zong);
                                }
                            }, 2);
                        }
                    });
        }

        /**
         * Lets compressImage's checked Exception escape from a Function apply that declares none;
         * the original throwable is rethrown unwrapped and becomes the stream's error.
         */
        public EditData compressAndReturn(EditData data) {
            try {
                compressImage(data);
                return data;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        // rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Because of erasure the cast is not checked, and T is inferred as RuntimeException at
            // the call site, so the compiler needs no throws clause there; the outer throw
            // statement is never reached.
            throw (T) thrown;
        }


        private EditData compressImage(EditData data) throws Exception{
            File fileSource = new File(data.imagePath);
            long fileSize = fileSource.length();

            long size = 450;
            // Integer division by 1024 against 450: a 460800-byte file gives 450 and is left as
            // is, while 461824 bytes gives 451 and is compressed. A missing file has length 0 and
            // is never compressed.
            boolean needCompress = fileSize / 1024 > size;
            if (needCompress) {
                String compress = ImageUtils.compress(data.imagePath, model);
                // The compressed path replaces imagePath in place, so the upload reads the new
                // file; an empty result keeps the original path.
                if (!TextUtils.isEmpty(compress)) data.imagePath = compress;
            }
            return data;
        }

    }

    /**
     * Callbacks for the reply screen: onReplyResult reports upload progress and failures, and
     * onReplySuccess delivers the posted reply.
     */
    public interface ReplyView extends BaseView {
        void onReplyResult(boolean isSuccess, String result);

        void onReplySuccess(Object model, String apiName, boolean isLast);
    }
}
