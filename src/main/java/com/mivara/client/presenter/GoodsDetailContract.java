/*
 * Drives a goods detail screen: it loads a product's details, marks it as collected, and loads its
 * discussion thread flattened into one list of discussion and image rows. Each request runs on an
 * IO thread, stops delivering at activity DESTROY and answers on the main thread with a path
 * string as tag. The detail and discussion loads report to view. collectGoods reports to model,
 * the activity passed to the constructor, which also supplies the lifecycle binding and the first
 * argument of the progress subscribers.
 */
package com.mivara.client.presenter;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.GoodsDetail;
import com.mivara.client.model.GoodsDiscass;
import com.mivara.client.model.StateModel;
import com.mivara.client.post.listener.ShareHelper;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class GoodsDetailContract {

    public interface GoodsDetailView extends BaseView {

    }

    /**
     * This extends ShareHelper rather than BasePresenter, so the view and model fields used below
     * are inherited through it; model is the activity.
     */
    public class GoodsDetailPresenter extends ShareHelper<GoodsDetailView, BaseRxActivity> {

        public GoodsDetailPresenter(GoodsDetailView view, BaseRxActivity activity) {
            super(view, activity);
        }

        public void loadGoodsDetail(String goodId) {
            final String api = "/yitao/goods/detail";
            // Unlike the map-based calls, the Observable is obtained directly on the calling
            // thread, and subscribeOn moves only the subscription to IO.
            ApiManager.getInstance().getGoodsDetailById(goodId)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<GoodsDetail>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<GoodsDetail>>(model, api) {
                        @Override
                        public void onFailure(String s, int e) {
                            view.onApiFailure(s, api);
                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                            view.onApiError(baseException, api);
                        }

                        @Override
                        public void onSuccess(HttpResult<GoodsDetail> t) {
                            view.onReceive(t.getData(), api);
                        }
                    });
        }

        public void prefetchGoods(String goodId) {
            // 返回的请求未被订阅
            ApiManager.getInstance().getGoodsDetailById(goodId);
        }

        /**
         * 收藏
         */
        public void collectGoods(String goodId) {
            final String api = "/yitao/goods/collect";
            // A fresh HashMap is filled inside concatMap on each call, so goods_id is set on the
            // IO thread when the chain is subscribed.
            Observable.just(new HashMap<String, String>())
                    .concatMap(new Function<Map<String, String>, Observable<HttpResult<StateModel>>>() {
                        @Override
                        public Observable<HttpResult<StateModel>> apply(Map<String, String> map) {
                            map.put("goods_id", goodId);
                            return ApiManager.getInstance().collectGoods(map);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<StateModel>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<StateModel>>() {
                        @Override
                        public void onFailure(String s, int e) {
                            model.onApiFailure(s, api);
                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                            model.onApiError(baseException, api);
                        }

                        @Override
                        public void onSuccess(HttpResult<StateModel> t) {
                            // The server's message is toasted before the data reaches model,
                            // tagged with the collect path.
                            ToastUtils.show(t.getMsg());
                            model.onReceive(t.getData(), api);
                        }
                    });
        }

        /**
         * 商品讨论页，转化
         */
        public void loadDiscuss(String goodId, String page) {
            final String api = "/goods/index/discuss";
            // page is sent here as a string, unlike the int page of the other list calls.
            Observable.just(new HashMap<String, String>())
                    .concatMap(new Function<Map<String, String>, Observable<HttpResult<List<GoodsDiscass>>>>() {
                        @Override
                        public Observable<HttpResult<List<GoodsDiscass>>> apply(Map<String, String> map) {
                            map.put("id", goodId);
                            map.put("page", page);
                            return ApiManager.getInstance().getGoodsDiscuss(map);
                        }
                    }).map(new ThreadResponseMapper<>()).subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<List<GoodsDiscass>>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<List<GoodsDiscass>>>(model, api) {
                        @Override
                        public void onFailure(String s, int e) {

                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                        }

                        @Override
                        public void onSuccess(HttpResult<List<GoodsDiscass>> t) {
                            // Flattens the discussions into rows. Each discussion is marked
                            // itemType 1 and spanSize 3, then followed by one extra GoodsDiscass
                            // per image, built from 2, 1 and the image string. For two discussions
                            // with two images and none, the view gets four rows: the first
                            // discussion, its two images, then the second discussion.
                            List<GoodsDiscass> newData = new ArrayList<>();
                            List<GoodsDiscass> data = t.getData();
                            int size = data.size();
                            // 每条讨论之后追加它的图片项
                            for (int i = 0; i < size; i++) {
                                GoodsDiscass discuss = data.get(i);
                                List<String> img = discuss.img;
                                discuss.itemType = 1;
                                discuss.spanSize = 3;
                                newData.add(discuss);
                                int size1 = img.size();
                                for (int j = 0; j < size1; j++) {
                                    GoodsDiscass discass1 = new GoodsDiscass(2, 1, img.get(j));
                                    newData.add(discass1);
                                }
                            }
                            // Only the flattened list reaches the view, but the discussions are
                            // changed in place, so the objects in data also carry the new itemType
                            // and spanSize.
                            view.onReceive(newData, api);
                        }
                    });
        }
    }
}
