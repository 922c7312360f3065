/*
 * Binds one Address to four edit fields of a layout with ten tracked views. The constructor maps
 * the views, clears their tags and calls invalidateAll, which sets the full-rebind bit 0x2.
 * setAddress stores the model and sets bit 0x1, and both paths request a rebind. executeBindings
 * later takes and clears the dirty bits under the lock, reads the four address strings once and
 * pushes them into the fields.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.model.Address;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;

public class AddressEditBinding extends MyAddressActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression: mapBindings stores each one at the
        // index given here, so these indices must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.address, 7);
        sViewsWithIds.put(R.id.youbian, 8);
        sViewsWithIds.put(R.id.bt_submit, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootView;

    // runtime
    private long mDirtyFlags = -1L;

    public AddressEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots: slot 0 is the root, slots 1 to 4 are the views
        // with expressions, and slots 5 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AddressEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange handles no id.
        super(bindingComponent, root, 0
                , (BrandTextView) bindings[7]
                , (ColorTagView) bindings[9]
                , (BrandTextView) bindings[5]
                , (BrandTextView) bindings[6]
                , (BrandEditText) bindings[3]
                , (BrandEditText) bindings[1]
                , (BrandEditText) bindings[2]
                , (BrandEditText) bindings[4]
                , (BrandTextView) bindings[8]
        );
        this.rootView = (LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers on the root and the four bound fields;
        // setRootTag then ties the root view to this binding.
        this.rootView.setTag(null);
        this.etDetail.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etArea.setTag(null);
        setRootTag(root);
        // This makes the first executeBindings pass run every expression even before any address
        // is set, so the fields start with null text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, including the initial -1 that stands until
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops earlier bits, because the full-rebind bit reruns
            // every expression anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, and a value that is not an
        // Address fails the cast.
        if (5 == variableId) {
            setAddress((Address) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddress(@Nullable Address Address) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mAddress = Address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and earns another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address address = mAddress;
        String addressName = null;
        String addressZip = null;
        String addressMobile = null;
        String addressAddr = null;

        // 0x3 is 0x1|0x2, so either setAddress or invalidateAll reaches this read.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null address leaves all four strings null, which clears the text of every
                // field.
                if (address != null) {
                    // read address.name
                    addressName = address.name;
                    // read address.zip
                    addressZip = address.zip;
                    // read address.mobile
                    addressMobile = address.mobile;
                    // read address.addr
                    addressAddr = address.addr;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Field mapping by slot, as MyAddressActivity reads them back: etPhone (slot 1) shows
            // name, etArea (slot 2) mobile, etName (slot 3) addr and etDetail (slot 4) zip.
            TextViewBindingAdapter.setText(this.etName, addressAddr);
            TextViewBindingAdapter.setText(this.etPhone, addressName);
            TextViewBindingAdapter.setText(this.etArea, addressMobile);
            TextViewBindingAdapter.setText(this.etDetail, addressZip);
        }
    }

    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
