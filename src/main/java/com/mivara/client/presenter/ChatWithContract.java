/*
 * Loads the chat with one user page by page, keeps polling for newer messages, fetches single
 * pushed messages, and sends text and picture messages. getDialogue's first successful page starts
 * pollMessages once. Both share the activity's lastMessageId cursor, and each answer moves it
 * forward so the next poll asks only for later messages. Pictures go through postImage, which
 * uploads one picture, passes the upload result to sendMessage and then moves on to the next
 * index, so uploads run one after another in list order. Every request ends on the activity's
 * DESTROY event and delivers its callbacks on the main thread.
 */
package com.mivara.client.presenter;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.ChatWithModel;
import com.mivara.client.model.Folder;
import com.mivara.client.model.PagedListData;
import com.mivara.client.ui.activity.ChatWithActivity;
import com.mivara.client.utils.ImageUtils;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The chat screen's presenter on ApiManager (the stack-B contract.ChatWithContract covers the
 * same endpoints). Dialogue pages, polled messages and a pushed message reach onReceive under
 * their paths; each sent message or picture reaches onSendResult with its index, whether it is a
 * picture, and isLoadFinish set to 1 when sent and -1 when it failed.
 */
public class ChatWithContract {

    /**
     * Adds a send callback to BaseView's callbacks. data is the failure message or the HttpResult,
     * url is the endpoint path, and index is the value given to sendMessage, or for pictures their
     * position in the list, so the view can match the result to its pending item.
     */
    public interface ChatView extends BaseView {

        void onSendResult(Object data, boolean isImage, String url, ChatWithModel model, int index);
    }

    public class ChatPresenter extends BasePresenter<ChatView, ChatWithActivity> {

        /**
         * Set by the first successful dialogue page and never reset. Later getDialogue calls, such
         * as loading older pages, therefore start no second polling stream, and polling keeps the
         * fuid of that first call.
         */
        private boolean polling;

        public ChatPresenter(ChatView view, ChatWithActivity activity) {
            super(view, activity);
        }

