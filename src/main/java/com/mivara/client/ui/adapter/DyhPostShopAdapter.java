/*
 * Binds shop items with a rounded cover (corner argument 4), a name and a price prefixed with the
 * yuan sign. The check view's selected state mirrors isSelected, and its taps go to the adapter's
 * item child click listener, which is left to toggle isSelected and refresh.
 */
package com.mivara.client.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.DyhPostShopBean;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class DyhPostShopAdapter extends BaseQuickAdapter<DyhPostShopBean.ListBean, BaseViewHolder> {

    public DyhPostShopAdapter(List<DyhPostShopBean.ListBean> listBeanList) {
        super(R.layout.item_dyh_post_shop, listBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DyhPostShopBean.ListBean listBean) {
        ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img), listBean.cover, 4);
        helper.setText(R.id.title, listBean.name)
                .setText(R.id.price,"￥"+listBean.current_price);

        helper.getView(R.id.check).setSelected(listBean.isSelected);

        helper.addOnClickListener(R.id.check);
    }
}
