/*
 * Binds shop cards for the horizontal strip inside a search-result row: logo, name and a star
 * rating, with a tap opening StoresActivity for that shop. ThreadPostAdapter creates it once and
 * swaps its data with setNewData on each bind of the hosting row.
 */
package com.mivara.client.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.ui.activity.StoresActivity;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class ThreadPostDeYiHaoAdapter extends BaseQuickAdapter<SearchResultBean.ShopList, BaseViewHolder> {
    public ThreadPostDeYiHaoAdapter(List<SearchResultBean.ShopList> realList) {
        super(R.layout.item_search_post_deyihao, realList);
    }

    private void openShop(SearchResultBean.ShopList item, View v) {
        Intent intent = new Intent(mContext, StoresActivity.class);
        intent.putExtra("shopId", item.shop_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.ShopList item) {
        ImageView view = helper.getView(R.id.img);
        ImageLoader2.loadAvatar(view, item.logo);
        helper.setText(R.id.name, item.name);
        RatingBar ratingBar = helper.getView(R.id.rb_bar);
        // level must be a numeric string such as "4.5"; Float.parseFloat throws
        // NumberFormatException on other text and NullPointerException on null.
        ratingBar.setRating(Float.parseFloat(item.level));
        helper.itemView.setOnClickListener(v -> openShop(item, v));

    }
}
