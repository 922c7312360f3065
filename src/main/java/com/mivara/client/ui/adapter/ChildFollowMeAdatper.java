/*
 * Binds each followed-me record into a row showing the avatar, the username and the formatted
 * date. Tapping a row opens that user's personal page.
 */
package com.mivara.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.ReplyModel;
import com.mivara.client.ui.activity.PersonalActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class ChildFollowMeAdatper extends BaseQuickAdapter<ReplyModel.ListData, BaseViewHolder> {


    public ChildFollowMeAdatper(List<ReplyModel.ListData> data) {
        super(R.layout.item_child_follow_me, data);
    }


    private void openPersonalPage(ReplyModel.ListData model, View view){
        // Uses the uid of the record bound to this row. The view argument is not used.
        mContext.startActivity(PersonalActivity.newIntent(mContext, model.uid));
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyModel.ListData item) {
        ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());
        String time = AppUtils.formatDate(item.dateline);
        helper.setText(R.id.tv_name, item.username).setText(R.id.tv_time, time);

        // The listener is set again on every bind, so a recycled row always opens the user of the
        // record it currently shows.
        helper.itemView.setOnClickListener(view -> openPersonalPage(item,view));
    }
}
