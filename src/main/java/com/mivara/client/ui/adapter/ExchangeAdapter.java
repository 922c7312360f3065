/*
 * Binds exchangeable goods rows with a name, a coloured status text, a coin price, an extra cash
 * price and a rounded image. Tapping a row opens the goods detail screen for the bean's id.
 */
package com.mivara.client.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.GoodsList;
import com.mivara.client.ui.activity.ExchangeShopDetailActivity;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class ExchangeAdapter extends BaseQuickAdapter<GoodsList.VoucherEntity.ListEntityX, BaseViewHolder> {
    public ExchangeAdapter(List<GoodsList.VoucherEntity.ListEntityX> data) {
        super(R.layout.item_exchange, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsList.VoucherEntity.ListEntityX bean) {
        helper.setText(R.id.tv_title, bean.name);
        // bean.color must be a string that Color.parseColor accepts, such as #RRGGBB, otherwise
        // binding throws.
        helper.setTextColor(R.id.tv_state, Color.parseColor(bean.color));
        helper.setText(R.id.tv_state, bean.statusstr);
        helper.setText(R.id.tv_coin, bean.buy_coin);
        // The cash part is shown as an add-on to the coin price; for example, buy_rmb 5 gives +5元.
        helper.setText(R.id.tv_rmb, "+" + bean.buy_rmb + "元");

        ImageView iv = helper.getView(R.id.iv_avatar);
        ImageLoader2.loadCornerImage(iv, bean.img, 2);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(ExchangeShopDetailActivity.createIntent(mContext, bean.id));
            }
        });
    }
}
