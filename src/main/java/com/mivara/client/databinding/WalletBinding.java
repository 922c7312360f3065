/*
 * Connects a wallet payment row layout to one OnClickListener: payLayout, payButton, amountView
 * and tipView all receive whatever setListener supplies. setListener, reached directly or through
 * setVariable with id 36, stores the listener, raises bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and assigns the listener to the
 * four views. The constructor maps nine slots into PaymentBinding, clears the tags on the root and
 * the four clickable views, and calls invalidateAll.
 */
package com.mivara.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;

public class WalletBinding extends PaymentBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 8 come from resource ids. Slots 1 to 4 are the four views whose tags are
        // cleared below, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_wallet, 5);
        sViewsWithIds.put(R.id.iv_wallet_select, 6);
        sViewsWithIds.put(R.id.tv_wallet_states, 7);
        sViewsWithIds.put(R.id.tv_wallet_money, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;

    // General Methods
    public WalletBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, four tag-found views and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    private WalletBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order. The select icon from slot 6 is passed first, and
        // the state button from slot 4 third.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.mivara.client.ui.widget.StateButton) bindings[4]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // These four cleared views are the ones that receive the click listener in
        // executeBindings.
        this.payLayout.setTag(null);
        this.payButton.setTag(null);
        this.amountView.setTag(null);
        this.tipView.setTag(null);

        setRootTag(root);
        // The first bind is scheduled after mRoot and the superclass fields are assigned.
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so notifications always return false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the invalidate bit; together with the listener bit it forms the 0x3 mask
            // tested in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 36 is the only variable accepted, and its value must be an OnClickListener.
        if (36 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // The bit is raised under the lock before the rebind request, so the next bind sees
            // the new listener.
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks learn about the new listener before the rebind is requested.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are taken, so the bind uses the latest listener.
        android.view.View.OnClickListener listener = mListener;

        // Either bit passes. For example, after setListener the flags are 0x1, and 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener is assigned as it is and removes click handling from all four views.
            this.payLayout.setOnClickListener(listener);
            this.payButton.setOnClickListener(listener);
            this.amountView.setOnClickListener(listener);
            this.tipView.setOnClickListener(listener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
