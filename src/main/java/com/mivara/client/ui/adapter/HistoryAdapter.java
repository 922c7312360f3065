/*
 * Binds a browsing-history list in four row layouts: text only, three images, one image and video.
 * All of them are chosen by view type. The constructor fixes the spacing and the single-image size
 * from the screen. convert() fills the text and avatar views that each layout uses, then shows or
 * hides the info and ad views and the image area. Every row, whatever its type, opens its post by
 * tid when tapped.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.HistoryListBean;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.ArrayList;

public class HistoryAdapter extends BaseMultiItemQuickAdapter<HistoryListBean, BaseViewHolder> {

    public static final int TYPE_TEXT=0;
    public static final int TYPE_THREE_IMAGES=1;
    public static final int TYPE_ONE_IMAGE=2;
    public static final int TYPE_VIDEO=3;

    private final int horizontalPadding;//左右间距

    /**
     * Top margin of 12dp placed above the single image.
     */
    private final int imageTopMargin;


    /**
     * imageWidth is the screen width minus 17dp on each side. imageHeight keeps a 326:126 ratio
     * scaled by the full screen width. For example, at 1080px and density 3, 326dp is 978px and
     * 126dp is 378px, so 1080 / 978 * 378 = 417.4, giving 417. The float cast keeps the fraction
     * until the final truncation.
     */
    private int imageWidth;
    private int imageHeight;

    public HistoryAdapter(Context context, ArrayList<HistoryListBean> data) {
        super(data);
        addItemType(TYPE_TEXT, R.layout.item_home_child_select_nine);
        addItemType(TYPE_THREE_IMAGES, R.layout.item_home_child_select_four);
        addItemType(TYPE_ONE_IMAGE, R.layout.item_home_child_select_five);
        addItemType(TYPE_VIDEO, R.layout.item_home_child_select_seven);

        horizontalPadding = DensityUtils.dpToPx(context, 17.0F);
        imageTopMargin = DensityUtils.dpToPx(context,12.0F);

        imageWidth = DeyiApplication.screenWidth - horizontalPadding * 2;
        imageHeight = (int) ((float) DeyiApplication.screenWidth / DensityUtils.dpToPx(context, 326.0F) * DensityUtils.dpToPx(context, 126.0F));
    }

    private void openPostPage(HistoryListBean item, View view){
        mContext.startActivity(WebBrowserActivity.createTidIntent(mContext,item.tid));
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryListBean item) {
        switch (holder.getItemViewType()) {
            case TYPE_TEXT:
                holder.setText(R.id.look,item.views);
                holder.setText(R.id.comment,item.replies);
                holder.setText(R.id.name,item.username);
                ImageLoader2.loadAvatar(((ImageView) holder.getView(R.id.img_avatar)),item.avatar);
                holder.setText(R.id.title,item.subject);
                break;
            case TYPE_THREE_IMAGES:
                // Shows the info bar and hides the ad label, since history rows are never ads.
                holder.setGone(R.id.rl_info,true);
                holder.setGone(R.id.tv_ad,false);
                holder.setText(R.id.look,item.views);
                holder.setText(R.id.comment,item.replies);
                holder.setText(R.id.name,item.username);
                ImageLoader2.loadAvatar(((ImageView) holder.getView(R.id.img_avatar)),item.avatar);
                holder.setText(R.id.title,item.subject);
                // Three-image rows read indexes 0 to 2, so images must hold at least three entries
                // or get() throws.
                ImageLoader2.loadCornerImage(((ImageView) holder.getView(R.id.img1)),item.images.get(0),2);
                ImageLoader2.loadCornerImage(((ImageView) holder.getView(R.id.img2)),item.images.get(1),2);
                ImageLoader2.loadCornerImage(((ImageView) holder.getView(R.id.img3)),item.images.get(2),2);
                break;
            case TYPE_ONE_IMAGE:
                holder.setGone(R.id.rl_info,true);
                holder.setGone(R.id.tv_ad,false);
                holder.setText(R.id.name,item.username);
                ImageLoader2.loadAvatar(((ImageView) holder.getView(R.id.img_avatar)),item.avatar);
                holder.setText(R.id.title,item.subject);
                // The image area is shown and resized only when there is at least one image;
                // otherwise it is hidden, so a recycled row does not keep an old picture.
                if (!CollectionUtils.isListEmpty(item.images)) {
                    holder.setGone(R.id.rl_img,true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            imageWidth, imageHeight);
                    params.setMargins(0,imageTopMargin,0,0);
                    holder.getView(R.id.rl_img).setLayoutParams(params);
                    ImageLoader2.loadCornerImageResized(((ImageView) holder.getView(R.id.img)), item.images.get(0), 2, imageWidth, imageHeight);
                } else {
                    holder.setGone(R.id.rl_img,false);
                }
                break;
            case TYPE_VIDEO:
                holder.setGone(R.id.rl_info,true);
                holder.setGone(R.id.tv_ad,false);
                holder.setText(R.id.look,item.views);
                holder.setText(R.id.comment,item.replies);
                holder.setText(R.id.name,item.username);
                ImageLoader2.loadAvatar(((ImageView) holder.getView(R.id.img_avatar)),item.avatar);
                // is_video must be non-null here, because equals is called on it. The play icon
                // shows only for "1", and images must hold at least one entry for the cover.
                if(item.is_video.equals("1")){
                    holder.setGone(R.id.img_is_video,true);
                }else {
                    holder.setGone(R.id.img_is_video,false);
                }
                holder.setText(R.id.title,item.subject);
                ImageLoader2.loadCornerImage(((ImageView) holder.getView(R.id.img)),item.images.get(0),2);
                break;
        }
        // Set after the switch so that every view type gets the same tap action.
        holder.itemView.setOnClickListener(v -> openPostPage(item,v));
    }
}
