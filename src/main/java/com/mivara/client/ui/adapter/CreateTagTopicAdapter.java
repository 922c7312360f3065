/*
 * Builds a tag-and-topic editor. Row 0 holds two flow layouts, the chosen items and the suggested
 * tags, and every later row is a topic candidate. The chosen list mixes plain tags, whose id is
 * "-1", with a topic whose id is anything else; topicIndex keeps the topic's place and
 * topicSelected flags that one is present. Tapping a suggestion calls addTag, tapping a topic row
 * calls addTopic, and tapping a chosen item removes it. Each change edits selectedTags and then
 * calls notifyItemChanged(0), so row 0 rebinds and refreshes its chips.
 */
package com.mivara.client.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.model.TagAndTopicBean;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建修改标签和话题
 */
public class CreateTagTopicAdapter extends BaseMultiItemQuickAdapter<TagAndTopicBean, BaseViewHolder> {
    /**
     * View type for the header row at position 0, which holds both flow layouts.
     */
    public static final int TYPE_TOP = 1;
    /**
     * View type for every other row, each a topic candidate.
     */
    public static final int TYPE_BOTTOM = 2;

    //我有标签的数据
    private List<TagAndTopicBean> selectedTags;
    //可能感兴趣标签的数据
    private List<TagAndTopicBean> topicTags;

    /**
     * Created lazily around selectedTags. setTagData sets it back to null when it swaps the lists,
     * so it is rebuilt over the new list.
     */
    private TagAdapter<TagAndTopicBean> selectedTagAdapter;
    private TagAdapter<TagAndTopicBean> topicTagAdapter;

    //话题的角标
    private int topicIndex;

    //标识话题是否已经选过了
    public boolean topicSelected;

    //为"1"时话题不可删除
    private String postType;

