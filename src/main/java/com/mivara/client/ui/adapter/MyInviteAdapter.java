/*
 * Binds each invited user's avatar, username and registration time into a row. The time is
 * formatted with dots by AppUtils and followed by "注册". The adapter is built without a list.
 */
package com.mivara.client.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.MyInviteListBean;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

public class MyInviteAdapter extends BaseQuickAdapter<MyInviteListBean.ListBean, BaseViewHolder> {

    public MyInviteAdapter() {
        super(R.layout.my_invite_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviteListBean.ListBean item) {
        ImageLoader2.loadAvatar((ImageView)helper.getView(R.id.top_img), item.getAvatar());
        helper.setText(R.id .name, item.getUsername());
        helper.setText(R.id .time, AppUtils.formatDateDots(item.getDateline()) + " 注册");
    }
}
