/*
 * Binds shop feed items. Each row shows the shop avatar, name, time, a three-line text cut-down,
 * distance and rating, then either up to four pictures or goods tiles, then a section chosen by
 * mode. The constructor precomputes tile widths from screen width and mode. Mode 0 builds a
 * preview of up to two comments plus a summary line; any other mode shows stacked liker avatars
 * through PileLayout. Picture and goods taps start activities here, while the other tappable views
 * are registered as child clicks for the hosting screen to handle.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.ui.activity.FunBigPicActivity;
import com.mivara.client.ui.activity.GoodsDetailActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.PileLayout;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ItalianAmoyChildAdapter extends BaseQuickAdapter<ItalianAmoyModel, BaseViewHolder> {

	/**
	 * Square tile sizes in pixels, computed once in the constructor and not changed afterwards.
	 */
	private int mThreeColumnWidth = 0;
	private int mFourColumnWidth = 0;
	private int mImageMargin = 0;
	private int mCommentPadding = 0;
	public boolean mShowAll = true;

	/**
	 * 0 selects the narrower side margins and the comment preview; any other value selects the
	 * like pile.
	 */
	private final int mMode;
    private LayoutInflater mInflater;

    public ItalianAmoyChildAdapter(Context context, int layoutResId, List<ItalianAmoyModel> list, int mode) {
		super(layoutResId, list);
		this.mContext = context;
		mMode = mode;
        mInflater = LayoutInflater.from(mContext);
		// Screen width minus a mode-dependent margin, split into columns. At 1080 px and density
		// 3, mode 0 gives (1080 − 210) / 3 = 290 px for three columns and (1080 − 258) / 4 = 205
		// px for four; other modes subtract 174 px, giving 302 and 226.
		mThreeColumnWidth = (int) ((DeyiApplication.screenWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mode == 0 ? 70 : 58, mContext.getResources().getDisplayMetrics()))
				/ 3f);

		mFourColumnWidth = (int) ((DeyiApplication.screenWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mode == 0 ? 86 : 58, mContext.getResources().getDisplayMetrics()))
				/ 4f);
		// Top padding placed above each comment line and above the summary line.
		mCommentPadding = DensityUtils.dp2px(mContext, 6);
		// Right-hand gap between adjacent tiles, 4dp.
		mImageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
	}

	@Override
	protected void convert(BaseViewHolder helper, ItalianAmoyModel item) {
		// shop and news_info must not be null, because their fields are read without checks.
		ItalianAmoyModel.Shop shop=item.shop;
		ItalianAmoyModel.NewsInfo news_info=item.news_info;
		ImageLoader2.loadCircleImage((ImageView) helper.getView(R.id.iv_avatar), shop.logo);
		helper.setText(R.id.tv_name,shop.name).setText(R.id.tv_time, AppUtils.formatMonthDayTime(news_info.dateline));
		TextView tvContent=helper.getView(R.id.tv_content);
		setEllipsizedText(tvContent, news_info.text);

		// Shown only when distance is neither empty nor "0". The value is parsed as a whole
		// number, divided by 1000 and formatted to two decimals, so "2350" becomes "2.35km"; a
		// non-integer string throws. setGone(id, true) makes the view visible.
		if(!"0".equals(shop.distance)&&!TextUtils.isEmpty(shop.distance)){
			helper.setGone(R.id.tv_distance,true).setText(R.id.tv_distance,String.format("%.2f",(Long.parseLong(item.shop.distance))/1000.0)+"km");
		}else {
			helper.setGone(R.id.tv_distance,false);
		}

		RatingBar ratingBar=helper.getView(R.id.rb_bar);
		// level must be a parseable float; null or non-numeric text throws.
		ratingBar.setRating(Float.parseFloat(shop.level));
		LinearLayout imagesLayout = helper.getView(R.id.ll_image_list);
		// Children are rebuilt on every bind, because a recycled row still holds the tiles of the
		// item it showed before.
		imagesLayout.removeAllViews();
		// Type "0" means a picture post. Any other type is treated as a goods post, and its
		// good_info list is read.
		if("0".equals(news_info.type)){
			List<String> picList = news_info.pics;
			int picSize = picList.size();
			// A count badge appears only above four pictures; for 7 pictures it shows 7 followed
			// by the suffix, and only the first four tiles are drawn.
			if(picSize>4){
				helper.setGone(R.id.pic_num,true).setText(R.id.pic_num,picSize+"图");
			}else {
				helper.setGone(R.id.pic_num,false);
			}

			// Each tile is a square of mFourColumnWidth with id i. Every tile except index 3 gets
			// a right margin, and position is copied into a final so each lambda keeps its own
			// index.
			for (int i = 0; i < picSize && i < 4; ++i) {
				LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(mFourColumnWidth, mFourColumnWidth);
				ImageView mImageView = (ImageView) mInflater.inflate(R.layout.image_view_fix, null);
				ImageLoader2.loadRoundedDrawableWithFade(mImageView, picList.get(i), 2, mFourColumnWidth, mFourColumnWidth);
				mImageView.setLayoutParams(imgParam);
				mImageView.setId(i);
				if (i != 3) {
					// This changes the same params object that was just assigned, so the margin
					// still takes effect.
					imgParam.setMargins(0, 0, mImageMargin, 0);
				}
				imagesLayout.addView(mImageView);
				final int position = i;
				mImageView.setOnClickListener(v -> openPicPreview(picList, position, v));
			}

		}else{

			helper.setGone(R.id.pic_num,false);
			List<ItalianAmoyModel.NewsInfo.GoodInfo> goodList = news_info.good_info;

			// Goods tiles are squares of mThreeColumnWidth, with the gap applied as right padding
			// inside the tile. Blocking descendant focus lets the tile itself take the tap that
			// opens its goods page.
			for (int i = 0; i < goodList.size() && i < 4; ++i) {
				RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(mThreeColumnWidth, mThreeColumnWidth);
				RelativeLayout item_three_image_text = (RelativeLayout) mInflater.inflate(R.layout.item_italian_image_text, null);
				ImageView mImageView = (ImageView) item_three_image_text.findViewById(R.id.iv_three);
				TextView tv_price = (TextView) item_three_image_text.findViewById(R.id.tv_price);
				ItalianAmoyModel.NewsInfo.GoodInfo goodBean=goodList.get(i);
				ImageLoader2.loadRoundedDrawableWithFade(mImageView, goodBean.cover, 2, mThreeColumnWidth, mThreeColumnWidth);
				tv_price.setText(goodBean.price);
				item_three_image_text.setLayoutParams(imgParam);
				item_three_image_text.setId(i);
				item_three_image_text.setPadding(0, 0, mImageMargin, 0);
				item_three_image_text.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
				imagesLayout.addView(item_three_image_text);
				item_three_image_text.setOnClickListener(v -> openGoodsDetail(goodBean, v));
			}
		}
		//评论分组
		if(mMode==0){
			LinearLayout llComment = helper.getView(R.id.ll_comment);
			List <ItalianAmoyModel.Comment> comments = item.comment.list;
			llComment.removeAllViews();
			// With no comments the section stays empty, and no summary line is added.
			if (!CollectionUtils.isListEmpty(comments)) {
				for(int i=0;i<comments.size()&&i<2;i++){
					LinearLayout comment_item = (LinearLayout) mInflater.inflate(R.layout.item_italian_child_comment, null);
					TextView tv_comment_name=(BrandTextView) comment_item.findViewById(R.id.tv_comment_name);
					BrandTextView tv_comment_content = (BrandTextView) comment_item.findViewById(R.id.tv_comment_content);
					ItalianAmoyModel.Comment comment=comments.get(i);
					// The name is followed by a full-width colon.
					tv_comment_name.setText(comment.username+"：");
					SpannableStringBuilder builder = new SpannableStringBuilder();
					// With an @-target, the text is built as "@" + atuser + message and passed
					// with atuser and atuid to setFaceBuilderText. Otherwise the plain message
					// goes through setFaceText.
					if (!TextUtils.isEmpty(comment.atuser)) {
						builder.append("@");
						builder.append(comment.atuser);
						builder.append(comment.message);
						AppUtils.setFaceBuilderText(mContext, builder, tv_comment_content, comment.atuser, comment.atuid, 0);
					}else {
						AppUtils.setFaceText(mContext, comment.message,tv_comment_content);
					}
					comment_item.setPadding(0, mCommentPadding, 0, 0);
					llComment.addView(comment_item);

				}
				// The summary row reuses the comment layout and fills tv_comment_number. With
				// total 12 and like.number "3" it reads all 12 comments · 3 likes; when number is
				// empty or "0", only the comment part is shown.
				LinearLayout comment_item = (LinearLayout) mInflater.inflate(R.layout.item_italian_child_comment, null);

				BrandTextView tv_comment_number=(BrandTextView) comment_item.findViewById(R.id.tv_comment_number);
                List<String> likeList = item.like.list;
                StringBuilder stringBuilder = new StringBuilder("全部");
                comment_item.setPadding(0, mCommentPadding, 0, 0);
                stringBuilder.append(item.comment.total).append("条评论");
                String totalLike = item.like.number;
                if (!TextUtils.isEmpty(totalLike) && !"0".equals(totalLike)) {
                    stringBuilder.append("·").append(totalLike).append("个赞");
                }
                tv_comment_number.setText(stringBuilder);
                stringBuilder.delete(0, stringBuilder.length());
				llComment.addView(comment_item);
			}
			// The shop-goods child click is registered only in mode 0.
			helper.addOnClickListener(R.id.tv_shop_goods);
		}else {
			PileLayout pileLayout = helper.getView(R.id.playout);
			List<String> likeList = item.like.list;
			// A non-empty liker list shows the pile, capped by setIsShowImage(4), plus the like
			// icon. The "+total" count appears unless total is "0". An empty or null list hides
			// all three views.
			if (!CollectionUtils.isListEmpty(likeList)) {
				pileLayout.clearUrls();
				pileLayout.setIsShowImage(4);
				pileLayout.setUrls(likeList);
				if("0".equals(item.like.total)){
					helper.setGone(R.id.tv_like_num,false);
				}else {
					helper.setText(R.id.tv_like_num, "+" + item.like.total);
					helper.setGone(R.id.tv_like_num,true);
				}
				helper.setGone(R.id.iv_like,true);
				pileLayout.setVisibility(View.VISIBLE);
			}else {
				pileLayout.setVisibility(View.GONE);
				helper.setGone(R.id.tv_like_num,false);
				helper.setGone(R.id.iv_like,false);
			}
		}

        // already_like "0" shows the normal like icon; any other value shows the pressed icon.
        if ("0".equals(item.like.already_like)) {
            TextView tv_like = helper.getView(R.id.tv_like);
            tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.like_normal_icon, 0, 0, 0);
        } else {
            TextView tv_like = helper.getView(R.id.tv_like);
            tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.like_presseds_icon, 0, 0, 0);
        }
		// These ids are forwarded to the adapter's item-child click listener, which the host sets
		// and which reads the clicked view's id.
		helper.addOnClickListener(R.id.iv_avatar).addOnClickListener(R.id.tv_comments).addOnClickListener(R.id.ll_comment).addOnClickListener(R.id.tv_content).addOnClickListener(R.id.tv_name).addOnClickListener(R.id.tv_time).addOnClickListener(R.id.playout).addOnClickListener(R.id.tv_like);
	}

	/**
	 * 图片查看器
	 */
	private void openPicPreview(List urlList, int position, View itemView) {
		// The cast requires the picture list to be an ArrayList at runtime; position is the tapped
		// tile's index.
		mContext.startActivity(FunBigPicActivity.newIntent(mContext, (ArrayList) urlList, position));
	}

	/**
	 * 进入商品
	 */
	private void openGoodsDetail(ItalianAmoyModel.NewsInfo.GoodInfo goodsBean, View itemView) {
		// Records a statistics event, then opens the goods page with the id passed under
		// "goodsId".
		StatService.onEvent(mContext, "163", "pass");
		Intent intent=new Intent(mContext, GoodsDetailActivity.class);
		intent.putExtra("goodsId",goodsBean.goods_id);
		mContext.startActivity(intent);

	}
    /**
     * Estimates whether origin fits three lines of width (screen − 76dp). If not, it keeps (width
     * × 3 / width of one CJK character) − 5 characters and appends a suffix whose last two
     * characters are coloured. At 1080 px and density 3 the limit is 852 × 3 = 2556 px; with a 42
     * px character, 60 − 5 = 55 characters are kept. Narrower characters make the cut shorter than
     * what would actually fit.
     */
    private void setEllipsizedText(TextView textView, String origin){

        TextPaint paint = textView.getPaint();
        float ellipsizeWidth =  paint.measureText(origin);

        int paddingRight  = DensityUtils.dp2px(mContext,76);
        // width available for three lines of text
        int contentWidth = (DeyiApplication.screenWidth - paddingRight) * 3;
        float singleWordWidth = paint.measureText("一");

        if(ellipsizeWidth > contentWidth){
            int count = 5;
            String temp  = origin.substring(0,(int)(contentWidth / singleWordWidth) - count);
            SpannableStringBuilder builder = new SpannableStringBuilder(temp);

            builder.append("...全文");
            int start = builder.length() - 2;
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.a4283dc)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(builder);
        }else {
            textView.setText(origin);
        }

    }
}
