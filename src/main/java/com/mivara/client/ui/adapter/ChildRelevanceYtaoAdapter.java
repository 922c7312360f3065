/*
 * Lists candidate shops with name, logo and rating, and marks the rows whose shop_id equals
 * selectedShopId with the selected icon. Each bind also rewrites the item's isSelected flag, so
 * only rows that have been bound carry an up-to-date flag.
 */
package com.mivara.client.ui.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.ChildRelevanceYtaoBean;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class ChildRelevanceYtaoAdapter extends BaseQuickAdapter<ChildRelevanceYtaoBean, BaseViewHolder> {
    /**
     * Starts as "-1" and is compared with equals against each item's shop_id.
     */
    public String selectedShopId = "-1";

    public ChildRelevanceYtaoAdapter(List<ChildRelevanceYtaoBean> data) {
        super(R.layout.item_child_relevance_ytao, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChildRelevanceYtaoBean item) {
        helper.setText(R.id.name, item.name);
        ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_logo), item.logo);
        ((RatingBar) helper.getView(R.id.rb_bar)).setRating(Float.parseFloat(item.level));
        ImageView checkbox = (ImageView) helper.getView(R.id.checkbox);

        // Reset first, so a row that was selected before turns false when the selection moves
        // elsewhere.
        item.isSelected = false;
        if (selectedShopId.equals(item.shop_id)) {
            checkbox.setImageResource(R.drawable.eslect_icon);
            item.isSelected = true;
        } else {
            checkbox.setImageResource(R.drawable.noteslect_icon);
        }

    }

    /**
     * Changes the id without refreshing. Rows already shown keep their icons until their next
     * bind, unlike updateSelectedShop, which redraws all rows.
     */
    public void setSelectedShopId(String selectedShopId) {
        this.selectedShopId = selectedShopId;
    }

    public void updateSelectedShop(String shopId){
        this.selectedShopId = shopId;
        notifyDataSetChanged();
    }
}
