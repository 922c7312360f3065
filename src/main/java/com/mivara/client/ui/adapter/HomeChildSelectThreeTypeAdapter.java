/*
 * Binds a list of featured activity types, each showing an image and a name. A tap opens the
 * entry's jump URL and records an analytics event tagged with the item's position.
 */
package com.mivara.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.HomeChildTopBean;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;

import java.util.List;

public class HomeChildSelectThreeTypeAdapter extends BaseQuickAdapter<HomeChildTopBean, BaseViewHolder> {
    public HomeChildSelectThreeTypeAdapter(List<HomeChildTopBean> list) {
        super(R.layout.item_home_child_select_three_type, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeChildTopBean bean) {
        ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img), bean.mPic, 2);
        helper.setText(R.id.name, bean.mMame);

        // The click opens jumpto's URL and then logs an event whose name ends with the 1-based
        // position, so the third item logs "精选活动3".
        helper.itemView.setOnClickListener(v ->// 设置点击样式
                onItemClick(bean, helper, v));
    }

    /**
     * 点击精选活动的类型
     */
    private void onItemClick(HomeChildTopBean bean, BaseViewHolder helper, View v) {
        // 跳转到指定链接的页面
        IntentUtils.openUrl(mContext, bean.jumpto.getUrl());

        // 统计百度
        StatService.onEvent(mContext, "精选活动" + ((helper.getAdapterPosition() + 1)), "pass");
    }
}
