/*
 * Tag and topic chooser for a post. A post may have one topic, which has a real id, and any number
 * of tags, which use the id "-1". Suggestions come from presenter2.loadTagView, and typing runs
 * searchTags on each change. Results come back through onReceive and onApiError, keyed by API
 * path. On finish, a new post gets its selected beans back. An existing post (tid non-empty and
 * not "0") is updated through updateTags, and the topic id, topic name and new tag names are
 * returned once the server confirms.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.CreateTagTopicActivityBinding;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.forum.tag.TagTopicContract;
import com.mivara.client.model.CreateTagTopicBean;
import com.mivara.client.model.TagAndTopicBean;
import com.mivara.client.ui.adapter.CreateTagTopicAdapter;
import com.mivara.client.ui.adapter.SearchTagTopicAdapter;
import com.mivara.client.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateTagTopicActivity extends BaseActivity<CreateTagTopicActivityBinding, TagTopicContract.TagTopicPresenter>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, TagTopicContract.TagTopicView, TextWatcher,
        SearchTagTopicAdapter.TagTopicListener {

    /**
     * These defaults are overwritten in initView with getStringExtra. newIntent leaves fid
     * and topicId null, and newIntentWithTopic leaves tid null.
     */
    private String tid = "0";
    private String fid = "0";
    private String topicId = "0";
    private String topicName;
    /**
     * Selection passed in by the caller; an empty list replaces a missing extra.
     */
    private List<TagAndTopicBean> selectedItems;
    /**
     * Suggestion list for the topic adapter. It always gets a blank placeholder at index 0 after
     * each load or failure.
     */
    private List<TagAndTopicBean> topicList;
    private List<TagAndTopicBean> searchList;
    private CreateTagTopicAdapter topicAdapter;
    private SearchTagTopicAdapter searchAdapter;
    /**
     * Topic id and name chosen on the update path. They are reset before each finish and read back
     * when "forum/post/updatetags" answers.
     */
    private String selectedTopicId = "0";
    /**
     * Names of the tags selected on the update path, sent to updateTags and returned to the
     * caller.
     */
    private List<String> newTags = new ArrayList<>();

    public static Intent newIntent(Context context, List<TagAndTopicBean> selectedItems, String tid) {
        Intent intent = new Intent(context, CreateTagTopicActivity.class);
        intent.putExtra("topic_tag_data", (Serializable) selectedItems);
        intent.putExtra("PARAM_TID", tid);
        return intent;
    }

    public static Intent newIntentWithTopic(Context context, List<TagAndTopicBean> selectedItems, String fid, String topicId) {
        Intent intent = new Intent(context, CreateTagTopicActivity.class);
        intent.putExtra("topic_tag_data", (Serializable) selectedItems);
        intent.putExtra("fid", fid);
        intent.putExtra("topicId", topicId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_tag_topic;
    }

    @Override
    protected void initView() {
        setHeaderText(getResources().getString(R.string.tag), true);
        setNavigationIconRes(R.drawable.new_return);
        showLeftButton();
        baseBinding.titleBar.rightText.setText(R.string.finish);
        baseBinding.titleBar.rightText.setOnClickListener(this);

        tid = getIntent().getStringExtra("PARAM_TID");
        fid = getIntent().getStringExtra("fid");
        topicId = getIntent().getStringExtra("topicId");
        selectedItems = (List<TagAndTopicBean>) getIntent().getSerializableExtra("topic_tag_data");
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        topicList = new ArrayList<>();
        searchList = new ArrayList<>();
        contentBinding.setClickListener(this);
        contentBinding.setEnabled(false);
        contentBinding.editText.addTextChangedListener(this);
        contentBinding.refreshLayout.setOnRefreshListener(this);

        topicAdapter = new CreateTagTopicAdapter(topicList, topicId);
        contentBinding.tagList.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.tagList.setAdapter(topicAdapter);

        searchAdapter = new SearchTagTopicAdapter(searchList);
        contentBinding.topicList.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.topicList.setAdapter(searchAdapter);
        searchAdapter.setListener(this);
        // Suggestions load once here; results arrive in onReceive under "/forum/tag/view".
        presenter2.loadTagView(fid);
    }

    private void selectTopicTag(final TagAndTopicBean item) {
        resetSearch();
        topicAdapter.addTopic(item, true);
    }

    @Override
    public void onTagClick(final TagAndTopicBean item) {
        // An id of "-1" marks a tag, which is always added. Any other id is a topic; replacing an
        // already selected topic needs confirmation in a dialog. addTopic gets true only on that
        // replace path.
        if (!"-1".equals(item.id)) {
            if (topicAdapter.topicSelected) { //添加话题时判断已有话题
                MessageDialog dialog = new MessageDialog(this, () -> selectTopicTag(item));
                dialog.setTitleAndContent("“话题”只可以选一个哦", "确定要替换掉之前选择的话题吗");
                dialog.show();
            } else {
                resetSearch();
                topicAdapter.addTopic(item, false);
            }
        } else {
            resetSearch();
            topicAdapter.addTag(item);
        }

    }

    /**
     * Setting the field to "" also fires onTextChanged with empty text, which only disables the
     * search view and sends no query.
     */
    private void resetSearch() {
        contentBinding.setEnabled(false);
        searchList.clear();
        searchAdapter.notifyDataSetChanged();
        contentBinding.editText.setText("");
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.delete) {
            contentBinding.setEnabled(false);
            searchList.clear();
            searchAdapter.notifyDataSetChanged();
            contentBinding.editText.setText("");

        } else if (i == R.id.btn_close) {
            List<TagAndTopicBean> finalSelected = topicAdapter.getSelectedTags();
            InputMethodManager imm =
                    (InputMethodManager) getSelf().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(contentBinding.editText.getWindowToken(), 0); // 强制隐藏键盘
            // Existing post: each "-1" bean adds its name to newTags, and the last other bean
            // becomes the topic. For the selection [topic 12 "A", tag "x", tag "y"] this sends
            // topic "12" with tags [x, y]. The activity stays open until the update reply arrives.
            if (!TextUtils.isEmpty(tid) && !"0".equals(tid)) {
                selectedTopicId = "0";
                topicName = "";
                newTags.clear();
                for (TagAndTopicBean bean : finalSelected) {
                    if ("-1".equals(bean.id)) {
                        newTags.add(bean.name);
                    } else {
                        selectedTopicId = bean.id;
                        topicName = bean.name;
                    }
                }
                presenter2.updateTags(tid, selectedTopicId, newTags);
            } else {
                Intent intent = new Intent();
                intent.putExtra("topic_tag_data", (Serializable) finalSelected);
                finishWithResult(intent);
            }
        }
    }

    @Override
    protected TagTopicContract.TagTopicPresenter createPresenter() {
        // The presenter is an inner class, so it is built on a fresh TagTopicContract instance.
        return new TagTopicContract().new TagTopicPresenter(this, this);
    }

    @Override
    public void onRefresh() {
        presenter2.loadTagView(fid);
        // The spinner stops at once rather than when the reload answers.
        contentBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onApiError(ApiException exception, String tag) {
        super.onApiError(exception, tag);
        if (tag.equals("/forum/tag/view")) {
            topicList.clear();
            contentBinding.refreshLayout.setRefreshing(false);
            // On a failed load, the placeholder is still added, and the adapter is reset to the
            // caller's selection with no tag suggestions.
            topicList.add(0, new TagAndTopicBean()); //占位
            topicAdapter.setTagData(selectedItems, new ArrayList<TagAndTopicBean>());
        } else if (tag.equals("/forum/tag/search")) {
            searchList.clear();
            // A failed search keeps the typed keyword on the adapter but shows no rows.
            searchAdapter.setKeyword(contentBinding.editText.getText().toString());
            searchAdapter.notifyDataSetChanged();
            contentBinding.setEnabled(false);
        }
    }

    @Override
    public void onReceive(Object item, String tag) {
        super.onReceive(item, tag);
        if (tag.equals("/forum/tag/view")) {
            topicList.clear();
            contentBinding.refreshLayout.setRefreshing(false);
            CreateTagTopicBean topicTagBean = (CreateTagTopicBean) item;
            List<TagAndTopicBean> finalTopics = topicTagBean.topic;
            List<String> finalTags = topicTagBean.tag;
            // Topics are offered unless topicId is exactly "1". A null topicId or a value of "5"
            // lets them through, while "1" leaves only tags.
            if ((TextUtils.isEmpty(topicId) || !"1".equals(topicId))
                    && !CollectionUtils.isListEmpty(finalTopics)) {
                topicList.addAll(finalTopics);   //话题
            }
            List<TagAndTopicBean> searchTags = new ArrayList<>();
            if (!CollectionUtils.isListEmpty(finalTags)) {
                for (String itemString : finalTags) {
                    // Plain tag names become beans with id "-1", the same marker onTagClick and
                    // the update path use for tags.
                    searchTags.add(new TagAndTopicBean("-1", itemString)); //标签
                }
            }
            topicList.add(0, new TagAndTopicBean()); //占位
            topicAdapter.setTagData(selectedItems, searchTags);
        } else if (tag.equals("/forum/tag/search")) {
            searchList.clear();
            CreateTagTopicBean.ListBean lists = ((CreateTagTopicBean) item).list;
            List<TagAndTopicBean> tagList = lists.tag;
            // This local topicList holds the search response's topics, not the field.
            List<TagAndTopicBean> topicList = lists.topic;
            if (!TextUtils.isEmpty(lists.create)) {
                // When the server proposes a new name, it goes first as a "-1" tag with join count
                // "0" and the last flag true. Topics come next, under the same "1" rule, and then
                // tags, with their ids forced to "-1".
                searchList.add(new TagAndTopicBean("-1", lists.create, "0", true));
            }
            if ((TextUtils.isEmpty(topicId) || !"1".equals(topicId))
                    && !CollectionUtils.isListEmpty(topicList)) {
                for (TagAndTopicBean searchItems : topicList) {
                    searchList.add(
                            new TagAndTopicBean(searchItems.id, searchItems.name, searchItems.join_num, false));
                }
            }
            if (!CollectionUtils.isListEmpty(tagList)) { //标签
                for (TagAndTopicBean searchItems : tagList) {
                    searchList.add(
                            new TagAndTopicBean("-1", searchItems.name, searchItems.join_num, false));
                }
            }
            searchAdapter.setKeyword(contentBinding.editText.getText().toString());
            searchAdapter.notifyDataSetChanged();
        } else if (tag.equals("forum/post/updatetags")) {
            Intent intent = new Intent();
            // On this path topic_tag_data carries the new tag names as strings, not
            // TagAndTopicBean objects.
            intent.putExtra("topicId", selectedTopicId);
            intent.putExtra("darf_data", topicName);
            intent.putExtra("topic_tag_data", (Serializable) newTags);
            finishWithResult(intent);
            finish();
        }
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // Every non-empty change sends a search request for the whole text.
        if (cs.toString().length() > 0) {
            contentBinding.setEnabled(true);
            presenter2.searchTags(cs.toString(), fid);
        } else {
            contentBinding.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

    }

}
