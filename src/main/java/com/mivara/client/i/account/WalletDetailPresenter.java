/*
 * Loads a page of wallet detail entries for a list fragment, optionally led by a header built from
 * the wallet summary. For an index load it first fetches the summary and turns its balance and
 * status into a header item of itemType 1, stored in a field. It then requests the detail page
 * with the same map. onSuccess inserts that header at position 0 of the returned list before
 * handing the data to the view.
 */
package com.mivara.client.i.account;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.DeyiVallteBean;
import com.mivara.client.model.DeyiVallteDetailBean;
import com.mivara.client.utils.NullSafeMap;

import java.util.List;

/**
 * 钱包详情
 */
public class WalletDetailPresenter {

    public interface WalletDetailView extends BaseView {

    }

    //-----------------------------------------------Deyi vallet-------------------------------------------------------------
    public class WalletListPresenter extends BasePresenter<WalletDetailView, BaseListFragment> {
        private DeyiVallteDetailBean detailBean;
        /**
         * Set by buildWalletIndex before the detail request is made, so it is ready when onSuccess
         * runs for an index load. It stays set between calls.
         */
        private DeyiVallteDetailBean.ListBean headerItem;

        public WalletListPresenter(WalletDetailView view, BaseListFragment component) {
            super(view, component);
        }

        /**
         * The result parameter carries the summary; only its balance and status are copied. The
         * map still holds the page and type chosen by loadWalletDetails.
         */
        private ObservableSource buildWalletIndex(ApiManager apiManager, NullSafeMap map, HttpResult<DeyiVallteBean> result) throws Exception {
            final DeyiVallteBean data = result.getData();
            headerItem = new DeyiVallteDetailBean.ListBean();
            headerItem.itemType = 1;
            DeyiVallteDetailBean.ListBean.InfoBean infoBean = new DeyiVallteDetailBean.ListBean.InfoBean();
            infoBean.balance = data.balance;
            infoBean.status = data.status;

            headerItem.info = infoBean;

            return apiManager.getVallteDetail(map);
        }

        /**
         * Example: loadWalletDetails(1, type, true) fetches the summary, then detail page 1, and
         * tags the result with the index path. With isIndex false only the detail request runs,
         * and the newdetail path is the tag.
         */
        public void loadWalletDetails(int page, String type, boolean isIndex) {
            final NullSafeMap map = new NullSafeMap();
            map.put("page", page);
            map.put("type", type);
            final ApiManager manager = ApiManager.getInstance();
            final Observable<HttpResult<DeyiVallteDetailBean>> o;
            final String url;
            if (isIndex) {
                o = manager.getDeyiVallet().concatMap(result -> buildWalletIndex(manager, map, result));
                url = "/wallet/user/index";
            } else {
                o = manager.getVallteDetail(map);
                url = "/wallet/user/newdetail";
            }

            o.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<DeyiVallteDetailBean>>(model.getActivity(), url) {
                        @Override
                        public void onFailure(String msg, int code) {
                            view.onApiFailure(msg, url);
                        }

                        @Override
                        public void onErrorResult(ApiException exception) {
                            view.onApiError(exception, url);
                        }

                        @Override
                        public void onSuccess(HttpResult<DeyiVallteDetailBean> result) {
                            final DeyiVallteDetailBean data = result.getData();
                            List<DeyiVallteDetailBean.ListBean> list = data.list;
                            // The header is added only for index loads. list.add changes the list
                            // from the response in place, and the next line stores that same list
                            // back.
                            if (isIndex && headerItem != null)
                                list.add(0, headerItem);

                            data.list = list;
                            view.onReceive(data, url);
                        }
                    });
        }
    }
}
