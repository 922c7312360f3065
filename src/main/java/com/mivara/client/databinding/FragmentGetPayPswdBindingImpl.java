/*
 * Wires one click handler to the submit button of a layout with three password fields.
 * setClickHandler, or setVariable with id 36, stores the handler, sets bit 0x1 and requests a
 * rebind. executeBindings reads and clears the flags under the lock and, when bit 0x1 or the
 * full-rebind bit 0x2 is set, attaches the handler. The constructor maps eight slots, passes them
 * to the superclass and invalidates, so the first pass always runs.
 */
package com.mivara.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mivara.client.R;

/**
 * Binds the pay-password layout. Only submitButton has an expression: the listener.
 */
public class FragmentGetPayPswdBindingImpl extends FragmentGetPayPswdBinding  {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three fields and three views take slots 2 to 7 with no expressions. submitButton takes slot
        // 1 and the root slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_paw1, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.et_paw2, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.et_paw3, 6);
        sViewsWithIds.put(R.id.view3, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGetPayPswdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 is the slot count, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGetPayPswdBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The superclass order groups the fields (slots 2, 4, 6) before the views (slots 3, 5, 7).
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.StateButton) bindings[1]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[2]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[4]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Only submitButton and the root carried binding tags to clear.
        this.submitButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating comes after every field is assigned, because the pass it schedules reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone lies in mask 0x3, so the first pass sets submitButton's listener even
                // when no handler was given.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the read-and-clear in executeBindings, so the long is read whole.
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
        // Any other id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (36 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.clickHandler = OnClickListener;
        synchronized(this) {
            // Example: the flags become 0x1. 0x1 & 0x3 is nonzero, so submitButton gets the new listener
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // The rebind is only requested, so several calls before the pass fold into one update.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing outside the setters marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means a setter that runs during the pass sets a new bit and gets
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read after the flags are cleared, so the latest value wins.
        android.view.View.OnClickListener onClickListener = clickHandler;

        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
