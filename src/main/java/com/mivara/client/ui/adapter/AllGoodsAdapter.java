/*
 * Binds each goods entry to one list row, showing its name, current price, original price, sold
 * count and cover image, with the original price struck through.
 */
package com.mivara.client.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.GoodsListModel;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class AllGoodsAdapter extends BaseQuickAdapter<GoodsListModel, BaseViewHolder> {

    /**
     * Every row inflates item_all_goods, and the given list becomes the adapter's data.
     */
    public AllGoodsAdapter(List<GoodsListModel> data) {
        super(R.layout.item_all_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListModel item) {
        // Each setText returns the holder, so the four bindings chain together; both prices are
        // prefixed with the same full-width currency sign.
        helper.setText(R.id.tv_goodes_name, item.name)
                .setText(R.id.tv_goodes_price, "\uffe5" + item.current_price)
                .setText(R.id.tv_goodes_old_price, "\uffe5" + item.original_price)
                .setText(R.id.tv_sold_num, "已售出" + item.sales);

        // The strike-through marks the original price; it is added to the existing paint flag set
        // rather than replacing it.
        BrandTextView oldPrice = (BrandTextView) helper.getView(R.id.tv_goodes_old_price);
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.iv_goodes_avatar), item.cover, 0);
    }
}
