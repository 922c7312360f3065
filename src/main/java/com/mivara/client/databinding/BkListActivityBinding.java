/*
 * Binds a layout whose root is a RelativeLayout with two BrandTextView children and accepts one
 * activity variable. Construction maps the inflated views into a three-slot array, hands them to
 * the superclass and marks the binding dirty. executeBindings only clears that dirty state.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.BkListActivity;
import com.mivara.client.ui.widget.BrandTextView;

public class BkListActivityBinding extends ItemHomeChildIndustryThreeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps the two child view ids to slots 1 and 2 of the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_post_num, 1);
        sViewsWithIds.put(R.id.tv_post_url, 2);
    }

    public BkListActivityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BkListActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        //RelativeLayout, BrandTextView, BrandTextView
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (BrandTextView) bindings[1]
                , (BrandTextView) bindings[2]
        );
        // Clears the tag that mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9: activity variable
        switch (variableId) {
            case 9:
                // Variable id 9 is the only one accepted; any other id changes nothing and returns
                // false so the caller knows it was not set.
                setActivity((BkListActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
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
            // Replaces the initial all-ones value of -1L with bit 0x2; hasPendingBindings reports
            // true until executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ViewBinding, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable BkListActivity activity) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass, since no view here reads the activity.
            mDirtyFlags = 0;
        }
    }
}
