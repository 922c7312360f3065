/*
 * Lists a person's posts or forwarded posts on top of BasePersonAdapter. super.convert() runs
 * first, and the rest fills the fields it inherits: videoLayout, ivIsVideo, ivCover, activity,
 * selectable and itemListener. listType decides three things: when it is 1, the row shows newtime,
 * hides the intro and reports tid and pid on long press; otherwise, it shows a formatted dateline,
 * shows the intro if present and reports id.
 */
package com.mivara.client.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.PostChooseTimeBean;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

public class HePostForwarAdapter  extends BasePersonAdapter{
    private int listType;
    public HePostForwarAdapter(Activity context, int listType) {
        super(R.layout.fragment_person_post, context);
        this.listType = listType;
    }

    /**
     * A long press reports the row only when selection is on and a listener is set; with listType
     * 1 it sends tid and pid, otherwise id and an empty string. It returns false, so the press is
     * not marked consumed.
     */
    private boolean onItemLongClick(BaseViewHolder holder, PostChooseTimeBean.ListBean data, View view){
        if(selectable && null != itemListener){
            if(listType == 1){
                itemListener.onItemAction(holder.getAdapterPosition(),data.tid,data.pid);
            }else {
                itemListener.onItemAction(holder.getAdapterPosition(),data.id,"");
            }

        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PostChooseTimeBean.ListBean item) {
        super.convert(holder, item);
        // The row's content comes from the nested list bean, not from the item itself.
        PostChooseTimeBean.ListBean postData = item.list;
        // A video shows the cover area and play icon, using video_url as the cover. Otherwise, the
        // icon is hidden and the cover area shows only when img is non-empty.
        if(!TextUtils.isEmpty(postData.isvideo) && "1".equals(postData.isvideo)){
            videoLayout.setVisibility(View.VISIBLE);
            ivIsVideo.setVisibility(View.VISIBLE);
            ImageLoader2.loadCornerImage(ivCover,postData.video_url,2);
        }else {
            ivIsVideo.setVisibility(View.GONE);
            if (TextUtils.isEmpty(postData.img)){
                videoLayout.setVisibility(View.GONE);
            }else {
                videoLayout.setVisibility(View.VISIBLE);
                ImageLoader2.loadCornerImage(ivCover,postData.img,2);
            }
        }

        TextView huitie = holder.getView(R.id.huitie);
        // With listType 1 the intro view is always hidden and the raw newtime is shown. Otherwise,
        // dateline is formatted and the intro is shown with face text only when non-empty.
        if(listType == 1){
            huitie.setVisibility(View.GONE);
            holder.setText(R.id.time,postData.newtime);
        }else {
            holder.setText(R.id.time,AppUtils.formatMonthDayTime(postData.dateline));
            if (TextUtils.isEmpty(postData.intro)){
                huitie.setVisibility(View.GONE);
            }else {
                huitie.setVisibility(View.VISIBLE);
                AppUtils.setFaceText(activity,postData.intro,huitie);
            }

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the post by its tid.
                mContext.startActivity(WebBrowserActivity.createTidIntent(mContext,postData.tid));
            }
        });
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder,postData,v));
    }
}
