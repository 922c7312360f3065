/*
 * Backs the goods detail screen with three requests: the item detail, a page of comments, and
 * adding or removing the item as a favorite. Each one builds a HashMap inside concatMap, runs on
 * the io thread, stops when the activity is destroyed, and delivers results on the main thread.
 * Only successful results are passed on.
 */
package com.mivara.client.contract.shop;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.model.GoodsDetail;
import com.mivara.client.model.GoodsDiscass;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.GoodsDetailActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDetailContract {
    public interface GoodsDetailView extends BaseView {
        void loadData(HttpResult<GoodsDetail> data);

        void loadDataDiscass(List<GoodsDiscass> list);
    }

    public class Presenter extends BasePresenter<GoodsDetailView, GoodsDetailActivity> {

        public Presenter(GoodsDetailView view, GoodsDetailActivity activity) {
            super(view, activity);
        }

        /**
         * Sends the goods id with the current user id from AccountManager; the whole HttpResult
         * goes to the view.
         */
        public void loadData(String id) {
            Observable.just(new HashMap<String, String>())
                    .concatMap(hashMap -> {
                        hashMap.put("id", id);
                        hashMap.put("uid", AccountManager.getInstance().getUserId());
                        return DataRepository.getInstance().loadGoodsDetail(hashMap);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(((GoodsDetailActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<GoodsDetail>>(mActivity, "/goods/index/detail/") {
                        @Override
                        public void onSuccess(HttpResult<GoodsDetail> goodsHotModelHttpResult) {
                            mView.loadData(goodsHotModelHttpResult);
                        }

                        @Override
                        public void onEmpty(String msg, int state) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }


        /**
         * page is sent as a string, exactly as given.
         */
        public void loadDataDiscass(String id, String page) {
            Observable.just(new HashMap<String, String>())
                    .concatMap(hashMap -> {
                        hashMap.put("id", id);
                        hashMap.put("page", page);
                        return DataRepository.getInstance().loadGoodsDetailDiscass(hashMap);
                    })
                    .map(listHttpResult -> listHttpResult)
                    .subscribeOn(Schedulers.io())
                    .compose(((GoodsDetailActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<List<GoodsDiscass>>>(mActivity, "/goods/index/discuss") {
                        @Override
                        public void onSuccess(HttpResult<List<GoodsDiscass>> listHttpResult) {
                            // Flattens each comment into a row followed by one row per image.
                            // Comment rows get itemType 1 and spanSize 3; each image becomes
                            // GoodsDiscass(2, 1, url). Comment A with two images and comment B
                            // with none give [A, A-img1, A-img2, B]. Every comment's img list must
                            // be non-null.
                            List<GoodsDiscass> goodsDiscasses = new ArrayList<>();
                            List<GoodsDiscass> lists = listHttpResult.getData();
                            int size = lists.size();
                            for (int i = 0; i < size; i++) {
                                GoodsDiscass discass = lists.get(i);
                                List<String> imgs = discass.img;
                                discass.itemType = 1;
                                discass.spanSize = 3;
                                goodsDiscasses.add(discass);
                                for (int j = 0, l = imgs.size(); j < l; j++) {
                                    goodsDiscasses.add(new GoodsDiscass(2, 1, imgs.get(j)));
                                }
                            }
                            mView.loadDataDiscass(goodsDiscasses);
                        }

                        @Override
                        public void onEmpty(String msg, int state) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }


        /**
         * A positive isMark means the item is already a favorite, so the delete path is used; 0 or
         * less adds it. For example, isMark 1 gives "/goods/mark/del/".
         */
        public void collect(String sid, int isMark) {
            final String url = isMark > 0 ? "/goods/mark/del/" : "/goods/mark/add/";
            Observable.just(new HashMap<String, String>())
                    .concatMap(hashMap -> {
                        hashMap.put("id", sid);
                        hashMap.put("uid", AccountManager.getInstance().getUserId());
                        return DataRepository.getInstance().loadCollect(url, hashMap);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(((GoodsDetailActivity) mActivity).bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>() {
                        @Override
                        public void onSuccess(HttpResult<Void> voidHttpResult) {
                            // Reports to the activity directly, not to mView, and passes the
                            // chosen path so the caller can tell an add from a delete.
                            mActivity.onSuccess(voidHttpResult.getMsg(), url);
                        }

                        @Override
                        public void onEmpty(String msg, int state) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }
    }

}
