/*
 * Hosts four child list fragments (replies, likes, follow notices and notices) in a swipeable
 * pager, with a tab strip that can show a count on each tab. The root view is inflated once and
 * reused across onCreateView calls. The pager and its children are built lazily by lazyLoad, which
 * onResume triggers while the fragment is visible to the user. When the page changes, the fragment
 * asks the host activity for a fresh summary. It then refreshes the selected child if that child
 * is initialized and the activity holds a nonzero new count for it.
 */
package com.mivara.client.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.FragmentAboutMeBinding;
import com.mivara.client.model.NewMeaasgeMenu;
import com.mivara.client.ui.activity.InformationListActivity;

import java.util.ArrayList;

public class AboutMeFragment extends BaseRxFragment implements ViewPager.OnPageChangeListener {

    /**
     * Set on the first onCreateView and null before that, which lazyLoad and updateTabDots check.
     */
    private FragmentAboutMeBinding binding;
    private View rootView;
    private ChildReplyFragment replyFragment;
    private ChildFavorFragment favorFragment;
    private ChildFollowMeFragment followMeFragment;
    private ChildNoticeFragment noticeFragment;
    /**
     * Children in tab order; TabPagerAdapter reads this list by position, so its order must match
     * tabTitles.
     */
    private ArrayList<Fragment> fragments;
    private String[] tabTitles = {"回复", "点赞", "关注我", "通知"};
    private NewMeaasgeMenu.AboutmeBean aboutMeBean = new NewMeaasgeMenu.AboutmeBean();
    /**
     * Tab shown first, read from the arguments in onCreate and defaulting to 0.
     */
    private int initialTab;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Marks the fragment initialized before building, so lazyLoad will not build again. It then
     * adds the four children in tab order and wires up the adapter, the tab strip and the page
     * listener.
     */
    private void initViewPager(){
        this.isInitialized = true;
        if (fragments == null)
            fragments = new ArrayList<>();

        replyFragment = new ChildReplyFragment();
        fragments.add(replyFragment);

        favorFragment = new ChildFavorFragment();
        fragments.add(favorFragment);

        followMeFragment = new ChildFollowMeFragment();
        fragments.add(followMeFragment);

        noticeFragment = new ChildNoticeFragment();
        fragments.add(noticeFragment);

        // Uses the child fragment manager because the pages are nested inside this fragment.
        binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        binding.slidingTabLayout.setViewPager(binding.viewPager);
        // Keeps one page on each side of the current page alive.
        binding.viewPager.setOffscreenPageLimit(1);
        // The current item is set before the listener is added, so onPageSelected does not fire
        // for the initial tab.
        binding.viewPager.setCurrentItem(initialTab);
        binding.viewPager.addOnPageChangeListener(this);
    }

    public static AboutMeFragment newInstance(int initialTab) {
        AboutMeFragment fragment = new AboutMeFragment();
        Bundle args = new Bundle();
        // This key must match the one that onCreate reads.
        args.putInt("tab_dot_bg2", initialTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The binding stays null until onCreateView has run, so building waits until the view
        // exists and the fragment is not yet set up.
        if (binding != null) {
            if(!isInitialized){
                initViewPager();
            }
        }
    }

    /**
     * Clears the items of the child currently shown. The child fields are set only in
     * initViewPager, so that method must have run first.
     */
    public void refreshCurrentChild(){
        int pos = binding.viewPager.getCurrentItem();
        switch (pos){
            case 0:
                replyFragment.clearAllReplies();
                break;
            case 1:
                favorFragment.clearAllLikes();
                break;
            case 2:
                followMeFragment.clearAllNotices();
                break;
            case 3:
                noticeFragment.clearAllNotices();
                break;
        }
    }
    /**
     * Sets the count shown on each tab, in tab order; does nothing before the view is created.
     */
    public void updateTabDots(int replyCount, int likeCount, int followCount, int noticeCount){
        if (binding != null && binding.slidingTabLayout != null){
            binding.slidingTabLayout.setTabDotCount(0, replyCount);
            binding.slidingTabLayout.setTabDotCount(1, likeCount);
            binding.slidingTabLayout.setTabDotCount(2, followCount);
            binding.slidingTabLayout.setTabDotCount(3, noticeCount);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null)
            initialTab = getArguments().getInt("tab_dot_bg2", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only once; later calls reuse the cached view and binding.
        if (null == rootView) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_me, container, false);
            rootView = binding.getRoot();
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，
        // 要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Expects the host to be an InformationListActivity; any other host fails the cast.
        InformationListActivity activity = (InformationListActivity) getActivity();
        activity.requestSummary();
        if(position == 0){ //回复
            // Refreshes only a child that has finished its own setup and has new items. For
            // example, selecting tab 1 with newLikeCount 3 refreshes the likes list, while
            // newLikeCount 0 leaves it unchanged.
            if(replyFragment.isInitialized && activity.newReplyCount !=0){
                replyFragment.onRefresh();
            }
        }else if(position ==1){//点赞
            if(favorFragment.isInitialized && activity.newLikeCount!=0)
                favorFragment.onRefresh();
        }else if(position ==2){//关注我
            if(followMeFragment.isInitialized && activity.newSubscribeCount !=0)
                followMeFragment.onRefresh();
        }else if(position ==3){//通知
            if(noticeFragment.isInitialized && activity.newNoticeCount !=0)
                noticeFragment.onRefresh();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Loads only while visible; the checks inside lazyLoad keep later resumes from rebuilding
        // the pager.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }



    /**
     * Serves pages straight from the fragments list and titles from tabTitles, so the page count
     * and the titles rely on both having the same order and length.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
