/*
 * Submits a refund request for one id with a tips text and reports the outcome to the hosting
 * activity, tagged with the endpoint path. The map is built and sent on an IO thread, the
 * subscription ends when the activity reaches DESTROY, and the callbacks run on the main thread.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RequestRefundContract {

    public interface RequestRefundView extends BaseView {

    }

    public class Presenter extends BasePresenter<RequestRefundView, BaseRxActivity>{

        public Presenter(RequestRefundView mView, BaseRxActivity mActivity) {
            super(mView, mActivity);
        }

        /**
         * Both values go into one map built on the IO thread; the ProgressSubscriber receives the
         * activity, a true flag and the path.
         */
        public void applyrefund(String id, String tips){
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("id", id);
                        hmnn.put("tips",tips);
                        return DataRepository.getInstance().applyrefund(hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>(mActivity,true,"/yitao/order/applyrefund") {
                        @Override
                        public void onEmpty(String msg, int errorCode) {
                            mActivity.onEmpty(msg,"/yitao/order/applyrefund");
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> httpResult) {
                            // getData is always null for a Void payload, so the activity relies on
                            // the tag to recognise a successful request.
                            mActivity.onSuccess(httpResult.getData(),"/yitao/order/applyrefund");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mActivity.onError(e,"/yitao/order/applyrefund");
                        }
                    });
        }
    }
}
