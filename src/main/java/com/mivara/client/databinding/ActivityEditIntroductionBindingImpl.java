/*
 * Concrete binding for the introduction edit layout: it maps the inflated views into three slots,
 * keeps a bitmask of changed inputs and applies them in executeBindings. Setters set a bit and
 * request a rebind. The framework later calls executeBindings, which snapshots and clears the mask
 * under the lock and updates only the views whose bits are set. Bit 0x1 tracks the click listener
 * and 0x4 marks a full invalidation.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivityEditIntroductionBindingImpl extends ActivityEditIntroductionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 2 is the slot mapBindings fills with the view whose id is et_introduct, which is
        // why the constructor casts bindings[2] to the edit text.
        sViewsWithIds.put(R.id.et_introduct, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditIntroductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the submit tag view and 2 the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEditIntroductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.BrandEditText) bindings[2]
            , (com.mivara.client.ui.widget.ColorTagView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, so they are
        // not taken for binding tags later.
        this.mboundView0.setTag(null);
        this.tvEditSubmit.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the current listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces any pending bits with the single
                // full-refresh bit 0x4.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout declares no such
        // variable.
        if (1 == variableId) {
            setOnClickListenler((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setIsWarning((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListenler(@Nullable android.view.View.OnClickListener OnClickListenler) {
        this.mOnClickListenler = OnClickListenler;
        synchronized(this) {
            // Bit 0x1 tells executeBindings that the listener changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsWarning(@Nullable java.lang.Boolean isWarning) {
        this.mIsWarning = isWarning;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one synchronized block means a setter running at the same
            // time is not lost; its bit is seen on the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListenler = mOnClickListenler;
        // 0x5 is 0x1 | 0x4. After setOnClickListenler the mask is 0x1, and 0x1 & 0x5 is nonzero,
        // so the submit view gets the listener; a null listener removes it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvEditSubmit.setOnClickListener(onClickListenler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
