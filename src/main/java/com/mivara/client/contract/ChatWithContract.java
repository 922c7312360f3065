/*
 * Runs a one-to-one chat screen with RxJava. It loads a page of the dialogue, tags each message by
 * whether the current user sent it, and polls for newer messages every five seconds. It also
 * fetches a single message, and uploads images one at a time before sending each one as a chat
 * message. Network calls run on the io scheduler, end when the activity is destroyed, and report
 * back on the main thread, each tagged with an endpoint path string so the receiver can tell them
 * apart. Page results go to the activity, while send and upload outcomes go to the view along with
 * the message model and its position; the outer num field carries the upload index between
 * setUpdataPmPostPic and its callbacks.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.model.ChatWithModel;
import com.mivara.client.model.Folder;
import com.mivara.client.model.PagedListData;
import com.mivara.client.net.RetrofitCallback;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.ChatWithActivity;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ImageUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ChatWithContract {

    /**
     * Index of the picture setUpdataPmPostPic is currently uploading. It belongs to the outer
     * instance, so every Presenter created from the same ChatWithContract reads and writes this
     * one counter. It returns to 0 after the last picture, or when a caller passes isClear as
     * true.
     */
    private int num = 0;

    public interface ChatWithView extends BaseView {
        /**
         * Receives the outcome of a send or an image upload. data is the server result on success,
         * or a message or error text on failure. chatModel.isLoadFinish is 1 on success and -1 on
         * failure, so the receiver can update the item at position.
         */
        void onSuccess(Object data, boolean isText, String url, ChatWithModel chatModel, int position);
    }

    /**
     * As an inner class, a Presenter can only be created through an enclosing ChatWithContract
     * instance, and it uses that instance's num field for image uploads.
     */
    public class Presenter extends BasePresenter<ChatWithView, BaseRxActivity> {

        public Presenter(ChatWithView view, BaseRxActivity activity) {
            super(view, activity);
        }

        /**
         * Requests one page of the dialogue with fuid and the previd/nextid cursors. The
         * response's cursors and its is_worker flag are written onto the activity, which must be a
         * ChatWithActivity or the casts throw ClassCastException.
         */
        public void chatList(String fuid, String previd, String nextid) {
            // The map is filled inside concatMap, which runs on the io thread because of the
            // subscribeOn below, so building the parameters happens off the main thread together
            // with the request.
            Observable.just(new NullSafeMap())
                    .concatMap(hashMapNonNull -> {
                        hashMapNonNull.put("fuid", fuid);
                        hashMapNonNull.put("previd", previd);
                        hashMapNonNull.put("nextid", nextid);
                        return DataRepository.getInstance().chatList(hashMapNonNull);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PagedListData<ChatWithModel>>>(mActivity, false,
                            "/message/pm/dialogue") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mActivity.onEmpty(msg, "/message/pm/dialogue");
                        }

                        @Override
                        public void onSuccess(HttpResult<PagedListData<ChatWithModel>> pagedListDataHttpResult) {
                            // The cursors and worker flag are stored before the list is delivered,
                            // so the activity already holds the new previd and nextid when it
                            // handles the page.
                            ArrayList<ChatWithModel> list = pagedListDataHttpResult.getData().list;
                            ((ChatWithActivity) mActivity).previd = pagedListDataHttpResult.getData().previd;
                            ((ChatWithActivity) mActivity).nextid = pagedListDataHttpResult.getData().nextid;
                            ((ChatWithActivity) mActivity).isWorker = pagedListDataHttpResult.getData().tainfo.is_worker;
                            // A non-empty list first goes through chatListData, which tags it and
                            // delivers it to the activity itself. An empty list skips tagging and
                            // goes straight to onSuccess under the same dialogue path.
                            if (!CollectionUtils.isEmpty(list)) {
                                chatListData(list);
                            } else {
                                mActivity.onSuccess(list, "/message/pm/dialogue");
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            mActivity.onError(e, "/message/pm/dialogue");
                        }
                    });
        }

        /**
         * 判断item类型
         */
        public void chatListData(List<ChatWithModel> chatWithModels) {
            // Tags each message on the computation scheduler: itemType 2 when fromid equals the
            // logged-in user id, 1 otherwise. For example, with user id "7", a message from "7"
            // becomes 2 and one from "9" becomes 1. fromid must be non-null because equals is
            // called on it. The tagged list reaches the activity under the dialogue path, the same
            // path chatList uses for an empty page.
            Observable.just(chatWithModels)
                    .map(chats -> {
                        for (ChatWithModel chatWithModel : chats) {
                            if (chatWithModel.fromid.equals(AccountManager.getInstance().getUserId())) {
                                chatWithModel.itemType = 2;
                            } else {
                                chatWithModel.itemType = 1;
                            }
                        }
                        return chats;
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ChatWithModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<ChatWithModel> kcardslist) {
                            mActivity.onSuccess(kcardslist, "/message/pm/dialogue");
                        }

                        // Errors raised while tagging, such as a NullPointerException from a null
                        // fromid, end here with no callback, so the activity receives nothing for
                        // that page.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


        /**
         * Sends one chat message to chatWithModel.toid. When isText is true, the model's image
         * path, width and height are sent; otherwise its content is sent as the message field.
         * isLoadFinish is set to 1 on success or -1 on an empty or error response before the model
         * goes to the view with position.
         */
        public void doShareSubcirbe(ChatWithModel chatWithModel, boolean isText, int position) {
            Observable.just(new NullSafeMap())
                    .concatMap(hashMapNonNull -> {
                        hashMapNonNull.put("touid", chatWithModel.toid);
                        if (isText) {
                            hashMapNonNull.put("imgpath", chatWithModel.imgpath);
                            hashMapNonNull.put("imgwidth", chatWithModel.imgwidths);
                            hashMapNonNull.put("imgheight", chatWithModel.imgheigths);
                        } else {
                            hashMapNonNull.put("message", chatWithModel.content);
                        }
                        return DataRepository.getInstance().shareSubcribeTo(hashMapNonNull);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(mActivity, false,
                            "/message/pm/send") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            chatWithModel.isLoadFinish = -1;
                            mView.onSuccess(msg, isText, "/message/pm/send", chatWithModel,position);
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> pagedListDataHttpResult) {
                            chatWithModel.isLoadFinish = 1;
                            mView.onSuccess(pagedListDataHttpResult, isText, "/message/pm/send", chatWithModel,position);
                        }

                        // The error is turned into text, so the view gets a String as data in both
                        // failure cases and the HttpResult only on success.
                        @Override
                        public void onError(ApiException e) {
                            chatWithModel.isLoadFinish = -1;
                            mView.onSuccess(e.toString(), isText, "/message/pm/send", chatWithModel,position);
                        }
                    });
        }

        /**
         * Every five seconds, starting five seconds after the call, requests messages after nextid
         * for fuid. nextid is captured once, so every poll asks from the same cursor until
         * pollingList is called again. concatMap waits for each request to finish before starting
         * the next. retry() resubscribes on any request error and restarts the interval, so
         * polling keeps going until the activity is destroyed.
         */
        public void pollingList(String fuid, String nextid) {
            Observable.interval(5, 5, TimeUnit.SECONDS)
                    .concatMap(i -> {
                        Map<String, Object> params = new NullSafeMap();
                        params.put("fuid", fuid);
                        params.put("nextid", nextid);
                        return DataRepository.getInstance().chatList(params);
                    })
                    .retry()
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PagedListData<ChatWithModel>>>() {
                        @Override
                        public void onSuccess(HttpResult<PagedListData<ChatWithModel>> pagedListDataHttpResult) {
                            // Tags messages the same way as chatListData, but inline on the main
                            // thread. The list is passed on even when empty, under a separate
                            // polling path so the activity can tell new messages apart from a page
                            // load.
                            List<ChatWithModel> list = pagedListDataHttpResult.getData().list;
                            if (!CollectionUtils.isEmpty(list)){
                                for (ChatWithModel chatWithModel : list) {
                                    if (chatWithModel.fromid.equals(AccountManager.getInstance().getUserId())) {
                                        chatWithModel.itemType = 2;
                                    } else {
                                        chatWithModel.itemType = 1;
                                    }
                                }
                            }
                            mActivity.onSuccess(list, "/message/pm/dialoguepollingList");
                        }

                        @Override
                        public void onEmpty(String msg, int code) {
                            mActivity.onEmpty(msg, "/message/pm/dialoguepollingList");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mActivity.onError(e, "/message/pm/dialoguepollingList");
                        }
                    });
        }

        /**
         * Fetches one message by msgid and hands only its msg field to the activity under the
         * getmessage path.
         */
        public void chatGetMessage(String msgid) {
            DataRepository.getInstance()
                    .chatGetMessage(msgid)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ChatWithModel>>(mActivity, false,
                            "/message/pm/getmessage") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mActivity.onEmpty(msg, "/message/pm/getmessage");
                        }

                        @Override
                        public void onSuccess(HttpResult<ChatWithModel> chatWithModelHttpResult) {
                            mActivity.onSuccess(chatWithModelHttpResult.getData().msg, "/message/pm/getmessage");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mActivity.onError(e, "/message/pm/getmessage");
                        }
                    });
        }

        /**
         * Uploads the pictures in order, one request at a time. Each finished upload, successful
         * or not, reports to the view and then calls this method again with isClear false for the
         * next index. The last index resets num to 0; with three pictures, num goes 0, 1, 2 and
         * then back to 0. Callers start a batch with isClear true. The list must be non-empty,
         * since get(0) on an empty list throws IndexOutOfBoundsException.
         */
        public void setUpdataPmPostPic(List<Folder.PictureImage> pictureImages, String touid,boolean isClear){
            if (isClear){
                num = 0;
            }
            Observable.just(pictureImages.get(num).path)
                    .concatMap(s -> {
                        String p = s;
                        // The size check compares whole kilobytes after integer division. 461,824
                        // bytes gives 451 and is compressed first, while 460,800 bytes gives
                        // exactly 450 and is uploaded as it is.
                        File file = new File(pictureImages.get(num).path);
                        // images over 450 KB are compressed before upload
                        if ((file.length() / 1024 > 450)) {
                             p = ImageUtils.compress(pictureImages.get(num).path,mActivity);
                        }
                        // The callback only forwards the progress counts to its parent class, so
                        // no upload progress reaches the view from here.
                        return DataRepository.getInstance().updataPmPostPic(p, new RetrofitCallback() {
                            @Override
                            public void completedCount(int currentNum, int allNum) {
                                super.completedCount(currentNum, allNum);
                            }
                        });
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ChatWithModel>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            // An empty response counts as a failed upload: a new model carries the
                            // local path and the recipient with isLoadFinish -1, and the current
                            // index is the position.
                            ChatWithModel chatWithModel = new ChatWithModel();
                            chatWithModel.isLoadFinish = -1;
                            chatWithModel.content = pictureImages.get(num).path;
                            chatWithModel.toid = touid;
                            mView.onSuccess(msg, true, "/message/pm/postimage", chatWithModel,num);
                            if (num != pictureImages.size() - 1) {
                                num = num + 1;
                                setUpdataPmPostPic(pictureImages, touid,false);
                            } else {
                                num = 0;
                            }
                        }

                        @Override
                        public void onSuccess(HttpResult<ChatWithModel> postCommentModelHttpResult) {
                            // A code of 200 means the image was stored. The returned model gets
                            // the recipient and local path and is then sent as a chat message
                            // through doShareSubcirbe, whose result reaches the view later with
                            // this same index. Any other code is reported right away as a failed
                            // upload with the server's message.
                            if (200 == postCommentModelHttpResult.getCode()) {
                                ChatWithModel chatWithModel = postCommentModelHttpResult.getData();
                                chatWithModel.toid = touid;
                                chatWithModel.content = pictureImages.get(num).path;
                                doShareSubcirbe(chatWithModel, true,num);
                            } else {
                                ChatWithModel chatWithModel = new ChatWithModel();
                                chatWithModel.isLoadFinish = -1;
                                chatWithModel.content = pictureImages.get(num).path;
                                chatWithModel.toid = touid;
                                mView.onSuccess(postCommentModelHttpResult.getMsg(), true, "/message/pm/postimage", chatWithModel,num);

                            }
                            // num is passed by value to doShareSubcirbe above, so that send keeps
                            // its position even though num advances here. The next upload starts
                            // without waiting for that send to finish.
                            if (num != pictureImages.size() - 1) {
                                num = num + 1;
                                setUpdataPmPostPic(pictureImages, touid,false);
                            } else {
                                num = 0;
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            ChatWithModel chatWithModel = new ChatWithModel();
                            chatWithModel.isLoadFinish = -1;
                            chatWithModel.toid = touid;
                            chatWithModel.content = pictureImages.get(num).path;
                            mView.onSuccess(e.toString(), true, "/message/pm/postimage", chatWithModel,num);
                            if (num != pictureImages.size() - 1) {
                                num = num + 1;
                                setUpdataPmPostPic(pictureImages, touid,false);
                            } else {
                                num = 0;
                            }
                        }
                    });
        }
    }
}
