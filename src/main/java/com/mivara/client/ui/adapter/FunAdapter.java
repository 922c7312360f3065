/*
 * Binds a mixed feed list for a multi-type list adapter with three row kinds: an auto-playing
 * banner header, a post row, and a topic row that shows either a tag cloud or a topic card. The
 * constructor turns screen width and dp values into pixel sizes once, and the binding helpers
 * share them. For a post row, convert clears the two image rows, then bindImages lays out a video
 * preview, a single scaled image or a grid of up to six cells (sizes from computeImageSize and
 * createImageView), and bindReplyAndPraise fills the reply and like area. Taps on like, comment,
 * follow, avatar and preview go through ActionClickListener. Like, comment and follow are passed
 * to the OnFunActionListener set by setListener, and the others open activities directly. The last
 * bound banner is kept so setBannerAutoPlay can start or stop it from outside.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.FunBean;
import com.mivara.client.ui.activity.FunBigPicActivity;
import com.mivara.client.ui.activity.MainActivity;
import com.mivara.client.ui.activity.PersonalActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.activity.TopicLableActivity;
import com.mivara.client.ui.activity.VideoPlayListActivity;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.BannerImageLoader;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.PileLayout;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.dialog.MessageDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each ListBean must report one of the three TYPE_ constants as its item type, because the
 * constructor registers a layout only for those keys.
 */
public class FunAdapter extends BaseMultiItemQuickAdapter<FunBean.ListBean, BaseViewHolder> {
    /**
     * Key for the post layout item_fun_bottom, which holds the avatar, text, image rows, reply and
     * like area, and action buttons.
     */
    public static final int TYPE_BOTTOM = 0;
    public static final int TYPE_TOP = 1;
    public static final int TYPE_TOPIC = 2;
    private final LayoutInflater inflater;
    /**
     * Stays null until setListener is called; while it is null, like, comment and follow taps from
     * logged-in users do nothing.
     */
    private OnFunActionListener listener = null;
    /**
     * Width left for the image grid: screen width minus 93dp.
     */
    private int contentWidth;
    /**
     * Holds only the Banner from the most recent TYPE_TOP bind, so setBannerAutoPlay always acts
     * on that one.
     */
    private Banner banner;
    private int gap;
    private int wideImageHeight;
    private int tallImageWidth;
    private int maxImageSize;
    private int bannerHeight;
    private int topicHeight;
    private int cellSize;
    /**
     * Width given to each grid cell, which is one image plus the gap, so cells placed side by side
     * are spaced by the gap.
     */
    private int cellStride;

    public FunAdapter(List<FunBean.ListBean> data, Context context) {
        super(data);
        addItemType(TYPE_TOP, R.layout.item_fun_top);
        addItemType(TYPE_BOTTOM, R.layout.item_fun_bottom);
        addItemType(TYPE_TOPIC, R.layout.item_fun_bottom_topic);

        inflater = LayoutInflater.from(context);

        // DeyiApplication.screenWidth must already hold the screen width in pixels when the
        // adapter is built, or every derived size comes out wrong.
        contentWidth = DeyiApplication.screenWidth - DensityUtils.dp2px(context, 93);
        maxImageSize = DensityUtils.dp2px(context, 222);
        gap = DensityUtils.dp2px(context, 4);
        wideImageHeight = DensityUtils.dp2px(context, 147);
        tallImageWidth = DensityUtils.dp2px(context, 167);
        bannerHeight = DensityUtils.dp2px(context, 150);
        // Topic card height is the screen width minus 80dp, divided by 2.63 and truncated; for
        // example 1080 px minus 240 px is 840, and 840 / 2.63 gives 319.
        topicHeight = (int) ((DeyiApplication.screenWidth - DensityUtils.dp2px(context, 80)) / 2.63);
        //将图片区域分成3列。
        cellSize = contentWidth / 3;
        // With contentWidth 900 px and gap 12 px, cellSize is 300 and cellStride 312, so three
        // cells take 936 px.
        cellStride = cellSize + gap;
    }

