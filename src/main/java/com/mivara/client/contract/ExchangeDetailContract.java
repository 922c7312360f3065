/*
 * Fetches the details of one exchanged voucher item by id. It passes the payload, an empty notice
 * or an error to the view, each tagged with the voucher detail path. The request runs on the io
 * scheduler, results arrive on the main thread, and the subscription ends when the detail activity
 * is destroyed.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.MyExchangeShopDetailBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.ExchangeShopDetailActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExchangeDetailContract {

    public interface ExchangeDetailView extends BaseView {

    }

    public class Presenter extends BasePresenter<ExchangeDetailView, ExchangeShopDetailActivity> {


        public Presenter(ExchangeDetailView view, ExchangeShopDetailActivity activity) {
            super(view, activity);
        }

        /**
         * The id goes straight to the repository. The ProgressSubscriber receives the activity and
         * the same path that tags all three callbacks.
         */
        public void loadData(String id) {
            DataRepository.getInstance()
                    .loadExchangeDetailData(id)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MyExchangeShopDetailBean>>(mActivity, "/goods/voucher/detail") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/goods/voucher/detail");
                        }

                        @Override
                        public void onSuccess(HttpResult<MyExchangeShopDetailBean> exchangeShopDetailBeanHttpResult) {
                            mView.onSuccess(exchangeShopDetailBeanHttpResult.getData(), "/goods/voucher/detail");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/goods/voucher/detail");
                        }
                    });
        }
    }
}