    /**
     * Suggested tags go through addTag, which applies the count limit and the duplicate check.
     */
    private TagFlowLayout.OnTagClickListener topicTagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            //可能感兴趣的标签的点击事件回调
            addTag(topicTags.get(position));
            return false;
        }
    };

    private TagFlowLayout.OnTagClickListener selectedTagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            //我的标签的点击事件回调
            if (!"-1".equals(selectedTags.get(position).id)) {
                // A topic can be removed only when postType is not "1". Removing it clears
                // topicSelected and resets topicIndex.
                if (TextUtils.isEmpty(postType) || !"1".equals(postType)) {
                    topicIndex = 0;
                    topicSelected = false;
                    selectedTags.remove(selectedTags.get(position));
                    notifyItemChanged(0);
                }
            } else {
                // Removing a tag that sits before the topic shifts the topic left by one. Example:
                // [A, B, T] with topicIndex 2; tapping A at position 0 gives [B, T] and topicIndex
                // 1.
                if (position < topicIndex) {
                    topicIndex--;
                }
                selectedTags.remove(selectedTags.get(position));
                notifyItemChanged(0);
            }
            return false;
        }
    };

    /**
     * The list passed in only supplies the RecyclerView rows. The chosen and suggested tag lists
     * start empty until setTagData.
     */
    public CreateTagTopicAdapter(List<TagAndTopicBean> data, String postType) {
        super(data);
        addItemType(TYPE_TOP, R.layout.item_create_tag_topic_top);
        addItemType(TYPE_BOTTOM, R.layout.item_create_tag_topic_bottom);
        this.postType = postType;
        selectedTags = new ArrayList<>();
        topicTags = new ArrayList<>();
    }

    /**
     * Builds the adapter once. Later header binds reuse it and refresh it with notifyDataChanged
     * after edits.
     */
    private void ensureSelectedTagAdapter() {
        if (selectedTagAdapter == null) {
            selectedTagAdapter = new TagAdapter<TagAndTopicBean>(selectedTags) {
                @Override
                public View getView(FlowLayout parent, int position, TagAndTopicBean model) {
                    return createTagView(parent, model);
                }
            };
        }
    }

    private void ensureTopicTagAdapter() {
        if (topicTagAdapter == null) {
            topicTagAdapter = new TagAdapter<TagAndTopicBean>(topicTags) {
                @Override
                public View getView(FlowLayout parent, int position, TagAndTopicBean model) {
                    return createTagView(parent, model);
                }
            };
        }
    }

    /**
     * Inflates one chip. A topic shows the topic text and, unless postType is "1", its delete
     * icon. A plain tag shows the tag text with its own delete icon.
     */
    private RelativeLayout createTagView(FlowLayout parent, TagAndTopicBean tagAndTopicBean) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.tag_item, parent, false);
        TextView text = (BrandTextView) relativeLayout.findViewById(R.id.tag);
        TextView topic = (BrandTextView) relativeLayout.findViewById(R.id.topic);
        ImageView deleteTopic = (ImageView) relativeLayout.findViewById(R.id.delete_topic);
        ImageView delete = (ImageView) relativeLayout.findViewById(R.id.delete);
        if (!"-1".equals(tagAndTopicBean.id)) {
            delete.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(postType) && "1".equals(postType)) {
                deleteTopic.setVisibility(View.GONE);
            } else {
                deleteTopic.setVisibility(View.VISIBLE);
            }
            topic.setVisibility(View.VISIBLE);
            topic.setText(tagAndTopicBean.name);
        } else {
            deleteTopic.setVisibility(View.GONE);
            topic.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            text.setText(tagAndTopicBean.name);
        }
        return relativeLayout;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TagAndTopicBean model) {
        // Switches on the adapter position, not the view type: position 0 is the header and all
        // others are topic rows.
        switch (helper.getAdapterPosition()) {
            case 0:
                AppUtils.setBoldText((BrandTextView) helper.getView(R.id.title2));
                AppUtils.setBoldText((BrandTextView) helper.getView(R.id.title1));
                AppUtils.setBoldText((BrandTextView) helper.getView(R.id.title3));

                // Each section is hidden when its list is empty; otherwise it is shown with its
                // adapter and click listener.
                if (!CollectionUtils.isListEmpty(selectedTags)) {
                    helper.getView(R.id.title1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tag_flowLayout1).setVisibility(View.VISIBLE);
                    ensureSelectedTagAdapter();
                    ((TagFlowLayout) helper.getView(R.id.tag_flowLayout1)).setAdapter(selectedTagAdapter);
                    selectedTagAdapter.notifyDataChanged();
                    ((TagFlowLayout) helper.getView(R.id.tag_flowLayout1)).setOnTagClickListener(selectedTagClickListener);
                } else {
                    helper.getView(R.id.title1).setVisibility(View.GONE);
                    helper.getView(R.id.tag_flowLayout1).setVisibility(View.GONE);
                }

                if (!CollectionUtils.isListEmpty(topicTags)) {
                    helper.getView(R.id.title2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tag_flowLayout2).setVisibility(View.VISIBLE);
                    ensureTopicTagAdapter();
                    ((TagFlowLayout) helper.getView(R.id.tag_flowLayout2)).setAdapter(topicTagAdapter);
                    topicTagAdapter.notifyDataChanged();
                    ((TagFlowLayout) helper.getView(R.id.tag_flowLayout2)).setOnTagClickListener(topicTagClickListener);
                } else {
                    helper.getView(R.id.title2).setVisibility(View.GONE);
                    helper.getView(R.id.tag_flowLayout2).setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(postType) && "1".equals(postType)) {
                    helper.getView(R.id.title3).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.title3).setVisibility(View.VISIBLE);
                }
                break;

            default:
                helper.setText(R.id.topic_title, model.name);
                helper.setText(R.id.topic_num, model.join_num + "人正在讨论");

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a topic already chosen, the user is asked to confirm, and a
                        // confirmed replacement removes the old topic at topicIndex. Otherwise the
                        // topic is simply appended.
                        if (topicSelected) {
                            MessageDialog dialog = new MessageDialog(mContext, () -> selectTopic(model));
                            dialog.setTitleAndContent("“话题”只可以选一个哦", "确定要替换掉之前选择的话题吗");
                            dialog.show();
                        } else {
                            addTopic(model, false);
                        }
                        // Set in both branches, so the flag stays true whether or not the
                        // replacement is confirmed. In that case a topic was already chosen
                        // anyway.
                        topicSelected = true;
                    }

                    private void selectTopic(TagAndTopicBean tagAndTopicBean) {
                        addTopic(tagAndTopicBean, true);
                    }

                });
                break;
        }
    }

    public List<TagAndTopicBean> getSelectedTags() {
        return selectedTags;
    }

    /**
     * Replaces both lists, using empty lists for nulls, and drops the flow adapters so the next
     * header bind builds them over the new lists. The first item whose id is not "-1" is taken as
     * the topic: its index goes to topicIndex and topicSelected becomes true.
     */
    public void setTagData(List<TagAndTopicBean> selectedTags, List<TagAndTopicBean> topicTags) {
        if (null == selectedTags) {
            selectedTags = new ArrayList<>();
        }

        if (null == topicTags) {
            topicTags = new ArrayList<>();
        }

        this.selectedTags = selectedTags;
        this.topicTags = topicTags;
        selectedTagAdapter = null;
        topicTagAdapter = null;

        if (this.selectedTags.size() > 0) {
            for (TagAndTopicBean tagAndTopicBean : this.selectedTags) {
                if (!"-1".equals(tagAndTopicBean.id)) {
                    topicSelected = true;
                    topicIndex = this.selectedTags.indexOf(tagAndTopicBean);
                    break;
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Allows five plain tags, so the size limit is six when a topic is in the list. Example: three
     * tags plus a topic gives size 4, so adding is allowed; five tags plus a topic gives size 6
     * and shows the limit toast.
     */
    public void addTag(TagAndTopicBean tagAndTopicBean) {
        // && binds tighter than ||, so this reads as (size 5 and no topic) or (size 6 and a
        // topic).
        if (selectedTags.size() == 5 && !topicSelected || (selectedTags.size() == 6 && topicSelected)) {
            ToastUtils.showToast("标签最多选5个哦");
            return;
        }

        // Duplicates are matched by name against plain tags only, so a tag may share a name with
        // the topic.
        for (int i = 0; i < selectedTags.size(); i++) {
            if (tagAndTopicBean.name.equals(selectedTags.get(i).name) && "-1".equals(selectedTags.get(i).id)) {
                ToastUtils.showToast("标签不可重复");
                return;
            }
        }

        selectedTags.add(tagAndTopicBean);
        notifyItemChanged(0);
    }

    /**
     * Sets topicSelected and appends the topic, recording its new place in topicIndex. With
     * isSelectTopic true the old topic is removed first. Example: [A, T1] with topicIndex 1
     * becomes [A], then [A, T2], with topicIndex 1.
     */
    public void addTopic(TagAndTopicBean tagAndTopicBean, boolean isSelectTopic) {
        topicSelected = true;
        if (isSelectTopic) {
            selectedTags.remove(topicIndex);
        }
        selectedTags.add(tagAndTopicBean);
        topicIndex = selectedTags.size() - 1;
        notifyItemChanged(0);
    }

    /**
     * The type comes from the position alone, so only row 0 uses the header layout and the items'
     * own type values are not used here.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_BOTTOM;
        }
    }
}
