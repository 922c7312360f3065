/*
 * Binds a screen with a LinearLayout root, a tab strip at slot 3 and two included layouts:
 * layout_toolbar at slot 1 and include_viewpager at slot 2. The include_viewpager binding is
 * passed to the superclass as titleBar, while the toolbar binding is kept here as
 * viewPagerInclude, and both are registered as contained bindings. Invalidation, pending checks,
 * the lifecycle owner and each binding pass are forwarded to both children. onFieldChange treats
 * local field 0 as the include_viewpager binding and sets bit 0x1 when it reports a change to all
 * properties.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public class TabViewPagerBinding extends MyOrderListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The 4 matches the four slots. Index 0 places the includes inside the root, with
        // layout_toolbar at slot 1 and include_viewpager at slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "include_viewpager"}, new int[]{1, 2}, new int[]{R.layout.layout_toolbar, R.layout.include_viewpager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 3);
    }


    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final LayoutToolbarBinding viewPagerInclude;

    public TabViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange handles as the
        // include_viewpager binding.
        super(bindingComponent, root, 1, (IncludeViewpagerBinding) bindings[2], (SlidingTabLayout) bindings[3]);
        this.setContainedBinding(this.titleBar);

        this.viewPagerInclude = (LayoutToolbarBinding) bindings[1];
        // Registering the child as contained links it to this binding as its parent.
        this.setContainedBinding(this.viewPagerInclude);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding is pending if its own mask is non-zero or either child has pending work.
        if (viewPagerInclude.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit, and 0x1 is set when the include_viewpager child
            // reports a change.
            mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full refresh also re-runs their bindings.
        viewPagerInclude.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding.
        viewPagerInclude.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((IncludeViewpagerBinding) object, fieldId);
        }
        return false;

    }

    private boolean onChangeToolbar(IncludeViewpagerBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // BR._all is the id sent when an observable reports that every property changed. Any
            // other field id returns false and leaves the flags alone.
            case com.mivara.client.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This binding has no expressions of its own, so the pass clears the mask and then
            // runs the children.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings now, as part of this pass.
        ViewDataBinding.executeBindingsOn(viewPagerInclude);
        ViewDataBinding.executeBindingsOn(titleBar);
    }

}
