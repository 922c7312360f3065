/*
 * Binds the hot-post list of a column page. Each row's bean gives an item type that picks one of
 * ten layouts registered in the constructor. convert switches on that type: the four ranked hot
 * types share bindHotContent for rank, trend icon, title, author and counts, the banner type goes
 * through bindBanner, and the other types fill their fields inline. Pixel sizes come from the
 * screen width once, in the constructor, and are reused on every bind. A row click goes to
 * onHotItemClick, which saves the post's tid as read and opens it in the web browser screen. The
 * header row's label follows sortByNew, which setSortByNew changes.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.HomeChildListBean;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.BannerImageLoader;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;

/**
 * 描述 首页栏目页面最热列表适配器
 */
public class HomeChildHotAdapter extends BaseMultiItemQuickAdapter<HomeChildListBean, BaseViewHolder> {
    /**
     * View-type ids returned by each bean's item type; the constructor maps each one to its
     * layout, and convert and onHotItemClick branch on them.
     */
    public static final int TYPE_HOT_ONE = 1;
    public static final int TYPE_HOT_TWO = 2;
    public static final int TYPE_HOT_THREE = 3;
    public static final int TYPE_HOT_FOUR = 4;
    public static final int TYPE_SELECT_ONE = 5;
    public static final int TYPE_INDUSTRY_THREE = 6;
    public static final int TYPE_SELECT_FOUR = 7;
    public static final int TYPE_SELECT_NINE = 8;
    public static final int TYPE_SELECT_SEVEN = 9;
    public static final int TYPE_SELECT_FIVE = 10;

    private final int horizontalMargin;
    private final int imageWidth;
    private final int verticalSpacing;
    private final int listImageHeight;
    private final int imageHeight;
    private final int bannerInset;
    /**
     * Holds the most recently bound banner view, because the shared attach listener below acts on
     * this field rather than on the view it is given.
     */
    private Banner banner;
    /**
     * Starts the carousel when the banner view is attached to a window and stops autoplay when it
     * is detached, so cycling runs only while the banner is on screen.
     */
    private final View.OnAttachStateChangeListener bannerAttachListener = new View.OnAttachStateChangeListener() {
        @Override     //在view 依附到window 的时候调用
        public void onViewAttachedToWindow(View v) {
            // 开始轮播
            banner.start();
        }

        @Override    //在view 脱离window 的时候调用
        public void onViewDetachedFromWindow(View v) {
            // 暂停轮播
            banner.stopAutoPlay();
        }
    };

    /**
     * Read when the header row is bound to choose between the newest and hottest labels; change it
     * through setSortByNew so the header row is redrawn.
     */
    public boolean sortByNew;

