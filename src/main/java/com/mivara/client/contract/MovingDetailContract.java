/*
 * Loads one news item's detail and its paged comments, and posts comments and likes for it. Each
 * is an RxJava request run on the io scheduler, ended at the host activity's DESTROY event and
 * delivered on the main thread. Presenter takes each stream from the DataRepository singleton and
 * forwards the ProgressSubscriber callbacks to the MovingDetailView, which adds nothing to
 * BaseView, tagging each callback with its endpoint path. The detail payload has its goods' prices
 * prefixed with "￥" before the view sees it.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.model.StateModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MovingDetailContract {

    public interface MovingDetailView extends BaseView {
    }

    /**
     * A non-static inner class: it needs an enclosing MovingDetailContract to be created, and it
     * accepts any BaseRxActivity as host.
     */
    public class Presenter extends BasePresenter<MovingDetailView, BaseRxActivity> {
        public Presenter(MovingDetailView view, BaseRxActivity activity) {
            super(view, activity);
        }

        /**
         * news_id is passed as is; only a detail whose news_info.type is "1" has its good_info
         * prices rewritten.
         */
        public void getYiTaoTopDetailData(String news_id) {
            // The stream is bound to DESTROY after the subscription moves to io, so a result
            // arriving after the activity is destroyed is not delivered.
            DataRepository.getInstance().getYiTaoTopDetail(news_id)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel>>() {
                        @Override
                        public void onEmpty(String msg, int statusCode) {
                            // Empty replies and errors are reported under the same detail tag, and
                            // the status code is dropped.
                            mView.onEmpty(msg, "/yitao/news/detail");
                        }

                        @Override
                        public void onSuccess(HttpResult<ItalianAmoyModel> pageEntity) {
                            if ("1".equals(pageEntity.getData().news_info.type)) {
                                // Each price is replaced in place, so "99" becomes "￥99" in the
                                // very object handed to the view below.
                                for (ItalianAmoyModel.NewsInfo.GoodInfo goodinfo : pageEntity.getData().news_info.good_info) {
                                    StringBuffer sb = new StringBuffer();
                                    sb.append("￥").append(goodinfo.price);
                                    goodinfo.price = sb.toString();
                                    sb.delete(0, sb.length());
                                }
                            }
                            // The view gets the rewritten ItalianAmoyModel, not the HttpResult
                            // wrapper.
                            mView.onSuccess(pageEntity.getData(), "/yitao/news/detail");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/news/detail");
                        }
                    });
        }


        /**
         * news_id and page go into a fresh map filled inside concatMap on the io thread; the view
         * gets the Comment payload under "/yitao/news/morecomment".
         */
        public void getYiTaoCommentList(String news_id, int page) {
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<ItalianAmoyModel.Comment>>>() {
                        @Override
                        public ObservableSource<HttpResult<ItalianAmoyModel.Comment>> apply(NullSafeMap nonNull) throws Exception {
                            nonNull.put("news_id", news_id);
                            nonNull.put("page", page);
                            return DataRepository.getInstance().getYiTaoCommentList(nonNull);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel.Comment>>() {
                        @Override
                        public void onEmpty(String msg, int statusCode) {
                            mView.onEmpty(msg, "/yitao/news/morecomment");
                        }

                        @Override
                        public void onSuccess(HttpResult<ItalianAmoyModel.Comment> pageEntity) {
                            mView.onSuccess(pageEntity.getData(), "/yitao/news/morecomment");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/news/morecomment");
                        }
                    });
        }

        /**
         * Unlike the fragment version, this also sends atuid under its own key alongside news_id
         * and message; the Void payload means onSuccess only signals that the post went through.
         */
        public void sendComment(String newsId, String msg, String atuid) {
            Observable.just(new NullSafeMap())
                    .concatMap((Function<NullSafeMap, ObservableSource<HttpResult<Void>>>) stringStringHashMap -> {
                        // Keys are written into the map inside concatMap, which runs on the io
                        // thread set by subscribeOn.
                        stringStringHashMap.put("news_id", newsId);
                        stringStringHashMap.put("message", msg);
                        stringStringHashMap.put("atuid", atuid);
                        return DataRepository.getInstance().sendYiTaoComment(stringStringHashMap);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>() {
                        @Override
                        public void onSuccess(HttpResult<Void> voidHttpResult) {
                            mView.onSuccess(voidHttpResult.getData(), "/yitao/news/post");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/news/post");
                        }

                        @Override
                        public void onEmpty(String msg, int statusCode) {
                            mView.onEmpty(msg, "/yitao/news/post");
                        }
                    });
        }

        /**
         * Like here builds its ProgressSubscriber with the activity, a true flag and the tag,
         * whereas the other requests in this file use the no-argument form.
         */
        public void like(String newsId) {
            DataRepository.getInstance().yiTaoLike(newsId)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<StateModel>>(mActivity, true,"/yitao/news/like") {
                        @Override
                        public void onSuccess(HttpResult<StateModel> stateModelHttpResult) {
                            mView.onSuccess(stateModelHttpResult.getData(), "/yitao/news/like");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/news/like");
                        }

                        @Override
                        public void onEmpty(String msg, int statusCode) {
                            mView.onEmpty(msg, "/yitao/news/like");
                        }
                    });
        }
    }
}
