/*
 * Binds a layout of a SwipeRefreshLayout root and a RecyclerView, found by id, with no variables
 * and nothing to push into the views. The constructor maps two slots, clears the root's marker tag
 * and queues a bind. That bind only resets the dirty flags, so hasPendingBindings turns false
 * after the first pass.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

public class RecyclerRefreshBindingImpl extends IncludeSwipeRefreshBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id into slot 1. Slot 0 is the SwipeRefreshLayout root,
        // which the constructor clears the tag on.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public RecyclerRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            );
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests a rebind, which keeps hasPendingBindings true until
        // executeBindings runs.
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
        // Holds no variables; the method stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing is the whole pass here, because no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
