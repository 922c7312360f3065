/*
 * Binds the fill-username layout, which has no includes. The root, a submit button, a choose image
 * and a terms text view are bound by tag, and four views are bound by id. The click listener is
 * the only variable that reaches views: setOnClickListener sets a dirty bit and requests a rebind.
 * executeBindings then sets the listener on three views.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoginsFillUsernameBindingImpl extends FragmentLoginsFillUsernameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tagged views fill slots 0 to 3 and the four id-mapped views fill slots 4 to 7, giving
        // the eight slots requested from mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mivara.client.R.id.et_username, 4);
        sViewsWithIds.put(com.mivara.client.R.id.view, 5);
        sViewsWithIds.put(com.mivara.client.R.id.et_invitation_code, 6);
        sViewsWithIds.put(com.mivara.client.R.id.view1, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginsFillUsernameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginsFillUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so nothing calls into onFieldChange with a change to handle,
        // and it always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[6]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[4]
            , (com.mivara.client.ui.widget.StateButton) bindings[1]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Tags are cleared on the four views bound by tag; the id-mapped views keep theirs.
        this.choose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbtnSubmit.setTag(null);
        this.tvTermsOfService.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit labelled null in the flag mapping, and it is included in the 0x5
                // mask, so the first pass sets the listener even if it is null.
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
        // Only ids 36 and 27 are accepted; any other id returns false.
        if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setLogins((com.mivara.client.ui.fragment.LoginsFillFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setLogins(@Nullable com.mivara.client.ui.fragment.LoginsFillFragment Logins) {
        // Only stores the value; no bit is set and executeBindings never reads mLogins.
        this.mLogins = Logins;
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
            // The flags are copied and cleared under the lock, so a later setter marks the next
            // pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x5 is 0x1 or 0x4. After invalidateAll the flags are 0x4, and 0x4 & 0x5 is non-zero, so
        // the choose image, the submit button and the terms text all get the same listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.choose.setOnClickListener(onClickListener);
            this.sbtnSubmit.setOnClickListener(onClickListener);
            this.tvTermsOfService.setOnClickListener(onClickListener);
        }
    }
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
