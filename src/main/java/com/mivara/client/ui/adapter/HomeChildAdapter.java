/*
 * Binds the home feed's mixed rows in a RecyclerView. The constructor maps each HomeChildListBean
 * view type to a layout, and convert hands each row to one bind method for its type. The channel
 * code passed in ("0", "1" or "2") picks the default layout. Inside most binders and the click
 * handler it also decides which fields are shown and where a tap goes. Pixel sizes are computed
 * once in the constructor from dp values and screen width, then reused on every bind. Row taps go
 * through onItemClick, like taps go to an OnLikeClickListener, and the last bound banner is kept
 * so its auto-play can be started or stopped from outside.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.HomeChildListBean;
import com.mivara.client.model.HomeChildTopBean;
import com.mivara.client.ui.activity.TopicLableActivity;
import com.mivara.client.ui.activity.VideoPlayListActivity;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.BannerImageLoader;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/** 首页各个条目类型 */
public class HomeChildAdapter extends BaseMultiItemQuickAdapter<HomeChildListBean, BaseViewHolder> {
   /**
    * Read by the TYPE_POST_COUNT row to pick its sort label; change it through updateSortMode so
    * that row is rebound.
    */
   public boolean isLatest;
   private final LayoutInflater inflater;
   /**
    * View type ids; the constructor registers a layout for each, and convert and onItemClick
    * switch on the same values, so a new type has to be added in all three places.
    */
   public static final int TYPE_DEFAULT = 0;
   public static final int TYPE_BANNER = 1;
   public static final int TYPE_ICONS = 2;
   public static final int TYPE_ACTIVITIES = 3;
   public static final int TYPE_POST_COUNT = 4;
   public static final int TYPE_THREE_IMAGES = 5;
   public static final int TYPE_BIG_IMAGE = 6;
   public static final int TYPE_SHOP = 7;
   public static final int TYPE_SINGLE_IMAGE = 8;
   public static final int TYPE_TOPIC = 9;
   public static final int TYPE_TEXT = 10;
   public static final int TYPE_TAGS = 11;
   public static final int TYPE_TOPIC_CARD = 12;
   public static final int TYPE_FLOW_TAGS = 13;
   public static final int TYPE_FEED = 14;
   public static final int TYPE_VIDEO = 15;
   /**
    * Channel code from the constructor; compared against "0", "1" and "2" throughout binding and
    * click handling.
    */
   private String channelType;
   private int pageType;// 与频道构造一致，是否展示统计
   /**
    * Height in pixels of each flow tag button, from 27dp.
    */
   private int tagHeight;
   private String channelName;



   /**
    * Pixel spacings converted once from 20, 17, 12, 5, 7, 8 and 3 dp respectively.
    */
   private final int spaceLarge;
   private final int spaceMedium;
   private final int spaceSmall;
   private final int spaceTiny;
   private final int spaceSmallPlus;
   private final int spaceXSmall;
   private final int spaceMicro;

   private final int fixedImageHeight;
   private final int gridItemWidth;
   private final int smallGridWidth;
   private int fullWidth;
   private int cardHeight;
   private final int topicImageHeight;
   private final int halfWidth;
   private final int halfImageHeight;
   private final int bigImageHeight;


