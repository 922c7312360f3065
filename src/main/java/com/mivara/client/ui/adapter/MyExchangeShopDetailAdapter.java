/*
 * Loads the url of each extra image of an exchanged goods detail into the row's single image view.
 * The constructor passes no list, so the adapter starts with no data.
 */
package com.mivara.client.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.MyExchangeShopDetailBean;
import com.mivara.client.utils.ImageLoader2;

/**
 * 兑换商品详情 展示图片的adapter
 */

public class MyExchangeShopDetailAdapter extends BaseQuickAdapter<MyExchangeShopDetailBean.MoreimgsBean, BaseViewHolder> {

    public MyExchangeShopDetailAdapter() {
        super(R.layout.item_my_exchange_shop_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExchangeShopDetailBean.MoreimgsBean item) {

        ImageLoader2.loadImage((ImageView)helper.getView(R.id.img), item.url);

    }
}
