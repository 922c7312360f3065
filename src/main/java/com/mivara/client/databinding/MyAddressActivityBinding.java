/*
 * Gives typed access to the fields and labels of activity_my_address and holds one bindable
 * Address. Callers inflate the layout or bind an existing view through the static factories, which
 * pass DataBindingUtil's default component on to the WithComponent variants. setAddress is
 * abstract, so any writing of address values into the edit texts happens in a subclass; getAddress
 * only returns mAddress.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.model.Address;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;

public abstract class MyAddressActivityBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setAddress assigns it; this class never writes it.
     */
    @Bindable
    protected Address mAddress;
    @NonNull
    public final BrandTextView tvPageTitle;
    @NonNull
    public final ColorTagView colorTag;
    @NonNull
    public final BrandTextView tvLabelName;
    @NonNull
    public final BrandTextView tvLabelPhone;
    @NonNull
    public final BrandEditText etName;
    @NonNull
    public final BrandEditText etPhone;
    @NonNull
    public final BrandEditText etArea;
    @NonNull
    public final BrandEditText etDetail;
    @NonNull
    public final BrandTextView tvSave;

    /**
     * Four same-typed edit texts are passed next to each other, so swapping two arguments still
     * compiles but attaches the wrong view to a field.
     */
    protected MyAddressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BrandTextView tvPageTitle, ColorTagView colorTag, BrandTextView tvLabelName, BrandTextView tvLabelPhone, BrandEditText etName, BrandEditText etPhone, BrandEditText etArea, BrandEditText etDetail, BrandTextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPageTitle = tvPageTitle;
        this.colorTag = colorTag;
        this.tvLabelName = tvLabelName;
        this.tvLabelPhone = tvLabelPhone;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etArea = etArea;
        this.etDetail = etDetail;
        this.tvSave = tvSave;
    }

    public abstract void setAddress(@Nullable Address address);

    @Nullable
    public Address getAddress() {
        return mAddress;
    }

    /**
     * Fails if the view was not inflated from activity_my_address, since the result is cast to
     * this type.
     */
    public static MyAddressActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyAddressActivityBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true adds the root to parent; otherwise parent only supplies
        // layout params.
        return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyAddressActivityBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (MyAddressActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_address, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static MyAddressActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is left unattached.
        return (MyAddressActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_address, null, false, component);
    }

    @Deprecated
    public static MyAddressActivityBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class in ViewDataBinding, and the cast assumes it
        // extends this one.
        return (MyAddressActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_address);
    }
}
