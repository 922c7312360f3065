/*
 * Shows goods as cards with an image, a name and a price made of a coin amount plus an RMB amount;
 * a tap on a card opens GoodsDetailActivity for that goods id. The constructor gives only the
 * layout, so rows come from data set on the adapter later.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.DybMainBean;
import com.mivara.client.ui.activity.GoodsDetailActivity;
import com.mivara.client.utils.ImageLoader2;

public class ShopAdapter extends BaseQuickAdapter<DybMainBean.NewListBean, BaseViewHolder> {

    public ShopAdapter(Context context) {
        super(R.layout.item_dyb_shop_bottom);

    }

    /**
     * Uses mContext inherited from BaseQuickAdapter and passes the goods id under the key "id";
     * the clicked view is not used.
     */
    private void openGoodsDetail(DybMainBean.NewListBean bean, View v) {
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.putExtra("id",bean.id);
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(BaseViewHolder helper, DybMainBean.NewListBean item) {
        // The listener is set again on every bind, so a recycled row opens the item it now shows.
        helper.setOnClickListener(R.id.ll_item,view->openGoodsDetail(item,view));

        ImageView view = helper.getView(R.id.iv);

        ImageLoader2.loadImageWithContext(view.getContext(), view, item.img);
        helper.setText(R.id.title, item.name);
        helper.setText(R.id.price1, item.coin);
        helper.setText(R.id.price2, "+"+item.rmb+"元");


    }
}
