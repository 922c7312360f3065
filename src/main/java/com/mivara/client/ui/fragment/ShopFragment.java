/*
 * Shows a two-column grid of shop items with pull to refresh, a load-more footer, and header views
 * built from the same reply. ShopPresenter.loadShop delivers a DybMainBean to showShop. When
 * isRefreshing is true, showShop rebuilds the banner and category header from its adv, cates and
 * iconurl lists and replaces the items; otherwise it appends new_list. currentPage holds the
 * server's next page, so refresh resets it to 1 and load-more reuses it. Choosing a category in
 * the dialog sets the presenter's categoryId and reloads page 1, and the chosen name labels the
 * rebuilt header.
 */
package com.mivara.client.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.databinding.FragmentShopBinding;
import com.mivara.client.dialog.ShopCategoryDialog;
import com.mivara.client.model.DybMainBean;
import com.mivara.client.presenter.goods.ShopContract;
import com.mivara.client.ui.adapter.ShopAdapter;
import com.mivara.client.ui.widget.BannerImageLoader;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageLoader2;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment<FragmentShopBinding, ShopContract.ShopPresenter> implements ShopContract.ShopView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    private ShopAdapter adapter;
    /**
     * Category options handed to the dialog; replaced on each refresh reply.
     */
    private List<DybMainBean.CatesBean> cates = new ArrayList<>();
    /**
     * Icons laid out across the header; replaced on each refresh reply before the header is built.
     */
    private List<DybMainBean.IconUrlBean> iconUrls = new ArrayList<>();
    private boolean isRefreshing = true;  // true下拉刷新  false上拉加载更多
    private String categoryName = "全部";
    /**
     * Starts at 1 for the load in initView. Afterwards it holds the next page the server reports,
     * and 0 means no more pages.
     */
    private int currentPage = 1;
    private List<DybMainBean.NewListBean> newList;

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }


    @Override
    public void dismissDialog() {
        // Only pull to refresh owns the spinner, so load-more requests leave it alone.
        if (isRefreshing) {
            contentBinding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void dismissLoading() {
        if (isRefreshing) {
            contentBinding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showShop(DybMainBean data) {
        // Stored before the branch so both refresh and load-more replies advance the page.
        currentPage = data.nextpage;
        if (isRefreshing) {
            // Must be set before createHeaderView runs below, since the header reads iconUrls and
            // the dialog reads cates.
            cates = data.cates;
            iconUrls = data.iconurl;
            // Headers are removed and re-added on each refresh so they do not pile up. position
            // counts up so the banner, when present, sits above the category header: banner at 0
            // and header at 1, or the header alone at 0.
            adapter.removeAllHeaderView();
            List<DybMainBean.AdvBean> banners = data.adv;
            int position = 0;
            if (banners != null && banners.size() > 0) {
                adapter.setHeaderView(createBannerView(banners), position++);
            }
            adapter.setHeaderView(createHeaderView(), position++);
            contentBinding.refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
            adapter.getData().clear();
            adapter.setNewData(data.new_list);

        } else {
            adapter.addData(data.new_list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // isRefreshing false makes showShop append and keeps dismissDialog and dismissLoading from
        // touching the spinner.
        isRefreshing = false;
        contentBinding.refreshLayout.setEnabled(false);
        // Example: a reply with nextpage 2 makes this load page 2, while nextpage 0 ends paging
        // and shows the end footer.
        if (currentPage > 0) {
            presenter.loadShop(currentPage);
        } else if (currentPage == 0) {
            adapter.loadMoreEnd(false);
        }
        contentBinding.refreshLayout.setEnabled(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView() {
        contentBinding.refreshLayout.setOnRefreshListener(this);
        adapter = new ShopAdapter(getContext());
        adapter.setOnLoadMoreListener(this, contentBinding.recyclerView);
        contentBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        contentBinding.recyclerView.setAdapter(adapter);
        // The first load uses page 1 with isRefreshing still true, so the first reply builds the
        // headers.
        presenter.loadShop(currentPage);
    }

    @Override
    protected ShopContract.ShopPresenter createPresenter() {
        return new ShopContract().new ShopPresenter(this, this);
    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        isRefreshing = true;
        adapter.setEnableLoadMore(false);
        presenter.loadShop(currentPage);
    }


    //region 广告
    private View createBannerView(List<DybMainBean.AdvBean> banners) {
        // Inflated against the list's parent with attachToRoot false, so layout params resolve
        // without adding the view there.
        View bannerView = getLayoutInflater().inflate(R.layout.item_banner, (ViewGroup) contentBinding.recyclerView.getParent(), false);
        Banner banner = (Banner) bannerView.findViewById(R.id.banner);
        banner.setBannerStyle(4);
        banner.setIndicatorGravity(7);
        banner.setImageLoader(new BannerImageLoader(DeyiApplication.screenWidth, banner.getHeight()));
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(2000);
        // Images are set and playback started only for a non-empty list; showShop already skips
        // this method for null or empty lists.
        if (!banners.isEmpty()) {
            banner.setImages(banners);
            banner.setIndicatorGravity(6);
            banner.setOnBannerClickListener(position -> {
                if (banners.isEmpty()) {
                    return;
                }
            });
            banner.start();
        }
        return bannerView;
    }

    //endregion

    private void showCategoryDialog(View view) {
        // The dialog reports the picked id and name through the lambda.
        new ShopCategoryDialog(getActivity(), (id, name) -> onCategorySelected(id, name), cates)
                .show();
    }


    private void onCategorySelected(String id, String name) {
        // isRefreshing true makes the reply replace the list and rebuild the header, which then
        // shows categoryName.
        isRefreshing = true;
        presenter.categoryId = id;
        presenter.loadShop(1);
        categoryName = name;
    }

    private View createHeaderView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View itemTopDybShop = layoutInflater.inflate(R.layout.item_dyb_shop_top, (ViewGroup) contentBinding.recyclerView.getParent(), false);
        LinearLayout ll = (LinearLayout) itemTopDybShop.findViewById(R.id.ll);
        BrandTextView choose = (BrandTextView) itemTopDybShop.findViewById(R.id.choose);
        choose.setText(categoryName);
        choose.setOnClickListener(v -> showCategoryDialog(v));
        // With no icons the icon row is hidden. Otherwise each icon gets an equal share of the
        // screen width, so 1080 px and 4 icons give 270 px each.
        if (CollectionUtils.isListEmpty(iconUrls)) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
            for (int i = 0; i < iconUrls.size(); i++) {
                DybMainBean.IconUrlBean iconUrlBean = iconUrls.get(i);
                // Inflated with no parent because its LayoutParams are set by hand below.
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_child_dyb_main_head, null);
                TextView item_text = (TextView) inflate.findViewById(R.id.item_text);
                ImageView item_img = (ImageView) inflate.findViewById(R.id.item_img);
                ImageLoader2.loadImageWithContext(item_img.getContext(), item_img, iconUrlBean.logo);
                item_text.setText(iconUrlBean.name);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeyiApplication.screenWidth / iconUrls.size(), ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                inflate.setLayoutParams(layoutParams);
                ll.addView(inflate);
            }
        }
        return itemTopDybShop;
    }
}
