/*
 * Each public request method builds one ApiManager request and passes it to send, together with
 * the endpoint path that tags its result and whether a progress indicator is shown. send runs the
 * request on the io thread, stops it at the activity's DESTROY and calls the view on the main
 * thread. Sharing goes to ShareHelper's share unchanged.
 */
package com.mivara.client.presenter;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.post.listener.ShareHelper;
import com.mivara.client.ui.activity.StoresActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The shop page's presenter: the shop (/yitao/shop/index), further pages of its news
 * (/yitao/shop/morenews), liking and commenting a news item, following the owner and sharing.
 * Each answer reaches onReceive under its endpoint path; errors reach onApiFailure and onApiError.
 */
public class ShopPresenter {

    public interface ShopView extends BaseView {
    }

    public class ShopRequester extends ShareHelper<ShopView, StoresActivity> {

        public ShopRequester(ShopView view, StoresActivity activity) {
            super(view, activity);
        }

        public void loadShop(String shopId) {
            // The shop's first load shows progress; the next news page and likes load without it.
            send(ApiManager.getInstance().getShopDetail(shopId), "/yitao/shop/index", true);
        }

        public void loadNextPage(String shopId, int page) {
            NullSafeMap map = new NullSafeMap();
            map.put("shop_id", shopId);
            // The caller tracks the page number; nothing here counts pages.
            map.put("page", page);
            send(ApiManager.getInstance().getItalianAmoyDetail(map), "/yitao/shop/morenews", false);
        }

        public void likeNews(String newsId) {
            send(ApiManager.getInstance().likeNews(newsId), "/yitao/news/like", false);
        }

        public void postComment(String newsId, String message) {
            NullSafeMap map = new NullSafeMap();
            map.put("news_id", newsId);
            map.put("message", message);
            send(ApiManager.getInstance().postNewsComment(map), "/yitao/news/post", true);
        }

        /**
         * Only the exact path "/subscribe/user/add" subscribes. Any other path unsubscribes, and
         * the result is reported under whatever path was given.
         */
        public void changeSubscribe(String uid, String path) {
            send("/subscribe/user/add".equals(path) ? ApiManager.getInstance().subscribeUser(uid)
                    : ApiManager.getInstance().unsubscribeUser(uid), path, true);
        }

        /**
         * The share dialog's choices: shareType "1" WeChat friend, "0" Weibo.
         */
        public void shareTo(String title, String desc, String url, String imageUrl, String shareType) {
            share(title, desc, url, imageUrl, shareType);
        }

        /**
         * onSuccess passes only getData(), so the view gets the payload without the HttpResult
         * around it.
         */
        private <T extends HttpResult> void send(Observable<T> request, String path, boolean showProgress) {
            request.subscribeOn(Schedulers.io())
                    .compose(model.<T>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<T>(model, showProgress, path) {
                        @Override
                        public void onFailure(String msg, int code) {
                            view.onApiFailure(msg, path);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, path);
                        }

                        @Override
                        public void onSuccess(T result) {
                            view.onReceive(result.getData(), path);
                        }
                    });
        }
    }
}
