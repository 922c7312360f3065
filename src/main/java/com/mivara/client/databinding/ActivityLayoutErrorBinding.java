/*
 * Binds an error layout that declares no bound values. The constructor maps four views (three by
 * id, plus the root LinearLayout in slot 0), hands them to the superclass and schedules a bind.
 * executeBindings then only clears the dirty flags, so none of these views are written here.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public class ActivityLayoutErrorBinding extends LayoutErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3 of the array that mapBindings returns; slot 0 holds the
        // tagged root.
        sViewsWithIds.put(R.id.error_msg, 1);
        sViewsWithIds.put(R.id.reload, 2);
        sViewsWithIds.put(R.id.state, 3);
    }
    private long mDirtyFlags = -1L;

    public ActivityLayoutErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLayoutErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BrandTextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (BrandTextView) bindings[2]
            , (StateButton) bindings[3]
            );
        // errorLayout, the root, is the only view found by tag, so it is the only tag cleared.
        this.errorLayout.setTag(null);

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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used here; hasPendingBindings reports true until executeBindings
            // zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }@Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the method reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
