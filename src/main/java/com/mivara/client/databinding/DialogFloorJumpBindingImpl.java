/*
 * Wraps the inflated floor-jump dialog layout for Android data binding, giving typed access to its
 * input field, root layout and enter text view. The constructor finds the views through
 * mapBindings, hands them to the superclass, tags the root and marks the binding dirty. A later
 * executeBindings only clears the dirty flag, because no variable or observable field feeds any
 * view here.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class DialogFloorJumpBindingImpl extends DialogFloorJumpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so in
        // the three-slot array et_num sits at 1 and tv_enter at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_num, 1);
        sViewsWithIds.put(R.id.tv_enter, 2);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public DialogFloorJumpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFloorJumpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout in slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.BrandEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the views are wired and tagged, so the rebind request and dirty flag apply to
        // a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
            // Reports every variableId as accepted, without storing the value anywhere.
            return variableSet;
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

}