   /**
    * Registers the layout for every view type, stores the channel settings and precomputes all
    * pixel sizes so bind methods only reuse them.
    */
   public HomeChildAdapter(Context context, ArrayList<HomeChildListBean> list, String type, int pageType, String channelName) {
      super(list);
      //第1个那个banner
      addItemType(TYPE_BANNER, R.layout.item_home_child_select_one);
      addItemType(TYPE_ICONS, R.layout.item_home_child_select_two);
      addItemType(TYPE_ACTIVITIES, R.layout.item_home_child_select_three);

      addItemType(TYPE_POST_COUNT, R.layout.item_home_child_industry_three);

      addItemType(TYPE_THREE_IMAGES, R.layout.item_home_child_select_four);

      addItemType(TYPE_BIG_IMAGE, R.layout.item_home_child_select_five);
      addItemType(TYPE_SHOP, R.layout.item_home_child_select_six);
      addItemType(TYPE_SINGLE_IMAGE, R.layout.item_home_child_select_seven);
      addItemType(TYPE_TOPIC, R.layout.item_home_child_select_eight);
      addItemType(TYPE_TEXT, R.layout.item_home_child_select_nine);
      addItemType(TYPE_TAGS, R.layout.item_home_child_select_ten);
      addItemType(TYPE_TOPIC_CARD, R.layout.item_home_child_industry_four);
      addItemType(TYPE_FLOW_TAGS, R.layout.item_home_child_industry_five);
      addItemType(TYPE_FEED, R.layout.item_home_child_industry_zero);
      addItemType(TYPE_VIDEO, R.layout.item_home_child_industry_fifteen);
      // TYPE_DEFAULT uses the feed layout in channel "1" and the text layout elsewhere; the
      // default branch of convert picks the matching binder, so the two must change together.
      if ("1".equals(type)) {
         addItemType(TYPE_DEFAULT, R.layout.item_home_child_industry_zero);
      } else {
         addItemType(TYPE_DEFAULT, R.layout.item_home_child_select_nine);
      }
      channelType = type;
      this.pageType = pageType;
      this.channelName = channelName;

      // Reused for the tag, icon, goods and thumbnail views built in code.
      inflater = LayoutInflater.from(context);
      tagHeight = DensityUtils.dip2px(context, 27f);
      spaceLarge = DensityUtils.dip2px(context, 20f);
      spaceMedium = DensityUtils.dip2px(context, 17f);
      spaceSmall = DensityUtils.dip2px(context, 12f);
      spaceTiny = DensityUtils.dip2px(context, 5f);
      spaceSmallPlus = DensityUtils.dip2px(context, 7f);
      spaceXSmall = DensityUtils.dip2px(context, 8f);
      spaceMicro = DensityUtils.dip2px(context, 3f);
      fixedImageHeight = DensityUtils.dip2px(context, 112f);
      // Example: with screenWidth 1080, spaceSmall 36px and spaceMicro 9px, a third of 1008 is
      // 336, minus 18 gives 318px per goods cell, so three cells plus their 9px side margins fill
      // the 1008px row.
      gridItemWidth = (DeyiApplication.screenWidth - spaceSmall * 2) / 3 - spaceMicro * 2;
      // With the same values and spaceLarge 60px, 1008 / 4 is 252, minus 15 gives 237px per
      // thumbnail; addPicThumbnails adds a spaceTiny left margin to each.
      smallGridWidth = (DeyiApplication.screenWidth - spaceSmall * 2) / 4 - spaceLarge / 4;
      fullWidth = DeyiApplication.screenWidth - spaceMedium * 2;
      // Heights scale fullWidth against a 326dp reference width, keeping 326:126, 326:84 and
      // 326:193 ratios on any screen; if fullWidth equals the 326dp pixel value, cardHeight is
      // exactly the 126dp pixel value. The float cast stops the ratio from truncating to 0 or 1.
      cardHeight = (int) (((float) fullWidth / DensityUtils.dip2px(context, 326f)) * DensityUtils.dip2px(context, 126f));
      topicImageHeight = (int) (((float) fullWidth / DensityUtils.dip2px(context, 326f)) * DensityUtils.dip2px(context, 84f));

      // Half the screen less 10dp, used for two-column cards; halfImageHeight keeps a 165:185
      // width-to-height ratio.
      halfWidth = DeyiApplication.screenWidth / 2 - DensityUtils.dip2px(context, 10f);
      halfImageHeight = (int) (((float) halfWidth / DensityUtils.dip2px(context, 165f)) * DensityUtils.dip2px(context, 185f));
      bigImageHeight = (int) (((float) fullWidth / DensityUtils.dip2px(context, 326f)) * DensityUtils.dip2px(context, 193f));

   }

