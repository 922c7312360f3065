/*
 * Loads wallet transaction pages for a list fragment, optionally putting a balance header row at
 * the top. When the header is wanted, the balance request runs first and its result becomes a
 * header item before the page request is chained after it. Otherwise only the page request is
 * made. The two modes report to the view under different path tags, and the header is inserted
 * into the returned list on the main thread.
 */
package com.mivara.client.contract.account;

import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.DeyiVallteBean;
import com.mivara.client.model.DeyiVallteDetailBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeyiValletContract {


    public interface DeyiValletView extends BaseView {

    }

    public class Presenter extends BasePresenter<DeyiValletView, BaseListFragment> {
        /**
         * Header row built by the last top-loading call; it persists on the presenter between
         * calls.
         */
        private DeyiVallteDetailBean.ListBean mDeyiVallteDetailBean;
        private DeyiVallteDetailBean data;


        public Presenter(DeyiValletView view, BaseListFragment activity) {
            super(view, activity);
        }

        /**
         * Example: page 1 with isLoadTop true and ten rows returned gives the view eleven items,
         * with the balance header first, tagged "/wallet/user/index". Page 2 with isLoadTop false
         * gives just its rows, tagged "/wallet/user/newdetail". The page and type map is built
         * eagerly on the calling thread, not inside the stream.
         */
        public void loadDeyiValletData(int page, String type, boolean isLoadTop) {
            final NullSafeMap hmnn = new NullSafeMap();
            hmnn.put("page",page);
            hmnn.put("type",type);
            final DataRepository instance = DataRepository.getInstance();
            Observable<HttpResult<DeyiVallteBean>> observable = instance
                    .loadDeyiValletData();

            Observable observable1;
            final String mUlr;
            if (isLoadTop) {
                // 顶部余额信息作为列表第一项
                observable1 = observable
                        .concatMap(result -> {
                            final DeyiVallteBean data = result.getData();
                            mDeyiVallteDetailBean = new DeyiVallteDetailBean.ListBean();
                            mDeyiVallteDetailBean.itemType = 1;
                            DeyiVallteDetailBean.ListBean.InfoBean infoBean = new DeyiVallteDetailBean.ListBean.InfoBean();
                            infoBean.balance = data.balance;
                            infoBean.status = data.status;
                            mDeyiVallteDetailBean.info = infoBean;
                            return instance.loadDeyiValletDetailData(hmnn);
                        });
                mUlr = "/wallet/user/index";
            } else {
                observable1 = instance.loadDeyiValletDetailData(hmnn);
                mUlr = "/wallet/user/newdetail";
            }

            // No lifecycle binding is applied here, and the progress subscriber is given the
            // fragment's host activity.
            observable1.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<DeyiVallteDetailBean>>(mActivity.getActivity(),mUlr) {
                        @Override
                        public void onEmpty(String message, int code) {
                            mView.onEmpty(message,mUlr);
                        }

                        @Override
                        public void onSuccess(HttpResult<DeyiVallteDetailBean> result) {
                            DeyiVallteDetailBean data = result.getData();
                            List<DeyiVallteDetailBean.ListBean> list = data.list;
                            // The header is added only in top-loading mode, so a later page
                            // request does not repeat it even though the field still holds the old
                            // header.
                            if (isLoadTop && mDeyiVallteDetailBean != null) {
                                list.add(0,mDeyiVallteDetailBean);
                            }
                            data.list = list;
                            mView.onSuccess(data, mUlr);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,mUlr);
                        }
                    });
        }
    }

}
