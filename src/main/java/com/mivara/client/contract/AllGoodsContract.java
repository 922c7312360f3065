/*
 * Pairs a marker view interface with a presenter that fetches a shop's goods list and its category
 * list. Each request runs on the IO scheduler, is bound to the activity's DESTROY event so it
 * stops with the activity, and delivers on the main thread to a ProgressSubscriber. Its empty,
 * success and error callbacks forward to the view, tagged with the endpoint path so one view can
 * tell the two responses apart.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.GoodsListModel;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.model.TitleModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsContract {

    public interface AllGoodsView extends BaseView {

    }

    /**
     * Inner (non-static) class, so creating it needs an AllGoodsContract instance; mView and
     * mActivity are inherited through BasePresenter.
     */
    public class Presenter extends BasePresenter<AllGoodsView, BaseRxActivity> {

        public Presenter(AllGoodsView mView, BaseRxActivity baseRxActivity) {
            super(mView, baseRxActivity);
        }

        public void getYiTaoGoodsList(int page,String id,String type,String sort,String cid) {
            // The parameter map is filled inside concatMap, so filling it and calling the
            // repository both happen after subscription, on the IO thread chosen by subscribeOn
            // below.
            Observable.just(new NullSafeMap()).concatMap(hmnn -> {
                hmnn.put("page", page);
                hmnn.put("shop_id", id);
                hmnn.put("type", type);
                hmnn.put("sort", sort);
                hmnn.put("cid", cid);
                return DataRepository.getInstance().getYiTaoGoodsList(hmnn);
            })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.<HttpResult<GoodsListModel>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<GoodsListModel>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            // The code argument is dropped; the view only gets the message and the
                            // path.
                            mView.onEmpty(msg,"/yitao/goods/list");
                        }

                        @Override
                        public void onSuccess(HttpResult<GoodsListModel> httpResult) {
                            // Only the payload is handed on, not the HttpResult wrapper.
                            mView.onSuccess(httpResult.getData(),"/yitao/goods/list");
                        }

                        @Override
                        public void onError(ApiException ex) {
                            mView.onError(ex,"/yitao/goods/list");
                        }
                    });
        }

        public void getSort(String cid) {

            DataRepository.getInstance().getSort(cid)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.<HttpResult<List<TitleModel>>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<List<TitleModel>>>() {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg,"/yitao/goods/classify");
                        }

                        @Override
                        public void onSuccess(HttpResult<List<TitleModel>> listHttpResult) {
                            // Converts each category into a BoardfilterBean of id, name and an
                            // empty third field, keeping the order; two categories give a two-item
                            // list, which the view receives instead of the raw TitleModel list.
                            List<TitleModel> titleModels = listHttpResult.getData();
                            List<SearchResultBean.BoardfilterBean> result=new ArrayList<>();
                            for (TitleModel mModel:titleModels){
                                result.add( new SearchResultBean.BoardfilterBean(mModel.id, mModel.name,""));
                            }
                            mView.onSuccess(result,"/yitao/goods/classify");
                        }

                        @Override
                        public void onError(ApiException ex) {
                            mView.onError(ex,"/yitao/goods/classify");
                        }
                    });
        }
    }


}
