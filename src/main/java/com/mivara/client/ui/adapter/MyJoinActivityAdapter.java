/*
 * Lists activities the user joined, with the data passed in at construction. The only per-row
 * binding is the divider line.
 */
package com.mivara.client.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.WelfareBean;

import java.util.List;

/**
 * 我的参于活动
 */

public class MyJoinActivityAdapter extends BaseQuickAdapter<WelfareBean.ListBean, BaseViewHolder> {

    public MyJoinActivityAdapter(List<WelfareBean.ListBean> data) {
        super(R.layout.item_my_join_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.ListBean item) {

        // setGone with true keeps the view visible, so the "line" view shows only on the first row
        // and is hidden on all others.
        helper.setGone(R.id.line, helper.getAdapterPosition() == 0);

    }
}
