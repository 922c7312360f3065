/*
 * Loads a shop's goods categories and pages of its goods, and reports them to the view. Both
 * methods run the request on the io scheduler, end it at the activity's DESTROY event and deliver
 * on the main thread; unlike the refund presenters, results go to view rather than to the
 * activity. Categories are converted into the filter item type of SearchResultBean before
 * delivery.
 */
package com.mivara.client.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.GoodsListModel;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.model.TitleModel;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class GoodsPresenter {
    public interface GoodsView extends BaseView {

    }

    /**
     * Inner, non-static class; model is the activity, used here only for the lifecycle binding.
     */
    public class GoodsPresenterImpl extends BasePresenter<GoodsView, BaseRxActivity> {
        public GoodsPresenterImpl(GoodsView view, BaseRxActivity activity) {
            super(view, activity);
        }

        public void loadClassify(String shopId) {

            // The shop id goes straight to getTitles, with no parameter map.
            ApiManager.getInstance().getTitles(shopId)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<List<TitleModel>>>() {
                        /**
                         * 网络连接失败
                         *
                         * @param code 错误码
                         * @param msg  错误消息
                         */
                        @Override
                        public void onFailure(String msg, int code) {
                            view.onApiFailure(msg, "/yitao/goods/classify");
                        }

                        /**
                         * ApiException异常处理
                         */
                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, "/yitao/goods/classify");
                        }

                        @Override
                        public void onSuccess(HttpResult<List<TitleModel>> object) {


                            // Each category becomes a BoardfilterBean holding its id and name,
                            // with an empty string as the third value; an empty list gives an
                            // empty list. Example: a TitleModel with id "3" and name "Snacks"
                            // becomes BoardfilterBean("3", "Snacks", "").
                            List<TitleModel> strings = object.getData();

                            List<SearchResultBean.BoardfilterBean> list = new ArrayList<>();
                            for (TitleModel str : strings) {
                                list.add(new SearchResultBean.BoardfilterBean(str.id, str.name, ""));
                            }

                            // The converted list, not the HttpResult, goes to the view under
                            // "/yitao/goods/classify".
                            view.onReceive(list, "/yitao/goods/classify");
                        }
                    });
        }

        public void loadGoodsList(int page, String strShopId, String strPriceRangeMinId, String strSorId, String strFoodId) {

            // just() creates the map once per call; concatMap fills it on the io thread and swaps
            // it for the list request.
            Observable.just(new NullSafeMap())
                    .concatMap(param -> {
                        param.put("page", page);
                        param.put("shop_id", strShopId);
                        // Argument names differ from the keys sent: strPriceRangeMinId goes out as
                        // type, strSorId as sort and strFoodId as cid.
                        param.put("type", strPriceRangeMinId);
                        param.put("sort", strSorId);
                        param.put("cid", strFoodId);
                        return ApiManager.getInstance().getGoodsListModel(param);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<GoodsListModel>>() {
                        /**
                         * 网络连接失败
                         *
                         * @param code 错误码
                         * @param msg  错误消息
                         */
                        @Override
                        public void onFailure(String msg, int code) {
                            // Failures and API errors go to the view under "/yitao/goods/list",
                            // the same key that successes use.
                            view.onApiFailure(msg, "/yitao/goods/list");
                        }

                        /**
                         * ApiException异常处理
                         */
                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, "/yitao/goods/list");
                        }

                        @Override
                        public void onSuccess(HttpResult<GoodsListModel> object) {
                            view.onReceive(object.getData(), "/yitao/goods/list");
                        }
                    });
        }
    }
}
