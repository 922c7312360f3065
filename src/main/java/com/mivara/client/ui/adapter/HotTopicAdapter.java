/*
 * Binds hot-topic entries: subject text, an image area chosen by image count, author avatar and
 * name, and the reply and view counts. Read state is kept in the search-history store keyed by
 * tid. Each bind marks the subject as selected when its tid is in that store. A click saves the
 * tid, marks the row, asks for a rebind and opens the thread's web page.
 */
package com.mivara.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.HotTopicModel;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

public class HotTopicAdapter extends BaseQuickAdapter<HotTopicModel.ListBean, BaseViewHolder> {
    /**
     * Compared against is_video to decide whether the video icon overlays the single right-hand
     * image.
     */
    private static final String FLAG_YES = "1";

    public HotTopicAdapter() {
        super(R.layout.item_hot_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicModel.ListBean item) {
        RelativeLayout rlRight = helper.getView(R.id.frame_right);
        LinearLayout imagesLayout = helper.getView(R.id.ll_item_bottem_img);
        ImageView bottomImg1 = helper.getView(R.id.item_bottom_img1);
        ImageView bottomImg2 = helper.getView(R.id.item_bottom_img2);
        ImageView bottomImg3 = helper.getView(R.id.item_bottom_img3);
        ImageView rightcornerImg = helper.getView(R.id.image_right);
        TextView content = helper.getView(R.id.item_content);
        AppUtils.setFaceText(mContext, item.subject, content);
        // Selection is recomputed from stored history on every bind, so a recycled view shows the
        // read state of its current tid.
        content.setSelected(AppUtils.isInSearchHistory(item.tid));
        // Image count picks the layout. With 0 images both image areas are hidden. With 1 image it
        // goes in the right corner, the subject gets 3 lines and the video icon follows is_video.
        // With 2 images the bottom strip shows two and hides the third slot. With 3 or more it
        // shows the first three.
        if (item.images.size() > 0) {
            // 先设置content的maxLines,在设置bottem_img
            if (item.images.size() == 1) {
                content.setMaxLines(3);
                rlRight.setVisibility(View.VISIBLE);
                imagesLayout.setVisibility(View.GONE);
                ImageLoader2.loadImage(rightcornerImg, item.images.get(0));
                if(FLAG_YES.equals(item.is_video)){
                    helper.getView(R.id.iv_video_icon).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.iv_video_icon).setVisibility(View.GONE);
                }
            } else {
                rlRight.setVisibility(View.GONE);
                imagesLayout.setVisibility(View.VISIBLE);
                content.setMaxLines(2);
                // Indexes 0 to 2 address the strip's first three children in layout order, so the
                // strip layout must keep at least three children.
                imagesLayout.getChildAt(0).setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(bottomImg1, item.images.get(0));
                if (item.images.size() == 2) {
                    imagesLayout.getChildAt(1).setVisibility(View.VISIBLE);
                    imagesLayout.getChildAt(2).setVisibility(View.GONE);
                    ImageLoader2.loadImage(bottomImg2, item.images.get(1));
                } else if (item.images.size() > 2) {
                    imagesLayout.getChildAt(1).setVisibility(View.VISIBLE);
                    imagesLayout.getChildAt(2).setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(bottomImg2, item.images.get(1));
                    ImageLoader2.loadImage(bottomImg3, item.images.get(2));

                }
            }
        } else {
            imagesLayout.setVisibility(View.GONE);
            rlRight.setVisibility(View.GONE);
        }
        ImageView iconImageView = helper.getView(R.id.iv_user_icon);
        ImageLoader2.loadCircleImage(iconImageView, item.avatar);
        helper.setText(R.id.tv_username, item.author);
        helper.setText(R.id.tv_post_num, item.replies);
        helper.setText(R.id.tv_see_num, item.views);
        // The listener is set again on every bind so it captures the current item and holder
        // rather than those of an earlier bind.
        helper.getView(R.id.item_layout).setOnClickListener(
                v -> {
                    onTopicClicked(content, helper, item, v);
                });
    }

    /**
     * Setting selected gives immediate feedback. notifyItemChanged only schedules a rebind, which
     * runs after saveSearchHistory has stored the tid, so convert then finds the tid in history
     * and keeps the row marked.
     */
    private void onTopicClicked(TextView textView, BaseViewHolder helper, HotTopicModel.ListBean item, View view) {

        textView.setSelected(true);
        notifyItemChanged(helper.getAdapterPosition());
        AppUtils.saveSearchHistory(item.tid);
        mContext.startActivity(WebBrowserActivity.createTidIntent(mContext, item.tid));
    }


}
