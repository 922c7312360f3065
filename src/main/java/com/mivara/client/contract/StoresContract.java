/*
 * Drives a shop page for a StoresView: it loads the shop's home data, pages through more news
 * items, likes a thread, follows or unfollows a user and posts comments. Each Presenter method
 * builds an RxJava chain around a DataRepository request. The request runs on the io scheduler and
 * is dropped once the bound activity reaches DESTROY. Its callbacks run on the Android main
 * thread. Results reach the view through onSuccess, onEmpty or onError, tagged with the request
 * path so one view can tell the replies apart, while follow and unfollow show empty and error
 * replies as toasts. Both loaders rewrite good prices in place by adding a yen sign before the
 * view sees them.
 */
package com.mivara.client.contract;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.web.BaseSharePresenter;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.model.ShopDetailModel;
import com.mivara.client.model.StateModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StoresContract {

    public interface StoresView extends BaseView {
    }

    /**
     * An inner, non-static class, so creating a Presenter needs an enclosing StoresContract
     * instance; mView and mActivity come from BaseSharePresenter.
     */
    public class Presenter extends BaseSharePresenter<StoresView, BaseRxActivity> {

        public Presenter(StoresView view, BaseRxActivity activity) {
            super(view, activity);
        }

        /**
         * 商店展示界面
         *
         * @param shop_id
         */
        public void getShopHomeData(String shop_id) {
            // subscribeOn puts the request on an io thread, bindUntilEvent ends the subscription
            // when the activity is destroyed, and observeOn sends the callbacks below to the main
            // thread.
            DataRepository.getInstance().getShopHomeData(shop_id)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ShopDetailModel>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            // All three callbacks use the same shop index path, so the view can
                            // match them to this request.
                            mView.onEmpty(msg, "/yitao/shop/index");
                        }

                        @Override
                        public void onSuccess(HttpResult<ShopDetailModel> result) {
                            // Adds a yen sign to the front of every good's price in place, so a
                            // price of 12.50 becomes ￥12.50. This runs on the main thread before
                            // the view is told. Running it again on the same objects would add a
                            // second sign, and a null news list or good_info list throws here.
                            for (ItalianAmoyModel newsInfo : result.getData().news.list) {
                                for (ItalianAmoyModel.NewsInfo.GoodInfo good : newsInfo.news_info.good_info) {
                                    StringBuffer price = new StringBuffer("￥");
                                    price.append(good.price);
                                    good.price = price.toString();
                                    price.delete(0, price.length());
                                }
                            }
                            // Passes only the payload, not the HttpResult wrapper.
                            mView.onSuccess(result.getData(), "/yitao/shop/index");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/shop/index");
                        }
                    });
        }

        /**
         * 加载更多
         */
        public void getYiTaoShopList(String shop_id, int page) {
            // The parameter map is created when this method is called but is filled only when the
            // chain is subscribed; concatMap then replaces it with the repository's page request.
            Observable.just(new NullSafeMap())
                    .concatMap(param -> {
                        param.put("shop_id", shop_id);
                        param.put("page", page);
                        return DataRepository.getInstance().getYiTaoShopList(param);
                    })
                    .map(listResult -> {
                        // This map step sits before observeOn, so the rewriting below runs before
                        // the switch to the main thread and the view receives already changed
                        // models.
                        List<ItalianAmoyModel> homes = listResult.getData().list;
                        StringBuilder likesBuffer = new StringBuilder("");
                        for (ItalianAmoyModel model : homes) {
                            // Adds the same yen sign as the shop home load, so a price of 8
                            // becomes ￥8.
                            for (ItalianAmoyModel.NewsInfo.GoodInfo good : model.news_info.good_info) {
                                StringBuffer p = new StringBuffer("￥");
                                p.append(good.price);
                                good.price = p.toString();
                                p.reverse();
                            }
                            // Copies like.total through the builder and back into the field, then
                            // empties the builder so the next model starts empty. Without the
                            // delete, totals would pile up, so a 3 followed by a 5 would give 35.
                            likesBuffer.append(model.like.total);
                            model.like.total = likesBuffer.toString();
                            likesBuffer.delete(0, likesBuffer.length());
                        }
                        // Returns the same result object, with its models changed in place.
                        return listResult;

                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/yitao/shop/morenews");
                        }

                        @Override
                        public void onSuccess(HttpResult<ItalianAmoyModel> result) {
                            mView.onSuccess(result.getData(), "/yitao/shop/morenews");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/shop/morenews");
                        }
                    });
        }

        /**
         * 点赞
         *
         * @param thread_id
         */
        public void like(String thread_id) {
            // Likes the given thread; the StateModel payload reaches the view under the like path.
            DataRepository.getInstance().yiTaoLike(thread_id)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<StateModel>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/yitao/news/like");
                        }

                        @Override
                        public void onSuccess(HttpResult<StateModel> result) {
                            mView.onSuccess(result.getData(), "/yitao/news/like");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/news/like");
                        }
                    });
        }

        /**
         * 添加=取消关注
         *
         * @param id
         */
        public void addAndUnsubribe(String id, String url) {
            // Chooses the request from url. Only the exact string /subscribe/user/add follows, and
            // any other value unfollows. A null url throws when the chain runs.
            Observable.just(url)
                    .concatMap(s -> {
                        if (url.equals("/subscribe/user/add")) {
                            return DataRepository.getInstance().addSubcibe(id);
                        } else {
                            return DataRepository.getInstance().cancleSubcribe(id);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Object>>((Context) mActivity, true, url) {
                        @Override
                        public void onEmpty(String msg, int code) {
                            // An empty reply is shown as a toast and never passed to the view, and
                            // the same goes for errors below.
                            ToastUtils.showShort(msg);
                        }

                        @Override
                        public void onSuccess(HttpResult<Object> result) {
                            // Hands the whole HttpResult, not getData(), to the view, tagged with
                            // the url so it can tell a follow from an unfollow.
                            mView.onSuccess(result, url);
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.showShort(e.getStrMsg());
                        }
                    });
        }

        /**
         * 发送评论
         *
         * @param news_id
         * @param message
         */
        public void sendComment(String news_id, String message) {
            // Posts a comment with news_id and message in the request body; the map is filled only
            // when the chain is subscribed.
            Observable.just(new NullSafeMap())
                    .concatMap(hashMap -> {
                        hashMap.put("news_id", news_id);
                        hashMap.put("message", message);
                        return DataRepository.getInstance().sendYiTaoComment(hashMap);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/yitao/news/post");
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> result) {
                            // The payload type is Void, so the view mainly learns from the post
                            // path that the comment went through.
                            mView.onSuccess(result.getData(), "/yitao/news/post");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/news/post");
                        }
                    });
        }
    }
}
