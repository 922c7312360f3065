/*
 * Shows welfare items with cover and name, and displays the welfare_yg marker while the item's
 * start time is still ahead. Tapping opens WelfareDetailActivity with the item id.
 */
package com.mivara.client.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.WelfareBean;
import com.mivara.client.ui.activity.WelfareDetailActivity;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class DeYiWelfareAdapter extends BaseQuickAdapter<WelfareBean.ListBean, BaseViewHolder> {

    public DeYiWelfareAdapter(List<WelfareBean.ListBean> data) {
        super(R.layout.item_deyi_welfare, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WelfareBean.ListBean bean) {
        ImageLoader2.loadImage((ImageView) holder.getView(R.id.img), bean.cover);
        holder.setText(R.id.title, bean.name);

        // get_stime is compared in seconds against the current time in seconds, and an empty value
        // counts as already started. BaseViewHolder.setGone takes a visible flag, so true shows
        // the marker. Example: with now at 1000 s, get_stime "1500" shows the marker and "900"
        // hides it.
        if (!TextUtils.isEmpty(bean.get_stime) && System.currentTimeMillis() / 1000 < Long.parseLong(bean.get_stime)) {
            holder.setGone(R.id.welfare_yg, true);
        } else {
            holder.setGone(R.id.welfare_yg, false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(WelfareDetailActivity.createIntent(mContext, bean.id));
            }
        });
    }
}
