/*
 * Binds a feed of threads in several card styles: the item type of each HomeChildListBean selects
 * a layout and one of four bind methods, and a row tap marks the thread as read, saves its tid to
 * the search history and opens it by tid in WebBrowserActivity. Titles are shown as selected when
 * their tid is already in that history, which each bind method checks on every bind. The single
 * large image is sized once in the constructor from the screen width, keeping a fixed 326 by 126
 * ratio.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.HomeChildListBean;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.ArrayList;

public class MyChooseBkAdapter extends BaseMultiItemQuickAdapter<HomeChildListBean, BaseViewHolder> {

	/**
	 * 仅文字
	 */
	public static final int TYPE_TEXT_ONLY = 0;
	/**
	 * 三图
	 */
	public static final int TYPE_FOUR_IMAGES = 1;
	/**
	 * 1大图
	 */
	public static final int TYPE_ONE_IMAGE = 2;
	/**
	 * 视频或单图
	 */
	public static final int TYPE_VIDEO_OR_IMAGE = 3;
	/**
	 * Shares the layout and the bind method of TYPE_TEXT_ONLY.
	 */
	public static final int TYPE_NINE_IMAGES = 4;
	private final int imageMarginTop;
	private final int horizontalPadding;
	/**
	 * Full screen width minus horizontalPadding on both sides.
	 */
	private final int imageWidth;
	/**
	 * Height that keeps the 326:126 ratio at imageWidth.
	 */
	private final int imageHeight;

	public MyChooseBkAdapter(Context context, ArrayList<HomeChildListBean> data) {
		super(data);
		addItemType(TYPE_FOUR_IMAGES, R.layout.item_home_child_select_four);
		addItemType(TYPE_ONE_IMAGE, R.layout.item_home_child_select_five);
		addItemType(TYPE_VIDEO_OR_IMAGE, R.layout.item_home_child_select_seven);
		addItemType(TYPE_NINE_IMAGES, R.layout.item_home_child_select_nine);
		addItemType(TYPE_TEXT_ONLY, R.layout.item_home_child_select_nine);

		imageMarginTop = DensityUtils.dp2px(context, 12);
		horizontalPadding = DensityUtils.dp2px(context, 17);
		int tempImageWidth = DensityUtils.dp2px(context, 326);
		int tempImageHeight = DensityUtils.dp2px(context, 126);
		imageWidth = DeyiApplication.screenWidth - horizontalPadding * 2;
		// E.g. on a 1440 px screen where 17 dp is 51 px and 326/126 dp are 978/378 px: width 1440
		// - 102 = 1338, height 1338 / 978 × 378 ≈ 517 px after truncation.
		imageHeight = (int) (((float) imageWidth / tempImageWidth) * tempImageHeight);
	}

	/**
	 * Marks the title selected at once and asks for a rebind of this row, stores the tid so later
	 * binds find it through isInSearchHistory, then opens the thread by tid.
	 */
	private void onItemClick(BaseViewHolder holder, final HomeChildListBean childListBean, View v) {
		holder.getView(R.id.title).setSelected(true);
		notifyItemChanged(holder.getAdapterPosition());
		AppUtils.saveSearchHistory(childListBean.tid);
		mContext.startActivity(WebBrowserActivity.createTidIntent(mContext, childListBean.tid));
	}

	/**
	 * Reads mMoreimgs at indices 0, 1 and 2, so this type needs at least three images in the list.
	 */
	private void bindFourImagesItem(BaseViewHolder holder, HomeChildListBean homeChildListBean) {
		holder.setGone(R.id.rl_info, true);
		holder.setGone(R.id.tv_ad, false);
		holder.setText(R.id.look, homeChildListBean.views);
		holder.setText(R.id.comment, homeChildListBean.replies);
		holder.setText(R.id.name, homeChildListBean.mUsername);
		ImageLoader2.loadAvatar(holder.getView(R.id.img_avatar), homeChildListBean.mAvatar);
		// Selected state is set on every bind because a recycled view would otherwise keep the
		// read state of its previous row.
		holder.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(homeChildListBean.tid));
		AppUtils.setFaceText(mContext, homeChildListBean.mTitle, holder.getView(R.id.title));
		ImageLoader2.loadCornerImage(holder.getView(R.id.img1), homeChildListBean.mMoreimgs.get(0), 2);
		ImageLoader2.loadCornerImage(holder.getView(R.id.img2), homeChildListBean.mMoreimgs.get(1), 2);
		ImageLoader2.loadCornerImage(holder.getView(R.id.img3), homeChildListBean.mMoreimgs.get(2), 2);
	}

	private void bindOneImageItem(BaseViewHolder holder, HomeChildListBean homeChildListBean) {
		holder.setGone(R.id.rl_info, true);
		holder.setGone(R.id.tv_ad, false);
		holder.setText(R.id.name, homeChildListBean.mUsername);
		ImageLoader2.loadAvatar(holder.getView(R.id.img_avatar), homeChildListBean.mAvatar);
		holder.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(homeChildListBean.tid));
		// Forces the image container to the size computed in the constructor, with imageMarginTop
		// above it.
		LinearLayout.LayoutParams rlImgLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
		rlImgLayoutParams.setMargins(0, imageMarginTop, 0, 0);
		holder.getView(R.id.rl_img).setLayoutParams(rlImgLayoutParams);
		// Picks headimg.url when headimg exists and its url is non-empty, else the first entry of
		// mMoreimgs, else an empty string; e.g. a null headimg with images [a, b] loads a.
		ImageLoader2.loadCornerImageResized(holder.getView(R.id.img), homeChildListBean.headimg == null ?
						( CollectionUtils.isListEmpty(homeChildListBean.mMoreimgs) ? "" : homeChildListBean.mMoreimgs.get(0) ) :
						( TextUtils.isEmpty(homeChildListBean.headimg.url) ? (CollectionUtils.isListEmpty(homeChildListBean.mMoreimgs) ? "" : homeChildListBean.mMoreimgs.get(0)) : homeChildListBean.headimg.url )
				, 2, imageWidth, imageHeight);
		holder.setGone(R.id.rl_img, true);
		AppUtils.setFaceText(mContext, homeChildListBean.mTitle, holder.getView(R.id.title));
	}

	private void bindVideoOrImageItem(BaseViewHolder holder, HomeChildListBean homeChildListBean) {
		holder.setGone(R.id.rl_img, true);
		holder.setGone(R.id.rl_info, true);
		holder.setGone(R.id.tv_ad, false);
		holder.setText(R.id.look, homeChildListBean.views);
		holder.setText(R.id.comment, homeChildListBean.replies);
		holder.setText(R.id.name, homeChildListBean.mUsername);
		holder.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(homeChildListBean.tid));
		ImageLoader2.loadAvatar(holder.getView(R.id.img_avatar), homeChildListBean.mAvatar);
		// Only the exact string "1" counts as video: the play marker is shown and video_url is
		// loaded as the image; otherwise the marker is hidden and mMoreimgs must hold at least one
		// entry.
		if ("1".equals(homeChildListBean.mIsvideo)) {
			holder.setGone(R.id.img_is_video, true);
			ImageLoader2.loadCornerImage(holder.getView(R.id.img), homeChildListBean.video_url, 2);
		} else {
			holder.setGone(R.id.img_is_video, false);
			ImageLoader2.loadCornerImage(holder.getView(R.id.img), homeChildListBean.mMoreimgs.get(0), 2);
		}
		AppUtils.setFaceText(mContext, homeChildListBean.mTitle, holder.getView(R.id.title));
	}

	/**
	 * Binds text, counts and avatar only; no image views are touched.
	 */
	private void bindTextOnlyItem(BaseViewHolder holder, HomeChildListBean homeChildListBean) {
		holder.setText(R.id.look, homeChildListBean.views);
		holder.setText(R.id.comment, homeChildListBean.replies);
		holder.setText(R.id.name, homeChildListBean.mUsername);
		ImageLoader2.loadAvatar(holder.getView(R.id.img_avatar), homeChildListBean.mAvatar);
		AppUtils.setFaceText(mContext, homeChildListBean.mTitle, holder.getView(R.id.title));
		holder.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(homeChildListBean.tid));
	}

	@Override
	protected void convert(BaseViewHolder holder, HomeChildListBean bean) {
		switch (holder.getItemViewType()) {
			case TYPE_FOUR_IMAGES:
				bindFourImagesItem(holder, bean);
				break;
			case TYPE_ONE_IMAGE:
				bindOneImageItem(holder, bean);
				break;
			case TYPE_VIDEO_OR_IMAGE:
				bindVideoOrImageItem(holder, bean);
				break;
			case TYPE_NINE_IMAGES:
				bindTextOnlyItem(holder, bean);
				break;
			// Any unknown item type falls through to the text-only binding.
			default:
			case TYPE_TEXT_ONLY:
				bindTextOnlyItem(holder, bean);
				break;
		}
		// The listener is replaced on each bind so it always captures the current holder and bean.
		holder.itemView.setOnClickListener(v -> onItemClick(holder, bean, v));
	}
}
