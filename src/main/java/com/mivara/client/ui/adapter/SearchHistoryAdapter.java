/*
 * Shows search history strings in two looks: a plain list with a search icon, and an edit mode in
 * which each row gets a delete button and the last row becomes a clear-all action. Rows report
 * taps to one HistoryListener. The callback is chosen from the mode and the row's position, and it
 * is skipped while no listener is set.
 */
package com.mivara.client.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private HistoryListener listener = null;
    private boolean editMode;

    /**
     * onItemClick is called only in edit mode, onHistoryClick only outside it, and onItemDelete
     * only from a row's delete button.
     */
    public interface HistoryListener {
        void onItemClick(String keyword, boolean isClear);
        void onItemDelete(String keyword, int position);
        void onHistoryClick(String keyword);
    }

    public SearchHistoryAdapter(ArrayList<String> data) {

        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    helper.setText(R.id.content, item);
        // The mode is read at bind time, so a change made through setEditMode appears only on rows
        // bound after it.
        if (editMode) {
            Drawable lefticon;
            int adapterPosition = helper.getAdapterPosition();
            // The last position is treated as the clear row whatever its string. For 5 items,
            // position 4 gets the clean icon and no delete button, and positions 0 to 3 get the
            // time icon and a delete button.
            if (adapterPosition==getItemCount()-1){
                 helper.setGone(R.id.delete,false);
                 lefticon = mContext.getResources().getDrawable(R.drawable.search_history_clean_icon);
            }else {
                helper.setGone(R.id.delete,true);
                lefticon = mContext.getResources().getDrawable(R.drawable.search_history_time_icon);
            }
            BrandTextView textView = helper.getView(R.id.content);
            textView.setCompoundDrawablesWithIntrinsicBounds(lefticon, null, null, null);

            helper.getView(R.id.delete).setOnClickListener(v -> onDeleteButtonClick(item, helper, v));
        } else {
            helper.setGone(R.id.delete,false);
            Drawable lefticon = mContext.getResources().getDrawable(R.drawable.create_tag_topic_search_item);
            BrandTextView textView = helper.getView(R.id.content);
            textView.setCompoundDrawablesWithIntrinsicBounds(lefticon, null, null, null);
        }
        // 设置item点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    // 编辑模式下，检查是否是清除搜索记录项
                    int adapterPosition = helper.getAdapterPosition();
                    // The position is read again at click time, so a row that has moved since
                    // binding is judged by where it is now.
                    if(adapterPosition == getItemCount() - 1) { // 点击了"清除搜索记录"的item
                        if (listener != null) {
                            listener.onItemClick("", true);
                        }
                    } else {
                        // 编辑模式下点击普通项
                        if (listener != null) {
                            listener.onItemClick(item, false);
                        }
                    }
                } else {
                    // 非编辑模式下的点击事件，直接调用onHistoryClick
                    if (listener != null) {
                        listener.onHistoryClick(item);
                    }
                }
            }
        });
}






    private void onDeleteButtonClick(String item, BaseViewHolder helper, View v) {
        if (listener != null) {
            // Sends the live adapter position, which the listener can use to remove the matching
            // row.
            listener.onItemDelete(item, helper.getAdapterPosition());
        }
    }

    // 设置编辑模式
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

}
