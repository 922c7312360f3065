/*
 * Builds the home screen as a tab strip over a pager of channel pages. initView asks the presenter
 * for the top navigation. When the "/app/indexv2/gettopnav" response arrives, saveNavOrder merges
 * the server channels into NavCache, initTabs rebuilds the tabs as two fixed tabs followed by the
 * cached channels, and the pager adapter is rebound. The navs, fragments and fragmentsByType
 * collections are kept in step by index. Presenter results reach a child page through the position
 * it was created with, so reordering in onActivityResult must hand each page its new position.
 * Banner visibility, stat reporting and the new-user dialog follow the selected page.
 */
package com.mivara.client.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.FragmentHomeBinding;
import com.mivara.client.databinding.HomeBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.manager.NavCache;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.i.mvp.HomeChildPresenters;
import com.mivara.client.ui.activity.EditMyBkActivity;
import com.mivara.client.ui.activity.MainActivity;
import com.mivara.client.ui.activity.SearchActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.dialog.NewUserGiftDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeChildPresenters.HomeChildPresenter>
        implements HomeChildPresenters.HomeChildView, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Last value passed to onHiddenChanged, replayed by onResume so the current child is paused or
     * resumed to match.
     */
    private boolean hidden;
    /**
     * Tab data, index for index with fragments; after initTabs, positions 0 and 1 are always the
     * two fixed tabs.
     */
    private List<HomeTopBean.NavBean> navs;
    /**
     * Child pages by position. PageAdapter reads this list live, so any change must be followed by
     * notifyDataSetChanged.
     */
    private List<HomeChildSelectFragment> fragments;
    private MainActivity mainActivity;
    private PageAdapter pageAdapter;
    /**
     * Banner data from the last nav response; set to null by the delete button, so later page
     * changes keep the banner hidden.
     */
    private HomeTopBean.BubbleBean bubble;
    /*导航排序改变标记改变*/
    private boolean needsRefresh;
    /**
     * Lets onActivityResult reuse existing page instances after reordering; a later nav with the
     * same type_id replaces the earlier entry.
     */
    private Map<String, HomeChildSelectFragment> fragmentsByType = new HashMap<>();
    private final int offscreenLimit = 1;
    /**
     * True from opening the channel editor until its result is handled; onResume skips replaying
     * hidden state while it is set.
     */
    private boolean editing = false;
    /*消息角标上次显示的数量*/
    private int badgeCount;

    public HomeFragment() {
    }

    /**
     * 初始化导航栏标题和fragment
     */
    private void initTabs() {
        // All three collections are cleared so that each nav response rebuilds the tabs instead of
        // appending duplicates.
        navs.clear();
        fragmentsByType.clear();
        fragments.clear();
        // The fixed tabs use type_id "-1" and "-2"; reportTabStat and the banner rule in
        // onPageSelected depend on them being at positions 0 and 1.
        navs.add(new HomeTopBean.NavBean("精选", "-1", "25"));
        navs.add(new HomeTopBean.NavBean("最热", "-2", "25"));
        // 从缓存中获取栏目
        List<HomeTopBean.NavBean> list = NavCache.getInstance().getAllNavs();
        // With nothing cached, only the two fixed tabs are built.
        if (!CollectionUtils.isListEmpty(list)) {
            navs.addAll(list);
        }
        for (int i = 0; i < navs.size(); i++) {
            // Each page is given its index, which the presenter later passes back as pos to
            // showList and appendList.
            HomeChildSelectFragment fragment = HomeChildSelectFragment.newInstance(navs.get(i), i, presenter);
            fragments.add(fragment);
            fragmentsByType.put(navs.get(i).type_id, fragment);
        }
        // Called directly so the banner and stats for the first tab are applied without waiting
        // for a page change.
        onPageSelected(0);
    }

    /**
     * 排序保存
     * 保存为所有频道的最新排序
     * hasSel 是否有“我的栏目”（选择标记）
     */
    private void saveNavOrder(List<HomeTopBean.NavBean> list) {
        // Any exception ends the save and is ignored, so initTabs then reads whatever the cache
        // holds at that point.
        try {
            boolean hasSel = PrefUtils.isHomeTab(DeyiApplication.getInstance());
            List<HomeTopBean.NavBean> allList = new ArrayList<>();
            // Moves the first nav of type "3" to the front: add(0) shifts it to i+1, which is then
            // removed. Example: [A, B, C3] at i=2 becomes [C3, A, B, C3], then [C3, A, B]. This
            // changes the caller's list.
            for (int i = 0; i < list.size(); i++) {
                final HomeTopBean.NavBean nav = list.get(i);
                if ("3".equals(nav.type)) {
                    list.add(0, list.get(i));
                    list.remove(i + 1);
                    break;
                }
            }
            if (hasSel) {
                final List<HomeTopBean.NavBean> myList = NavCache.getInstance().getAllNavs();
                if (!CollectionUtils.isListEmpty(myList)) {
                    // Each server nav replaces the cached entry with the same type_id in place,
                    // keeping the user's order while refreshing its data. A nav with no match is
                    // appended at the end. Example: cached [X, Y] with server [Y, Z] becomes [X,
                    // Y, Z].
                    for (int i = 0; i < list.size(); i++) {
                        final HomeTopBean.NavBean nav = list.get(i);
                        for (int j = 0; j < myList.size(); j++) {
                            final HomeTopBean.NavBean cachedNav = myList.get(j);
                            if (nav.type_id.equals(cachedNav.type_id)) {
                                myList.remove(j);
                                myList.add(j, nav);
                                break;
                            }
                            if (j == myList.size() - 1) {
                                myList.add(nav);
                            }
                        }
                    }
                    // Drops cached channels the server no longer sends, and i-- revisits the slot
                    // that the removal shifted into. Continuing the example, X is removed, leaving
                    // [Y, Z].
                    for (int i = 0; i < myList.size(); i++) {
                        final String typeId = myList.get(i).type_id;
                        for (int j = 0; j < list.size(); j++) {
                            if (typeId.equals(list.get(j).type_id)) {
                                break;
                            }

                            // 移除服务端已不存在的栏目
                            if (j == list.size() - 1) {
                                myList.remove(i);
                                i--;
                            }
                        }
                    }

                    // The same type "3" move is applied to the merged list so that channel stays
                    // first.
                    for (int i = 0; i < myList.size(); i++) {
                        final HomeTopBean.NavBean nav = myList.get(i);
                        if ("3".equals(nav.type)) {
                            myList.add(0, myList.get(i));
                            myList.remove(i + 1);
                            break;
                        }
                    }
                    // The cache is rewritten from scratch, so the saveNav calls store exactly the
                    // merged order.
                    NavCache.getInstance().clearNavs();
                    for (HomeTopBean.NavBean nav : myList) {
                        NavCache.getInstance().saveNav(nav);
                    }
                } else {
                    // If the flag is set but nothing is cached yet, the server order is saved as
                    // is.
                    for (HomeTopBean.NavBean nav : list) {
                        NavCache.getInstance().saveNav(nav);
                    }
                }
            } else {
                // Without the "my channels" flag, the server list replaces the cache entirely.
                final List<HomeTopBean.NavBean> myList = NavCache.getInstance().getAllNavs();
                if (!CollectionUtils.isListEmpty(myList)) {
                    NavCache.getInstance().clearNavs();
                }
                for (HomeTopBean.NavBean nav : list) {
                    NavCache.getInstance().saveNav(nav);
                }
            }
        } catch (Exception ignored) {
        }

    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * 页面上报
     */
    private void reportTabStat(int position) {
        if (mainActivity != null) {
            // Position 0 reports as "index". Position 1 (最热) reports nothing. Any other position
            // reports "nav_" plus its type_id, so type_id "12" gives "nav_12".
            if (position == 0) {//精选
                mainActivity.showPopups("index", "精选");
            } else if (position != 1) {
                mainActivity.showPopups("nav_" + navs.get(position).type_id, navs.get(position).name);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onApiError(ApiException exception, String url) {
        super.onApiError(exception, url);
        // Only a failed nav request shows the error layout with its retry button; other urls get
        // the base handling alone.
        if (url.equals("/app/indexv2/gettopnav")) {
            contentBinding.errorView.errorLayout.setVisibility(View.VISIBLE);
            contentBinding.errorView.retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showList(Object t, boolean isloadmore, String action, int pos) {
        LogUtils.d("test1111", pos + "==============");
        // pos is the index the page was created with; a position outside the current list is
        // dropped.
        if (pos < fragments.size()) {
            HomeChildSelectFragment fragment = fragments.get(pos);
            if (fragment != null) {
                fragment.onDataLoaded(t, isloadmore, action);
            }
        }
    }

    @Override
    public void onApiFailure(String message, String url) {
        super.onApiFailure(message, url);
        if (url.equals("/app/indexv2/gettopnav")) {
            contentBinding.errorView.errorLayout.setVisibility(View.VISIBLE);
            contentBinding.errorView.retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceive(Object t, String url) {
        super.onReceive(t, url);
        // Nav response: hide the error view, rebuild the tabs and banner, then bind the pager.
        if (url.equals("/app/indexv2/gettopnav")) {
            contentBinding.errorView.errorLayout.setVisibility(View.GONE);
            ((HomeBinding) contentBinding).contentLayout.setVisibility(View.VISIBLE);
            HomeTopBean bean = (HomeTopBean) t;
            List<HomeTopBean.NavBean> nav = bean.nav;
            // An empty nav list leaves the cache and the existing tabs unchanged, but the adapter
            // is still rebound below.
            if (!CollectionUtils.isListEmpty(nav)) {
                saveNavOrder(nav);
                initTabs();
            }

            bubble = bean.bubble;
            // Without a picture the banner is hidden. Otherwise only the image is loaded, and
            // onPageSelected decides visibility for each page.
            if (bubble == null || TextUtils.isEmpty(bubble.pic) || bubble.pic == null) {
                contentBinding.bannerLayout.setVisibility(View.GONE);
            } else {
                ImageLoader2.loadImage(contentBinding.imageThird, bubble.pic);
            }

            // The adapter is created once and reused; because getItemPosition returns
            // POSITION_NONE, rebinding re-queries every page.
            if (pageAdapter == null) {
                pageAdapter = new PageAdapter(getFragmentManager());
            }
            contentBinding.viewPager.setAdapter(pageAdapter);
            contentBinding.viewPager.setOffscreenPageLimit(offscreenLimit);
            contentBinding.tabLayout.setViewPager(contentBinding.viewPager);
        } else if (url.equals("/forum/thread/praise") || url.equals("/forum/thread/cpraise")) {
            // Praise results go to the page currently shown, not to a stored position.
            HomeChildSelectFragment fragment = fragments.get(contentBinding.viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.onRequestSuccess(t, url);
            }
        }
    }

    @Override
    public void appendList(Object t, String url, int pos) {
        // Routed by position in the same way as showList, but delivered as a request result.
        if (pos < fragments.size()) {
            HomeChildSelectFragment fragment = fragments.get(pos);
            if (fragment != null) {
                fragment.onRequestSuccess(t, url);
            }
        }
    }

    @Override
    protected void initView() {
        // The lists must exist before loadTopNav, because callbacks and PageAdapter read them. The
        // cast to MainActivity throws if the host is any other activity.
        fragments = new ArrayList<>();
        navs = new ArrayList<>();
        contentBinding.setClickListener(this);
        contentBinding.messageNumView.setClickListener(this);
        AppUtils.setBoldText(contentBinding.messageNumView.textView);
        contentBinding.viewPager.addOnPageChangeListener(this);
        contentBinding.errorView.errorLayout.setOnClickListener(this);
        contentBinding.errorView.retryButton.setOnClickListener(this);
        mainActivity = (MainActivity) getActivity();
        presenter.loadTopNav();//获取顶部导航
    }

    @Override
    public void showLoadState(int state) {
        // Targets the current page with no bounds check, so fragments must already hold the
        // current item.
        fragments.get(contentBinding.viewPager.getCurrentItem()).showEmptyOrContent(state);
    }

    @Override
    protected HomeChildPresenters.HomeChildPresenter createPresenter() {
        return new HomeChildPresenters().new HomeChildPresenter(this, this);
    }

    /**
     * Serves pages and titles straight from the outer fragments and navs lists.
     */
    public class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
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
        public long getItemId(int position) {
            // The id is derived from the page instance rather than the position, so a reordered
            // page keeps its id and FragmentPagerAdapter finds the same fragment again.
            return fragments.get(position).hashCode();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return navs.get(position).name;
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells the pager that every page may have moved, so notifyDataSetChanged after a
            // reorder or rebuild refreshes all positions.
            return POSITION_NONE;
        }

    }

    public int getCurrentTabIndex() {
        // Falls back to 0 before the view binding exists.
        if (contentBinding != null) {
            if (contentBinding.viewPager != null) {
                return contentBinding.viewPager.getCurrentItem();
            }
        }
        return 0;
    }

    public String getCurrentTabName() {
        if (contentBinding != null) {
            // Returns null when the binding is missing or navs has no entry at the current index.
            if (navs != null && navs.size() > contentBinding.viewPager.getCurrentItem()) {
                return navs.get(contentBinding.viewPager.getCurrentItem()).name;
            }
        }
        return null;
    }

    public void refreshCurrentTab() {
        if (contentBinding != null && contentBinding.viewPager != null && fragments != null) {
            int index = contentBinding.viewPager.getCurrentItem();
            if (fragments.size() > index) {
                fragments.get(index).scrollToTop(index);
            }
        }
    }

    public void updateTabIndicator(int unreadCount) {
        if (contentBinding != null && contentBinding.messageNumView.textView != null) {
            // The badge is redrawn only when the count differs from the one last stored.
            if (badgeCount != unreadCount) {
                AppUtils.setMessageBadge(unreadCount, contentBinding.messageNumView.textView);
                // Zero is stored as -1, so a zero count is never skipped. For example, 5 then 5
                // redraws once, but 0 then 0 redraws both times. Because the field starts at 0, a
                // first call with 0 is skipped.
                badgeCount = unreadCount == 0 ? -1 : unreadCount;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit only clears the editing flag.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 1) {
                editing = false;
            }
            return;
        }
        if (requestCode == 1) {
            // 排序修改
            List<HomeTopBean.NavBean> list = (List<HomeTopBean.NavBean>) data.getSerializableExtra("bklist");
            int pos = data.getIntExtra("position", 0);
            int tabPosition = data.getIntExtra("tabposition", 0);
            if (!CollectionUtils.isListEmpty(list)) {
                // Each fragment's index may have changed, so each takes its new nav and position
                // here (results are routed to it by that position); onPageSelected pushes them
                // again as it is shown.
                needsRefresh = true;
                navs.clear();
                navs.addAll(list);
                fragments.clear();
                for (int i = 0; i < list.size(); i++) {
                    // Every type_id in the returned list must have been built by initTabs;
                    // otherwise the lookup gives null and setNavData throws.
                    fragments.add(fragmentsByType.get(list.get(i).type_id));
                    fragments.get(i).setNavData(list.get(i), i);
                }
                // The flag is cleared first and set second, so when both extras name the same tab
                // it ends up true.
                fragments.get(tabPosition).setLoadingFlag(false);
                fragments.get(pos).setLoadingFlag(true);
                // Both the adapter and the tab strip are refreshed before moving to the chosen
                // page, so the titles match the new order.
                pageAdapter.notifyDataSetChanged();
                contentBinding.tabLayout.notifyDataSetChanged();
                contentBinding.viewPager.setCurrentItem(pos);
            }
            editing = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_ad: // 删除广告
                bubble = null;
                contentBinding.bannerLayout.setVisibility(View.GONE);
                break;
            case R.id.edit_img:
                editing = true;
                // Opens the editor with the current index, its type_id and the full tab list;
                // request code 1 is what onActivityResult handles.
                startActivityForResult(EditMyBkActivity.createBkListIntent(getActivity(), contentBinding.viewPager.getCurrentItem(), navs.get(contentBinding.viewPager.getCurrentItem()).type_id, navs), 1);
                break;
            case R.id.rl_ad: // 广告跳转
                // Tapping a banner without a target url hides the banner instead of navigating.
                if (bubble != null && bubble.jumpto != null && !TextUtils.isEmpty(bubble.jumpto.getUrl())) {
                    IntentUtils.openUrl(getActivity(), bubble.jumpto.getUrl());
                    StatService.onEvent(getActivity(), "130", "pass");
                } else {
                    contentBinding.bannerLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_error:
            // Retries the nav request and asks the host activity to update its home state.
            case R.id.state: // 重新加载
                presenter.loadTopNav();
                if (mainActivity != null) {
                    mainActivity.updateHomeState();
                }
                break;
            case R.id.search: // 搜索
                openActivity(SearchActivity.class);
                StatService.onEvent(getActivity(), "52", "pass");
                break;
            case R.id.rl_message_num:
                AppUtils.startInformationOrLogin(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Acts only when the current index is in range and navs and fragments have the same
        // length. The current child is then resumed or paused to match this fragment's visibility.
        if (fragments.size() > 0) {
            int position = contentBinding.viewPager.getCurrentItem();
            if (fragments.size() > position) {
                if (fragments.size() == navs.size()) {
                    HomeChildSelectFragment fragment = fragments.get(position);
                    if (!hidden) {
                        // isViewCreated keeps onResume from running on a page whose view does not
                        // exist yet.
                        if (fragment != null && fragment.isViewCreated) {
                            fragment.onResume();
                        }
                        reportTabStat(position);
                    } else {
                        if (fragment != null) {
                            fragment.onPause();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        // Set only after a reorder; it is not cleared here, so every later selection pushes the
        // page's nav and position again.
        if (needsRefresh) {
            fragments.get(pos).setNavData(navs.get(pos), pos);
        }
        if (bubble == null || TextUtils.isEmpty(bubble.pic) || bubble.pic == null) {
            contentBinding.bannerLayout.setVisibility(View.GONE);
        } else {
            // The banner stays hidden on the two fixed tabs and on type "3" channels.
            if (pos == 0 || pos == 1 || "3".equals(navs.get(pos).type)) {
                contentBinding.bannerLayout.setVisibility(View.GONE);
            } else {
                contentBinding.bannerLayout.setVisibility(View.VISIBLE);
            }
        }
        // Stats are skipped while the two lists are out of step.
        if (fragments.size() > pos && fragments.size() == navs.size()) {
            reportTabStat(pos);
            StatService.onEvent(getActivity(), "首页" + navs.get(pos).name, "pass");
        }
        // Falls back to the application context when the fragment is detached. While the flag is
        // set and an account is active, every selection of tab 0 with recent keywords shows the
        // gift dialog.
        if (PrefUtils.isNewUserGift(getActivity() == null ? DeyiApplication.getInstance() : getActivity())
                && AccountManager.getInstance().hasActiveAccount()) {
            if (pos == 0) {
                if (!CollectionUtils.isListEmpty(DeyiApplication.recentKeywords)) {
                    new NewUserGiftDialog(getActivity(), false, DeyiApplication.recentKeywords).show();
                }

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the last hidden state to the current child unless an edit is still in progress.
        if (!editing) {
            onHiddenChanged(hidden);
        }
    }
}
