/*
 * Binds a list of subscribed users, each with avatar and name, and in select mode 0 lets the user
 * pick up to MAX_SELECTION of them. Picks are kept in the caller's selectedList, which this
 * adapter adds to and removes from in place, so the caller reads the result from its own list. Row
 * clicks and checkbox clicks both go to toggleSelection, which rebinds only that row so its tick
 * icon matches the list.
 */
package com.mivara.client.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.utils.ToastUtils;

import java.util.ArrayList;

public class ReminderSubscritionAdapter extends BaseQuickAdapter<MeSubcribe, BaseViewHolder> {
    /**
     * Shared with the creator, and membership is tested with contains, so selection depends on
     * MeSubcribe's equals.
     */
    private ArrayList<MeSubcribe> selectedList;
    private int selectMode;
    public static final int MAX_SELECTION=5;

    public ReminderSubscritionAdapter(ArrayList<MeSubcribe> data,ArrayList<MeSubcribe> selectedList,int selectMode) {
        super(R.layout.item_reminder_subscrition, data);
        this.selectedList=selectedList;
        this.selectMode=selectMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, MeSubcribe item) {

        ImageView imageView=holder.getView(R.id.avatar);
        Glide.with(mContext).load(item.avatars).into(imageView);
        holder.setText(R.id.name,item.userName);
        ImageView imgPick = holder.getView(R.id.checkbox);
        // Any mode other than 0 hides the checkbox, and onItemClick then ignores row taps.
        if (selectMode==0){
            imgPick.setVisibility(View.VISIBLE);
            // 根据选择状态设置图标
            imgPick.setImageResource(selectedList.contains(item) ?
                    R.drawable.eslect_icon : R.drawable.noteslect_icon);
            if (!item.clickable){
                imgPick.setClickable(true);
            }
        }else {
            imgPick.setVisibility(View.GONE);
        }

        // item 点击事件
        holder.itemView.setOnClickListener(v -> onItemClick(holder, item, v));

        // 复选框单独的点击事件
        imgPick.setOnClickListener(v -> onCheckClick(holder, item, v));
    }

    private void onItemClick(BaseViewHolder holder, MeSubcribe item, View v) {
        if (selectMode == 0) { // 只有在选择模式下，才处理 item 点击
            toggleSelection(holder, item);
        }
    }

    private void onCheckClick(BaseViewHolder holder, MeSubcribe item, View v) {
        // 点击复选框时，只处理选中状态，不会走 item 点击逻辑
        toggleSelection(holder, item);
    }


    public void toggleSelection(BaseViewHolder helper, MeSubcribe item) {
        // The position is read at click time; NO_POSITION means the row is no longer bound, so
        // nothing changes and nothing is refreshed.
        int position = helper.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;

        if (selectedList.contains(item)) {
            selectedList.remove(item);
        } else {
            // With 5 already picked, a sixth tap leaves the list at 5 and shows a toast, and the
            // row is still refreshed below.
            if (selectedList.size() < MAX_SELECTION) {
                selectedList.add(item);
            } else {
                ToastUtils.showToast("最多只能@五位订阅好友");
            }
        }
        notifyItemChanged(position); // 只刷新当前 item
    }
}
