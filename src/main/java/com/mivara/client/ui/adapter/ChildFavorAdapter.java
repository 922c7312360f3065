/*
 * Shows notifications of likes on the user's posts or replies, giving the liker's avatar, name and
 * time, a label for post or reply, and the post image or, without one, its subject. An isnew value
 * of "0" marks the name and label as selected. Tapping a row reports items that are not selected
 * to favorListener and then opens the thread by tid.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.ReplyModel;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class ChildFavorAdapter extends BaseQuickAdapter<ReplyModel.ListData, BaseViewHolder> {

    private ChildReplyAdatper.ReplyClickListener favorListener = null;

    public ChildFavorAdapter(List<ReplyModel.ListData> data) {
        super(R.layout.item_child_favor, data);
    }

    /**
     * 条目点击：未读时通知监听，然后打开帖子
     */
    private void onFavorClick(final BrandTextView tv_name, BaseViewHolder holder, ReplyModel.ListData item, View v) {
        // Only rows whose name view is not selected notify the listener, using adapter position
        // and item id; the thread opens in either case.
        if (!tv_name.isSelected()) {
            if (favorListener != null) {
                favorListener.onReplyClick(holder.getAdapterPosition(), item.id);
            }
        }
        Context context = mContext;
        context.startActivity(WebBrowserActivity.createTidIntent(context, item.tid));
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReplyModel.ListData item) {
        ImageView view = (ImageView) helper.getView(R.id.iv_avatar);
        ImageLoader2.loadAvatar(view, item.getAvatar());

        final BrandTextView tv_name = (BrandTextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.getUsername());
        helper.setText(R.id.tv_time, AppUtils.formatMonthDayTime(item.getDateline()));

        ImageView img_pic = (ImageView) helper.getView(R.id.img_pic);
        final TextView tv_title = (BrandTextView) helper.getView(R.id.tv_title);
        final TextView tv_aite = (BrandTextView) helper.getView(R.id.tv_aite);
        //设置 赞了我的帖子 还是 赞了我的回复
        if ("0".equals(item.getIsreply())) {
            tv_aite.setText("赞了我的帖子");
        } else {
            tv_aite.setText("赞了我的回复");
        }

        //没有图片时显示标题
        if (TextUtils.isEmpty(item.getImage())) {
            img_pic.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            AppUtils.setFaceText(mContext, item.getSubject(), tv_title);
        } else {
            img_pic.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            ImageLoader2.loadImage(img_pic, item.getImage());
        }

        // The selected state carries this flag, and onFavorClick later reads it back from tv_name.
        boolean isRead = "0".equals(item.isnew);
        tv_name.setSelected(isRead);
        tv_aite.setSelected(isRead);

        //条目点击监听
        helper.itemView.setOnClickListener(v -> onFavorClick(tv_name, helper, item, v));
    }

    public void setFavorListener(ChildReplyAdatper.ReplyClickListener lis) {
        favorListener = lis;
    }


    public interface FavorListener {
        void onFavorAction(int position, String key);
    }
}