   /**
    * The banner bound most recently; setBannerPlaying acts only on this one, and it stays null
    * until a TYPE_BANNER row is bound.
    */
   private Banner banner;
   /**
    * Starts auto-play when the banner enters the window and stops it when it leaves, so a banner
    * scrolled off screen does not keep cycling.
    */
   private final View.OnAttachStateChangeListener bannerAttachListener = new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
         ((Banner) v).start();
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
         ((Banner) v).stopAutoPlay();
      }
   };
   /**
    * Lets the host start or pause the stored banner; does nothing before any banner row has been
    * bound.
    */
   public void setBannerPlaying(boolean playing) {
      if (banner != null) {
         if (playing) {
            banner.start();
         } else {
            banner.stopAutoPlay();
         }
      }
   }

   /**首页点赞*/
   public interface OnLikeClickListener {
      /**
       * isLike is the like view's selected state at the moment of the tap, before any change; the
       * adapter never toggles it itself.
       */
      void onLikeClick(int position, String tid, boolean isLike);
   }
   /**
    * Null until setLikeListener is called; handleLikeClick checks for it before forwarding.
    */
   private OnLikeClickListener likeListener = null;


   /**
    * Pass the adapter position of the TYPE_POST_COUNT row so only that row is rebound with the new
    * label.
    */
   public void updateSortMode(boolean sortLatest, int position) {
      isLatest = sortLatest;
      notifyItemChanged(position);
   }


   public void setLikeListener(OnLikeClickListener listener) {
      this.likeListener = listener;
   }

   @Override
   protected void convert(BaseViewHolder helper,  HomeChildListBean item) {
      switch (helper.getItemViewType()) {
         case TYPE_BANNER:
            bindBanner(helper, item);
            break;
         case TYPE_ICONS:
            bindIconsRow(helper, item);
            break;
         case TYPE_ACTIVITIES:
            bindHorizontalList(helper, item);
            // Taps on choic_more are reported through the base adapter's child click callback, not
            // through onItemClick.
            helper.addOnClickListener(R.id.choic_more);
            break;
         case TYPE_THREE_IMAGES:
            bindThreeImageInfo(helper, item);
            break;
         case TYPE_BIG_IMAGE:
            bindImageRight(helper, item);
            break;
         case TYPE_SHOP:
            bindGoodsItem(helper, item);
            break;
         case TYPE_SINGLE_IMAGE:
            bindMultiImageItem(helper, item);
            break;
         case TYPE_TOPIC:
            bindTopicImage(helper, item);
            break;
         case TYPE_TEXT:
            bindTextItem(helper, item);
            break;
         case TYPE_TAGS:
            bindTagsSection(helper, item);
            break;
         case TYPE_TOPIC_CARD:
            bindTopicCard(helper, item);
            break;
         case TYPE_FLOW_TAGS:
            ((TagFlowLayout) helper.getView(R.id.tag_flowLayout)).setAdapter(createFlowTagAdapter(item.data));
            break;
         case TYPE_FEED:
            bindLikeItem(helper, item);
            break;
         case TYPE_VIDEO:
            bindVideoItem(helper, item);
            break;
         case TYPE_POST_COUNT:
            setFullSpan(helper);
            // Shows the latest label when isLatest is true, otherwise the hottest label.
            BrandTextView sortOrderView = (BrandTextView) helper.getView(R.id.tv_post_url);
            sortOrderView.setText(isLatest ? "最新" : "最热");
            helper.setText(R.id.tv_post_num, item.total + "篇内容");
            // The sort label tap is reported through the child click callback.
            helper.addOnClickListener(R.id.tv_post_url);
            break;
         default:
            // Mirrors the TYPE_DEFAULT layout chosen in the constructor: the feed layout needs
            // bindLikeItem, the text layout needs bindTextItem.
            if("1".equals(channelType))
               bindLikeItem(helper, item);
            else
               bindTextItem(helper, item);
            break;
      }
      helper.itemView.setOnClickListener(v -> onItemClick(helper, item, v));
   }



   @Override
   public void onViewRecycled(@NonNull BaseViewHolder holder) {
      super.onViewRecycled(holder);
   }

   private void bindBanner(BaseViewHolder helper, HomeChildListBean item) {
      // The container gets full screen width and the app-wide banner height; images are loaded at
      // contentWidth by bannerHeight minus spaceLarge.
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeyiApplication.screenWidth, DeyiApplication.bannerHeight);
      helper.getView(R.id.rl).setLayoutParams(layoutParams);
      banner = helper.getView(R.id.banner);
      banner.setBannerStyle(1);
      banner.setIndicatorGravity(7);
      banner.setImages(item.bannerimg);
      BannerImageLoader loader = new BannerImageLoader(DeyiApplication.contentWidth , DeyiApplication.bannerHeight-spaceLarge,2);
      banner.setImageLoader(loader);
      // The ad marker starts from the first entry and onPageSelected updates it as pages change;
      // item.banner must be non-empty here.
      if ("1".equals(item.banner.get(0).is_ad)) {
         helper.setGone(R.id.ad, true);
      } else {
         helper.setGone(R.id.ad, false);
      }
      // pageType 2 shows the divider line; every other value hides it.
      if (pageType == 2) {
         helper.setGone(R.id.line, true);
      } else {
         helper.setGone(R.id.line, false);
      }
      // A single image gets no page indicator.
      if (item.bannerimg.size() == 1) {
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
            // Positions are treated as 1-based: position p reads entry p-1, and values outside
            // 1..size are ignored. With three entries, position 3 reads entry 2, while 0 or 4
            // leave the marker unchanged.
            if (position <= item.banner.size() && position >=1 ) {
               if ("1".equals(item.banner.get(position - 1).is_ad)) {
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
      // Removing before adding keeps exactly one registration when the same Banner view is bound
      // again.
      banner.removeOnAttachStateChangeListener(bannerAttachListener);
      banner.addOnAttachStateChangeListener(bannerAttachListener);
      // Full span only in channel "1".
      if ("1".equals(channelType)) {
         setFullSpan(helper);
      }
      banner.setOnBannerClickListener(new OnBannerClickListener() {
         @Override
         public void OnBannerClick(int position) {
            // pageType -1 turns off the stats event; the URL still opens.
            if (pageType != -1) {
               StatService.onEvent(mContext, "首页" + channelName + "焦点图", "pass");
            }
            // Uses the same position-1 mapping as onPageSelected.
            IntentUtils.openUrl(mContext, item.banner.get(position - 1).jumpto.getUrl());
         }
      });
   }
   /**
    * Fills the text-only row with views, replies, author, avatar and the title through
    * setFaceText; a selected title marks an item already opened.
    */
   private void bindTextItem(BaseViewHolder helper, HomeChildListBean item) {
      helper.setText(R.id.look, item.views);
      helper.setText(R.id.comment, item.replies);
      helper.setText(R.id.name, item.mUsername);
      ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), item.mAvatar);
      AppUtils.setFaceText(mContext, item.mTitle, (TextView) helper.getView(R.id.title));
      // In channel "0", ads are always shown unread; all other channels always apply the read state.
      if (("0".equals(channelType)&& !"1".equals(item.ad)) || !"0".equals(channelType)) {
         helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(item.tid));
      } else {
         helper.getView(R.id.title).setSelected(false);
      }
   }

   /**
    * Builds one tag button; tapping it opens TopicLableActivity with an empty id and the tag text.
    */
   private View createTagView(String value) {
      View view = inflater.inflate(R.layout.item_home_child_select_tags, null);
      StateButton button = view.findViewById(R.id.tag);
      button.setText(value);
      button.setOnClickListener(v -> onTagClick(value, v));
      return view;
   }

   /**
    * Both rows are cleared first because a recycled holder still holds the views added on earlier
    * binds.
    */
   private void bindTagsSection(BaseViewHolder helper, HomeChildListBean item) {
      ((LinearLayout) helper.getView(R.id.ll_tag1)).removeAllViews();
      ((LinearLayout) helper.getView(R.id.ll_tag2)).removeAllViews();
      List<String> textList;
      // Channel "2" reads tags from data, the others from tags.
      if ("2".equals(channelType)) {
         textList = item.data;
      } else {
         textList = item.tags;
      }
      if (!CollectionUtils.isListEmpty(textList)) {
         helper.setGone(R.id.scrollView, true);
         // Fewer than five tags go in one row and the second row is hidden.
         if (textList.size() < 5) {
            helper.setGone(R.id.ll_tag2, false);
            for (int i = 0; i < textList.size(); i++) {
               ((LinearLayout) helper.getView(R.id.ll_tag1)).addView(createTagView(textList.get(i)));
            }
         } else {
            helper.setGone(R.id.ll_tag2, true);
            // Five or more are split so the first row gets size/2+1: 5 tags put three in row one
            // and two in row two, and 8 tags put five and three.
            for (int i = 0; i < textList.size() / 2 + 1; i++) {
               ((LinearLayout) helper.getView(R.id.ll_tag1)).addView(createTagView(textList.get(i)));
            }
            for (int j = textList.size() / 2 + 1; j < textList.size(); j++) {
               ((LinearLayout) helper.getView(R.id.ll_tag2)).addView(createTagView(textList.get(j)));
            }
         }
      } else {
         helper.setGone(R.id.scrollView, false);
      }
   }

   /**
    * Sizes the image to the half-width card and loads the picture resized to that same size.
    */
   private void bindTopicCard(BaseViewHolder helper, HomeChildListBean item) {
      ImageView imageView = helper.getView(R.id.img);
      RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(halfWidth, halfImageHeight);
      imageView.setLayoutParams(imageViewParams);
      StateButton button = helper.getView(R.id.tv_num);
      button.setText(item.num + "人参与话题");
      helper.setText(R.id.tv_content, item.mIntro);
      helper.setText(R.id.tv_title, "#" + item.name);
      ImageLoader2.loadCornerImageResized(imageView, item.pic, 2,halfWidth,halfImageHeight);
   }

   /**
    * Binds the feed card: an optional head image sized to its ratio, read state, author, counts
    * and like button. With an image the title gets spaceXSmall top padding and two lines; without
    * one it gets spaceMedium and three lines.
    */
   private void bindLikeItem(BaseViewHolder helper, HomeChildListBean item) {
      if("1".equals(item.deyihao)){
         helper.setGone(R.id.img_dyh,true);
      }else {
         helper.setGone(R.id.img_dyh,false);
      }

      HomeChildListBean.HeadimgBean head = item.headimg;
      TextView titleView = helper.getView(R.id.title);
      if (head != null ) {
        if (!TextUtils.isEmpty(head.url)) {
            helper.setGone(R.id.rl,true);
            if("1".equals(item.mIsvideo)){
               helper.setGone(R.id.img_video,true);
            }else {
               helper.setGone(R.id.img_video,false);
            }
            // Width is halfWidth and height follows the image ratio within limits. 400x600 gives
            // 1.5 x halfWidth, 100x300 is capped at 2 x halfWidth, and 300x100 at halfWidth / 2.
            // The ratio tests use integer division, so 100x290 still counts as in range and gives
            // 2.9 x halfWidth.
            int w = head.width;
            int h = head.height;
            int mAdapterH =halfWidth;
            int mAdapterW =halfWidth;
            if (w != 0 && h != 0) {
               if (h/w <= 2 && w/h <= 2) {
                  mAdapterH = h * mAdapterW / w;
               } else if (h/w > 2) {
                  mAdapterH = mAdapterW * 2;
               } else {
                  mAdapterH = mAdapterW / 2;
               }
            } else if(w == 0 && h != 0){
               mAdapterH = h;
          }else if(w != 0 && h == 0){
               mAdapterH = mAdapterW;
            }
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mAdapterH);
            helper.getView(R.id.img).setLayoutParams(imageViewParams);
            helper.setGone(R.id.rl, true);
            ImageView view = (ImageView) helper.getView(R.id.img);
            ImageLoader2.loadCornerImageResized(view,
                  head.url,2, mAdapterW, mAdapterH);
            titleView.setPadding(0, spaceXSmall, 0, 0);
            titleView.setMaxLines(2);
         } else {
            helper.setGone(R.id.rl, false);
            titleView.setPadding(0, spaceMedium, 0, 0);
            titleView.setMaxLines(3);
         }

      } else {
         helper.setGone(R.id.rl, false);
         titleView.setMaxLines(3);
         titleView.setPadding(0, spaceMedium, 0, 0);
      }

      // Read state comes from the ids saved in history.
      helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(item.tid));
      ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), item.mAvatar);
      AppUtils.setFaceText(mContext, item.mTitle, (TextView) helper.getView(R.id.title));
      helper.setText(R.id.tv_name, item.mUsername);
      helper.setText(R.id.comment, item.replies);
      helper.setText(R.id.look, item.views);

      BrandTextView like = helper.getView(R.id.like);
      like.setSelected("1".equals(item.isliked));
      // Counts of 10000 or more are shown in units of 万 with the remainder dropped: 9999 shows
      // 9999 and 25000 shows 2万.
      int likeCount = item.likecount / 10000;
      if (likeCount < 1) {
         like.setText(item.likecount + "");
      } else {
         like.setText(likeCount + "万");
      }
      // Set on every bind so the lambda captures the current item and holder.
      like.setOnClickListener(v -> handleLikeClick(helper, item, like, v));
   }

   /**
    * Shows a full-width cover at the 326:193 ratio plus title, views and author; the row tap opens
    * the video list through onItemClick.
    */
   private void bindVideoItem(BaseViewHolder helper, HomeChildListBean item) {
      ImageView video_img = helper.getView(R.id.img);
      RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(fullWidth, bigImageHeight);
      video_img.setLayoutParams(imgParams);
      helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(item.tid));
      AppUtils.setFaceText(mContext, item.mTitle, (TextView) helper.getView(R.id.title));
      ImageLoader2.loadCornerImageResized(video_img, item.img,4, fullWidth, bigImageHeight);
      helper.setText(R.id.look, item.views);
      helper.setText(R.id.tv_name, item.mUsername);
      ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), item.mAvatar);
   }

   /**
    * Banner, icons, tags, activities and post-count rows, and any type not listed, do nothing on a
    * row tap; their inner views carry their own listeners.
    */
   private void onItemClick(BaseViewHolder helper, HomeChildListBean item, View v) {
      switch (helper.getItemViewType()) {
         case TYPE_POST_COUNT:
            break;
         case TYPE_TOPIC_CARD:
            mContext.startActivity(TopicLableActivity.newIntent(mContext,item.topicid,item.name));
            break;
         case TYPE_BANNER:
            break;
         case TYPE_ICONS:
            break;
         case TYPE_TAGS:
            break;
         case TYPE_SHOP:
            // Channel "0" follows the item's jump URL; other channels open the web page by tid.
            if ("0".equals(channelType)) {
               IntentUtils.openUrl(mContext, item.jumpto.getUrl());
            } else {
               mContext.startActivity(WebBrowserActivity.newIntent(mContext, item.tid));
            }
            break;
         case TYPE_ACTIVITIES:
            break;
         case TYPE_TOPIC:
            // Channel "2" opens the topic by topicid and name; others by jumpattr and title.
            if ("2".equals(channelType)) {
               mContext.startActivity(TopicLableActivity.newIntent(mContext,item.topicid,item.name));
            }else {
               mContext.startActivity(TopicLableActivity.newIntent(mContext,item.jumpattr,item.mTitle));
            }

            break;
         case TYPE_VIDEO:
            mContext.startActivity(VideoPlayListActivity.newIntent(mContext, item.jumpattr));
            break;
         case TYPE_FEED:
         case TYPE_THREE_IMAGES:
         case TYPE_TEXT:
         case TYPE_DEFAULT:
         case TYPE_SINGLE_IMAGE:
         case TYPE_BIG_IMAGE:
            // Channel "0" opens the jump URL and marks the item read only for non-ad items with
            // jumptype 2; other channels always mark it read and open the web page by tid.
            if ("0".equals(channelType)) {
               IntentUtils.openUrl(mContext, item.jumpto.url);
               if(2 == item.jumptype && !"1".equals(item.ad)){
                  helper.getView(R.id.title).setSelected(true);
                  // Rebinds the row so the read state from AppUtils.isInSearchHistory is applied.
                  notifyItemChanged(helper.getAdapterPosition());
                  // Saving the id is what keeps the title selected on later binds, since binders
                  // check isInSearchHistory.
                  AppUtils.saveSearchHistory(item.tid);
               }
            } else {
               // setSelected gives immediate feedback before the rebind runs.
               helper.getView(R.id.title).setSelected(true);
               notifyItemChanged(helper.getAdapterPosition());
               AppUtils.saveSearchHistory(item.tid);
               mContext.startActivity(WebBrowserActivity.newIntent(mContext, item.tid));
            }
            break;
         default:
            break;
      }
   }

   private void onTagClick(String value, View v) {
      mContext.startActivity(TopicLableActivity.newIntent(mContext,"",value));
   }

   /**
    * Forwards position, tid and the current selected state; nothing happens while no listener is
    * set.
    */
   private void handleLikeClick(BaseViewHolder helper, HomeChildListBean item, BrandTextView like, View v) {
      if (likeListener != null) {
         likeListener.onLikeClick(helper.getAdapterPosition(), item.tid, like.isSelected());

      }
   }


   /**
    * Rebuilds the icon strip on each bind, one inflated view per HomeChildTopBean, each
    * item.mInconsW pixels wide.
    */
   private void bindIconsRow(BaseViewHolder helper, HomeChildListBean item) {
      // Gives the row full span in channel "1"; the divider visibility set here is overwritten by
      // the final setGone at the end of the method.
      if ("1".equals(channelType)) {
         helper.setGone(R.id.line, false);
         setFullSpan(helper);
      } else {
         helper.setGone(R.id.line, true);
      }
      ((LinearLayout) helper.getView(R.id.ll)).removeAllViews();

      int i = 0;
      while (i < item.icons.size()) {
         // i is raised before the lookup, so iconNumber is 1-based and the stats event for the first icon
         // ends in "icon1".
         ++i;
         HomeChildTopBean bean = item.icons.get(i - 1);
         View ll_iconsView = inflater.inflate(R.layout.item_home_child_select_icons_layout, null);
         ll_iconsView.setLayoutParams(new LinearLayout.LayoutParams(item.mInconsW, ViewGroup.LayoutParams.MATCH_PARENT));
         ImageView img = ll_iconsView.findViewById(R.id.img);
         BrandTextView textView = ll_iconsView.findViewById(R.id.tv_name);
         ImageLoader2.loadImage(img, bean.mPic);
         textView.setText(bean.mMame);
         int iconNumber = i;
         ll_iconsView.setOnClickListener(v -> onIconClick(bean, iconNumber, v));
         ((LinearLayout) helper.getView(R.id.ll)).addView(ll_iconsView);
      }

      // Final divider rule: shown only in channel "0".
      helper.setGone(R.id.line, "0".equals(channelType));
   }

   /**
    * Opens the icon's URL and, unless pageType is -1, logs a stats event whose name ends in the
    * 1-based icon number.
    */
   private void onIconClick(HomeChildTopBean bean, int iconNumber, View v) {
      IntentUtils.openUrl(mContext, bean.jumpto.getUrl());
      if (pageType != -1) {
         StatService.onEvent(mContext, "首页" + channelName + "icon" + iconNumber, "pass");
      }
   }


   /**
    * Creates a new child adapter and horizontal layout manager for the activity list on every
    * bind.
    */
   private void bindHorizontalList(BaseViewHolder helper, HomeChildListBean item) {
      RecyclerView recyclerView = helper.getView(R.id.recyclerView);
      HomeChildSelectThreeTypeAdapter homeChildSelectThreeTypeAdapter = new HomeChildSelectThreeTypeAdapter(item.activity);
      recyclerView.setAdapter(homeChildSelectThreeTypeAdapter);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
      // 设置RecyclerView 布局
      linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      recyclerView.setLayoutManager(linearLayoutManager);
   }

   /**
    * Channel "2" always shows author info. Elsewhere ads show only the ad label, jumptype 2 shows
    * the info, and anything else hides the info and makes the ad label INVISIBLE so it keeps its
    * space. mMoreimgs must hold at least three URLs.
    */
   private void bindThreeImageInfo(BaseViewHolder helper, HomeChildListBean item) {
      if ("2".equals(channelType)) {
         helper.setGone(R.id.rl_info, true);
         helper.setGone(R.id.tv_ad, false);
         helper.setText(R.id.look, item.views);
         helper.setText(R.id.comment, item.replies);
         helper.setText(R.id.name, item.mUsername);
         ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), item.mAvatar);
         helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(item.tid));
      } else {
         if ("1".equals(item.ad)) {
            helper.setGone(R.id.rl_info, false);
            helper.setGone(R.id.tv_ad, true);
         }else if(2 == item.jumptype){
            helper.setGone(R.id.rl_info, true);
            helper.setGone(R.id.tv_ad, false);
            helper.setText(R.id.look, item.views);
            helper.setText(R.id.comment, item.replies);
            helper.setText(R.id.name, item.mUsername);
            ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), item.mAvatar);
            helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(item.tid));
         }else {
            helper.setGone(R.id.rl_info, false);
            helper.getView(R.id.tv_ad).setVisibility(View.INVISIBLE);
         }
      }
      AppUtils.setFaceText(mContext, item.mTitle, (TextView) helper.getView(R.id.title));
      ImageView img1 = helper.getView(R.id.img1);
      ImageView img2 = helper.getView(R.id.img2);
      ImageView img3 = helper.getView(R.id.img3);
      ImageLoader2.loadCornerImage(img1, item.mMoreimgs.get(0), 2);
      ImageLoader2.loadCornerImage(img2, item.mMoreimgs.get(1), 2);
      ImageLoader2.loadCornerImage(img3, item.mMoreimgs.get(2), 2);
   }

   /**
    * Same visibility rules as bindThreeImageInfo but without view and reply counts, followed by a
    * full-width image at the 326:126 ratio.
    */
   private void bindImageRight(BaseViewHolder helper, HomeChildListBean item) {
      if ("2".equals(channelType)) {
         helper.setGone(R.id.rl_info, true);
         helper.setGone(R.id.tv_ad, false);
         helper.setText(R.id.name, item.mUsername);
         ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), item.mAvatar);
         helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(item.tid));

      } else {
         if ("1".equals(item.ad)) {
            helper.setGone(R.id.rl_info, false);
            helper.setGone(R.id.tv_ad, true);
         }else if(2 == item.jumptype){
            helper.setGone(R.id.rl_info, true);
            helper.setGone(R.id.tv_ad, false);
            helper.setText(R.id.name, item.mUsername);
            ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), item.mAvatar);
            helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(item.tid));
         }else {
            helper.setGone(R.id.rl_info, false);
            helper.getView(R.id.tv_ad).setVisibility(View.INVISIBLE);
         }
      }
      LinearLayout.LayoutParams rl_imgParams = new LinearLayout.LayoutParams(fullWidth, cardHeight);
      rl_imgParams.setMargins(0, spaceSmall, 0, 0);
      helper.getView(R.id.rl_img).setLayoutParams(rl_imgParams);

      // Image source: channel "2" takes the first mMoreimgs entry; otherwise img2 when not empty,
      // then the first mMoreimgs entry, else an empty string.
      ImageLoader2.loadCornerImageResized((ImageView) helper.getView(R.id.img), "2".equals(channelType) ? item.mMoreimgs.get(0)
            : !TextUtils.isEmpty(item.img2) ? item.img2 : (item.mMoreimgs.size() > 0 ? item.mMoreimgs.get(0) : ""),2, fullWidth, cardHeight);
      helper.setGone(R.id.rl_img, true);

      AppUtils.setFaceText(mContext, item.mTitle, (TextView) helper.getView(R.id.title));
   }

   /**
    * Expects level to parse as a float and a displayed distance to parse as a long.
    */
   private void bindGoodsItem(BaseViewHolder helper, HomeChildListBean item) {
      BrandTextView txt_distance = helper.getView(R.id.tv_distance);

      // String.matches must match the whole string, so only a single-digit value is hidden; other
      // values are divided by 1000 and shown with two decimals, e.g. "1500" shows 1.50km.
      if (TextUtils.isEmpty(item.distance) || item.distance.matches("^[0-9]")) {
         txt_distance.setVisibility(View.INVISIBLE);
      } else {
         txt_distance.setVisibility(View.VISIBLE);
         helper.setText(R.id.tv_distance, String.format("%.2f", Long.parseLong(item.distance) / 1000.0) + "km");
      }

      helper.setText(R.id.tv_time, AppUtils.formatRelativeTimestamp(item.time));
      helper.setText(R.id.name, item.mUsername);
      ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), item.mAvatar);
      AppUtils.setFaceText(mContext, item.mIntro, (TextView) helper.getView(R.id.title));
      RatingBar ratingBar = helper.getView(R.id.rb_bar);
      ratingBar.setRating(Float.parseFloat(item.level));
      List<HomeChildListBean.GoodsBean> goods = item.goods;
      List<String> pics = item.mMoreimgs;
      // Goods take priority over pictures. Both null hides the strip and non-empty goods show up
      // to three goods. Otherwise up to four pictures are shown, and if both lists are empty the
      // strip is hidden.
      if (goods == null && pics == null) {
         helper.setGone(R.id.ll_pic, false);
      } else {
         helper.setGone(R.id.ll_pic, true);
         ((LinearLayout) helper.getView(R.id.ll_pic)).removeAllViews();
         if (CollectionUtils.isListEmpty(goods)) {
            if (CollectionUtils.isListEmpty(pics)) {
               helper.setGone(R.id.ll_pic, false);
            } else {
               helper.setGone(R.id.ll_pic, true);
               addPicThumbnails(pics, helper);
            }
         } else {
            addGoodsItems(goods, helper);
         }
      }
   }

   /**
    * Caps the row at three cells, each a gridItemWidth square with spaceMicro margins and a
    * ¥-prefixed price.
    */
   private void addGoodsItems(List<HomeChildListBean.GoodsBean> list, BaseViewHolder helper) {
      int length = 3;
      if (list.size() <= 3) {
         length = list.size();
      }
      for (int i = 0; i < length; i++) {
         View item_italian_imageoneView = inflater.inflate(R.layout.item_italian_image_text, null);
         ImageView img_one = item_italian_imageoneView.findViewById(R.id.iv_three);
         HomeChildListBean.GoodsBean p = list.get(i);
         //定义每个item的大小
         RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(gridItemWidth, gridItemWidth);
         imgParams.setMargins(spaceMicro, spaceMicro, spaceMicro, 0);
         img_one.setLayoutParams(imgParams);
         TextView tv_price = item_italian_imageoneView.findViewById(R.id.tv_price);
         ImageLoader2.loadCornerImage(img_one, p.cover, 2);
         tv_price.setText("¥" + p.price);
         ((LinearLayout) helper.getView(R.id.ll_pic)).addView(item_italian_imageoneView);
      }
   }

   /**
    * Caps the row at four thumbnails; when more images exist the last one shows the total, e.g. 7
    * images give four thumbnails with the fourth labelled 7图.
    */
   private void addPicThumbnails(List<String> images, BaseViewHolder helper) {
      int limit = 4;
      if (images.size() <= 4) {
         limit = images.size();
      }
      for (int i = 0;i < limit; i++) {
         View pic_numView = inflater.inflate(R.layout.item_fun_img, null);
         StateButton num = pic_numView.findViewById(R.id.pic_num);
         //定义每个item的大小
         LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(smallGridWidth, smallGridWidth);
         imgParams.setMargins(spaceTiny, 0, 0, 0);
         pic_numView.setLayoutParams(imgParams);
         ImageView img_one = pic_numView.findViewById(R.id.img);
         ImageLoader2.loadCornerImageResized(img_one, images.get(i),2, smallGridWidth, smallGridWidth);
         // Both branches add the view; only the count label differs.
         if (i == limit - 1 && images.size() > limit) {
            num.setVisibility(View.VISIBLE);
            num.setText(images.size() + "图");
            ((LinearLayout) helper.getView(R.id.ll_pic)).addView(pic_numView);
         } else {
            num.setVisibility(View.GONE);
            ((LinearLayout) helper.getView(R.id.ll_pic)).addView(pic_numView);
         }
      }
   }

   /**
    * In channel "2" the row always shows info, and video items load video_url into the image with
    * the play marker. Elsewhere the ad and jumptype rules match bindThreeImageInfo, and the image
    * is img, then the first mMoreimgs entry, else empty.
    */
   private void bindMultiImageItem(BaseViewHolder helper, HomeChildListBean item) {
      helper.setGone(R.id.rl_img, true);
      if ("2".equals(channelType)) {
         helper.setGone(R.id.rl_info, true);
         helper.setGone(R.id.tv_ad, false);
         helper.setText(R.id.look, item.views);
         helper.setText(R.id.comment, item.replies);
         helper.setText(R.id.name, item.mUsername);
         helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(item.tid));
         ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), item.mAvatar);
         if("1".equals(item.mIsvideo)){
            helper.setGone(R.id.img_is_video,true);
            ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img), item.video_url,2);
         }else {
            helper.setGone(R.id.img_is_video,false);
            ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img), item.mMoreimgs.get(0),2);
         }

      } else {
         if ("1".equals(item.ad)) {
            helper.setGone(R.id.rl_info, false);
            helper.setGone(R.id.tv_ad, true);
            helper.setGone(R.id.img_is_video,false);
         }else if(2 == item.jumptype){
            helper.setGone(R.id.rl_info, true);
            helper.setGone(R.id.tv_ad, false);
            helper.setText(R.id.look, item.views);
            helper.setText(R.id.comment, item.replies);
            helper.setText(R.id.name, item.mUsername);
            ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), item.mAvatar);
            if ("1".equals(item.mIsvideo)) {
               helper.setGone(R.id.img_is_video, true);
            }else {
               helper.setGone(R.id.img_is_video, false);
            }

            helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(item.tid));
         }else {
            helper.setGone(R.id.rl_info,false);
            helper.getView(R.id.tv_ad).setVisibility(View.INVISIBLE);
            helper.setGone(R.id.img_is_video,false);
         }
         ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img),
                  !TextUtils.isEmpty(item.img) ? item.img : (item.mMoreimgs.size() > 0 ? item.mMoreimgs.get(0) : ""),2
               );

      }
      AppUtils.setFaceText(mContext, item.mTitle, (TextView) helper.getView(R.id.title));

   }

   /**
    * The image is full width at the 326:84 ratio with spaceMedium side margins. Channel "2" shows
    * participant count, name and pic; others show replies, title and img2.
    */
   private void bindTopicImage(BaseViewHolder helper, HomeChildListBean item) {
      ImageView image = helper.getView(R.id.img);
      RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(fullWidth, topicImageHeight);
      imageParams.setMargins(spaceMedium, spaceSmallPlus, spaceMedium, 0);
      image.setLayoutParams(imageParams);

      if ("2".equals(channelType)) {
         StateButton num = helper.getView(R.id.num);
         num.setText(item.num + "人参与话题");
         helper.setText(R.id.tv_content, item.mIntro);
         helper.setText(R.id.tv_title, "#" + item.name);
         ImageLoader2.loadCornerImageResized(image, item.pic,2, fullWidth, topicImageHeight);
      } else {
         helper.setText(R.id.num, item.replies + "参与话题");
         AppUtils.setFaceText(mContext, "#" + item.mTitle, (TextView) helper.getView(R.id.tv_title));
         AppUtils.setFaceText(mContext, item.mIntro, (TextView) helper.getView(R.id.tv_content));
         ImageLoader2.loadCornerImageResized(image, item.img2,2, fullWidth, topicImageHeight);
      }
   }

   /**
    * Builds the flow layout's tag adapter; each tag is white text on a background picked by its
    * position.
    */
   private TagAdapter createFlowTagAdapter(List<String> data) {
      return new TagAdapter<String>(data) {
         @Override
         public View getView(FlowLayout parent, int position, String value) {
            View view = inflater.inflate(R.layout.item_home_child_select_tags, null);
            StateButton button = view.findViewById(R.id.tag);
            //定义每个item的大小
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
            buttonParams.setMargins(0, spaceTiny, 0, spaceTiny);
            button.setLayoutParams(buttonParams);
            button.setText(value);
            button.setNormalTextColor(ContextCompat.getColor(mContext, R.color.white));
            button.setPressedTextColor(ContextCompat.getColor(mContext, R.color.white));
            // Colors cycle every six positions: position 7 leaves remainder 1 and gets the second
            // color.
            String remainer = position % 6 + "";//按位置循环设置每个item的颜色
            switch (remainer) {
               case "0":
                  button.setRadius(12);
                  applyTagColor(button, R.color.e9cc3a);
                  break;
               case "1":
                  button.setRadius(12);
                  applyTagColor(button, R.color.fd7855);
                  break;
               case "2":
                  button.setRadius(12);
                  applyTagColor(button, R.color.a54bbbf);
                  break;
               case "3":
                  button.setRadius(12);
                  applyTagColor(button, R.color.a7d068);
                  break;
               case "4":
                  button.setRadius(12);
                  applyTagColor(button, R.color.fda855);
                  break;
               case "5":
                  button.setRadius(12);
                  applyTagColor(button, R.color.a5a5dae);
                  break;
               default:
                  button.setRadius(12);
                  applyTagColor(button, R.color.e9cc3a);
                  break;
            }
            button.setOnClickListener(v -> openTag(value, v));
            return view;
         }

         // Same target as onTagClick: an empty id plus the tag text.
         private void openTag(String value, View v) {
            mContext.startActivity(TopicLableActivity.newIntent(mContext,"",value));
         }
      };
   }

   /**
    * The same color is used for normal and pressed, so a press does not change the tag's
    * background.
    */
   private void applyTagColor(StateButton button, int colorResId) {
      button.setPressedBackgroundColor(ContextCompat.getColor(mContext, colorResId));
      button.setNormalBackgroundColor(ContextCompat.getColor(mContext, colorResId));
   }

}
