/*
 * Renders choice rows in a dialog. The row whose arg equals the stored selection gets the selected
 * background state and white text, and a tap only reports that row's arg to the listener. The
 * adapter never changes selectedArg itself, so the caller must call setSelectedArg and refresh to
 * move the highlight.
 */
package com.mivara.client.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.ChooseTypeBean;

public class DialogMyExchangeAdapter extends BaseQuickAdapter<ChooseTypeBean, BaseViewHolder> {

    private ExchangeSelectListener selectListener = null;
    /**
     * convert compares this with each bean's arg through equals, so it must be set to a non-null
     * value before the first bind.
     */
    private String selectedArg;

    public DialogMyExchangeAdapter() {
        super(R.layout.item_dialog_my_exchange);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ChooseTypeBean bean) {
        holder.setText(R.id.name, bean.name);
        if (selectedArg.equals(bean.arg)) {
            holder.getView(R.id.ll).setSelected(true);
            holder.setTextColor(R.id.name, ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.getView(R.id.ll).setSelected(false);
            holder.setTextColor(R.id.name, ContextCompat.getColor(mContext, R.color.a151515));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelect(bean.arg);
                }
            }
        });
    }

    public void setSelectedArg(String selectedArg) {
        this.selectedArg = selectedArg;
    }

    public void setOnSelectListener(ExchangeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface ExchangeSelectListener {
        void onSelect(String arg);
    }
}
