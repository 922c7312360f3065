/*
 * Pairs a marker view interface with a presenter that loads one page of comments for either a shop
 * or a goods item, runs the request on the IO scheduler bound to the activity's DESTROY event, and
 * reports results on the main thread.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AllReviewsContract {

    public interface AllReviewsView extends BaseView {

    }

    public class Presenter extends BasePresenter<AllReviewsView, BaseRxActivity> {

        public Presenter(AllReviewsView mView, BaseRxActivity baseRxActivity) {
            super(mView, baseRxActivity);
        }

        /**
         * type chooses the id key: 1 sends shop_id, 2 sends goods_id, and any other value sends no
         * id at all, only page.
         */
        public void getDianPingList(String id ,int type ,int page) {
            Observable.just(new NullSafeMap()).concatMap(hmnn -> {

                if (type==1){
                    hmnn.put("shop_id", id);
                }else if (type==2){
                    hmnn.put("goods_id", id);
                }

                hmnn.put("page", page);
                return DataRepository.getInstance().getDianPingList(hmnn);
            })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.<HttpResult<ItalianAmoyModel.Comment>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel.Comment>>() {
                        // All three callbacks go to mActivity, not mView, so the hosting
                        // BaseRxActivity receives them directly; the path string tags the
                        // response.
                        @Override
                        public void onEmpty(String msg, int code) {
                            mActivity.onEmpty(msg,"/yitao/dianping/list");
                        }

                        @Override
                        public void onSuccess(HttpResult<ItalianAmoyModel.Comment> httpResult) {
                            // Only the unwrapped payload is passed on, and the code given to
                            // onEmpty is dropped.
                            mActivity.onSuccess(httpResult.getData(),"/yitao/dianping/list");
                        }

                        @Override
                        public void onError(ApiException ex) {
                            mActivity.onError(ex,"/yitao/dianping/list");
                        }
                    });
        }
    }


}
