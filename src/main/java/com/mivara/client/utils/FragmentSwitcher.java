/*
 * Shows one fragment from a fixed list in a single container by hiding all of them and then
 * showing the chosen one. It works through either an activity's manager or a parent fragment's
 * child manager. A create method must run before setFragments, and setFragments before any get,
 * count, hide or show call, because fragments stays null until then. The restoring flag and the
 * last-created instance are static, so each create call overwrites them for every switcher.
 */
package com.mivara.client.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentSwitcher {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private int containerId;
    private static FragmentSwitcher instance;
    /**
     * Set by each create call. True means the manager already holds these fragments from saved
     * state, so setFragments looks them up instead of adding them.
     */
    private static boolean restoring;

    private FragmentSwitcher(FragmentActivity activity, int containerId) {
        this.containerId = containerId;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    private FragmentSwitcher(Fragment fragment, int containerId) {
        this.containerId = containerId;
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public static FragmentSwitcher createForFragment(Fragment fragment, int containerId, boolean savedInstance) {
        restoring = savedInstance;
        instance = new FragmentSwitcher(fragment, containerId);
        return instance;
    }

    public static FragmentSwitcher createForActivity(FragmentActivity activity, int containerId, boolean savedInstance) {
        restoring = savedInstance;
        instance = new FragmentSwitcher(activity, containerId);
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public int getCount() {
        return fragments.size();
    }

    public void hideAll() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            // Null entries are skipped here, but showFragment would pass one to show.
            if (fragment != null)
                transaction.hide(fragment);
        }
        // commitAllowingStateLoss lets the change run after state is saved, but the change can be
        // lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        // With the flag clear, each fragment is added under a tag made of its class name plus its
        // index, so index 2 gets the class name followed by "2". The other branch looks up the
        // same tag, so list order must not change between the two.
        if (!restoring) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < this.fragments.size(); i++) {
                transaction.add(containerId, this.fragments.get(i), this.fragments.get(i).getClass().getName() + i);
            }
            transaction.commitAllowingStateLoss();
        } else {
            for (int i = 0; i < fragments.size(); i++) {
                // replace each fragment with the one already held by the manager under its tag
                Fragment restored = fragmentManager.findFragmentByTag(this.fragments.get(i).getClass().getName() + i);
                if (restored != null) {
                    this.fragments.set(i, restored);
                }
            }
        }
    }

    /**
     * Hiding and showing run as two separate transactions. index must lie within the list, or get
     * throws IndexOutOfBoundsException.
     */
    public void showFragment(int index) {
        hideAll();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragments.get(index));
        transaction.commitAllowingStateLoss();
    }
}
