/*
 * Binds a pay-code confirmation layout: a hint text, two StateButtons, a code entry field and a
 * plain view. It has two variables, a click listener (id 36) and a pay code (id 40). Setters mark
 * bit 0x1 or 0x2 and request a rebind, and invalidateAll sets 0x4. executeBindings snapshots and
 * clears the bits. It then sets the listener on both buttons when 0x1 or 0x4 is set, and fills the
 * hint from the phone_code string resource with the pay code when 0x2 or 0x4 is set.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public class VerifyCodeBinding extends FragmentGetPayCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mRootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;


    static {
        sIncludes = null;

        // Slots 0 to 3 (the root, the hint and the two buttons) are cast in the constructor; only
        // the edit field and the plain view are mapped by id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_verification, 4);
        sViewsWithIds.put(R.id.view, 5);
    }


    public VerifyCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VerifyCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no root-layout argument, so slot 0 is kept in mRootLayout below.
        super(bindingComponent, root, 0
                , (StateButton) bindings[2]
                , (StateButton) bindings[3]
                , (BrandEditText) bindings[4]
                , (BrandTextView) bindings[1]
                , (View) bindings[5]
        );

        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x4 falls inside both the 0x5 and 0x6 masks, so the next pass sets the listeners and
            // the hint text.
            mDirtyFlags = 0x4L;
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
        // Id 36 goes to the listener and id 40 to the pay code; any other id returns false.
        if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (40 == variableId) {
            setPayCode((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setPayCode(@Nullable String payCode) {
        this.payCode = payCode;
        synchronized (this) {
            // 0x2 falls only inside the 0x6 mask, so a new code refreshes the hint but leaves the
            // button listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps changes made during this pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read
        View.OnClickListener clickListener = this.clickListener;
        String payCode = this.payCode;
        String hintTextResourcesGetStringPhoneCodePayCode = null;
        // read hintText.resources.getString(R.string.phone_code, payCode)
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after setPayCode alone the flags are 0x2; 0x2 & 0x6 is nonzero, so the hint
            // is formatted here, while 0x2 & 0x5 is zero, so the listeners are skipped.
            hintTextResourcesGetStringPhoneCodePayCode = hintText.getResources().getString(R.string.phone_code, payCode);
        }
        // binding event
        if ((dirtyFlags & 0x5L) != 0) {
            // binding click
            this.cancelButton.setOnClickListener(clickListener);
            // binding click
            this.confirmButton.setOnClickListener(clickListener);
        }

        // Uses the same mask as the string read above, so the text is only set when it was just
        // computed.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, hintTextResourcesGetStringPhoneCodePayCode);
        }
    }
}
