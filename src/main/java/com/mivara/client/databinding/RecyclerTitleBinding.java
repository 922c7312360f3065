/*
 * Binds a dialog layout made of a title text view and a recycler view, with one variable,
 * exchangeOption. setExchangeOption only stores that variable, and no expression reads it. Each
 * binding pass therefore only clears the dirty mask that the constructor's invalidateAll set.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

public class RecyclerTitleBinding extends DialogChooseExchageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title text and the recycler view are located by id into slots 1 and 2; slot 0 is the
        // root LinearLayout kept in mboundView0.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public RecyclerTitleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler view from slot 2 is passed before the title text from slot 1, following the
        // superclass's parameter order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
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
            mDirtyFlags = 0x2L;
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
        // A value that is not a BaseDialog fails the cast with ClassCastException.
        if (9 == variableId) {
            setExchangeOption((BaseDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExchangeOption(@Nullable BaseDialog ExchangeOption) {
        // No dirty bit is set and no change is announced, so this call by itself neither schedules
        // a pass nor makes hasPendingBindings true.
        this.exchangeOption = ExchangeOption;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, the pass only zeroes the mask.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
