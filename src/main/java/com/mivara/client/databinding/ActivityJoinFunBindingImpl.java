/*
 * Concrete binding for activity_join_fun. It maps each id'd view to a slot in a 4-entry array,
 * hands slots 1 to 3 to the base class's fields, and keeps the root LinearLayout in slot 0 for
 * itself. A dirty flag, guarded by the object's lock, tracks whether a rebind is pending. The
 * constructor's invalidateAll sets the flag and requests a rebind, and executeBindings clears it
 * without writing to any view. The MData variable is stored as given and does not trigger a
 * rebind.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivityJoinFunBindingImpl extends ActivityJoinFunBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers differ from the base constructor's parameter order: vieapager is slot 1
        // but the last argument, so the casts below follow these numbers rather than the argument
        // order.
        sViewsWithIds.put(R.id.vieapager, 1);
        sViewsWithIds.put(R.id.bottom, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityJoinFunBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers the root at slot 0 plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityJoinFunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout) bindings[3]
                , (com.mivara.client.ui.widget.NoScrollViewPager) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view, after which setRootTag
        // stores this binding on the root.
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
            // Returns true while any flag bit is set, including the initial -1 and the value set
            // by invalidateAll, until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 28 maps to MData; any other id is rejected with false and leaves the state
        // untouched.
        if (28 == variableId) {
            setMData((com.mivara.client.ui.activity.JoinFunActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMData(@Nullable com.mivara.client.ui.activity.JoinFunActivity MData) {
        // Stores the reference only; mDirtyFlags is not changed and no rebind is requested.
        this.mMData = MData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
