/*
 * Binds follow-list rows with avatar, name, an optional user badge and an action button, all
 * driven by the listType chosen at construction. The badge shows when is_deyihao or is_yitao is
 * "1", and is_deyihao picks the drawable when both are set. The button's text, selected state and
 * color come from listType and the item's status. Button clicks are only registered here and reach
 * the host through the base adapter's child-click listener.
 */
package com.mivara.client.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class MyFansAdapter extends BaseQuickAdapter<MeSubcribe, BaseViewHolder> {

    private boolean showAction;

    /**
     * The constructor always overwrites this default. "5" hides the button, "1"/"2" and "3"/"4"
     * choose label rules, and any other value leaves the button unchanged.
     */
    private String listType = "1";

    public MyFansAdapter(List<MeSubcribe> data, String listType, boolean showAction) {
        super(R.layout.item_my_fans, data);
        this.listType = listType;
        this.showAction = showAction;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeSubcribe item) {
        ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.top_img), item.avatars);

        helper.setText(R.id.tv_name, item.userName);

        ImageView imgIs = helper.getView(R.id.img_isdyh);

        if ("1".equals(item.is_deyihao) || "1".equals(item.is_yitao)) {//如果是得意号用户，那么显示一个标志
            // setGone with true makes the badge visible and false hides it.
            helper.setGone(R.id.img_isdyh, true);

            if ("1".equals(item.is_deyihao)) {
                imgIs.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.deyihao_tab));
            } else {
                imgIs.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.yitao_tab));
            }

        } else {
            helper.setGone(R.id.img_isdyh, false);
        }

        BrandTextView btn = helper.getView(R.id.sbtn_submit);//action button

        if ("5".equals(listType)) {// 类型为5时隐藏按钮
            helper.setGone(R.id.sbtn_submit, false);
        } else if ("1".equals(listType) || "2".equals(listType)) {

            // status is dereferenced directly, so it must be non-null for list types 1 to 4.
            if (item.status.equals("1")) {// status=1为互相关注

                btn.setText("相互关注");
                btn.setSelected(false);
                btn.setTextColor(mContext.getResources().getColor(R.color.b6b6b6));
            } else {

                // Example: with status "0", listType "1" shows "已关注" in grey, while listType "2"
                // shows "关注" selected with white text.
                if ("1".equals(listType)) {
                    btn.setText("已关注");
                    btn.setSelected(false);
                    btn.setTextColor(mContext.getResources().getColor(R.color.b6b6b6));
                } else if ("2".equals(listType)) {
                    btn.setTextColor(mContext.getResources().getColor(R.color.white));
                    btn.setText("关注");
                    btn.setSelected(true);
                }
            }
        } else if ("3".equals(listType) || "4".equals(listType)) {
            // For types 3 and 4, status "1" alone means already followed, and there is no mutual
            // label.
            if (item.status.equals("1")) {
                btn.setText("已关注");
                btn.setSelected(false);
                btn.setTextColor(mContext.getResources().getColor(R.color.b6b6b6));
            } else {
                btn.setTextColor(mContext.getResources().getColor(R.color.white));
                btn.setText("关注");
                btn.setSelected(true);
            }
        }

        helper.addOnClickListener(R.id.sbtn_submit);
    }
}
