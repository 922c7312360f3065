/*
 * Lays out product review rows of two kinds: a text row with author, review text and date, and an
 * image cell sized to a third of the usable screen width.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.GoodsDiscass;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.TimeFormatUtils;

import java.util.List;

public class GoodsDetailReviewsAdapter extends BaseMultiItemQuickAdapter<GoodsDiscass,BaseViewHolder>{

    public static final int TYPE_TOP = 1;
    public static final int TYPE_IMAGE = 2;

    /**
     * Width and height come from the same formula, so image cells are square. With a 1080px screen
     * at density 3, (1080 - 90) / 3 = 330px.
     */
    private int itemWidth = 0;
    private int itemHeight= 0;
    public GoodsDetailReviewsAdapter(Context context, List<GoodsDiscass> data) {
        super(data);
        addItemType(TYPE_TOP, R.layout.item_goods_discass_top);
        addItemType(TYPE_IMAGE, R.layout.item_goods_discass_image);
        itemWidth= (DeyiApplication.screenWidth- DensityUtils.dpToPx(context,30.0F))/3;
        itemHeight= (DeyiApplication.screenWidth- DensityUtils.dpToPx(context,30.0F))/3;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsDiscass item) {
        switch (holder.getItemViewType()){
            case TYPE_TOP:
                holder.setText(R.id.name,item.author);
                holder.setText(R.id.discass,item.title);
                // dateline holds seconds as a string and is scaled to milliseconds for formatting.
                // Long.parseLong throws NumberFormatException if it is null or not numeric.
                holder.setText(R.id.snippet, TimeFormatUtils.formatDate(Long.parseLong(item.dateline)*1000L));
                break;
            case TYPE_IMAGE:
                // Image rows only get their container size set on each bind, which keeps recycled
                // cells square at the computed size.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout ll_image = (LinearLayout) holder.getView(R.id.ll_image);
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
                ll_image.setLayoutParams(layoutParams);
                break;
        }

    }
}
