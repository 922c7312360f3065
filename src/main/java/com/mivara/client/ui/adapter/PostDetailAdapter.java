/*
 * Builds a post detail screen as a RecyclerView whose rows are picked by each model's mType:
 * header image, title with counts, author header, one embedded web view for the body, address and
 * tag chips, a praise list, a bottom author card, an ad, hot posts, separator lines, hot comments
 * and a load-more row. onCreateViewHolder inflates one layout per type into a shared
 * ItemViewHolder, except the web view row, which is built once and then reused. onBindViewHolder
 * records the bound holder in currentHolder, creates a PostClickListener for it, and hands off to
 * helper binders. Clicks are routed by view id to the ShareMvpView given to setPostListener, or
 * open URLs and activities directly. The two-argument constructor precomputes pixel sizes, and
 * adjustHeaderHeight resizes the load-more icon on currentHolder.
 */
package com.mivara.client.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.post.listener.ShareMvpView;
import com.mivara.client.model.NewPostDetailModel;
import com.mivara.client.model.TagAndTopicBean;
import com.mivara.client.ui.activity.TopicLableActivity;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.ui.widget.webview.DeyiWebView;
import com.mivara.client.ui.widget.webview.WebViewLifecycle;
import com.mivara.client.ui.widget.webview.Lifecycle;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PostDetailAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<NewPostDetailModel> items;
    /**
     * View type ids, compared with NewPostDetailModel.mType. onCreateViewHolder gives any value it
     * does not match, TYPE_HOT_COMMENT included, the hot comment layout.
     */
    private final static int TYPE_IMAGE = 0;
    private final static int TYPE_HEADER_TITLE = 1;
    private final static int TYPE_HEADER_NAME = 2;
    private final static int TYPE_WEBVIEW = 3;
    private final static int TYPE_TOPIC = 4;
    private final static int TYPE_ZAN = 5;
    private final static int TYPE_DEYIHAO_NAME = 6;
    private final static int TYPE_AD = 7;
    private final static int TYPE_HOT_LIST = 8;
    private final static int TYPE_HOT_LINE = 9;
    private final static int TYPE_HOT_COMMENT = 10;
    private final static int TYPE_LOAD_MORE = 11;
    /**
     * Replaced on every non-web bind before the helper binders run, because those helpers attach
     * this field to their views. A row therefore keeps the listener from its own latest bind.
     */
    private PostClickListener clickListener;
    /**
     * Stays null until setPostListener gets a non-null value. The click handlers check it before
     * each callback.
     */
    private ShareMvpView eventListener;
    /**
     * The ItemViewHolder bound most recently. adjustHeaderHeight and initTopicAdapter act on it,
     * not on a holder passed in, so they affect whichever row was bound last.
     */
    private ItemViewHolder currentHolder;

    /**
     * maxHeight and minHeight clamp the load-more icon height in adjustHeaderHeight. midHeight is
     * the threshold where expanded flips to true.
     */
    public int maxHeight; //默认最大高度
    public int minHeight; //默认最小高度
    public int midHeight; //释放查看高度
    public boolean expanded; //载入更多收起标识
    /**
     * Handed unchanged to the DeyiWebView constructor. It stays null when the one-argument
     * constructor is used.
     */
    private Object webViewConfig;//webview配置
    /**
     * fixedWidth is the width of the load-more icon. hotPicWidth and hotPicHeight are the target
     * size for hot list thumbnails.
     */
    public int fixedWidth; //默认宽度
    public int hotPicWidth; //宽度
    public int hotPicHeight; //高度


    //用于测量一段话中最多能容纳多少个字
    public int maxTextWidth;

    /**
     * Created in the WebViewHolder constructor and null before then. getWebViewHelper exposes it
     * as a Lifecycle.
     */
    private WebViewLifecycle webViewHelper;
    /**
     * The single web view row. onCreateViewHolder returns this same instance on every request for
     * TYPE_WEBVIEW.
     */
    private WebViewHolder webViewHolder;
    /**
     * Cleared and refilled by bindPostTags on each topic bind. topicAdapter renders from this same
     * list, and the tag click listener indexes into it by position.
     */
    public List<TagAndTopicBean> topicTags = new ArrayList<>();

    /**
     * Creates the DeyiWebView in code and places it in the inflated frame. It also wires the page
     * listener and loads the body right away, so items and eventListener must be set before this
     * row is created.
     */
    public class WebViewHolder extends RecyclerView.ViewHolder {
        public final DeyiWebView webView;

        public WebViewHolder(View view) {
            super(view);
            FrameLayout layout = (FrameLayout) view.findViewById(R.id.frame);
            // Built with the activity, not the parent's context, and passed webViewConfig as
            // given.
            webView = new DeyiWebView(activity, webViewConfig);
            // webViewHeight is read only here, so setWebViewHeight must run
            // before the first web view row is created. A value of 0 leaves the view filling its
            // parent.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, webViewHeight > 0 ? webViewHeight : FrameLayout.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(params);
            // The lifecycle helper wraps this web view, so getWebViewHelper and getWebView refer
            // to the same instance.
            webViewHelper = new WebViewLifecycle(webView);
            webView.setVerticalScrollBarEnabled(false);
            webView.setPageListener(eventListener);
            // The item at index 2 is taken as the carrier of the post body URL. Nothing is loaded
            // when its html is empty; loadWebContent can load it later.
            if (!TextUtils.isEmpty(items.get(2).html)) {
                webView.loadUrl(items.get(2).html, AppUtils.buildRequestHeaders());
                String url = items.get(2).html + "=====" + webView.getUrl() + "===" + webView.getOriginalUrl();
            }
            webView.requestFocus();
            // Added last, after layout params, listener and load request are set on the view.
            layout.addView(webView);

        }
    }

    /**
     * One holder class for every non-web layout. Each layout holds only some of these ids, and
     * findViewById returns null for the rest, so only the fields that belong to the inflated row
     * type are usable.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        //第一个头部图片和标题信息
        private final ImageView headerImage;
        private final BrandTextView titleView;
        private final BrandTextView replyNumView;
        private final BrandTextView readNumView;
        //第二个头部自己信息
        private final ImageView avatarView;
        private final BrandTextView nameView;
        private final BrandTextView groupView;
        private final BrandTextView timeView;
        private final BrandTextView warnView;
        private final StateButton attentionButton;
        //第四个地址和标签信息
        private final ColorTagView addressView;
        private final TagFlowLayout tagLayout;
        private final View topicLine;
        private final View topicLine2;
        //赞
        private final BrandTextView praiseNameView;
        private final BrandTextView praiseNameAllView;
        private final RelativeLayout praiseLayout;
        //广告位
        private final ImageView adImage;
        //底部落地页面
        private final ImageView deyihaoAvatar;
        private final BrandTextView deyihaoNameView;
        private final StateButton deyihaoAttentionButton;
        private final BrandTextView deyihaoContentView;
        private final TagFlowLayout deyihaoTagLayout;
        //广告
        private final RelativeLayout adLayout;
        private final ImageView adImageView;
        private final StateButton adButton;
        //热门
        private final BrandTextView hotTagView;
        private final BrandTextView hotTitleView;
        private final BrandTextView hotReadNumView;
        private final ImageView hotPicView;
        private final View replyTopLine;
        //评论
        private final BrandTextView replyRelyView;
        //评论头部
        private final ImageView userIconView;
        private final BrandTextView replyUserView;
        private final BrandTextView replyFloorView;
        private final BrandTextView replyGroupView;
        private final BrandTextView replyNameTimeView;
        private final BrandTextView replyZanNumView;
        private final ImageView zanIcon;
        private final BrandTextView replyContentView;
        private final ImageView landlordIcon;
        private final BrandTextView replyWarnView;
        private final LinearLayout zanLayout;
        //载入更多
        private final BrandTextView loadMoreView;
        private final ImageView loadMoreIcon;

        /**
         * Looks up every known id whatever the row type. The binders in onBindViewHolder only
         * touch fields that match the item's mType.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            headerImage = (ImageView) itemView.findViewById(R.id.img_deyihao_header);
            titleView = (BrandTextView) itemView.findViewById(R.id.tv_post_title);
            replyNumView = (BrandTextView) itemView.findViewById(R.id.tv_post_reply_num);
            readNumView = (BrandTextView) itemView.findViewById(R.id.tv_post_read_num);
            avatarView = (ImageView) itemView.findViewById(R.id.img_post_avatar);
            nameView = (BrandTextView) itemView.findViewById(R.id.tv_post_name);
            groupView = (BrandTextView) itemView.findViewById(R.id.tv_post_group);
            timeView = (BrandTextView) itemView.findViewById(R.id.tv_post_time);
            warnView = (BrandTextView) itemView.findViewById(R.id.tv_post_warn);
            attentionButton = (StateButton) itemView.findViewById(R.id.tv_post_attention);
            addressView = (ColorTagView) itemView.findViewById(R.id.tv_post_address);
            tagLayout = (TagFlowLayout) itemView.findViewById(R.id.tv_post_tag);
            topicLine = itemView.findViewById(R.id.topic_line);
            topicLine2 = itemView.findViewById(R.id.topic_line2);
            praiseNameView = (BrandTextView) itemView.findViewById(R.id.tv_post_zan_name);
            praiseNameAllView = (BrandTextView) itemView.findViewById(R.id.tv_post_zan_name_all);
            praiseLayout = (RelativeLayout) itemView.findViewById(R.id.rl_post_zan);
            adImage = (ImageView) itemView.findViewById(R.id.ad_deyihao);
            deyihaoAvatar = (ImageView) itemView.findViewById(R.id.img_post_detail_deyihao_avatar);
            deyihaoNameView = (BrandTextView) itemView.findViewById(R.id.tv_post_detail_deyihao_name);
            deyihaoAttentionButton = (StateButton) itemView.findViewById(R.id.tv_post_detail_deyihao_attention);
            deyihaoContentView = (BrandTextView) itemView.findViewById(R.id.tv_post_detail_deyihao_content);
            deyihaoTagLayout = (TagFlowLayout) itemView.findViewById(R.id.tv_post_detail_deyihao_tag);
            adLayout = (RelativeLayout) itemView.findViewById(R.id.rl_img_post_ad);
            adImageView = (ImageView) itemView.findViewById(R.id.img_post_ad);
            adButton = (StateButton) itemView.findViewById(R.id.ad);
            hotTagView = (BrandTextView) itemView.findViewById(R.id.tv_post_hot);
            hotTitleView = (BrandTextView) itemView.findViewById(R.id.tv_post_detail_hot_title);
            hotReadNumView = (BrandTextView) itemView.findViewById(R.id.tv_post_detail_hot_read_num);
            hotPicView = (ImageView) itemView.findViewById(R.id.img_post_detail_hot_pic);
            replyTopLine = itemView.findViewById(R.id.view_reply_top_line);
            replyRelyView = (BrandTextView) itemView.findViewById(R.id.tv_post_detail_relpy);

            userIconView = (ImageView) itemView.findViewById(R.id.iv_user_icon);
            replyUserView = (BrandTextView) itemView.findViewById(R.id.tv_reply_user);
            replyFloorView = (BrandTextView) itemView.findViewById(R.id.tv_reply_floor);
            replyGroupView = (BrandTextView) itemView.findViewById(R.id.tv_reply_group);
            replyNameTimeView = (BrandTextView) itemView.findViewById(R.id.tv_reply_name_time);
            replyZanNumView = (BrandTextView) itemView.findViewById(R.id.tv_reply_zan_num);
            zanIcon = (ImageView) itemView.findViewById(R.id.iv_reply_zan);
            replyContentView = (BrandTextView) itemView.findViewById(R.id.tv_post_reply_content);
            landlordIcon = (ImageView) itemView.findViewById(R.id.iv_reply_landord);
            replyWarnView = (BrandTextView) itemView.findViewById(R.id.tv_post_reply_warn);
            zanLayout = (LinearLayout) itemView.findViewById(R.id.ll_zan);
            loadMoreView = (BrandTextView) itemView.findViewById(R.id.tv_load_more);
            loadMoreIcon = (ImageView) itemView.findViewById(R.id.img_load_more);

        }
    }

    /**
     * Chip adapter for the bottom author card's tag row, filled by initTagAdapter.
     */
    private TagAdapter tagAdapter;

    /**
     * Builds the adapter on the first call only; later calls keep the adapter and the list from
     * that first call.
     */
    private void initTagAdapter(List<String> tags) {
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.item_post_dy_tag_tv, parent, false);
                    ColorTagView tagView = (ColorTagView) layout.findViewById(R.id.tag);
                    // Colours cycle in groups of three. Positions 0 and 3 get the first pair, 1
                    // and 4 the second, 2 and 5 the third.
                    int colorScheme = position % 3;
                    if (colorScheme == 0) {
                        tagView.setTagColor(ContextCompat.getColor(activity, R.color.def1f7));
                        tagView.setTextColor(ContextCompat.getColor(activity, R.color.a1b91c2));
                    } else if (colorScheme == 1) {
                        tagView.setTagColor(ContextCompat.getColor(activity, R.color.f3edea));
                        tagView.setTextColor(ContextCompat.getColor(activity, R.color.e37944));
                    } else {
                        tagView.setTagColor(ContextCompat.getColor(activity, R.color.dbfae4));
                        tagView.setTextColor(ContextCompat.getColor(activity, R.color.a4ca358));
                    }
                    tagView.setText(s);
                    return layout;
                }
            };
        }
    }

    private TagAdapter topicAdapter;

    /**
     * The adapter is attached to currentHolder.tagLayout on every call. Later calls also notify
     * it. It keeps the list it was built with, so topicTags must be refilled in place,
     * never reassigned.
     */
    private void initTopicAdapter(List<TagAndTopicBean> tags) {
        if (topicAdapter == null) {
            // Each chip layout holds a tag view and a topic view. Only one is made visible,
            // depending on whether the bean's id is "-1".
            topicAdapter = new TagAdapter<TagAndTopicBean>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, TagAndTopicBean s) {
                    RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.item_post_tag_tv, parent, false);
                    ColorTagView tagView = (ColorTagView) layout.findViewById(R.id.tag);
                    TextView topicTv = (ColorTagView) layout.findViewById(R.id.topic);
                    if ("-1".equals(s.id)) { //tag
                        tagView.setText(s.name);
                        tagView.setVisibility(View.VISIBLE);
                        topicTv.setVisibility(View.GONE);
                    } else {//topic
                        topicTv.setText(s.name);
                        tagView.setVisibility(View.GONE);
                        topicTv.setVisibility(View.VISIBLE);
                    }
                    return layout;
                }
            };
            // The first call only attaches the new adapter. Later calls re-attach it and notify
            // it, so chips are rebuilt from the refilled topicTags.
            currentHolder.tagLayout.setAdapter(topicAdapter);
        } else {
            currentHolder.tagLayout.setAdapter(topicAdapter);
            topicAdapter.notifyDataChanged();
        }
    }

    /**
     * Fills the author header row and attaches clickListener, so onBindViewHolder must create the
     * listener for this item first.
     */
    private void bindAttentionHeader(NewPostDetailModel item, ItemViewHolder holder) {
        ImageLoader2.loadAvatar(holder.avatarView, item.avatar);
        holder.nameView.setText(item.authorname);
        holder.groupView.setText(item.groupname);//权限组
        holder.timeView.setText(AppUtils.formatShortDateTime(item.dateline));
        //关注
        String isattent = item.issubscribed;
        holder.attentionButton.setGravity(Gravity.CENTER);
        // Only "1" counts as subscribed. Any other value, null included, shows the follow style
        // with the add icon and a tinted background.
        if ("1".equals(isattent)) {//已经关注
            holder.attentionButton.setText("已关注");
            holder.attentionButton.setPressedBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            holder.attentionButton.setNormalBackgroundColor(ContextCompat.getColor(activity, R.color.white));

            holder.attentionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            holder.attentionButton.setTextColor(ContextCompat.getColor(activity, R.color.a666666));
        } else {
            holder.attentionButton.setTextColor(ContextCompat.getColor(activity, R.color.theme_primary));
            holder.attentionButton.setPressedBackgroundColor(ContextCompat.getColor(activity, R.color.fff2f1));
            holder.attentionButton.setNormalBackgroundColor(ContextCompat.getColor(activity, R.color.fff2f1));
            holder.attentionButton.setText("关注");
            holder.attentionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.post_detail_add_attention, 0, 0, 0);
        }
        // The warning shows unless iswarn is exactly "0", so a null iswarn also shows it.
        holder.warnView.setVisibility("0".equals(item.iswarn) ? View.GONE : View.VISIBLE);

        //事件
        holder.avatarView.setOnClickListener(clickListener);
        holder.attentionButton.setOnClickListener(clickListener);
    }

    /**
     * 拼接赞列表
     */
    private SpannableString buildPraiseText(BrandTextView praiseTextView, List<String> userNames, String praiseNum, boolean truncate) {
        // With truncate the names are cut to fit about two lines of full-width characters, less the
        // tail. Otherwise all names are joined. Example: a maxTextWidth of 855px and a 42px "一"
        // give 40 characters. The tail "等12人觉得很赞：)" takes 10, leaving 30 for names and separators.
        StringBuffer stringBuffer = new StringBuffer();
        String tail = "等" + praiseNum + "人觉得很赞：)";
        int maxTextNum;
        if (truncate) {
            float oneTextWidth = praiseTextView.getPaint().measureText("一");
            // The character budget covers two lines. With the example above, 855 / 42 is about
            // 20.36, times 2 is 40.7, which the int cast cuts to 40.
            int maxNum = (int) (maxTextWidth / oneTextWidth * 2);
            maxTextNum = maxNum - tail.length();
        } else {
            // With truncate off this value is never read, because the loop checks it only when
            // truncating.
            maxTextNum = 0;
        }
        for (int i = 0; i < userNames.size(); i++) {
            String name = userNames.get(i);
            if (truncate) {
                // The length counted includes the "、" separators already added. With a budget of
                // 30, "小明、" is 3 long, so a three-character name fits (3 + 3 = 6). The first name
                // that would pass the budget stops the loop, and later names are not tried.
                if (stringBuffer.toString().length() + name.length() > maxTextNum) {
                    break;
                }
            }
            stringBuffer.append(name);
            stringBuffer.append("、");
        }
        // Removes the trailing "、" left after the last name before the tail is appended.
        String showText = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) + tail;
        SpannableString str = new SpannableString(showText);
        // Only the tail gets this colour.
        str.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.a151515)), showText.length()
                - tail.length(), showText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return str;
    }

    /**
     * Fills the bottom author card: a banner sized from contentWidth and contentHeight, author
     * info with a follow button, and optional tag chips that open TopicLableActivity.
     */
    private void bindDeyihaoCard(NewPostDetailModel item, ItemViewHolder holder) {
        //头部
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(contentWidth, contentHeight);
        layoutParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        holder.adImage.setLayoutParams(layoutParams);
        // The image is requested at half of contentHeight, with a width of 0 passed to the loader.
        ImageLoader2.loadResized(holder.adImage, item.img, 0, contentHeight / 2);
        holder.adImage.setOnClickListener(clickListener);

        //底部评论
        //头像
        ImageLoader2.loadAvatar(holder.deyihaoAvatar, item.avatar);
        holder.deyihaoNameView.setText(item.authorname);
        holder.deyihaoContentView.setText(item.mtilte); //头部文本和标题一样
        //关注
        String isattent = item.issubscribed;
        holder.deyihaoAttentionButton.setGravity(Gravity.CENTER);
        // The colours are the reverse of bindAttentionHeader. A subscribed author gets white with
        // dark text; otherwise the button is filled with the primary colour and has white text.
        if ("1".equals(isattent)) {//已经关注
            holder.deyihaoAttentionButton.setText("已关注");
            holder.deyihaoAttentionButton.setNormalBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            holder.deyihaoAttentionButton.setPressedBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            holder.deyihaoAttentionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.deyihaoAttentionButton.setTextColor(ContextCompat.getColor(activity, R.color.a151515));
        } else {
            holder.deyihaoAttentionButton.setNormalBackgroundColor(ContextCompat.getColor(activity, R.color.theme_primary));
            holder.deyihaoAttentionButton.setPressedBackgroundColor(ContextCompat.getColor(activity, R.color.theme_primary));
            holder.deyihaoAttentionButton.setText("关注");
            holder.deyihaoAttentionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fun_add_icon, 0, 0, 0);
            holder.deyihaoAttentionButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
        // This sets warnView, a field looked up from the author header ids, not from the card's
        // own views.
        holder.warnView.setVisibility("0".equals(item.iswarn) ? View.GONE : View.VISIBLE);
        //点击事件
        holder.deyihaoAttentionButton.setOnClickListener(clickListener);
        holder.deyihaoAvatar.setOnClickListener(clickListener);
        //标签
        if (CollectionUtils.isListEmpty(item.tag)) {
            holder.deyihaoTagLayout.setVisibility(View.GONE);
        } else {
            holder.deyihaoTagLayout.setVisibility(View.VISIBLE);
            // Tags are shown through the shared tagAdapter, which is built once from the first
            // list it receives.
            initTagAdapter(item.tag);
            holder.deyihaoTagLayout.setAdapter(tagAdapter);
            holder.deyihaoTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // A plain tag opens TopicLableActivity with an empty id and the tag text. The
                    // list is read from the item captured at bind time.
                    Intent intent = TopicLableActivity.newIntent(activity, "", item.tag.get(position));
                    activity.startActivity(intent);
                    return true;
                }
            });
        }
    }

    /**
     * Fills the address and chip row. The topic chip comes first and the plain tags follow; click
     * handling resolves the chip through topicTags by position.
     */
    private void bindPostTags(NewPostDetailModel item, ItemViewHolder holder) {
        if (TextUtils.isEmpty(item.address)) {
            holder.addressView.setVisibility(View.GONE);
        } else {
            holder.addressView.setVisibility(View.VISIBLE);
            holder.addressView.setText(item.address);
        }
        List<String> tags = item.tag;
        // Cleared in place, not replaced, because topicAdapter holds a reference to this list.
        topicTags.clear();
        // A topic is added only when both its name and id are non-empty and the id is not "0".
        // Example: topic "美食" with id "12" and tags ["a", "b"] gives three chips; the first opens
        // id 12 and the other two pass an empty id.
        if (!TextUtils.isEmpty(item.topic) && !"0".equals(item.topicId) && !TextUtils.isEmpty(item.topicId)) {
            TagAndTopicBean tagBean = new TagAndTopicBean(item.topicId, item.topic);
            topicTags.add(tagBean);
        }
        if (!CollectionUtils.isListEmpty(tags)) {
            for (String tag : tags) {
                // The id "-1" marks a plain tag. Both the chip view and the click handler below
                // test for it.
                TagAndTopicBean tagBean = new TagAndTopicBean("-1", tag);
                topicTags.add(tagBean);
            }
        }
        if (!CollectionUtils.isListEmpty(topicTags)) {
            holder.tagLayout.setVisibility(View.VISIBLE);
            initTopicAdapter(topicTags);
            //设置item的点击事件
            holder.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    TagAndTopicBean topicTag = topicTags.get(position);
                    Intent intent = TopicLableActivity.newIntent(activity, ("-1".equals(topicTag.id) ? "" : topicTag.id), topicTag.name);
                    activity.startActivity(intent);
                    return true;
                }
            });
        } else {
            holder.tagLayout.setVisibility(View.GONE);
        }
        // isHotData and isLine only switch the two separator lines of this row.
        if (item.isHotData) {
            holder.topicLine.setVisibility(View.VISIBLE);
        } else {
            holder.topicLine.setVisibility(View.GONE);
        }
        if (item.isLine) {
            holder.topicLine2.setVisibility(View.VISIBLE);
        } else {
            holder.topicLine2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setItems runs, because items is null until then.
        return CollectionUtils.isListEmpty(items) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // mType is used as the view type unchanged, so it has to be one of the TYPE_ constants for
        // the layout and the binding to match.
        return items.get(position).mType;
    }

    /**
     * webViewHolder stays null until the web view row is created, and this returns null until then.
     */
    public DeyiWebView getWebView() {
        // Delegates to the single WebViewHolder.
        return webViewHolder == null ? null : webViewHolder.webView;
    }

    public Lifecycle getWebViewHelper() {
        return webViewHelper;
    }

    public WebViewHolder getWebViewHolder() {
        return webViewHolder;
    }

    /**
     * Does nothing until the web view row exists.
     */
    public void refreshWebView() {
        if (getWebView() != null) {
            getWebView().removeJsInterfaces();
        }
    }

    /**
     * Resizes the load-more icon on currentHolder from a pull distance. It returns early unless
     * the last bound row has both load-more views.
     */
    public void adjustHeaderHeight(final int paddingHeight) {
        if (currentHolder == null || currentHolder.loadMoreIcon == null || currentHolder.loadMoreView == null) {
            return;
        }
        int adjustHeight;
        // Positive values, or values equal to a bound, are used as is. Zero and negative values
        // are made positive and shifted up by minHeight. Example with minHeight 78 and maxHeight
        // 132: -40 gives 118 and 200 gives 200.
        if ((paddingHeight > 0) || (paddingHeight == maxHeight) || (paddingHeight == minHeight)) {
            adjustHeight = paddingHeight;
        } else {
            adjustHeight = Math.abs(paddingHeight) + minHeight;
        }
        int height;
        // Clamps into [minHeight, maxHeight]. Continuing the example, 118 stays 118, 200 becomes
        // 132 and 0 becomes 78.
        if (adjustHeight <= minHeight) {
            height = minHeight;
        } else if (adjustHeight >= maxHeight) {
            height = maxHeight;
        } else {
            height = adjustHeight;
        }
        // The icon keeps fixedWidth and is pinned to the bottom centre of its parent, so only its
        // height follows the pull.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(fixedWidth, height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        currentHolder.loadMoreIcon.setLayoutParams(layoutParams);
        // Records the height last applied, after clamping.
        headerHeight = height;
        // 处理文本
        if (height >= midHeight) {
            currentHolder.loadMoreView.setText("释放查看");
            expanded = true;
        } else {
            currentHolder.loadMoreView.setText(activity.getString(R.string.post_load_more));
            expanded = false;
        }
    }

    /**
     * headerHeight is written by adjustHeaderHeight. contentWidth and contentHeight are set by the
     * two-argument constructor and used by bindDeyihaoCard.
     */
    public int headerHeight;
    public int contentWidth;
    public int contentHeight;

    /**
     * The web view row is already loaded and only gets focus back. Every other row casts its
     * holder to ItemViewHolder and binds by mType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewPostDetailModel item = items.get(position);
        final int type = item.mType;
        switch (type) {
            case TYPE_WEBVIEW:
                // The holder for this position was created by onCreateViewHolder, so getWebView is
                // non-null when this runs.
                getWebView().requestFocus();
                break;
            default:
                // currentHolder and clickListener must be set before the inner switch, because the
                // helper binders and adjustHeaderHeight read these fields.
                currentHolder = (ItemViewHolder) holder;
                // The listener captures the holder, item and position of this bind, so clicks
                // report the position bound most recently.
                clickListener = new PostClickListener(currentHolder, item, position);
                switch (type) {
                    case TYPE_IMAGE://帖子头部
                        ImageLoader2.loadImage(currentHolder.headerImage, item.img);
                        break;
                    case TYPE_HEADER_TITLE://boxTitle
                        // When isfun is "1" the title is hidden but the reply and read counts are
                        // still filled.
                        if ("1".equals(item.isfun)) {
                            currentHolder.titleView.setVisibility(View.GONE);
                        } else {
                            currentHolder.titleView.setText(item.mtilte);
                            currentHolder.titleView.setVisibility(View.VISIBLE);
                        }
                        // A null or empty count shows as "0"; otherwise the raw string gets the
                        // suffix appended.
                        currentHolder.replyNumView.setText(TextUtils.isEmpty(item.mreplies) ? "0回复" : item.mreplies + "回复");
                        currentHolder.readNumView.setText(TextUtils.isEmpty(item.mviews) ? "0阅读" : item.mviews + "阅读");
                        break;
                    case TYPE_HEADER_NAME://作者信息box
                        bindAttentionHeader(item, currentHolder);
                        break;
                    case TYPE_TOPIC://地址位置 标签 话题
                        bindPostTags(item, currentHolder);
                        break;
                    case TYPE_ZAN://赞
                        // An empty or null praise list hides the whole row and skips the rest of
                        // the case.
                        if (CollectionUtils.isListEmpty(item.praiselist)) {
                            currentHolder.praiseLayout.setVisibility(View.GONE);
                            break;
                        }
                        currentHolder.praiseLayout.setVisibility(View.VISIBLE);
                        // Both versions are built up front: truncated is visible, full is hidden.
                        // The two click ids in PostClickListener swap them.
                        currentHolder.praiseNameAllView.setVisibility(View.GONE);
                        currentHolder.praiseNameView.setVisibility(View.VISIBLE);
                        currentHolder.praiseNameView.setText(buildPraiseText(currentHolder.praiseNameView, item.praiselist, item.likenum, true));
                        currentHolder.praiseNameAllView.setText(buildPraiseText(currentHolder.praiseNameAllView, item.praiselist, item.likenum, false));
                        currentHolder.praiseNameAllView.setOnClickListener(clickListener);
                        currentHolder.praiseNameView.setOnClickListener(clickListener);
                        break;
                    case TYPE_DEYIHAO_NAME://底部加类型
                        bindDeyihaoCard(item, currentHolder);
                        break;
                    case TYPE_AD://广告
                        // The hot label depends only on isHotData, whatever the image.
                        currentHolder.hotTagView.setVisibility(item.isHotData ? View.VISIBLE : View.GONE);
                        if (TextUtils.isEmpty(item.img)) {
                            currentHolder.adLayout.setVisibility(View.GONE);
                        } else {
                            currentHolder.adLayout.setVisibility(View.VISIBLE);
                            // The ad marker shows only when is_ad is exactly "1".
                            if ("1".equals(item.is_ad)) {
                                currentHolder.adButton.setVisibility(View.VISIBLE);
                            } else {
                                currentHolder.adButton.setVisibility(View.GONE);
                            }
                            ImageLoader2.loadImage(currentHolder.adImageView, item.img);
                        }
                        // The click listener is attached even when the image layout is hidden, and
                        // it opens item.jumpto.
                        currentHolder.adImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.openUrl(activity, item.jumpto);
                            }
                        });
                        break;
                    case TYPE_HOT_LIST://热门列表
                        // Without a thumbnail the title needs only one line; with one, it is given
                        // at least two.
                        if (TextUtils.isEmpty(item.img)) {
                            currentHolder.hotPicView.setVisibility(View.GONE);
                            currentHolder.hotTitleView.setMinLines(1);
                        } else {
                            currentHolder.hotPicView.setVisibility(View.VISIBLE);
                            currentHolder.hotTitleView.setMinLines(2);
                            //加载缩略图
                            ImageLoader2.loadCornerImageResized(currentHolder.hotPicView, item.img, 2, hotPicWidth, hotPicHeight);
                        }
                        AppUtils.setFaceText(activity, item.mtilte, currentHolder.hotTitleView);
                        currentHolder.hotReadNumView.setText(item.mviews + "人看过");
                        // The whole row opens WebBrowserActivity for the post's tid.
                        currentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.startActivity(WebBrowserActivity.createTidIntent(activity, item.tid));
                            }
                        });
                        break;
                    case TYPE_HOT_LINE://线
                        // isLine drives the top line and isHotData drives the label, each
                        // separately.
                        currentHolder.replyTopLine.setVisibility(item.isLine ? View.VISIBLE : View.GONE);
                        currentHolder.replyRelyView.setVisibility(item.isHotData ? View.VISIBLE : View.GONE);
                        break;
                    case TYPE_HOT_COMMENT://评论
                        //赋值
                        ImageLoader2.loadAvatar(currentHolder.userIconView, item.avatar);
                        currentHolder.replyUserView.setText(item.authorname);
                        currentHolder.replyFloorView.setText(item.mfloor + "楼");
                        currentHolder.replyGroupView.setText(item.groupname);
                        if (!TextUtils.isEmpty(item.dateline)) {
                            currentHolder.replyNameTimeView.setText(AppUtils.formatShortDateTime(item.dateline));
                        } else {
                            currentHolder.replyNameTimeView.setText("");
                        }
                        // Only the exact string "0" hides the like count.
                        if ("0".equals(item.likenum)) {
                            currentHolder.replyZanNumView.setVisibility(View.GONE);
                        } else {
                            currentHolder.replyZanNumView.setVisibility(View.VISIBLE);
                            currentHolder.replyZanNumView.setText(item.likenum);
                        }
                        // Any mislike other than "0" marks the icon as liked. onReplyLikeClick receives
                        // this selected state.
                        currentHolder.zanIcon.setSelected(!"0".equals(item.mislike));
                        // The author badge shows unless isauthor is exactly "0".
                        currentHolder.landlordIcon.setVisibility("0".equals(item.isauthor) ? View.GONE : View.VISIBLE);

                        // The reply warning is always hidden in this row.
                        currentHolder.replyWarnView.setVisibility(View.GONE);
                        AppUtils.setFaceText(activity, item.mtilte, currentHolder.replyContentView);
                        currentHolder.zanLayout.setOnClickListener(clickListener);
                        currentHolder.userIconView.setOnClickListener(clickListener);
                        // A tap anywhere else on the row reports the reply's pid and author name,
                        // if a listener is set.
                        currentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(eventListener!=null){
                                    eventListener.onReplyRowClick(item.pid,item.authorname);
                                }
                            }
                        });
                        break;
                }
                break;
        }

    }


    /**
     * Returns the same web view holder every time it is asked for TYPE_WEBVIEW. Every other type
     * gets a fresh ItemViewHolder over its own layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_WEBVIEW) {
            if (webViewHolder == null) {
                View view = layoutInflater.inflate(R.layout.item_webview, parent, false);
                webViewHolder = new WebViewHolder(view);
            }
            return webViewHolder;
        } else {
            int layoutRes;
            if (viewType == TYPE_IMAGE) {
                layoutRes = R.layout.item_post_detail_deyihao_img;   //帖子内容
            } else if (viewType == TYPE_HEADER_TITLE) {
                layoutRes = R.layout.item_post_detail_header_title;  //TYPE_BOXTITLE 标题
            } else if (viewType == TYPE_HEADER_NAME) {
                layoutRes = R.layout.item_post_detail_header_name;  //TYPE_BOXHEADER 作者信息
            } else if (viewType == TYPE_TOPIC) {
                layoutRes = R.layout.item_post_detail_topic;  //TYPE_TOPIC 地址跟标签
            } else if (viewType == TYPE_ZAN) {
                layoutRes = R.layout.item_post_detail_zan;  //ITEM_ZAN 赞
            } else if (viewType == TYPE_DEYIHAO_NAME) {
                layoutRes = R.layout.item_post_detail_deyihao_name;//TYPE_DEYIHAO_NAME  底部作者关注
            } else if (viewType == TYPE_AD) {
                layoutRes = R.layout.item_post_detail_ad;  //TYPE_AD 广告
            } else if (viewType == TYPE_HOT_LIST) {
                layoutRes = R.layout.item_post_detail_hot_list;  //TYPE_HOT_LIST 热帖列表
            } else if (viewType == TYPE_HOT_LINE) {
                layoutRes = R.layout.item_post_detail_hot_line;  //TYPE_HOT_LINE 线
            } else if (viewType == TYPE_LOAD_MORE) {
                layoutRes = R.layout.item_post_detail_load_more;//TYPE_LOAD_MORE  加载更多
            } else {
                layoutRes = R.layout.item_post_detail_hot_comment;  //TYPE_HOT_COMMENT 评论
            }
            return new ItemViewHolder(layoutInflater.inflate(layoutRes, parent, false));
        }
    }

    /**
     * A null list becomes an empty one, so getItemCount returns 0. Every row is then rebound.
     */
    public void setItems(List<NewPostDetailModel> data) {
        this.items = data == null ? new ArrayList<NewPostDetailModel>() : data;
        notifyDataSetChanged();
    }

    public void loadWebContent() {
        // Requires at least three items and a non-empty html on index 2, the same item the web
        // view row loads at creation.
        if (getWebView() != null && !CollectionUtils.isListEmpty(items) && items.size() > 2 && !TextUtils.isEmpty(items.get(2).html)) {
            getWebView().loadUrl(items.get(2).html, AppUtils.buildRequestHeaders());
        }
    }

    /**
     * A null argument is ignored, and any listener set earlier stays in place.
     */
    public void setPostListener(ShareMvpView mPostListener) {
        if (mPostListener != null) {
            this.eventListener = mPostListener;
        }
    }

    /**
     * One instance per bind, shared by every clickable view in that row. It dispatches on the
     * clicked view's id.
     */
    private class PostClickListener implements View.OnClickListener {
        private NewPostDetailModel model;
        private int position;
        private ItemViewHolder holder;

        public PostClickListener(ItemViewHolder holder, NewPostDetailModel model, int position) {
            this.holder = holder;
            this.model = model;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The banner on the bottom author card opens the item's jumpto link.
                case R.id.ad_deyihao:
                    IntentUtils.openUrl(activity, model.jumpto);
                    break;
                // Both avatar ids report the same callback with the bound position.
                case R.id.img_post_detail_deyihao_avatar:
                case R.id.img_post_avatar:
                    if (eventListener != null) {
                        eventListener.onHeaderAvatarClick(position);
                    }
                    break;
                // Both follow buttons report the same subscribe callback.
                case R.id.tv_post_detail_deyihao_attention:
                case R.id.tv_post_attention:
                    if (eventListener != null) {
                        eventListener.onSubscribeClick(position);
                    }
                    break;
                case R.id.ll_zan:
                    if (eventListener != null) {
                        // Passes the icon's current selected state, which onBindViewHolder set
                        // from mislike.
                        eventListener.onReplyLikeClick(model.pid, position, holder.zanIcon.isSelected());
                    }
                    break;
                case R.id.iv_user_icon:
                    if (eventListener != null) {
                        eventListener.onReplyAvatarClick(model.authorid, model.pid, position, false);
                    }
                    break;
                // Tapping the truncated praise text shows the full list, and tapping the full list
                // shows the truncated one again.
                case R.id.tv_post_zan_name:
                    holder.praiseNameView.setVisibility(View.GONE);
                    holder.praiseNameAllView.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_post_zan_name_all:
                    holder.praiseNameView.setVisibility(View.VISIBLE);
                    holder.praiseNameAllView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Read only when the web view row is built. 0 means fill the parent.
     */
    private int webViewHeight;

    public void setWebViewHeight(int height) {
        webViewHeight = height;
    }

    /**
     * Leaves every size field at 0 and webViewConfig null.
     */
    public PostDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    public PostDetailAdapter(Activity activity, Object webViewConfig) {
        this.activity = activity;
        this.webViewConfig = webViewConfig;
        this.maxHeight = DensityUtils.dp2px(activity, 44);
        this.minHeight = DensityUtils.dp2px(activity, 26);
        // The threshold sits halfway between the bounds. At 3 px per dp, 26dp is 78 and 44dp is
        // 132, so midHeight is 78 + 54 / 2 = 105.
        this.midHeight = minHeight + (maxHeight - minHeight) / 2;
        this.fixedWidth = DensityUtils.dp2px(activity, 232);
        this.hotPicWidth = DensityUtils.dp2px(activity, 92);
        this.hotPicHeight = DensityUtils.dp2px(activity, 68);
        // Banner width is the screen width less 19dp on each side. On a 1080 px screen at 3 px per
        // dp that is 1080 - 114 = 966, and 966 / 5.85 truncates to a height of 165.
        this.contentWidth = DeyiApplication.screenWidth - DensityUtils.dp2px(activity, 19 * 2);
        this.contentHeight = (int) (contentWidth / 5.85);
        // Text width is the screen width less 75dp. At 3 px per dp on a 1080 px screen this is
        // 1080 - 225 = 855, the value used in buildPraiseText's example.
        this.maxTextWidth = DeyiApplication.screenWidth - DensityUtils.dp2px(activity, 37 * 2 + 1);
    }
}
