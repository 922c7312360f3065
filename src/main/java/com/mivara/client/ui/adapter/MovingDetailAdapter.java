/*
 * Binds comment rows of a post detail: avatar, username, a line of group title plus relative time,
 * and the comment body with faces rendered through AppUtils. Comments that reply to someone are
 * prefixed with the target's name. Clicks on four child views are registered so the owner's item
 * child click listener can tell them apart.
 */
package com.mivara.client.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

/**
 * 动态详情评论adapter
 */
public class MovingDetailAdapter extends BaseQuickAdapter<ItalianAmoyModel.Comment, BaseViewHolder> {

	public MovingDetailAdapter(List<ItalianAmoyModel.Comment> data) {
		super(R.layout.item_italian_detail, data);
	}

	@Override
	protected void convert(BaseViewHolder holder, ItalianAmoyModel.Comment bean) {
		// Builds the second line as the group title, three spaces, then the relative time
		// formatted from dateline.
		StringBuilder stringBuilder = new StringBuilder("" + bean.grouptitle)
				.append("   ").append(AppUtils.formatRelativeTimestamp(bean.dateline));
		holder.setText(R.id.tv_username, bean.username)
				.setText(R.id.tv_rating_and_time, bean.grouptitle);
		// This replaces the group-title-only text set in the chain above, so the combined line is
		// what shows.
		holder.setText(R.id.tv_rating_and_time, stringBuilder);

		// A comment without an atuser is rendered as plain face text; otherwise the body becomes
		// "回复@" + atuser + ":" + message, and atuser, atuid and 2 are passed so setFaceBuilderText
		// can treat the mention.
		if (TextUtils.isEmpty(bean.atuser)) {
			AppUtils.setFaceText(mContext, bean.message, holder.getView(R.id.tv_comment_content));
		} else {
			SpannableStringBuilder builder = new SpannableStringBuilder("回复@");
			builder.append(bean.atuser).append(":").append(bean.message);
			AppUtils.setFaceBuilderText(mContext, builder, holder.getView(R.id.tv_comment_content), bean.atuser, bean.atuid, 2);
		}
		ImageLoader2.loadAvatar(holder.getView(R.id.iv_avatar), bean.avatar);
		// These child clicks are reported through the adapter's item child click listener rather
		// than handled here.
		holder.addOnClickListener(R.id.iv_avatar)
				.addOnClickListener(R.id.tv_comment_content)
				.addOnClickListener(R.id.tv_rating_and_time)
				.addOnClickListener(R.id.tv_username);
	}
}
