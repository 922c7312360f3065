/*
 * Loads the home screen's tab data through DataRepository and hands each result to a HomeView.
 * Every load subscribes on the io scheduler, is bound to the fragment until its DESTROY event, and
 * delivers on the Android main thread through a ProgressSubscriber tagged with an endpoint path,
 * which the view receives to tell responses apart. For the first page of the hot, new and industry
 * lists, a header request runs first through concatMap and its payload is kept in mDatas; when the
 * list arrives, banner, icon and count rows are put in front of its items before it reaches the
 * view. mDatas and isBanner are presenter fields shared by all of these loads, so the header used
 * is whichever one was stored last.
 */
package com.mivara.client.contract.main;

import com.mivara.client.DeyiApplication;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.BaseAttentionPresenter;
import com.mivara.client.model.HomeChildBean;
import com.mivara.client.model.HomeChildListBean;
import com.mivara.client.model.HomeChildTopBean;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the view interface and the presenter; Presenter is a non-static inner class, so creating
 * one needs an enclosing HomeContract instance.
 */
public class HomeContract {

    /**
     * The two-argument onSuccess, onEmpty and the exception-taking onError that the presenter also
     * calls come from BaseView; only the overloads that carry a position are declared here.
     */
    public interface HomeView extends BaseView {
        /**
         * Receives a code rather than the exception: 1 from the select and industry loads, 2 from
         * the hot and new loads.
         */
        void onError(int position);

        /**
         * Used for pages after the first and for the select and video loads; typePosition is 0 for
         * select data, 1 for hot/new pages, and the caller's position for industry and video data.
         */
        void onSuccess(Object result, String url,int typePosition);

        /**
         * First-page variant: result's list already has the header rows in front, and isBanner
         * tells whether a banner row sits at index 0.
         */
        void onSuccess(Object result, boolean isBanner, String url,int typePosition);
    }


    public class Presenter extends BaseAttentionPresenter<HomeView, BaseRxFragment> {

        /**
         * Recomputed on every first-page build; true only when the stored header data had a
         * non-empty banner list.
         */
        private boolean isBanner;
        /**
         * Header payload from the latest first-page header request, written on the io thread
         * inside concatMap and read on the main thread when the list arrives; pages after the
         * first leave it unchanged.
         */
        private HomeChildBean mDatas;

        public Presenter(HomeView mView, BaseRxFragment mActivity) {
            super(mView, mActivity);
        }

        /**
         * Fetches the top navigation data and reports every outcome through the BaseView callbacks
         * with the gettopnav path as the tag.
         */
        public void loadHomeTopIndexData() {
            DataRepository.getInstance().loadHomeTopIndexData()
                    .subscribeOn(Schedulers.io())
                    .compose(((BaseRxFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeTopBean>>(((BaseRxFragment) mActivity).getActivity(), "/app/indexv2/gettopnav") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/app/indexv2/gettopnav");
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeTopBean> result) {
                            mView.onSuccess(result.getData(), "/app/indexv2/gettopnav");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/app/indexv2/gettopnav");
                        }
                    });
        }

        /**
         * Chooses the request by path: the featured path loads the first select page without a
         * page argument, and any other path loads more with page; mUrl must be non-null because
         * equals is called on it.
         */
        public void loadHomeChildSelectData(final String mUrl, final int page) {
            Observable<HttpResult<HomeChildBean>> mObservable;
            if (mUrl.equals("/app/indexv2/featured")) {
                mObservable = DataRepository.getInstance().loadHomeChildSelectData();
            } else {
                mObservable = DataRepository.getInstance().loadHomeChildSelectMoreData(page);
            }

            mObservable.subscribeOn(Schedulers.io())
                    .compose(((BaseRxFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(((BaseRxFragment) mActivity).getActivity(), mUrl) {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, mUrl);
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> result) {
                            // typePosition 0 marks the result as select data.
                            mView.onSuccess(result.getData(), mUrl,0);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(1);
                        }
                    });
        }

