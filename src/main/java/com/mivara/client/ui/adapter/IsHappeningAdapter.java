/*
 * Binds subscribed-post feed items: author, avatar, time and subject, an optional cover image with
 * a video marker, an action label chosen from the isretweet and isfun flags, and read styling from
 * isnew. A row click first reports an unread post to an optional listener with its adapter
 * position and id, then opens the thread by tid in every case.
 */
package com.mivara.client.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.SubscribePost;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class IsHappeningAdapter extends BaseQuickAdapter<SubscribePost, BaseViewHolder> {

	/**
	 * Optional; while it is null, a click only opens the thread.
	 */
	private OnPostClickListener mClickListener = null;

	public IsHappeningAdapter(List<SubscribePost> data) {
		super(R.layout.item_is_happening, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, SubscribePost item) {
		ImageView ivCover = helper.getView(R.id.iv_content_avatar);
		TextView tvSubjectContent = helper.getView(R.id.tv_content);
		TextView tvMsg = helper.getView(R.id.tv_sendContent);

		RelativeLayout rlVideo = helper.getView(R.id.rl_video);
		ImageView ivVideo = helper.getView(R.id.iv_isvideo);

		helper.setText(R.id.tv_name, item.getAuthor());
		ImageView ivAvatar = helper.getView(R.id.iv_avatar);
		ImageLoader2.loadCircleImage(ivAvatar, item.getAvatar());
		helper.setText(R.id.tv_time, AppUtils.formatMonthDayTime(item.getTime()));
		AppUtils.setFaceText(tvSubjectContent.getContext(), item.getSubject(), tvSubjectContent);
		// The cover area appears only when images is non-empty. In that case getVideo() must not
		// be null, and only "1" shows the video marker.
		if (!CollectionUtils.isListEmpty(item.images)) {
			ImageLoader2.loadImage(ivCover, item.images.get(0));
			rlVideo.setVisibility(View.VISIBLE);
			if (item.getVideo().equals("1")) {
				ivVideo.setVisibility(View.VISIBLE);
			} else {
				ivVideo.setVisibility(View.GONE);
			}
		} else {
			rlVideo.setVisibility(View.GONE);
		}
		// The two flags choose one of four labels. A retweet uses the two retweet labels, and
		// otherwise the two posting labels are used; within each pair, isfun "1" chooses the
		// first. The intro line is shown only for retweets whose intro is non-empty.
		if ("1".equals(item.getIsretweet())) {
			if (TextUtils.isEmpty(item.getIntro())) {
				tvMsg.setVisibility(View.GONE);
			} else {
				tvMsg.setVisibility(View.VISIBLE);
				AppUtils.setFaceText(tvMsg.getContext(), item.getIntro(), tvMsg);
			}
			if ("1".equals(item.getIsfun())) {
				helper.setText(R.id.tv_type, " 转发了凑热闹");
			} else {
				helper.setText(R.id.tv_type, " 转发了帖子");
			}
		} else {
			tvMsg.setVisibility(View.GONE);
			if ("1".equals(item.getIsfun())) {
				helper.setText(R.id.tv_type, " 凑了个热闹");
			} else {
				helper.setText(R.id.tv_type, " 发表了帖子");
			}
		}

		// Only isnew "0" counts as read. Null or any other value is treated as unread and gets the
		// darker text colour with selection cleared.
		boolean isRead = "0".equals(item.isnew);
		tvSubjectContent.setTextColor(ContextCompat.getColor(mContext, isRead ? R.color.a999999 : R.color.a151515));
		tvSubjectContent.setSelected(isRead);
		helper.getView(R.id.tv_name).setSelected(isRead);
		helper.getView(R.id.tv_type).setSelected(isRead);
		tvMsg.setSelected(isRead);

		helper.itemView.setOnClickListener(v -> onPostClicked(tvSubjectContent, helper, item, v));
	}

	private void onPostClicked(TextView textView, BaseViewHolder helper, SubscribePost post, View v) {
		// The subject view's selected state, set in convert from isnew, decides whether the
		// listener is told. Only unread posts are reported, while the thread opens for every
		// click.
		if (!textView.isSelected() && mClickListener != null) {
			mClickListener.onPostClick(helper.getAdapterPosition(), post.id);
		}
		mContext.startActivity(WebBrowserActivity.createTidIntent(mContext, post.tid));
	}

	/**
	 * Replaces any earlier listener; passing null stops the reports.
	 */
	public void setOnPostClickListener(OnPostClickListener listener) {
		mClickListener = listener;
	}

	/**
	 * Receives the adapter position and the post id of an unread post that was clicked.
	 */
	public interface OnPostClickListener {
		void onPostClick(int position, String id);
	}
}