    /**
     * A null tag list becomes an empty one, so the flow layout shows no tags instead of failing;
     * each tag inflates its own fun_tag_item view.
     */
    private TagAdapter buildTagAdapter(List<String> data) {
        List<String> tags = data == null ? new ArrayList<String>() : data;
        return new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                // Inflating against the parent without attaching lets the tag pick up layout
                // params from the flow layout.
                LinearLayout tagLayout = (LinearLayout) LayoutInflater.from(FunAdapter.this.mContext).inflate(R.layout.fun_tag_item, parent, false);
                BrandTextView tagTextView = (BrandTextView) tagLayout.findViewById(R.id.tag);
                tagTextView.setText(tag);
                return tagLayout;
            }
        };
    }

    /**
     * 跳转详情页
     *
     * @param helper
     * @param item
     */
    private void openWebPage(final BaseViewHolder helper, final FunBean.ListBean item, View v) {
        helper.getView(R.id.content).setSelected(true);
        // convert resets content's selected state from AppUtils.isInSearchHistory on every bind.
        // The setSelected above only lasts through this rebind if that check returns true for
        // this tid.
        notifyItemChanged(helper.getAdapterPosition());//更新标题颜色
        AppUtils.saveSearchHistory(item.tid);
        mContext.startActivity(WebBrowserActivity.createTidIntent(mContext, item.tid));
    }

    /**
     * 根据图片地址，位置创建一个View，就是将图片显示出来，并进行大小适配,并且设置点击查看大图
     *
     * @param image
     * @param position
     * @param images
     * @return
     */
    private View createImageView(final String image, final int position, final ArrayList<String> images) {
        // Inflated with no parent, so the view gets its size only from the params set below.
        View view = inflater.inflate(R.layout.item_fun_img, null);
        ImageView iv = (ImageView) view.findViewById(R.id.img);
        Button btn = (StateButton) view.findViewById(R.id.pic_num);
        // The image view's id is replaced by its index in the post's image list.
        iv.setId(position);
        //加载图片
        ImageLoader2.loadCornerImageResized(iv, image, 2, cellSize, cellSize);
        // Only the sixth cell, index 5, can show the count badge, and only when there are more
        // images than cells; with 9 images it reads "9图".
        if (position == 5 && images.size() > 6) {
            btn.setVisibility(View.VISIBLE);
            btn.setText(images.size() + "图");
        } else {
            btn.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellStride, cellSize);
        view.setLayoutParams(params);
        // The viewer gets the whole list and this index, so images past the sixth cell can still
        // be reached by swiping.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(FunBigPicActivity.newIntent(mContext, images, position));
                StatService.onEvent(mContext, "134", "pass");
            }
        });
        return view;
    }

    /**
     * 用来处理图片，视频预览图。
     *
     * @param helper
     * @param bean
     */
    private void bindImages(BaseViewHolder helper, FunBean.ListBean bean) {
        if (bean.video.equals("1") && !TextUtils.isEmpty(bean.videourl) && !TextUtils.isEmpty(bean.image)) {
            helper.getView(R.id.ll_pic_1).setVisibility(View.GONE);
            helper.getView(R.id.ll_pic_2).setVisibility(View.GONE);
            helper.getView(R.id.rl_pic_video).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_video_icon).setVisibility(View.VISIBLE);
            // The flag true tells ActionClickListener that this preview is a video.
            helper.getView(R.id.rl_pic_video).setOnClickListener(new ActionClickListener(helper, bean, true));
            int[] size = computeImageSize(bean.width, bean.height);
            // The scaled size is written back into the bean. A second bind computes the same
            // result, because every output has a ratio between 0.5 and 2 and no side over
            // maxImageSize, so it takes the unchanged branch.
            bean.width = size[0];
            bean.height = size[1];
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bean.width, bean.height);
            helper.getView(R.id.img_video).setLayoutParams(params);
            ImageLoader2.loadCornerImageResized((ImageView) helper.getView(R.id.img_video), bean.image, 2, bean.width, bean.height);
        } else if (bean.images != null) {
            final ArrayList<String> images = bean.images;
            if (images.size() == 1) {
                helper.getView(R.id.ll_pic_1).setVisibility(View.GONE);
                helper.getView(R.id.ll_pic_2).setVisibility(View.GONE);
                helper.getView(R.id.rl_pic_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_video_icon).setVisibility(View.GONE);
                // The flag false makes a tap on the single image open the picture viewer at index
                // 0 rather than the player.
                helper.getView(R.id.rl_pic_video).setOnClickListener(new ActionClickListener(helper, bean, false));
                int[] size = computeImageSize(bean.width, bean.height);
                bean.width = size[0];
                bean.height = size[1];
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bean.width, bean.height);
                helper.getView(R.id.img_video).setLayoutParams(params);
                ImageLoader2.loadCornerImageResized((ImageView) helper.getView(R.id.img_video), images.get(0), 2, bean.width, bean.height);
            } else if (images.size() <= 3) {
                helper.getView(R.id.ll_pic_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_pic_2).setVisibility(View.GONE);
                helper.getView(R.id.rl_pic_video).setVisibility(View.GONE);
                for (int i = 0; i < images.size(); i++) {
                    ((LinearLayout) helper.getView(R.id.ll_pic_1)).addView(createImageView(images.get(i), i, images));
                }
            } else if (images.size() > 3) {
                helper.getView(R.id.ll_pic_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_pic_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_pic_video).setVisibility(View.GONE);
                if (images.size() == 4) {
                    // Four images go in two rows of two: indexes 0 and 1 first, then 2 and 3.
                    for (int i = 0; i < 2; i++) {
                        ((LinearLayout) helper.getView(R.id.ll_pic_1)).addView(createImageView(images.get(i), i, images));
                    }
                    for (int i = 2; i < images.size(); i++) {
                        ((LinearLayout) helper.getView(R.id.ll_pic_2)).addView(createImageView(images.get(i), i, images));
                    }
                } else {
                    // The grid is capped at six cells; with 8 images, indexes 0 to 2 fill row one,
                    // 3 to 5 fill row two, and cell 5 shows the total count.
                    int len = images.size() > 6 ? 6 : images.size();
                    for (int i = 0; i < 3; i++) {
                        ((LinearLayout) helper.getView(R.id.ll_pic_1)).addView(createImageView(images.get(i), i, images));
                    }
                    for (int i = 3; i < len; i++) {
                        ((LinearLayout) helper.getView(R.id.ll_pic_2)).addView(createImageView(images.get(i), i, images));
                    }
                }
            } else {
                helper.getView(R.id.ll_pic_1).setVisibility(View.GONE);
                helper.getView(R.id.ll_pic_2).setVisibility(View.GONE);
                helper.getView(R.id.rl_pic_video).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.ll_pic_1).setVisibility(View.GONE);
            helper.getView(R.id.ll_pic_2).setVisibility(View.GONE);
            helper.getView(R.id.rl_pic_video).setVisibility(View.GONE);
        }
    }

    /**
     * 计算图片裁剪的大小。不改变图片的宽高比。
     *
     * @param width  原始宽度
     * @param height 原始高度
     * @return 矩形大小数据数组
     */
    private int[] computeImageSize(int width, int height) {
        // The ratio is rounded to one decimal and read back from text. The US symbols keep '.' as
        // the separator so Float.parseFloat can read it. height must be non-zero. Because of the
        // rounding, a ratio of 1.96 prints as "2.0" and is treated as wide.
        float ratio = Float.parseFloat(
                new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format((float) width / (float) height));
        int[] wh = new int[2];
        // Ratios of 2 or more get maxImageSize by wideImageHeight, and ratios of 0.5 or less get
        // tallImageWidth by maxImageSize, whatever the source size. For example, 1000x400 has
        // ratio 2.5 and gets the first size.
        if (ratio >= 2 || ratio <= 0.5) {
            if (ratio >= 2) {
                wh[0] = maxImageSize;
                wh[1] = wideImageHeight;
            } else {
                wh[0] = tallImageWidth;
                wh[1] = maxImageSize;
            }
        } else if (width > maxImageSize || height > maxImageSize) {
            float scale;
            if (width >= height) {
                scale = (float) width / (float) maxImageSize;
            } else {
                scale = (float) height / (float) maxImageSize;
            }
            wh[1] = (int) ((float) height / scale);
            wh[0] = (int) ((float) width / scale);
        } else {
            // Images that already fit are kept at their source size and never enlarged.
            wh[0] = width;
            wh[1] = height;
        }
        return wh;
    }

    /**
     * The boolean passed to setGone is visibility: true shows the view and false sets it GONE. At
     * most two replies are drawn, and the "all comments" link appears when the list has more than
     * two; the like area shows at most five avatars plus a "+N" for the rest.
     */
    private void bindReplyAndPraise(final BaseViewHolder helper, FunBean.ListBean bean) {
        List<FunBean.ListBean.ReplylistBean> reply = bean.replylist;
        List<FunBean.ListBean.ReplylistBean> like = bean.praiseusers;
        if (CollectionUtils.isListEmpty(reply) && CollectionUtils.isListEmpty(like)) {
            helper.setGone(R.id.all_ll_reply_like, false);//隐藏评论点赞布局
        } else {
            helper.setGone(R.id.all_ll_reply_like, true);
            if (!CollectionUtils.isListEmpty(reply)) {//不为空
                helper.setGone(R.id.ll_reply, true);
                helper.setGone(R.id.tv_reply1, true);
                //评论数大于两条，显示查看全部评论按钮
                if (reply.size() > 2) {
                    helper.setGone(R.id.tv_reply_num, true);
                    // The count in the link comes from bean.replies, not from the list size.
                    helper.setText(R.id.tv_reply_num, "全部" + bean.replies + "条评论");
                } else {
                    helper.setGone(R.id.tv_reply_num, false);
                }
                //第一条评论设置
                String name1 = reply.get(0).username;
                SpannableString spannableString = new SpannableString(name1 + ":" + reply.get(0).message);
                // The colour covers the name and its colon; for "Ann:hi" that is characters 0 to
                // 4.
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.a333333)), 0, name1.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                AppUtils.setSpannableText(mContext, spannableString, (TextView) helper.getView(R.id.tv_reply1));
                if (reply.size() == 1) {
                    helper.setGone(R.id.tv_reply2, false);
                } else {
                    helper.setGone(R.id.tv_reply2, true);
                    String name2 = reply.get(1).username;
                    SpannableString spannableString2 = new SpannableString(name2 + ":" + reply.get(1).message);
                    spannableString2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.a333333)), 0, name2.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    AppUtils.setSpannableText(mContext, spannableString2, (TextView) helper.getView(R.id.tv_reply2));
                }
            } else {//为空不显示
                helper.setGone(R.id.ll_reply, false);
            }
            //点赞布局，为空不显示
            if (!CollectionUtils.isListEmpty(like)) {
                helper.setGone(R.id.ll_like, true);
                PileLayout iv = (PileLayout) helper.getView(R.id.pic_layout);
                // Recycled rows still hold the previous post's avatars, so the pile is emptied
                // before the new URLs are set.
                iv.clear();
                ArrayList<String> imgs = new ArrayList<>();
                int count = like.size() > 5 ? 5 : like.size();
                // Takes the first five likers in reverse order; for likers a, b, c the list
                // becomes c, b, a.
                for (int i = count - 1; i >= 0; i--) {
                    imgs.add(like.get(i).avatar);
                }
                iv.setUrls(imgs);
                // The overflow count uses praisecount, not the list size; praisecount 12 shows
                // "+7".
                if (bean.praisecount > 5) {
                    helper.setText(R.id.tv_like_num, "+" + (bean.praisecount - 5));
                    helper.setGone(R.id.tv_like_num, true);
                } else {
                    helper.setGone(R.id.tv_like_num, false);
                }
            } else {
                helper.setGone(R.id.ll_like, false);
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FunBean.ListBean bean) {
        switch (helper.getItemViewType()) {
            case TYPE_TOP:
                // Overwrites the shared banner field, so only the latest bound header can be
                // controlled from outside.
                banner = (Banner) helper.getView(R.id.banner);
                banner.setBannerStyle(1);
                banner.setIndicatorGravity(7);
                banner.setImages(bean.bannerImg);
                banner.setImageLoader(new BannerImageLoader(DeyiApplication.screenWidth, bannerHeight));
                // bean.banner must hold at least one entry; the ad badge starts from the first
                // entry's is_ad.
                if ("1".equals(bean.banner.get(0).is_ad)) {
                    helper.setGone(R.id.ad, true);
                } else {
                    helper.setGone(R.id.ad, false);
                }
                if (bean.bannerImg.size() == 1) {
                    banner.setIndicator(false);
                } else {
                    banner.setIndicator(true);
                }
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Page position p maps to banner entry p - 1. Positions 0 and anything
                        // above the entry count are ignored, which leaves the badge as it was.
                        if (position <= bean.banner.size() && position >= 1) {
                            if ("1".equals(bean.banner.get(position - 1).is_ad)) {
                                helper.setGone(R.id.ad, true);
                            } else {
                                helper.setGone(R.id.ad, false);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // The previous attach listener is kept in the view's tag under R.id.banner.
                // Removing it before adding a new one stops listeners from stacking up across
                // rebinds, which would start and stop the banner several times.
                Object oldAttachListener = banner.getTag(R.id.banner);
                if (oldAttachListener instanceof View.OnAttachStateChangeListener) {
                    banner.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) oldAttachListener);
                }
                View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // Auto-play runs only while the banner is attached to a window and stops
                        // when it scrolls off or is detached.
                        banner.start();
                    }


                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        banner.stopAutoPlay();
                    }

                };
                banner.setTag(R.id.banner, attachListener);
                banner.addOnAttachStateChangeListener(attachListener);
                banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        StatService.onEvent(mContext, "22", "pass");
                        // The click position uses the same 1-based numbering as page selection, so
                        // entry position - 1 is opened.
                        IntentUtils.openUrl(mContext, bean.banner.get(position - 1).jumpto.getUrl());
                    }
                });
                break;
            case TYPE_BOTTOM:
                ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.top_img), bean.avatar);
                helper.setText(R.id.tv_name, bean.username);
                helper.setText(R.id.tv_group, bean.grouptitle);
                helper.setText(R.id.tv_time, AppUtils.formatRelativeTimestamp(bean.dateline));
                AppUtils.setFaceText(mContext, bean.message, (TextView) helper.getView(R.id.content));
                AppUtils.setBoldText((BrandTextView) helper.getView(R.id.tv_name));
                AppUtils.setButtonFont((StateButton) helper.getView(R.id.attention));
                AppUtils.setBoldText((BrandTextView) helper.getView(R.id.comment));
                AppUtils.setBoldText((BrandTextView) helper.getView(R.id.like));
                AppUtils.setBoldText((BrandTextView) helper.getView(R.id.tv_reply_num));
                //根据关注状况，设置关注按钮
                StateButton attentionButton = (StateButton) helper.getView(R.id.attention);
                // issubscribed must not be null. "0" gives the primary-coloured "关注" button; any
                // other value gives the white "已关注" button.
                if (bean.issubscribed.equals("0")) {
                    attentionButton.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_primary));
                    attentionButton.setPressedBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_primary));
                    helper.setText(R.id.attention, "关注");
                    helper.setTextColor(R.id.attention, ContextCompat.getColor(mContext, R.color.white));
                } else {
                    attentionButton.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    attentionButton.setPressedBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    helper.setText(R.id.attention, "已关注");
                    helper.setTextColor(R.id.attention, ContextCompat.getColor(mContext, R.color.a999999));
                }
                // The flag is read back from the colour just set: true when the background is not
                // white, which happens exactly when issubscribed was "0".
                helper.getView(R.id.attention).setOnClickListener(new ActionClickListener(helper, bean, ((StateButton) helper.getView(R.id.attention)).getNormalBackgroundColor() != ContextCompat.getColor(mContext, R.color.white)));
                // Restores the read state for this tid on each bind, so a recycled row never keeps
                // another post's state.
                helper.getView(R.id.content).setSelected(AppUtils.isInSearchHistory(bean.tid));
                // ispraised must not be null. "0" shows the plain icon with the view unselected;
                // any other value shows the filled icon with the view selected.
                if (bean.ispraised.equals("0")) {//未点赞
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.fun_like_icon);
                    ((BrandTextView) helper.getView(R.id.like)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    helper.getView(R.id.like).setSelected(false);
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.fun_like_icon_1);
                    ((BrandTextView) helper.getView(R.id.like)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    helper.getView(R.id.like).setSelected(true);//已经点赞
                }
                // The flag is the like view's selected state at bind time, so it is true when the
                // post was already liked.
                helper.getView(R.id.like).setOnClickListener(new ActionClickListener(helper, bean, helper.getView(R.id.like).isSelected()));
                ((LinearLayout) helper.getView(R.id.ll_pic_1)).removeAllViews();
                ((LinearLayout) helper.getView(R.id.ll_pic_2)).removeAllViews();
                //根据信息的不同类别获取展现形式
                bindImages(helper, bean);
                // Runs on every post bind, so every reply and like view is set visible or gone
                // again for the new post.
                bindReplyAndPraise(helper, bean);
                //给评论按钮设置点击事件监听器
                helper.getView(R.id.comment).setOnClickListener(new ActionClickListener(helper, bean));
                // The avatar listener takes no flag; in onClick it opens either the user's own tab
                // or another user's profile.
                helper.getView(R.id.top_img).setOnClickListener(new ActionClickListener(helper, bean));
                //给整个布局设置点击事件，查看详情
                helper.itemView.setOnClickListener(v -> {
                    // A tap anywhere else on the row opens the detail page through openWebPage.
                    openWebPage(helper, bean, v);
                });
                break;
            // Type 1 shows the tag cloud and hides the card; every other type shows the topic
            // card.
            case TYPE_TOPIC://话题
                ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.top_img), bean.avatar);
                helper.setText(R.id.tv_name, bean.username);
                helper.setText(R.id.tv_group, bean.grouptitle);
                helper.getView(R.id.top_img).setOnClickListener(new ActionClickListener(helper, bean));
                if (1 == bean.type) {
                    helper.setGone(R.id.ll_tag, true);
                    helper.setGone(R.id.rl_topic, false);
                    // Tags handle their own taps. Clearing the row listener stops a recycled row
                    // from keeping a topic card's click.
                    helper.itemView.setOnClickListener(null);
                    ((TagFlowLayout) helper.getView(R.id.tag_flowLayout)).setAdapter(buildTagAdapter(bean.data));
                    ((TagFlowLayout) helper.getView(R.id.tag_flowLayout)).setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // A tag tap passes the tag text with an empty topic id, while a card
                            // tap passes the topic id with empty text.
                            mContext.startActivity(TopicLableActivity.newIntent(mContext, "", bean.data.get(position)));
                            return true;
                        }
                    });
                } else {
                    helper.setGone(R.id.ll_tag, false);
                    helper.setGone(R.id.rl_topic, true);
                    AppUtils.setBoldText((BrandTextView) helper.getView(R.id.tv_title));
                    // New params are built on each bind so the card keeps topicHeight while
                    // staying aligned with the name and below the group line.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topicHeight);
                    params.addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_name);
                    params.addRule(RelativeLayout.BELOW, R.id.tv_group);
                    helper.getView(R.id.rl_topic).setLayoutParams(params);
                    ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img), bean.pic, 6);
                    // BaseViewHolder.setText returns the holder, which lets the three texts be set
                    // in one chain.
                    helper.setText(R.id.tv_title, "#" + bean.name + "#").setText(R.id.tv_content, bean.intro).setText(R.id.tv_num, bean.num + "参与话题");
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mContext.startActivity(TopicLableActivity.newIntent(mContext, bean.topicid, ""));
                        }
                    });
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener. Clicks already bound use the current field, because onClick
     * reads listener when it runs.
     */
    public void setListener(OnFunActionListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing until a TYPE_TOP item has been bound; after that it acts only on the last bound
     * banner.
     */
    public void setBannerAutoPlay(boolean autoPlay) {
        if (banner != null) {
            if (autoPlay) {
                banner.start();
            } else {
                banner.stopAutoPlay();
            }
        }
    }

    /**
     * 点击监听处理类
     */
    private class ActionClickListener implements View.OnClickListener {
        private int position;
        private FunBean.ListBean bean;
        private boolean flag;

        /**
         * Leaves flag false; used for views whose action needs no flag: comment and avatar.
         */
        public ActionClickListener(BaseViewHolder helper, FunBean.ListBean bean) {
            this.position = helper.getAdapterPosition();
            this.bean = bean;
        }

        public ActionClickListener(BaseViewHolder helper, FunBean.ListBean bean, boolean flag) {
            this.position = helper.getAdapterPosition();
            this.bean = bean;
            this.flag = flag;
        }

        @Override
        public void onClick(View view) {
            // Dispatches on the clicked view's id, so one listener type serves every action and
            // ignores any other id.
            switch (view.getId()) {
                case R.id.like:
                    StatService.onEvent(mContext, "132", "pass");
                    // Like, comment and follow need an active account; without one, the login
                    // screen opens and the listener is not called.
                    if (AccountManager.getInstance().hasActiveAccount()) {
                        if (listener != null) {
                            listener.onLike(position, bean.tid, flag);
                        }
                    } else {
                        mContext.startActivity(new Intent(mContext, RegisterLoginActivity.class));
                    }
                    break;
                case R.id.comment:
                    StatService.onEvent(mContext, "133", "pass");
                    if (AccountManager.getInstance().hasActiveAccount()) {
                        if (listener != null) {
                            listener.onComment(position, bean.username, bean.tid, bean.topicid);
                        }
                    } else {
                        mContext.startActivity(new Intent(mContext, RegisterLoginActivity.class));
                    }
                    break;
                case R.id.attention:
                    StatService.onEvent(mContext, "103", "pass");
                    if (AccountManager.getInstance().hasActiveAccount()) {
                        if (listener != null) {
                            listener.onFollow(position, bean.uid, flag);
                        }
                    } else {
                        mContext.startActivity(new Intent(mContext, RegisterLoginActivity.class));
                    }
                    break;
                case R.id.top_img:
                    // bean.uid must not be null. The user's own avatar opens tab "4" of the main
                    // screen; any other uid opens that user's profile.
                    if (bean.uid.equals(AccountManager.getInstance().getUid())) {//个人界面
                        MainActivity.startWithTab(mContext, "4");
                    } else {//别人界面
                        mContext.startActivity(PersonalActivity.newIntent(mContext, bean.uid));
                    }
                    break;
                case R.id.rl_pic_video:
                    // flag comes from bindImages: true for the video preview, false for the
                    // single-image preview.
                    if (flag) {
                        int type = AppUtils.getNetworkType();
                        // NETWORK_CMNET asks for confirmation before playing, type 0 only shows a toast,
                        // and any other type plays straight away.
                        if (type == AppUtils.NETWORK_CMNET) {
                            MessageDialog messageDialog = new MessageDialog(mContext, new MessageDialog.DraftListener() {
                                @Override
                                public void onClearDraft() {
                                    mContext.startActivity(VideoPlayListActivity.newIntent(mContext, bean.videourl));
                                }
                            });
                            messageDialog.setTitleAndContent("是否播放视频", "播放视频会消耗流量");
                            messageDialog.show();
                        } else if (type == 0) {
                            ToastUtils.show("请连接您的网络");
                        } else {
                            mContext.startActivity(VideoPlayListActivity.newIntent(mContext, bean.videourl));
                        }
                    } else {
                        // A single-image preview opens the viewer at the first image.
                        mContext.startActivity(FunBigPicActivity.newIntent(mContext, bean.images, 0));
                    }
                    // The event is recorded for video and image taps alike, and in the
                    // confirmation case it is recorded before the user answers.
                    StatService.onEvent(mContext, "134", "pass");
                    break;
            }
        }
    }

    /**
     * 用于设置监听。监听关注、点赞、评论。
     */
    public interface OnFunActionListener {
        /**
         * liked is the like view's selected state at bind time: true when ispraised was not "0".
         */
        void onLike(int position, String tid, boolean liked);

        /**
         * topicid is passed straight from the bean and may be null for posts that have no topic.
         */
        void onComment(int position, String userName, String tid, String topicid);

        /**
         * followed is true when the button showed the primary colour, which happens when
         * issubscribed was "0".
         */
        void onFollow(int position, String uid, boolean followed);
    }
}