        /**
         * One page of the dialogue with fuid before previd. The page's cursors go back onto the
         * activity (keyword, lastMessageId, dialogueType); the first page starts the polling.
         */
        public void getDialogue(String fuid, String previd, String nextid) {
            final String path = "/message/pm/dialogue";
            NullSafeMap map = new NullSafeMap();
            map.put("fuid", fuid);
            map.put("previd", previd);
            map.put("nextid", nextid);
            ApiManager.getInstance().getChatList(map)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<PagedListData<ChatWithModel>>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PagedListData<ChatWithModel>>>(model, false, path) {
                        @Override
                        public void onFailure(String msg, int code) {
                            view.onApiFailure(msg, path);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, path);
                        }

                        @Override
                        public void onSuccess(HttpResult<PagedListData<ChatWithModel>> result) {
                            PagedListData<ChatWithModel> page = result.getData();
                            // A page without data reaches the view as null. It leaves the cursors
                            // unchanged and starts no polling.
                            if (page == null) {
                                view.onReceive(null, path);
                                return;
                            }
                            // previd is the cursor for older pages and nextid the cursor for newer
                            // ones; pollMessages sends lastMessageId as its nextid on each tick.
                            model.keyword = page.previd;
                            model.lastMessageId = page.nextid;
                            // Without tainfo, dialogueType keeps whatever value it had before.
                            if (page.tainfo != null) {
                                model.dialogueType = page.tainfo.is_worker;
                            }
                            // Sides are set before onReceive so each item already carries its
                            // itemType when the view gets it.
                            markSides(page.list);
                            view.onReceive(page.list, path);
                            // Polling starts only after this page has set lastMessageId, so the
                            // first poll asks for messages after this page.
                            if (!polling) {
                                polling = true;
                                pollMessages(fuid);
                            }
                        }
                    });
        }

        /**
         * Sets itemType on each entry in place: 2 when the message's fromid is the logged-in uid,
         * 1 otherwise. For example, with uid "42" a message from "42" gets 2 and one from "7" gets
         * 1. A null list is left alone.
         */
        private void markSides(List<ChatWithModel> list) {
            if (list == null) {
                return;
            }
            String uid = AccountManager.getInstance().getUid();
            for (ChatWithModel chat : list) {
                chat.itemType = uid.equals(chat.fromid) ? 2 : 1;
            }
        }

        /**
         * Every 5 s, the messages after the activity's lastMessageId, which each answer moves on.
         */
        private void pollMessages(String fuid) {
            final String path = "/message/pm/dialoguepollingList";
            // The first tick comes after 5 s and then one every 5 s. concatMap waits for each
            // request to finish before starting the next one, so a slow answer delays later polls
            // instead of overlapping them. retry() resubscribes the whole chain after an error,
            // which restarts the interval with a new 5 s delay.
            Observable.interval(5, 5, TimeUnit.SECONDS)
                    .concatMap(tick -> {
                        NullSafeMap map = new NullSafeMap();
                        map.put("fuid", fuid);
                        // Read at each tick rather than captured once, so the cursor moved by the
                        // previous answer applies to this request.
                        map.put("nextid", model.lastMessageId);
                        return ApiManager.getInstance().getChatList(map);
                    })
                    .retry()
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<PagedListData<ChatWithModel>>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<PagedListData<ChatWithModel>>>() {
                        @Override
                        public void onFailure(String msg, int code) {
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                        }

                        @Override
                        public void onSuccess(HttpResult<PagedListData<ChatWithModel>> result) {
                            PagedListData<ChatWithModel> page = result.getData();
                            // A null list ends here, but an empty list still reaches onReceive.
                            if (page == null || page.list == null) {
                                return;
                            }
                            // A null nextid keeps the old cursor, so the next poll repeats the
                            // same query.
                            if (page.nextid != null) {
                                model.lastMessageId = page.nextid;
                            }
                            markSides(page.list);
                            view.onReceive(page.list, path);
                        }
                    });
        }

        /**
         * A pushed message, fetched by its pmid.
         */
        public void getMessage(String pmid) {
            final String path = "/message/pm/getmessage";
            ApiManager.getInstance().getChatWith(pmid)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<ChatWithModel>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ChatWithModel>>(model, false, path) {
                        @Override
                        public void onFailure(String msg, int code) {
                            view.onApiFailure(msg, path);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, path);
                        }

                        @Override
                        public void onSuccess(HttpResult<ChatWithModel> result) {
                            ChatWithModel chat = result.getData();
                            if (chat != null) {
                                // The nested msg is passed when the answer has one, otherwise the
                                // whole answer is passed. A null answer reaches the view not at
                                // all.
                                view.onReceive(chat.msg != null ? chat.msg : chat, path);
                            }
                        }
                    });
        }

        /**
         * Sends a text to model.toid, or with isImage the uploaded picture's path and size.
         */
        public void sendMessage(ChatWithModel chat, boolean isImage, int index) {
            final String path = "/message/pm/send";
            NullSafeMap map = new NullSafeMap();
            // The recipient comes from the chat object itself. For pictures the server gets the
            // uploaded path and its sizes; for text only the content.
            map.put("touid", chat.toid);
            if (isImage) {
                map.put("imgpath", chat.imgpath);
                map.put("imgwidth", chat.imgwidths);
                map.put("imgheight", chat.imgheigths);
            } else {
                map.put("message", chat.content);
            }
            ApiManager.getInstance().sendPrivateMessage(map)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(model, false, path) {
                        @Override
                        public void onFailure(String msg, int code) {
                            // isLoadFinish is written on the caller's own chat object before the
                            // callback, so the view can update the same list item in place: -1 for
                            // failure here and in onErrorResult, 1 for success.
                            chat.isLoadFinish = -1;
                            view.onSendResult(msg, isImage, path, chat, index);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            chat.isLoadFinish = -1;
                            view.onSendResult(e.getMessage(), isImage, path, chat, index);
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> result) {
                            chat.isLoadFinish = 1;
                            view.onSendResult(result, isImage, path, chat, index);
                        }
                    });
        }

        /**
         * Uploads the pictures one after another (from the first with isClear), each large one
         * compressed first, and sends each uploaded picture as a message to touid.
         */
        public void postImages(List<Folder.PictureImage> pictures, String touid, boolean isClear) {
            // Always starts at index 0; each upload's callback moves on to the next picture.
            postImage(pictures, touid, 0);
        }

        private void postImage(List<Folder.PictureImage> pictures, String touid, int index) {
            // Ends the chain once every picture has been handled; a null list sends nothing.
            if (pictures == null || index >= pictures.size()) {
                return;
            }
            final String path = "/message/pm/postimage";
            // The local path is kept so that both the failure placeholder and the sent message
            // carry it as content.
            final String local = pictures.get(index).path;
            Observable.just(local)
                    .concatMap(p -> {
                        // Size in KB by integer division, on the io thread. A 460800-byte file
                        // gives 450, which is not over 450, and is uploaded as is; a 461824-byte
                        // file gives 451 and is compressed first.
                        String upload = new File(p).length() / 1024 > 450 ? ImageUtils.compress(p, model) : p;
                        return ApiManager.getInstance().createChatWith(upload, null);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<ChatWithModel>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ChatWithModel>>() {
                        @Override
                        public void onFailure(String msg, int code) {
                            failed(msg);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            failed(e.getMessage());
                        }

                        // Builds a placeholder chat marked -1 with the recipient and local path
                        // and reports it under this index. It then moves on to the next picture,
                        // so one failed upload does not stop the rest.
                        private void failed(String msg) {
                            ChatWithModel chat = new ChatWithModel();
                            chat.isLoadFinish = -1;
                            chat.toid = touid;
                            chat.content = local;
                            view.onSendResult(msg, true, path, chat, index);
                            postImage(pictures, touid, index + 1);
                        }

                        @Override
                        public void onSuccess(HttpResult<ChatWithModel> result) {
                            ChatWithModel chat = result.getData();
                            // An upload that succeeds without data is treated as a failure, with
                            // the server's message.
                            if (chat == null) {
                                failed(result.getMsg());
                                return;
                            }
                            chat.toid = touid;
                            chat.content = local;
                            // The send and the next upload start together; the send's outcome
                            // arrives later through onSendResult with this same index.
                            sendMessage(chat, true, index);
                            postImage(pictures, touid, index + 1);
                        }
                    });
        }
    }
}
