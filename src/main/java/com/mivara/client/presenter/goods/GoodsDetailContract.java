/*
 * Backs a goods detail screen with three requests: marking or unmarking an item, loading its
 * detail and loading one page of its discussions. Each method emits a fresh HashMap, fills it
 * inside concatMap on the io scheduler, calls ApiManager, binds the stream to the activity's
 * DESTROY event and handles the result on the Android main thread. Detail and discussion results
 * go to the GoodsDetailView, while the mark result goes straight to the activity through
 * onReceive. The failure and error overrides in all three subscribers have empty bodies, so only
 * successful responses reach the screen.
 */
package com.mivara.client.presenter.goods;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.GoodsDetail;
import com.mivara.client.model.GoodsDiscass;
import com.mivara.client.ui.activity.GoodsDetailActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class GoodsDetailContract {
    /**
     * Non-static inner class, so an instance can only be created through an enclosing
     * GoodsDetailContract instance.
     */
    public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView, GoodsDetailActivity> {


        public GoodsDetailPresenter(GoodsDetailView view, GoodsDetailActivity model) {
            super(view, model);
        }

        /**
         * A state above zero selects the remove path and zero or below selects the add path, so
         * state 1 posts to "/goods/mark/del/" and state 0 posts to "/goods/mark/add/".
         */
        public void toggleMark(final String id, final int state) {
            final String path = state > 0 ? "/goods/mark/del/" : "/goods/mark/add/";
            // The map is filled in apply, which runs on the io thread because subscribeOn covers
            // the whole upstream, and the user id is read at that point.
            Observable.just(new HashMap())
                    .concatMap(new Function<Map, ObservableSource<? extends HttpResult<Void>>>() {
                        @Override
                        public ObservableSource<? extends HttpResult<Void>> apply(Map map) throws Exception {
                            map.put("id", id);
                            map.put("uid", AccountManager.getInstance().getUid());
                            return ApiManager.getInstance().postPath(path, map);
                        }

                    })

                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>() {
                        @Override
                        public void onFailure(String msg, int state) {

                        }

                        @Override
                        public void onErrorResult(com.mivara.client.base.callback.ApiException e) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Void> voidHttpResult) {
                            // The request path goes back with the server message so the activity
                            // can tell whether an add or a remove finished.
                            model.onReceive(voidHttpResult.getMsg(), path);
                        }
                    });
        }


        /**
         * Sends the item id and the current user id; the ProgressSubscriber receives the activity
         * and the endpoint name.
         */
        public void loadDetail(final String id) {
            Observable.just(new HashMap())
                    .concatMap(new Function<Map, ObservableSource<? extends HttpResult<GoodsDetail>>>() {
                        @Override
                        public ObservableSource<? extends HttpResult<GoodsDetail>> apply(Map map) throws Exception {
                            map.put("id", id);
                            map.put("uid", AccountManager.getInstance().getUid());
                            return ApiManager.getInstance().getGoodsDetail(map);
                        }

                    })

                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult<GoodsDetail>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<GoodsDetail>>(model, "/goods/index/detail/") {
                        @Override
                        public void onFailure(String msg, int state) {

                        }

                        @Override
                        public void onErrorResult(com.mivara.client.base.callback.ApiException e) {

                        }

                        @Override
                        public void onSuccess(HttpResult<GoodsDetail> goodsDetailHttpResult) {
                            // Passes the whole HttpResult, not only its data, to the view.
                            view.showDetail(goodsDetailHttpResult);
                        }
                    });
        }

        /**
         * The page is sent as the string it is given and, unlike the other two requests, no user
         * id is added.
         */
        public void loadDiscuss(final String id, final String page) {
            Observable.just(new HashMap())
                    .concatMap(new Function<Map, ObservableSource<? extends HttpResult<List<GoodsDiscass>>>>() {
                        @Override
                        public ObservableSource<? extends HttpResult<List<GoodsDiscass>>> apply(Map map) throws Exception {
                            map.put("id", id);
                            map.put("page", page);
                            // The response then passes through PassThroughMapper, which returns it
                            // unchanged after a cast to HttpResult.
                            return ApiManager.getInstance().getGoodsDiscuss(map);
                        }

                    })
                    .map(PassThroughMapper.INSTANCE)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult<List<GoodsDiscass>>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<List<GoodsDiscass>>>(model, "/goods/index/discuss") {
                        @Override
                        public void onFailure(String msg, int state) {

                        }

                        @Override
                        public void onErrorResult(com.mivara.client.base.callback.ApiException e) {

                        }

                        @Override
                        public void onSuccess(HttpResult<List<GoodsDiscass>> listHttpResult) {
                            List<GoodsDiscass> data = null;
                            List<GoodsDiscass> result = new ArrayList<>();
                            GoodsDiscass discass = null;
                            List<String> img = null;

                            // Expects a non-null data list and a non-null img list on every
                            // discussion, because size() is called on both.
                            data = listHttpResult.getData();
                            // each discussion is followed by one item per attached image
                            for (int i = 0, size = data.size(); i < size; i++) {
                                discass = data.get(i);
                                img = discass.img;
                                // These discussion objects are changed in place: discussion
                                // entries get itemType 1 and spanSize 3, while each image entry is
                                // built with the constructor arguments 2 and 1.
                                discass.itemType = 1;
                                discass.spanSize = 3;


                                // Example: discussions [A with 2 images, B with none] give the
                                // list [A, image A1, image A2, B], which has four entries.
                                result.add(discass);
                                for (int j = 0, l = img.size(); j < l; j++) {
                                    result.add(new GoodsDiscass(2, 1, img.get(j)));
                                }

                            }
                            // The view receives the flattened list and not the server list.
                            view.showDiscuss(result);

                        }
                    });
        }
    }

    /**
     * Callbacks the screen implements to receive the detail result and the flattened discussion
     * list.
     */
    public interface GoodsDetailView extends BaseView {
        void showDetail(HttpResult<GoodsDetail> result);
        void showDiscuss(List<GoodsDiscass> result);
    }
}
