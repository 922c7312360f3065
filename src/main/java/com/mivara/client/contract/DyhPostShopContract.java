/*
 * Loads a linked goods list for one slot of the post-shop screen. It sends cid, s and page to the
 * repository on the io scheduler and delivers the result on the main thread. The caller's position
 * travels through unchanged, so the activity can place the list or the error in the right slot.
 * Results go to the activity directly rather than to the view, and the request is dropped when the
 * activity is destroyed.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.DyhPostShopBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.DyhPostShopActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DyhPostShopContract {

    public interface DyhPostShopView extends BaseView {
        /**
         * Delivers a loaded list together with the position given to getYiTaoList. The
         * onError(int) below carries only that position, not the cause of the failure.
         */
        void onSuccess(Object data, String url, int position);

        void onError(int position);
    }

    public class Presenter extends BasePresenter<DyhPostShopView, DyhPostShopActivity> {

        public Presenter(DyhPostShopView view, DyhPostShopActivity activity) {
            super(view, activity);
        }

        /**
         * Each call builds its own parameter map and captures its own position, so several slots
         * can load at once and are told apart only by position.
         */
        public void getYiTaoList(String cid, String s, int page, int position) {
            Observable.just(new NullSafeMap())
                    .concatMap(hashMapNonNull -> {
                        hashMapNonNull.put("cid", cid);
                        hashMapNonNull.put("s", s);
                        hashMapNonNull.put("page", page);
                        return DataRepository.getInstance().getDyhPostShopList(hashMapNonNull);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<DyhPostShopBean>>() {
                        @Override
                        public void onSuccess(HttpResult<DyhPostShopBean> dyhPostShopBeanHttpResult) {
                            // Only the payload is passed on; the HttpResult wrapper with its code
                            // and message is dropped.
                            if (mActivity != null) {
                                mActivity.onSuccess(dyhPostShopBeanHttpResult.getData(), "/yitao/goods/linkgoodlist", position);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            if (mActivity != null) {
                                mActivity.onError(position);
                            }
                        }

                        // Empty responses produce no callback at all, so neither onSuccess nor
                        // onError reaches the activity for that position.
                        @Override
                        public void onEmpty(String msg, int code) {

                        }
                    });

        }
    }
}
