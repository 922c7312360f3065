/*
 * Multi-type list adapter that picks one of three layouts for each DeYiBiBean by its item type: a
 * regular row, a time row or a head row. convert only reads the view type and binds no data.
 */
package com.mivara.client.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.DeYiBiBean;

import java.util.List;

public class MyDeYiBiAdapter extends BaseMultiItemQuickAdapter<DeYiBiBean, BaseViewHolder> {
    /**
     * These values must match the item types the beans report, since addItemType keys each layout
     * by them.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_TIME = 1;
    public static final int TYPE_HEAD = 2;

    public MyDeYiBiAdapter(List<DeYiBiBean> data) {
        super(data);
        addItemType(TYPE_ITEM, R.layout.item_my_deyibi);
        addItemType(TYPE_TIME, R.layout.item_my_deyibi_time);
        addItemType(TYPE_HEAD, R.layout.item_my_deyibi_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeYiBiBean item) {
        helper.getItemViewType();
    }
}
