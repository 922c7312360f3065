/*
 * Binds a dialog layout with a LinearLayout root and two text views found by id to the fields of
 * BindPhoneDialogBinding. The public constructor maps three slots. The private constructor passes
 * slots 2 and 1 to the superclass, keeps slot 0 as its own root and calls invalidateAll().
 * setVariable() accepts only the presenter, which is stored in mPresenter. The dirty flags exist
 * so that hasPendingBindings() is true between construction and the first pass.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

/**
 * Binds three views (indices 0 to 2). The presenter feeds no view, so executeBindings() has nothing to apply.
 */
public class BindDialogBinding extends BindPhoneDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two ids take slots 1 and 2; slot 0 is the root, whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancle, 1);
        sViewsWithIds.put(R.id.bind, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public BindDialogBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPresenter(@Nullable com.mivara.client.dialog.BindPhoneDialog presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Any id other than 9 returns false; a presenter of another type throws
            // ClassCastException at the cast.
            case 9 :
                setPresenter((com.mivara.client.dialog.BindPhoneDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BindDialogBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields, since onFieldChange() never reports a change; the slots follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (BrandTextView) bindings[2]
            , (BrandTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is the only invalidate bit. Once executeBindings() clears it, hasPendingBindings() reports false until invalidateAll()
                // runs again, because setPresenter sets no bit.
                mDirtyFlags = 0x2L;
        }
        // The rebind requested here is the pass that clears the bit again.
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
    protected void executeBindings() {
        // Clears the flags under the same lock the other methods use, so a concurrent
        // invalidateAll() either lands before and is cleared here, or lands after and stays
        // pending.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
