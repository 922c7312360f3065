/*
 * Hosts a two-page pager of post lists in a custom tab layout under a title bar with a message
 * badge. Page 0 is a FunFragment whose feed URL switches between a hot and a new sort, chosen in a
 * dialog shown when tab 0 is tapped; page 1 is a FunTjFragment. onPageSelected rebuilds the
 * per-tab image flags and logs a stat event, and initView calls it once by hand for the first
 * page. Because refreshCurrentPage and onHiddenChanged reach into page 0 directly, the fragments
 * list must keep the FunFragment first.
 */
package com.mivara.client.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.FragmentPostBinding;
import com.mivara.client.dialog.AvatarChooseDialog;
import com.mivara.client.ui.widget.tablayoutnum.TabSelectListener;
import com.mivara.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子Fragment
 */
public class PostFragment extends BaseFragment<FragmentPostBinding, BasePresenter> implements
        ViewPager.OnPageChangeListener, View.OnClickListener, TabSelectListener {
    private PostPagerAdapter pagerAdapter;
    /**
     * Same instance as fragments.get(0), kept typed so the sort URL, scrolling, resume and pause
     * can be driven without a cast.
     */
    private FunFragment funFragment;

    private List<String> pageFlags;
    /**
     * getPageTitle reads this array on every call, so replacing it is how tab 0 changes its label
     * between the hot and new sorts.
     */
    private String[] tabTitles = new String[]{"最热", "推荐"};
    private ArrayList<Fragment> fragments;
    /**
     * False while page 0 shows the hot sort, true for the new sort; it starts false to match the
     * URL given in initView.
     */
    private boolean sortNew;
    private boolean isHidden;
    /**
     * Last badge value passed through selectTab, with 0 stored as -1.
     */
    private int currentTab;

    public static PostFragment newInstance() {
        return new PostFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post;
    }

    @Override
    protected void initView() {
        pageFlags = new ArrayList<>();
        fragments = new ArrayList<>();

        // 为Fragment添加两个页面
        funFragment = FunFragment.newInstance("/fun/thread/recommend");
        fragments.add(funFragment);
        fragments.add(FunTjFragment.newInstance());
        pagerAdapter = new PostPagerAdapter(getChildFragmentManager());
        contentBinding.viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 1 keeps the page not on screen alive, so switching tabs does
        // not rebuild either list.
        contentBinding.viewPager.setOffscreenPageLimit(1);
        contentBinding.tabLayout.setViewPager(contentBinding.viewPager, true);

        contentBinding.viewPager.setCurrentItem(0);
        contentBinding.viewPager.addOnPageChangeListener(this);

        contentBinding.setClickListener(this);
        contentBinding.titleBar.setClickListener(this);
        AppUtils.setBoldText(contentBinding.titleBar.textView);

        // 点击切换子tab
        contentBinding.tabLayout.setOnTabSelectListener(this);
        // Adding the listener does not report the page already showing, so the flags and stat
        // event for page 0 are set here; pageFlags must already exist.
        onPageSelected(0);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onTabSelect(int position) {
        // 最热 和最新的切换
        if (position == 0) {
            // Tapping tab 0 opens the sort dialog; its album choice picks the hot sort and its
            // photo choice picks the new sort, and each callback does nothing when that sort is
            // already active.
            final AvatarChooseDialog dialog = new AvatarChooseDialog(getActivity(),
                    new AvatarChooseDialog.AvatarChooseListener() {
                        @Override
                        public void onAlbumChosen() {
                            if (sortNew) {
                                if (funFragment != null) {
                                    tabTitles = new String[]{"最热", "推荐"};
                                    // Refreshes the tab layout after the titles array is swapped
                                    // so tab 0 shows its new label.
                                    contentBinding.tabLayout.notifyDataSetChanged(true);
                                    sortNew = false;
                                    funFragment.setUrl("/fun/thread/recommend");
                                }
                                
                            }
                        }

                        @Override
                        public void onPhotoChosen() {
                            if (!sortNew) {
                                if (funFragment != null) {
                                    sortNew = true;
                                    tabTitles = new String[]{"最新", "推荐"};
                                    contentBinding.tabLayout.notifyDataSetChanged(true);
                                    funFragment.setUrl("/fun/thread/new");
                                }
                            }
                        }
                    });
            // Lets the dialog show which sort is currently active.
            dialog.setSortTabs(sortNew);
            dialog.show();
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * 当前为第一页时滚动到顶部
     */
    public void refreshCurrentPage() {
        if (contentBinding == null || contentBinding.viewPager == null || fragments == null) {
            return;
        }
        int currentItem = contentBinding.viewPager.getCurrentItem();
        // Only page 0 is scrolled; the cast holds because initView adds the FunFragment first.
        if (currentItem == 0) { // 0 for fun fragment
            ((FunFragment) fragments.get(currentItem)).scrollToTop();
        }
    }

    public void selectTab(int tabItem) {
        if (contentBinding == null || contentBinding.titleBar.textView == null) return;
        // A repeated value is skipped, but 0 is stored as -1 so it never matches. Example:
        // selectTab(3) twice updates the badge once, while selectTab(0) twice updates it both
        // times.
        if (currentTab == tabItem) return;
        AppUtils.setMessageBadge(tabItem, contentBinding.titleBar.textView);
        currentTab = tabItem;
        if (tabItem == 0) {
            currentTab = -1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 消息
            case R.id.rl_message_num:
                AppUtils.startInformationOrLogin(getActivity());
                break;
        }
    }

    private class PostPagerAdapter extends FragmentPagerAdapter {
        public PostPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        pageFlags.clear();
        // Marks only the selected tab as having an image: position 0 gives ["1","0"], position 1
        // gives ["0","0"].
        pageFlags.add(0, position == 0 ? "1" : "0");
        pageFlags.add("0");
        contentBinding.tabLayout.setIsHaveImgList(pageFlags);
        contentBinding.tabLayout.refreshTabImages(true);
        // The event id is the page index plus 106, so page 0 logs "106" and page 1 logs "107".
        StatService.onEvent(getActivity(), (position + 106)+"", "pass");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;

        // The child fragment is resumed and paused by hand as this fragment is shown or hidden,
        // and it is only resumed once its first load has finished.
        if (!hidden) {
            if (funFragment != null && funFragment.loaded) {
                funFragment.onResume();
            }
        } else {
            if (funFragment != null) {
                funFragment.onPause();
            }
        }
    }

}
