/*
 * Concrete binding for a list row: a RelativeLayout root holding an avatar, a name text and a
 * checkbox view, found by id and passed to ItemReminderSubscritionBinding. It binds no variables
 * and observes nothing, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one dirty bit.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

public class UserCheckItemBindingImpl extends ItemReminderSubscritionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 3 and the root takes slot 0, giving the 4 slots used by
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    public UserCheckItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserCheckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is avatar (slot 1), the checkbox ImageView (slot 3), name (slot 2), then
        // the root (slot 0). The root reaches the parent as rlItem, whose tag is then cleared.
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rlItem.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x1 and requests the first pass; with no expressions, that pass
        // only resets mDirtyFlags to 0.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with 0 local fields nothing is routed here, so the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
