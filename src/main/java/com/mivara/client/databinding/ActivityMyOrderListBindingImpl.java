/*
 * Binds the order list screen, which has no variables of its own and only drives two included
 * layouts: a toolbar binding and the view pager binding. executeBindings clears the mask and runs
 * both children. Invalidation, pending checks and the lifecycle owner are passed down to each
 * child. The view pager binding is also observed as local field 0, so a change event from it with
 * field id 0 sets bit 0x1 and marks this binding as pending.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMyOrderListBindingImpl extends ActivityMyOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 and 2 are the toolbar and view pager bindings
        // included under it, and 3 is the view with id tab.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "include_viewpager"},
            new int[] {1, 2},
            new int[] {com.mivara.client.R.layout.layout_toolbar,
                com.mivara.client.R.layout.include_viewpager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivara.client.R.id.tab, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.mivara.client.databinding.LayoutToolbarBinding mboundView01;

    public ActivityMyOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.mivara.client.databinding.IncludeViewpagerBinding) bindings[2]
            , (com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout) bindings[3]
            );
        // Registers the view pager binding assigned by the super constructor as a child; the
        // toolbar binding is registered the same way just below.
        setContainedBinding(this.includeVp);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.mivara.client.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. With no variables to rebind, it only keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        includeVp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child is enough for this binding to report pending.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (includeVp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        includeVp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeVp((com.mivara.client.databinding.IncludeViewpagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeVp(com.mivara.client.databinding.IncludeViewpagerBinding IncludeVp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read from the mask, so it is only reset before the toolbar binding and then
        // the view pager binding run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
        executeBindingsOn(includeVp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeVp
        flag 1 (0x2L): null
    flag mapping end*/
}
