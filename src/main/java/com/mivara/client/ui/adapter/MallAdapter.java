/*
 * Binds mall goods rows into item_dyb_shop_bottom: name, coin price and a cash part, with a tap on
 * ll_item opening GoodsDetailActivity for that goods id.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.DybMainBean;
import com.mivara.client.ui.activity.GoodsDetailActivity;

/**
 * 商城内容部分adapter
 */
public class MallAdapter extends BaseQuickAdapter<DybMainBean.NewListBean, BaseViewHolder> {

	public MallAdapter(Context context) {
		super(R.layout.item_dyb_shop_bottom);
	}

	private void openGoodsDetail(DybMainBean.NewListBean bean, View view) {
		Intent intent = new Intent(mContext, GoodsDetailActivity.class);
		// The detail screen receives only the goods id, under the extra key "id".
		intent.putExtra("id", bean.id);
		mContext.startActivity(intent);
	}

	@Override
	protected void convert(BaseViewHolder holder, DybMainBean.NewListBean bean) {
		holder.setOnClickListener(R.id.ll_item, v -> openGoodsDetail(bean, v));
		holder.setText(R.id.title, bean.name);
		holder.setText(R.id.price1, bean.coin);
		// Formats the cash part shown after the coin price, e.g. rmb "9.9" becomes "+9.9元".
		holder.setText(R.id.price2, "+" + bean.rmb + "元");
	}
}