        /**
         * First-page and later-page requests share one variable through raw Observable types, so
         * the typed subscriber below depends on the list call emitting HttpResult<HomeChildBean>.
         */
        public void loadHomeChildHotData(final int page) {
            final DataRepository instance = DataRepository.getInstance();
            final String mUrl = "/app/indexv2/hotrank";
            // Built for every page but only used when page is 1; otherwise it is replaced by the
            // list request alone.
            Observable integerObservable = instance.loadHomeChildIndustryHeadData("hot");
            Observable mObservable = integerObservable;
            // The first page loads the header data (banner) before the list itself
            if (page == 1) {
                // concatMap waits for the header response, stores its data, then switches to the
                // list request; the header emission itself never reaches the subscriber, and if
                // the header fails the list is not requested and onError fires.
                mObservable = mObservable.concatMap(new Function<HttpResult, ObservableSource<? extends HttpResult>>() {

                    @Override
                    public ObservableSource<? extends HttpResult> apply(HttpResult baseProjectResponse) throws Exception {
                        // The cast assumes the header call carries HomeChildBean data; null data
                        // is stored as null, which setDatas treats as having no banner.
                        mDatas = (HomeChildBean) baseProjectResponse.getData();
                        return instance.loadHomeChildHotData(page);
                    }
                });
            } else {
                mObservable = instance.loadHomeChildHotData(page);
            }

            mObservable.subscribeOn(Schedulers.io())
                    .compose(((BaseRxFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(((BaseRxFragment) mActivity).getActivity(), mUrl) {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, mUrl);
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> result) {
                            HomeChildBean data = result.getData();
                            // setDatas adds header rows only when page is 1.
                            setDatas(mUrl, page, data);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(2);
                        }
                    });
        }

        /**
         * Same two-step flow as the hot loader, but with the "new" header type and the page sent
         * inside a NullSafeMap.
         */
        public void loadHomeChildNewData(final int page) {
            DataRepository instance = DataRepository.getInstance();
            final String mUrl = "/forum/thread/newlist";
            // Built before the branch so the deferred concatMap function and the direct call send
            // the same parameters.
            final NullSafeMap hashMap = new NullSafeMap();
            hashMap.put("page", page);

            Observable integerObservable = instance.loadHomeChildIndustryHeadData("new");
            Observable mObservable = integerObservable;

            if (page == 1) {
                mObservable = mObservable.concatMap(new Function<HttpResult, ObservableSource<? extends HttpResult>>() {

                    @Override
                    public ObservableSource<? extends HttpResult> apply(HttpResult baseProjectResponse) throws Exception {
                        mDatas = (HomeChildBean) baseProjectResponse.getData();
                        return instance.loadHomeChildNewData(hashMap);
                    }
                });
            } else {
                mObservable = instance.loadHomeChildNewData(hashMap);
            }

            mObservable.subscribeOn(Schedulers.io())
                    .compose(((BaseRxFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(((BaseRxFragment) mActivity).getActivity(), mUrl) {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, mUrl);
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> result) {
                            HomeChildBean data = result.getData();
                            setDatas(mUrl, page, data);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(2);
                        }
                    });
        }

        /**
         * On page 1 rebuilds data.list as an optional banner row (type 5), then a count row (type
         * 6) holding data.total, then the server items, and reports it with isBanner; later pages
         * go to the view unchanged. Example: 3 banners and 10 items give 12 rows with the banner
         * at index 0 and the count at index 1; without banners there are 11 rows and the count
         * comes first.
         */
        public void setDatas(String mUrl, int page, HomeChildBean data) {
            if (page == 1) {
                List<HomeChildListBean> haveAllDatas = new ArrayList<>();
                List<HomeChildTopBean> bannerList;
                if (mDatas != null) {
                    bannerList = mDatas.banner;
                    if (!CollectionUtils.isEmpty(bannerList)) {
                        isBanner = true;
                        List<String> bannerStrings = new ArrayList<>();
                        // Collects each banner's mPic in order so bannerimg lines up index for
                        // index with banner.
                        for (int i = 0, size = bannerList.size(); i < size; i++) {
                            String mPic = bannerList.get(i).mPic;
                            bannerStrings.add(mPic);
                        }
                        HomeChildListBean banner = new HomeChildListBean();
                        banner.banner = bannerList;
                        banner.bannerimg = bannerStrings;
                        banner.mItemType = 5;
                        haveAllDatas.add(banner);
                    } else {
                        isBanner = false;
                    }
                } else {
                    isBanner = false;
                }

                // The count row is added whether or not a banner row was.
                HomeChildListBean header = new HomeChildListBean(6, data.total);
                haveAllDatas.add(header);

                List<HomeChildListBean> mHomeChildList = data.list;
                // data.list must be non-null here, since addAll on null throws a
                // NullPointerException.
                haveAllDatas.addAll(mHomeChildList);
                // Replaces the list in place, so the view receives the same bean with the combined
                // rows.
                data.list = haveAllDatas;

                mView.onSuccess(data, isBanner, mUrl,1);
            } else {
                mView.onSuccess(data, mUrl,1);
            }
        }

