/*
 * Renders board filter rows in a dialog, keyed by fid. The matching row gets the selected
 * background and white text, every other row dark text, and a tap hands the whole board bean to
 * the listener. Selection changes only when the caller calls setSelectedFid and then refreshes.
 */
package com.mivara.client.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.SearchResultBean;

public class DialogThreadPostAdapter extends BaseQuickAdapter<SearchResultBean.BoardfilterBean, BaseViewHolder> {

    private ThreadPostSelectListener selectListener = null;
    /**
     * Defaults to "0", so until setSelectedFid is called a board whose fid is "0" shows as
     * selected; it must stay non-null because convert calls equals on it.
     */
    private String selectedFid = "0";

    public DialogThreadPostAdapter() {
        super(R.layout.item_dialog_my_exchange);
    }

    @Override
    protected void convert(BaseViewHolder holder, final SearchResultBean.BoardfilterBean bean) {
        holder.setText(R.id.name, bean.name);
        if (selectedFid.equals(bean.fid)) {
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
                    selectListener.onSelect(bean);
                }
            }
        });
    }

    public void setSelectedFid(String fid) {
        this.selectedFid = fid;
    }

    public void setOnSelectListener(ThreadPostSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface ThreadPostSelectListener {
        void onSelect(SearchResultBean.BoardfilterBean board);
    }
}
