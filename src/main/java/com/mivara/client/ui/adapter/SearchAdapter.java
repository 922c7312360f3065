/*
 * Shows search suggestions as a header row of hot tags followed by topic rows, and picks the
 * layout from each item's type. The header fills a TagFlowLayout through a tag adapter built once
 * when first needed. Its tags and tap targets come from hotList, set through setHotList, while
 * whether the header shows at all depends on the bound item's own hot list. Topic rows open the
 * topic screen, and both kinds of tap report a statistics event. In a grid, header rows take the
 * full width and topic rows take one cell each.
 */
package com.mivara.client.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.SearchBean;
import com.mivara.client.ui.activity.TopicLableActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.IntentUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchBean.TopicsBean, BaseViewHolder> {
    public static final int TYPE_TOP = 1;
    public static final int TYPE_BOTTOM = 0;
    private TagAdapter tagAdapter;
    private List<SearchBean.HotBean> hotList;
    /**
     * Reads hotList at tap time by position, so the tags shown and the list held in this field
     * must line up.
     */
    private TagFlowLayout.OnTagClickListener tagClickListener=new TagFlowLayout.OnTagClickListener(){
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            IntentUtils.openUrl(mContext, hotList.get(position).jumpto.getUrl());
            StatService.onEvent(mContext, "29", "pass");
            return true;
        }
    };

    public SearchAdapter(ArrayList<SearchBean.TopicsBean> data) {
        super(data);
        addItemType(TYPE_TOP, R.layout.item_search_top);
        addItemType(TYPE_BOTTOM, R.layout.item_search_bottom);

    }

    /**
     * Creates hotList and tagAdapter only when they are missing, so later header binds reuse the
     * same adapter instance instead of building one per bind.
     */
    private void ensureTagAdapter() {
        if (hotList==null){
            hotList=new ArrayList<>();
        }
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter<SearchBean.HotBean>(hotList) {
                @Override
                public View getView(FlowLayout parent, int position, SearchBean.HotBean option) {
                    final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.tag_item, parent, false);
                    BrandTextView tag = layout.findViewById(R.id.tag);
                    tag.setText(option.name);
                    return layout;
                }
            };
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.TopicsBean item) {
        // 根据 viewType 绑定对应的布局数据
        switch (helper.getItemViewType()) {
            case TYPE_BOTTOM:
                // setGone's flag means visible, so an is_hot of "1" shows the hot marker; is_hot
                // must not be null, because equals is called on it.
                if (item.is_hot.equals("1")){
                    helper.setGone(R.id.ishot,true);
                }else {
                    helper. setGone(R.id.ishot,false);
                }
                helper.setText(R.id.topic_title, item.name);
                // The listener is replaced on each bind, so it opens the topic of whichever item
                // is bound to this holder now.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(TopicLableActivity.newIntent(mContext,item.id,item.name));
                        StatService.onEvent(mContext, "57", "pass");
                    }
                });

                break;
            case TYPE_TOP:
                AppUtils.setBoldText(helper.getView(R.id.title));
                AppUtils.setBoldText(helper.getView(R.id.title1));
                List<SearchBean.HotBean> hot = item.hot;
                // A null hot list and an empty one both hide the title and the tag area, so a
                // header without hot tags collapses.
                if (hot!=null) {
                    if (hot.size()>0){
                        // The adapter and listener are set on every bind, so a recycled header
                        // also points at the shared tag adapter.
                        ensureTagAdapter();
                        helper.getView(R.id.title).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tag_flowLayout).setVisibility(View.VISIBLE);
                        ((TagFlowLayout) helper.getView(R.id.tag_flowLayout)).setAdapter(tagAdapter);
                        ((TagFlowLayout) helper.getView(R.id.tag_flowLayout)).setOnTagClickListener(tagClickListener);
                    }else {
                        helper.getView(R.id.title).setVisibility(View.GONE);
                        helper.getView(R.id.tag_flowLayout).setVisibility(View.GONE);
                    }

                }else {
                    helper.getView(R.id.title).setVisibility(View.GONE);
                    helper.getView(R.id.tag_flowLayout).setVisibility(View.GONE);
                }

                break;
        }

    }


    /**
     * Only replaces the field and rebinds nothing; the tag click listener uses whatever list the
     * field holds when a tag is tapped.
     */
    public void setHotList(List<SearchBean.HotBean> hotList) {
        this.hotList = hotList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Span sizes are set only when the manager is a GridLayoutManager; other managers keep
        // their own layout. With a span count of 3, a header position returns 3 and a topic
        // position returns 1.
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    //顶部类型占满一整行
                    return (type == TYPE_TOP) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
