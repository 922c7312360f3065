/*
 * Backs a goods detail screen: it loads the goods detail, loads a page of its comments, and
 * submits a collect request for the goods. Each call goes to the repository on the io scheduler,
 * is bound to the activity's destroy event, and reports on the main thread tagged with an endpoint
 * path. Comments are flattened into one list in which each comment is followed by one entry per
 * attached image. Detail and comment results go to the view, while collect results go to the
 * activity.
 */
package com.mivara.client.contract;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.web.BaseSharePresenter;
import com.mivara.client.model.GoodsDetail;
import com.mivara.client.model.GoodsDiscass;
import com.mivara.client.model.StateModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDetailContracts {

    public interface GoodsDetailsView extends BaseView {

    }

    public class Presenter extends BaseSharePresenter<GoodsDetailsView, BaseRxActivity> {


        public Presenter(GoodsDetailsView view, BaseRxActivity activity) {
            super(view, activity);
        }

        /**
         * Only delegates to loadData with the same goods id.
         */
        public void getYiTaoGoodsDetailData(String goodsID) {
            loadData(goodsID);

        }

        public void loadData(String goodsID) {
            DataRepository.getInstance()
                    .getYiTaoGoodsDetailData(goodsID)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<GoodsDetail>>(mActivity, "/yitao/goods/detail") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/yitao/goods/detail");
                        }

                        @Override
                        public void onSuccess(HttpResult<GoodsDetail> goodsDetailHttpResult) {
                            mView.onSuccess(goodsDetailHttpResult.getData(), "/yitao/goods/detail");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/goods/detail");
                        }
                    });

        }


        /**
         * Requests one page of comments for the goods id. id and page are both sent as strings,
         * exactly as the caller gives them.
         */
        public void loadDataDiscass(String id, String page) {
            Observable.just(new HashMap())
                    .concatMap(hashMapNonNull -> {
                        hashMapNonNull.put("id", id);
                        hashMapNonNull.put("page", page);
                        return DataRepository.getInstance().loadGoodsDetailDiscass(hashMapNonNull);
                    })
                    .map(listHttpResult -> listHttpResult)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<List<GoodsDiscass>>>(mActivity, "/goods/index/discuss") {
                        @Override
                        public void onSuccess(HttpResult<List<GoodsDiscass>> listHttpResult) {
                            // Flattens the page. Each comment gets itemType 1 and spanSize 3, and
                            // each of its images is added right after it as a new GoodsDiscass
                            // built from 2, 1 and the image string. For example, comment A with
                            // two images and comment B with none give four entries: A, A's first
                            // image, A's second image, B. Each comment's img list must be
                            // non-null, since its size is read without a check.
                            List<GoodsDiscass> goodsData = new ArrayList<>();
                            List<GoodsDiscass> data = listHttpResult.getData();
                            int size = data.size();
                            for (int i = 0; i < size; i++) {
                                GoodsDiscass goodsDiscass = data.get(i);
                                List<String> img = goodsDiscass.img;
                                goodsDiscass.itemType = 1;
                                goodsDiscass.spanSize = 3;

                                goodsData.add(goodsDiscass);
                                int imgSize = img.size();
                                // each image becomes its own grid item after the comment
                                for (int j = 0; j < imgSize; j++) {
                                    GoodsDiscass img1 = new GoodsDiscass(2, 1, img.get(j));
                                    goodsData.add(img1);
                                }
                            }
                            mView.onSuccess(goodsData, "/goods/index/discuss");
                        }

                        // Empty and error responses produce no view callback, so the view is not
                        // told that the comment page failed or came back empty.
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }


        /**
         * Sends goods_id to the collect endpoint, shows the server's message as a short toast,
         * then passes the returned state to the activity. Unlike the other calls here, it uses the
         * no-argument ProgressSubscriber and reports to mActivity rather than mView.
         */
        public void collect(String goodsId) {
            Observable.just(new HashMap())
                    .concatMap(hashMapNonNull -> {
                        hashMapNonNull.put("goods_id", goodsId);
                        return DataRepository.getInstance().loadGoodsCollect(hashMapNonNull);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<StateModel>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mActivity.onEmpty(msg, "/yitao/goods/collect");
                        }

                        @Override
                        public void onSuccess(HttpResult<StateModel> stateModelHttpResult) {
                            ToastUtils.showShort(stateModelHttpResult.getMsg());
                            mActivity.onSuccess(stateModelHttpResult.getData(), "/yitao/goods/collect");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mActivity.onError(e, "/yitao/goods/collect");
                        }
                    });
        }


    }

}
