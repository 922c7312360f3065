/*
 * Binds a pay-code layout, in which two buttons share one click listener and a text view shows a
 * formatted phone string. Each setter stores its value, sets its own dirty bit (0x1 for the
 * listener, 0x2 for the phone) and requests a rebind. executeBindings reads and clears the flags
 * under the lock, then updates only the views whose bit, or the full-rebind bit 0x4, is set. The
 * constructor fills six slots through mapBindings, clears the binding tags and invalidates, so the
 * first pass binds everything.
 */
package com.mivara.client.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;

public class FragmentGetPayCodeBindingImpl extends FragmentGetPayCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 are found by view id. They carry no expressions and are only handed to the
        // superclass.
        sViewsWithIds.put(R.id.et_verification, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGetPayCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots are mapped, numbered 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGetPayCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.StateButton) bindings[2]
            , (com.mivara.client.ui.widget.StateButton) bindings[3]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // This clears the binding markers that mapBindings used to find the tagged views.
        this.btnGetCode.setTag(null);
        this.btnOk.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so a full invalidate rebinds the buttons
                // and the phone text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the read-and-clear in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (40 == variableId) {
            setPhone((java.lang.String) variable);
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
            // Bit 0x1 is only in mask 0x5, so changing the listener leaves tvPhone untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The change listeners are notified first, then the pass is scheduled rather than run now.
        notifyPropertyChanged(40);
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
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter that races this pass sets its
        // bit again and requests another pass.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String phone = mPhone;

        if ((dirtyFlags & 0x5L) != 0) {

            this.btnGetCode.setOnClickListener(onClickListener);
            this.btnOk.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setPhone sets 0x2, and 0x2 & 0x6 is nonzero, so R.string.phone_code is
            // formatted with phone as its only argument and set on tvPhone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, tvPhone.getResources().getString(R.string.phone_code, phone));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): phone
        flag 2 (0x4L): null
    flag mapping end*/
}
