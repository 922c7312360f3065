/*
 * Builds a timeline of posts in which the year and month labels appear only where they change from
 * the previous row, with spacing adjusted to match. Each bind compares the item with the entry
 * before it in getData() and picks layout params for the inner and outer layouts; the first row
 * always shows both labels. The inner layout's inflated params are cached as a view tag on its
 * first bind so that row 0 can restore them later. Protected fields hold the views from the most
 * recent bind, together with a selectable flag and an action listener.
 */
package com.mivara.client.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.PostChooseTimeBean;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DensityUtils;

import java.util.List;

public class BasePersonAdapter extends BaseQuickAdapter<PostChooseTimeBean.ListBean, BaseViewHolder> {
    /**
     * Callback with a position, key and value; this class only stores it through setItemListener.
     */
    public interface ItemActionListener {
        void onItemAction(int position, String key, String value);
    }

    protected Activity activity;
    /**
     * Fixed 70dp width, converted to pixels, used when createParams builds a layout that is not
     * full width.
     */
    private final int itemWidth;
    protected TextView contentView;
    protected ItemActionListener itemListener = null;
    /**
     * These view fields are overwritten on every convert call, so they always refer to the most
     * recently bound row.
     */
    protected ImageView ivCover;
    protected ImageView ivIsVideo;
    protected RelativeLayout videoLayout;
    protected boolean selectable;

    public BasePersonAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
        itemWidth = DensityUtils.dip2px(activity, 70);
    }

    /**
     * Width is MATCH_PARENT or itemWidth, height wraps content, and marginValue becomes a top
     * margin in dp; for example, createParams(true, 30f) gives a full-width layout with a 30dp top
     * margin.
     */
    private LinearLayout.LayoutParams createParams(boolean full, float marginValue) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(full ? LinearLayout.LayoutParams.MATCH_PARENT : itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtils.dip2px(activity, marginValue), 0, 0);
        return params;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostChooseTimeBean.ListBean item) {
        //正文缩略图
        ivCover = (ImageView) helper.getView(R.id.iv);
        //是否包含视频
        ivIsVideo = (ImageView) helper.getView(R.id.iv_is_video);
        //显示年
        BrandTextView tv_year = (BrandTextView) helper.getView(R.id.year);
        //显示月
        BrandTextView tv_month = (BrandTextView) helper.getView(R.id.month);
        //正文种封装视频的布局
        videoLayout = (RelativeLayout) helper.getView(R.id.rl_video);
        //显示正文
        contentView = (TextView) helper.getView(R.id.content);
        //正文整个封装的布局
        LinearLayout rootLayout = (LinearLayout) helper.getView(R.id.ll);
        // Later binds replace these params with createParams results, so without this tag row 0
        // could not get back the layout's original params.
        if (rootLayout.getTag(R.id.ll) == null) {
            rootLayout.setTag(R.id.ll, rootLayout.getLayoutParams());
        }
        //正文外边包的布局
        ViewGroup baseLayout = (ViewGroup) helper.getView(R.id.rl);

        // The first row always shows both labels, a dark month colour, the original inner params
        // and a 30dp outer top margin.
        if (helper.getAdapterPosition() == 0) {
            tv_year.setVisibility(View.VISIBLE);
            tv_month.setVisibility(View.VISIBLE);
            tv_year.setText(item.year + "年");
            tv_month.setText(item.mMonth + "月");
            tv_month.setTextColor(activity.getResources().getColor(R.color.a3A3A3A));
            rootLayout.setLayoutParams((ViewGroup.LayoutParams) rootLayout.getTag(R.id.ll));
            baseLayout.setLayoutParams(createParams(true, 30f));
        } else {
            List<PostChooseTimeBean.ListBean> data = getData();
            // The previous entry's year and month must be non-null, because equals is called on
            // them.
            String before_year = data.get(helper.getAdapterPosition() - 1).year;
            String before_month = data.get(helper.getAdapterPosition() - 1).mMonth;
            if (before_year.equals(item.year)) {
                tv_year.setVisibility(View.GONE);
            } else {
                tv_year.setVisibility(View.VISIBLE);
                tv_year.setText(item.year + "年");
            }
            // Month is compared independently of year: after (2019, 5), the item (2020, 5) shows
            // the year label yet counts as the same month, so it gets the white month colour with
            // 0dp inner and 30dp outer margins.
            if (before_month.equals(item.mMonth)) {
                tv_month.setTextColor(activity.getResources().getColor(R.color.white));
                if (tv_year.getVisibility() == View.VISIBLE) {
                    rootLayout.setLayoutParams(createParams(false, 0f));
                    baseLayout.setLayoutParams(createParams(true, 30f));
                } else {
                    rootLayout.setLayoutParams(createParams(false, 0f));
                    baseLayout.setLayoutParams(createParams(true, 0f));
                }
            } else {
                // A new month gets a 15dp inner top margin; the outer margin is 45dp when the year
                // label also shows and 15dp otherwise.
                tv_month.setText(item.mMonth + "月");
                tv_month.setTextColor(activity.getResources().getColor(R.color.a3A3A3A));
                if (tv_year.getVisibility() == View.VISIBLE) {
                    rootLayout.setLayoutParams(createParams(false, 15f));
                    baseLayout.setLayoutParams(createParams(true, 45f));
                } else {
                    rootLayout.setLayoutParams(createParams(false, 15f));
                    baseLayout.setLayoutParams(createParams(true, 15f));
                }
            }
        }
        TextView tv = (TextView) helper.getView(R.id.content);
        // The subject goes into the same content view that contentView refers to, through the
        // face-text formatter.
        AppUtils.setFaceText(activity, item.list.subject, tv);
    }

    public void setSelectable(boolean selectable){
        this.selectable = selectable;
    }

    public void setItemListener(ItemActionListener listener){
        itemListener = listener;
    }
}
