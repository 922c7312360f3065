/*
 * Builds the list under a post: an optional topic row (type 4) at the top, followed by one
 * recommended-post row (type 8) for each recommendation passed in the arguments. Rows are
 * collected in detailItems, which the adapter renders. updateTopic can later replace the topic
 * row. Pull-to-refresh only stops the spinner and reloads nothing.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.model.NewPostDetailModel;
import com.mivara.client.model.PostDetailModel;
import com.mivara.client.ui.adapter.PostDetailAdapter;
import com.mivara.client.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostDetailAboutFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener{

    private PostDetailAdapter detailAdapter;
    private LinearLayoutManager layoutManager;
    private List<NewPostDetailModel> detailItems;
    private String postTid;
    private String postPid;
    private List<String> rpids;

    private List<PostDetailModel.RecommendBean> recommendList;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static PostDetailAboutFragment newInstance(){
        // With empty ids and no tags, addTopicItem adds nothing, so the list starts empty.
        return newInstance(null,"","", null);
    }

    public static PostDetailAboutFragment newInstance(List<PostDetailModel.RecommendBean> recommendList,
                                                      String tid, String pid, List<String> rpid){
        PostDetailAboutFragment instance = new PostDetailAboutFragment();
        Bundle bundle=new Bundle();
        bundle.putString("PARAM_TID", tid);
        bundle.putString("PARAM_PID", pid);
        // Both lists are cast to Serializable, so a list type that is not Serializable throws
        // ClassCastException here.
        bundle.putSerializable("rpid", (Serializable) rpid);
        bundle.putSerializable("picture_data", (Serializable) recommendList);
        instance.setArguments(bundle);
        return instance;
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        detailAdapter = new PostDetailAdapter(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(detailAdapter);
        // Content is shown only when rows exist. Otherwise the empty state set in initView stays
        // visible.
        if(!CollectionUtils.isListEmpty(detailItems)){
            showContent();
        }
        detailAdapter.setItems(detailItems);
        swipeRefresh.setRefreshing(false);
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * 更新顶部的话题信息
     */
    public void updateTopic(String tid, String subject, List<String> rpid) {
        // detailAdapter is created at the end of initView, so calls made before then are ignored.
        if (detailAdapter == null) {
            return;
        }
        if(detailItems.size() > 0){
            // Removes an existing topic row first, so at most one topic row sits at index 0. If
            // the new topic is invalid, the old row is dropped and nothing replaces it.
            if(4 == detailItems.get(0).mType){
                detailItems.remove(0);
            }
            addTopicItem(tid, subject, rpid);
        } else {
            addTopicItem(tid, subject, rpid);
            if(!CollectionUtils.isListEmpty(detailItems)){
                showContent();
            }
        }
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded; the spinner is just stopped.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void initView() {
        postTid = getArguments().getString("PARAM_TID");
        postPid = getArguments().getString("PARAM_PID");
        rpids = (List<String>) getArguments().getSerializable("rpid");
        recommendList = (List<PostDetailModel.RecommendBean>) getArguments().getSerializable("picture_data");

        //设置下拉刷新
        swipeRefresh.setOnRefreshListener(this);
        //设置空布局
        showEmptyNoData();

        swipeRefresh.setRefreshing(false);

        detailItems = new ArrayList<NewPostDetailModel>();
        // postPid is passed as the subject argument.
        addTopicItem(postTid, postPid, rpids);
        //推荐部分
        if(!CollectionUtils.isListEmpty(recommendList)){
            for (PostDetailModel.RecommendBean data : recommendList) {
                addRecommendItem(data);
            }
        }
        setupRecyclerView();
        swipeRefresh.setRefreshing(false);
    }

    /**
     * 添加话题信息
     */
    private void addTopicItem(String tid, String subject, List<String> rpid) {
        //话题无效且没有标签时不显示
        if((TextUtils.isEmpty(tid) || "0".equals(tid) || TextUtils.isEmpty(subject)) && CollectionUtils.isListEmpty(rpid)){
            return;
        }
        NewPostDetailModel topicModel = new NewPostDetailModel(4);
        topicModel.topicId = tid;
        topicModel.topic = subject;
        topicModel.tag = rpid;
        topicModel.isHotData = false;
        topicModel.isLine = true;
        // Inserted at index 0 so it stays above any recommend rows already in the list.
        detailItems.add(0, topicModel);
    }

    /**
     * 添加相关推荐item
     */
    private void addRecommendItem(PostDetailModel.RecommendBean bean){
        // Type 8 marks a recommend row; it is appended after the existing rows.
        NewPostDetailModel recommendModel = new NewPostDetailModel(8);
        recommendModel.mtilte = bean.title;
        recommendModel.tid = bean.tid;
        recommendModel.img = bean.cover;
        recommendModel.mviews = bean.views;
        detailItems.add(recommendModel);
    }
}