        /**
         * Like the hot loader, but typeId picks the header request and is sent to the caller-given
         * list path along with page and nexttime; position is passed to the view as typePosition.
         */
        public void loadHomeChildIndustryData(final int page, final String typeId, final String nexttime, final String mUrl,int position) {
            DataRepository instance = DataRepository.getInstance();
            final NullSafeMap hashMap = new NullSafeMap();
            hashMap.put("type_id", typeId);
            hashMap.put("page", page);
            hashMap.put("nexttime", nexttime);
            Observable integerObservable = instance.loadHomeChildIndustryHeadData(typeId);
            Observable mObservable = integerObservable;

            if (page == 1) {
                mObservable = mObservable.concatMap(new Function<HttpResult, ObservableSource<? extends HttpResult>>() {

                    @Override
                    public ObservableSource<? extends HttpResult> apply(HttpResult baseProjectResponse) throws Exception {
                        mDatas = (HomeChildBean) baseProjectResponse.getData();
                        return instance.loadHomeChildIndustryData(mUrl, hashMap);
                    }
                });
            } else {
                mObservable = instance.loadHomeChildIndustryData(mUrl, hashMap);
            }

            mObservable.subscribeOn(Schedulers.io())
                    .compose(((BaseRxFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(((BaseRxFragment) mActivity).getActivity(), mUrl) {
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, mUrl);
                        }

                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> result) {
                            HomeChildBean data = result.getData();
                            // Builds the first-page rows here instead of in setDatas, using item
                            // types 1 for the banner, 2 for icons and 4 for the count row, and
                            // adding an icon row whenever the header has icons.
                            if (page == 1) {
                                List<HomeChildListBean> haveAllDatas = new ArrayList<>();
                                List<HomeChildTopBean> bannerList;
                                if (mDatas != null) {
                                    bannerList = mDatas.banner;
                                    List<HomeChildTopBean> iconList = mDatas.icons;
                                    if (!CollectionUtils.isEmpty(bannerList)) {
                                        isBanner = true;
                                        List<String> bannerStrings = new ArrayList<>();
                                        for (int i = 0, size = bannerList.size(); i < size; i++) {
                                            String mPic = bannerList.get(i).mPic;
                                            bannerStrings.add(mPic);
                                        }
                                        HomeChildListBean banner = new HomeChildListBean();
                                        banner.banner = bannerList;
                                        banner.bannerimg = bannerStrings;
                                        banner.mItemType = 1;
                                        haveAllDatas.add(banner);
                                    } else {
                                        isBanner = false;
                                    }
                                    if (!CollectionUtils.isEmpty(iconList)) {
                                        HomeChildListBean icon = new HomeChildListBean();
                                        icon.icons = iconList;
                                        icon.mItemType = 2;
                                        // Splits the screen width evenly over the icons, for
                                        // example 1080 across 5 icons gives 216 each; iconList is
                                        // non-empty here, so the size is never zero.
                                        icon.mInconsW = DeyiApplication.screenWidth / iconList.size();
                                        haveAllDatas.add(icon);
                                    }
                                } else {
                                    isBanner = false;
                                }

                                HomeChildListBean header = new HomeChildListBean(4, data.total);
                                haveAllDatas.add(header);

                                List<HomeChildListBean> mHomeChildList = data.list;
                                haveAllDatas.addAll(mHomeChildList);
                                data.list = haveAllDatas;

                                // The view's position, not a fixed 1, is sent back so it can route
                                // the result to the matching tab.
                                mView.onSuccess(data, isBanner, mUrl,position);
                            } else {
                                mView.onSuccess(data, mUrl,position);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(1);
                        }
                    });
        }

        /**
         * Fills the parameter map inside concatMap, so page and typeId are set and the request is
         * started within the chain on the io scheduler.
         */
        public void loadVideoListData(final String typeId, final int page,final int position) {
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<HomeChildBean>>>() {

                        @Override
                        public ObservableSource<HttpResult<HomeChildBean>> apply(NullSafeMap stringObjectHashMapNonNull) throws Exception {
                            stringObjectHashMapNonNull.put("page", page);
                            stringObjectHashMapNonNull.put("type_id", typeId);
                            return DataRepository.getInstance().getVideoListData(stringObjectHashMapNonNull);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(((BaseRxFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HomeChildBean>>(((BaseRxFragment) mActivity).getActivity(), "/forum/video/listrec") {
                        // An empty video list gives the view no callback.
                        @Override
                        public void onEmpty(String msg, int code) {

                        }
                        @Override
                        public void onSuccess(HttpResult<HomeChildBean> result) {
                            mView.onSuccess(result.getData(), "/forum/video/listrec",position);
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Failures are reported through BaseView's onError with the listrec
                            // path rather than by numeric code.
                            mView.onError(e, "/forum/video/listrec");
                        }
                    });
        }
    }
}
