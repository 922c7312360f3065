/*
 * Runs a four-tab message screen whose starting tab, badges and child page come from a
 * message-summary request. initView shows a notification-permission notice when due, creates the
 * adapter and sends the first summary request. The first summary response, or an error for it,
 * builds the four fragments once through setupPages and opens the first tab with a nonzero badge.
 * Later responses come from page changes or requestSummary, and they only refresh the visible
 * fragment and repaint the badges. A click on btn_close asks for confirmation, then sends a
 * clean-all request for the current tab, and the response empties the matching fragment.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.InformationListActivityBinding;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.model.NewMeaasgeMenu;
import com.mivara.client.presenter2.MessageListContract;
import com.mivara.client.ui.fragment.AboutMeFragment;
import com.mivara.client.ui.fragment.IsHappeningFragment;
import com.mivara.client.ui.fragment.PushFragment;
import com.mivara.client.ui.fragment.ToChatFragment;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的消息列表
 */

public class InformationListActivity extends BaseActivity<InformationListActivityBinding, MessageListContract.MessageListPresenter> implements MessageListContract.MessageListView,
        ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Shared with InformationPagerAdapter, which reads its size and items. Its order must match
     * tabTitles and the tab indices 0 to 3 used in cleanCurrentTab, updateBadges and onReceive.
     */
    private ArrayList<Fragment> fragments;
    private String[] tabTitles = {"正在发生", "推送", "关于我", "聊天"};

    private InformationPagerAdapter pagerAdapter;

    /**
     * The four public counts come from the summary's aboutme section. They choose the
     * AboutMeFragment child page on first load and drive that fragment's tab dots.
     */
    public int newReplyCount = 0;    //新回复

    public int newLikeCount = 0;    //新点赞

    public int newSubscribeCount = 0;    //新订阅

    public int newNoticeCount = 0;    //新公告

    private IsHappeningFragment happeningFragment;

    private PushFragment pushFragment;

    private AboutMeFragment aboutMeFragment;

    private ToChatFragment chatFragment;

    /**
     * Stays false until the first summary response or error. It decides whether onReceive builds
     * the pages or only refreshes them.
     */
    private boolean summaryLoaded;


    /**
     * Badge numbers for tabs 0 to 3, filled from the summary list by jump code. Each keeps its old
     * value when a response has no entry for its code.
     */
    private int happeningBadge = 0;

    private int pushBadge = 0;

    private int aboutMeBadge = 0;

    private int chatBadge = 0;

    /**
     * Takes page as the tab index to open and child as the index passed to
     * AboutMeFragment.newInstance. Both callers check summaryLoaded first, so the pages are built
     * once.
     */
    private void setupPages(int page, int child) {
        fragments.clear();

        happeningFragment = IsHappeningFragment.newInstance();
        fragments.add(happeningFragment);

        pushFragment = PushFragment.newInstance();
        fragments.add(pushFragment);

        aboutMeFragment = AboutMeFragment.newInstance(child);
        fragments.add(aboutMeFragment);

        chatFragment = ToChatFragment.newInstance();
        fragments.add(chatFragment);

        // The adapter is attached only after the list is filled, because getCount reads
        // fragments.size().
        contentBinding.viewPager.setAdapter(pagerAdapter);
        contentBinding.viewPager.setOffscreenPageLimit(1);
        contentBinding.slidingTabLayout.setViewPager(contentBinding.viewPager);

        // This runs while pagerReady is still false, so any onPageSelected it fires does not start
        // a second summary request.
        contentBinding.viewPager.setCurrentItem(page);

        if (page == 0) {
            happeningFragment.onResume();
        }

        // From here on, each page change reloads the summary.
        pagerReady = true;


        // Paints the badges from the values the first response already stored, or from zeros after
        // an error.
        updateBadges();
    }

    /**
     * Maps the visible tab to a clean-all path, with an empty second argument. onReceive matches
     * each response by the same path. Tab 2 sends no request and asks AboutMeFragment to refresh
     * its current child.
     */
    private void cleanCurrentTab() {
        int i = contentBinding.viewPager.getCurrentItem();
        switch (i) {
            case 0:
                presenter2.deletePrivateMessage("/subscribe/user/cleanall", "");
                break;
            case 1:
                presenter2.deletePrivateMessage("/message/pushmsg/cleanall", "");
                break;
            case 2:
                aboutMeFragment.refreshCurrentChild();
                break;
            case 3:
                presenter2.deletePrivateMessage("/message/pm/cleanall", "");
                break;
        }
    }

    /**
     * Tab 2 uses the dot style and the other tabs use counts. The null check covers calls made
     * before setupPages assigns aboutMeFragment.
     */
    private void updateBadges() {
        contentBinding.slidingTabLayout.showMsg(0, happeningBadge);
        contentBinding.slidingTabLayout.showMsg(1, pushBadge);
        contentBinding.slidingTabLayout.showMsgDot(2, aboutMeBadge, true);
        contentBinding.slidingTabLayout.showMsg(3, chatBadge);
        if (aboutMeFragment != null) {
            aboutMeFragment.updateTabDots(newReplyCount, newLikeCount, newSubscribeCount, newNoticeCount);
        }
    }

    /**
     * Set at the end of setupPages. onPageSelected ignores events until then.
     */
    private boolean pagerReady;

    @Override
    protected void initView() {
        setHeaderText("消息", true);
        setNavigationIconRes(R.drawable.new_return);
        showLeftButton();
        fragments = new ArrayList<>();
        baseBinding.titleBar.rightText.setText("清除");
        baseBinding.titleBar.rightText.setOnClickListener(this);

        // The notice is shown only while notifications are off. The first time it always shows. The
        // stored value is "interval@lastShownSeconds", e.g. "3600@1000": it shows again once now -
        // 1000 > 3600.
        if (!AppUtils.isNotificationEnabled(this)) {
            if (!PrefUtils.isBooleanAwakeNotice(this)) {
                contentBinding.relativeLayout.setVisibility(View.VISIBLE);
                PrefUtils.setBooleanAwakeNotice(this, true);
                PrefUtils.setAwakeNotice(this, PrefUtils.getNewAwakeNotice(this) + "@" + System.currentTimeMillis() / 1000);
            } else {
                String app = PrefUtils.getAwakeNotice(this);
                // Nothing is shown when the stored value is empty or has no '@', or when there is
                // no interval to write back.
                if (TextUtils.isEmpty(app) || !app.contains("@") || TextUtils.isEmpty(PrefUtils.getNewAwakeNotice(this))) {
                } else {
                    String[] split = app.split("@");
                    long mAwakeTimeCurrent = System.currentTimeMillis() / 1000;
                    if (TextUtils.isEmpty(split[0]) || TextUtils.isEmpty(split[1])) {
                    } else if (!split[0].matches("[0-9]+") || !split[1].matches("[0-9]+")) {
                    } else {
                        long timeCurrent = Long.parseLong(split[1]);
                        long awakeNoticeNext = Long.parseLong(split[0]);
                        if ((mAwakeTimeCurrent - timeCurrent) > awakeNoticeNext) {
                            // An interval of "0" means the notice never shows again after the
                            // first time.
                            if (split[0].equals("0")) {
                            } else {
                                contentBinding.relativeLayout.setVisibility(View.VISIBLE);
                                // The interval is rewritten with the current time, so the next
                                // check counts from this showing.
                                PrefUtils.setAwakeNotice(this, PrefUtils.getNewAwakeNotice(this) + "@" + mAwakeTimeCurrent);
                            }
                        }
                    }
                }
            }
        }

        // Created here but attached to the pager only in setupPages, after the summary arrives.
        pagerAdapter = new InformationPagerAdapter(getSupportFragmentManager());
        contentBinding.viewPager.addOnPageChangeListener(this);
        contentBinding.relativeLayout.setOnClickListener(this);
        contentBinding.imageView.setOnClickListener(this);

        // The response to this request builds the pages; see onReceive.
        presenter2.loadMessageSummaryMenu();
    }

    @Override
    public void onReceive(Object t, String url) {
        if (url.equals("/message/summary/menu")) {
            NewMeaasgeMenu menu = (NewMeaasgeMenu) t;

            List<NewMeaasgeMenu.ListBean> list = menu.getList();
            NewMeaasgeMenu.AboutmeBean selection = menu.getAboutme();
            if (!CollectionUtils.isListEmpty(list)) {
                // Each entry's jump code picks the badge it sets, and unknown codes are ignored.
                // When two entries share a code, the later one wins.
                for (int i = 0; i < list.size(); i++) {
                    NewMeaasgeMenu.ListBean listBean = list.get(i);
                    if (56 == listBean.getJumpto().getCode()) {
                        happeningBadge = listBean.getNum();
                    }
                    if (67 == listBean.getJumpto().getCode()) {
                        pushBadge = listBean.getNum();
                    }
                    if (66 == listBean.getJumpto().getCode()) {   // 跳转入口 == 关于我66
                        aboutMeBadge = listBean.getNum();
                    }
                    if (58 == listBean.getJumpto().getCode()) {
                        chatBadge = listBean.getNum();
                    }
                }
            }
            // If the aboutme section is missing, the previous counts are kept.
            if (selection != null) {
                newReplyCount = selection.getNewreply();  //新回复
                newLikeCount = selection.getNewlike();    //新点赞
                newSubscribeCount = selection.getNewsuber();   //新订阅
                newNoticeCount = selection.getNewnotice(); //新公告
            }
            // The tab order picks the start page. Example: happening 0 and push 3 give page 1.
            // Happening 0, push 0, about-me 2, reply 0 and like 5 give page 2 with child 1.
            if (!summaryLoaded) {
                if (happeningBadge != 0) {
                    setupPages(0, 0);
                } else if (pushBadge != 0) {
                    setupPages(1, 0);
                } else if (aboutMeBadge != 0) {
                    if (newReplyCount != 0) {
                        setupPages(2, 0);
                    } else if (newLikeCount != 0) {
                        setupPages(2, 1);
                    } else if (newSubscribeCount != 0) {
                        setupPages(2, 2);
                    } else if (newNoticeCount != 0) {
                        setupPages(2, 3);
                    } else {
                        setupPages(2, 0);
                    }
                } else if (chatBadge != 0) {
                    setupPages(3, 0);
                } else {
                    setupPages(0, 0);
                }
            }
            // Skipped on the first response, because setupPages has already painted the badges.
            // After that, only the visible tab is refreshed, and only if its badge is nonzero. Tab
            // 2 is never refreshed here.
            if (summaryLoaded) {
                if (happeningBadge != 0 && contentBinding.viewPager.getCurrentItem() == 0) {
                    happeningFragment.onRefresh();
                }
                if (pushBadge != 0 && contentBinding.viewPager.getCurrentItem() == 1) {
                    pushFragment.onRefresh();
                }
                if (chatBadge != 0 && contentBinding.viewPager.getCurrentItem() == 3) {
                    chatFragment.onRefresh();
                }
                updateBadges();
            }
            summaryLoaded = true;
        } else if ("/subscribe/user/cleanall".equals(url)) {
            if (happeningFragment != null) {
                happeningFragment.clearList();
            }
        } else if ("/message/pm/cleanall".equals(url)) {
            if (chatFragment != null) {
                chatFragment.clearAll();
            }
        } else if ("/message/pushmsg/cleanall".equals(url)) {
            if (pushFragment != null) {
                pushFragment.clearList();
            }
        }
    }

    @Override
    public void onApiFailure(String eventId, String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // cleanCurrentTab runs only when the dialog is confirmed.
                MessageDialog dialog = new MessageDialog(this, () -> cleanCurrentTab());
                dialog.setTitleAndContent("确定要清除当前页面的数据吗?", "");
                dialog.show();
                break;
            case R.id.ad_close:
                // Hides the notice for this screen only. The stored schedule is left as it is.
                contentBinding.relativeLayout.setVisibility(View.GONE);
                break;
            case R.id.rl_ad:
                // Opens the system's details settings page for this app. Passing -1 as the request
                // code means no result is delivered back.
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivityIfNeeded(intent, -1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Ignores the selection that setupPages triggers while it builds the pager.
        if (!pagerReady) return;
        presenter2.loadMessageSummaryMenu();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_list;
    }

    /**
     * If the summary fails before the first load, the pages are still built at tab 0 with zero
     * badges. Errors for other URLs are ignored.
     */
    @Override
    public void onApiError(ApiException baseRequest, String url) {
        if (url.equals("/message/summary/menu")) {
            if (!summaryLoaded)
                setupPages(0, 0);
            summaryLoaded = true;
        }
    }


    @Override
    protected MessageListContract.MessageListPresenter createPresenter() {
        return new MessageListContract().new MessageListPresenter(this, this);
    }


    /**
     * Public entry point for the same reload that a page change starts.
     */
    public void requestSummary() {
        presenter2.loadMessageSummaryMenu();
    }


    /**
     * Serves the shared fragments list. Titles are looked up by the same index, so tabTitles needs
     * at least as many entries as there are fragments.
     */
    private class InformationPagerAdapter extends FragmentPagerAdapter {

        public InformationPagerAdapter(FragmentManager fm) {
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
}
