/*
 * Binds the subscription feed, where each row shows the author's avatar, name and time, an action
 * label, the first image and the post text. The isnew, isfun and isretweet flags are strings
 * compared with "1": isnew picks the selected state and label colors, and isfun with isretweet
 * picks one of four action labels. Every branch sets both states of the views it touches, because
 * rows are recycled.
 */
package com.mivara.client.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.SubscribePost;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CircleImageView;
import com.mivara.client.utils.DeyiUtils;

import java.util.List;

public class HomeDynamicAdapter extends BaseQuickAdapter<SubscribePost, BaseViewHolder> {
    /**
     * Compared with equals on the flag as receiver, so a null flag counts as not set instead of
     * throwing.
     */
    public final String flagValue = "1";

    public HomeDynamicAdapter(List<SubscribePost> datas) {
        super(R.layout.adapter_dynimic_item, datas);

    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribePost item) {
        CircleImageView img = (CircleImageView) helper.getView(R.id.top_img);
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        Glide.with(mContext).load(item.avatar).into(img);
        helper.setText(R.id.name, item.author);
        helper.setText(R.id.time, DeyiUtils.formatTime(item.time));
        // Picture views are hidden on every bind so a recycled row does not keep the previous
        // post's pictures.
        helper.getView(R.id.pic_one).setVisibility(View.GONE);
        helper.getView(R.id.pic_two).setVisibility(View.GONE);
        helper.getView(R.id.pic_two).setVisibility(View.GONE);

        TextView type = (BrandTextView) helper.getView(R.id.type);
        BrandTextView time = (BrandTextView) helper.getView(R.id.time);
        BrandTextView content = (BrandTextView) helper.getView(R.id.content);
        BrandTextView sendContent = (BrandTextView) helper.getView(R.id.sendContent);

        // A flag of "1" draws the name and texts unselected with the a999999 color; any other
        // value, including null, draws them selected with bbbbbb.
        if (flagValue.equals(item.isnew)) {
            helper.getView(R.id.name).setSelected(false);
            sendContent.setSelected(false);
            helper.getView(R.id.content).setSelected(false);
            type.setTextColor(mContext.getResources().getColor(R.color.a999999));
            time.setTextColor(mContext.getResources().getColor(R.color.a999999));
        } else {
            helper.getView(R.id.name).setSelected(true);
            type.setTextColor(mContext.getResources().getColor(R.color.bbbbbb));
            time.setTextColor(mContext.getResources().getColor(R.color.bbbbbb));
            sendContent.setSelected(true);
            helper.getView(R.id.content).setSelected(true);
        }
        // Four labels from two flags: fun and retweet gives share_together, fun only gives
        // send_together, retweet only gives share_post, and neither gives send_post.
        if (flagValue.equals(item.isfun)) {
            if (flagValue.equals(item.isretweet)) {
                helper.setText(R.id.type, mContext.getResources().getString(R.string.share_together));
            } else {
                helper.setText(R.id.type, mContext.getResources().getString(R.string.send_together));
            }
        } else {
            if (flagValue.equals(item.isretweet)) {
                helper.setText(R.id.type, mContext.getResources().getString(R.string.share_post));
            } else {
                helper.setText(R.id.type, mContext.getResources().getString(R.string.send_post));
            }
        }

        // Only the first image is shown, and an empty list hides the image view; images must not
        // be null.
        if (item.images.size() == 0) {
            helper.getView(R.id.iv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.images.get(0)).into(iv);
        }

        DeyiUtils.setFaceText(mContext, item.subject, content);

        // TextUtils.isEmpty treats null and "" alike, so either value hides the intro view.
        if (TextUtils.isEmpty(item.intro)) {
            sendContent.setVisibility(View.GONE);
        } else {
            sendContent.setVisibility(View.VISIBLE);
            DeyiUtils.setFaceText(mContext, item.intro, sendContent);
        }
    }

}
