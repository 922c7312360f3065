/*
 * Loads the goods that can be linked to a post, filtered by category and name and paged, and shows
 * them or an empty state in the activity. The presenter fills a parameter map on an IO thread and
 * binds the request to the activity's lifecycle. On the main thread it calls showList or showEmpty
 * on the activity held in model. Each call passes back the listType it was given, so the caller
 * can tell which list a result belongs to.
 */
package com.mivara.client.presenter;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.DyhPostShopBean;
import com.mivara.client.ui.activity.DyhPostShopActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class DyhPostShopContract {

    public interface DyhPostShopView extends BaseView {
        /**
         * 展示列表数据
         */
        void showList(Object data, String action, int listType);

        /**
         * 显示空数据
         */
        void showEmpty(int listType);
    }

    public class DyhPostShopPresenter extends BasePresenter<DyhPostShopView, DyhPostShopActivity> {

        public DyhPostShopPresenter(DyhPostShopView view, DyhPostShopActivity activity) {
            super(view, activity);
        }

        /**
         * 帖子里面的商品列表
         *
         * @param cid      分类id
         * @param keyWords 商品名搜索
         * @param page     页码
         */
        public void loadLinkGoodsList(String cid, String keyWords, int page, final int listType) {
            final String api = "/yitao/goods/linkgoodlist";
            // cid, keyWords and page are captured by the anonymous class below without final,
            // which compiles only because none of them is reassigned in this method.
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<DyhPostShopBean>>>() {
                        @Override
                        public Observable<HttpResult<DyhPostShopBean>> apply(NullSafeMap nullSafeMap) {
                            nullSafeMap.put("cid", cid);
                            nullSafeMap.put("s", keyWords);
                            nullSafeMap.put("page", page);
                            return ApiManager.getInstance().getDyhPostShop(nullSafeMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.<HttpResult<DyhPostShopBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<DyhPostShopBean>>() {
                        @Override
                        public void onFailure(String s, int e) {

                        }

                        @Override
                        public void onErrorResult(ApiException baseException) {
                            // Callbacks here go to model, the activity, not to view; the null
                            // check covers only that field.
                            if (model != null) {
                                // 没有数据显示空白图
                                model.showEmpty(listType);
                            }
                        }

                        @Override
                        public void onSuccess(HttpResult<DyhPostShopBean> t) {
                            if (model != null) {
                                // api is sent as the action argument, so showList can tell this
                                // result from other lists by both action and listType.
                                model.showList(t.getData(), api, listType);
                            }
                        }
                    });
        }
    }
}
