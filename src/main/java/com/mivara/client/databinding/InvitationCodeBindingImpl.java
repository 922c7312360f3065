/*
 * Concrete binding for a login and password layout. It locates the views once, then sets a single
 * click listener on three of them whenever that listener changes. The constructor maps views into
 * a ten-slot array, passes them to the IncludeLoginsPasswordBinding constructor, and calls
 * invalidateAll so the first executeBindings pass runs. setClickListener sets a dirty bit under
 * the object's lock and requests a rebind. executeBindings takes a snapshot of those bits, clears
 * them, and then applies the listener.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

public class InvitationCodeBindingImpl extends IncludeLoginsPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 4 through 9; slots 0 to 3 are not listed, so mapBindings fills
     * them from the root and tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_view, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.et_verification, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.et_invitation_code, 9);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public InvitationCodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot index, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InvitationCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.BrandEditText) bindings[9]
            , (com.mivara.client.ui.widget.FormattedEditText) bindings[5]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[7]
            , (com.mivara.client.ui.widget.StateButton) bindings[1]
            , (com.mivara.client.ui.widget.StateButton) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // These tags were only needed by mapBindings to find the views, so they are cleared once
        // the views are located.
        this.rootLayout.setTag(null);
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.forgotText.setTag(null);
        setRootTag(root);
        // Requests the first bind, so the listener is applied to all three views even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes the 0x6 test in executeBindings, so a full invalidate
                // always reapplies the listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 47 and 36 are accepted, and any other id returns false; id 47 is unboxed to
        // int, so it needs a non-null Integer.
        if (47 == variableId) {
            setInputMode((Integer) variable);
        }
        else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputMode(int InputMode) {
        this.mInputMode = InputMode;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed: flags of 0 become 0x2, which passes the 0x6
            // test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing it under the lock means a change that arrives
            // during binding sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // All three views receive the same listener instance; a null listener leaves them with no
        // click listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.loginButton.setOnClickListener(clickListener);
            this.registerButton.setOnClickListener(clickListener);
            this.forgotText.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
