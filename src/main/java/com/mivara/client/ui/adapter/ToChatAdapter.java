/*
 * Lists chat conversations. Each row shows the other user's name and avatar, the time of the last
 * message, a preview chosen by message type, a tag when is_worker is "1", and an unread badge
 * styled by count. A long press reports the row's position, user id and name to the
 * ChatLongClickListener given to setChatLongClickListener; with none set the press does nothing.
 */
package com.mivara.client.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.SiteSms;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class ToChatAdapter extends BaseQuickAdapter<SiteSms, BaseViewHolder> {
    protected ChatLongClickListener longClickListener = null;

    public ToChatAdapter(List<SiteSms> data) {
        super(R.layout.item_to_chat, data);
    }

    private boolean handleLongClick(BaseViewHolder holder, final SiteSms bean, View v) {
        if (null != longClickListener) {
            // getAdapterPosition is read at press time, so it follows later inserts and removals;
            // it is NO_POSITION (-1) while the row is being removed.
            longClickListener.onLongClick(holder.getAdapterPosition(), bean.fuid, bean.funame);
        }

        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    protected void convert(BaseViewHolder holder, SiteSms bean) {
        TextView tvNum = (BrandTextView) holder.getView(R.id.tv_msg_num);

        holder.setText(R.id.tv_time, AppUtils.formatMonthDayTime(bean.getTs()));
        holder.setText(R.id.tv_name, bean.getFuname());
        // type "0" shows the text, "2" an image notice, and any other value, null included, the
        // voice-message notice.
        if ("0".equals(bean.type)) {
            holder.setText(R.id.tv_msg_content, bean.getContent());
        } else if ("2".equals(bean.type)) {
            holder.setText(R.id.tv_msg_content, bean.getFuname()+"给您发来了一张图片");
        } else {
            holder.setText(R.id.tv_msg_content, bean.getFuname()+"给您发来了一条语音信息");
        }

        ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.iv_avatar), bean.getFavatar());

        holder.setGone(R.id.tv_tag, "1".equals(bean.is_worker));

        int num = bean.getNewnum();
        // INVISIBLE rather than GONE keeps the badge's space, so the row's layout is the same with
        // or without unread messages.
        if (num == 0) {
            tvNum.setVisibility(View.INVISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);

            // Example: 42 shows "42"; 1000 or more shows "999+".
            if (num < 1000) {
                tvNum.setText(num + "");
            } else {
                tvNum.setText("999+");
            }

            // The background follows the digit count: 1-9 tab_dot_bg, 10-99 tab_dot_bg1, 100 and
            // up tab_dot_bg2, which also covers the "999+" text.
            if (num < 10) {
                tvNum.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tab_dot_bg));
            } else if (num >= 10 && num < 100) {
                tvNum.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tab_dot_bg1));
            } else if (num >= 100) {
                tvNum.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tab_dot_bg2));
            }
        }

        holder.itemView.setOnLongClickListener(v -> handleLongClick(holder, bean, v));
    }

    public void setChatLongClickListener(ChatLongClickListener listener) {
        longClickListener = listener;
    }

    public interface ChatLongClickListener {
        void onLongClick(int index, String fuid, String userName);
    }
}
