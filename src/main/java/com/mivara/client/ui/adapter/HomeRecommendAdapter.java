/*
 * Binds each recommendation entry to one recycled row, choosing between an ad layout and a content
 * layout from the item's ad flag. Ad rows show an optional title and one image. Content rows pick
 * a play layout, a single-image layout or a three-image strip from jumpto.code and the size of
 * moreimgs, then fill in author, intro, a marker, the title and a relative time. Each branch sets
 * the visibility of every view it depends on, so a recycled row drops what the previous item left
 * behind. The two play drawables are loaded and given bounds once, in the constructor.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.HomeModel;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.TimeFormatUtils;

public class HomeRecommendAdapter extends BaseQuickAdapter<HomeModel.RecommendBean.ListBeanX, BaseViewHolder> {
    private Context mContext;
    /**
     * Loaded from resources once per adapter, with bounds set in the constructor.
     */
    private final Drawable mPlayDrawable2;
    private final Drawable mPlayDrawable1;

    public HomeRecommendAdapter(Context context){
        super(R.layout.adapter_home_recommend_content);
        this.mContext = context;
        // Bounds are set to the drawable's minimum width and height so that later drawing needs no
        // further sizing.
        mPlayDrawable2 = mContext.getResources().getDrawable(R.drawable.home_ico_2play);
        mPlayDrawable2.setBounds(0,0,mPlayDrawable2.getMinimumWidth(),mPlayDrawable2.getMinimumHeight());
        mPlayDrawable1 = mContext.getResources().getDrawable(R.drawable.home_ico_1play);
        mPlayDrawable1.setBounds(0,0,mPlayDrawable1.getMinimumWidth(),mPlayDrawable1.getMinimumHeight());

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.RecommendBean.ListBeanX item) {
        // Only the exact string "1" selects the ad layout; any other value goes to the content
        // layout. Because equals is called on item.ad, the field must not be null.
        if(item.ad.equals("1")){
            helper.getView(R.id.ll_ad).setVisibility(View.VISIBLE);
            helper.getView(R.id.noad).setVisibility(View.GONE);
            // An empty or null title hides ad_tv, so a title from an earlier bind of this view
            // does not stay visible.
            if(TextUtils.isEmpty(item.title)){
                helper.getView(R.id.ad_tv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ad_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.ad_tv, item.title);
            }
            ImageView ad = (ImageView) helper.getView(R.id.ad);
            Glide.with(mContext).load(item.img).into(ad);
        } else {
            helper.getView(R.id.ll_ad).setVisibility(View.GONE);
            helper.getView(R.id.noad).setVisibility(View.VISIBLE);
            BrandTextView itemContent = (BrandTextView) helper.getView(R.id.item_content);

            BrandTextView itemTitle = (BrandTextView) helper.getView(R.id.item_title);

            ImageView itemImg = (ImageView) helper.getView(R.id.item_img1);
            ImageView playImag = (ImageView) helper.getView(R.id.play_img);
            ImageView bottomImag1 = (ImageView) helper.getView(R.id.item_bottom_img1);
            ImageView bottomImag2 = (ImageView) helper.getView(R.id.item_bottom_img2);
            ImageView bottomImag3 = (ImageView) helper.getView(R.id.item_bottom_img3);
            ImageView topImg = (ImageView) helper.getView(R.id.top_img_content);

            // These reset the defaults: single image hidden, title at two lines, three-image strip
            // hidden. The switch below turns on only what the current item needs, so without the
            // reset a recycled row would keep the previous item's layout.
            itemImg.setVisibility(View.GONE);
            itemTitle.setMaxLines(2);
            helper.getView(R.id.item_bottom_img).setVisibility(View.GONE);

            int type = item.jumpto.code;
            // Jump codes 44, 45 and 46 share the play layout, which loads item.img into playImag;
            // every other code uses the image layouts.
            switch (type) {
                case 44:
                case 45:
                case 46:
                    helper.getView(R.id.play_rl).setVisibility(View.VISIBLE);
                    itemContent.setMaxLines(2);
                    Glide.with(mContext).load(item.img).into(playImag);
                    break;
                default:
                    helper.getView(R.id.play_rl).setVisibility(View.GONE);
                    itemContent.setMaxLines(2);
                    // moreimgs must not be null. For example, with 2 extra images and a non-empty
                    // img, the single image is shown, the title gets 3 lines and the intro 1 line.
                    // With 5 extra images, the first three fill the bottom strip and the rest are
                    // not shown.
                    int num = item.moreimgs.size();
                    if (num < 3) {
                        if (item.img.length() > 0) {
                            itemImg.setVisibility(View.VISIBLE);
                            Glide.with(itemContent).load(item.img).into(itemImg);
                            itemTitle.setMaxLines(3);
                            itemContent.setMaxLines(1);
                        }

                    } else {
                        helper.getView(R.id.item_bottom_img).setVisibility(View.VISIBLE);
                        Glide.with(itemContent).load(item.moreimgs.get(0)).into(bottomImag1);
                        Glide.with(itemContent).load(item.moreimgs.get(1)).into(bottomImag2);
                        Glide.with(itemContent).load(item.moreimgs.get(2)).into(bottomImag3);
                    }
                    break;
            }

            // When noneauthor is "1", the name, dot and avatar are hidden and the avatar is not reloaded.
            if ("1".equals(item.noneauthor)) {
                topImg.setVisibility(View.GONE);
                helper.getView(R.id.item_name).setVisibility(View.GONE);
                helper.getView(R.id.dian).setVisibility(View.GONE);
            } else {
                topImg.setVisibility(View.VISIBLE);
                helper.getView(R.id.item_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.dian).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.uavatar).into(topImg);
                helper.setText(R.id.item_name, item.username);
            }
            // intro must not be null; an empty intro hides the content view instead of leaving an
            // empty block.
            if (item.intro.length() == 0) {
                itemContent.setVisibility(View.GONE);
            } else {
                itemContent.setVisibility(View.VISIBLE);
                AppUtils.setFaceText(mContext, item.intro, itemContent);
            }
            // Only attr "1" shows the isPst marker. Null or any other value hides it.
            if ("1".equals(item.attr)){
                helper.getView(R.id.isPst).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.isPst).setVisibility(View.GONE);
            }
            // rectime is parsed as a long, so a non-numeric or null value throws here. It is
            // formatted relative to the current System.currentTimeMillis value.
            helper.setText(R.id.item_time,  TimeFormatUtils.formatRelativeTime(System.currentTimeMillis(), Long.parseLong(item.rectime)));
            AppUtils.setFaceText(mContext, item.title, itemTitle);
        }

    }
}
