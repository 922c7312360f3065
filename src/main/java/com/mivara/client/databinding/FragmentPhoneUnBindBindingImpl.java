/*
 * Binds the phone-unbind form: it puts one click listener on both the cancel and submit buttons
 * and fills the tip text from a string resource formatted with the phone number. Each setter
 * records its change as a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags under the lock, then updates only the views whose bits are set. Variables
 * arrive through the typed setters or through setVariable by numeric id.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class FragmentPhoneUnBindBindingImpl extends FragmentPhoneUnBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_verification, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPhoneUnBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneUnBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are not in sViewsWithIds, so mapBindings finds those views through their
        // layout tags rather than ids, and their tags are cleared below. Slots 4 and 5 come from
        // the id table.
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.BrandEditText) bindings[4]
            , (com.mivara.client.ui.widget.StateButton) bindings[2]
            , (com.mivara.client.ui.widget.StateButton) bindings[3]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind and lies in both masks tested by executeBindings (0xa
                // and 0xc), so the listeners and the tip text are both reapplied.
                mDirtyFlags = 0x8L;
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
        // 36 and 40 are the same ids the listener and phone setters pass to notifyPropertyChanged;
        // an unknown id changes nothing and returns false.
        if (41 == variableId) {
            setPhoneUnbind((com.mivara.client.ui.fragment.PhoneUnBindFragment) variable);
        }
        else if (36 == variableId) {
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

    public void setPhoneUnbind(@Nullable com.mivara.client.ui.fragment.PhoneUnBindFragment PhoneUnbind) {
        // Only stores the fragment: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mFragment = PhoneUnbind;
    }

    @Override
    public void setFragment(@Nullable com.mivara.client.ui.fragment.PhoneUnBindFragment Fragment) {
        setPhoneUnbind(Fragment);
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        setOnClickListener(ClickListener);
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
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
            // Copying and clearing in one locked block means a setter that runs during the view
            // updates sets a fresh bit, which the next pass picks up instead of losing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;
        java.lang.String dirtyText = null;
        java.lang.String phone = mPhone;

        // Example: after setPhone alone the flags are 0x4. Since 0x4 & 0xc is 0x4, the tip text is
        // reformatted, while 0x4 & 0xa is 0, so the buttons keep their listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            dirtyText = tipText.getResources().getString(R.string.phone_code, phone);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.cancelButton.setOnClickListener(onClickListener);
            this.submitButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, dirtyText);
        }
    }
    // dirty flag bits: 0x2 onClickListener, 0x4 phone, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
