/*
 * Requests one page of shop data for a category and hands it to a view. The inner Presenter builds
 * a parameter map from the page number and its cid field. It runs the DataRepository call on an IO
 * thread, delivers results on the main thread, and drops the subscription when the ShopFragment is
 * destroyed. The view shows a loading state first: an empty or failed reply closes it, and a
 * successful reply passes the data to the view.
 */
package com.mivara.client.contract.shop;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.DybMainBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.fragment.ShopFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页
 */
public class ShopContract {

    public interface MallView extends BaseView {

        void loadData(DybMainBean mallBean);
    }

    /**
     * An inner, non-static class, so each Presenter must be created through an existing
     * ShopContract instance.
     */
    public class Presenter extends BasePresenter<MallView, ShopFragment> {
        //分类ID
        public String cid = "";

        public Presenter(MallView mallView, ShopFragment shopFragment) {
            super(mallView, shopFragment);
        }


        /**
         * cid is read when the request is built, so set it before calling; if it is never set, the
         * request sends an empty category.
         */
        public void loadData(int page) {
            mView.showLoading();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("page", page);
            paramsMap.put("cid", cid);
            DataRepository.getInstance().loadMineData(paramsMap)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<DybMainBean>>(mActivity.getContext(), false, "/goods/index/shopIndex") {
                        // An empty reply only closes the loading state; the view's loadData is not
                        // called.
                        @Override
                        public void onEmpty(String message, int code) {
                            mView.closeLoading();
                        }

                        @Override
                        public void onSuccess(HttpResult<DybMainBean> result) {
                            mView.loadData(result.getData());
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.closeLoading();
                            mView.showToastOnCenter(e.getStrMsg());
                        }
                    });
        }


    }
}
