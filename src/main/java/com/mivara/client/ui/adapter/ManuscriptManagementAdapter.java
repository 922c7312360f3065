/*
 * Binds one manuscript per row (cover, title, relative time, view and reply counts) and wires two
 * taps: the look button opens the manuscript detail page by tid in WebBrowserActivity with the
 * isManuscript flag, while a tap elsewhere on the row opens the article through createTidIntent. A
 * flag passed to the constructor can hide the look button on every row.
 */
package com.mivara.client.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.ManuscriptModel;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

/**
 * 稿件管理adapter
 */
public class ManuscriptManagementAdapter extends BaseQuickAdapter<ManuscriptModel, BaseViewHolder> {

	/**
	 * 是否隐藏查看按钮
	 */
	private boolean hideLookButton = false;

	/**
	 * hideLookButton is fixed for the adapter's lifetime, so every row gets the same treatment.
	 */
	public ManuscriptManagementAdapter(boolean hideLookButton) {
		super(R.layout.item_manuscript_management);
		this.hideLookButton = hideLookButton;
	}

	private void openManuscriptUrl(ManuscriptModel bean, View view) {
		Intent intent = new Intent(mContext, WebBrowserActivity.class);
		// Builds the detail URL from the row's tid and marks the page as a manuscript for
		// WebBrowserActivity.
		intent.putExtra("url", "https://newapi.portal.example/app/dyh/detail?tid=" + bean.tid);
		intent.putExtra("isManuscript", true);
		mContext.startActivity(intent);
	}

	private void openManuscriptArticle(ManuscriptModel bean, View view) {
		mContext.startActivity(WebBrowserActivity.createTidIntent(mContext, bean.tid));
	}

	@Override
	protected void convert(BaseViewHolder holder, ManuscriptModel bean) {
		ImageLoader2.loadCornerImage(holder.getView(R.id.iv_manuscript), bean.cover, 2);
		holder.setText(R.id.tv_manusc_detail, bean.title);
		holder.setText(R.id.tv_time, AppUtils.formatRelativeTimestamp(bean.dateline));
		holder.setText(R.id.tv_number_visitors, bean.views + "浏览");
		holder.setText(R.id.tv_reply_number, bean.replies + "回复");
		// There is no branch that shows the button again; since the flag is the same for all rows,
		// a recycled view never needs it re-shown.
		if (hideLookButton) {
			holder.setGone(R.id.tv_look, false);
		}
		holder.getView(R.id.tv_look).setOnClickListener(v -> openManuscriptUrl(bean, v));
		// The whole row opens the article, while the look button above takes its own click and
		// opens the detail page instead.
		holder.itemView.setOnClickListener(v -> openManuscriptArticle(bean, v));
	}
}
