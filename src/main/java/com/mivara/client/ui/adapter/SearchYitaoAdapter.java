/*
 * Binds shop news posts in search results: shop name, logo, rating, distance, post time and text,
 * with a strip of media below. Posts of type "0" show up to four picture thumbnails, and the last
 * one carries a count badge when more pictures exist. Other types show up to three goods with
 * cover and price. Cell sizes are computed once from the screen width, and a row tap opens the
 * detail screen with the whole model passed along.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.ui.activity.MovingDetailActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class SearchYitaoAdapter extends BaseQuickAdapter<ItalianAmoyModel, BaseViewHolder> {
    /**
     * All values are in pixels and are computed once from DeyiApplication.screenWidth in the
     * constructor.
     */
    private int margin, spacing, threeImageSize, fourImageSize;
    private final LayoutInflater inflater;
    public SearchYitaoAdapter(Context context, ArrayList<ItalianAmoyModel> data) {
        super(R.layout.item_home_child_select_six, data);
        inflater = LayoutInflater.from(context);
        margin = DensityUtils.dip2px(context, 3.0F);
        spacing= DensityUtils.dip2px(context, 5.0F);
        int mScreenWidth = DeyiApplication.screenWidth;
        // Three goods cells share the width left after eight margins, each less two more margins:
        // with a 1080 px screen and a 9 px margin, (1080 - 72) / 3 - 18 = 318.
        threeImageSize = (mScreenWidth - margin * 8) / 3-2*margin;
        // Four thumbs share the width left after 12 dp and eight margins, each less one spacing:
        // with 1080 px, 36 px for 12 dp, a 9 px margin and 15 px spacing, (1080 - 36 - 72) / 4 -
        // 15 = 228.
        fourImageSize = (mScreenWidth - DensityUtils.dip2px(context,12.0F) - margin * 8) / 4-spacing;
    }

    @Override
    protected void convert(BaseViewHolder holder, ItalianAmoyModel item) {
        BrandTextView brandTextView = holder.getView(R.id.tv_distance);
        // The distance shows only when it is non-empty and not "0". It must be a whole number,
        // because Long.parseLong throws otherwise, and "1534" is shown as "1.53km". INVISIBLE
        // keeps the view's space.
        if (!"0".equals(item.shop.distance)&&!TextUtils.isEmpty(item.shop.distance)) {
            brandTextView.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_distance, String.format("%.2f", Long.parseLong(item.shop.distance) / 1000.0) + "km");
        } else {
            brandTextView.setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.tv_time, AppUtils.formatMonthDayTime(item.news_info.dateline));
        holder.setText(R.id.name, item.shop.name);
        ImageLoader2.loadAvatar(holder.getView(R.id.img_avatar),item.shop.logo);
        holder.setText(R.id.title, item.news_info.text);
        RatingBar ratingBar = holder.getView(R.id.rb_bar);
        // shop.level must parse as a float, or this throws NumberFormatException.
        ratingBar.setRating(Float.parseFloat(item.shop.level));
        LinearLayout ll_pic = holder.getView(R.id.ll_pic);
        // A recycled row still holds views added by an earlier bind, so the strip is emptied
        // before new children are added.
        ll_pic.removeAllViews();
        if ("0".equals(item.news_info.type)) {
            List<String> pics = item.news_info.pics;
            if (!CollectionUtils.isListEmpty(pics)) {
                holder.setGone(R.id.ll_pic,true);
                addPicThumbs(pics, holder);
            }else {
                holder.setGone(R.id.ll_pic,false);
            }
        } else {
            List<ItalianAmoyModel.NewsInfo.GoodInfo> goodInfos = item.news_info.good_info;
            if (!CollectionUtils.isListEmpty(goodInfos)) {
                holder.setGone(R.id.ll_pic,true);
                addGoodInfoViews(goodInfos, holder);
            }else {
                holder.setGone(R.id.ll_pic,false);
            }
        }
        holder.itemView.setOnClickListener(v->onItemClick(item,v));
    }

    /**
     * Passing the model as an extra requires ItalianAmoyModel to be Parcelable or Serializable for
     * putExtra to accept it.
     */
    private void onItemClick(ItalianAmoyModel model, View v) {
        Intent intent = new Intent(mContext, MovingDetailActivity.class);
        intent.putExtra("ItalianAmoyModel",model);
        mContext.startActivity(intent);
    }

    private void addPicThumbs(List<String> pics, BaseViewHolder helper) {
        LinearLayout.LayoutParams params;
        int shownCount;
        // At most four thumbs are shown. With 6 pictures the fourth slot is the badge view labeled
        // "6图"; with 3 pictures all three are plain thumbs.
        if (pics.size() > 4) {
            shownCount = 4;
        } else {
            shownCount = pics.size();
        }
        for (int i = 0; i < shownCount; i++) {
            // Only the final slot, and only when pictures were cut off, uses the inflated layout,
            // with a resized load and a left margin only; plain thumbs get spacing on both sides.
            if (i == shownCount - 1 && pics.size() > shownCount) {
                View inflate = inflater.inflate(R.layout.item_fun_img, null);
                params = new LinearLayout.LayoutParams(fourImageSize, fourImageSize);
                params.setMargins(spacing, 0, 0, 0);
                inflate.setLayoutParams(params);
                ImageView imageView = inflate.findViewById(R.id.img);
                ImageLoader2.loadCornerImageResized(imageView, pics.get(i), 2, fourImageSize, fourImageSize);
                StateButton picNum = inflate.findViewById(R.id.pic_num);
                picNum.setText(pics.size() + "图");
                LinearLayout llPic = helper.getView(R.id.ll_pic);
                llPic.addView(inflate);

            } else {
                ImageView smallImageView = new ImageView(mContext);
                params = new LinearLayout.LayoutParams(fourImageSize, fourImageSize);
                params.setMargins(spacing, 0, spacing, 0);
                smallImageView.setLayoutParams(params);
                ImageLoader2.loadCornerImage(smallImageView, pics.get(i), 2);
                LinearLayout llPic = helper.getView(R.id.ll_pic);
                llPic.addView(smallImageView);
            }
        }
    }

    private void addGoodInfoViews(List<ItalianAmoyModel.NewsInfo.GoodInfo> goodInfos, BaseViewHolder helper) {
        int shownCount;
        // Goods are capped at three. Each is inflated from its own layout with a square cover of
        // threeImageSize and a price prefixed with ¥.
        if (goodInfos.size() > 3) {
            shownCount = 3;
        } else {
            shownCount = goodInfos.size();
        }
        for (int i = 0; i < shownCount; i++) {
            View inflate = inflater.inflate(R.layout.item_italian_image_text, null);
            ImageView imageView = inflate.findViewById(R.id.iv_three);
            ItalianAmoyModel.NewsInfo.GoodInfo good = goodInfos.get(i);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(threeImageSize, threeImageSize);
            rlp.setMargins(margin, margin, margin, 0);
            imageView.setLayoutParams(rlp);
            TextView textView = inflate.findViewById(R.id.tv_price);
            ImageLoader2.loadCornerImage(imageView, good.cover, 2);
            textView.setText("¥" + good.price);
            LinearLayout llPic = helper.getView(R.id.ll_pic);
            llPic.addView(inflate);
        }
    }
}