    public HomeChildHotAdapter(Context context, ArrayList<HomeChildListBean> list) {
        super(list);

        addItemType(TYPE_INDUSTRY_THREE, R.layout.item_home_child_industry_three);
        addItemType(TYPE_SELECT_ONE, R.layout.item_home_child_select_one);
        addItemType(TYPE_HOT_ONE, R.layout.item_home_child_hot_one);
        addItemType(TYPE_HOT_TWO, R.layout.item_home_child_hot_two);
        addItemType(TYPE_HOT_THREE, R.layout.item_home_child_hot_three);
        addItemType(TYPE_HOT_FOUR, R.layout.item_home_child_hot_four);
        addItemType(TYPE_SELECT_FOUR, R.layout.item_home_child_select_four);
        addItemType(TYPE_SELECT_NINE, R.layout.item_home_child_select_nine);
        addItemType(TYPE_SELECT_SEVEN, R.layout.item_home_child_select_seven);
        addItemType(TYPE_SELECT_FIVE, R.layout.item_home_child_select_five);

        horizontalMargin = DensityUtils.dp2px(context, 17.0F);
        verticalSpacing = DensityUtils.dp2px(context, 12.0F);
        listImageHeight = DensityUtils.dp2px(context, 78.0F);
        bannerInset = DensityUtils.dp2px(context, 20.0F);

        // Full screen width minus the 17dp margin on each side; for example a 1080px screen with a
        // 51px margin gives 1080 - 102 = 978px.
        imageWidth = DeyiApplication.screenWidth - horizontalMargin * 2;
        // Keeps a 326:126 aspect ratio scaled from the full screen width, not from imageWidth; for
        // example, if the two dp values convert to 652px and 252px on a 1080px screen, 1080 / 652
        // * 252 ≈ 417.4, truncated to 417px.
        imageHeight = (int) ((float) DeyiApplication.screenWidth / DensityUtils.dp2px(context, 326.0F) * DensityUtils.dp2px(context, 126.0F));
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeChildListBean bean) {
        switch (helper.getItemViewType()) {
            case TYPE_HOT_ONE:
                // Pins the three-image strip below the title at the fixed listImageHeight, so
                // every row of this type has the same strip height whatever the image sizes are.
                RelativeLayout.LayoutParams hotOneLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listImageHeight);
                hotOneLayoutParams.addRule(RelativeLayout.BELOW, R.id.title);
                helper.getView(R.id.ll_img).setLayoutParams(hotOneLayoutParams);

                // This type needs at least three entries in mMoreimgs, because indexes 0 to 2 are
                // read without a size check.
                ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img1), bean.mMoreimgs.get(0), 2);
                ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img2), bean.mMoreimgs.get(1), 2);
                ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img3), bean.mMoreimgs.get(2), 2);
                bindHotContent(helper, bean, TYPE_HOT_ONE);
                break;

            case TYPE_HOT_TWO:
                bindHotContent(helper, bean, TYPE_HOT_TWO);
                break;

            case TYPE_HOT_THREE:
                // Both branches set the play badge's visibility, because the holder may be reused
                // from a video row.
                if (bean.mIsvideo.equals("1")) {
                    helper.setVisible(R.id.img_is_video, true);
                } else {
                    helper.setVisible(R.id.img_is_video, false);
                }

                ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img), bean.mMoreimgs.get(0), 2);
                bindHotContent(helper, bean, TYPE_HOT_THREE);
                break;

            case TYPE_HOT_FOUR:
                LinearLayout.LayoutParams hotFourLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                hotFourLayoutParams.setMargins(0, verticalSpacing, 0, 0);
                helper.getView(R.id.rl_img).setLayoutParams(hotFourLayoutParams);

                // An empty or missing image list passes an empty string instead of indexing, so
                // this type and TYPE_SELECT_FIVE accept posts without images.
                ImageLoader2.loadCornerImageResized((ImageView) helper.getView(R.id.img), CollectionUtils.isListEmpty(bean.mMoreimgs) ? "" : bean.mMoreimgs.get(0), 2, imageWidth, imageHeight);
                bindHotContent(helper, bean, TYPE_HOT_FOUR);
                break;

            case TYPE_SELECT_ONE:
                bindBanner(helper, bean);
                break;

            case TYPE_INDUSTRY_THREE:
                ((BrandTextView) helper.getView(R.id.tv_post_url)).setText(sortByNew ? "最新" : "最热");
                helper.setText(R.id.tv_post_num, bean.total + "篇内容");
                // Registers the label as a child-click target of the adapter, so taps on it reach
                // the host's child click listener rather than this row's item click.
                helper.addOnClickListener(R.id.tv_post_url);
                break;

            case TYPE_SELECT_FOUR:
                // Like TYPE_HOT_ONE, this layout reads the first three images without a size
                // check.
                AppUtils.setFaceText(mContext, bean.mTitle, (TextView) helper.getView(R.id.title));

                ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img1), bean.mMoreimgs.get(0), 2);
                ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img2), bean.mMoreimgs.get(1), 2);
                ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img3), bean.mMoreimgs.get(2), 2);
                ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), bean.mAvatar);
                // A title whose tid is in the saved history is drawn in its selected state, which
                // marks posts already opened.
                helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(bean.tid));
                helper.setText(R.id.look, bean.views);
                helper.setText(R.id.comment, bean.replies);
                helper.setText(R.id.name, bean.mUsername);
                break;

            case TYPE_SELECT_NINE:
                helper.setText(R.id.look, bean.views);
                helper.setText(R.id.comment, bean.replies);
                helper.setText(R.id.name, bean.mUsername);

                ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), bean.mAvatar);
                AppUtils.setFaceText(mContext, bean.mTitle, (TextView) helper.getView(R.id.title));
                helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(bean.tid));
                break;

            case TYPE_SELECT_SEVEN:
                helper.setText(R.id.look, bean.views);
                helper.setText(R.id.comment, bean.replies);
                helper.setText(R.id.name, bean.mUsername);
                helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(bean.tid));
                ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), bean.mAvatar);

                // Video posts load their image from video_url; other posts need at least one entry
                // in mMoreimgs.
                if ("1".equals(bean.mIsvideo)) {
                    helper.setVisible(R.id.img_is_video, true);
                    ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img), bean.video_url, 2);
                } else {
                    helper.setVisible(R.id.img_is_video, false);
                    ImageLoader2.loadCornerImage((ImageView) helper.getView(R.id.img), bean.mMoreimgs.get(0), 2);
                }

                AppUtils.setFaceText(mContext, bean.mTitle, (TextView) helper.getView(R.id.title));
                break;

            case TYPE_SELECT_FIVE:
                helper.setText(R.id.name, bean.mUsername);
                ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), bean.mAvatar);
                helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(bean.tid));

                LinearLayout.LayoutParams selectFiveLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                selectFiveLayoutParams.setMargins(0, verticalSpacing, 0, 0);
                // Uses the same width, ratio-derived height and top spacing as TYPE_HOT_FOUR so
                // both large-image rows match.
                helper.getView(R.id.rl_img).setLayoutParams(selectFiveLayoutParams);

                ImageLoader2.loadCornerImageResized((ImageView) helper.getView(R.id.img), CollectionUtils.isListEmpty(bean.mMoreimgs) ? "" : bean.mMoreimgs.get(0), 2, imageWidth, imageHeight);
                // Forces the image container visible because this holder may have been recycled
                // with it hidden.
                helper.setVisible(R.id.rl_img, true);
                AppUtils.setFaceText(mContext, bean.mTitle, (TextView) helper.getView(R.id.title));
                break;
        }

        // The listener is set for every type, but onHotItemClick ignores banner and header rows,
        // so those rows do nothing on tap.
        helper.itemView.setOnClickListener(v ->// 设置点击样式
                onHotItemClick(helper, bean, v));
    }

    /**
     * 点击最热帖子
     */
    private void onHotItemClick(BaseViewHolder helper, HomeChildListBean bean, View v) {
        // Banner and header rows have no post to open, so only post rows react.
        if (helper.getItemViewType() != TYPE_SELECT_ONE && helper.getItemViewType() != TYPE_INDUSTRY_THREE) {
            // Shows the read state at once; the rebind that notifyItemChanged schedules runs after
            // this method returns, when the tid is already saved, so the selected state holds
            // after the redraw.
            helper.getView(R.id.title).setSelected(true);
            notifyItemChanged(helper.getAdapterPosition());

            AppUtils.saveSearchHistory(bean.tid);// 点击后保存历史
            mContext.startActivity(WebBrowserActivity.createTidIntent(mContext, bean.tid));
        }
    }

    /**
     * 最热正文
     */
    private void bindHotContent(BaseViewHolder helper, HomeChildListBean bean, int type) {
        LinearLayout.LayoutParams hotLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hotLayoutParams.setMargins(0, 0, horizontalMargin, 0);
        // TYPE_HOT_FOUR wraps its text in a different container, so the right margin goes on
        // ll_content there and on rl for the other hot types.
        helper.getView(type == TYPE_HOT_FOUR ? R.id.ll_content : R.id.rl).setLayoutParams(hotLayoutParams);

        helper.setText(R.id.num, bean.rank);
        AppUtils.setBoldText((BrandTextView) helper.getView(R.id.num));

        // Picks the trend icon from the sign of up: 0 gives the flat icon, 3 gives the up icon and
        // -2 gives the down icon.
        helper.setImageResource(R.id.img_hot, bean.up == 0 ? R.drawable.home_child_hot_center_icon : bean.up > 0 ? R.drawable.home_child_hot_up_icon : R.drawable.home_child_hot_down_icon);

        AppUtils.setFaceText(mContext, bean.mTitle, (TextView) helper.getView(R.id.title));

        helper.setText(R.id.name, bean.mUsername);

        // The TYPE_HOT_FOUR layout has no view or reply counts, so only the other hot types set
        // them.
        if (type != TYPE_HOT_FOUR) {
            helper.setText(R.id.look, bean.views);
            helper.setText(R.id.comment, bean.replies);
        }

        ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), bean.mAvatar);
        helper.getView(R.id.title).setSelected(AppUtils.isInSearchHistory(bean.tid));
    }

    /**
     * banner
     */
    private void bindBanner(BaseViewHolder helper, HomeChildListBean bean) {
        // Sizes the banner container to the full screen width and the app-wide banner height,
        // independent of the row margins.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeyiApplication.screenWidth, DeyiApplication.bannerHeight);
        helper.getView(R.id.rl).setLayoutParams(layoutParams);

        // Stored in the field so the attach listener starts and stops this banner.
        banner = (Banner) helper.getView(R.id.banner);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(7);
        banner.setImages(bean.bannerimg);

        // Images are requested at the content width and at the banner height minus the 20dp inset.
        BannerImageLoader bannerImageLoader = new BannerImageLoader(DeyiApplication.contentWidth, DeyiApplication.bannerHeight - bannerInset, 2);
        banner.setImageLoader(bannerImageLoader);

        // The ad badge starts from the first banner entry, so this row needs a non-empty banner
        // list.
        if ("1".equals(bean.banner.get(0).is_ad)) {
            helper.setVisible(R.id.ad, true);
        } else {
            helper.setVisible(R.id.ad, false);
        }

        // A single image hides the page indicator; two or more show it.
        if (bean.bannerimg.size() == 1) {
            banner.setIndicator(false);
        } else {
            banner.setIndicator(true);
        }

        helper.setVisible(R.id.line, true);

        // 广告判断
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page numbers here start at 1, so page i maps to banner entry i - 1 (page 2 reads
                // banner.get(1)); pages outside 1..size leave the badge unchanged.
                if (i <= bean.banner.size() && i >= 1) {
                    if ("1".equals(bean.banner.get(i - 1).is_ad)) {
                        helper.setVisible(R.id.ad, true);
                    } else {
                        helper.setVisible(R.id.ad, false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Removing before adding keeps exactly one registration when the same banner view is bound
        // again, so start and stop are not called twice.
        banner.removeOnAttachStateChangeListener(bannerAttachListener);
        banner.addOnAttachStateChangeListener(bannerAttachListener);

        // 点击事件
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                StatService.onEvent(mContext, "首页最热焦点图", "pass");
                // The click position is also 1-based: position 1 opens the URL of banner.get(0).
                IntentUtils.openUrl(mContext, bean.banner.get(position - 1).jumpto.getUrl());
            }
        });
    }

    /**
     * 当切换最新最热时刷新item
     */
    public void setSortByNew(boolean sortByNew, int adapterPosition) {
        // Only the header row shows the sort label, so the caller passes that row's position and
        // only that row is redrawn.
        this.sortByNew = sortByNew;
        notifyItemChanged(adapterPosition);
    }
}
