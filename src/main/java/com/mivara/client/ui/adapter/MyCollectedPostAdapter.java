/*
 * Binds collected-post rows: avatar, username, the newtime text as delivered, the subject with
 * faces rendered, and an optional image with a video marker. A tap on the row opens the post by
 * tid in WebBrowserActivity.
 */
package com.mivara.client.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.MyCollectedPostBean;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

/**
 * 动态收藏 adapter
 */
public class MyCollectedPostAdapter extends BaseQuickAdapter<MyCollectedPostBean.ListBean, BaseViewHolder> {

	public MyCollectedPostAdapter() {
		super(R.layout.item_my_collected_post);
	}

	@Override
	protected void convert(BaseViewHolder holder, MyCollectedPostBean.ListBean a) {
		ImageLoader2.loadAvatar(holder.getView(R.id.top_img), a.getAvatar());
		holder.setText(R.id.name, a.getUsername());
		// newtime is shown as delivered, without the date formatting used by the other adapters.
		holder.setText(R.id.tv_time, a.getNewtime());
		BrandTextView tvTitle = holder.getView(R.id.tv_title);
		AppUtils.setFaceText(mContext, a.getSubject(), tvTitle);
		// Both branches set visibility because a recycled row may carry the state of a row with or
		// without an image.
		if (TextUtils.isEmpty(a.getImg())) {
			holder.getView(R.id.rl_img).setVisibility(View.GONE);
		} else {
			holder.getView(R.id.rl_img).setVisibility(View.VISIBLE);
			ImageLoader2.loadCornerImage(holder.getView(R.id.img_content), a.getImg(), 2);
			// The video marker shows only when isvideo is exactly "1"; it is left untouched on
			// rows without an image, since its container is hidden.
			holder.getView(R.id.img_isvideo).setVisibility("1".equals(a.getIsvideo()) ? View.VISIBLE : View.GONE);
		}
		holder.itemView.setOnClickListener(v -> mContext.startActivity(WebBrowserActivity.createTidIntent(mContext, a.getTid())));
	}
}
