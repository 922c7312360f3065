/*
 * Shows a tag or topic landing page: a header describing it, plus "latest" and "hot" tabs of
 * HotTopicFragment pages in a ViewPager inside a ScrollableLayout. An empty topicId extra selects
 * tag mode, with a random background and a shorter header scroll range; otherwise the screen is in
 * topic mode. bindTopicHeader fills the header from a loaded HotTopicModel, and
 * updateContentHeight switches the pager between full height and a fixed height. onScroll fades
 * the header in and swaps the back icon as the outer layout scrolls, and page changes rebind which
 * fragment supplies the scrollable view. Clicks cover back, posting (behind a login check),
 * opening more topic info, and a double tap on the title that scrolls the current page to the top.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.ActivityTopicLableBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.manager.NavCache;
import com.mivara.client.model.DraftBean;
import com.mivara.client.model.HotTopicModel;
import com.mivara.client.model.TagAndTopicBean;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.ui.fragment.HotTopicFragment;
import com.mivara.client.ui.widget.ScrollableLayout;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class TopicLableActivity extends BaseActivity<ActivityTopicLableBinding, BasePresenter> implements ViewPager.OnPageChangeListener, View.OnClickListener, ScrollableLayout.OnScrollListener {
    private static final int TAB_LATEST = 0;
    private static final int TAB_HOT = 1;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ScrollableLayout scrollableLayout;
    /**
     * The pager height used when scrolling is not allowed: screen height minus a fixed header
     * allowance, set in initView.
     */
    private int contentHeight;
    private int currentPage;
    private List<String> tabTitles = new ArrayList<>();
    private List<HotTopicFragment> fragments = new ArrayList<>();
    /**
     * Times of the last two title taps, oldest first, used to detect a double tap.
     */
    private long[] clickTimes = new long[2];
    private int tapCount = 0;
    private String topicId;
    private String tagName;
    private String topicTypeId;
    /**
     * "0" means no thread id; only a non-zero value from bindTopicHeader replaces it, and it is
     * passed as-is to the "more" screen.
     */
    private String topicTid = "0";
    private String topicFid = "0";
    /**
     * 0 selects the tag-style header, and any other value the topic style; onScroll uses it to
     * choose the back icon.
     */
    private int topicType;
    private LinearLayout.LayoutParams tagLayoutParams;
    private String bgStyle;

    /**
     * The scroll distance in pixels over which the header fades in: 63 dp in tag mode and 85 dp in
     * topic mode.
     */
    private int maxScroll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_lable;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tabTitles.add("最新");
        tabTitles.add("最热");
        topicId = getIntent().getStringExtra("topicId");
        tagName = getIntent().getStringExtra("tag");
        viewPager = contentBinding.viewPager;
        tabLayout = contentBinding.tabLayout;
        scrollableLayout = contentBinding.scrollLayout;
        AppUtils.setBoldText(contentBinding.subtitleText);
        AppUtils.setBoldText(contentBinding.labelText);
        scrollableLayout.setZoom(false);
        scrollableLayout.setOnScrollListener(this);
        if (TextUtils.isEmpty(topicId)) {
            // Math.random() * 3 lies in [0, 3), so the cast yields 0, 1 or 2; for example 0.7 * 3
            // = 2.1 gives "2" and the third background.
            bgStyle = (int) (Math.random() * 3) + "";
            contentBinding.shareIcon.setImageDrawable(ContextCompat.getDrawable(this, "0".equals(bgStyle) ? R.drawable.tag_bg_1 : "1".equals(bgStyle) ? R.drawable.tag_bg_2 : R.drawable.tag_bg_3));
            maxScroll = DensityUtils.dip2px(this, 63);
        } else {
            maxScroll = DensityUtils.dip2px(this, 85);
        }
        // On tag pages each fragment gets its page index as order type, matching the titles.
        // onPageSelected later sets each fragment's order type to its page index as well.
        if (TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(tagName)) {
            fragments.add(HotTopicFragment.newInstance(0, topicId, tagName));
            fragments.add(HotTopicFragment.newInstance(1, topicId, tagName));
        } else {
            fragments.add(HotTopicFragment.newInstance(0, topicId, tagName));
            fragments.add(HotTopicFragment.newInstance(1, topicId, tagName));
        }
        // A limit of 2 keeps both tab fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TopicPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        // The first fragment is bound as scroll provider up front, without waiting for a page
        // change.
        bindScrollFragment(0);
        contentBinding.backIcon.setOnClickListener(this);
        contentBinding.followButton.setOnClickListener(this);
        // For example, a 1920 px screen at 3x density in topic mode gives 1920 - 440 * 3 = 600 px.
        contentHeight = DeyiApplication.screenHeight - DensityUtils.dip2px(this, TextUtils.isEmpty(topicId) ? 320 : 440);
        contentBinding.titleText.setOnClickListener(this);
        tagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagLayoutParams.gravity = Gravity.CENTER;
        contentBinding.setClickListener(this);
    }

    public void bindScrollFragment(int pos) {
        // The layout's helper takes its scrollable view from this fragment, so this must be redone
        // on every page change.
        scrollableLayout.getHelper().setViewProvider(fragments.get(pos));
    }

    public void bindTopicHeader(HotTopicModel topicModel, int topicType, boolean is_followed) {
        this.topicType = topicType;
        // The follow button is only ever made visible here, never hidden.
        if (!is_followed) {
            contentBinding.followButton.setVisibility(View.VISIBLE);
        }
        if (topicModel != null) {
            // Type 0 shows the compact title bar with the tag name and join count. Other types
            // show the full topic block with picture, intro and a 5 dp upward pull of the tabs.
            if (topicType == 0) {
                contentBinding.titleBar.setVisibility(View.VISIBLE);
                contentBinding.contentLayout.setVisibility(View.GONE);
                tagName = topicModel.tagname;
                contentBinding.subtitleText.setText(topicModel.tagname);
                contentBinding.titleText.setText(topicModel.tagname);
                contentBinding.titleText.setText(topicModel.joinnum + "人发表");
                StatService.onEvent(this, "139", "pass");
            } else {
                topicTypeId = topicModel.topic_typeid;
                if(!TextUtils.isEmpty(topicTypeId)&&!"0".equals(topicTypeId)){
                    // The raw type id is replaced by its navigation name, but only when it is
                    // non-empty and not "0".
                    topicTypeId = NavCache.getInstance().getNavNameByTypeId(topicModel.topic_typeid);
                }
                if (!TextUtils.isEmpty(topicModel.topic_tid) && !"0".equals(topicModel.topic_tid)) {
                    contentBinding.timeText.setVisibility(View.VISIBLE);
                    topicTid = topicModel.topic_tid;
                }
                if (!TextUtils.isEmpty(topicModel.topic_fid) && !"0".equals(topicModel.topic_fid)) {
                    topicFid = topicModel.topic_fid;
                }
                contentBinding.titleBar.setVisibility(View.GONE);
                contentBinding.contentLayout.setVisibility(View.VISIBLE);
                contentBinding.backIcon.setImageResource(R.drawable.deyimark_personalcenter_back_icon);
                ImageLoader2.loadImage(contentBinding.moreIcon, topicModel.topic_pic);
                tagName = topicModel.topicname;
                contentBinding.labelText.setText("# " + topicModel.topicname);
                contentBinding.titleText.setText("# " + topicModel.topicname);
                contentBinding.descText.setText(topicModel.joinnum + "人发表");
                contentBinding.timeText.setText(topicModel.topic_intro);
                StatService.onEvent(this, "140", "pass");
                tagLayoutParams.setMargins(0, -DensityUtils.dip2px(this, 5), 0, 0);

            }
            // The negative margin is set only in the topic branch, so tag pages keep a zero top
            // margin.
            contentBinding.tabContainer.setLayoutParams(tagLayoutParams);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each fragment's order type is set to its page index (0 latest, 1 hot) when that page is
        // selected.
        fragments.get(position).setOrderType(position);
        bindScrollFragment(position);
        currentPage = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onScroll(int currentY, int maxY) {
        // The sign is dropped, and the divider stays visible until the offset reaches maxY.
        currentY = Math.abs(currentY);
        if (currentY < maxY) {
            contentBinding.divider.setVisibility(View.VISIBLE);

        } else {
            contentBinding.divider.setVisibility(View.GONE);
        }
        // Offsets up to 50 px count as zero, and larger ones are capped at maxScroll.
        if (currentY <= 50) {
            currentY = 0;
        } else if (currentY >= maxScroll) {
            currentY = maxScroll;
        }
        float fraction = currentY;
        // For example, with maxScroll = 189 (63 dp at 3x) and currentY = 120, alpha is 120 / 189 *
        // 255 ≈ 161.9, cast to 161.
        float alpha = fraction / maxScroll * 255;
        contentBinding.headerLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        // radio runs from 0 to 2 over the range; at the example's 120 px it is 120 / 94.5 ≈ 1.27,
        // which selects the dark icon.
        float radio = fraction / (maxScroll / 2.0f);
        // The icon's tag holds "0" or "1" for the current look, so the icon and visibility swaps
        // run only when the midpoint is crossed. The tag must already hold a numeric string on the
        // first scroll.
        int tabState = Integer.valueOf((String) contentBinding.backIcon.getTag());
        if (radio < 1) {
            if (tabState != 0) {
                if (topicType == 0) {
                    contentBinding.backIcon.setImageResource(R.drawable.personal_center_reply_return);
                } else {
                    contentBinding.backIcon.setImageResource(R.drawable.deyimark_personalcenter_back_icon);
                }
                contentBinding.backIcon.setTag("0");
                contentBinding.titleText.setVisibility(View.GONE);
                contentBinding.statusBar.setVisibility(View.GONE);
            }
            // The light icon fades out as radio nears 1, and past the midpoint the dark one fades
            // back in, reaching full opacity at radio = 2.
            contentBinding.backIcon.setAlpha(1 - radio);
        } else {
            if (tabState != 1){
                contentBinding.backIcon.setImageResource(R.drawable.personal_center_return_black);
                contentBinding.backIcon.setTag("1");
                contentBinding.titleText.setVisibility(View.VISIBLE);
                contentBinding.statusBar.setVisibility(View.VISIBLE);
            }
            contentBinding.backIcon.setAlpha(radio - 1);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.post:
                // Without an active account, the login/register screen opens instead of the post
                // editor.
                if (AccountManager.getInstance().hasActiveAccount()) {
                    List<TagAndTopicBean> tagAndTopicBeans = new ArrayList<>();
                    if (TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(tagName)) {
                        StatService.onEvent(this, "141", "pass");
                    } else {
                        StatService.onEvent(this, "142", "pass");
                    }
                    DraftBean draftBean;
                    // Tag pages send "-1" as the id and "3","3" as the last two draft arguments.
                    // Topic pages send the topic id and fid with "3","2".
                    if (TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(tagName)) {
                        tagAndTopicBeans.add(new TagAndTopicBean("-1", tagName));
                        draftBean = new DraftBean("", tagAndTopicBeans, "3", "3");

                    } else {
                        if ("0".equals(topicFid)) {
                            // The "0" marker becomes an empty string in the field itself, so later
                            // posts also send "".
                            topicFid = "";
                        }
                        tagAndTopicBeans.add(new TagAndTopicBean(topicId, tagName));
                        draftBean = new DraftBean(topicFid, tagAndTopicBeans, "3", "2");

                    }
                    startActivity(FastPostActivity.newPostIntent(this, draftBean, true));

                } else {
                    startActivity2(RegisterLoginActivity.class);
                }
                break;
            case R.id.tv_topic_more:
                startActivity(WebBrowserActivity.createTidIntent(this, topicTid));
                break;
            case R.id.tv_center_title_name:
                // a second tap within 500 ms scrolls the current page back to the top
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                if (clickTimes[0] > SystemClock.uptimeMillis() - 500) {
                    int pageIndex;
                    if (contentBinding != null && contentBinding.viewPager != null) {
                        pageIndex = contentBinding.viewPager.getCurrentItem();
                        if (fragments != null && fragments.size() > pageIndex) {
                            fragments.get(pageIndex).scrollToTop();
                        }
                    } else {
                        return;
                    }
                }
                break;

        }
    }

    /**
     * The adapter reads the outer lists, so page count and titles follow fragments and tabTitles
     * by index.
     */
    private class TopicPagerAdapter extends FragmentPagerAdapter {
        public TopicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public void updateContentHeight(boolean allowScroll) {
        LinearLayout.LayoutParams params = null;
        // Allowing scroll lets the pager fill its parent and calls setMaxY(false). Otherwise the
        // pager is pinned to contentHeight and setMaxY(true) is called.
        if (allowScroll) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            contentBinding.scrollLayout.setMaxY(false);
        } else {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    contentHeight);
            contentBinding.scrollLayout.setMaxY(true);
        }
        contentBinding.viewPager.setLayoutParams(params);
    }

    /**
     * The extra keys match those read in initView; an empty or null topicId opens the screen in
     * tag mode.
     */
    public static Intent newIntent(Context context, String topicId, String tagName) {
        Intent intent = new Intent(context, TopicLableActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("tag", tagName);
        return intent;
    }
}
