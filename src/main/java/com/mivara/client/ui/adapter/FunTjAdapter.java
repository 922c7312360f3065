/*
 * Binds a mixed recommendation feed in which each row is a header, a user, a topic, a tag cloud or
 * a post, and each kind has its own layout. The constructor registers the five layouts and works
 * out image sizes once from the screen width. convert() picks a bind method from the holder's view
 * type. Each bind method fills the row's views from one FunRecommendBean and attaches click
 * handlers. These open the author's profile, the item's jump URL or the tag's topic screen through
 * the base adapter's mContext.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.FunRecommendBean;
import com.mivara.client.ui.activity.PersonalActivity;
import com.mivara.client.ui.activity.TopicLableActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FunTjAdapter extends BaseMultiItemQuickAdapter<FunRecommendBean, BaseViewHolder> {
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_USER = 1;
    public static final int TYPE_TOPIC = 2;
    public static final int TYPE_TAG = 3;
    public static final int TYPE_POST = 4;

    /**
     * Pixel heights for the topic and post images, computed once in the constructor and reused on
     * every bind so rows of one kind stay the same height.
     */
    private int topicImageHeight;
    private int postImageHeight;

    private int horizontalPadding;
    public FunTjAdapter(List<FunRecommendBean> data,Context context) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.item_fun_tj_head);
        addItemType(TYPE_USER, R.layout.item_fun_tj_text1);
        addItemType(TYPE_TOPIC, R.layout.item_fun_tj_text2);
        addItemType(TYPE_TAG, R.layout.item_fun_tj_text3);
        addItemType(TYPE_POST, R.layout.item_fun_tj_text4);

        // The padding must be computed first because both heights subtract it twice from the
        // screen width. For example, with a 1080px screen at density 3, 14dp is 42px, so the
        // usable width is 996px. The topic height is then 996/3.8 = 262.1, truncated to 262, and
        // the post height is 996/3.5 = 284.6, truncated to 284.
        horizontalPadding = DensityUtils.dpToPx(context,14.0F);
        topicImageHeight = (int) ((DeyiApplication.screenWidth-horizontalPadding*2)/3.8);
        postImageHeight = (int) ((DeyiApplication.screenWidth-horizontalPadding*2)/3.5);
    }

    /**
     * A null tag list becomes an empty list, so the flow layout always gets a real list and shows
     * no tags. The click handler in bindTagItem still reads item.tag directly.
     */
    private TagAdapter createTagAdapter(List<String> tagList){
        if(tagList == null){
            tagList = new ArrayList<>();
        }
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The view is inflated with attachToRoot false and returned unattached, so the
                // flow layout places it as the tag's view.
                RelativeLayout tv = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.tag_item, parent, false);
                BrandTextView tag = (BrandTextView) tv.findViewById(R.id.tag);
                tag.setText(s);
                return tv;
            }
        };
        return tagAdapter;
    }

    /**
     * Starts the profile screen for the item's mAuthorId; the view argument is not read.
     */
    private void openAuthorPage(FunRecommendBean item, View view){
        mContext.startActivity(PersonalActivity.newIntent(mContext,item.mAuthorId));
    }

    /**
     * Opens the item's jump URL, so item.jumpto has to be non-null for post rows.
     */
    private void openPostUrl(FunRecommendBean item, View view){
        IntentUtils.openUrl(mContext,item.jumpto.getUrl());
    }

    private void openTopicUrl(FunRecommendBean item,View view){
        IntentUtils.openUrl(mContext,item.jumpto.getUrl());
    }


    private void openAuthorPageFromItem(FunRecommendBean item,View view){
        mContext.startActivity(PersonalActivity.newIntent(mContext,item.mAuthorId));
    }

    /**
     * Post rows show a full-width cover of fixed height with 6px rounded corners, then a bold
     * title, the avatar and a bold author name.
     */
    private void bindPostItem(final BaseViewHolder holder, final FunRecommendBean data){
        ImageView img = holder.getView(R.id.img_post);
        // LinearLayout params are used, so the image's parent in this layout is a LinearLayout.
        // Setting them on every bind also resets sizes on recycled views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, postImageHeight);
        img.setLayoutParams(params);
        ImageLoader2.loadCornerImage(img,data.img,6);
        BrandTextView title = holder.getView(R.id.tv_post_title);
        AppUtils.setBoldText(title);
        title.setText(data.title);
        ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.img_avatar),data.avatar);
        BrandTextView userName = holder.getView(R.id.tv_post_name);
        AppUtils.setBoldText(userName);
        userName.setText(data.username);
        // The avatar gets its own listener so that tapping it opens the author, while a tap
        // elsewhere on the row opens the post.
        holder.getView(R.id.img_avatar).setOnClickListener(v -> openAuthorPage(data,v));
        holder.itemView.setOnClickListener(v -> openPostUrl(data,v));
    }

    /**
     * Tag rows rebuild the tag adapter on each bind so a recycled flow layout shows only the
     * current item's tags.
     */
    private void bindTagItem(final BaseViewHolder holder, final FunRecommendBean item){
        TagAdapter tagAdapter = createTagAdapter(item.tag);
        ((TagFlowLayout)holder.getView(R.id.tag_flowLayout)).setAdapter(tagAdapter);
        ((TagFlowLayout)holder.getView(R.id.tag_flowLayout)).setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes item.tag, the same list the tag adapter was built from, so
                // the tapped tag's text is what gets passed on, with an empty string as the first
                // argument.
                mContext.startActivity(TopicLableActivity.newIntent(mContext,"",item.tag.get(position)));
                // Returning true marks the tag click as handled.
                return true;
            }
        });
    }

    /**
     * Topic titles get a leading "#", so "Travel" is shown as "#Travel". The image spans the row
     * minus horizontalPadding on each side.
     */
    private void bindTopicItem(BaseViewHolder holder,final FunRecommendBean data){
        BrandTextView title = holder.getView(R.id.tv_topic_title);
        AppUtils.setBoldText(title);
        title.setText("#"+data.title);
        ImageView img = holder.getView(R.id.img_topic);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, topicImageHeight);
        params.setMargins(horizontalPadding,0,horizontalPadding,0);
        img.setLayoutParams(params);
        ImageLoader2.loadCornerImage(img,data.img,6);
        holder.itemView.setOnClickListener(v -> openTopicUrl(data,v));
    }

    private void bindUserItem(final BaseViewHolder holder, final FunRecommendBean data){
        BrandTextView title = holder.getView(R.id.tv_name);
        AppUtils.setBoldText(title);
        title.setText(data.username);
        ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.img_avatar),data.avatar);
        holder.setText(R.id.tv_content,data.des);

        // The is_dyh badge shows only when deyihao is exactly "1"; null, empty or any other value
        // hides it. In this adapter library, setGone(id, true) makes the view visible.
        if(!TextUtils.isEmpty(data.deyihao) && "1".equals(data.deyihao) ){
            holder.setGone(R.id.is_dyh,true);
        }else {
            holder.setGone(R.id.is_dyh,false);
        }

        StateButton attention = holder.getView(R.id.attention);

        // Each branch sets every property it changes: the background, the pressed colour, the
        // text, the text colour and the left icon. This way a recycled button never keeps the
        // other state's look. The subscribed branch must clear the add icon that the other branch
        // sets.
        if(!TextUtils.isEmpty(data.issubscribed) && "1".equals(data.issubscribed) ){
            attention.setCompoundDrawables(null,null,null,null);
            attention.setNormalBackgroundColor(ContextCompat.getColor(mContext,R.color.theme_primary));
            attention.setPressedBackgroundColor(ContextCompat.getColor(mContext,R.color.theme_primary));
            attention.setText("已关注");
            attention.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else {
            attention.setNormalBackgroundColor(ContextCompat.getColor(mContext,R.color.f5f7f8));
            attention.setPressedBackgroundColor(ContextCompat.getColor(mContext,R.color.f5f7f8));
            attention.setText("关注");
            attention.setTextColor(ContextCompat.getColor(mContext,R.color.a333333));
            attention.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.fragment_fun_tj_add_icon, 0, 0, 0);
        }
        // Registers the follow button as a child click, so the follow action is handled by whoever
        // listens for child clicks on this adapter, not here.
        holder.addOnClickListener(R.id.attention);
        // A tap anywhere else on a user row opens that user's profile.
        holder.itemView.setOnClickListener(v -> openAuthorPageFromItem(data,v));
    }


    /**
     * Dispatches on the holder's view type; a type outside the five constants binds nothing.
     * Header rows only set a bold title.
     */
    @Override
    protected void convert(BaseViewHolder holder, final FunRecommendBean data) {
        switch (holder.getItemViewType()){
            case TYPE_HEAD:
                BrandTextView title = holder.getView(R.id.head_title);
                AppUtils.setBoldText(title);
                title.setText(data.title);
                break;
            case TYPE_USER:
                bindUserItem(holder,data);
                break;
            case TYPE_TOPIC:
                bindTopicItem(holder,data);
                break;
            case TYPE_TAG:
                bindTagItem(holder,data);
                break;
            case TYPE_POST:
                bindPostItem(holder,data);
                break;
        }
    }
}
