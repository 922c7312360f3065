/*
 * Shows topic tags as text chips and reports taps on them through TopicClickListener.
 */
package com.mivara.client.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.TagAndTopicBean;

import java.util.List;

public class FastTopicAdapter extends BaseQuickAdapter<TagAndTopicBean, BaseViewHolder> {

    private TopicClickListener topicClickListener;

    public FastTopicAdapter(List<TagAndTopicBean> data) {
        super(R.layout.item_fast_topic_tag, data);
    }


    private void onTopicViewClick(View v) {
        if (topicClickListener != null) {
            topicClickListener.onTopicClick();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TagAndTopicBean topicBean) {
        // The entry with id "-1" shows its name as is, and every other topic gets a "# " prefix;
        // for example, name abc becomes "# abc".
        if ("-1".equals(topicBean.id)) {
            helper.setText(R.id.tv_topic, topicBean.name);
        } else {
            helper.setText(R.id.tv_topic, "# " + topicBean.name);
        }
        // The callback carries no topic or position, so every chip, including the "-1" entry,
        // triggers the same action.
        helper.getView(R.id.tv_topic).setOnClickListener(v -> onTopicViewClick(v));
    }


    public void setOnTopicClickListener(TopicClickListener callback) {
        this.topicClickListener = callback;
    }

    public interface TopicClickListener {
        void onTopicClick();
    }
}
