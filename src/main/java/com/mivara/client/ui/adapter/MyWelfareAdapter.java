/*
 * Renders the user's welfare rows in two forms. With a code, the row is taller, uses the big
 * background and shows a tag that copies the code. Without one, it shows a status tag whose text
 * and color are worked out from hx_etime, hx_time and the current time. Status tag taps go to an
 * optional WelfareActionListener, and row taps open WelfareDetailActivity with weal_id. Rows
 * judged usable and unused get mType set to 1 on the bean itself during binding, so the listener
 * can read it.
 */
package com.mivara.client.ui.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.WelfareBean;
import com.mivara.client.ui.activity.WelfareDetailActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ToastUtils;

import java.util.List;

public class MyWelfareAdapter extends BaseQuickAdapter<WelfareBean.ListBean, BaseViewHolder> {

    // 不显示优惠码时的item高度
    private int normalHeight = DensityUtils.dip2px(mContext, 118);
    // 显示优惠码时的item高度
    private int codeHeight = DensityUtils.dip2px(mContext, 137);
    /**
     * Left and top margins given to the inner ll in both layouts.
     */
    private int marginLeft = DensityUtils.dip2px(mContext, 18);
    private int marginTop = DensityUtils.dip2px(mContext, 16);
    /**
     * Stays null until setListener is called; status tag taps do nothing while it is null.
     */
    private WelfareActionListener listener = null;

    public MyWelfareAdapter(List<WelfareBean.ListBean> data) {
        super(R.layout.item_my_welfare, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final WelfareBean.ListBean item) {
        final ImageView mImgBg = holder.getView(R.id.img_bg);
        final LinearLayout mll = holder.getView(R.id.ll);
        final RelativeLayout mrl = holder.getView(R.id.rl);
        final ColorTagView mStateCode = holder.getView(R.id.state_code);
        final ColorTagView mState = holder.getView(R.id.state);
        final BrandTextView mCode = holder.getView(R.id.code);
        // Current time in seconds, because hx_etime and hx_time are parsed and compared as second
        // counts.
        long now = System.currentTimeMillis() / 1000;
        final ViewGroup.LayoutParams mRlParams;
        // 判断是否有优惠码
        if (!TextUtils.isEmpty(item.code)) {// 有优惠码的时候
            mImgBg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.welfare_bg_big));
            // A fresh params object is built in each branch and applied to rl after the if/else,
            // so recycled rows always get the height of their own case.
            mRlParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, codeHeight);
            mStateCode.setVisibility(View.VISIBLE);
            mState.setVisibility(View.GONE);
            mCode.setText("券码 " + item.code);
            mCode.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams mLlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The text block sits to the left of whichever tag is visible in this layout:
            // state_code here and state in the other branch.
            mLlParams.addRule(RelativeLayout.LEFT_OF, R.id.state_code);
            mLlParams.setMargins(marginLeft, marginTop, 0, 0);
            mll.setLayoutParams(mLlParams);
        } else { // 没有优惠码
            mImgBg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.welfare_bg));
            mRlParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, normalHeight);
            RelativeLayout.LayoutParams mLlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLlParams.addRule(RelativeLayout.LEFT_OF, R.id.state);
            mLlParams.setMargins(marginLeft, marginTop, 0, 0);
            mll.setLayoutParams(mLlParams);
            mStateCode.setVisibility(View.GONE);
            mState.setVisibility(View.VISIBLE);
            mCode.setVisibility(View.GONE);
            // When hx_etime is empty, no status text or color is set on the state tag.
            if (!TextUtils.isEmpty(item.hx_etime)) {
                // parseLong throws on non-numeric text, so hx_etime and a non-empty, non-"0"
                // hx_time must be plain numbers.
                long testEtime = Long.parseLong(item.hx_etime);
                // Example: now=1000 and etime=900 means expired. hx_time of 850 (before etime)
                // shows "已使用", while empty, "0" or 950 shows "已过期".
                if (now > testEtime) {//已过期
                    mState.setTagColor(ContextCompat.getColor(mContext, R.color.cdcecf));
                    // 注意，有些福利没有hx_time这个字段，在已过期的条件下，我们无法判断这个福利到底是过期了还是使用了。
                    // hx_time为空或0、或者hx_time >= etime 时认为已过期，否则认为已经使用
                    if (TextUtils.isEmpty(item.hx_time) || "0".equals(item.hx_time) || Long.parseLong(item.hx_time) >= testEtime) {
                        mState.setText("已过期");
                    } else {//已使用
                        mState.setText("已使用");
                    }
                } else {
                    // Example: etime=2000 and now=1000. hx_time of 1500 (not before now) counts as
                    // unused and shows a red "立即使用". hx_time of 800 shows "已使用".
                    if (TextUtils.isEmpty(item.hx_time) || "0".equals(item.hx_time) || Long.parseLong(item.hx_time) >= now) {//时间在有效期内，并且没有使用
                        mState.setText("立即使用");
                        mState.setTagColor(ContextCompat.getColor(mContext, R.color.red));
                        // Only this path sets mType, and it is set to 1 on the shared bean.
                        item.mType = 1;
                    } else {//时间在有效期内，并且已经使用
                        mState.setText("已使用");
                        mState.setTagColor(ContextCompat.getColor(mContext, R.color.cdcecf));
                    }
                }
            }
        }
        mrl.setLayoutParams(mRlParams);
        holder.setText(R.id.title, item.name);
        // The time line is set only when both the start and end times are present. Otherwise the
        // text is cleared.
        if (!TextUtils.isEmpty(item.hx_etime) && !TextUtils.isEmpty(item.hx_stime)) {
            holder.setText(R.id.time, mContext.getResources().getString(R.string.hx_time, AppUtils.formatDateDots(item.hx_stime), AppUtils.formatDateDots(item.hx_etime)));
        } else {
            holder.setText(R.id.time, "");
        }
        // Listeners are reattached on each bind. The position is read at tap time so it matches
        // the row's current place.
        holder.getView(R.id.state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStateClick(holder.getAdapterPosition(), item);
                }
            }
        });
        holder.getView(R.id.state_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the code as plain text, then confirms with a toast.
                ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboardManager.setText(item.code);
                ToastUtils.showToast("复制成功");
            }
        });
        // Opens the detail screen for this welfare via the intent built by
        // WelfareDetailActivity.createIntent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(WelfareDetailActivity.createIntent(mContext, item.weal_id));
            }
        });
    }

    public void setListener(WelfareActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to act on a status tag tap, given the adapter position and the row's
     * bean.
     */
    public interface WelfareActionListener {
        void onStateClick(int position, WelfareBean.ListBean bean);
    }
}
