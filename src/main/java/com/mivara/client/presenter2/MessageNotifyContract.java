/*
 * Loads the notification lists (likes, new subscribers, replies and system notices) and sends
 * notify actions for a fragment-hosted screen. Each load builds its request through ApiManager,
 * runs it on the io scheduler, drops it when the fragment reaches DESTROY, and observes it on the
 * main thread with a ProgressSubscriber built from the fragment's context. Payloads, failures and
 * ApiExceptions reach the NotifyView through onReceive, onApiFailure and onApiError, each tagged
 * with the endpoint path, so one view can serve all four lists.
 */
package com.mivara.client.presenter2;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.trello.rxlifecycle2.android.FragmentEvent;

import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.model.ReplyModel;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.utils.NullSafeMap;

public class MessageNotifyContract {

    /**
     * Adds nothing to BaseView; the presenter uses only onReceive, onApiFailure and onApiError.
     */
    public interface NotifyView extends BaseView {

    }

    /**
     * Non-static inner class needing an enclosing MessageNotifyContract; model is the fragment,
     * used for lifecycle binding and, through getContext(), for the progress subscriber.
     */
    public class NotifyPresenter extends BasePresenter<NotifyView, BaseRxFragment> {

        public NotifyPresenter(NotifyView view, BaseRxFragment fragment) {
            super(view, fragment);
        }

        /**
         * page is forwarded to getLikeMessages unchanged, with no range check here. Failures go to
         * onApiFailure, ApiException goes to onApiError, and on success only getData() reaches onReceive.
         * A load still running when the fragment is destroyed is dropped.
         */
        public void loadLikeMessages(int page){
            ApiManager.getInstance().getLikeMessages(page)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ReplyModel>>(model.getContext(),
                            "/message/notify/likemsg"){
                        @Override
                        public void onFailure(String strMsg, int errorCode) {
                            view.onApiFailure(strMsg,"/message/notify/likemsg");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,"/message/notify/likemsg");
                        }

                        @Override
                        public void onSuccess(HttpResult<ReplyModel> response) {
                            view.onReceive(response.getData(),"/message/notify/likemsg");
                        }
                    });
        }

        /**
         * Same flow as loadLikeMessages, but it calls listSubscribeNotify and uses the
         * "/message/notify/newsubermsg" tag.
         */
        public void loadNewSubscriberMessages(int page){
            ApiManager.getInstance().listSubscribeNotify(page)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ReplyModel>>(model.getContext(),
                            "/message/notify/newsubermsg"){
                        @Override
                        public void onFailure(String strMsg, int errorCode) {
                            view.onApiFailure(strMsg,"/message/notify/newsubermsg");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,"/message/notify/newsubermsg");
                        }

                        @Override
                        public void onSuccess(HttpResult<ReplyModel> response) {
                            view.onReceive(response.getData(),"/message/notify/newsubermsg");
                        }
                    });
        }

        /**
         * Same flow as loadLikeMessages, against getReplyList and tagged
         * "/message/notify/replypostmsg"; page is passed through unchanged.
         */
        public void loadReplyMessages(int page){
            ApiManager.getInstance().getReplyList(page)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ReplyModel>>(model.getContext(),
                            "/message/notify/replypostmsg"){
                        @Override
                        public void onFailure(String strMsg, int errorCode) {
                            view.onApiFailure(strMsg,"/message/notify/replypostmsg");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,"/message/notify/replypostmsg");
                        }

                        @Override
                        public void onSuccess(HttpResult<ReplyModel> response) {
                            view.onReceive(response.getData(),"/message/notify/replypostmsg");
                        }
                    });
        }

        public void loadSystemMessages(int page){
            // The system list is fetched through getReplyByPage and shares ReplyModel with the
            // other three lists, so only the tag "/message/notify/systemlist" tells the view which
            // list arrived.
            ApiManager.getInstance().getReplyByPage(page)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ReplyModel>>(model.getContext(),
                            "/message/notify/systemlist"){
                        @Override
                        public void onFailure(String strMsg, int errorCode) {
                            view.onApiFailure(strMsg,"/message/notify/systemlist");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,"/message/notify/systemlist");
                        }

                        @Override
                        public void onSuccess(HttpResult<ReplyModel> response) {
                            view.onReceive(response.getData(),"/message/notify/systemlist");
                        }
                    });
        }

        /**
         * Builds parameters from url alone, then posts them through modifyItem; url must not be
         * null because equals is called on it.
         */
        public void postNotifyAction(String url,String id){
           NullSafeMap map=new NullSafeMap();
           // Worked cases: "/message/notify/cleanall" sends type=system and ignores id;
           // "/message/notify/setread" with id "7" sends id=7; any other url sends an empty map.
           if(url.equals("/message/notify/cleanall")){
               map.put("type","system");
           }else if(url.equals("/message/notify/setread")){
               map.put("id",id);
           }
           ApiManager.getInstance().modifyItem(url,map)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new ProgressSubscriber<HttpResult<Void>>(model.getContext(),url) {
                       @Override
                       public void onFailure(String strMsg, int errorCode) {

                       }

                       @Override
                       public void onErrorResult(ApiException e) {
                           // Server-side errors are toasted rather than passed to onApiError.
                           ToastUtils.showMessage(e.getStrMsg());
                       }

                       @Override
                       public void onSuccess(HttpResult<Void> response) {
                           // The whole HttpResult, which has no payload for Void, goes to the view
                           // under the caller's url, so the view can tell which action finished.
                           view.onReceive(response,url);
                       }
                   });
        }
    }
}
