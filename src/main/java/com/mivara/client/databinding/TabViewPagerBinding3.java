/*
 * Binds a layout made of a sliding tab layout and a view pager under a root LinearLayout, with one
 * variable, the owning AboutMeFragment. setFragment only stores the fragment, and no expression
 * reads it. Each binding pass therefore only clears the mask that invalidateAll set during
 * construction.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.AboutMeFragment;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public class TabViewPagerBinding3 extends FragmentAboutMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The tab layout and the pager are located by id into slots 1 and 2; slot 0 is the root
        // LinearLayout kept in mboundView0.
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.view_child_pager, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TabViewPagerBinding3(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TabViewPagerBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tab layout from slot 1 and the pager from slot 2 go to the superclass in that order.
        super(bindingComponent, root, 0
                , (SlidingTabLayout) bindings[1]
                , (ViewPager) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value that is not an AboutMeFragment fails the cast with ClassCastException.
        if (2 == variableId) {
            setFragment((AboutMeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable AboutMeFragment Fragment) {
        // No dirty bit is set and no change is announced, so replacing the fragment does not
        // trigger a binding pass.
        this.fragment = Fragment;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so the pass only zeroes the mask, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
