/*
 * Binds a layout made of a single FrameLayout root, with no id lookups and no includes, and stores
 * a MyExchangeActivity as its only variable. The constructor maps one slot, passes the root to the
 * superclass, clears the root's tag and marks the binding dirty. executeBindings only resets the
 * flags.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.mivara.client.ui.activity.MyExchangeActivity;

public class MyExchangeBinding extends MyExchangeActivityBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id. mapBindings is asked for a single slot, which holds the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public MyExchangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MyExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // frameLayout is the root itself, so this clears the root's binding tag before setRootTag
        // ties this binding to it.
        this.frameLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 9 maps to the activity; any other id returns false.
            if (9 == variableId) {
                setActivity((MyExchangeActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

        @Override
        public void setActivity(@Nullable MyExchangeActivity Activity) {
            // Stored without a dirty bit or a rebind, since executeBindings reads no activity
            // value.
            this.activity = Activity;
        }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
