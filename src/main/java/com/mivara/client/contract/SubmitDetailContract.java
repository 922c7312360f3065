/*
 * Handles the order preview and order creation for a SubmitDetailView. Both Presenter methods run
 * a DataRepository request on the io scheduler and drop it when the activity is destroyed. They
 * report on the main thread through the view's onSuccess, onEmpty or onError, each tagged with its
 * request path. The preview is fetched straight from an address string, while creation first fills
 * a parameter map with goods, quantity, tips and address.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.OrderModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmitDetailContract {

    public interface SubmitDetailView extends BaseView {
    }

    public class Presenter extends BasePresenter<SubmitDetailView, BaseRxActivity> {

        public Presenter(SubmitDetailView view, BaseRxActivity activity) {
            super(view, activity);
        }

        /**
         * 提交定单
         *
         * @param address_str
         */
        public void getSubmitDetail(String address_str) {
            // Fetches the order preview for address_str; the OrderModel payload reaches the view
            // under the preview path.
            DataRepository.getInstance().getSubmitDetail(address_str).subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<OrderModel>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/yitao/order/preview");
                        }

                        @Override
                        public void onSuccess(HttpResult<OrderModel> result) {
                            mView.onSuccess(result.getData(), "/yitao/order/preview");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/order/preview");
                        }
                    });
        }

        /**
         * 生成订单
         *
         * @param goods_id
         * @param buy_num
         * @param tips
         * @param address_id
         */
        public void createOrder(String goods_id, String buy_num, String tips, String address_id) {
            // All four values are sent as strings, so buy_num is not checked or converted here.
            // The map is filled only when the chain is subscribed, on the io scheduler.
            Observable.just(new NullSafeMap())
                    .concatMap(hashMap -> {
                        hashMap.put("goods_id", goods_id);
                        hashMap.put("buy_num", buy_num);
                        hashMap.put("tips", tips);
                        hashMap.put("address_id", address_id);
                        return DataRepository.getInstance().createOrder(hashMap);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<OrderModel>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/yitao/order/createorder");
                        }

                        @Override
                        public void onSuccess(HttpResult<OrderModel> result) {
                            // Creation also answers with an OrderModel, tagged with the
                            // createorder path so the view can tell it apart from a preview.
                            mView.onSuccess(result.getData(), "/yitao/order/createorder");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/order/createorder");
                        }
                    });
        }
    }
}
