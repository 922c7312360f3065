/*
 * Binds a list of welfare detail entries to four row layouts chosen by item type: a cover image, a
 * title block with a quota line and a checklist of conditions, a full-width image, and a text
 * body. The constructor registers each type with its layout and precomputes a checklist row height
 * and a content width, which convert then uses while binding. For the title block, one row view is
 * inflated per condition on every bind. For images, the row height is set once the bitmap arrives,
 * so the picture keeps its aspect ratio across the content width.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.WelfareDetailBean;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class WelfareDetailAdapter extends BaseMultiItemQuickAdapter<WelfareDetailBean.WelfareDetailList, BaseViewHolder> {

    /**
     * Type codes returned by each item's getItemType and mapped to layouts in the constructor; the
     * switch in convert handles the same four values.
     */
    public static final int TYPE_HEADER_IMG = 1;
    public static final int TYPE_HEADER_TITLE = 2;
    public static final int TYPE_IMG = 3;
    public static final int TYPE_TEXT = 4;
    /**
     * Pixel height of one condition row, converted from 41dp.
     */
    private int lineHeight;
    /**
     * Pixel width given to content images: the screen width less 26dp.
     */
    private int contentWidth;
    private final LayoutInflater inflater;

    public WelfareDetailAdapter(List<WelfareDetailBean.WelfareDetailList> data, Context context) {
        super(data);
        addItemType(TYPE_HEADER_IMG, R.layout.item_welfare_detail_header_img);
        addItemType(TYPE_HEADER_TITLE, R.layout.item_welfare_detail_header_title);
        addItemType(TYPE_IMG, R.layout.item_welfare_detail_img);
        addItemType(TYPE_TEXT, R.layout.item_welfare_detail_text);
        inflater = LayoutInflater.from(context);
        lineHeight = DensityUtils.toPx(context, 41.0f);
        contentWidth = DeyiApplication.screenWidth - DensityUtils.toPx(context, 26.0f);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareDetailBean.WelfareDetailList item) {
        switch (item.getItemType()) {
            case TYPE_HEADER_IMG:
                ImageView headView = helper.getView(R.id.head_img);
                ImageLoader2.loadImage(headView, item.cover);
                break;
            case TYPE_HEADER_TITLE:
                LinearLayout llContent = helper.getView(R.id.ll_content);
                helper.setText(R.id.title,item.cover);
                helper.setText(R.id.num,"限量"+item.num+"份");
                // An empty condition list hides the container, so no blank area is left under the
                // title.
                if (CollectionUtils.isListEmpty(item.cond)) {
                    llContent.setVisibility(View.GONE);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                    // Clears rows added by an earlier bind of this recycled holder; without this,
                    // rows would pile up on each bind.
                    llContent.removeAllViews();
                    WelfareDetailBean.CondBean condBean;
                    for (int i = 0; i < item.cond.size(); i++) {
                        condBean = item.cond.get(i);
                        // Inflated without a parent, so the layout params are set explicitly with
                        // the precomputed row height.
                        View itemView = inflater.inflate(R.layout.welfare_detail_title_line, null);
                        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight));

                        // The above and below views are hidden at the list's ends, so connectors
                        // run only between rows. With three conditions, row 0 shows only below,
                        // row 1 shows both, and row 2 shows only above; a single row hides both.
                        if(item.cond.size() ==1){
                            itemView.findViewById(R.id.above).setVisibility(View.GONE);
                            itemView.findViewById(R.id.below).setVisibility(View.GONE);
                        }else if(i==0){
                            itemView.findViewById(R.id.above).setVisibility(View.GONE);
                            itemView.findViewById(R.id.below).setVisibility(View.VISIBLE);
                        }else if(i==item.cond.size()-1){
                            itemView.findViewById(R.id.below).setVisibility(View.GONE);
                            itemView.findViewById(R.id.above).setVisibility(View.VISIBLE);
                        }else {
                            itemView.findViewById(R.id.below).setVisibility(View.VISIBLE);
                            itemView.findViewById(R.id.above).setVisibility(View.VISIBLE);
                        }

                        BrandTextView tv = itemView.findViewById(R.id.tv_content);
                        tv.setText(condBean.text);

                        ImageView imageView = itemView.findViewById(R.id.is_finish);
                        // A right value equal to the string 1 marks the condition as met; with the
                        // literal first, a null value compares false.
                        imageView.setImageResource("1".equals(condBean.right) ? R.drawable.weflare_selected : R.drawable.weflare_unselected);
                        llContent.addView(itemView);
                    }
                }
                break;
            case TYPE_IMG:
                final ImageView iv_Img = helper.getView(R.id.img);
                // Loads as a Bitmap so the listener can read the pixel size before the image is
                // shown.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.cover)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide's default
                                // behaviour for the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                int w = resource.getWidth();
                                int h = resource.getHeight();
                                int iviewH ;
                                // A zero dimension falls back to a fixed 100dp height instead of
                                // computing from a zero ratio.
                                if (w != 0 && h != 0) {
                                    float realRatio = (float) w / (float) contentWidth;
                                    iviewH = (int) ((float) h / realRatio);
                                } else {
                                    iviewH = DensityUtils.toPx(mContext,100.0f);
                                }
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(contentWidth, iviewH);
                                iv_Img.setLayoutParams(layoutParams);

                                // Returning false still lets Glide put the bitmap into the image
                                // view.
                                return false;
                            }
                        })
                        .into(iv_Img);
                break;
            case TYPE_TEXT:
                // Turns the two-character sequence backslash-n in the text into real line breaks.
                String content = item.cover.replace("\\n","\n");
                helper.setText(R.id.tv_content, content);
                break;
        }

    }


}
