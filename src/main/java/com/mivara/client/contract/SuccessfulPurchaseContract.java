/*
 * Fetches hot goods for a SuccessfulPurchaseView: hotGoods runs the DataRepository request on the
 * io scheduler and drops it when the activity is destroyed. It then reports the HotGoods payload,
 * an empty reply or an error on the main thread under the hotgoods path.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.ShopDetailModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SuccessfulPurchaseContract {

    public interface SuccessfulPurchaseView extends BaseView {
    }

    public class Presenter extends BasePresenter<SuccessfulPurchaseView, BaseRxActivity> {

        public Presenter(SuccessfulPurchaseView view, BaseRxActivity activity) {
            super(view, activity);
        }

        /**
         * 获取热门商品
         * @param num
         */
        public void hotGoods(String num) {
            // num is passed on as a string with no check; the view gets only getData(), not the
            // HttpResult wrapper.
            DataRepository.getInstance().hotGoods(num)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ShopDetailModel.HotGoods>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/yitao/order/hotgoods");
                        }

                        @Override
                        public void onSuccess(HttpResult<ShopDetailModel.HotGoods> result) {
                            mView.onSuccess(result.getData(), "/yitao/order/hotgoods");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/order/hotgoods");
                        }
                    });
        }
    }
}
