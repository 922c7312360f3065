/*
 * Loads the home screen's child tabs (hot rank, typed lists, new threads, channels, top
 * navigation, video recommendations) and turns the responses into view callbacks. For page 1 of
 * the hot, typed and new lists, a tag request runs first. Its data is stored in the homeChildBean
 * field, and concatMap then chains the list request, so the header data is in place before the
 * list's onSuccess runs. The page-1 builders put header rows and a total row in front of the
 * returned items and call showList; later pages go to appendList unchanged. Every request runs on
 * io, ends on fragment DESTROY and delivers on the main thread.
 */
package com.mivara.client.i.mvp;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.HomeChildBean;
import com.mivara.client.model.HomeChildListBean;
import com.mivara.client.model.HomeChildTopBean;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.presenter.BaseActionPresenter;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.DeyiApplication;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeChildPresenters {
    /**
     * Contract for the child tab screen: showList takes a full first page with a flag saying
     * whether a banner row was added, appendList takes extra pages or sections at a position, and
     * showLoadState takes the state code chosen by each loader's error callback.
     */
    public interface HomeChildView extends BaseView {
        void showList(Object list, boolean isAd, String action, int posotion);

        void appendList(Object list, String action, int position);

        void showLoadState(int state);
    }

    public class HomeChildPresenter extends BaseActionPresenter<HomeChildView, BaseRxFragment> {

        /**
         * Header data (banner and icons) from the most recent successful page-1 tag request. The
         * hot, typed and new loaders all share this field and overwrite it. It is never cleared,
         * so a later page-1 build reads whatever the last tag response stored.
         */
        private HomeChildBean homeChildBean;
        /**
         * Set during each page-1 build: true only when a banner row was placed at the head of the
         * list. It is then passed to showList.
         */
        private boolean isAddBanner;

        public HomeChildPresenter(HomeChildView view, BaseRxFragment fragment) {
            super(view, fragment);
        }

        /**
         * 加载热门帖子列表
         *
         * @param page
         */
        public void loadHotRank(final int page) {
            // The Observable returned for the page-1 path emits only the list response, because
            // concatMap swaps the tag result for the getHomeChildById call after storing its data.
            final ApiManager apiInstance = ApiManager.getInstance();
            Observable<HttpResult<HomeChildBean>> tag = apiInstance.getHomeChildByTag("hot");
            if (page == 1) {//第一页合并数据
                tag = tag.concatMap(httpResult -> {
                    homeChildBean = httpResult.getData();
                    return apiInstance.getHomeChildById(page);
                });
            } else {//非第一页，无需合并
                // On later pages the tag Observable built above is replaced without being
                // subscribed, so only the list call is made.
                tag = apiInstance.getHomeChildById(page);
            }
            tag.subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(model.getActivity(), "/app/indexv2/hotrank") {
                        @Override
                        public void onFailure(String message, int code) {
                            view.onApiFailure(message, "/app/indexv2/hotrank");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            // An ApiException on this list sets load state 2; loadTypedList and
                            // loadChannel use 1.
                            view.showLoadState(2);
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> result) {
                            HomeChildBean bean = result.getData();
                            // The shared builder makes the page-1 list with item types 5 and 6;
                            // later pages are appended.
                            buildListAndDeliver("/app/indexv2/hotrank", page, bean);
                        }
                    });
        }

        /**
         * 加载首页子分类列表数据
         *
         * @param page
         * @param type_id
         * @param nexttime 下一页时间
         * @param action   请求action
         */
        public void loadTypedList(final int page, final String type_id, final String nexttime, final String action, final int position) {
            final ApiManager apiInstance = ApiManager.getInstance();
            // The same parameter map, holding type_id, page and nexttime, is sent on both the
            // page-1 and the later-page paths.
            final NullSafeMap nullSafeMap = new NullSafeMap();
            nullSafeMap.put("type_id", type_id);
            nullSafeMap.put("page", page);
            nullSafeMap.put("nexttime", nexttime);
            Observable<HttpResult<HomeChildBean>> tag = apiInstance.getHomeChildByTag(type_id);
            if (page == 1) {//第一页合并数据
                tag = tag.concatMap(httpResult -> {
                    homeChildBean = httpResult.getData();
                    // The action chooses the list endpoint, and the same action tags the
                    // subscriber and its callbacks.
                    return apiInstance.getHomeChildList(action, nullSafeMap);
                });
            } else {//非第一页，无需合并
                tag = apiInstance.getHomeChildList(action, nullSafeMap);
            }

            tag.subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(model.getActivity(), action) {
                        @Override
                        public void onFailure(String message, int code) {
                            view.onApiFailure(message, action);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.showLoadState(1);
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> result) {
                            HomeChildBean bean = result.getData();
                            // This page-1 build mirrors buildListAndDeliver but uses item types 1,
                            // 2 and 4, adds an icon row and passes the caller's position instead
                            // of 1.
                            if (page == 1) {//第一页
                                List<HomeChildListBean> homeChildListBeans = new ArrayList<>();
                                if (homeChildBean != null) {//缓存数据不为空
                                    //解析缓存数据，添加缓存顶部 数据
                                    List<HomeChildTopBean> topBeans = homeChildBean.banner;
                                    List<HomeChildTopBean> iconBeans = homeChildBean.icons;
                                    if (!CollectionUtils.isListEmpty(topBeans)) {//缓存轮播图不为空
                                        List<String> mBannerImg = new ArrayList<String>();
                                        for (int i = 0; i < topBeans.size(); i++) {
                                            // Each banner's picture goes into a parallel list in
                                            // the same order, so bannerimg.get(i) belongs to
                                            // banner.get(i).
                                            mBannerImg.add(topBeans.get(i).mPic);
                                        }
                                        HomeChildListBean topBannerBean = new HomeChildListBean();
                                        topBannerBean.banner = topBeans;
                                        topBannerBean.bannerimg = mBannerImg;
                                        topBannerBean.mItemType = 1;
                                        homeChildListBeans.add(topBannerBean);
                                        isAddBanner = true;
                                    } else {
                                        isAddBanner = false;
                                    }
                                    if (!CollectionUtils.isListEmpty(iconBeans)) {
                                        HomeChildListBean iconBean = new HomeChildListBean();
                                        iconBean.icons = iconBeans;
                                        iconBean.mItemType = 2;
                                        // Each icon gets an equal share of the screen width, using
                                        // integer division. For example, 1080 / 5 gives 216, while
                                        // 1080 / 7 gives 154 and the remaining 2 pixels go unused.
                                        iconBean.mInconsW = DeyiApplication.screenWidth / iconBeans.size();
                                        homeChildListBeans.add(iconBean);
                                    }
                                } else {
                                    isAddBanner = false;
                                }
                                //添加总数项
                                homeChildListBeans.add(new HomeChildListBean(4, bean.total));
                                //添加列表数据
                                homeChildListBeans.addAll(bean.list);
                                // bean.list is replaced in place by the combined list: header rows
                                // first, then the total row, then the original items. For example,
                                // a banner, an icon row and 10 items give 13 entries. addAll
                                // throws NullPointerException if the response list is null.
                                bean.list = homeChildListBeans;
                                view.showList(bean, isAddBanner, action, position);
                            } else {
                                view.appendList(bean, action, position);
                            }
                        }
                    });
        }

        /**
         * 加载新帖子列表
         *
         * @param page
         */
        public void loadNewThreads(final int page) {
            final ApiManager apiInstance = ApiManager.getInstance();
            // Only the page number is sent; the "new" tag request supplies the header data for
            // page 1.
            NullSafeMap params = new NullSafeMap();
            params.put("page", page);
            Observable<HttpResult<HomeChildBean>> tag = apiInstance.getHomeChildByTag("new");
            if (page == 1) {//第一页合并数据
                tag = tag.concatMap(httpResult -> {
                    homeChildBean = httpResult.getData();
                    return apiInstance.getHomeChildFromMap(params);
                });
            } else {
                tag = apiInstance.getHomeChildFromMap(params);
            }
            tag.subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(model.getActivity(), "/forum/thread/newlist") {
                        @Override
                        public void onFailure(String message, int code) {
                            view.onApiFailure(message, "/forum/thread/newlist");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            // As with hot rank, an ApiException here sets load state 2.
                            view.showLoadState(2);
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> result) {
                            HomeChildBean bean = result.getData();
                            buildListAndDeliver("/forum/thread/newlist", page, bean);
                        }
                    });
        }

        //加载栏目
        public void loadChannel(final String action, int page) {
            // The featured action always uses the default endpoint and ignores page; every other
            // action asks for the given page. A null action throws NullPointerException at equals.
            Observable<HttpResult<HomeChildBean>> channelObservable = action.equals("/app/indexv2/featured") ? ApiManager.getInstance().getHomeChildDefault() : ApiManager.getInstance().getHomeChildPage(page);
            channelObservable.subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))//当Fragment销毁的时候，取消网络加载
                    .observeOn(AndroidSchedulers.mainThread())//在主线程显示结果
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(model.getActivity(), action) {

                        @Override
                        public void onFailure(String message, int code) {
                            view.onApiFailure(message, action);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            view.showLoadState(1);
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> result) {
                            HomeChildBean bean = result.getData();
                            // Channel data always goes to appendList at position 0, even for the
                            // first page, and never passes through a page-1 builder.
                            view.appendList(bean, action, 0);
                        }
                    });
        }

        //加载头部分类
        public void loadTopNav() {
            // Top navigation has no paging and no list building; the data goes to onReceive tagged
            // with its path.
            ApiManager.getInstance().getHomeTopCache()
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeTopBean>>(model.getActivity(), "/app/indexv2/gettopnav") {
                        @Override
                        public void onFailure(String message, int code) {
                            view.onApiFailure(message, "/app/indexv2/gettopnav");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            // Errors go to view.onApiError, tagged with the action.
                            view.onApiError(e, "/app/indexv2/gettopnav");
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeTopBean> result) {
                            HomeTopBean data = result.getData();
                            view.onReceive(data, "/app/indexv2/gettopnav");
                        }
                    });
        }

        /**
         * 加载视频推荐更多数据
         *
         * @param tid
         * @param page
         * @param position
         */
        public void loadVideoRecommend(final String tid, final int page, final int position) {
            // As in the manuscript loader, the map is filled inside concatMap, so the page and
            // type_id are added on the io thread when the chain is subscribed.
            Observable.just(new NullSafeMap())
                    .concatMap(stringObjectNullSafeMap -> {
                        stringObjectNullSafeMap.put("page", page);
                        stringObjectNullSafeMap.put("type_id", tid);
                        return ApiManager.getInstance().getHomeChildByParams(stringObjectNullSafeMap);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(model.getActivity(), "/forum/video/listrec") {
                        @Override
                        public void onErrorResult(ApiException e) {
                            view.onApiError(e, "/forum/video/listrec");
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> result) {
                            HomeChildBean bean = result.getData();
                            // More recommended videos are appended at the caller's position, so
                            // the view can place them under the right item.
                            view.appendList(bean, "/forum/video/listrec", position);
                        }

                        // onFailure does nothing for this request. Error results still reach
                        // view.onApiError.
                        @Override
                        public void onFailure(String message, int code) {

                        }
                    });
        }


        /**
         * 构建首页列表并回调返回
         *
         * @param action
         * @param page
         * @param bean
         */
        public void buildListAndDeliver(String action, int page, HomeChildBean bean) {
            // Called by the hot rank and new thread loaders on success. Page 1 needs homeChildBean
            // from the chained tag request. With three banners and 20 items, the result has 22
            // rows: the banner row (type 5) at index 0, the total row (type 6) at index 1, then
            // the items.
            if (page == 1) {//第一页
                List<HomeChildListBean> homeChildListBeans = new ArrayList<>();
                if (homeChildBean != null) {//缓存数据不为空
                    //解析缓存数据，添加缓存顶部 数据
                    List<HomeChildTopBean> topBeans = homeChildBean.banner;
                    if (!CollectionUtils.isListEmpty(topBeans)) {//缓存轮播图不为空
                        List<String> mBannerImg = new ArrayList<String>();
                        for (int i = 0; i < topBeans.size(); i++) {
                            mBannerImg.add(topBeans.get(i).mPic);
                        }
                        HomeChildListBean topBannerBean = new HomeChildListBean();
                        topBannerBean.banner = topBeans;
                        topBannerBean.bannerimg = mBannerImg;
                        // Type 5 marks the banner row built here; loadTypedList uses type 1 for
                        // its banner row.
                        topBannerBean.mItemType = 5;
                        homeChildListBeans.add(topBannerBean);
                        isAddBanner = true;

                    } else {
                        isAddBanner = false;
                    }

                } else {
                    isAddBanner = false;
                }
                //添加总数项
                homeChildListBeans.add(new HomeChildListBean(6, bean.total));
                //添加列表数据
                homeChildListBeans.addAll(bean.list);
                // Because bean.list is replaced on the same object, the bean passed to showList is
                // the response object itself, now holding the combined list.
                bean.list = homeChildListBeans;
                view.showList(bean, isAddBanner, action, 1);
            } else {
                // Pages after the first are appended unchanged at fixed position 1, with no header
                // or total row.
                view.appendList(bean, action, 1);
            }
        }
    }

}
