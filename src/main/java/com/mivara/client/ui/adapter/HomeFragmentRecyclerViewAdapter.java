/*
 * Binds activity entries from the home model, each with a title, description and picture loaded
 * through Glide. A tap only records analytics event "26".
 */
package com.mivara.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.HomeModel;

import java.util.List;

public class HomeFragmentRecyclerViewAdapter extends BaseQuickAdapter<HomeModel.ActivityBean.ListBean, BaseViewHolder> {

    public HomeFragmentRecyclerViewAdapter(List<HomeModel.ActivityBean.ListBean> data) {
        super(R.layout.adapter_fragment_recyclerview_adapter_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.ActivityBean.ListBean item) {
        helper.setText(R.id.ttitle, item.title);
        helper.setText(R.id.desc, item.desc);
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        Glide.with(mContext).load(item.pic).into(iv);

        helper.itemView.setOnClickListener(v -> {
            onActivityClick(v);
        });
    }

    private void onActivityClick(View v) {
        // Logs the event with label "pass" and a count of 1; the tapped item is not used and
        // nothing is opened.
        StatService.onEvent(mContext, "26", "pass", 1);
    }
}
