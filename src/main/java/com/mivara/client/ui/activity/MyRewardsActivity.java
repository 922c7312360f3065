/*
 * Shows three pages of the current user's forum activity in a swipeable pager with a tab strip.
 * initView builds one HePostReplyForwarFragment per endpoint path, each keyed by the account uid.
 * The inner adapter serves those fragments by index, and tabTitles supplies the label at the same
 * index. The page to open first comes from the "position" extra. The activity registers as a
 * page-change listener, but its three callbacks do nothing.
 */
package com.mivara.client.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.MyRewardsBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.ui.fragment.HePostReplyForwarFragment;

import java.util.ArrayList;

public class MyRewardsActivity extends BaseActivity<MyRewardsBinding, BasePresenter> implements ViewPager.OnPageChangeListener {
    /**
     * Entry i labels pageFragments.get(i), so both lists must keep the same order and length; a
     * fragment added without a title makes getPageTitle go past the end of this array.
     */
    private final String[] tabTitles = {"发帖", "回帖", "转发"};
    private ArrayList<HePostReplyForwarFragment> pageFragments;

    @Override
    protected void initView() {
        // Defaults to 0, the first page, when the extra is absent; it is applied only at the end
        // of initView.
        int i =  getIntent().getIntExtra("position",0);
        setNavigationIconRes(R.drawable.new_return);
        setHeaderText("我的",true);
        pageFragments = new ArrayList<>();
        pageFragments.add(HePostReplyForwarFragment.newInstance("/forum/user/newthread", AccountManager.getInstance().getUid()));
        pageFragments.add(HePostReplyForwarFragment.newInstance("/forum/user/replybyuid", AccountManager.getInstance().getUid()));
        pageFragments.add(HePostReplyForwarFragment.newInstance("/forum/user/getretweetlistv2", AccountManager.getInstance().getUid()));
        // The adapter is set before the tab strip is linked and before setCurrentItem, because
        // both read pages from it.
        contentBinding.viewPager.setAdapter(new RewardsPagerAdapter(getSupportFragmentManager()));
        contentBinding.tabLayout.setViewPager(contentBinding.viewPager);
        contentBinding.viewPager.addOnPageChangeListener(this);
        // For example, a caller passing position 2 opens on the third page.
        contentBinding.viewPager.setCurrentItem(i);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_rewards;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Returns the fragments prebuilt in pageFragments rather than creating new ones in getItem.
     */
    private class RewardsPagerAdapter extends FragmentPagerAdapter {
        public RewardsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}
