/*
 * Loads a shop's hot goods by shop id and passes the result to the view. The request runs on an IO
 * thread, stops at activity DESTROY and answers on the main thread through onReceive, onApiFailure
 * or onApiError, each tagged with a fixed path.
 */
package com.mivara.client.presenter;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.ShopDetailModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopDetailContract {
    /**
     * 商家页面view，继承自BaseView
     */
    public interface ShopDetailView extends BaseView {

    }

    /**
     * This is an inner, non-static class, built through a ShopDetailContract instance; model is
     * the activity used for lifecycle binding.
     */
    public class ShopDetailPresenter extends BasePresenter<ShopDetailView, BaseRxActivity> {

        public ShopDetailPresenter(ShopDetailView shopDetailView, BaseRxActivity activity) {
            super(shopDetailView, activity);
        }

        /**
         * 加载热门商品
         */
        public void loadHotGoods(String sid) {
            // path only tags the callbacks, and getHotGoods(sid) chooses the request. path is not
            // declared final, but it is never reassigned, so the anonymous subscriber can capture
            // it.
            String path = "/yitao/order/hotgoods";
            ApiManager.getInstance().getHotGoods(sid)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<ShopDetailModel.HotGoods>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ShopDetailModel.HotGoods>>() {
                        @Override
                        public void onFailure(String s, int e) {
                            view.onApiFailure(s, path);
                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                            view.onApiError(baseException, path);
                        }

                        @Override
                        public void onSuccess(HttpResult<ShopDetailModel.HotGoods> t) {
                            // Only the payload reaches the view.
                            view.onReceive(t.getData(), path);
                        }
                    });
        }
    }
}
