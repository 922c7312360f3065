/*
 * Shows recommended posts under a post in one of two styles, picked for the whole list by the
 * isDeyihaoStyle flag: plain title rows, or cards with a cover, title, reply count and view count.
 * A tap logs a Baidu Mobile Stats event through StatService, "184" for plain rows and "203" for
 * cards, both with label "pass". It then opens the post by tid in WebBrowserActivity. Each plain
 * holder keeps the layout params its view was inflated with, so the extra margins given to the
 * last row can be undone when the holder is reused.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.mivara.client.R;
import com.mivara.client.model.PostDetailModel;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

import java.util.List;

public class WebViewHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_DEYIHAO = 1;
    private List<PostDetailModel.RecommendBean> recommendations;
    private boolean isDeyihaoStyle;
    private Context context;

    public WebViewHotAdapter(Context context, List<PostDetailModel.RecommendBean> recomms, boolean isDeyihaoStyle) {
        this.recommendations = recomms;
        this.isDeyihaoStyle = isDeyihaoStyle;
        this.context = context;
    }

    private void openDeyihaoPost(PostDetailModel.RecommendBean item, View v) {
        StatService.onEvent(context, "203", "pass");
        context.startActivity(WebBrowserActivity.createTidIntent(context, item.tid));
    }

    private void openItemPost(PostDetailModel.RecommendBean item, View v) {
        StatService.onEvent(context, "184", "pass");
        context.startActivity(WebBrowserActivity.createTidIntent(context, item.tid));
    }

    @Override
    public int getItemCount() {
        // recommendations must be non-null, since size() is called on it directly.
        return recommendations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type does not depend on position: every row takes the style set at construction.
        if (this.isDeyihaoStyle) {
            return TYPE_DEYIHAO;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PostDetailModel.RecommendBean item = recommendations.get(position);

        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ItemHolder itemHolder = (ItemHolder) holder;
                // The last plain row gets fresh LinearLayout params: full width, wrapped height,
                // 18dp left and right margins and 14dp top and bottom margins.
                if (position == recommendations.size() - 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtils.dp2px(context, 18), DensityUtils.dp2px(context, 14), DensityUtils.dp2px(context, 18), DensityUtils.dp2px(context, 14));
                    itemHolder.layoutView.setLayoutParams(layoutParams);
                } else {
                    // The params saved at holder creation are put back because a holder that once
                    // showed the last row would otherwise keep its margins in a middle position.
                    itemHolder.layoutView.setLayoutParams(itemHolder.defaultLayoutParams);
                }

                itemHolder.contentView.setText(item.title);
                itemHolder.itemView.setOnClickListener(v -> openItemPost(item, v));
                break;
            case TYPE_DEYIHAO:
                DeyihaoHolder deyihaoHolder = (DeyihaoHolder) holder;
                // Glide.with(context) ties the load to the context passed to the constructor.
                Glide.with(context).load(item.cover).into(deyihaoHolder.coverView);
                deyihaoHolder.titleView.setText(item.title);
                // Counts are appended as given; for example, 12 replies shows "12回复" and 300 views
                // shows "300阅读".
                deyihaoHolder.replyNumView.setText(item.replies + "回复");
                deyihaoHolder.viewCountView.setText((item.views) + "阅读");
                deyihaoHolder.itemView.setOnClickListener(v -> openDeyihaoPost(item, v));
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Any type other than TYPE_DEYIHAO, TYPE_ITEM included, gets the plain row layout and an
        // ItemHolder.
        if (i == TYPE_DEYIHAO) {
            view = inflater.inflate(R.layout.fragment_post_deyi_hot_recommendation, viewGroup, false);
            return new DeyihaoHolder(view);
        } else {
            view = inflater.inflate(R.layout.fragment_post_hot_recommendation, viewGroup, false);
            return new ItemHolder(view);
        }
    }

    /**
     * Caches the card's cover, title, reply-count and view-count views, so binding needs no view
     * lookups.
     */
    public class DeyihaoHolder extends RecyclerView.ViewHolder {

        private final ImageView coverView;
        private final BrandTextView titleView;
        private final BrandTextView replyNumView;
        private BrandTextView viewCountView;

        public DeyihaoHolder(@NonNull View itemView) {
            super(itemView);
            this.coverView = itemView.findViewById(R.id.iv_hot_image);
            this.titleView = itemView.findViewById(R.id.tv_hot_detail);
            this.replyNumView = itemView.findViewById(R.id.tv_hot_reply_num);
            this.viewCountView = itemView.findViewById(R.id.tv_hot_see);
        }
    }

    /**
     * Caches the title view and the ll_hot container, plus ll_hot's inflated layout params, which
     * onBindViewHolder puts back on every row except the last.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        private final BrandTextView contentView;
        private final LinearLayout layoutView;
        private final ViewGroup.LayoutParams defaultLayoutParams;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            this.contentView = itemView.findViewById(R.id.tv_content);
            this.layoutView = itemView.findViewById(R.id.ll_hot);
            this.defaultLayoutParams = this.layoutView.getLayoutParams();
        }
    }
}
