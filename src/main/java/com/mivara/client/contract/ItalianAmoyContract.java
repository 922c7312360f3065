/*
 * Drives a fragment's feed: a title header, a paged news list, keyword search, likes and comments,
 * each as an RxJava request built from the DataRepository singleton. Every request runs on the io
 * scheduler, stops at the fragment's DESTROY event and delivers on the main thread through a
 * ProgressSubscriber created without arguments. List and search results are rewritten before
 * delivery so that the prices of goods in type "1" items carry a "￥" prefix. Each callback passes
 * a fixed endpoint path as the action so the view can tell requests apart.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.model.StateModel;
import com.mivara.client.model.TitleModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ItalianAmoyContract {

    /**
     * Adds overloads carrying a position, which loadListData echoes back unchanged so the view can
     * route a page to the slot that asked for it; the other methods use BaseView's two-argument
     * callbacks.
     */
    public interface ItalianAmoyView extends BaseView {
        void onEmpty(String msg, String action, int position);

        void onSuccess(Object data, String action, int position);

        void onError(ApiException e, String action, int position);
    }

    /**
     * The host is any BaseRxFragment, reached through the inherited mActivity field, so streams
     * are bound with FragmentEvent rather than ActivityEvent.
     */
    public class Presenter extends BasePresenter<ItalianAmoyView, BaseRxFragment> {
        public Presenter(ItalianAmoyView italianAmoyView, BaseRxFragment fragment) {
            super(italianAmoyView, fragment);
        }

        /**
         * Results of this request go to the host fragment's own onEmpty, onSuccess and onError
         * rather than to mView, each guarded by a null check on mActivity.
         */
        public void getTitle(String lastTime) {
            // lastTime is passed directly to the repository; unsubscribeOn(io) makes disposal of
            // the upstream happen on the io scheduler rather than on the thread that disposes.
            DataRepository.getInstance().getTitle(lastTime)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<TitleModel>>() {
                        @Override
                        public void onEmpty(String msg, int statusCode) {
                            if (mActivity != null)
                                mActivity.onEmpty(msg, "/yitao/news/home");
                        }

                        @Override
                        public void onSuccess(HttpResult<TitleModel> pageEntity) {
                            if (mActivity != null)
                                mActivity.onSuccess(pageEntity.getData(), "/yitao/news/home");
                        }

                        @Override
                        public void onError(ApiException e) {
                            if (mActivity != null)
                                mActivity.onError(e, "/yitao/news/home");
                        }
                    });
        }

        /**
         * lastTime is sent under the "cid" key and page under "page"; position is not sent, only
         * carried through to the view callbacks.
         */
        public void loadListData(String lastTime, int page, int position) {
            // Starting from a single fresh map lets the parameters be filled inside concatMap,
            // which runs on the io thread chosen by subscribeOn; with one element, concatMap
            // behaves like flatMap.
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<ItalianAmoyModel>>>() {
                        @Override
                        public ObservableSource<HttpResult<ItalianAmoyModel>> apply(NullSafeMap nonNull) throws Exception {
                            nonNull.put("cid", lastTime);
                            nonNull.put("page", page);
                            return DataRepository.getInstance().getYiTaoList(nonNull);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel>>() {
                        @Override
                        public void onEmpty(String msg, int statusCode) {
                            // Empty and error results are tagged "/yitao/news/more" and also carry
                            // the position.
                            mView.onEmpty(msg, "/yitao/news/more", position);
                        }

                        @Override
                        public void onSuccess(HttpResult<ItalianAmoyModel> pageEntity) {
                            if (null != pageEntity) {
                                // Walks every list item; only items whose news_info.type is "1"
                                // have their good_info prices replaced in place, e.g. "12.50"
                                // becomes "￥12.50", before the data reaches the view.
                                for (ItalianAmoyModel listBean : pageEntity.getData().list) {
                                    if ("1".equals(listBean.news_info.type)) {
                                        for (ItalianAmoyModel.NewsInfo.GoodInfo goodinfo : listBean.news_info.good_info) {
                                            StringBuffer sb = new StringBuffer();
                                            sb.append("￥").append(goodinfo.price);
                                            goodinfo.price = sb.toString();
                                            sb.delete(0, sb.length());
                                        }
                                    }
                                }
                            }
                            // The view receives the same payload object rewritten above, so it
                            // gets the prefixed prices.
                            mView.onSuccess(pageEntity.getData(), "/yitao/news/more", position);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/news/more", position);
                        }
                    });
        }

        /**
         * Likes a news item by id; the StateModel payload is handed to the view under
         * "/yitao/news/like".
         */
        public void like(String newsId) {
            DataRepository.getInstance().yiTaoLike(newsId)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<StateModel>>() {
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

        /**
         * Puts page and query into the request map the same way loadListData does and applies the
         * same price rewrite, but reports through BaseView's callbacks without a position.
         */
        public void getSearchYitaoList(String query, int page) {
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<ItalianAmoyModel>>>() {
                        @Override
                        public ObservableSource<HttpResult<ItalianAmoyModel>> apply(NullSafeMap nonNull) throws Exception {
                            nonNull.put("page", page);
                            nonNull.put("query", query);
                            return DataRepository.getInstance().getSearchYiTaoList(nonNull);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel>>() {
                        @Override
                        public void onEmpty(String msg, int statusCode) {
                            mView.onEmpty(msg, "/search/yitao/query");
                        }

                        @Override
                        public void onSuccess(HttpResult<ItalianAmoyModel> pageEntity) {
                            if (null != pageEntity) {
                                // Same in-place rewrite as in loadListData: a good priced "8" in a
                                // type "1" item reaches the view as "￥8".
                                for (ItalianAmoyModel listBean : pageEntity.getData().list) {
                                    if ("1".equals(listBean.news_info.type)) {
                                        for (ItalianAmoyModel.NewsInfo.GoodInfo goodinfo : listBean.news_info.good_info) {
                                            StringBuffer sb = new StringBuffer();
                                            sb.append("￥").append(goodinfo.price);
                                            goodinfo.price = sb.toString();
                                            sb.delete(0, sb.length());
                                        }
                                    }
                                }
                            }
                            mView.onSuccess(pageEntity.getData(), "/search/yitao/query");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/search/yitao/query");
                        }
                    });
        }

        /**
         * Posts a comment; the result is typed Void, so getData() can only be null and onSuccess
         * just signals that the post went through.
         */
        public void sendComment(String newsId, String msg) {
            Observable.just(new NullSafeMap())
                    .concatMap((Function<NullSafeMap, ObservableSource<HttpResult<Void>>>) stringStringHashMap -> {
                        stringStringHashMap.put("news_id", newsId);
                        stringStringHashMap.put("message", msg);
                        return DataRepository.getInstance().sendYiTaoComment(stringStringHashMap);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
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
    }
}
