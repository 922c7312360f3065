/*
 * Lists a person's replies on top of BasePersonAdapter, filling the cover, icon and content views
 * it inherits after super.convert() has run. Each row shows one of three things: a video cover,
 * the first image, or the subject text when there is no media. The reply message and time are
 * always shown. A tap opens the reply by tid and pid, and a long press reports it when selection
 * is on.
 */
package com.mivara.client.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.PostChooseTimeBean;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageLoader2;

public class HeReplyAdapter extends BasePersonAdapter{
    public HeReplyAdapter(Activity activity) {
        super(R.layout.item_reward_item, activity);
    }

    private void openPostDetail(PostChooseTimeBean.ListBean item, View v){
        // Passes both tid and pid, so the browser can open the specific reply, not just the
        // thread.
        activity.startActivity(WebBrowserActivity.createIntent(activity,item.tid,item.pid));
    }

    private boolean onItemLongClick(BaseViewHolder holder, PostChooseTimeBean.ListBean data, View view){
        if(selectable && null != itemListener){
            itemListener.onItemAction(holder.getAdapterPosition(),data.tid,data.pid);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    protected void convert(BaseViewHolder holder, PostChooseTimeBean.ListBean item) {
        super.convert(holder, item);
        final PostChooseTimeBean.ListBean reward = item.list;
        BrandTextView subject = (BrandTextView) holder.getView(R.id.right_title);
        // "1".equals handles a null isvideo safely, treating it as not a video.
        if ("1".equals(reward.isvideo)) {
            ivCover.setVisibility(View.VISIBLE);
            ivIsVideo.setVisibility(View.VISIBLE);
            subject.setVisibility(View.GONE);
            ImageLoader2.loadCornerImage(ivCover, reward.video_url, 2);
        } else {
            ivIsVideo.setVisibility(View.GONE);
            // With no images, the subject text takes the cover's place; with images, only the
            // first one is shown as the cover.
            if (CollectionUtils.isListEmpty(reward.images)) {
                ivCover.setVisibility(View.GONE);
                subject.setVisibility(View.VISIBLE);
                AppUtils.setFaceText(activity,reward.subject,subject);
            } else {
                subject.setVisibility(View.GONE);
                ivCover.setVisibility(View.VISIBLE);
                ImageLoader2.loadCornerImage(ivCover, reward.images.get(0), 2);
            }
        }
        // The message is always shown, in the inherited contentView, whichever branch set the
        // cover.
        AppUtils.setFaceText(activity,reward.message,contentView);
        holder.setText(R.id.time,AppUtils.formatMonthDayTime(reward.dateline));
        holder.itemView.setOnClickListener(v -> openPostDetail(reward,v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder,reward,v));
    }
}
