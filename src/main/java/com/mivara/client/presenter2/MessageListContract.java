/*
 * Loads the message screens' data (summary menu, private messages, push messages and subscribed
 * threads) and sends delete and other actions for a BaseActivity. Every call follows one chain:
 * ApiManager builds the request, it runs on the io scheduler, is dropped when the activity reaches
 * DESTROY, and is observed on the main thread by a ProgressSubscriber. Results reach the single
 * MessageListView through onReceive, tagged with the endpoint path or the caller's url, so one
 * view can tell responses apart. The four loads also forward failures and ApiExceptions to
 * onApiFailure and onApiError with the same tag.
 */
package com.mivara.client.presenter2;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.model.NewMeaasgeMenu;
import com.mivara.client.model.NewPushMsmBean;
import com.mivara.client.model.SiteSms;
import com.mivara.client.model.SubscribePost;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MessageListContract {

    /**
     * Adds nothing to BaseView; the presenter calls only onReceive, onApiFailure and onApiError on
     * it.
     */
    public interface MessageListView extends BaseView{

    }

    /**
     * Non-static inner class, so it needs an enclosing MessageListContract instance; model is the
     * activity used for lifecycle binding and as the ProgressSubscriber context.
     */
    public class MessageListPresenter extends BasePresenter<MessageListView, BaseActivity> {

        public MessageListPresenter(MessageListView view, BaseActivity model) {
            super(view, model);
        }

        /**
         * Takes no page argument; the same tag string appears in the subscriber and in all three
         * callbacks, so changing it means changing all four places.
         */
        public void loadMessageSummaryMenu(){
            ApiManager.getInstance().getMessageMenu()
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<NewMeaasgeMenu>>(model,
                            "/message/summary/menu"){
                        @Override
                        public void onFailure(String strMsg, int errorCode) {
                            view.onApiFailure(strMsg,"/message/summary/menu");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,"/message/summary/menu");
                        }

                        @Override
                        public void onSuccess(HttpResult<NewMeaasgeMenu> response) {
                            view.onReceive(response.getData(),"/message/summary/menu");
                        }
                    });
        }

        /**
         * page is passed to getSiteSms unchanged, with no range check; payload, failure and
         * ApiException are each forwarded under "/message/pm/list".
         */
        public void loadPrivateMessages(int page){
            ApiManager.getInstance().getSiteSms(page)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SiteSms>>(model,
                            "/message/pm/list"){
                        @Override
                        public void onFailure(String strMsg, int errorCode) {
                            view.onApiFailure(strMsg,"/message/pm/list");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,"/message/pm/list");
                        }

                        @Override
                        public void onSuccess(HttpResult<SiteSms> response) {
                            view.onReceive(response.getData(),"/message/pm/list");
                        }
                    });
        }

        /**
         * Same paged flow as loadPrivateMessages, against getPushMessage and tagged
         * "/message/pushmsg/list".
         */
        public void loadPushMessages(int page){
            ApiManager.getInstance().getPushMessage(page)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<NewPushMsmBean>>(model,
                            "/message/pushmsg/list"){
                        @Override
                        public void onFailure(String strMsg, int errorCode) {
                            view.onApiFailure(strMsg,"/message/pushmsg/list");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,"/message/pushmsg/list");
                        }

                        @Override
                        public void onSuccess(HttpResult<NewPushMsmBean> pushMsmBeanHttpResult) {
                            view.onReceive(pushMsmBeanHttpResult.getData(),"/message/pushmsg/list");
                        }

                        @Override
                        public void onComplete() {
                            // Only delegates, so completion handling stays ProgressSubscriber's
                            // own.
                            super.onComplete();
                        }
                    });
        }

        /**
         * Same paged flow against getSubscribePost, tagged "/subscribe/user/thread".
         */
        public void loadSubscribedThreads(int page){
            ApiManager.getInstance().getSubscribePost(page)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SubscribePost>>(model,
                            "/subscribe/user/thread"){
                        @Override
                        public void onFailure(String strMsg, int errorCode) {
                            view.onApiFailure(strMsg,"/subscribe/user/thread");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e,"/subscribe/user/thread");
                        }

                        @Override
                        public void onSuccess(HttpResult<SubscribePost> response) {
                            view.onReceive(response.getData(),"/subscribe/user/thread");
                        }
                    });
        }

        /**
         * 删除消息
         */
        public void deletePrivateMessage(String url,String touid){
                // A fresh, empty map per call; it is sent as is for any url other than the
                // private-message delete endpoint.
                NullSafeMap map = new NullSafeMap();
            // url must not be null, since equals is called on it; only "/message/pm/delete" gets
            // the touid parameter, e.g. that url with touid "42" sends touid=42, while any other
            // url sends no parameters and ignores touid.
            if(url.equals("/message/pm/delete")){
                map.put("touid",touid);
            }
            ApiManager.getInstance().modifyItem(url,map)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(model,true,url) {
                        @Override
                        public void onFailure(String strMsg, int errorCode) {

                        }

                        @Override
                        public void onErrorResult(ApiException e) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Void> response) {
                            // The whole HttpResult, not getData(), is forwarded, since a Void
                            // response carries no payload.
                            view.onReceive(response,url);
                        }
                    });
        }

        /**
         * Posts id to the given url through updateComment; the map is filled inside concatMap, so
         * on the io thread.
         */
        public void postMessageAction(String url,String id){
            Observable.just(new NullSafeMap())
                    .concatMap(map -> {
                        map.put("id",id);
                        return ApiManager.getInstance().updateComment(url,map);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(model,url) {
                        @Override
                        public void onFailure(String strMsg, int errorCode) {

                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            // Server-side errors are toasted here rather than passed to
                            // onApiError.
                            ToastUtils.showMessage(e.getStrMsg());
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> response) {
                            // As with deletion, the whole HttpResult goes to the view under the
                            // caller's url.
                            view.onReceive(response,url);
                        }
                    });
        }
    }
}
