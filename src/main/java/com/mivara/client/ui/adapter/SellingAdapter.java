/*
 * Binds hot-goods rows from a shop detail model into item_stires_selling: the name, the current
 * and original prices each shown after a ￥ sign, a 已售 sales count and a cover image. The original
 * price is struck through on every bind.
 */
package com.mivara.client.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.ShopDetailModel;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class SellingAdapter extends BaseQuickAdapter<ShopDetailModel.HotGoods,BaseViewHolder>{

    public SellingAdapter(List<ShopDetailModel.HotGoods> data) {
        super(R.layout.item_stires_selling,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailModel.HotGoods item) {
        // setText returns the holder, so the four texts chain; both prices are appended after ￥ as
        // they are, with no formatting.
        helper.setText(R.id.tv_selling_name,item.name)
                .setText(R.id.tv_selling_new_pirce,"￥"+item.current_price)
                .setText(R.id.tv_selling_pirce,"￥"+item.original_price)
                .setText(R.id.tv_selling_sold,"已售"+item.sales);

        BrandTextView oldPrice = (BrandTextView) helper.getView(R.id.tv_selling_pirce);
        // OR-ing keeps the paint's other flags, and doing it again on a recycled view changes
        // nothing.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线

        ImageLoader2.loadCornerImage( (ImageView)helper.getView(R.id.iv_selling_avatar),item.cover,0);

    }
}
