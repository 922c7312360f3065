/*
 * Binds the about-me fragment layout: a sliding tab strip in slot 1 and a ViewPager in slot 2,
 * under a root LinearLayout in slot 0. The constructor collects the three views, passes the two
 * children to the superclass, and schedules a first binding pass. The single variable, an
 * AboutMeFragment, is stored but read by no view, so each binding pass only clears the dirty
 * flags.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.AboutMeFragment;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public class FragmentAboutMeBindingImpl extends FragmentAboutMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.view_child_pager, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAboutMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root and both id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAboutMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        synchronized(this) {
                // Flag 0x2 is the full-rebind bit, because bit 0x1 belongs to aboutme in the flag
                // mapping.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and the value is cast to AboutMeFragment. A value of
        // another type throws ClassCastException here rather than returning false.
        if (2 == variableId) {
            setAboutme((AboutMeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutme(@Nullable AboutMeFragment Aboutme) {
        // No dirty flag or rebind request follows, so changing the fragment after construction
        // does not schedule a binding pass.
        this.mAboutme = Aboutme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): aboutme
        flag 1 (0x2L): null
    flag mapping end*/
}
