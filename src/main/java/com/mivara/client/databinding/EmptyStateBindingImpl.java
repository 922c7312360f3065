/*
 * Binds the empty-state layout: its LinearLayout root, the image and the message. The two inner
 * views are found by id and handed to LayoutEmptyBinding. With no variables, executeBindings only
 * clears the dirty flag set in the constructor.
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
 * Binding of activity_layout_empty (the empty state that activity_base includes). It has no variables.
 */
public class EmptyStateBindingImpl extends LayoutEmptyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.empty_image, 1);
        sViewsWithIds.put(R.id.empty_message, 2);
    }
    // dirty flags: none, 0x1L everything
    private long mDirtyFlags = -1L;

    public EmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, typed as the LinearLayout container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]);
        // Clears the binding tag read by mapBindings, before setRootTag stores this binding on the
        // same root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding has.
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
        // No variables, so every id is refused.
        return false;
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
