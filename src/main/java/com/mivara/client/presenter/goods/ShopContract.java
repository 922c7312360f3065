/*
 * Loads one page of shop content for a fragment, filtered by the presenter's categoryId field.
 * loadShop builds the page and category parameters, runs the request on the io scheduler, binds it
 * to the fragment's DESTROY event and handles the result on the main thread. A failure hides the
 * loading indicator, an API error also shows its message as a toast, and a success passes only the
 * response data to the view.
 */
package com.mivara.client.presenter.goods;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.model.DybMainBean;
import com.mivara.client.ui.fragment.ShopFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class ShopContract {

    public interface ShopView extends BaseView {

        void showShop(DybMainBean dybMainBean);
    }

    /**
     * Non-static inner class, so it can only be created through a ShopContract instance.
     */
    public class ShopPresenter extends BasePresenter<ShopView, ShopFragment> {

        public ShopPresenter(ShopView view, ShopFragment model) {
            super(view, model);
        }

        /**
         * Public and mutable, and read on each loadShop call, so callers set it before loading;
         * until then an empty string is sent as cid.
         */
        public String categoryId = "";

        public void loadShop(final int page) {
            // Runs on the calling thread before the request is built.
            view.dismissDialog();
            // The page is autoboxed as an Integer, so it is sent as a number rather than a string.
            Map<String, Object> params = new HashMap<>();
            params.put("page", page);
            params.put("cid", categoryId);
            ApiManager.getInstance().getDybMain(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.<HttpResult<DybMainBean>>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<DybMainBean>>(model.getContext(),false,"/goods/index/shopIndex") {
                        @Override public void onFailure(String msg, int state) {
                            view.dismissLoading();
                        }

                        @Override public void onErrorResult(com.mivara.client.base.callback.ApiException e) {
                            view.dismissLoading();
                            // The toast text comes from the exception's getStrMsg.
                            view.showToast(e.getStrMsg());
                        }

                        @Override public void onSuccess(HttpResult<DybMainBean> dybMainBeanHttpResult) {
                            // Only the data part of the response reaches the view.
                            view.showShop(dybMainBeanHttpResult.getData());
                        }
                    });

        }
    }
}
