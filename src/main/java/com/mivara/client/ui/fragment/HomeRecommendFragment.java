/*
 * Shows the home screen as a recommend list under a header holding a banner pager, up to two rows
 * of navigation entries, an audio notice line and a horizontal activity strip with page dots.
 * Pull-to-refresh calls loadHome, and the reply reaches onReceive, which adds the header once,
 * binds it through bindHeadData and replaces the list. Scrolling to the last item while nextPage
 * is above 0 calls loadMore, and that reply is appended. onReceive and bindHeadData rely on the
 * adapter and itemWidth set up in initData and on the header views found by createHeadView. The
 * fragment also owns a MediaPlayer, which it stops when hidden and releases on destroy.
 */
package com.mivara.client.ui.fragment;

import android.media.MediaPlayer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.model.HomeModel;
import com.mivara.client.model.PagedListData;
import com.mivara.client.presenter.RefreshableView;
import com.mivara.client.i.mvp.HomeRecommendPresenters;
import com.mivara.client.ui.adapter.HomeFragmentRecyclerViewAdapter;
import com.mivara.client.ui.adapter.HomeRecommendAdapter;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.FlowIndicator;
import com.mivara.client.ui.widget.HeadViewPager;
import com.mivara.client.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendFragment extends BaseListFragment<HomeRecommendPresenters.HomeRecommendPresenter>
        implements RefreshableView, SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {
    /**
     * Page number passed to loadMore. It is taken from recommend.nextpage or from the more reply,
     * and a value of 0 or less stops the scroll listener from loading.
     */
    private int nextPage;
    private HomeRecommendAdapter recommendAdapter;
    private LinearLayoutManager linearManager;
    private HomeModel homeModel;

    private BrandTextView searchView;
    private BrandTextView noticeView;
    private HeadViewPager bannerPager;
    private FlowIndicator bannerIndicator;
    private PageChangeListener bannerPageListener;

    private LinearLayout navLayoutOne;//入口第一行
    private LinearLayout navLayoutTwo;//入口第二行
    private LinearLayout headLayout;
    private LinearLayout dotsLayout;

    /**
     * A fifth of the screen width, so five navigation entries fill one row; a 1080 px screen gives
     * 216 px per entry.
     */
    private int itemWidth;
    /**
     * Created in initData, stopped in onHiddenChanged, and released and set to null in onDestroy.
     */
    public MediaPlayer mediaPlayer;

    private LinearLayout noticeLayout;
    private BrandTextView noticeText;

    private HomeFragmentRecyclerViewAdapter activityAdapter;
    /**
     * Backs activityAdapter. bindHeadData clears and refills this same list object and then
     * notifies the adapter.
     */
    private List<HomeModel.ActivityBean.ListBean> activityList = new ArrayList<>();

    @Override
    protected void initData() {
        // Pull-to-refresh calls onRefresh, which reloads the whole home model.
        swipeRefresh.setEnabled(true);
        swipeRefresh.setOnRefreshListener(this);
        linearManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearManager);
        recommendAdapter = new HomeRecommendAdapter(getActivity());
        recyclerView.setAdapter(recommendAdapter);
        mediaPlayer = new MediaPlayer();
        itemWidth = DeyiApplication.screenWidth / 5;
        // When the shared index holds 2, the error view is shown and the index is reset to 0, so a
        // later initData does not show it again.
        if(AppConstants.currentIndex == 2){
            showError();
            AppConstants.currentIndex = 0;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A nextPage of 0 or below means there are no more pages.
                if (nextPage <= 0) {
                    return;
                }
                int adapterItemCount = recommendAdapter.getItemCount();
                // With no items there is nothing to page from.
                if (adapterItemCount <= 0) {
                    return;
                }
                // Loads only when the last item is visible, e.g. position 19 of 20 items. It runs
                // only once scrolling stops.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                int lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
                //是最后一个可见的ITEM时才加载
                if ((lastVisibleItemPosition + 1) == adapterItemCount) {
                    presenter.loadMore(nextPage);
                }
            }
        });
    }


    /**
     * Inflates the header and keeps its views in fields for bindHeadData. noticeView and
     * noticeText are found by the same id. Wires the banner listener and the horizontal activity
     * list, and routes clicks on notice, search, scanner and "more" to onClick.
     */
    public View createHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.adapter_home_recommend_head, null, false);
        searchView = (BrandTextView) headView.findViewById(R.id.title_btn_search);
        bannerPager = (HeadViewPager) headView.findViewById(R.id.pager);

        bannerIndicator = (FlowIndicator) headView.findViewById(R.id.indicator);
        RecyclerView horizontalRecyclerView = (RecyclerView) headView.findViewById(R.id.recyclerView);

        noticeView = (BrandTextView) headView.findViewById(R.id.notice);
        navLayoutOne = (LinearLayout) headView.findViewById(R.id.item_layout_one);
        navLayoutTwo = (LinearLayout) headView.findViewById(R.id.item_layout_two);
        dotsLayout = (LinearLayout) headView.findViewById(R.id.ll_bottem);
        headLayout = (LinearLayout) headView.findViewById(R.id.ll_head);
        noticeLayout = (LinearLayout) headView.findViewById(R.id.nitice_layout);
        noticeText = (BrandTextView) headView.findViewById(R.id.notice);

        ImageView scanner = (ImageView) headView.findViewById(R.id.scanner);
        TextView activity = (BrandTextView) headView.findViewById(R.id.activity_more);


        // This listener is replaced on every bindHeadData call.
        bannerPageListener = new PageChangeListener(bannerIndicator);
        bannerPager.addOnPageChangeListener(bannerPageListener);
        // The activity strip scrolls sideways and is filled from the shared activityList.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayout.HORIZONTAL);
        horizontalRecyclerView.setLayoutManager(llm);
        activityAdapter = new HomeFragmentRecyclerViewAdapter(activityList);
        horizontalRecyclerView.setAdapter(activityAdapter);

        noticeView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        scanner.setOnClickListener(this);
        activity.setOnClickListener(this);
        return headView;
    }

    /**
     * Requires homeModel to be set and createHeadView to have run. The search view is focusable
     * only while a refresh is in progress.
     */
    private void bindHeadData(){
        boolean refreshing = swipeRefresh.isRefreshing();
        if(refreshing){
            searchView.setFocusable(true);
            searchView.setFocusableInTouchMode(true);
        }else {
            searchView.setFocusable(false);
            searchView.setFocusableInTouchMode(false);
        }
        // A new adapter is built on each bind so the pages follow the latest banner list, and the
        // indicator count is set to match.
        bannerPager.setAdapter(new BannerPagerAdapter(homeModel.banner));
        bannerIndicator.setCount(homeModel.banner.size());
        // The old listener is removed before a new one is added, so after repeated binds only one
        // listener updates the indicator.
        if (bannerPageListener != null) {
            bannerPager.removeOnPageChangeListener(bannerPageListener);
        }
        bannerPageListener = new PageChangeListener(bannerIndicator);
        bannerPager.addOnPageChangeListener(bannerPageListener);

        List<HomeModel.NavBean> navList = homeModel.nav;
        // Both rows are cleared first so a rebind does not duplicate entries.
        navLayoutOne.removeAllViews();
        navLayoutTwo.removeAllViews();
        if (navList.size() > 0) {
            headLayout.setVisibility(View.VISIBLE);
            navLayoutOne.setVisibility(View.VISIBLE);
            // The second row is shown only when there are more than five entries.
            if (navList.size() > 5) {
                navLayoutTwo.setVisibility(View.VISIBLE);
            }else {
                navLayoutTwo.setVisibility(View.GONE);
            }
            // Entries 0 to 4 go to row one and 5 to 9 to row two; from the eleventh on they are
            // not added. With 7 entries, row one gets 5 and row two gets 2.
            for (int i = 0; i < navList.size(); i++) {
                View navItemView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_head_item_layout,null);
                TextView navTxt = (TextView) navItemView.findViewById(R.id.item_text);
                ImageView navImg = (ImageView) navItemView.findViewById(R.id.item_img);
                navItemView.findViewById(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                navTxt.setText(navList.get(i).name);
                Glide.with(getActivity()).load(navList.get(i).pic).into(navImg);
                navItemView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                if (i < 5) {
                    navLayoutOne.addView(navItemView);
                } else if (i < 10) {
                    navLayoutTwo.addView(navItemView);
                }
            }
        }else {
            headLayout.setVisibility(View.GONE);
        }

        //声音
        List<HomeModel.AudioBean> audio = homeModel.audio;
        // Only the first audio item's title is shown.
        if (audio != null && audio.size() > 0) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeText.setText(homeModel.audio.get(0).title);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }

        // Dots are cleared before they are rebuilt for the new activity list.
        dotsLayout.removeAllViews();
        HomeModel.ActivityBean act = homeModel.activity;
        if (act != null) {
            List<HomeModel.ActivityBean.ListBean> actlist = act.list;
            if (actlist != null && actlist.size() >= 0) {
                int count = 0;
                // One dot for each group of three activity items, rounded up: 7 items give 7/3 = 2
                // plus 1 = 3 dots, 6 items give 2, and 0 items give 0.
                if (act.list.size() % 3 != 0) {
                    count = act.list.size() / 3 + 1;
                } else {
                    count = act.list.size() / 3;
                }
                for (int i = 0; i < count; i++) {
                    ImageView dot = new ImageView(getActivity());
                    LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // LayoutParams margins are in pixels.
                    dotParams.rightMargin = (8);
                    dotParams.leftMargin = (8);
                    dot.setLayoutParams(dotParams);
                    // The first dot uses the selected drawable and the rest use the unselected
                    // one.
                    if (i == 0) {
                        dot.setBackgroundResource(R.drawable.fragment_main_yuandian_sele);
                    } else {
                        dot.setBackgroundResource(R.drawable.fragment_main_yuandian_unsele);
                    }
                    dotsLayout.addView(dot);
                }

                // Refills the shared list in place, then redraws the strip.
                activityList.clear();
                activityList.addAll(act.list);
                activityAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null model shows the error view. Otherwise this does the same as the home branch of
     * onReceive, except that an empty recommend list leaves the adapter untouched.
     */
    public void showHomeData(HomeModel homeModel) {
        if (homeModel == null) {
            showError();
        } else {
            showContent();
            this.homeModel = homeModel;
            // Sets the paging start for the scroll listener.
            nextPage = homeModel.recommend.nextpage;
            // The header is added only while getHeaderLayoutCount() returns 0, so repeated calls do not add it twice.
            if (recommendAdapter != null && recommendAdapter.getHeaderLayoutCount() == 0) {
                recommendAdapter.addHeaderView(createHeadView());
            }
            bindHeadData();

            List<HomeModel.RecommendBean.ListBeanX> recommendList = homeModel.recommend.list;
            if (recommendList.size() > 0) {
                recommendAdapter.setNewData(recommendList);
            }
        }
    }

    @Override
    protected HomeRecommendPresenters.HomeRecommendPresenter createPresenter() {
        // Constructing the inner presenter class needs an outer HomeRecommendPresenters instance.
        // This fragment is passed as both constructor arguments.
        return new HomeRecommendPresenters().new HomeRecommendPresenter(this, this);
    }

    @Override
    public void onReceive(Object result, String requestUrl) {

        // Dispatch by request path. Home replaces the header data, the page counter and the
        // recommend list with its first page; more appends one page.
        if (requestUrl.equals("/app/index/home")) {
            showContent();
            // The home path must carry a HomeModel and the more path a PagedListData, or the cast
            // throws.
            homeModel = (HomeModel) result;
            nextPage = homeModel.recommend.nextpage;
            if (recommendAdapter.getHeaderLayoutCount() == 0) {
                recommendAdapter.addHeaderView(createHeadView());
            }
            bindHeadData();
            // Unlike showHomeData, this replaces the list even when it is empty.
            recommendAdapter.setNewData(homeModel.recommend.list);
        } else if (requestUrl.equals("/app/index/more")) {
            final PagedListData listData = (PagedListData) result;
            // The next page comes from this reply, so a value of 0 stops further scroll loading.
            nextPage = listData.getNextpage();
            recommendAdapter.addData(listData.getList());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nitice_layout:

                break;
            case R.id.title_btn_search:

                break;
            case R.id.scanner:

                break;
            case R.id.activity_more:

                break;
        }
    }

    @Override
    public void onRefresh() {
        // The reply goes through the home branch of onReceive.
        presenter.loadHome();
    }

    /**
     * One full-width ImageView for each banner, 150 dp high, with its picture loaded by Glide. A
     * null list counts as 0 pages.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        private List<HomeModel.BannerBean> banners;

        public BannerPagerAdapter(List<HomeModel.BannerBean> banners) {
            this.banners = banners;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removes the page view that instantiateItem returned as the key object.
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public int getCount() {
            int size = 0;
            if (banners != null) {
                size = banners.size();
            }
            return size;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = new ImageView(getActivity());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getActivity(), 150.0F)));
            Glide.with(getActivity()).load(banners.get(position).pic).into(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object, so identity comparison is enough.
            return view == object;
        }
    }

    /**
     * Forwards the selected page to the indicator. Scroll callbacks are ignored.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        private FlowIndicator indicator;

        public PageChangeListener(FlowIndicator indicator) {
            this.indicator = indicator;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            try {
                // Pager position maps to the same indicator slot. With 3 banners: 0 gives slot 0,
                // 1 gives 1, 2 gives 2. Any exception is ignored.
                indicator.setSeletion(position);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stops playback only when the fragment becomes hidden while the player is playing.
        if (hidden && recommendAdapter != null
                && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Set to null after release so later checks see no player.
            mediaPlayer = null;
        }
    }

}
