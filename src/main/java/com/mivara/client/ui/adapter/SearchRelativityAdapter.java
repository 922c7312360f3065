/*
 * Lists sort options and marks as selected the one whose orderby equals the current sortOrder. A
 * tap passes the tapped option to the SortListener, if one is set, and leaves any change of
 * selection to the caller.
 */
package com.mivara.client.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.SearchResultBean;

import java.util.List;

public class SearchRelativityAdapter extends BaseQuickAdapter<SearchResultBean.SortfilterBean, BaseViewHolder> {
    /**
     * Starts at "0", so until setSortOrder is called the option whose orderby is "0" shows as
     * selected.
     */
    private String sortOrder="0";

    public interface SortListener {
        void onSortSelected(SearchResultBean.SortfilterBean bean);
    }

    private SortListener listener = null;

    public SearchRelativityAdapter(List<SearchResultBean.SortfilterBean> data) {

        super(R.layout.item_search_relativity, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultBean.SortfilterBean item) {
        // 设置文本内容
        holder.setText(R.id.name,item.name);
        holder.getView(R.id.name).setSelected(item.orderby.equals(sortOrder));
        holder.itemView.setOnClickListener(v->onItemClick(item,v));
    }

    private void onItemClick(SearchResultBean.SortfilterBean item, View v) {
        if (listener != null) {
            listener.onSortSelected(item);
        }
    }


    public void setListener(SortListener listener) {
        this.listener = listener;
    }
    /**
     * Only stores the value; rows change their selected state when they are next bound.
     */
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
