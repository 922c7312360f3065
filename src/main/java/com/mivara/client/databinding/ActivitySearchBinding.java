/*
 * Binds a search screen (an EditText, a SlidingTabLayout and a ViewPager) together with an
 * included activity_layout_error binding held as layoutError. It has no view expressions of its
 * own: executeBindings clears its flags and then runs layoutError's bindings. Pending-work checks,
 * invalidation and the lifecycle owner are all passed on to layoutError as well. setVariable
 * accepts only the click-listener id and stores that value in the superclass field.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public class ActivitySearchBinding extends DyhPostShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // activity_layout_error is included on the root and mapped to slot 1. The ids ll_input,
        // search, tabLayout and view_pager fill slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[]{"activity_layout_error"},
            new int[]{1},
            new int[]{R.layout.activity_layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_input, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 1 to 5, while the root RelativeLayout in slot 0 is kept
        // here as mboundView0.
        super(bindingComponent, root, 1
            , (LayoutErrorBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (EditText) bindings[3]
            , (SlidingTabLayout) bindings[4]
            , (ViewPager) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of layoutError, so layoutError's rebind requests go
        // through this binding.
        this.setContainedBinding(this.layoutError);

        setRootTag(root);
        invalidateAll();

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in layoutError also counts as pending here.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full invalidation. layoutError is invalidated too, so both bindings
            // rebind on the next pass.
            mDirtyFlags = 0x4L;
        }
        layoutError.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeLayoutError((LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(LayoutErrorBinding LayoutError, int fieldId) {
        // A whole-object change of layoutError sets 0x1. That bit keeps hasPendingBindings true
        // until executeBindings clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }@Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted, and its value must be a View.OnClickListener or null; every
        // other id returns false.
        if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // layoutError's pending bindings run from this binding's pass.
        executeBindingsOn(layoutError);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        layoutError.setLifecycleOwner(lifecycle_owner);
    }
}
