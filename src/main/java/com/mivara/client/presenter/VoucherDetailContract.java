/*
 * Loads the detail of one voucher by id and passes it to the view. The request runs on an IO
 * thread, is cut off at activity DESTROY, and answers on the main thread through onReceive,
 * onApiFailure or onApiError, tagged with the voucher detail path.
 */
package com.mivara.client.presenter;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.MyExchangeShopDetailBean;
import com.mivara.client.ui.activity.ExchangeShopDetailActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VoucherDetailContract {

    public interface VoucherDetailView extends BaseView {

    }

    /**
     * This is an inner, non-static class bound to ExchangeShopDetailActivity, which serves as
     * model for lifecycle binding and as the first argument of the progress subscriber.
     */
    public class VoucherDetailPresenter extends BasePresenter<VoucherDetailView, ExchangeShopDetailActivity> {

        public VoucherDetailPresenter(VoucherDetailView view, ExchangeShopDetailActivity activity) {
            super(view, activity);
        }

        /**
         * 优惠卷详情加载
         *
         * @param shopId 优惠卷id
         */
        public void loadVoucher(String shopId) {
            // api only tags the callbacks and the progress subscriber;
            // getExchangeShopDetail(shopId) makes the request.
            final String api = "/goods/voucher/detail";
            ApiManager.getInstance().getExchangeShopDetail(shopId)
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<MyExchangeShopDetailBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MyExchangeShopDetailBean>>(model, api) {

                        @Override
                        public void onFailure(String s, int e) {
                            view.onApiFailure(s, api);
                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                            view.onApiError(baseException, api);
                        }

                        @Override
                        public void onSuccess(HttpResult<MyExchangeShopDetailBean> t) {
                            // Only the payload reaches the view.
                            view.onReceive(t.getData(), api);
                        }
                    });
        }
    }
}
