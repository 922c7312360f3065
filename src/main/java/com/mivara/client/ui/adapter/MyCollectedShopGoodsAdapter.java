/*
 * Binds each collected goods bean to a list row. The row gets a title, a cover image with rounded
 * corners, a price prefixed with "¥" whose integer part is drawn at 15dp, and a click that opens
 * GoodsDetailActivity with the bean's goods_id as "goodsId". The price markup branches on whether
 * the price string contains a dot and how many parts it splits into.
 */
package com.mivara.client.ui.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.MyCollectedShopGoodsBean;
import com.mivara.client.ui.activity.GoodsDetailActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.ImageLoader2;

public class MyCollectedShopGoodsAdapter extends BaseQuickAdapter<MyCollectedShopGoodsBean, BaseViewHolder> {

    public MyCollectedShopGoodsAdapter() {
        super(R.layout.item_my_collected_shop_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCollectedShopGoodsBean bean) {
        helper.setText(R.id.title, bean.name);
        BrandTextView mTvTitle = helper.getView(R.id.tv_title);
        ImageLoader2.loadCornerImage(helper.getView(R.id.img), bean.cover, 2);
        String price = bean.price;
        Spannable spanString;
        if (price.contains(".")) {
            String[] prices = price.split("\\.");
            // Example: "12.5" splits into ["12","5"], so the text is "¥12.5" and the span covers
            // indices 1 to 3, enlarging only "12" while ".5" keeps the layout's size.
            if (prices.length == 2) {
                spanString = new SpannableString("¥" + price);
                AbsoluteSizeSpan messgeSize = new AbsoluteSizeSpan(15, true);
                //该方法内 第一个参数是设置字号大小 第二个参数 是用dp还是sp
                spanString.setSpan(messgeSize, 1, prices[0].length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_money, spanString);
            } else {
                // Reached when splitting does not give exactly two parts. For example, "5." gives
                // only ["5"] because trailing empty strings are dropped, and then the whole price
                // after "¥" is enlarged.
                spanString = new SpannableString("¥" + price);
                AbsoluteSizeSpan messgeSize = new AbsoluteSizeSpan(15, true);
                //该方法内 第一个参数是设置字号大小 第二个参数 是用dp还是sp
                spanString.setSpan(messgeSize, 1, price.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_money, spanString);
            }
        } else {
            // A price without a dot gets ".00" appended. The span stops at price.length()+1, so
            // "12" becomes "¥12.00" with only "12" enlarged.
            spanString = new SpannableString("¥" + price + ".00");
            AbsoluteSizeSpan messgeSize = new AbsoluteSizeSpan(15, true);
            //该方法内 第一个参数是设置字号大小 第二个参数 是用dp还是sp
            spanString.setSpan(messgeSize, 1, price.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_money, spanString);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext comes from the base adapter, and bean is final so the click handler
                // reads the row's own bean.
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodsId", bean.goods_id);
                mContext.startActivity(intent);
            }
        });
    }
}
