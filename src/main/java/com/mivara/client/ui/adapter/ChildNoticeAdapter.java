/*
 * Binds notice records into rows with avatar, username, month-day time and message text. Tapping a
 * row opens the URL carried in the record's note jump target through IntentUtils.
 */
package com.mivara.client.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.ReplyModel;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;

import java.util.List;

/**
 * 系统通知/公告
 */
public class ChildNoticeAdapter extends BaseQuickAdapter<ReplyModel.ListData, BaseViewHolder> {

    public ChildNoticeAdapter(List<ReplyModel.ListData> data) {
        super(R.layout.item_child_notiec, data);
    }


    private void openNoticeLink(ReplyModel.ListData model, View view){
        // The URL is read from note.getJumpto() at click time, so the record captured at the row's
        // last bind decides where the tap goes.
        IntentUtils.openUrl(mContext, model.note.getJumpto().getUrl());
    }



    @Override
    protected void convert(BaseViewHolder helper, ReplyModel.ListData item) {
        // With no avatar the image is cleared, so a recycled row does not keep the previous
        // record's picture.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());
        } else {
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageDrawable(null);
        }

        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_time, AppUtils.formatMonthDayTime(item.getDateline()));
        helper.setText(R.id.tv_content, item.getNote().getMsg());

        helper.itemView.setOnClickListener(view -> openNoticeLink(item, view));

    }
}
