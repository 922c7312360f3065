/*
 * Concrete binding for the error layout. It finds the three id'd views and the root LinearLayout
 * in one pass, casts them into the base class's fields, and keeps a dirty flag for the data
 * binding library. No variable or observed field is declared, so the flag only goes from set to
 * clear. The constructor's invalidateAll sets it and calls requestRebind, executeBindings clears
 * it, and no view is written in between.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;

public class ActivityLayoutErrorBindingImpl extends ActivityLayoutErrorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // In the constructor casts below, reload is typed as a BrandTextView and state as a
        // StateButton; these slot numbers must match those casts.
        sViewsWithIds.put(R.id.error_msg, 1);
        sViewsWithIds.put(R.id.reload, 2);
        sViewsWithIds.put(R.id.state, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityLayoutErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root at 0 and the three views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLayoutErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the base constructor and does not follow slot order: slot
        // 1 comes first, then the root at slot 0.
        super(bindingComponent, root, 0
                , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
                , (com.mivara.client.ui.widget.StateButton) bindings[3]
        );
        // llError is the root view; clearing its tag first lets setRootTag then record this
        // binding on it.
        this.llError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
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
