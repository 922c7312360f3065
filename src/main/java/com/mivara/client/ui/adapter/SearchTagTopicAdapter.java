/*
 * Lists tags and topics that match a search keyword and colors each occurrence of the keyword in
 * the name with the theme color. Rows flagged isCreat show a create marker instead of a
 * participant count. Each row tap goes to the TagTopicListener when one is set.
 */
package com.mivara.client.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.TagAndTopicBean;

import java.util.ArrayList;
import java.util.List;

public class SearchTagTopicAdapter extends BaseQuickAdapter<TagAndTopicBean, BaseViewHolder> {
    private TagTopicListener listener = null;
    private String keyword;
    public interface TagTopicListener {
        void onTagClick(TagAndTopicBean item);
    }


    public SearchTagTopicAdapter(List<TagAndTopicBean> data) {

        super(R.layout.activity_search_tag_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TagAndTopicBean tag) {
        // setGone's flag means visible: a creatable row shows create_tag and hides num, and other
        // rows do the reverse.
        if (tag.isCreat){
            holder.setGone(R.id.create_tag,true);
            holder.setGone(R.id.num,false);
        }else {
            holder.setGone(R.id.create_tag,false);
            holder.setGone(R.id.num,true);
            holder.setText(R.id.num, tag.join_num + "人参与");
        }
        // The iv view shows for every id except "-1"; the literal comes first, so a null id shows
        // it instead of throwing.
        if (!"-1".equals(tag.id)){
            holder.setGone(R.id.iv,true);
        }else {
            holder.setGone(R.id.iv,false);
        }
        highlightKeyword(tag.name,keyword,
                ContextCompat.getColor(mContext, R.color.theme_primary),holder.getView(R.id.tag));
        // 设置item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagClick(tag);
                }
            }
        });
    }


    public void setListener(TagTopicListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public void highlightKeyword(String TextContent, String keyword, int color, TextView textView) {
        List<Integer> indexOfKey = new ArrayList<>();
        // With a null or empty keyword, nothing is set on the TextView here.
        if (!TextUtils.isEmpty(keyword)) {
            String remainingText = TextContent;
            int keyLength = keyword.length();
            int matchIndex = 0;
            int before = 0;
            // Each search resumes just past the previous match, so matches never overlap. In
            // "abab" with "ab", spans start at 0 and 2, while "aaa" with "aa" gets one span at 0.
            // Matching is case-sensitive.
            do {
                matchIndex = remainingText.indexOf(keyword);
                if (matchIndex != -1) {
                    indexOfKey.add(matchIndex + before);
                    before = before + matchIndex + keyLength;
                    // before is the index in the full text just past the last match, so matchIndex
                    // + before maps a position in the remainder back to the full text.
                    remainingText = TextContent.substring(before);
                }
            } while (matchIndex != -1);

            SpannableStringBuilder textBuilder = new SpannableStringBuilder(TextContent);
            for (int key : indexOfKey) {
                textBuilder.setSpan(new ForegroundColorSpan(color), key, key + keyLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            textView.setText(textBuilder);
        }
    }
}
