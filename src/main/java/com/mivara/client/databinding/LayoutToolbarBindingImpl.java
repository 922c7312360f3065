/*
 * Binds a toolbar layout whose Toolbar root holds a centered title and image, an arrow, a tab
 * layout and close, save, more and share controls, handing them to the parent class with no
 * variables or observed fields, so each rebind only clears the dirty flag.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.databinding.ViewDataBinding;

import com.mivara.client.R;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the Toolbar root and slots 1 to 8 follow the ids below, so mapBindings fills 9
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_center_title, 1);
        sViewsWithIds.put(R.id.toolbar_center_img, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
        sViewsWithIds.put(R.id.btn_more, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
    }

    public LayoutToolbarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; slots are passed in the parent constructor's parameter
        // order, not slot order, so slot 6 (btn_save) comes first.
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.support.design.widget.TabLayout) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            );
        // Clears the tag this view carried while the layout was mapped.
        this.toolbar.setTag(null);
        setRootTag(root);
        // Relies on mDirtyFlags being initialised; its field initializer runs right after
        // super(...), before this line.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a bound value, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
