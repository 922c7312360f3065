/*
 * Fetches title data and a paged, filtered list for RelevanceYtaoActivity. Both requests follow
 * the same chain: the repository call runs on an IO thread, the subscription is disposed when the
 * activity reaches DESTROY, and the result is handled on the main thread. The title result goes to
 * the activity, while the list result goes to the view together with the page and location values
 * it was requested with.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.ChildRelevanceYtaoBean;
import com.mivara.client.model.TitleModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.RelevanceYtaoActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class RelevanceYtaoContract {

    public interface RelevanceYtaoView extends BaseView{
        /**
         * Receives a loaded page along with the page number, location value and cid the request
         * was made with; the cid arrives in the parameter named tid, so the receiver can place the
         * data without keeping its own request state.
         */
        void onSuccess(Object o, int page, int mLoca, String tid);
    }

    /**
     * Non-static inner class, so an instance needs an enclosing RelevanceYtaoContract object, as
     * in outer.new Presenter(view, activity).
     */
    public class Presenter extends BasePresenter<RelevanceYtaoView, RelevanceYtaoActivity>{

        public Presenter(RelevanceYtaoView mView, RelevanceYtaoActivity mActivity) {
            super(mView, mActivity);
        }
        /**
         * Passes query to the repository unchanged and reports to mActivity rather than mView; an
         * empty result calls nothing.
         */
        public void getTitle(String query){
            DataRepository.getInstance().getTitle(query).subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<TitleModel>>() {
                        @Override
                        public void onSuccess(@io.reactivex.annotations.NonNull HttpResult<TitleModel> httpResult) {
                            mActivity.onSuccess(httpResult.getData(), "/yitao/news/home");
                        }

                        @Override
                        public void onEmpty(String msg, int errorCode) {

                        }

                        @Override
                        public void onError(ApiException e) {
                            mActivity.onError(e, "/yitao/news/home");
                        }
                    });
        }

        /**
         * nextpage, mLoca and cid are captured by the callbacks and echoed back through onSuccess,
         * so overlapping requests each report the page they asked for; mLoca itself is not put
         * into the request map.
         */
        public void loadData(int nextpage, String cid, String keywords, int mLoca) {
            // The map is filled inside concatMap, which runs only after subscribeOn has moved the
            // work to an IO thread, so the repository call is also made off the main thread.
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("page", nextpage);
                        hmnn.put("cid",cid);
                        hmnn.put("keywords",keywords);
                        return DataRepository.getInstance().getRelevanceYtaoData(hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ChildRelevanceYtaoBean>>(mActivity,"/yitao/shop/query") {
                        @Override
                        public void onEmpty(@NonNull String msg, int errorCode) {
                            mView.onEmpty(msg,"/yitao/shop/query");
                        }

                        @Override
                        public void onSuccess(@NonNull HttpResult<ChildRelevanceYtaoBean> httpResult) {
                            mView.onSuccess(httpResult.getData(), nextpage, mLoca, cid);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,"/yitao/shop/query");
                        }
                    });
        }
    }
}
