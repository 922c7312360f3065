/*
 * Backs a second list of sort/filter entries with its own row layout; as with the left-hand list,
 * convert binds no item data and only registers the title view for child clicks.
 */
package com.mivara.client.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.SearchResultBean;

import java.util.List;

public class AllGoodsChooseRightAdapter extends BaseQuickAdapter<SearchResultBean.SortfilterBean, BaseViewHolder> {

    public AllGoodsChooseRightAdapter(List<SearchResultBean.SortfilterBean> data) {
        super(R.layout.item_all_goods_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.SortfilterBean item) {
        helper.addOnClickListener(R.id.tv_title);
    }
}
