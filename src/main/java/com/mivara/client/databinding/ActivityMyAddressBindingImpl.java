/*
 * Shows an Address in the address form by copying its name, mobile, addr and zip fields into four
 * BrandEditText inputs. setAddressInfo, or setVariable with the matching id, stores the address,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags, reads
 * the four fields once, and writes them through TextViewBindingAdapter.setText. Nothing here
 * copies edited text back into the Address, and a null address writes null text to all four
 * inputs.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivityMyAddressBindingImpl extends ActivityMyAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 9 are the labels and the submit control, which executeBindings never touches;
        // the inputs (slots 1 to 4) and the root (slot 0) are not listed here.
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.address, 7);
        sViewsWithIds.put(R.id.youbian, 8);
        sViewsWithIds.put(R.id.bt_submit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9, the highest index the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field map for the inputs: 1 is tvName, 2 tvPhone, 3 tvAddress and 4 tvYoubian;
        // the labels and submit use 5 to 9 as set up in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (com.mivara.client.ui.widget.ColorTagView) bindings[9]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[3]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[1]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[2]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvYoubian.setTag(null);
        setRootTag(root);
        // The first pass runs before any address is set, so it writes null text into all four
        // inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 5 matches the id setAddressInfo passes to notifyPropertyChanged; other ids return false,
        // and a value that is not an Address throws ClassCastException.
        if (5 == variableId) {
            setAddressInfo((com.mivara.client.model.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddressInfo(@Nullable com.mivara.client.model.Address AddressInfo) {
        // Only replacing the object triggers a rebind: onFieldChange returns false and the fields
        // are read as plain values, so changes inside the same Address appear only after
        // setAddressInfo is called again.
        this.mAddressInfo = AddressInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        com.mivara.client.model.Address addressInfo = mAddressInfo;
        java.lang.String addressInfoName = null;
        java.lang.String addressInfoZip = null;
        java.lang.String addressInfoMobile = null;
        java.lang.String addressInfoAddr = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                // Each field is read once per pass; with a null address all four strings stay
                // null.
                if (addressInfo != null) {
                    // read addressInfo.name
                    addressInfoName = addressInfo.name;
                    // read addressInfo.zip
                    addressInfoZip = addressInfo.zip;
                    // read addressInfo.mobile
                    addressInfoMobile = addressInfo.mobile;
                    // read addressInfo.addr
                    addressInfoAddr = addressInfo.addr;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an Address with name "A", mobile "1", addr "B" and zip "2" puts "B" into
            // tvAddress, "A" into tvName, "1" into tvPhone and "2" into tvYoubian; setText skips a
            // view whose text already has the same characters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, addressInfoAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, addressInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, addressInfoMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYoubian, addressInfoZip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
