/*
 * Extends FragmentPagerAdapter to remember which pages it has created and which page is in front.
 * instantiateItem records each page fragment's tag. removeCachedFragments uses those tags to
 * remove all the pages in one transaction, so the base adapter asks getItem for new fragments the
 * next time each page is shown. setPrimaryItem tracks the front fragment. Only when it changes
 * does it rebuild the host activity's options menu and call onPrimaryItemSelected on a fragment
 * that implements OnPrimaryItemListener.
 */
package com.mivara.client.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.mivara.client.utils.LogUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Description: FragmentPagerAdapter
 * 对主要项目选择的更改提供更好的支持
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * 由主活动定义了支持主项目选择的行为
     * 当主要项目选择的更改。
     */
    public interface OnPrimaryItemListener {

        void onPrimaryItemSelected();
    }

    private Fragment primaryFragment;
    private final Set<String> fragmentTags = new HashSet<>();
    private final FragmentManager fragmentManager;
    private final AppCompatActivity activity;

    /**
     * The fragment must already be attached to an AppCompatActivity, because getActivity is cast
     * straight to that type; its pages live in the fragment's child fragment manager.
     */
    public BaseFragmentPagerAdapter(Fragment fragment) {
        super(fragment.getChildFragmentManager());
        fragmentManager = fragment.getChildFragmentManager();
        activity = (AppCompatActivity) fragment.getActivity();
    }

    public BaseFragmentPagerAdapter(AppCompatActivity activity) {
        super(activity.getSupportFragmentManager());
        fragmentManager = activity.getSupportFragmentManager();
        this.activity = activity;
    }

    /**
     * 删除缓存的片段,则必须调用此方法
     * 适配器的内容,应强制执行时更新数据。
     *
     * @return This FragmentPagerAdapter instance.
     */
    public FragmentPagerAdapter removeCachedFragments() {
        if (fragmentTags.isEmpty()) {
            return this;
        }

        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        for (String fragmentTag : fragmentTags) {
            final Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }

        // commit is asynchronous, so the pending transactions are run at once to apply the
        // removals before the caller refreshes the adapter.
        transaction.commit();
        fragmentManager.executePendingTransactions();

        // Tags are dropped after the removal, so hasNoCachedFragments reports true until pages are
        // created again.
        fragmentTags.clear();

        return this;
    }

    /**
     * @return The currently selected primary fragment.
     */
    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }

    /**
     * @return True if there are no cached fragments.
     */
    public boolean hasNoCachedFragments() {
        return fragmentTags.isEmpty();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Object fragment = super.instantiateItem(container, position);

        // Only Fragment results are recorded, and the set ignores a tag it already holds, so
        // showing a page again does not grow it.
        if (fragment instanceof Fragment) {
            fragmentTags.add(((Fragment) fragment).getTag());
        }

        return fragment;
    }

    /**
     * 主片段变化时刷新菜单并通知新的主片段
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        boolean hasChanged;

        // ViewPager calls this repeatedly for the same page, so only a different object counts as
        // a change. For example, a swipe from page 0 to page 1 passes a new fragment, so the menu
        // is rebuilt once, and later calls with the page-1 fragment do nothing. A null object
        // clears primaryFragment without counting as a change.
        if (object instanceof Fragment) {
            hasChanged = object != primaryFragment;
            primaryFragment = (Fragment) object;
        } else {
            hasChanged = object != null;
            primaryFragment = null;
        }

        if (hasChanged) {
            activity.invalidateOptionsMenu();

            // The listener is called only while the fragment is added to its host.
            if (primaryFragment != null && primaryFragment.isAdded()
                    && primaryFragment instanceof OnPrimaryItemListener) {
                LogUtils.d("Rowan", "setPrimaryItem: " + position + " frag: " + object);
                ((OnPrimaryItemListener) primaryFragment).onPrimaryItemSelected();
            }
        }
    }
}
