/*
 * Shows one category's news feed as a two-column staggered grid, with an optional header built
 * from the banner list that comes with a refreshed page. initData sets up the adapter and grid
 * first. loadInitialData then asks the NewsPresenter for the first page, or runs an empty search
 * when no category id was passed. The presenter answers through the NewsView callbacks onReceive,
 * onApiError and onApiFailure. onReceive replaces the list and header while isRefresh is set and
 * appends otherwise, and each time it stores the server's next page number in page.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.presenter.NewsActions;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.ui.activity.AllGoodsActivity;
import com.mivara.client.ui.adapter.ItalianAmoyChildAllAdapter;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.ToastUtils;

import java.util.List;

public class ItalianAmoyChildAllFragment extends BaseListFragment<BasePresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, NewsActions.NewsView {

    /**
     * Horizontal padding of the grid in pixels, equal to 4dp, computed and applied in initData.
     */
    private int padding;
    /**
     * Read from the "id" argument in loadInitialData; the value "0" stops any request from being
     * made.
     */
    private String categoryId;
    private ItalianAmoyChildAllAdapter adapter;
    /**
     * May be injected through newInstance or setPresenter; loadInitialData builds one only if none
     * was set, except in the no-id branch, which always builds a new one.
     */
    private NewsActions.NewsPresenter presenter;

    private void goToAllGoods(View view) {
        startActivity(AllGoodsActivity.newIntent(getActivity(), "0", true));
    }

    private void onHotClick(BrandTextView gotHot, BrandTextView gotNew, View view) {
        selectTab(gotHot, gotNew, true);
    }

    private void onNewClick(BrandTextView gotHot, BrandTextView gotNew, View view) {
        selectTab(gotHot, gotNew, false);
    }

    private void onAdClick(ItalianAmoyModel.Banner ad, View view) {
        IntentUtils.openUrl(getActivity(), ad.jumpto.url);
    }

    public static ItalianAmoyChildAllFragment newInstance(String id, NewsActions.NewsPresenter presenter) {
        Bundle args = new Bundle();
        args.putString("id", id);
        ItalianAmoyChildAllFragment fragment = new ItalianAmoyChildAllFragment();
        fragment.setArguments(args);
        fragment.setPresenter(presenter);
        return fragment;
    }

    /**
     * The selected tab gets 16sp text and the italian_all_bg drawable under it, and the other tab
     * gets 14sp and no drawable, so each call fully defines both tabs' look.
     */
    private void selectTab(BrandTextView gotHot, BrandTextView gotNew, boolean fromHot) {
        if (fromHot) {
            gotHot.setTextSize(16);
            gotNew.setTextSize(14);
            gotHot.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.italian_all_bg);
            gotNew.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            gotHot.setTextSize(14);
            gotNew.setTextSize(16);
            gotHot.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            gotNew.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.italian_all_bg);
        }
    }

    /**
     * Splits the screen width evenly between the icons, for example 1080 px with 4 banners gives
     * 270 px each; callers must pass a non-empty list, as createHeaderView does after its empty
     * check.
     */
    private void addBannerIcons(List<ItalianAmoyModel.Banner> banners, LinearLayout container) {
        //计算icon 的宽度
        int width = DeyiApplication.screenWidth / banners.size();
        for (int i = 0; i < banners.size(); i++) {
            final ItalianAmoyModel.Banner item = banners.get(i);
            // Inflating with a null root drops the XML root layout params, so the explicit width
            // and MATCH_PARENT height set next are the ones used.
            View itemView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_italian_child_select_icons_layout, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            ImageView img = itemView.findViewById(R.id.img);
            BrandTextView name = itemView.findViewById(R.id.tv_name);
            ImageLoader2.loadImage(img, item.pic);
            itemView.setOnClickListener(view -> onIconClick(item, view));
            container.addView(itemView);
        }
    }

    /**
     * Builds the list header: an ad block from the first entry of ads and an icon row from every
     * entry of icons, each hidden when its list is null or empty.
     */
    private View createHeaderView(List<ItalianAmoyModel.Banner> ads,
                                  List<ItalianAmoyModel.Banner> icons) {
        View headerView = getLayoutInflater()
                .inflate(R.layout.item_italian_child_one, (ViewGroup) recyclerView.getParent(), false);
        FrameLayout ad = headerView.findViewById(R.id.fl_ad);
        LinearLayout iconContainer = headerView.findViewById(R.id.ll_icon);
        BrandTextView gotHot = headerView.findViewById(R.id.goods_hot);
        BrandTextView gotNew = headerView.findViewById(R.id.goods_new);
        headerView.findViewById(R.id.all).setOnClickListener(v -> goToAllGoods(v));
        gotHot.setOnClickListener(v -> onHotClick(gotHot, gotNew, v));
        gotNew.setOnClickListener(v -> onNewClick(gotHot, gotNew, v));
        //ad
        if (CollectionUtils.isListEmpty(ads)) {
            ad.setVisibility(View.GONE);
        } else {
            ad.setVisibility(View.VISIBLE);
            ImageView adIcon = headerView.findViewById(R.id.iv_ad_top);
            TextView mark = headerView.findViewById(R.id.tv_ad);
            // Ad image width is the screen width minus 36dp, for example 1080 - 108 = 972 px at
            // density 3, loaded at 80dp high (240 px) with corner radius 10.
            int width = DeyiApplication.screenWidth - DensityUtils.dip2px(getActivity(), 36);
            final ItalianAmoyModel.Banner adItem = ads.get(0);
            ImageLoader2.loadCornerImageResized(adIcon, adItem.pic, 10, width,
                    DensityUtils.dip2px(getActivity(), 80));
            adIcon.setOnClickListener(v -> onAdClick(adItem, v));
            String isAd = adItem.is_ad;
            // When is_ad is null or empty, the ad mark keeps whatever visibility the layout gives
            // it.
            if (!TextUtils.isEmpty(isAd)) {
                if ("1".equals(isAd)) {
                    mark.setVisibility(View.VISIBLE);
                } else {
                    mark.setVisibility(View.GONE);
                }
            }
        }
        if (CollectionUtils.isListEmpty(icons)) {
            iconContainer.setVisibility(View.GONE);
        } else {
            // Existing icons are cleared first so rebuilding the header never duplicates them.
            iconContainer.removeAllViews();
            iconContainer.setVisibility(View.VISIBLE);
            addBannerIcons(icons, iconContainer);
        }
        return headerView;
    }

    private void onIconClick(ItalianAmoyModel.Banner item, View v) {
        IntentUtils.openUrl(getActivity(), item.jumpto.getUrl());
    }

    @Override
    public void showMoreError(ApiException e, String api, int page) {

    }

    /**
     * Only errors from the news-more endpoint change the view: with no items the whole error page
     * shows, otherwise the load-more footer is marked failed and the refresh spinner stops. The
     * toast is shown for every endpoint.
     */
    @Override
    public void onApiError(ApiException e, String api) {
        if (api.equals("/yitao/news/more")) {
            if (adapter.getItemCount() == 0) {
                showError();
            } else {
                adapter.loadMoreFail();
                swipeRefresh.setRefreshing(false);
            }
        }
        ToastUtils.show(e.getStrMsg());
    }

    @Override
    protected void loadInitialData() {
        // The "id" argument is reread on every call, so categoryId always matches the current
        // arguments.
        if (getArguments() != null) {
            categoryId = getArguments().getString("id");
        }
        if (categoryId != null) {
            if ("0".equals(categoryId)) {
                return;
            }
            // A null adapter means initData has not run yet, so there is nowhere to put results.
            if (adapter == null) {
                return;
            }
            // An already filled list is not reloaded, for example when the fragment is shown
            // again.
            if (adapter.getItemCount() > 0) {
                return;
            }
            if (presenter == null) {
                presenter = new NewsActions().new NewsPresenter(this, this);
            }
            // The third argument is fixed at 0 here, while the single-column fragment passes its
            // tab position.
            presenter.loadMoreNews(categoryId, page, 0);
            StatService.enableListTrack(recyclerView);
            StatService.setListName(recyclerView, "意淘全部信息流");
        } else {
            // Without a category id, a fresh presenter runs a search with an empty keyword for
            // page 1.
            presenter = new NewsActions().new NewsPresenter(this, this);
            presenter.searchNews("", 1);
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // No BasePresenter is used; every request goes through the NewsPresenter field.
        return null;
    }

    public void setPresenter(NewsActions.NewsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A failure with an empty list shows the no-data page; with items loaded, load-more is turned
     * off so the footer stops requesting.
     */
    @Override
    public void onApiFailure(String message, String api) {
        if (api.equals("/yitao/news/more")) {
            if (adapter.getItemCount() == 0) {
                showEmptyNoData();
            } else {
                adapter.setEnableLoadMore(false);
                swipeRefresh.setRefreshing(false);
            }
        }
        ToastUtils.show(message);

    }

    @Override
    public void onReceive(Object data, String api) {
        // Category pages and search results share one model type and are rendered the same way.
        if (api.equals("/yitao/news/more") || api.equals("/search/yitao/query")) {
            final ItalianAmoyModel result = (ItalianAmoyModel) data;
            if (isRefresh) {
                if (result.list.size() > 0) {
                    showContent(true);
                    // The backing list is cleared before setNewData so no old items remain.
                    adapter.getData().clear();
                    adapter.setNewData(result.list);
                    adapter.setEnableLoadMore(true);
                    List<ItalianAmoyModel.Banner> topBanner = result.banner;
                    if (!CollectionUtils.isListEmpty(topBanner)) {
                        // The header is set only when banners are present; the same banner list
                        // feeds both the ad block and the icon row.
                        adapter.setHeaderView(createHeaderView(topBanner, topBanner));
                    }
                } else {
                    showEmptyNoData();
                }
                // The spinner is stopped whether the refreshed page had items or not.
                swipeRefresh.setRefreshing(false);
            } else {
                adapter.addData(result.list);
                adapter.loadMoreComplete();
            }
            isRefresh = false;
            // nextpage must be a decimal integer string; Integer.parseInt throws
            // NumberFormatException otherwise.
            page = Integer.parseInt(result.nextpage);
        }

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    protected void initData() {
        padding = DensityUtils.dip2px(getActivity(), 4);
        adapter = new ItalianAmoyChildAllAdapter(null);
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Two columns laid out vertically, with item heights allowed to differ.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.f5f7f8));
        // Binding the load-more listener to the RecyclerView lets the adapter detect when the end
        // of the list is reached.
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void showMoreNews(String response, String api, int totalElement) {

    }

    @Override
    public void showMoreData(Object data, String api, int elements) {

    }

    @Override
    public void onRefresh() {

    }
}
