/*
 * Loads the user's collected posts, shop goods and Deyihao page by page, cancels a favourite
 * thread and collects a goods item. Each of these runs as an RxJava chain on an io thread, stops
 * when the fragment is destroyed and answers on the main thread. The three list loaders tag every
 * callback with their request path, so one view can sort out which list replied.
 * cancelFavoriteThread and collectGoods report mostly through toasts, and collectGoods hands its
 * data to the fragment itself rather than to the view.
 */
package com.mivara.client.i.account.collect;

import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.MyCollectedDeyihaoBean;
import com.mivara.client.model.MyCollectedPostBean;
import com.mivara.client.model.MyCollectedShopGoodsBean;
import com.mivara.client.model.StateModel;
import com.mivara.client.presenter.BaseActionPresenter;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

public class CollectionContract {

    public interface CollectionView extends BaseView {
    }


    /**
     * The model is a BaseListFragment. It supplies the lifecycle binding and the Activity or
     * Context used for progress and toasts.
     */
    public class CollectionPresenter extends BaseActionPresenter<CollectionView, BaseListFragment> {

        public CollectionPresenter(CollectionView view, BaseListFragment model) {
            super(view, model);
        }

        /**
         * nextPage is passed to the API unchanged. Failures go to onApiFailure and API errors to
         * onApiError, each tagged with the same path as the success. This lets the view tell which list
         * answered.
         */
        public void loadMyCollectedPosts(int nextPage) {
            // The request runs on an io thread, is bound to the fragment's DESTROY event, and
            // calls back on the main thread. The other two list loaders repeat this chain.
            ApiManager.getInstance()
                    .getCollectedPosts(nextPage)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<MyCollectedPostBean>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MyCollectedPostBean>>(model.getActivity(),"/subscribe/favorite/mylist") {
                        @Override
                        public void onFailure(String msg, int errCode) {
                            view.onApiFailure(msg, "/subscribe/favorite/mylist");
                        }

                        @Override
                        public void onErrorResult(ApiException exceptionResult) {
                            view.onApiError(exceptionResult, "/subscribe/favorite/mylist");
                        }

                        @Override
                        public void onSuccess(HttpResult<MyCollectedPostBean> httpResult) {
                            // Only the data payload reaches the view, not the HttpResult wrapper.
                            view.onReceive(httpResult.getData(), "/subscribe/favorite/mylist");
                        }
                    });
        }

        /**
         * Same pattern as loadMyCollectedPosts, with every callback tagged
         * "/yitao/goods/collectlist". nextPage is passed on as given.
         */
        public void loadCollectedShopGoods(int nextPage) {
            ApiManager.getInstance()
                    .getCollectedGoods(nextPage)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<MyCollectedShopGoodsBean>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MyCollectedShopGoodsBean>>(model.getActivity(), "/yitao/goods/collectlist") {
                        @Override
                        public void onFailure(String msg, int errCode) {
                            view.onApiFailure(msg, "/yitao/goods/collectlist");
                        }

                        @Override
                        public void onErrorResult(ApiException exceptionResult) {
                            view.onApiError(exceptionResult, "/yitao/goods/collectlist");
                        }

                        @Override
                        public void onSuccess(HttpResult<MyCollectedShopGoodsBean> httpResult) {
                            view.onReceive(httpResult.getData(), "/yitao/goods/collectlist");
                        }
                    });
        }

        /**
         * Same pattern again, tagged "/subscribe/favorite/deyihao" on success, failure and API
         * error, with the page number passed on unchanged.
         */
        public void loadMyCollectedDeyihao(int nexPage) {
            ApiManager.getInstance()
                    .getCollectedDeyihao(nexPage)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<MyCollectedDeyihaoBean>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MyCollectedDeyihaoBean>>(model.getActivity(), "/subscribe/favorite/deyihao") {
                        @Override
                        public void onFailure(String msg, int errCode) {
                            view.onApiFailure(msg, "/subscribe/favorite/deyihao");
                        }

                        @Override
                        public void onErrorResult(ApiException exceptionResult) {
                            view.onApiError(exceptionResult, "/subscribe/favorite/deyihao");
                        }

                        @Override
                        public void onSuccess(HttpResult<MyCollectedDeyihaoBean> httpResult) {
                            view.onReceive(httpResult.getData(), "/subscribe/favorite/deyihao");
                        }
                    });
        }

        /**
         * Shows a toast on every outcome. The view hears only of success, through onReceive with
         * the whole HttpResult and the tag "/subscribe/favorite/cancelthread".
         */
        public void cancelFavoriteThread(String tid) {
            ApiManager.getInstance()
                    .cancelFavoriteThread(tid)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(model.<HttpResult>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(model.getContext(), true, "/subscribe/favorite/addthread") {
                        @Override
                        public void onFailure(String msg, int errCode) {
                            Toast.makeText(model.getContext(), msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onErrorResult(ApiException exceptionResult) {
                            Toast.makeText(model.getContext(), exceptionResult.getStrMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            Toast.makeText(model.getContext(), httpResult.getMsg(), Toast.LENGTH_SHORT).show();
                            view.onReceive(httpResult, "/subscribe/favorite/cancelthread");
                        }
                    });
        }

        public void collectGoods(final String id) {
            // A fresh map is made for each call and holds only "goods_id". Filling it inside
            // concatMap makes the request itself start on the io thread once subscribed.
            Observable.just(new HashMap<String, String>())
                    .concatMap(new Function<HashMap<String, String>, ObservableSource<HttpResult<StateModel>>>() {
                        @Override
                        public ObservableSource<HttpResult<StateModel>> apply(HashMap<String, String> stringStringHashMap) throws Exception {
                            stringStringHashMap.put("goods_id", id);
                            return ApiManager.getInstance().collectGoods(stringStringHashMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<StateModel>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<StateModel>>() {
                        @Override
                        public void onFailure(String msg, int errCode) {
                            ToastUtils.show(msg);
                        }

                        @Override
                        public void onErrorResult(ApiException exceptionResult) {
                            ToastUtils.show(exceptionResult.getStrMsg());
                        }

                        @Override
                        public void onSuccess(HttpResult<StateModel> stateModelHttpResult) {
                            ToastUtils.show(stateModelHttpResult.getMsg());
                            // The result data goes to the fragment's own onReceive, not to the
                            // view, tagged "/yitao/goods/collect"; failures and API errors only
                            // show a toast.
                            model.onReceive(stateModelHttpResult.getData(), "/yitao/goods/collect");
                        }
                    });
        }
    }
}
