/*
 * Shows the purchase-confirmation screen with a horizontal strip of hot goods related to the
 * purchased item. initView reads the goods id from the launching intent, sets up the list, then
 * asks the presenter to load hot goods. The presenter answers through onReceive, which fills the
 * adapter and, when items exist, appends a footer that opens the full goods list for the returned
 * id. API errors and failures appear as toasts, and closing the screen reports a result to the
 * caller and also finishes the payment screen held on the activity stack.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.SuccessfulPurchaseBinding;
import com.mivara.client.manager.ActivityStack;
import com.mivara.client.model.ShopDetailModel;
import com.mivara.client.presenter.ShopDetailContract;
import com.mivara.client.ui.adapter.SellingAdapter;
import com.mivara.client.utils.ToastUtils;

public class SuccessfulPurchaseActivity extends BaseActivity<SuccessfulPurchaseBinding, ShopDetailContract.ShopDetailPresenter> implements View.OnClickListener, ShopDetailContract.ShopDetailView {
    private String goodsId;
    private ShopDetailModel.HotGoods hotGoods;
    private SellingAdapter sellingAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_successful_purchase;
    }

    @Override
    protected void initView() {
        goodsId = getIntent().getStringExtra("goodsId");
        setNavigationIconRes(R.drawable.new_return);
        setHeaderText("购买成功", true);
        contentBinding.setClickListener(this);
        sellingAdapter = new SellingAdapter(null);
        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        contentBinding.recyclerView.setHasFixedSize(true);
        contentBinding.recyclerView.setAdapter(sellingAdapter);
        // Tapping an item opens its detail screen; the click position indexes the adapter's data
        // list directly to get the goods id.
        contentBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SuccessfulPurchaseActivity.this,GoodsDetailActivity.class);
                intent.putExtra("goodsId",  sellingAdapter.getData().get(position).id);
                startActivity(intent);
            }
        });
        // The answer comes back in onReceive, which relies on sellingAdapter already being built
        // above.
        presenter2.loadHotGoods(goodsId);
    }

    /**
     * Inflating with the recycler as parent but attach set to false gives the footer the list's
     * layout params without adding it to the list directly.
     */
    private View createFooterView() {
        View headerView = getLayoutInflater().inflate(R.layout.item_footer, contentBinding.recyclerView, false);
        headerView.findViewById(R.id.rl_all_goods).setOnClickListener(view -> openAllGoods(view));
        return headerView;
    }

    private void openAllGoods(View view) {
        // hotGoods is set in onReceive before the footer is created, so the id is present whenever
        // this footer can be tapped.
        startActivity(AllGoodsActivity.newIntent(this,hotGoods.id,false));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onApiError(ApiException e, String title) {
        ToastUtils.show(e.getStrMsg());
    }

    @Override
    protected ShopDetailContract.ShopDetailPresenter createPresenter() {
        return new ShopDetailContract().new ShopDetailPresenter(this, this);
    }

    @Override
    public void onApiFailure(String message, String label) {
        ToastUtils.show(message);
    }

    @Override
    public void onReceive(Object obj, String netFlag) {
        // The presenter's payload is taken as HotGoods, and its hotgoods list replaces the adapter
        // data.
        hotGoods = (ShopDetailModel.HotGoods) obj;
        sellingAdapter.setNewData(hotGoods.hotgoods);
        // An empty result gets no "all goods" footer.
        if (sellingAdapter.getItemCount() > 0){
            sellingAdapter.removeAllHeaderView();
            // Index 0 with horizontal orientation lays the footer out sideways, in line with the
            // list items.
            sellingAdapter.setFooterView(createFooterView(), 0, LinearLayoutManager.HORIZONTAL);
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("order_status", "1");
        // The caller receives result code 200 with order_status "1".
        setResult(200, data);
        // The payment screen is looked up on the stack and finished together with this one.
        ActivityStack.getInstance().finishActivity(ActivityStack.getInstance().findActivity(PaymentActivity.class));
        super.finish();
    }
}
