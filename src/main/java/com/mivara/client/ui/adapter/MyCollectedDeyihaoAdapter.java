/*
 * Binds collected-article rows: author, subject, short date-time from dateline, avatar and a cover
 * with 2 px rounded corners, with a tap opening the article by tid in WebBrowserActivity.
 */
package com.mivara.client.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.MyCollectedDeyihaoBean;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

/**
 * 我的收藏文章适配器
 */
public class MyCollectedDeyihaoAdapter extends BaseQuickAdapter<MyCollectedDeyihaoBean, BaseViewHolder> {

	public MyCollectedDeyihaoAdapter() {
		super(R.layout.item_my_collected_deyihao);
	}

	@Override
	protected void convert(BaseViewHolder holder, MyCollectedDeyihaoBean a) {
		holder.setText(R.id.tv_name, a.author)
				.setText(R.id.title, a.subject)
				.setText(R.id.tv_time, AppUtils.formatShortDateTime(a.dateline));
		ImageLoader2.loadAvatar(holder.getView(R.id.img_avatar), a.avatar);
		ImageLoader2.loadCornerImage(holder.getView(R.id.img), a.pic, 2);
		// The lambda captures this row's bean, so each recycled row opens the tid it currently
		// shows.
		holder.itemView.setOnClickListener(v -> mContext.startActivity(WebBrowserActivity.createTidIntent(mContext, a.tid)));
	}
}
