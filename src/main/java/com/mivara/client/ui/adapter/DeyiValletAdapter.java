/*
 * Renders a wallet history. Rows of the top type show the balance; rows of the bottom type each
 * show one change with an icon chosen by reason code, a signed amount, a description, a time and a
 * year-month header. The header is shown only where the month changes, found by comparing each row
 * with the entry before it in getData(), so list order decides where headers appear. yearMonth and
 * currentYearMonth are fields, but each bind overwrites them before use.
 */
package com.mivara.client.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.DeyiVallteDetailBean;
import com.mivara.client.utils.AppUtils;

import java.util.List;

public class DeyiValletAdapter extends BaseMultiItemQuickAdapter<DeyiVallteDetailBean.ListBean, BaseViewHolder> {
    /**
     * Layout key for the balance row. Each bean supplies its own type, which the constructor maps
     * to a layout.
     */
    public static final int TYPE_TOP = 1;
    public static final int TYPE_BOTTOM = 0;

    /**
     * The month of the row being bound, shown in its header.
     */
    private String currentYearMonth;
    /**
     * Year-month text of the row being bound, built from the bean's year and month with the unit
     * characters.
     */
    private String yearMonth;


    public DeyiValletAdapter(List<DeyiVallteDetailBean.ListBean> data) {
        super(data);
        addItemType(TYPE_TOP, R.layout.item_deyi_vallet_top);
        addItemType(TYPE_BOTTOM, R.layout.item_deyi_vallet_bottom);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeyiVallteDetailBean.ListBean bean) {
        DeyiVallteDetailBean.ListBean.InfoBean infoBean = bean.info;

        switch (holder.getItemViewType()) {
            case TYPE_BOTTOM:
                yearMonth = bean.year + "年" + bean.month + "月";
                // Position 1 is treated as the first dated row and always shows its header, so
                // nothing is compared there.
                if (holder.getAdapterPosition() == 1) {
                    holder.getView(R.id.year).setVisibility(View.VISIBLE);
                } else {
                    // Later rows show the header only when their month differs from the row above.
                    // Example: rows 1 and 2 share a month and row 3 differs, so headers show on
                    // rows 1 and 3.
                    DeyiVallteDetailBean.ListBean previous = getData().get(holder.getAdapterPosition() - 1);
                    if (yearMonth.equals(previous.year + "年" + previous.month + "月")) {
                        holder.getView(R.id.year).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.year).setVisibility(View.VISIBLE);
                    }
                }
                currentYearMonth = yearMonth;

                holder.setText(R.id.year, currentYearMonth);

                // Reason codes are matched as strings, and any code not listed falls through to
                // the last icon.
                if ("1".equals(infoBean.reason) || "7".equals(infoBean.reason)) {
                    holder.setImageDrawable(R.id.img, ContextCompat.getDrawable(mContext, R.drawable.my_personal_center_deyi_vallet_icon3));
                } else if ("2".equals(infoBean.reason) || "4".equals(infoBean.reason)) {
                    holder.setImageDrawable(R.id.img, ContextCompat.getDrawable(mContext, R.drawable.my_personal_center_deyi_vallet_icon4));
                } else if ("5".equals(infoBean.reason) || "6".equals(infoBean.reason) || "9".equals(infoBean.reason)) {
                    holder.setImageDrawable(R.id.img, ContextCompat.getDrawable(mContext, R.drawable.my_personal_center_deyi_vallet_icon1));
                } else {
                    holder.setImageDrawable(R.id.img, ContextCompat.getDrawable(mContext, R.drawable.my_personal_center_deyi_vallet_icon2));
                }

                holder.setText(R.id.content, infoBean.description);

                // inc_or_dec "0" prefixes "+", and any other value prefixes "-". Example: changing
                // "20" gives "+20" or "-20".
                holder.setText(R.id.money, infoBean.inc_or_dec.equals("0") ? "+" + infoBean.changing : "-" + infoBean.changing);

                holder.setText(R.id.time, AppUtils.formatShortDateTime(infoBean.creat_time));
                break;

            case TYPE_TOP:
                // The balance row reads balance from its info object; its other fields are not
                // used.
                holder.setText(R.id.deyi_vallet_money, infoBean.balance);
                break;

            default:
                break;
        }
    }
}
