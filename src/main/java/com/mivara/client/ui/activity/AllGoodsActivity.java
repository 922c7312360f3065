/*
 * Lists the goods under a goodsId with sort tabs, a board filter and paged loading. initView reads
 * the intent extras, wires the tabs and first loads the board classification. When that arrives,
 * onReceive stores the filters and requests page 1. Goods responses replace the list when
 * refreshEnabled is set and are appended otherwise, and each response's nextpage decides what
 * onLoadMoreRequested does next. Shop-goods mode opens a popup from the sort tab instead of the
 * board dialog.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.GoodsListModel;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.presenter.GoodsPresenter;
import com.mivara.client.ui.adapter.AllGoodsAdapter;
import com.mivara.client.ui.adapter.AllGoodsChooseLeftAdapter;
import com.mivara.client.ui.adapter.AllGoodsChooseRightAdapter;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CenterDrawableTextView;
import com.mivara.client.dialog.ChooseExchangeDialog;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsActivity extends BaseListActivity<GoodsPresenter.GoodsPresenterImpl>
    implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GoodsPresenter.GoodsView, View.OnClickListener{

    private String goodsId = "";

    /**
     * Set by the composite ("0"), new ("1") and sales ("2") tabs; the price tab keeps the current
     * field and only flips sortOrder.
     */
    private String sortField = "0";

    /**
     * Starts at "1"; the composite, new and sales tabs set it to "-1", and the price tab toggles
     * between "0" and "1".
     */
    private String sortOrder = "1";

    /**
     * Stays "0" until a board is picked in the dialog, and is then sent with every later list
     * request.
     */
    private String boardFid = "0";

    /**
     * Page number to request on the next load-more, taken from the last response. 0 ends paging,
     * and a negative value makes load-more do nothing.
     */
    private int nextPage = 1;
    /*** 是否是商品的商店 */
    private boolean isShopGoods;
    private RelativeLayout topLayout;
    private ImageView backImage;
    private ChooseExchangeDialog dialog;
    private BrandTextView compositeTab, newGoodsTab, salesTab;
    private CenterDrawableTextView priceTab, sortTab;
    private AllGoodsAdapter adapter;
    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Filled from the classification response and handed to the board dialog each time it opens.
     */
    private List<SearchResultBean.BoardfilterBean> boardFilters = new ArrayList<>();

    /**
     * The boolean shop flag travels under the key "goodsshopId" and is read back by initView
     * together with "goodsId".
     */
    public static Intent newIntent(Context context, String goodsId, boolean isShopGoods) {
        Intent intent = new Intent(context, AllGoodsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsshopId", isShopGoods);
        return intent;
    }

    private void dismissPopup(View view) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    /**
     * With nothing shown, the whole list becomes an error view; otherwise only the pending
     * load-more is marked failed and the refresh spinner stops.
     */
    @Override
    public void onApiError(ApiException e, String method) {
        if (adapter.getItemCount() == 0) {
            showErrorView();
        } else {
            adapter.loadMoreFail();
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * With an empty list, a failure shows the empty view; otherwise paging is switched off until a
     * refresh re-enables it.
     */
    @Override
    public void onApiFailure(String code, String message) {
        if (adapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            adapter.setEnableLoadMore(false);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected GoodsPresenter.GoodsPresenterImpl createPresenter() {
        return new GoodsPresenter().new GoodsPresenterImpl(this,this);
    }

    @Override
    public void onReceive(Object object, String url) {
        // The classification reply triggers the first goods request with the current sort and
        // board, so the list always loads after the filters are known.
        if (url.equals("/yitao/goods/classify")) {
            boardFilters = (List<SearchResultBean.BoardfilterBean>) object;
            presenter.loadGoodsList(1, goodsId, sortField, sortOrder, boardFid);
        } else {
            GoodsListModel goodsListModel = (GoodsListModel) object;
            List<GoodsListModel> mList = goodsListModel.mList;

            // refreshEnabled is set by onClick and onRefresh, so their responses replace the list,
            // while load-more responses append. A replacing response with no items shows the empty
            // view and leaves load-more off.
            if (refreshEnabled) {
                if (mList.size() > 0) {
                    hideTipView();//隐藏提示信息
                    adapter.getData().clear();
                    adapter.setNewData(mList);
                    adapter.setEnableLoadMore(true);
                } else {
                    showEmptyView();//显示数据为空错误
                }
                refreshLayout.setRefreshing(false);

            } else {
                adapter.addData(mList);//添加数据
                adapter.loadMoreComplete();//进入加载更多的数据
            }
            // Cleared after each goods response, so the next one appends unless a tab click or
            // refresh sets the flag again.
            refreshEnabled = false;
            // nextpage must be numeric, or parseInt throws. For example, "3" makes the next
            // load-more request page 3, and "0" ends paging.
            nextPage = Integer.parseInt(goodsListModel.nextpage);
        }

    }

    /**
     * Built only in shop-goods mode; the list adapters start with no data. Tapping the view with
     * id line dismisses the popup, and focusable plus a background drawable let an outside touch
     * close it too.
     */
    public void initPopup() {
        popupView = getLayoutInflater().inflate(R.layout.all_goods_popup, null);
        RecyclerView leftRecycler = (RecyclerView) popupView.findViewById(R.id.recy_left);
        RecyclerView rightRecycler = (RecyclerView) popupView.findViewById(R.id.recy_right);
        popupView.findViewById(R.id.line).setOnClickListener(
                v -> dismissPopup(v)
        );
        leftRecycler.setLayoutManager(new LinearLayoutManager(this));
        leftRecycler.setAdapter(new AllGoodsChooseLeftAdapter(null));

        rightRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        rightRecycler.setAdapter(new AllGoodsChooseRightAdapter(null));
        leftRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rightRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));


    }

    /**
     * Expects initPopup to have run; onClick calls this only when isShopGoods, the same condition
     * initView uses to build the popup.
     */
    public void showPopup() {
        PopupWindowCompat.showAsDropDown(popupWindow, sortTab, 0, 0, Gravity.CENTER);
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the coming response as an append. The swipe refresh is disabled while the request
        // is issued and re-enabled once the call returns.
        refreshEnabled = false;
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
        if (nextPage > 0) {
            presenter.loadGoodsList(nextPage, goodsId, sortField, sortOrder, boardFid);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        refreshLayout.setEnabled(true);
    }

    @Override
    protected void initView() {
        goodsId = getIntent().getStringExtra("goodsId");
        isShopGoods = getIntent().getBooleanExtra("goodsshopId", false);

        showHeaderText("全部商品", true);
        setListNavigationIconRes(R.drawable.new_return);

        ((ViewStub) findViewById(R.id.include_all_goods_top)).inflate();
        backImage = findViewById(R.id.iv_back);
        compositeTab = findViewById(R.id.tv_composite);
        newGoodsTab = findViewById(R.id.tv_new_goods);
        salesTab = findViewById(R.id.tv_sales_volume);
        priceTab = findViewById(R.id.tv_price);
        sortTab = findViewById(R.id.tv_all_sort);

        backImage.setOnClickListener(this);
        compositeTab.setOnClickListener(this);
        newGoodsTab.setOnClickListener(this);
        salesTab.setOnClickListener(this);
        priceTab.setOnClickListener(this);
        sortTab.setOnClickListener(this);
        compositeTab.setSelected(true);

        adapter = new AllGoodsAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        refreshLayout.setOnRefreshListener(this);

        //加载全部商品分类
        presenter.loadClassify(goodsId);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AllGoodsActivity.this, GoodsDetailActivity.class);
                // The position indexes the adapter's data directly, and each item is cast to
                // GoodsListModel to read its id.
                GoodsListModel goodsModel = (GoodsListModel) AllGoodsActivity.this.adapter.getData().get(position);
                intent.putExtra("goodsId", goodsModel.id);
                startActivity(intent);

            }
        });

        //重置价格下面的箭头
        priceTab.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.price_no_under_icon, 0);

        if (isShopGoods) {
            initPopup();
        }

    }


    @Override
    public void onClick(View view) {
        // Setting the flag before the switch makes every tab's response replace the list. It is
        // also set for back and the sort tab, even when no request follows.
        refreshEnabled = true;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            //综合
            case R.id.tv_composite:
                priceTab.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.price_no_under_icon, 0);
                compositeTab.setSelected(true);
                newGoodsTab.setSelected(false);
                salesTab.setSelected(false);
                priceTab.setSelected(false);

                sortField = "0";
                sortOrder = "-1";
                presenter.loadGoodsList(1, goodsId, sortField, sortOrder, boardFid);

                break;

            case R.id.tv_new_goods:
                priceTab.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.price_no_under_icon, 0);
                compositeTab.setSelected(false);
                newGoodsTab.setSelected(true);
                salesTab.setSelected(false);
                priceTab.setSelected(false);

                sortField = "1";
                sortOrder = "-1";
                presenter.loadGoodsList(1, goodsId, "1", sortOrder, boardFid);

                break;
            case R.id.tv_sales_volume:
                priceTab.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.price_no_under_icon,
                        0);
                compositeTab.setSelected(false);
                newGoodsTab.setSelected(false);
                salesTab.setSelected(true);
                priceTab.setSelected(false);

                sortField = "2";
                sortOrder = "-1";
                presenter.loadGoodsList(1, goodsId, sortField, sortOrder, boardFid);

                break;
            //价格
            case R.id.tv_price:
                compositeTab.setSelected(false);
                newGoodsTab.setSelected(false);
                salesTab.setSelected(false);
                // Any order other than "0" becomes "0". For example, after the composite tab sets
                // "-1", the first price tap gives "0" with the up icon, and the next gives "1"
                // with the down icon.
                if ("0".equals(sortOrder)) {
                    sortOrder = "1";//降序
                    priceTab.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.price_under_icon,
                            0);
                } else {
                    sortOrder = "0";//升序
                    priceTab.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.price_on_icon,
                            0);
                }
                priceTab.setSelected(true);
                presenter.loadGoodsList(1, goodsId, sortField, sortOrder, boardFid);

                break;
            case R.id.tv_all_sort:

                if (isShopGoods) {
                    showPopup();
                    return;
                }
                // The dialog is built once and reused; every show reloads it with the current
                // filters and selected board. Picking a board updates the fid and the tab label,
                // then reloads page 1.
                if (dialog == null) {
                    dialog = new ChooseExchangeDialog(this, new ChooseExchangeDialog.ChooseExchangeListener() {
                        @Override
                        public void onBoardSelected(SearchResultBean.BoardfilterBean board) {
                            boardFid = board.fid;
                            sortTab.setText(board.name);
                            presenter.loadGoodsList(1, goodsId, sortField, sortOrder, boardFid);
                        }

                        @Override
                        public void onExchangeSelected(String exchangeId) {

                        }
                    }, 1);
                }
                dialog.updatePostList(boardFilters, boardFid);
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshEnabled = true;
        // Load-more stays off until a replacing response with items switches it back on.
        adapter.setEnableLoadMore(false);//重置下一页

        presenter.loadGoodsList(1, goodsId, sortField, sortOrder, boardFid);
    }

}
