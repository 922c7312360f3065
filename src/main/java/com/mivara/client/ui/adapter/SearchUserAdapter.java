/*
 * Binds user search results with avatar, name, an account-type badge and a follow button whose
 * label and selected state come from the subscribed code. Tapping the row opens that user's
 * profile. Tapping the button reports the uid, the button's selected state and the row position to
 * the FollowListener, and leaves the request and any rebind to the caller.
 */
package com.mivara.client.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.ui.activity.PersonalActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<SearchResultBean.ListBean, BaseViewHolder>{
    private FollowListener listener = null;
    public interface FollowListener {
        void onFollowToggle(String uid, boolean isFollow,int position);
    }


    public SearchUserAdapter(List<SearchResultBean.ListBean> data) {
        super(R.layout.item_search_user, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultBean.ListBean item) {
        // 设置头像
        ImageLoader2.loadAvatar(holder.getView(R.id.top_img), item.avatar);
        // 设置用户名
        holder.setText(R.id.tv_name, item.username);
        // 设置关注状态
        BrandTextView btnSubmit = holder.getView(R.id.sbtn_submit);

        // "2" means mutual, "1" means followed and anything else means not followed; only the
        // not-followed case leaves the button selected. subscribed must not be null here, because
        // equals is called on it.
        if (item.subscribed.equals("2")) {
            btnSubmit.setText("相互关注");
            btnSubmit.setSelected(false);
            btnSubmit.setTextColor(mContext.getResources().getColor(R.color.b6b6b6));
        } else if ("1".equals(item.subscribed)) {
            btnSubmit.setTextColor(mContext.getResources().getColor(R.color.b6b6b6));
            btnSubmit.setText("已关注");
            btnSubmit.setSelected(false);
        } else {
            btnSubmit.setTextColor(mContext.getResources().getColor(R.color.white));
            btnSubmit.setText("关注");
            btnSubmit.setSelected(true);
        }
        //设置账号类型图标
        if ("1".equals(item.is_deyihao)||"1".equals(item.is_yitao)) {
            holder.setGone(R.id.isyt,true);
            if ("1".equals(item.is_deyihao)) {
                holder.setImageResource(R.id.isyt, R.drawable.deyihao_tab);
            } else {
                holder.setImageResource(R.id.isyt,R.drawable.yitao_tab);
            }
        }else {
        holder.setGone(R.id.isyt,false);
        }
        // 设置整个item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(PersonalActivity.newIntent(mContext,item.uid));
            }
        });

        // 设置关注按钮的点击事件
        btnSubmit.setOnClickListener(v -> onFollowClick(item, btnSubmit, holder, v));
        }



    private void onFollowClick(SearchResultBean.ListBean item, BrandTextView btnSubmit, BaseViewHolder holder, View v) {
        // 在这里处理关注/取消关注的点击事件
        if (listener != null) {
            // isFollow is the button's selected state, so true means the user was not followed at
            // the moment of the tap.
            listener.onFollowToggle(item.uid,btnSubmit.isSelected(),holder.getAdapterPosition());
        }
    }
    public void setListener(FollowListener listener) {
        this.listener = listener;
    }
}
