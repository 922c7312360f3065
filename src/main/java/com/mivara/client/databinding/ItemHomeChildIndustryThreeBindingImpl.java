/*
 * Binds a layout whose RelativeLayout root and two BrandTextViews go to the parent, and holds one
 * settable variable, a BkListActivity kept in mHandler. setVariable routes id 9 to setHandler and
 * rejects any other id. The handler is only stored, never written to a view or counted in the
 * dirty flags, so executeBindings only resets mDirtyFlags. The constructor maps three slots,
 * clears the root tag and calls invalidateAll, so hasPendingBindings reports true until the first
 * executeBindings.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.activity.BkListActivity;
import com.mivara.client.ui.widget.BrandTextView;

public class ItemHomeChildIndustryThreeBindingImpl extends ItemHomeChildIndustryThreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_post_num gets slot 1 and tv_post_url slot 2; the constructor passes them in that
        // order after the root in slot 0.
        sViewsWithIds.put(R.id.tv_post_num, 1);
        sViewsWithIds.put(R.id.tv_post_url, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemHomeChildIndustryThreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeChildIndustryThreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (BrandTextView) bindings[1]
            , (BrandTextView) bindings[2]
            );
        // rootLayout is the root. Clearing its binding tag leaves the plain tag free.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-dirty value here is 0x2 rather than 0x1; this class only ever tests the
                // flag against zero, so any nonzero value reads as pending.
                mDirtyFlags = 0x2L;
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
        // 9 is the generated id of the "handler" variable
        if (9 == variableId) {
            // A null variable passes the cast and clears the handler; a non-null object of another
            // type throws ClassCastException.
            setHandler((BkListActivity) variable);
        }
        else {
            // false tells the caller this binding has no variable with the given id.
            variableSet = false;
        }
            return variableSet;
    }

    @Nullable
    private BkListActivity mHandler;

    public void setHandler(@Nullable BkListActivity Handler) {
        // Stored without touching mDirtyFlags or calling requestRebind, so setting it schedules no
        // rebind.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
