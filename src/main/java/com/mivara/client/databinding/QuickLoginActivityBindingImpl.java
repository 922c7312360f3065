/*
 * Binds the quick-login layout, a FrameLayout and a Toolbar, and holds one variable, the activity.
 * Its setter flags bit 0x1, announces variable id 9 and requests a rebind, but executeBindings
 * only takes and clears the flags, so a pass leaves every view as it is.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

/**
 * Binding of activity_quick_login: the fragment container and the toolbar. The activity is kept for the layout.
 */
public class QuickLoginActivityBindingImpl extends QuickLoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: 0x1L activity, 0x2L everything
    private long mDirtyFlags = -1L;

    public QuickLoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 3 slots; slots 1 and 2 are cast to FrameLayout and Toolbar and
        // handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private QuickLoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the everything bit 0x2 alone; any nonzero value keeps hasPendingBindings true
            // until a pass runs.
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
    public void setActivity(@Nullable com.mivara.client.ui.activity.QuickLoginActivity value) {
        this.activity = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 9:
                // Any id other than 9 returns false; a value that is not a QuickLoginActivity
                // throws ClassCastException.
                setActivity((com.mivara.client.ui.activity.QuickLoginActivity) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
