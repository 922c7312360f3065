/*
 * Binds a layout made of a root RelativeLayout, a BrandEditText and a BrandTextView, and it has no
 * binding variables. The constructor finds the three views through mapBindings, passes them to the
 * superclass, then calls invalidateAll. invalidateAll sets a dirty bit and asks for a rebind.
 * executeBindings has nothing to apply and only clears that bit, so hasPendingBindings reports
 * true only between an invalidation and the next pass.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public class PhoneEntryBinding extends DialogFloorJumpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;


    static {
        sIncludes = null;

        // Maps view ids to slots in the array that mapBindings fills; slot 0 holds the root
        // layout, cast below, so the id-mapped views start at slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_num, 1);
        sViewsWithIds.put(R.id.tv_enter, 2);
    }


    public PhoneEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PhoneEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
                , (BrandEditText) bindings[1]
                , (RelativeLayout) bindings[0]
                , (BrandTextView) bindings[2]
        );

        this.rootLayout.setTag(null);
        // setRootTag tags the root with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1, so this returns true until the first executeBindings clears
        // it.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so clearing the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }
}
