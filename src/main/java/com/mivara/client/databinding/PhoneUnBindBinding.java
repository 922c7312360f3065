/*
 * Drives a phone unbinding form: a tip text built from the phone number and two buttons that share
 * one click listener. setPhone and setClickListener store their value, set their own dirty bit
 * (0x4 and 0x2) and ask for a rebind, while invalidateAll sets 0x8. executeBindings then rewrites
 * only the views whose bits are present. setFragment only keeps a reference. The views come from
 * the superclass, filled from the six-slot array that mapBindings builds.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.PhoneUnBindFragment;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public class PhoneUnBindBinding extends FragmentPhoneUnBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 and 5 are found by view id; they are passed to the superclass but get no binding
        // expressions below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_verification, 4);
        sViewsWithIds.put(R.id.view, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout constraintLayout;

    public PhoneUnBindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 to 3 the bound views, 4 and 5 the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PhoneUnBindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BrandEditText) bindings[4], (StateButton) bindings[2], (StateButton) bindings[3], (BrandTextView) bindings[1], (View) bindings[5]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside both masks used in executeBindings (0xa and 0xc), so the first
            // pass sets both the listeners and the tip text.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids match those the setters send to notifyPropertyChanged: 41 fragment, 36 click
        // listener, 40 phone. A value of the wrong type fails at the cast with ClassCastException.
        if (41 == variableId) {
            setFragment((PhoneUnBindFragment) variable);
        } else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (40 == variableId) {
            setPhone((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable PhoneUnBindFragment Fragment) {
        // Sets no dirty bit and requests no rebind, since no view reads the fragment.
        this.mFragment = Fragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String phone = this.mPhone;
        java.lang.String stringFormatTipTextAndroidGetStringRPhoneCodePhoneTipText = null;
        // Mask 0xc covers phone and full invalidation. After only setPhone the bits are 0x4: the
        // tip text is rebuilt, while 0x4 & 0xa is 0, so the buttons keep their listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            // The phone is the format argument of R.string.phone_code; a null phone is passed
            // through unchanged.
            stringFormatTipTextAndroidGetStringRPhoneCodePhoneTipText = tipText.getResources().getString(R.string.phone_code, phone);

        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both buttons receive the same listener object, or null, which removes their
            // listener.
            submitButton.setOnClickListener(clickListener);
            cancelButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(tipText, stringFormatTipTextAndroidGetStringRPhoneCodePhoneTipText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): phone
        flag 3 (0x8L): null
    flag mapping end*/
}
